/*
 * Keeps exactly one of the three stacked sound buttons visible to match the current sound setting:
 * the music button for MUSIC_ON, sound-on for MUSIC_SFX_ONLY and sound-off for MUSIC_OFF. Any
 * other value leaves visibility as it was. Together with the click listeners this forms the cycle
 * ON, SFX_ONLY, OFF and back to ON.
 */
package com.prinolia.cattactoe.popups;

import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;

final class SoundSelectionListener
extends Settings.SettingsListener {
    private SettingsPanel panel;

    SoundSelectionListener(SettingsPanel settingsPanel) {
        this.panel = settingsPanel;
    }

    @Override
    public final void onSettingsChanged() {
        int sound = Settings.getInstance().getSound();
        if (sound == MusicPlayer.MUSIC_ON) {
            this.panel.musicButton.setVisible(true);
            this.panel.soundOnButton.setVisible(false);
            this.panel.soundOffButton.setVisible(false);
        } else if (sound == MusicPlayer.MUSIC_SFX_ONLY) {
            this.panel.musicButton.setVisible(false);
            this.panel.soundOnButton.setVisible(true);
            this.panel.soundOffButton.setVisible(false);
        } else if (sound == MusicPlayer.MUSIC_OFF) {
            this.panel.musicButton.setVisible(false);
            this.panel.soundOnButton.setVisible(false);
            this.panel.soundOffButton.setVisible(true);
        }
    }
}
