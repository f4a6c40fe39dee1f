/*
 * Runs when the coin shop is closed: it plays the pop2 sound through MusicPlayer and then shows
 * the game-over view again. It holds only the BuyCoinsClickListener that opened the shop and reads
 * the screen and winner through it at click time.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

/**
 * Close handler for the coin shop popup. It reaches the screen through its owner and reuses the
 * screen's current winner.
 */
final class CoinShopCloseClickListener extends ClickListener{
	private BuyCoinsClickListener owner;

	CoinShopCloseClickListener(BuyCoinsClickListener owner){
		this.owner = owner;
	}
	@Override public final void clicked(final InputEvent event, final float x, final float y) {
		// The pop2 sound must already be in the asset manager, because get does not load it.
		MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
		owner.screen.showGameOver(owner.screen.winner);
	}
}
