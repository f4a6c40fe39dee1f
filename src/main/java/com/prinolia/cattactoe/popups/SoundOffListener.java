/*
 * Handles the sound-off button, shown only in MUSIC_OFF: a click sets MUSIC_ON, closing the cycle
 * back to the music button, then plays the pop sound.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;

final class SoundOffListener
extends ClickListener {
    SoundOffListener(SettingsPanel settingsPanel) {
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        Settings.getInstance().setSound(MusicPlayer.MUSIC_ON);
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
    }
}
