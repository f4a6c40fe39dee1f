package com.prinolia.cattactoe.gamescreen;

import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.GameData;

final class ConnectionStatusListener
  extends GameData.ModeListener {
  private GameScreen gameScreen;

  ConnectionStatusListener(GameScreen gameScreen) {
    this.gameScreen = gameScreen;
  }

  @Override
  public final void onModeChanged() {
    // Connecting shows the loading dialog; connected or disconnected hides it. Other states leave
    // the screen as it is.
    int state = GameData.getInstance().getState();
    if (state == GameData.GameMode.CONNECTING) {
      gameScreen.showLoading(
        CatGame.getInstance().getText(
          "connecting_fb"
        )
      );
    } else if (state == GameData.GameMode.LOGGED_IN) {
      gameScreen.hideLoading();
    } else if (state == GameData.GameMode.LOGGED_OUT) {
      gameScreen.hideLoading();
    }
  }
}
