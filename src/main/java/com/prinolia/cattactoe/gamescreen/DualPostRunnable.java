package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.Gdx;
import com.prinolia.cattactoe.ui.core.RadialProgressImage;

/**
 * Holds the two images that DualResultRunnable fills from the turn markers.
 */
final class DualPostRunnable implements Runnable{
	final GameScreen owner;
	final RadialProgressImage firstTask;
	final RadialProgressImage secondTask;
	
	DualPostRunnable(final GameScreen owner, final RadialProgressImage firstTask, final RadialProgressImage secondTask){
		this.owner = owner;
		this.firstTask = firstTask;
		this.secondTask = secondTask;
	}
	/**
	 * Defers the marker sync to a later frame on the render thread.
	 */
	@Override public final void run() {Gdx.app.postRunnable(new DualResultRunnable(this));}
}
