/*
 * Does the indicator update that TurnIndicatorRunnable posts, reading the screen's gauges through
 * that parent.
 */
package com.prinolia.cattactoe.gamescreen;

final class TurnUpdateRunnable implements Runnable {

  private TurnIndicatorRunnable parent;

  TurnUpdateRunnable(TurnIndicatorRunnable parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    // Each indicator shows its own gauge's remaining share: left from leftGauge, right from
    // rightGauge.
    parent.leftIndicator.setPercent(parent.screen.leftGauge.getPercentRemaining());
    parent.rightIndicator.setPercent(parent.screen.rightGauge.getPercentRemaining());
  }
}
