/*
 * Sends chat text when Enter, a carriage return or line feed, is typed: the panel always hides,
 * and only non-empty text is fired from the panel as a MessageEvent and then cleared.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.prinolia.cattactoe.events.MessageListener;

final class ChatSendListener
implements TextField.TextFieldListener {
    private ChatInput chat;

    ChatSendListener(ChatInput chatInput) {
        this.chat = chatInput;
    }

    @Override
    public final void keyTyped(TextField textField, char c) {
        if (c == '\r' || c == '\n') {
            this.chat.hide();
            if (textField.getText().length() > 0) {
                this.chat.fire(new MessageListener.MessageEvent(textField.getText()));
                textField.setText("");
            }
        }
    }
}
