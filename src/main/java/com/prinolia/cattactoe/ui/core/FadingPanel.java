/*
 * Fades a group in and out, and the shown flag makes repeated show or hide calls do nothing. While
 * it is shown, the panel holds the screen's keyboard and scroll focus, and a focus guard on the
 * screen cancels any attempt to move that focus away. hide drops the guard and adds a capture
 * listener that swallows touches. The hiding sequence later removes that listener and makes the
 * panel invisible, while show cancels the sequence if it is still running.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.prinolia.cattactoe.state.ScreenManager;

public class FadingPanel extends Group {
    private boolean shown;
    private FocusListener focusGuard;
    private InputListener blockInput;
    private Action hiding;

    public FadingPanel() {
        focusGuard = new FocusGuardListener(this);
        blockInput = new TouchBlockListener(this);
        setVisible(false);
    }

    public final void show() {
        if (shown) {
            return;
        }

        shown = true;
        // A fade-out still running would hide the panel again when it ends.
        removeAction(hiding);
        // The cancelled hiding sequence would have removed this listener, so show has to remove it
        // here or touches would stay blocked.
        removeCaptureListener(blockInput);

        setVisible(true);

        // A fully opaque panel is reset to transparent so it does not flash at full alpha before
        // the fade-in starts.
        if (getColor().a == 1) {
            getColor().a = 0;
        }

        // Keep keyboard and scroll focus on this panel while it is shown
        ScreenManager.getInstance().getScreen().setKeyboardFocus(this);
        ScreenManager.getInstance().getScreen().setScrollFocus(this);
        ScreenManager.getInstance().getScreen().addListener(focusGuard);

        addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.4f, Interpolation.circle)));

        // Moves the panel above its siblings so it draws over them and receives touches first.
        toFront();
    }

    public final void hide() {
        if (shown) {
            shown = false;
            // Swallow touches until the fade-out has finished
            addCaptureListener(blockInput);
            ScreenManager.getInstance().getScreen().removeListener(focusGuard);

            // Stored in hiding so that a show() during the 0.4 s fade can cancel it. The true flag
            // removes the capture listener, not a normal one.
            addAction(hiding = Actions.sequence(
                    Actions.fadeOut(0.4f, Interpolation.circle),
                    Actions.removeListener(blockInput, true),
                    Actions.visible(false)
            ));
        }
    }
}
