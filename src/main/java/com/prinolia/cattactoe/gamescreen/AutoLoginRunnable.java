/*
 * Runs once the loading screen hands off. It switches to the main menu, restores the saved sign-in
 * platform when auto-login is on, then releases the two atlases the loading screen used.
 */
package com.prinolia.cattactoe.gamescreen;

import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.Setting;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.session.auth.AuthSession.AuthType;

final class AutoLoginRunnable implements Runnable{
	AutoLoginRunnable(final LoadingPostRunnable loadingPostRunnable){}
	@Override
	public final void run(){
		ScreenManager.getInstance().setScreen(new MainMenuScreen());
		// The platform is selected only when the auto-login setting is true and an authentication
		// method has been stored.
		if (Shortcuts.getBoolean(Setting.AUTOLOGIN)){
			final String authType = Shortcuts.getString(Setting.AUTHENTICATION_METHOD);
			if (authType != null){
				// The stored text is compared with each enum constant's toString; a value matching
				// neither FACEBOOK nor VK selects no platform.
				if (authType.equals(AuthSession.AuthType.FACEBOOK.toString()))
					GameData.getInstance().selectPlatform(AuthType.FACEBOOK);
				else
					if (authType.equals(AuthSession.AuthType.VK.toString()))
						GameData.getInstance().selectPlatform(AuthType.VK);
			}
		}
		// Unloading comes after the main menu is set, so the loading screen's regions stay
		// available until it is replaced.
		CatGame.getInstance().unloadAtlas("loadingscreen", false);
		CatGame.getInstance().unloadAtlas("text_animation", true);
	}
}
