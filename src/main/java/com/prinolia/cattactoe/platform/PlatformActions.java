/*
 * Declares the platform operations: plain or token login, logout, sharing, invites, friends, text
 * handling and six coin purchases.
 */
package com.prinolia.cattactoe.platform;

public interface PlatformActions {
    void logIn();
    void logInWithToken(String token);
    void logOut();
    void share();
    void invite();
    void requestFriends();
    void showFriends();
    void handle(String text);
    void buyCoinsOne();
    void buyCoinsTwo();
    void buyCoinsThree();
    void buyCoinsFour();
    void buyCoinsFive();
    void buyCoinsSix();
}
