/*
 * Singleton actor that plays one background track at a time plus one-shot sounds, gated by the
 * Settings sound mode: music needs MUSIC_ON, while sounds play in any mode except MUSIC_OFF. The
 * constructor registers a MusicListener on Settings, which reads the package-visible music and
 * musicEnabled fields to resume or pause the track when the mode changes.
 */
package com.prinolia.cattactoe.state;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class MusicPlayer extends Actor {
    public static final int MUSIC_ON = 51;
    public static final int MUSIC_SFX_ONLY = 52;
    public static final int MUSIC_OFF = 53;

    private static MusicPlayer instance;

    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }

        return instance;
    }

    Music music;
    boolean musicEnabled;
    private float volume = 0.7f;

    public MusicPlayer() {
        Settings.getInstance().addListener(new MusicListener(this));
    }

    /**
     * Loops the track at volume × 0.6, which is 0.42 with the default 0.7.
     */
    public final void play(Music track, boolean playImmediately) {
        playWithVolume(track, true, volume * 0.6f);
    }

    /**
     * Under any mode other than MUSIC_ON the new track is marked enabled but stays silent until
     * MusicListener resumes it.
     */
    public final void playWithVolume(Music track, boolean looping, float volume) {
        if (music != null && music.isPlaying()) {
            music.stop();
        }

        music = track;
        music.setLooping(looping);
        music.setVolume(volume);
        musicEnabled = true;

        if (Settings.getInstance().getSound() == MusicPlayer.MUSIC_ON) {
            music.play();
        }
    }

    public final void playSound(Sound sound) {
        if (Settings.getInstance().getSound() != MusicPlayer.MUSIC_OFF) {
            sound.play(volume);
        }
    }

    public final void stopAll() {
        musicEnabled = false;
        if (music != null) {
            music.stop();
        }
    }

    public final void pause() {
        if (music != null) {
            music.pause();
        }
    }
}
