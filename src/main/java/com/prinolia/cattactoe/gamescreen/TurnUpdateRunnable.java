package com.prinolia.cattactoe.gamescreen;

final class TurnUpdateRunnable implements Runnable {

  private TurnIndicatorRunnable parent;

  TurnUpdateRunnable(TurnIndicatorRunnable parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    parent.indicator1.setPercent(parent.screen.leftGauge.getPercentRemaining());
    parent.indicator2.setPercent(parent.screen.rightGauge.getPercentRemaining());
  }
}
