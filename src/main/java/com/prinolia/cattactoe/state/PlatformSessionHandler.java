package com.prinolia.cattactoe.state;

import com.prinolia.cattactoe.session.Lifecycle;

/**
 * Default Lifecycle when none is injected; logIn does nothing.
 */
final class PlatformSessionHandler implements Lifecycle {
    PlatformSessionHandler(GameData gameData) {

    }

    @Override
    public final void logIn() {

    }
}
