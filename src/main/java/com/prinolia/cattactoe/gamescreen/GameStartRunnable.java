/*
 * When run, sends a heartbeat through the game view only if the game data reports LOGGED_IN; in
 * any other state it does nothing.
 */
package com.prinolia.cattactoe.gamescreen;

import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.GameData.GameMode;
import com.prinolia.cattactoe.session.game.ui.GameView;

final class GameStartRunnable implements Runnable{
	GameStartRunnable(final GameScreen gameScreen){
	}
	@Override public final void run() {if(GameData.getInstance().getState() == GameMode.LOGGED_IN){GameView.getInstance().sendHeartbeat();}}
}
