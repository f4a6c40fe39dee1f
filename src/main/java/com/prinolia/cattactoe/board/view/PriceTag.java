package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.CatGame;

/** This class implements the price tag artwork for purchasable assets */
public final class PriceTag extends Group {

	private Image background = new Image(CatGame.getInstance().getRegion("common", "pricetag"));
	private Label priceLabel;
	
	public PriceTag() {
		addActor(background);
		
		// Shows 150 until setPrice is called. The text colour is taken from the default font.
		priceLabel = new Label("150", new LabelStyle(CatGame.getInstance().getDefaultFont(),
				CatGame.getInstance().getDefaultFont().getColor()));
		priceLabel.setAlignment(Align.center);
		
		addActor(priceLabel);
	}
	
	/** Sets the price for this tag 
	 * @param price The price to set
	 * @return Instance of the price tag for chaining
	 * */
	public PriceTag setPrice(int price) {
		priceLabel.setText(String.valueOf(price));
		return this;
	}

	/**
	 * The height argument is ignored: height = width × region height / region width. For example,
	 * a 200×100 region at width 120 gives 60.
	 */
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, width / ((float)((TextureRegionDrawable)background.getDrawable()).getRegion().getRegionWidth() / 
				((TextureRegionDrawable)background.getDrawable()).getRegion().getRegionHeight()));
		
		background.setBounds(0.0f, 0.0f, getWidth(), getHeight());
		// The label covers only part of the tag, starting 13% in from the left and spanning 57% of
		// the width.
		priceLabel.setBounds(getWidth()*0.13176f, getHeight()*0.313f, getWidth()*0.5726f, getHeight()*0.49f);
	}
	
}
