/*
 * Credits the second player one point and shows result dialog 2, run once the win delay ends.
 */
package com.prinolia.cattactoe.gamescreen;

final class Player2WinRunnable implements Runnable {

	private BoardEventListener listener;
	
	Player2WinRunnable(BoardEventListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		listener.screen.header.addScore(0, 1);
		listener.screen.showResultDialog(2);
	}
}
