/*
 * Click listener for the confirm button of the update-required dialog. Each click asks GameData's
 * platform handler to log in, and the constructor ignores the view it is given.
 */
package com.prinolia.cattactoe.session.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.state.GameData;

final class MatchmakingClickListener extends ClickListener {
  MatchmakingClickListener(GameView view) {}

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    GameData.getInstance().getPlatformHandler().logIn();
  }
}
