/*
 * Scroll pane around the local board that ties scrolling to the zoom. After each layout, a zoom of
 * exactly 1 locks both axes and snaps back to the top-left corner, and any other zoom unlocks
 * both. screen.boardScroll is this same pane, because LocalGameScreen stores it there.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

final class LocalBoardScrollPane extends ScrollPane {

  private LocalGameScreen screen;

  LocalBoardScrollPane(LocalGameScreen screen, Actor widget, ScrollPane.ScrollPaneStyle style) {
    super(widget, style);
    this.screen = screen;
  }

  @Override
  public final void layout() {
    super.layout();
    // The comparison is exact, so a zoom of 1.0001 counts as zoomed in and leaves scrolling on.
    if (screen.board.getZoom() == 1.0f) {
      // Both axes are always switched together, so checking X alone is enough. Switching only on a
      // change keeps the scroll position from being reset on every layout.
      if (!screen.boardScroll.isScrollingDisabledX()) {
        screen.boardScroll.setScrollingDisabled(true, true);
        screen.boardScroll.setScrollPercentX(0.0f);
        screen.boardScroll.setScrollPercentY(0.0f);
      }
    } else if (screen.boardScroll.isScrollingDisabledX()) {
      screen.boardScroll.setScrollingDisabled(false, false);
    }
  }
}
