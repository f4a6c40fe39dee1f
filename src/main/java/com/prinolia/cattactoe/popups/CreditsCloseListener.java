/*
 * Closes a credits dialog when clicked: plays the shared pop sound from the game's asset manager,
 * then detaches the dialog from its parent with remove.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class CreditsCloseListener extends ClickListener {
    
    /**
     * The dialog given at construction; the listener only ever removes this one.
     */
    private CreditsDialog dialog;

    CreditsCloseListener(CreditsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        dialog.remove();
    }
}
