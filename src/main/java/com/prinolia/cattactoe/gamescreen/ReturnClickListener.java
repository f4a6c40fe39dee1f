/*
 * Clicking this return control leaves the game for the main menu through the static
 * GameScreen.leaveToMainMenu.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ReturnClickListener extends ClickListener{
	private GameScreen screen;

	ReturnClickListener(final GameScreen screen){
		this.screen = screen;
	}
	@Override public final void clicked(final InputEvent event, final float x, final float y) {
		GameScreen.leaveToMainMenu();
	}
}
