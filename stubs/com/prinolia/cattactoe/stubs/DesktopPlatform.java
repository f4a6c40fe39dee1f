package com.prinolia.cattactoe.stubs;

import com.badlogic.gdx.Gdx;
import com.prinolia.cattactoe.platform.PlatformActions;
import com.prinolia.cattactoe.session.Lifecycle;
import com.prinolia.cattactoe.social.Callback;
import com.prinolia.cattactoe.social.SocialPoster;

/**
 * Stand-in for the phone's store and social services on the desktop: billing (every coin offer
 * answers unpaid, so no coins change), the store's rating page (only reported in the log) and
 * sharing (reported as done, which unlocks the share pack through the server), and the store's
 * update page asked for by the "Update needed" dialog (only reported in the log).
 */
public final class DesktopPlatform implements PlatformActions, Callback, Lifecycle {
    private static void report(String text) {
        Gdx.app.log("DesktopPlatform", text);
    }

    private static void unpaid(int offer) {
        report("coin offer " + offer + ": not paid, no coins added");
    }

    @Override
    public void rateApp() {
        report("store rating page opened");
    }

    @Override
    public void share() {
        report("shared");
        SocialPoster.postToFacebook();
    }

    @Override
    public void handle(String text) {
        report("server message for the platform: " + text);
    }

    @Override
    public void buyCoinsOne() { unpaid(1); }

    @Override
    public void buyCoinsTwo() { unpaid(2); }

    @Override
    public void buyCoinsThree() { unpaid(3); }

    @Override
    public void buyCoinsFour() { unpaid(4); }

    @Override
    public void buyCoinsFive() { unpaid(5); }

    @Override
    public void buyCoinsSix() { unpaid(6); }

    /** OK on the "Update needed" dialog: the phone's platform opens the store to update the game. */
    @Override
    public void logIn() {
        report("store page opened to update the game");
    }

    @Override
    public void logInWithToken(String token) {}

    @Override
    public void logOut() {}

    @Override
    public void invite() {}

    @Override
    public void requestFriends() {}

    @Override
    public void showFriends() {}
}
