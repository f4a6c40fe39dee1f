/*
 * Click handler for the AuthType.VK login button: it plays the pop2 sound and hands that auth type
 * to GameData.selectPlatform.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.session.auth.AuthSession.AuthType;

final class VkLoginListener extends ClickListener {
	
	VkLoginListener(LoginButtonsWidget widget) {}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// AssetManager.get looks the sound up by path and needs it already loaded.
		MusicPlayer.getInstance().playSound(
			CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
		
		// What happens after the platform is chosen is up to GameData; this listener only passes
		// the choice on.
		GameData.getInstance().selectPlatform(AuthType.VK);
	}
}
