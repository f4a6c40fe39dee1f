/*
 * Handles a tap on the collection popup's profile panel: it records that cat selection was tapped,
 * closes the collection and opens a CatSelectionPopup in its place.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;

final class CatCollectionOpenListener extends ClickListener {
	private CatCollectionPopup popup;

	CatCollectionOpenListener(CatCollectionPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		MusicPlayer.getInstance().playSound(
				CatGame.getInstance().getAssets()
						.get("sound/pop2.ogg", Sound.class));
		Settings.getInstance().setSelectCattapped(true);
		// The collection popup is removed first, which unloads its atlases, and only then is the
		// selection popup created and shown.
		this.popup.remove();
		CatSelectionPopup selectionPopup = new CatSelectionPopup();
		ScreenManager.getInstance().getScreen().showPopup(selectionPopup);
		// Bounds are set after showPopup and reuse the old popup's size, which can still be read
		// after removal.
		selectionPopup.setBounds(0, 0, this.popup.getWidth(), this.popup.getHeight());
	}
}
