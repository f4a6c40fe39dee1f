/*
 * Starts a new round on click: resets zoom to 1 and clears the board.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RematchListener extends ClickListener {

  private LocalGameScreen screen;

  RematchListener(LocalGameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
      // The header is not reset here, so the running scores carry into the next round.
      screen.board.setZoom(1.0f);
      screen.board.reset();
  }
}
