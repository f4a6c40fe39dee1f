package com.prinolia.cattactoe.session.auth;

import com.prinolia.cattactoe.session.auth.facebook.FacebookAuthHandler;

/**
 * Default Facebook handler used when none was set. Its start does nothing.
 */
final class FacebookAuthProvider extends FacebookAuthHandler {
  FacebookAuthProvider(AuthSession session) {}

  @Override
  public final void start() {}
}
