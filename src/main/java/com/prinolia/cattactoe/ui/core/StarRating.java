/*
 * Group of five star images that shows a 0-100 score in half-star steps. Each star is set to a
 * full, half or empty image, and every star keeps the full region's aspect ratio.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

public final class StarRating extends Group {
    private ArrayList<Image> stars;
    private TextureRegion fullRegion;
    private TextureRegion halfRegion;
    private TextureRegion emptyRegion;

    private int value;

    public StarRating(TextureRegion full, TextureRegion half, TextureRegion empty) {
        fullRegion = full;
        halfRegion = half;
        emptyRegion = empty;
        stars = new ArrayList<Image>();
        stars.add(new Image(full));
        stars.add(new Image(full));
        stars.add(new Image(full));
        stars.add(new Image(full));
        stars.add(new Image(full));

        for (Image star : stars) {
            addActor(star);
        }
    }

    public void setValue(float v) {
        // Values between 0 and 10 show at least a half star, and values between 90 and 100 stop at
        // four and a half, so only 100 or more shows five full stars.
        if (v < 10 && v > 0) {
            v = 10;
        } else if (v > 90 && v < 100) {
            v = 90;
        }

        // Half-star count: 55 gives 5, meaning 2 full, 1 half and 2 empty; any negative value
        // leaves every star empty.
        value = MathUtils.floorPositive(v / 10);

        int fullCount = (value/2);
        int halfCount = (value % 2);

        for (Image image : stars) {
            if (fullCount > 0) {
                image.setDrawable(new TextureRegionDrawable(fullRegion));
                fullCount--;
            } else if (halfCount > 0) {
                image.setDrawable(new TextureRegionDrawable(halfRegion));
                halfCount--;
            } else {
                image.setDrawable(new TextureRegionDrawable(emptyRegion));
            }
        }
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        final float ratio = ((float)fullRegion.getRegionWidth() / fullRegion.getRegionHeight());
        // Height is one star's width divided by the star's aspect ratio, and each star takes a
        // fifth of the width, placed at its index times that fifth.
        super.setBounds(x, y, width, (width / stars.size()) / ratio);

        for (Image image : stars) {
            image.setBounds(((stars.indexOf(image) * getWidth()) / stars.size()), 0, getWidth() / stars.size(), getHeight());
        }
    }
}
