/*
 * Draws one cat's artwork with a selection overlay image stacked on top, both as children of this
 * group. Selection is held only as the overlay's visibility, which CatCardList, RandomCatPanel and
 * both click listeners read through the package-visible fields. setBounds keeps the card at its
 * artwork's aspect ratio and sizes the overlay around it.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;

/**
 * Represents a cat card artwork
 * 
 */
public final class CatCard extends Group {

	String catName;
	/**
	 * Visible when the card is selected; other classes test isVisible() on it because there is no
	 * separate selection flag.
	 */
	Image selectedOverlay;

	private Image cardImage;

	public CatCard(String catName, boolean selected) {
		cardImage = new Image(CatGame.getInstance().getCatpackRegion(catName));
		addActor(cardImage);

		this.catName = catName;
		
		selectedOverlay = new Image(CatGame.getInstance().getRegion("catcollection_popup", "selected"));
		addActor(selectedOverlay);
		selectedOverlay.setVisible(false);
		
	}

	/** Sets the selection state.
	 * 
	 * @param selected
	 */
	public void setSelected(boolean selected) {
		if (selected) {
			selectedOverlay.setVisible(true);
		} else {			
			selectedOverlay.setVisible(false);
		}
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The height argument is ignored: height is width divided by the artwork's width/height
		// ratio, cast to float so the ratio is not integer-divided; a 200x300 region at width 100
		// gives height 150.
		super.setBounds(x, y, width, width / ((float)((TextureRegionDrawable)cardImage.getDrawable()).getRegion().getRegionWidth() / 
				((TextureRegionDrawable)cardImage.getDrawable()).getRegion().getRegionHeight()));

		cardImage.setBounds(0.0f, 0.0f, getWidth(), getHeight());
		// The overlay is shifted left and down by about 9.7% and is about 1.194 times the card's
		// width (1 + 2 x 0.0968), so it overhangs both sides equally; width 100 gives x -9.677 and
		// width 119.355.
		selectedOverlay.setBounds(getWidth()*-0.09677f, -getHeight()*0.09677f, getWidth()*1.19355f, getWidth() * 1.19355f / 
				((float)((TextureRegionDrawable)selectedOverlay.getDrawable()).getRegion().getRegionWidth() / 
						((TextureRegionDrawable)selectedOverlay.getDrawable()).getRegion().getRegionHeight()));
	}

}
