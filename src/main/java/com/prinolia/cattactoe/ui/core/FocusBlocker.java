/*
 * Focus listener that cancels focus-loss events for keyboard and scroll focus, so the actor
 * holding focus keeps it while this listener is attached; gaining focus is left alone.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;

final class FocusBlocker extends FocusListener {
    FocusBlocker(MessageDialog dialog) {
    }

    @Override
    public void keyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {
        if (!focused) {
            event.cancel();
        }
    }

    @Override
    public void scrollFocusChanged(FocusEvent event, Actor actor, boolean focused) {
        if (!focused) {
            event.cancel();
        }
    }
}
