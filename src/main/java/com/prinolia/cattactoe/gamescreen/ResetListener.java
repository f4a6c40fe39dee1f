/*
 * Starts over on a change event: plays the pop sound, clears the header scores, resets zoom to 1
 * and clears the board.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class ResetListener extends ChangeListener {

  private LocalGameScreen screen;

  ResetListener(LocalGameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
    MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
    // Unlike a rematch, the scores are wiped as well as the board.
    screen.header.reset();
    screen.board.setZoom(1.0f);
    screen.board.reset();
  }
}
