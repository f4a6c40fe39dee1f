/*
 * Pinch-to-zoom for the game board. Pan, touch down and touch up each record the current zoom as
 * the base, and a zoom gesture multiplies that base by the ratio of current to initial finger
 * distance.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class BoardZoomListener extends ActorGestureListener{
	private GameScreen owner;
	/**
	 * Starts at 1, so a zoom before any touch scales from unit zoom.
	 */
	private float lastScale = 1;

	BoardZoomListener(final GameScreen owner){
		this.owner = owner;
	}
	
	@Override public final void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {lastScale = owner.gameBoard.getZoom();}
    @Override public final void touchDown(InputEvent event, float x, float y, int pointer, int button) {lastScale = owner.gameBoard.getZoom();}
    @Override public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {lastScale = owner.gameBoard.getZoom();}
    /**
     * Example: a base of 1.5 with fingers moving from 200 to 300 pixels apart gives 2.25. The
     * scroll pane is laid out again so its scroll lock follows the new zoom.
     */
    @Override public final void zoom(final InputEvent event, final float initialDistance, final float distance) {owner.gameBoard.setZoom((distance / initialDistance) * lastScale);owner.scrollPane.layout();}
}
