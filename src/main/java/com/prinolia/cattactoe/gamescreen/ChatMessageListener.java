/*
 * Handles a chat message the player picked. The message is shown on the owning GameScreen and sent
 * through GameView. The chat button is hidden for five seconds as a cooldown.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.prinolia.cattactoe.events.MessageListener;
import com.prinolia.cattactoe.session.game.ui.GameView;

final class ChatMessageListener extends MessageListener {
	private GameScreen owner;
	/**
	 * The button that opens the chat choices; onMessage hides it and shows it again later.
	 */
	private ImageButton messageButton;

	ChatMessageListener(final GameScreen owner, final ImageButton messageButton) {
		this.owner = owner;
		this.messageButton = messageButton;
	}

	/**
	 * The hide and the delayed show are queued as one action sequence on the button, so the button
	 * shows again without any other code acting.
	 */
	@Override
	public final void onMessage(final String message) {
		// Hidden actors take no touches, so the button cannot be pressed again for 5 seconds.
		messageButton.addAction(Actions.sequence(Actions.visible(false), Actions.delay(5,Actions.visible(true))));
		owner.showMessage(1, message);
		// The message is shown locally as speaker 1 and also sent through GameView.
		GameView.getInstance().sendChat(message);
	}
}
