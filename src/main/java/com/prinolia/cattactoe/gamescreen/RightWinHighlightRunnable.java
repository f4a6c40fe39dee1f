/*
 * Deferred step of a second-side win: it keeps the GameScreen it was given and, when run, has that
 * screen's board highlight the matches.
 */
package com.prinolia.cattactoe.gamescreen;

final class RightWinHighlightRunnable implements Runnable{
	private GameScreen screen;

	RightWinHighlightRunnable(final GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Same single call as LeftWinHighlightRunnable: only highlights matches on the board.
	 */
	@Override public final void run() {screen.gameBoard.highlightMatches();}
}
