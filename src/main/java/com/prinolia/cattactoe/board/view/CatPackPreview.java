/*
 * Draws a pack's slideshow: the current image as a button inside a holder frame, with a corner
 * badge shown when the pack is unlocked. setImage swaps the texture at once. transitionTo fades
 * out, swaps the image through CatPackImageChangeAction, and fades back in. setBounds derives each
 * child's height from its width and its texture aspect ratio, so the whole preview keeps its
 * proportions.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;

public final class CatPackPreview extends Group {
    
    /**
     * Starts with an empty drawable. setImage must run before setBounds, which reads the size of
     * this region.
     */
    private ImageButton packButton = new ImageButton(new TextureRegionDrawable());
    
    /**
     * Starts hidden; CatPack.setUnlocked switches it on and off.
     */
    Image unlockedOverlay;
    
    /**
     * Name of the image now shown, set only in setImage; CatPack.selectNextPreview reads it to
     * find the next image.
     */
    String imageName;
    
    /**
     * The holder frame drawn around the preview image. 
     */
    private Image holder;
    
    public CatPackPreview() {
        // Makes the image fill the button's cell instead of keeping its own size.
        packButton.getImageCell().expand().fill();
        // Children draw in the order added, so the image sits under the holder frame and the badge
        // is drawn on top.
        addActor(packButton);
        
        holder = new Image(CatGame.getInstance().getRegion("catcollection_popup", "catpack_slideshow_holder"));
        addActor(holder);
        
        unlockedOverlay = new Image(CatGame.getInstance().getRegion("common", "catcollection_full"));
        addActor(unlockedOverlay);
        unlockedOverlay.setVisible(false);
    }
    
    /**
     * Replaces the drawable on the button's style directly, so the new region shows on the next
     * draw and sets the aspect ratio that setBounds reads.
     */
    public final void setImage(String imageName) {
        this.imageName = imageName;
        packButton.getStyle().imageUp
                = new TextureRegionDrawable(CatGame.getInstance().getRegion("catpacks", imageName));
    }
    
    /**
     * The image is swapped only once fully faded out, and imageName changes then too, not when this
     * is called.
     */
    public final void transitionTo(String imageName) {
        packButton.addAction(Actions.sequence(
                Actions.fadeOut(0.5F, Interpolation.circleOut), 
                Actions.run(new CatPackImageChangeAction(this, imageName)), 
                Actions.fadeIn(0.5F, Interpolation.circleIn)
        ));
        
    }
    
    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // The height argument has no effect: the preview's height is its width divided by the
        // holder's aspect ratio. For example, a width of 170 and a holder region of 180 by 200
        // pixels give a height of 170 / 0.9 ≈ 188.9. The image is then 0.8989 × 170 ≈ 152.8 wide,
        // inset 5.05% from the left and bottom.
        float aspectRatio
                = (float) ((TextureRegionDrawable) holder.getDrawable()).getRegion().getRegionWidth() / 
                  ((TextureRegionDrawable) holder.getDrawable()).getRegion().getRegionHeight();
        super.setBounds(x, y, width, width / aspectRatio);
        holder.setBounds(0 * getWidth(), 0F * getHeight(), getWidth(), getHeight());
        
        float packButtonRatio
                = (float) ((TextureRegionDrawable) packButton.getStyle().imageUp).getRegion().getRegionWidth() / 
                  ((TextureRegionDrawable) packButton.getStyle().imageUp).getRegion().getRegionHeight();
        packButton.setBounds(
                0.0505F * getWidth(), 
                0.0505F * getHeight(), 
                0.8989F * getWidth(), 
                0.8989F * getWidth() / packButtonRatio
        );
        
        // The badge takes about 28% of the width and sits against the bottom right edge, with its
        // height taken from its own aspect ratio.
        float unlockedOverlayRatio = 
                (float) ((TextureRegionDrawable) unlockedOverlay.getDrawable()).getRegion().getRegionWidth() / 
                ((TextureRegionDrawable) unlockedOverlay.getDrawable()).getRegion().getRegionHeight();
        unlockedOverlay.setBounds(
                0.719F * getWidth(), 
                0.000F * getHeight(), 
                0.28258F * getWidth(), 
                0.28258F * getWidth() / unlockedOverlayRatio
        );
    }
}
