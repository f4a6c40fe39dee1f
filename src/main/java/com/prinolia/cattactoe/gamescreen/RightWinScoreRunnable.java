/*
 * Deferred step that settles a second-side win on its GameScreen; the score is added before game
 * over is shown, so the game-over view opens with the win already counted.
 */
package com.prinolia.cattactoe.gamescreen;

final class RightWinScoreRunnable implements Runnable{
	private GameScreen screen;

	RightWinScoreRunnable(final GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Mirror of LeftWinScoreRunnable: score arguments swapped, game over shown for 2.
	 */
	@Override public final void run() {screen.scoreDisplay.addScore(0.0F, 1.0F);screen.showGameOver(2);}
}
