/*
 * Plays a pop sound and opens the chat input when its actor is clicked.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.board.view.ChatInput;

final class ChatInputClickListener extends ClickListener {
	private ChatInput chatInput;

	ChatInputClickListener(GameScreen screen, ChatInput chatInput) {
		this.chatInput = chatInput;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The sound must already be loaded in the asset manager; AssetManager.get throws if it is
		// not.
		MusicPlayer.getInstance().playSound(
				CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
		chatInput.open();
	}
}
