/*
 * Click handler for leaving a game: it plays the pop2 sound and then calls the static
 * GameScreen.showLeaveDialog with this listener's screen.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class LeaveGameClickListener extends ClickListener{
	/**
	 * The screen passed to showLeaveDialog; it is set once in the constructor.
	 */
	private GameScreen screen; 
	LeaveGameClickListener(GameScreen screen){
		this.screen = screen; 
	}
	@Override public final void clicked(InputEvent event, float x, float y) {
		// The pop plays before the toggle, so it follows the sound setting that was in force
		// before this click.
		MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
		GameScreen.showLeaveDialog(screen);
	}
}
