/*
 * Shows the random-cat choice: a label, a button, a CatCard named "random_cat" placed over the
 * button, and a separator at the bottom. Clicks on the card go through RandomCatClickListener,
 * which fires a CollectionChangeEvent from this panel. Selection lives in the card's overlay,
 * which isSelected reads and deselect clears. setBounds places every child as a fraction of the
 * panel's size.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;

public final class RandomCatPanel extends Group {

	private Label randomLabel = new Label(Shortcuts.text("random_cat"), 
			CatGame.getInstance().getSkin());
	private ImageButton randomButton;
	private Image separator;
	private CatCard randomCard;

	public RandomCatPanel() {
		addActor(randomLabel);
		randomLabel.setAlignment(Align.center);
		
		randomButton = new ImageButton(new TextureRegionDrawable(
				CatGame.getInstance().getCatpackRegion("random_cat")));
		addActor(randomButton);
		
		separator = new Image(CatGame.getInstance().getRegion("catcollection_popup", "separator"));
		addActor(separator);
		
		randomCard = new CatCard("random_cat", false);
		// Added after the button, so the card is drawn over it and is hit-tested before it.
		addActor(randomCard);
		
		randomCard.addListener(new RandomCatClickListener(this));
	}
	

	/** Clears card selection status
	 * @param force Unused */
	public void deselect(boolean force) {
		randomCard.setSelected(false);
	}
	
	/** @return Whether this cat card is selected */
	public boolean isSelected() {
		return randomCard.selectedOverlay.isVisible();
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		
		randomLabel.setBounds(getWidth()*0.07856f, getHeight()*0.4753f, getWidth()*0.4558f, getHeight()*0.2f);
		// The button's height follows its up-image's aspect ratio, computed the same way as in
		// CatCard.setBounds.
		randomButton.setBounds(getWidth()*0.62658f, getHeight()*0.1446f, getWidth()*0.2134f, 
				getWidth()*0.2134f / ((float)((TextureRegionDrawable)randomButton.getStyle().imageUp).getRegion().getRegionWidth()
				/ ((TextureRegionDrawable)randomButton.getStyle().imageUp).getRegion().getRegionHeight()));
		separator.setBounds(getWidth() * 0.00679f, getHeight() * 0.00586f, getWidth() * 0.94f, 
				getWidth() * 0.94f / ((float)((TextureRegionDrawable)separator.getDrawable()).getRegion().getRegionWidth() / 
						((TextureRegionDrawable)separator.getDrawable()).getRegion().getRegionHeight()));
		
		// Same x, y and width as the button; CatCard.setBounds replaces the zero height with one
		// from the card's artwork, and both images come from the "random_cat" region, so the card
		// covers the button.
		randomCard.setBounds(getWidth()*0.62658f, getHeight()*0.1446f, getWidth()*0.2134f, 0.0f);
		
	}
	
}
