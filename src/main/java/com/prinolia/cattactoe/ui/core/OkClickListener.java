/*
 * Click handler for the OK button: plays the pop sound through the shared music player, then
 * dismisses the dialog it was built for.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class OkClickListener extends ClickListener {
    private OkDialog dialog;

    OkClickListener(OkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        dialog.dismiss();
    }
}
