/*
 * Declares one social callback, rateApp, for a platform-side handler.
 */
package com.prinolia.cattactoe.social;

public interface Callback {
    void rateApp();
}
