/*
 * Closes the settings panel: plays the pop sound, then removes the panel, whose remove override
 * also unsubscribes its listeners and unloads the settings atlas.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class CloseListener
extends ClickListener {
    private SettingsPanel panel;

    CloseListener(SettingsPanel settingsPanel) {
        this.panel = settingsPanel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        this.panel.remove();
    }
}
