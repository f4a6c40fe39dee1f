/*
 * Logs out from the settings panel: plays the pop sound, turns off the AUTOLOGIN setting,
 * disconnects the game view, then fires a ModeChangedEvent on GameData. The event comes last so
 * that registered mode listeners, such as LoginStateListener, re-read the state after the
 * disconnect.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.Setting;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.MusicPlayer;

final class LogoutListener
extends ClickListener {
    LogoutListener(SettingsPanel settingsPanel) {
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        Shortcuts.put(Setting.AUTOLOGIN, false);
        GameView.getInstance().disconnect();
        GameData.getInstance().fire(new GameData.ModeListener.ModeChangedEvent());
    }
}
