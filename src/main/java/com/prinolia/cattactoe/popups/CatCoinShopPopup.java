/*
 * A fading popup offering six coin packs in a two-column, three-row grid, plus a close button.
 * Each buy button gets its own listener, which hands the purchase to the platform actions. While
 * the popup exists, the current screen's coin counter is switched off; remove switches it back on
 * and unloads the shop atlas. Layout lives entirely in setBounds, which sizes the popup from the
 * given area and then places every child as a fraction of the popup's own size.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.ui.core.FadeOutPanel;

public final class CatCoinShopPopup extends FadeOutPanel {
	/**
	 * Its texture region's width-to-height ratio fixes the popup's height in setBounds.
	 */
	private Image background;
	private ImageButton buyOneButton;
	private ImageButton buyTwoButton;
	private ImageButton buyThreeButton;
	private ImageButton buyFourButton;
	private ImageButton buyFiveButton;
	private ImageButton buySixButton;
	private ImageButton closeButton;

	/**
	 * The close button is exposed so callers can attach more listeners to it.
	 */
	public final ImageButton getCloseButton() {
		return this.closeButton;
	}

	/**
	 * All regions come from the game's loaded atlases, so the common and buy_catcoins_popup
	 * atlases must be available before construction.
	 */
	public CatCoinShopPopup() {
		this.background = new Image(CatGame.getInstance().getRegion("common",
				"popup"));
		this.addActor(this.background);

		// The first drawable is the normal (up) image and the second is the pressed image;
		// setBounds later reads the up image for each button's aspect ratio.
		this.buyOneButton = new ImageButton(new TextureRegionDrawable(
				CatGame.getInstance().getRegion("buy_catcoins_popup",
						"buy_cc_one")), new TextureRegionDrawable(CatGame
				.getInstance().getRegion("buy_catcoins_popup", "buy_cc_1_tap")));
		this.addActor(this.buyOneButton);
		this.buyOneButton.addListener(new BuyCoinsOneListener(this));

		this.buyTwoButton = new ImageButton(new TextureRegionDrawable(
				CatGame.getInstance().getRegion("buy_catcoins_popup",
						"buy_cc_two")), new TextureRegionDrawable(CatGame
				.getInstance().getRegion("buy_catcoins_popup", "buy_cc_2_tap")));
		this.addActor(this.buyTwoButton);
		this.buyTwoButton.addListener(new BuyCoinsTwoListener(this));

		this.buyThreeButton = new ImageButton(new TextureRegionDrawable(
				CatGame.getInstance().getRegion("buy_catcoins_popup",
						"buy_cc_three")), new TextureRegionDrawable(CatGame
				.getInstance().getRegion("buy_catcoins_popup", "buy_cc_3_tap")));
		this.addActor(this.buyThreeButton);
		this.buyThreeButton.addListener(new BuyCoinsThreeListener(this));

		this.buyFourButton = new ImageButton(new TextureRegionDrawable(
				CatGame.getInstance().getRegion("buy_catcoins_popup",
						"buy_cc_four")), new TextureRegionDrawable(CatGame
				.getInstance().getRegion("buy_catcoins_popup", "buy_cc_4_tap")));
		this.addActor(this.buyFourButton);
		this.buyFourButton.addListener(new BuyCoinsFourListener(this));

		this.buyFiveButton = new ImageButton(new TextureRegionDrawable(
				CatGame.getInstance().getRegion("buy_catcoins_popup",
						"buy_cc_five")), new TextureRegionDrawable(CatGame
				.getInstance().getRegion("buy_catcoins_popup", "buy_cc_5_tap")));
		this.addActor(this.buyFiveButton);
		this.buyFiveButton.addListener(new BuyCoinsFiveListener(this));

		this.buySixButton = new ImageButton(new TextureRegionDrawable(
				CatGame.getInstance().getRegion("buy_catcoins_popup",
						"buy_cc_six")), new TextureRegionDrawable(CatGame
				.getInstance().getRegion("buy_catcoins_popup", "buy_cc_6_tap")));
		this.addActor(this.buySixButton);
		this.buySixButton.addListener(new BuyCoinsSixListener(this));

		this.closeButton = new ImageButton(new TextureRegionDrawable(CatGame
				.getInstance().getRegion("common", "no")),
				new TextureRegionDrawable(CatGame.getInstance().getRegion(
						"common", "no_tap")));
		this.addActor(this.closeButton);
		this.closeButton.addListener(new CloseShopListener(this));

		// The counter is turned off for as long as the shop is shown; remove is the place that
		// turns it back on.
		ScreenManager.getInstance().getScreen().setCoinCounterEnabled(false);
	}

	@Override
	public final boolean remove() {
		CatGame.getInstance().unloadAtlas("buy_catcoins_popup", false);
		ScreenManager.getInstance().getScreen().setCoinCounterEnabled(true);
		return super.remove();
	}

	@Override
	public final void setBounds(float x, float y, float width,
			float height) {
		// The first call stores the given area so that getWidth and getHeight return it; the
		// second call then derives the popup's own bounds from that area.
		super.setBounds(x, y, width, height);
		// place the popup relative to the given size, keeping the background's aspect ratio
		super.setBounds(0.008F * this.getWidth(), 0.11F * this.getHeight(),
				0.984F * this.getWidth(), 0.984F * this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.background
								.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable) this.background
								.getDrawable()).getRegion().getRegionHeight()));
		// From here on, getWidth and getHeight are the popup's new size (984 wide in the example),
		// so the children scale with the popup rather than with the given area.
		this.background.setBounds(0.0F, 0.0F, this.getWidth(),
				this.getHeight());

		// Row 1
		this.buyOneButton.setBounds(0.11F * this.getWidth(), this.background
				.getY() + 0.6F * this.background.getHeight(),
				0.4F * this.getWidth(),
				0.4F * this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.buyOneButton
								.getStyle().imageUp).getRegion()
								.getRegionWidth() / ((TextureRegionDrawable) this.buyOneButton
								.getStyle().imageUp).getRegion()
								.getRegionHeight()));
		this.buyTwoButton.setBounds(0.534F * this.getWidth(), this.background
				.getY() + 0.6F * this.background.getHeight(),
				0.41F * this.getWidth(),
				0.41F * this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.buyTwoButton
								.getStyle().imageUp).getRegion()
								.getRegionWidth() / ((TextureRegionDrawable) this.buyTwoButton
								.getStyle().imageUp).getRegion()
								.getRegionHeight()));

		// Row 2
		this.buyThreeButton.setBounds(0.11F * this.getWidth(), this.background
				.getY() + 0.327F * this.background.getHeight(),
				0.4F * this.getWidth(),
				0.4F * this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.buyThreeButton
								.getStyle().imageUp).getRegion()
								.getRegionWidth() / ((TextureRegionDrawable) this.buyThreeButton
								.getStyle().imageUp).getRegion()
								.getRegionHeight()));
		this.buyFourButton.setBounds(0.534F * this.getWidth(), this.background
				.getY() + 0.327F * this.background.getHeight(),
				0.41F * this.getWidth(),
				0.41F * this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.buyFourButton
								.getStyle().imageUp).getRegion()
								.getRegionWidth() / ((TextureRegionDrawable) this.buyFourButton
								.getStyle().imageUp).getRegion()
								.getRegionHeight()));

		// Row 3
		this.buyFiveButton.setBounds(0.11F * this.getWidth(), this.background
				.getY() + 0.054F * this.background.getHeight(),
				0.4F * this.getWidth(),
				0.4F * this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.buyFiveButton
								.getStyle().imageUp).getRegion()
								.getRegionWidth() / ((TextureRegionDrawable) this.buyFiveButton
								.getStyle().imageUp).getRegion()
								.getRegionHeight()));
		this.buySixButton.setBounds(0.534F * this.getWidth(), this.background
				.getY() + 0.054F * this.background.getHeight(),
				0.41F * this.getWidth(),
				0.41F * this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.buySixButton
								.getStyle().imageUp).getRegion()
								.getRegionWidth() / ((TextureRegionDrawable) this.buySixButton
								.getStyle().imageUp).getRegion()
								.getRegionHeight()));

		// The close button sits near the top-right corner, at 0.742 of the width and 0.89 of the
		// height.
		this.closeButton.setBounds(0.742F * this.getWidth(), this.background
				.getY() + 0.89F * this.background.getHeight(),
				0.226F * this.getWidth(),
				0.226F * this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.closeButton
								.getStyle().imageUp).getRegion()
								.getRegionWidth() / ((TextureRegionDrawable) this.closeButton
								.getStyle().imageUp).getRegion()
								.getRegionHeight()));
	}
}
