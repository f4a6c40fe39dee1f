package com.prinolia.cattactoe.stubs;

import com.prinolia.cattactoe.platform.PlatformActions;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.session.auth.facebook.FacebookAuthHandler;

/**
 * Stand-in for Facebook sign-in: signs in at once with the user id of the setting cattactoe.userId
 * (default 1).
 */
public final class FacebookSignIn extends FacebookAuthHandler {
    private PlatformActions platform;

    public FacebookSignIn(PlatformActions platform) {
        this.platform = platform;
    }

    @Override
    public void start() {}

    @Override
    public void call() {
        AuthSession.getInstance().setUserId(System.getProperty("cattactoe.userId", "1"));
    }

    @Override
    public PlatformActions getHandler() {
        return platform;
    }
}
