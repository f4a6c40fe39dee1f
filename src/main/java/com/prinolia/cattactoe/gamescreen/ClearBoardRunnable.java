package com.prinolia.cattactoe.gamescreen;

final class ClearBoardRunnable implements Runnable{
	private GameScreen screen;

	ClearBoardRunnable(final GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Same single call as ResetBoardRunnable: only highlights matches on the board.
	 */
	@Override public final void run() {screen.gameBoard.highlightMatches();}
}
