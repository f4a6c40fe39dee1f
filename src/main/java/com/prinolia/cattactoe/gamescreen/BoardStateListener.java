/*
 * Runs on each turn change and shows whose move it is. It points the name bar at the active
 * player, swaps the board texture between green and red, and shows only that side's indicator.
 * Every value it changes is reached through the screen or objects handed in at construction.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.BoardView;
import com.prinolia.cattactoe.board.view.PlayerNameBar;
import com.prinolia.cattactoe.ui.core.RadialProgressImage;

final class BoardStateListener extends BoardView.TurnListener {

  private LocalGameScreen screen;
  private Image boardImage;
  private RadialProgressImage greenIndicator;
  private RadialProgressImage redIndicator;

  BoardStateListener(LocalGameScreen screen, Image boardImage, RadialProgressImage greenIndicator, RadialProgressImage redIndicator) {
    this.screen = screen;
    this.boardImage = boardImage;
    this.greenIndicator = greenIndicator;
    this.redIndicator = redIndicator;
  }

  @Override
  public final void onTurnChanged() {
    // Any turn that is not FIRST falls to the else branch and is treated as the second player's.
    if (screen.board.getTurn() == BoardView.Side.FIRST) {
      screen.playerInfo.setSlot(PlayerNameBar.PlayerSlot.FIRST);
      // The drawable is replaced only when its region differs from the target, so repeated calls
      // for the same side build no new drawable. The cast needs the image to hold a
      // TextureRegionDrawable; any other drawable throws ClassCastException.
      if (!((TextureRegionDrawable) this.boardImage.getDrawable()).getRegion()
        .equals(CatGame.getInstance().getRegion("gamescreen", "board_green"))) {
        this.boardImage.setDrawable(new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "board_green")));
      }
      // Exactly one indicator is visible after each branch: green for the first side, red for the
      // second.
      this.greenIndicator.setVisible(true);
      this.redIndicator.setVisible(false);
    } else {
      screen.playerInfo.setSlot(PlayerNameBar.PlayerSlot.SECOND);
      if (!((TextureRegionDrawable) this.boardImage.getDrawable()).getRegion()
        .equals(CatGame.getInstance().getRegion("gamescreen", "board_red"))) {
        this.boardImage.setDrawable(new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "board_red")));
      }
      this.greenIndicator.setVisible(false);
      this.redIndicator.setVisible(true);
    }
  }
}
