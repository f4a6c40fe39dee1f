/*
 * Click handler given its ConfirmDialog at construction; each click plays the pop sound through
 * MusicPlayer and then dismisses that dialog.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

/**
 * Handler for the OK button: plays the pop sound, then closes its dialog.
 */
final class ConfirmOkClickListener extends ClickListener {
    private ConfirmDialog dialog;

    ConfirmOkClickListener(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // AssetManager.get throws if the sound has not been loaded.
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        // Runs after the sound call, so an exception from the asset lookup leaves the dialog open.
        dialog.dismiss();
    }
}
