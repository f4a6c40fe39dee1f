/*
 * Image button that shows only a percentage of a region, cut from the bottom upward when vertical
 * or from the left rightward otherwise. Image and content stay bottom-left aligned, so the visible
 * part keeps its anchor as it grows.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public final class ClippedImageButton extends ImageButton {
    private TextureRegion region;
    private boolean vertical;

    public ClippedImageButton(TextureRegion drawable, boolean vertical) {
        super(new TextureRegionDrawable(drawable));
        region = drawable;
        // Runs before vertical is assigned, so here it always takes the horizontal branch and
        // gives a zero-width slice.
        setPercent(0);
        this.vertical = vertical;

        align(Align.bottomLeft);
        getImage().setAlign(Align.bottomLeft);
    }

    public void setPercent(float v) {
        if (vertical) {
            // Texture y grows downward, so starting at (100 - v)% keeps the bottom rows: height
            // 200 at v 25 gives y 150 and height 50.
            final int y = MathUtils.round(region.getRegionHeight() * (100 - v) / 100);
            final int height = MathUtils.round(region.getRegionHeight() * v / 100);
            final TextureRegion slice = new TextureRegion(region, 0, y, region.getRegionWidth(), height);
            getStyle().imageUp = new TextureRegionDrawable(slice);
        } else {
            final int width = MathUtils.round(region.getRegionWidth() * v / 100);
            final int height = region.getRegionHeight();
            final int x = 0;
            final int y = 0;

            final TextureRegion slice = new TextureRegion(region, x, y, width, height);
            getStyle().imageUp = new TextureRegionDrawable(slice);
        }
    }
}
