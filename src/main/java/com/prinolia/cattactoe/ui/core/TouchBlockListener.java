package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * A capture listener that cancels every touch-down, so the touch never reaches the panel's
 * children. Returning false means no later drag or touch-up events are delivered to it.
 */
final class TouchBlockListener extends InputListener {
    TouchBlockListener(FadingPanel fadingPanel) {
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        event.cancel();
        return false;
    }
}
