package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Capture-phase listener that cancels every touchDown, so nothing under the panel reacts while it
 * is attached.
 */
final class ChatTouchBlocker
extends InputListener {
    ChatTouchBlocker(ChatInput chatInput) {
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int n, int n2) {
        inputEvent.cancel();
        return false;
    }
}
