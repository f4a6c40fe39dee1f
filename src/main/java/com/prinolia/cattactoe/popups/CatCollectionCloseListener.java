/*
 * Click handler for the collection popup's close button: it plays the pop sound and removes the
 * popup.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class CatCollectionCloseListener extends ClickListener {
	private CatCollectionPopup popup;

	CatCollectionCloseListener(CatCollectionPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		MusicPlayer.getInstance().playSound(
				CatGame.getInstance().getAssets()
						.get("sound/pop2.ogg", Sound.class));
		// Removing the popup also unregisters its unlock listener from Settings and unloads its
		// atlases.
		this.popup.remove();
	}
}
