/*
 * Handles AuthSession results for GameData: success calls GameView.connect and failure sets
 * LOGGED_OUT. A ModeChangedEvent follows either way, because setState fires none.
 */
package com.prinolia.cattactoe.state;

import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.session.game.ui.GameView;

final class SignInListener extends AuthSession.AuthListener {
    private GameData gameData;

    SignInListener(GameData gameData) {
        this.gameData = gameData;
    }

    @Override
    public final void onAuthResult(AuthResultEvent event) {
        if (event.isLoggedIn()) {
            GameView.getInstance().connect();
        } else {
            gameData.setState(GameData.GameMode.LOGGED_OUT);
        }
        gameData.fire(new GameData.ModeListener.ModeChangedEvent());
    }
}
