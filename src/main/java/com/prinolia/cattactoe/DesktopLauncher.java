/*
 * Starts the game on the desktop and blocks until its window closes. main first fills the
 * GameView, AuthSession and GameData singletons with a NetworkClient and with handlers built on
 * one DesktopPlatform. It then builds the window configuration and runs CatGame in it. The setup
 * has to come before the Lwjgl3Application is constructed, because that constructor runs the game
 * loop and returns only when the window closes.
 */
package com.prinolia.cattactoe;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.prinolia.cattactoe.android.network.NetworkClient;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.stubs.DesktopPlatform;
import com.prinolia.cattactoe.stubs.FacebookSignIn;
import com.prinolia.cattactoe.stubs.VkSignIn;

/**
 * Desktop start: hands in what the phone's platform hands in, then opens a portrait window. The
 * setting cattactoe.prefs names the preferences folder.
 */
public final class DesktopLauncher {
	public static void main(String[] args) {
		// This one DesktopPlatform object backs both sign-ins and serves as the platform actions,
		// social handler and platform handler.
		DesktopPlatform platform = new DesktopPlatform();
		GameView.getInstance().setConnection(new NetworkClient());
		AuthSession.getInstance().setFacebookAuth(new FacebookSignIn(platform));
		AuthSession.getInstance().setVkAuth(new VkSignIn(platform));
		GameData.getInstance().setPlatformActions(platform);
		GameData.getInstance().setSocialHandler(platform);
		GameData.getInstance().setPlatformHandler(platform);

		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Cat Tac Toe");
		// 540 by 960 is a 9:16 portrait window.
		config.setWindowedMode(540, 960);
		// With FileType.External, libGDX resolves the preferences folder against the user's home
		// directory.
		config.setPreferencesConfig(System.getProperty("cattactoe.prefs", ".prefs/"), Files.FileType.External);
		new Lwjgl3Application(CatGame.getInstance(), config);
		// The connection threads would keep the process alive after the window closes.
		System.exit(0);
	}
}
