package com.prinolia.cattactoe.gamescreen;

final class PlayerOneTurnRunnable implements Runnable{
	private GameScreen screen;

	PlayerOneTurnRunnable(GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Calls fadeBetween(1, 0), the reverse of PlayerTwoTurnRunnable, then showGameOver(1).
	 */
	@Override public final void run() {screen.board.addScore(1.0F, 0.0F);screen.showGameOver(1);}
}
