/*
 * Click handler for the coin shop's close button: it plays the pop sound and removes the shop
 * popup.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class CloseShopListener extends ClickListener {
	private CatCoinShopPopup popup;

	CloseShopListener(CatCoinShopPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		MusicPlayer.getInstance().playSound(
				CatGame.getInstance().getAssets()
						.get("sound/pop2.ogg", Sound.class));
		// The shop's remove override unloads its atlas and re-enables the screen's coin counter
		// before the popup is detached.
		this.popup.remove();
	}
}
