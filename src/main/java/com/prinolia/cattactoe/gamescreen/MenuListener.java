/*
 * Switches straight to a new main menu screen on click.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.state.ScreenManager;

final class MenuListener extends ClickListener {

  MenuListener(LocalGameScreen screen) {
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // Unlike the back-to-menu click, this plays no sound and leaves music running.
    ScreenManager.getInstance().setScreen(new MainMenuScreen());
  }
}
