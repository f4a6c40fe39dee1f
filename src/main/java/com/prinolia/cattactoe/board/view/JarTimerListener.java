/*
 * Redraws the jar on each CountdownTimer tick: at zero remaining it shows the glow and hides the
 * time label, otherwise the reverse, then it updates the label text and the full-jar fill.
 */
package com.prinolia.cattactoe.board.view;

import com.prinolia.cattactoe.ui.core.CountdownTimer;

final class JarTimerListener extends CountdownTimer.TimerListener {

	private CatJarWidget widget;
	
	JarTimerListener(CatJarWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public final void onTick() {
		if (widget.timer.getRemainingMillis() == 0) {
			widget.glowImage.setVisible(true);
			widget.timeLabel.setVisible(false);
		} else {
			widget.glowImage.setVisible(false);
			widget.timeLabel.setVisible(true);
		}
		
		// The fill below is elapsed over total times 100; 900000 ms total with 300000 ms left
		// gives about 66.7.
		widget.timeLabel.setText(widget.timer.formatRemaining());
		
		//percent for the jarFull.
		widget.jarFull.setPercent(
			(float) (widget.timer.getTotalMillis() - widget.timer.getRemainingMillis())
			/ widget.timer.getTotalMillis() * 100);
	}	
}
