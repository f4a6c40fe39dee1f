/*
 * On each GameData board event, while a loading dialog exists, rewrites its text with the player
 * count; for example, a count of 3 gives "3 " followed by the players-now text.
 */
package com.prinolia.cattactoe.gamescreen;

import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.state.GameData;

final class PlayerCountListener
  extends GameData.BoardListener {
  private GameScreen gameScreen;

  PlayerCountListener(GameScreen gameScreen) {
    this.gameScreen = gameScreen;
  }

  @Override
  public final void onBoardEvent(BoardEvent event) {
    if (gameScreen.getLoadingDialog() != null) {
      gameScreen.getLoadingDialog().setMessage(
        event.getPlayersCount() + " " + Shortcuts.text("players_now")
      );
    }
  }
}
