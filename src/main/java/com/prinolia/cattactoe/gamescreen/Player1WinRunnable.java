/*
 * Credits the first player one point and shows result dialog 1, run once the win delay ends.
 */
package com.prinolia.cattactoe.gamescreen;

final class Player1WinRunnable implements Runnable {

	private BoardEventListener listener;
	
	Player1WinRunnable(BoardEventListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		listener.screen.header.addScore(1, 0);
		listener.screen.showResultDialog(1);
	}
}
