/*
 * Plays a random meow from Shortcuts each time the kitty image on the login panel is clicked; no
 * game state changes.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.state.MusicPlayer;

final class KittyClickListener extends ClickListener {
	
	KittyClickListener(LoginButtonsWidget widget) {}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		MusicPlayer.getInstance().playSound(Shortcuts.randomMeow());
	}
}
