/*
 * Shows a cat picture inside a holder frame, with the frame added last so it draws over the cat.
 * The width passed to setBounds sets the size.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.prinolia.cattactoe.CatGame;

/**
 * View for a cat's mug shot inside a holder frame.
 */
public final class CatMugView extends Group {
    private Image holderImage;
    private Image catImage;

    public CatMugView(TextureRegion catRegion) {
        super();
        this.holderImage = new Image(CatGame.getInstance().getRegion("common", "catmug_holder"));

        this.catImage = new Image(catRegion);

        addActor(this.catImage);
        addActor(this.holderImage);
    }

    /**
     * Swaps the picture in place; the new region's aspect ratio only takes effect at the next
     * setBounds.
     */
    public final void setCatRegion(TextureRegion region) {
        this.catImage.setDrawable(new TextureRegionDrawable(region));
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {

        // The requested height is ignored and comes from the width and the holder texture's aspect
        // ratio; e.g. a 200x250 region at width 100 gives height 125.
        height = width / ((float) ((TextureRegionDrawable) holderImage.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable) holderImage.getDrawable()).getRegion().getRegionHeight());
        super.setBounds(x, y, width, height);
        holderImage.setBounds(0, 0, getWidth(), getHeight());
        // The cat is inset by 5.95% of each side and is 88.1% of the width wide, with its height
        // taken from the cat region's own aspect ratio rather than the frame's.
        catImage.setBounds(
                getWidth() * 0.0595f,
                getHeight() * 0.0595f,
                getWidth() * 0.881f,
                0.881f * getWidth() / ((float) ((TextureRegionDrawable) catImage.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable) catImage.getDrawable()).getRegion().getRegionHeight())
        );
    }


}
