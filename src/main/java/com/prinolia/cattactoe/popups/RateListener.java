/*
 * Plays the pop sound and then asks the social handler held by GameData to rate the app; nothing
 * else in the panel changes on this click.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.MusicPlayer;

final class RateListener
extends ClickListener {
    RateListener(SettingsPanel settingsPanel) {
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        GameData.getInstance().getSocialHandler().rateApp();
    }
}
