/*
 * Click listener that returns a GameScreen to its game-over view, reading the winner field when
 * the click happens.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelCoinsClickListener extends ClickListener{
	private GameScreen screen; 
	CancelCoinsClickListener(GameScreen screen){
		this.screen = screen; 
	}
	@Override public final void clicked(InputEvent event, float x, float y) {
		// Shows game over again for the screen's current winner, with no sound.
		screen.showGameOver(screen.winner);
	}
}
