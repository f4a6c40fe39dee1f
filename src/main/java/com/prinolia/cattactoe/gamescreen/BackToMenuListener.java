/*
 * On a click, plays the pop sound, stops all playback through the shared MusicPlayer, then hands
 * ScreenManager a newly built MainMenuScreen, so every click creates a fresh menu screen.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.MusicPlayer;

final class BackToMenuListener extends ClickListener {

    BackToMenuListener(LocalGameScreen screen) {
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        	
        MusicPlayer.getInstance().stopAll();
        // The screen switch comes last, after the sound and music calls have been made.
        ScreenManager.getInstance().setScreen(new MainMenuScreen());
    }
}
