/*
 * One-method hook a platform implements to hand the game its BitmapFont.
 */
package com.prinolia.cattactoe.view.font;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Font handed in by a platform through CatGame.setFontSource, used instead of the bundled font.
 */
public interface FontSource {
    BitmapFont getFont();
}
