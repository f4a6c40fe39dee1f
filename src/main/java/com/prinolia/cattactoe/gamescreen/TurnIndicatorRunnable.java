package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.Gdx;
import com.prinolia.cattactoe.ui.core.RadialProgressImage;

/**
 * Called every 0.1 s by the screen's action. It hands the gauge read to postRunnable, so the
 * update runs on the render thread before a later frame.
 */
final class TurnIndicatorRunnable implements Runnable {

  final LocalGameScreen screen;
  final RadialProgressImage indicator1, indicator2;

  TurnIndicatorRunnable(LocalGameScreen screen, RadialProgressImage indicator1, RadialProgressImage indicator2) {
    this.screen = screen;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
  }

  @Override
  public final void run() { Gdx.app.postRunnable(new TurnUpdateRunnable(this)); }
}
