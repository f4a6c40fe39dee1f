/*
 * Copies the two turn gauges' remaining percentages onto the matching radial indicators. Each run
 * posts a TurnUpdateRunnable that does the copy.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.Gdx;
import com.prinolia.cattactoe.ui.core.RadialProgressImage;

final class TurnIndicatorRunnable implements Runnable {

  final LocalGameScreen screen;
  final RadialProgressImage leftIndicator, rightIndicator;

  TurnIndicatorRunnable(LocalGameScreen screen, RadialProgressImage leftIndicator, RadialProgressImage rightIndicator) {
    this.screen = screen;
    this.leftIndicator = leftIndicator;
    this.rightIndicator = rightIndicator;
  }

  @Override
  public final void run() { Gdx.app.postRunnable(new TurnUpdateRunnable(this)); }
}
