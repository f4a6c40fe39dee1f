/*
 * Asks the board to play a random move on click and plays a dice sound only when the board reports
 * that a move was made.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class RandomListener extends ClickListener {

  private LocalGameScreen screen;

  RandomListener(LocalGameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // A false return, for example when no move is possible, gives no sound.
    if (screen.board.playRandomMove()) {
      MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/diceroll.ogg", Sound.class));
    }
  }
}
