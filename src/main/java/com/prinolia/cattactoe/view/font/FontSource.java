package com.prinolia.cattactoe.view.font;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Font handed in by a platform through CatGame.setStatusBox, used instead of the bundled font.
 */
public interface FontSource {
    BitmapFont getFont();
}
