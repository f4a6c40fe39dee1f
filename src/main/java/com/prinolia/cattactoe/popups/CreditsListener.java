/*
 * Replaces the settings panel with a CreditsDialog: the pop sound plays, the panel is removed, and
 * the dialog is shown as a popup and then sized against its new parent.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.MusicPlayer;

final class CreditsListener
extends ClickListener {
    private SettingsPanel panel;

    CreditsListener(SettingsPanel settingsPanel) {
        this.panel = settingsPanel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        this.panel.remove();
        CreditsDialog creditsDialog = new CreditsDialog();
        ScreenManager.getInstance().getScreen().showPopup(creditsDialog);
        // Must follow showPopup, because the dialog needs a parent here; it spans 98.3% of the
        // parent width, placed 1% in from the left and 11% up.
        creditsDialog.setBounds(creditsDialog.getParent().getWidth() * 0.01f, creditsDialog.getParent().getHeight() * 0.11f, creditsDialog.getParent().getWidth() * 0.983f, 0.0f);
    }
}
