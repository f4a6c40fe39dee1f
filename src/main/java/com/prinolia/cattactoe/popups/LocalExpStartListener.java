/*
 * Starts the expanded local game from the main menu, following the same pop sound, stop-all and
 * screen switch sequence as the 3x3 listener.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.gamescreen.LocalGameScreen;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.MusicPlayer;

final class LocalExpStartListener extends ClickListener {

    LocalExpStartListener(MainMenu menu) {}

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        // Runs before setScreen, so the music player is silenced before the new screen takes over.
        MusicPlayer.getInstance().stopAll();
        ScreenManager.getInstance().setScreen(new LocalGameScreen(3, 15, 5));
    }
    
}
