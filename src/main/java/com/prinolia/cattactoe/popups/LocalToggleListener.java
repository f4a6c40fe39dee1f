/*
 * Reacts to clicks on the menu's local toggle: after the pop sound it reads the toggle's checked
 * state and shows either the two local game buttons or the online toggle, never both.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;

final class LocalToggleListener extends ClickListener {
    private MainMenu menu;

    LocalToggleListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        // Unchecked restores the online toggle and hides the local buttons again, matching the
        // hidden state they start in.
        if (menu.localToggle.isChecked()) {
            menu.onlineToggle.setVisible(false);
            menu.local3x3Button.setVisible(true);
            menu.localExpButton.setVisible(true);
        } else {
            menu.onlineToggle.setVisible(true);
            menu.local3x3Button.setVisible(false);
            menu.localExpButton.setVisible(false);
        }
    }
}
