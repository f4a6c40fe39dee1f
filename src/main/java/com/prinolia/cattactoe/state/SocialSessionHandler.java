package com.prinolia.cattactoe.state;

import com.prinolia.cattactoe.social.Callback;

/**
 * Default social callback when none is injected; rateApp does nothing.
 */
final class SocialSessionHandler implements Callback {
    SocialSessionHandler(GameData gameData) {

    }

    @Override
    public final void rateApp() {

    }
}
