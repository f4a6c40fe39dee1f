/*
 * Clicking the chat panel discards whatever was typed and then hides the panel, so the next open
 * starts with an empty field.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChatClearListener
extends ClickListener {
    private ChatInput chat;

    ChatClearListener(ChatInput chatInput) {
        this.chat = chatInput;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.chat.textField.setText("");
        this.chat.hide();
    }
}
