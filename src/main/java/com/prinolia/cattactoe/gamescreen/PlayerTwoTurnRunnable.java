package com.prinolia.cattactoe.gamescreen;

final class PlayerTwoTurnRunnable implements Runnable{
	private GameScreen screen;

	PlayerTwoTurnRunnable(final GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Mirror of PlayerOneTurnRunnable: fade arguments swapped, game over shown for 2.
	 */
	@Override public final void run() {screen.board.addScore(0.0F, 1.0F);screen.showGameOver(2);}
}
