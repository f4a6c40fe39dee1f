/*
 * After each layout pass, locks scrolling and resets both scroll percents to 0 when the board zoom
 * is exactly 1, and unlocks scrolling at any other zoom.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

final class BoardScrollPane extends ScrollPane {
	private GameScreen screen;

	BoardScrollPane(GameScreen screen, Actor actor, ScrollPaneStyle style) {
		super(actor, style);
		this.screen = screen;
	}

	@Override
	public final void layout() {
		super.layout();
		if (screen.gameBoard.getZoom() == 1) {
			// The disabled-X check makes the reset run once on reaching zoom 1 rather than on
			// every layout.
			if (!screen.scrollPane.isScrollingDisabledX()) {
				screen.scrollPane.setScrollingDisabled(true, true);
				screen.scrollPane.setScrollPercentX(0);
				screen.scrollPane.setScrollPercentY(0);
			}
		} else {
			if (screen.scrollPane.isScrollingDisabledX()) {
				screen.scrollPane.setScrollingDisabled(false, false);
			}
		}
	}
}
