/*
 * Wraps one call to highlightMatches as a Runnable. gameBoard is read from the screen when the
 * runnable runs, not when it is built.
 */
package com.prinolia.cattactoe.gamescreen;

final class LeftWinHighlightRunnable implements Runnable{
	private GameScreen screen;

	LeftWinHighlightRunnable(final GameScreen screen){
		this.screen = screen;
	}
	/**
	 * Does nothing but call highlightMatches on the screen's game board.
	 */
	@Override public final void run() {screen.gameBoard.highlightMatches();}
}
