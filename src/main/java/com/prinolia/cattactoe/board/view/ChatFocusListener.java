/*
 * Cancels every keyboard or scroll focus-loss event it receives and lets focus gains through,
 * which keeps focus on the chat field for as long as ChatInput has this listener on the screen.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;

final class ChatFocusListener
extends FocusListener {
    ChatFocusListener(ChatInput chatInput) {
    }

    @Override
    public final void keyboardFocusChanged(FocusListener.FocusEvent event, Actor actor, boolean focused) {
        if (!focused) {
            event.cancel();
        }
    }

    @Override
    public final void scrollFocusChanged(FocusListener.FocusEvent event, Actor actor, boolean focused) {
        if (!focused) {
            event.cancel();
        }
    }
}
