/*
 * Clicking this exit control sends the player to the main menu via the static
 * GameScreen.leaveToMainMenu.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitClickListener extends ClickListener{
	private GameScreen screen;

	ExitClickListener(final GameScreen screen){
		this.screen = screen;
	}
	@Override public final void clicked(final InputEvent event, final float x, final float y) {
		GameScreen.leaveToMainMenu();
	}
}
