/*
 * Cancels every touch-down it sees and returns false, so the touch is not claimed and this
 * listener gets no drag or release for it.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ChatTouchBlocker
extends InputListener {
    ChatTouchBlocker(ChatInput chatInput) {
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        event.cancel();
        return false;
    }
}
