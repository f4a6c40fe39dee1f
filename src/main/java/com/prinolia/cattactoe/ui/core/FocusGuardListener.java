/*
 * Cancels each focus-lost event so focus cannot move away from whichever actor holds it.
 * FadingPanel attaches it to the screen while it is shown.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;

final class FocusGuardListener extends FocusListener {
    FocusGuardListener(FadingPanel fadingPanel) {
    }

    @Override
    public final void keyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {
        // Gaining focus passes through, and only losing focus is vetoed.
        if (!focused) {
            event.cancel();
        }
    }

    @Override
    public final void scrollFocusChanged(FocusEvent event, Actor actor, boolean focused) {
        if (!focused) {
            event.cancel();
        }
    }
}
