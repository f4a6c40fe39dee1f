/*
 * Holds the chosen auth type, the user id and the Facebook and VK handlers in a single scene2d
 * Actor. setUserId fires a successful AuthResultEvent and notifyCancelled fires a failed one, so
 * AuthListeners added to this actor hear every outcome. When no handler was injected, a do-nothing
 * provider is created on first access.
 */
package com.prinolia.cattactoe.session.auth;

import com.prinolia.cattactoe.Shortcuts;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.prinolia.cattactoe.Setting;
import com.prinolia.cattactoe.session.auth.facebook.FacebookAuthHandler;
import com.prinolia.cattactoe.session.auth.vk.VkAuthHandler;

public final class AuthSession extends Actor {
  private static AuthSession instance;

  public static AuthSession getInstance() {
    // Created on first call; every later call returns the same instance.
    if (instance == null) {
      instance = new AuthSession();
    }
    return instance;
  }

  private AuthType authType;
  private FacebookAuthHandler facebookAuth;
  private VkAuthHandler vkAuth;
  private String userId;

  private AuthSession() {}

  public final void setAuthType(AuthType type) {
    // The type is stored under AUTHENTICATION_METHOD before the in-memory field changes.
    Shortcuts.put(Setting.AUTHENTICATION_METHOD, type.toString());
    // A null type throws at toString before anything is stored.
    authType = type;
  }

  public final void setFacebookAuth(FacebookAuthHandler handler) { facebookAuth = handler; }
  public final void setVkAuth(VkAuthHandler handler) { vkAuth = handler; }

  /**
   * The id is stored before the event fires, so a listener calling getUserId inside onAuthResult
   * sees the new value.
   */
  public final void setUserId(String _userId) {
    userId = _userId;
    fire(new AuthListener.AuthResultEvent(true));
  }

  public final VkAuthHandler getVkAuth() {
    // Falls back to a do-nothing provider when setVkAuth was not called first. A later setVkAuth
    // replaces it.
    if (vkAuth == null) {
      vkAuth = new VkAuthProvider(this);
    }
    return vkAuth;
  }

  public final FacebookAuthHandler getFacebookAuth() {
    // Same fallback as the VK getter, using FacebookAuthProvider.
    if (facebookAuth == null) {
      facebookAuth = new FacebookAuthProvider(this);
    }
    return facebookAuth;
  }

  public final AuthType getAuthType() { return authType; }
  public final String getUserId() { return userId; }

  public final void notifyCancelled() {
    fire(new AuthListener.AuthResultEvent(false));
  }

  public enum AuthType { FACEBOOK, VK };

  /**
   * Event listener that allows anyone to listen for an auth result.
   */
  public abstract static class AuthListener implements EventListener {
    /**
     * Event that is shipped around to AuthListeners when authentication succeeds or fails. 
     */
    public static final class AuthResultEvent extends Event {
      /**
       * True for a successful login, false for a cancellation.
       */
      private boolean loggedIn;

      public AuthResultEvent(boolean _loggedIn) {
        loggedIn = _loggedIn;
      }

      public final boolean isLoggedIn() { return loggedIn; }
    }

    public abstract void onAuthResult(AuthResultEvent event);

    @Override
    public boolean handle(Event event) {
      if (event instanceof AuthResultEvent) {
        onAuthResult((AuthResultEvent) event);
      }
      // Returning false never marks the event handled.
      return false;
    }
  }
}
