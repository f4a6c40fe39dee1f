/*
 * Closes the difficulty dropdown when the click happens while the difficulty button is checked,
 * and unchecks the button.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.board.view.DifficultySelector;

final class DropdownHideListener extends ClickListener {

  private LocalGameScreen screen;
  private DifficultySelector dropdown;

  DropdownHideListener(LocalGameScreen screen, DifficultySelector dropdown) {
    this.screen = screen;
    this.dropdown = dropdown;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // With the button unchecked the dropdown is taken as already hidden, so the click does
    // nothing.
    if (screen.difficultyButton.isChecked()) {
      this.dropdown.setVisible(false);
      screen.difficultyButton.setChecked(false);
    }
  }
}
