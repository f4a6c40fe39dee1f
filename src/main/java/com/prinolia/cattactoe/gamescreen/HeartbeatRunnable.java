/*
 * Scheduled by MainMenuScreen every five seconds. On each run it reads GameData's mode and asks
 * GameView to send a heartbeat; the constructor keeps nothing.
 */
package com.prinolia.cattactoe.gamescreen;

import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;

/**
 * Действие: если пользователь залогинен, отправляет heartbeat.
 *
 */
final class HeartbeatRunnable implements Runnable {

    HeartbeatRunnable(MainMenuScreen screen) {
    }

    /**
     * Sends a heartbeat only while LOGGED_IN. In every other state the run does nothing.
     */
    @Override
    public final void run() {
        if (GameData.getInstance().getState() == GameData.GameMode.LOGGED_IN) {
            GameView.getInstance().sendHeartbeat();
        }
    }

}
