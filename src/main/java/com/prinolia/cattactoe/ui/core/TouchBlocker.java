/*
 * Input listener that cancels every touch-down it receives and stops that event's propagation;
 * MessageDialog attaches it as a capture listener while fading out.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TouchBlocker extends InputListener {
    TouchBlocker(MessageDialog dialog) {
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        event.cancel();
        return false;
    }
}
