/*
 * Provides a ServerConnection in which every method does nothing. GameView's connect, disconnect
 * and send work before a real connection is set, and any line sent to it is discarded.
 */
package com.prinolia.cattactoe.session.game.ui;

import com.prinolia.cattactoe.integration.ServerConnection;

final class NullConnection extends ServerConnection {
  NullConnection(GameView view) {}

  @Override
  public final void connect() {}

  @Override
  public final void send(String line) {}

  @Override
  public final void disconnect() {}

  @Override
  public final void receive(String line) {}

  @Override
  public final void onConnected() {}

  @Override
  public final void onDisconnected() {}
}
