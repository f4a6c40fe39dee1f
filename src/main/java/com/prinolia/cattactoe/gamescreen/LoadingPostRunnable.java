/*
 * Queues an AutoLoginRunnable to run on the application's render thread at the next frame.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.Gdx;

final class LoadingPostRunnable implements Runnable{
	LoadingPostRunnable(final LoadingScreen loadingScreen){}
	@Override public final void run() {Gdx.app.postRunnable(new AutoLoginRunnable(this));}
}
