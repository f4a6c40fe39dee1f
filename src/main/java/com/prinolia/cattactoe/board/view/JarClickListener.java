/*
 * Handles clicks on the jar. A logged-in user whose countdown has reached zero gets the cooldown
 * reset and a coin sound; while the timer still runs the click does nothing. Without a login it
 * shows the login dialog instead.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.ui.core.OkDialog;
import com.prinolia.cattactoe.ui.core.OkDialog.DialogKind;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.GameData.GameMode;
import com.prinolia.cattactoe.state.MusicPlayer;

final class JarClickListener extends ClickListener {
	
	private CatJarWidget widget;
	
	JarClickListener(CatJarWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (GameData.getInstance().getState() == GameMode.LOGGED_IN) {
			// Exact zero, the same condition JarTimerListener uses to show the glow, so the jar
			// can only be used while it glows.
			if (widget.timer.getRemainingMillis() == 0) {
				CatJarWidget.resetCooldown();
				
				MusicPlayer.getInstance().playSound(
					Shortcuts.asset("sound/coin.ogg", Sound.class));
			}
		} else {
			OkDialog.showDialog(DialogKind.LOGIN);
		}
	}
}
