package com.prinolia.cattactoe.session.auth;

import com.prinolia.cattactoe.platform.PlatformActions;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.session.auth.facebook.FacebookAuthHandler;

/**
 * Default Facebook handler used when none was set. Its start and call do nothing.
 */
final class FacebookAuthProvider extends FacebookAuthHandler {
  FacebookAuthProvider(AuthSession session) {}

  @Override
  public final void start() {}

  @Override
  public final void call() {}

  @Override
  public final PlatformActions getHandler() {
    return GameData.getInstance().getPlatformActions();
  }
}
