/*
 * Sign-in contract each platform implements; start and call return nothing, so sign-in results
 * must come back by another route, such as AuthSession.
 */
package com.prinolia.cattactoe.session.auth;

import com.prinolia.cattactoe.platform.PlatformActions;

/**
 * A sign-in service. call starts the sign-in, which reports its user id through
 * AuthSession.setUserId; getHandler gives the service's actions, such as share.
 */
public interface AuthProvider {
  void start();
  void call();
  PlatformActions getHandler();
}
