/*
 * Fallback PlatformActions: each login, sharing, friends, text-handling and coin-purchase call
 * returns at once, so callers can use it like any platform implementation without checking for
 * one.
 */
package com.prinolia.cattactoe.state;

import com.prinolia.cattactoe.platform.PlatformActions;

/**
 * Default platform actions when none are injected; every action does nothing.
 */
final class DefaultPlatformActions implements PlatformActions {
    DefaultPlatformActions(GameData gameData) {

    }

    @Override
    public final void logIn() {}

    @Override
    public final void logInWithToken(String token) {}

    @Override
    public final void logOut() {}

    @Override
    public final void share() {}

    @Override
    public final void invite() {}

    @Override
    public final void requestFriends() {}

    @Override
    public final void showFriends() {}

    @Override
    public final void handle(String text) {}

    /**
     * No purchase method calls back or changes coins, so a purchase tapped here leaves the game's
     * state as it was.
     */
    @Override
    public final void buyCoinsOne() {}

    @Override
    public final void buyCoinsTwo() {}

    @Override
    public final void buyCoinsThree() {}

    @Override
    public final void buyCoinsFour() {}

    @Override
    public final void buyCoinsFive() {}

    @Override
    public final void buyCoinsSix() {}
}
