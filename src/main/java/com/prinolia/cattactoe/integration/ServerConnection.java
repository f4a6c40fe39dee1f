package com.prinolia.cattactoe.integration;

import com.prinolia.cattactoe.session.game.ui.GameView;

public abstract class ServerConnection {
    /**
     * Passes raw login data straight to the game view's message handler.
     */
    public void forwardLogIn(String data) {
        GameView.getInstance().handleMessage(data);
    }

    public abstract void logInWithToken(String token);
    public abstract void logIn();
    public abstract void logOut();

    /**
     * Only sends the auth token through the game view.
     */
    public void shareAndLogOut() {
        GameView.getInstance().sendAuthToken();
    }

    /**
     * Only cancels the current search.
     */
    public void inviteAndRequest() {
        GameView.getInstance().cancelSearch();
    }
}
