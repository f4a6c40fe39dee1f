/*
 * Click handler for the sixth coin-pack button in the coin shop popup: it plays the pop sound,
 * then asks the platform actions object held by GameData to start that purchase.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.MusicPlayer;

final class BuyCoinsSixListener extends ClickListener {
	BuyCoinsSixListener(CatCoinShopPopup popup) {
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The sound must already be loaded in the shared asset manager, because AssetManager.get
		// does not load missing assets and throws instead.
		MusicPlayer.getInstance().playSound(
				CatGame.getInstance().getAssets()
						.get("sound/pop2.ogg", Sound.class));
		GameData.getInstance().getPlatformActions().buyCoinsSix();
	}
}
