/*
 * Builds a local-game button whose artwork follows the GameVariant constant passed in, with a
 * price tag set to 25 on top. setBounds keeps the button at its artwork's aspect ratio and places
 * the tag as fractions of the resulting size.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;

public final class LocalGameButton extends Group {
	
	private ImageButton button;
	private PriceTag priceTag;
	
	public LocalGameButton(int game) {
		// Only THREE_BY_THREE gets the 3x3 artwork; EXPANDED and every other value use the
		// expanded artwork.
		if (game == GameVariant.THREE_BY_THREE) {
			button = new ImageButton(
				new TextureRegionDrawable(
					CatGame.getInstance().getRegion("mainmenu", "local_game_3x3_btn")),
				new TextureRegionDrawable(
					CatGame.getInstance().getRegion("mainmenu", "local_game_3x3_btn_tap")));
		} else if (game == GameVariant.EXPANDED) {
			button = new ImageButton(
				new TextureRegionDrawable(
					CatGame.getInstance().getRegion("mainmenu", "local_game_exp_btn")),
				new TextureRegionDrawable(
					CatGame.getInstance().getRegion("mainmenu", "local_game_exp_btn_tap")));
		} else {
			button = new ImageButton(
				new TextureRegionDrawable(
					CatGame.getInstance().getRegion("mainmenu", "local_game_exp_btn")),
				new TextureRegionDrawable(
					CatGame.getInstance().getRegion("mainmenu", "local_game_exp_btn_tap")));
		}
		addActor(button);
		
		priceTag = new PriceTag().setPrice(25);
		addActor(priceTag);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The passed height is ignored: height = width / (region width / region height) of the up
		// image, so a 300x120 region at width 150 gives height 60.
		super.setBounds(x, y, width, width / ((float) ((TextureRegionDrawable) button.getStyle().imageUp)
			.getRegion().getRegionWidth() / ((TextureRegionDrawable) button.getStyle().imageUp)
			.getRegion().getRegionHeight()));
		button.setBounds(0, 0, getWidth(), getHeight());
		// The tag starts a little below the bottom edge and, at 0.4977 + 0.6884 of the width,
		// reaches past the right edge, overhanging the button.
		priceTag.setBounds(0.4977f * getWidth(), -0.0367f * getHeight(), 0.6884f * getWidth(), 0.248f * getHeight());
	}
	
	/**
	 * Holder for the int values accepted by the constructor; the protected constructor on a final
	 * class keeps instances from being made outside this package.
	 */
	public static final class GameVariant {
		
		public static final int THREE_BY_THREE = 1;
		public static final int EXPANDED = 2;
		
		protected GameVariant() {}
	}
}
