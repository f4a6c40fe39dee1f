/*
 * Opens the coin shop as a popup over a GameScreen and wires the popup's close button to a
 * CoinShopCloseClickListener. That close listener reaches the screen through this listener's
 * package-visible field.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.popups.CatCoinShopPopup;

final class BuyCoinsClickListener extends ClickListener{
	/**
	 * Package-visible so CoinShopCloseClickListener can reach the screen through this listener.
	 */
	final GameScreen screen;

	BuyCoinsClickListener(final GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Opens a coin shop popup and sizes it to fill the whole content area.
	 */
	@Override public final void clicked(final InputEvent event, final float x, final float y) {
		// A new popup is built on every click, and its bounds use the content size at the time of
		// the click.
		final CatCoinShopPopup catCoinShopPopup = new CatCoinShopPopup();
		screen.content.addActor(catCoinShopPopup);
		catCoinShopPopup.setBounds(0, 0, screen.content.getWidth(), screen.content.getHeight());
		// Closing the popup plays a pop sound and shows game over again.
		catCoinShopPopup.getCloseButton().addListener(new CoinShopCloseClickListener(this));
	}
}
