/*
 * Base for a server link: subclasses implement send, connect and disconnect, and call receive,
 * onConnected and onDisconnected as lines and connection changes arrive, each of which hands off
 * to the GameView singleton.
 */
package com.prinolia.cattactoe.integration;

import com.prinolia.cattactoe.session.game.ui.GameView;

public abstract class ServerConnection {
    /**
     * Passes a server line straight to the game view's message handler.
     */
    public void receive(String line) {
        GameView.getInstance().handleMessage(line);
    }

    public abstract void send(String line);
    public abstract void connect();
    public abstract void disconnect();

    /**
     * Only sends the auth token through the game view.
     */
    public void onConnected() {
        GameView.getInstance().sendAuthToken();
    }

    /**
     * Only clears the login state through the game view.
     */
    public void onDisconnected() {
        GameView.getInstance().handleDisconnect();
    }
}
