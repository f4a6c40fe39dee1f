/*
 * Handles the music button, which SoundSelectionListener shows only in MUSIC_ON: a click moves the
 * setting to MUSIC_SFX_ONLY, the next step in the three-state sound cycle, then plays the pop
 * sound.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;

final class MusicToggleListener
extends ClickListener {
    MusicToggleListener(SettingsPanel settingsPanel) {
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        Settings.getInstance().setSound(MusicPlayer.MUSIC_SFX_ONLY);
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
    }
}
