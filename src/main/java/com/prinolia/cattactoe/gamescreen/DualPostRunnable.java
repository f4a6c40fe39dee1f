/*
 * Refreshes two radial gauges from the owner's turn markers. Running it queues a
 * DualResultRunnable, which copies each marker's remaining percentage into its gauge.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.Gdx;
import com.prinolia.cattactoe.ui.core.RadialProgressImage;

final class DualPostRunnable implements Runnable{
	final GameScreen owner;
	final RadialProgressImage leftGauge;
	final RadialProgressImage rightGauge;
	
	DualPostRunnable(final GameScreen owner, final RadialProgressImage leftGauge, final RadialProgressImage rightGauge){
		this.owner = owner;
		this.leftGauge = leftGauge;
		this.rightGauge = rightGauge;
	}
	/**
	 * postRunnable defers the gauge update to the application's render thread on the next frame.
	 */
	@Override public final void run() {Gdx.app.postRunnable(new DualResultRunnable(this));}
}
