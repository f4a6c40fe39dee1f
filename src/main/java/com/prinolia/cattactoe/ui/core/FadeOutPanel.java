/*
 * Shows a fade_out image over the screen, and callers can add click listeners to that image to
 * react to taps on it.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;

public class FadeOutPanel extends Group {
    private Image fadeImage;

    public FadeOutPanel() {
        fadeImage = new Image(CatGame.getInstance().getRegion("common", "fade_out"));
        addActor(fadeImage);
    }

    public final void addClickListener(ClickListener clickListener) {
        fadeImage.addListener(clickListener);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        // Cover the whole screen starting at the stage origin
        Vector2 center = stageToLocalCoordinates(new Vector2(0, 0));
        // getHeight() is an int, so the division truncates: a height of 802 gives 802 / 4 = 200,
        // times 3 = 600 wide.
        fadeImage.setBounds(center.x, center.y, Gdx.graphics.getHeight() / 4 * 3, Gdx.graphics.getHeight());
    }
}
