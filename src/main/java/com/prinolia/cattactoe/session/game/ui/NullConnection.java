package com.prinolia.cattactoe.session.game.ui;

import com.prinolia.cattactoe.integration.ServerConnection;

/**
 * Do-nothing connection, so GameView always has a target before a real one is set.
 */
final class NullConnection extends ServerConnection {
  NullConnection(GameView view) {}

  @Override
  public final void logIn() {}

  @Override
  public final void logInWithToken(String token) {}

  @Override
  public final void logOut() {}

  @Override
  public final void forwardLogIn(String response) {}

  @Override
  public final void shareAndLogOut() {}

  @Override
  public final void inviteAndRequest() {}
}
