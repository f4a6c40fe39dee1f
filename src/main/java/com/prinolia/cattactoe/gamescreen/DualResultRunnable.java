package com.prinolia.cattactoe.gamescreen;

final class DualResultRunnable implements Runnable{
	private DualPostRunnable source;

	DualResultRunnable(final DualPostRunnable source){
		this.source = source;
	}
	/**
	 * The left marker drives firstTask and the right marker drives secondTask; swapping them
	 * mirrors the display.
	 */
	@Override public final void run() {source.firstTask.setPercent(source.owner.leftTurnMarker.getPercentRemaining());source.secondTask.setPercent(source.owner.rightTurnMarker.getPercentRemaining());}	
}
