package com.prinolia.cattactoe.state;

final class MusicListener extends Settings.SettingsListener {
    private MusicPlayer musicPlayer;

    MusicListener(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    /**
     * Resumes only a track that is enabled and not playing. Any other mode pauses it, so it
     * resumes where it stopped.
     */
    @Override
    public final void onSettingsChanged() {
        if (Settings.getInstance().getSound() == MusicPlayer.MUSIC_ON) {
            if (musicPlayer.music != null && !musicPlayer.music.isPlaying() && musicPlayer.musicEnabled) {
                musicPlayer.music.play();
            }
        } else {
            musicPlayer.pause();
        }
    }
}
