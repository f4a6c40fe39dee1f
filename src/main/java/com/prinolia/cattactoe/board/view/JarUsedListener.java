/*
 * Restarts the jar countdown on a GameData user event, taking the event data's "jarLastUsed"
 * value, clamped at zero, plus 1000 as the new remaining milliseconds.
 */
package com.prinolia.cattactoe.board.view;

import com.prinolia.cattactoe.state.GameData.UserListener;
import com.prinolia.cattactoe.state.GameData.UserListener.UserEvent;

final class JarUsedListener extends UserListener {
	
	private CatJarWidget widget;
	
	JarUsedListener(CatJarWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public final void onUserEvent(UserEvent e) {
		long recordTime = e.getData().getLong("jarLastUsed");
		if (recordTime < 0) {
			recordTime = 0;
		}
		
		widget.timer.reset();
		widget.timer.setRemainingMillis(recordTime + 1000);
		widget.timer.setRunning(true);
	}
}
