/*
 * Plays the pop sound on each click of the difficulty button, then shows or hides the dropdown to
 * match the button's checked state.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.DifficultySelector;
import com.prinolia.cattactoe.state.MusicPlayer;

final class DropdownToggleListener extends ClickListener {

  private LocalGameScreen screen;
  private DifficultySelector dropdown;

  DropdownToggleListener(LocalGameScreen screen, DifficultySelector dropdown) {
    this.screen = screen;
    this.dropdown = dropdown;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));

    // The listener sets no state of its own; the dropdown follows whatever checked value the
    // button holds when this listener runs.
    if (screen.difficultyButton.isChecked()) {
      this.dropdown.setVisible(true);
    } else {
      this.dropdown.setVisible(false);
    }
  }
}
