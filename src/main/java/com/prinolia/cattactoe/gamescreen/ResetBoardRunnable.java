package com.prinolia.cattactoe.gamescreen;

final class ResetBoardRunnable implements Runnable{
	private GameScreen screen;

	ResetBoardRunnable(final GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Does nothing but call highlightMatches on the screen's game board.
	 */
	@Override public final void run() {screen.gameBoard.highlightMatches();}
}
