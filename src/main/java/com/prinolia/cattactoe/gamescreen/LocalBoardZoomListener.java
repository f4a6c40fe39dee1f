/*
 * Gesture listener on the board's scroll pane that applies pinch zoom to the board and keeps the
 * pane's scroll locking in step with it.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Pinch zoom is relative to the zoom when the gesture began; savedZoom is refreshed on touch and
 * pan. For example, at 1.5 with fingers spreading from 100 to 200 px, the zoom becomes 3.
 */
final class LocalBoardZoomListener extends ActorGestureListener {

  private LocalGameScreen screen;
  /**
   * The board's zoom at the last touch, release or pan; it is the base that the next pinch
   * multiplies.
   */
  private float savedZoom = 1.0f;

  LocalBoardZoomListener(LocalGameScreen screen) {
    this.screen = screen;
  }

  /**
   * Resampling on pan and on each touch means a pinch starts from the board's actual zoom, not
   * from an earlier one.
   */
  @Override
  public final void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
    this.savedZoom = screen.board.getZoom();
  }

  @Override
  public final void touchDown(InputEvent event, float x, float y, int pointer, int button) {
    this.savedZoom = screen.board.getZoom();
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    this.savedZoom = screen.board.getZoom();
  }

  @Override
  public final void zoom(InputEvent event, float initialDistance, float distance) {
    // A shrinking pinch lowers the zoom in the same way: at zoom 2, fingers moving from 200 to 100
    // px give 1, which locks scrolling again. Any limits on the result are left to setZoom.
    screen.board.setZoom(distance / initialDistance * this.savedZoom);
    // Lay out right away so the scroll pane locks or unlocks scrolling for the new zoom.
    screen.boardScroll.layout();
  }
}
