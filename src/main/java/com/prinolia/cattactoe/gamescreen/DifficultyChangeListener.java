/*
 * Applies a choice from the difficulty dropdown to the screen. It sets the right-hand player label
 * and the board's move chooser and blocked side, then closes the dropdown and unchecks the button
 * that opened it.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.gameplay.ai.MoveChooser;
import com.prinolia.cattactoe.board.view.BoardView;
import com.prinolia.cattactoe.board.view.DifficultySelector;

final class DifficultyChangeListener extends ChangeListener {

  private LocalGameScreen screen;
  private DifficultySelector dropdown;

  DifficultyChangeListener(LocalGameScreen screen, DifficultySelector dropdown) {
    this.screen = screen;
    this.dropdown = dropdown;
  }

  /**
   * Indices 0, 1 and 2 pick the easy, medium and hard AI, which plays the blocked second side;
   * index 3 is two humans with no side blocked. Any other index changes nothing.
   */
  @Override
  public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
    if (this.dropdown.getSelectedIndex() == 3) {
      // The label text comes from the game's localized strings, keyed by mode.
      screen.playerInfo.setRightText(CatGame.getInstance().getText("player2"));
      screen.board.setPlayerType(MoveChooser.Difficulty.NONE);
      screen.board.setBlockedSide(0);
    } else if (this.dropdown.getSelectedIndex() == 0) {
      screen.playerInfo.setRightText(CatGame.getInstance().getText("easy_ai"));
      screen.board.setPlayerType(MoveChooser.Difficulty.EASY);
      screen.board.setBlockedSide(BoardView.Side.SECOND);
    } else if (this.dropdown.getSelectedIndex() == 1) {
      screen.playerInfo.setRightText(CatGame.getInstance().getText("medium_ai"));
      screen.board.setPlayerType(MoveChooser.Difficulty.MEDIUM);
      screen.board.setBlockedSide(BoardView.Side.SECOND);
    } else if (this.dropdown.getSelectedIndex() == 2) {
      screen.playerInfo.setRightText(CatGame.getInstance().getText("hard_ai"));
      screen.board.setPlayerType(MoveChooser.Difficulty.HARD);
      screen.board.setBlockedSide(BoardView.Side.SECOND);
    }
    // These two steps run for every index, including ones that match no branch, so the dropdown
    // never stays open after a selection and the button's checked state matches it.
    this.dropdown.setVisible(false);
    screen.difficultyButton.setChecked(false);
  }
}
