/*
 * On each countdown tick, rewrites the owner's loading-dialog wait text as the localized wait
 * prefix followed by the timer's formatted remaining time.
 */
package com.prinolia.cattactoe.gamescreen;

import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.core.CountdownTimer;
import com.prinolia.cattactoe.ui.core.CountdownTimer.TimerListener;

final class WaitingStatusUpdater extends TimerListener{
	private CountdownTimer statusSource;
	private GameScreen owner;

	WaitingStatusUpdater(final GameScreen owner, final CountdownTimer statusSource){
		this.owner = owner;
		this.statusSource = statusSource;
	}
	/**
	 * The text is rebuilt from scratch on every tick, so the dialog always shows the latest
	 * remaining time.
	 */
	@Override public final void onTick() {owner.getLoadingDialog().setWaitText(CatGame.getInstance().getText("wait") + statusSource.formatRemaining());}
}
