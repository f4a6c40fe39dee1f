package com.prinolia.cattactoe.gamescreen;

final class DualResultRunnable implements Runnable{
	private DualPostRunnable source;

	DualResultRunnable(final DualPostRunnable source){
		this.source = source;
	}
	/**
	 * The left marker drives leftGauge and the right marker drives rightGauge; swapping them
	 * mirrors the display.
	 */
	@Override public final void run() {source.leftGauge.setPercent(source.owner.leftTurnMarker.getPercentRemaining());source.rightGauge.setPercent(source.owner.rightTurnMarker.getPercentRemaining());}	
}
