/*
 * Runnable that adds 1.0 and 0.0 to the two scores and then shows game over for player 1. The
 * score is updated before the game-over view appears.
 */
package com.prinolia.cattactoe.gamescreen;

final class LeftWinScoreRunnable implements Runnable{
	private GameScreen screen;

	LeftWinScoreRunnable(GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Calls addScore(1, 0), the reverse of RightWinScoreRunnable, then showGameOver(1).
	 */
	@Override public final void run() {screen.scoreDisplay.addScore(1.0F, 0.0F);screen.showGameOver(1);}
}
