package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;

/**
 * A ClickListener that handles the click events for the back button of
 * the cat collection popup.
 */
final class BackButtonListener extends ClickListener {
	private CatSelectionPopup popup;

	BackButtonListener(CatSelectionPopup popup) {
		this.popup = popup;
	}

	/**
	 * Called when a click event occurs.
	 * 
	 * @param	event	The user interface event where the click occurs.
	 * @param	x		x coordinate where the click occurs.
	 * @param	y		y coordinate where the click occurs.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The old popup is removed before the replacement is created, so only one collection popup
		// is shown at a time.
		MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));

		// remove current popup
		popup.remove();

		// generate collection card popup
		CatCollectionPopup collectionPopup = new CatCollectionPopup();
		ScreenManager.getInstance().getScreen().showPopup(collectionPopup);
		// Bounds are set after the popup is shown, and reuse this popup's size so the new popup
		// covers the same area.
		collectionPopup.setBounds(0, 0, popup.getWidth(), popup.getHeight());

		// send the currently selected cat
		GameView.getInstance().sendCatChoice(Settings.getInstance().getCat());
	}
}
