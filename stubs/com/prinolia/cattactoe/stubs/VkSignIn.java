package com.prinolia.cattactoe.stubs;

import com.prinolia.cattactoe.platform.PlatformActions;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.session.auth.vk.VkAuthHandler;

/**
 * Stand-in for VK sign-in: signs in at once with the user id of the setting cattactoe.userId
 * (default 1).
 */
public final class VkSignIn extends VkAuthHandler {
    private PlatformActions platform;

    public VkSignIn(PlatformActions platform) {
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
