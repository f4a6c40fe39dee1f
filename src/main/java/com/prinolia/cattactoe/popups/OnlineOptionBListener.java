/*
 * Handles a click on the menu's second online option, sending a HARD-level match request. It runs
 * the same login and blocked checks as the first option, and each failed check shows an OkDialog
 * while the menu stays open.
 */
package com.prinolia.cattactoe.popups;

import com.prinolia.cattactoe.Shortcuts;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.gameplay.ai.Level;
import com.prinolia.cattactoe.ui.core.OkDialog;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.MusicPlayer;

final class OnlineOptionBListener extends ClickListener {

    private MainMenu menu;

    OnlineOptionBListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Logged-out clicks stop here: only the login dialog appears, with no sound.
        if (GameData.getInstance().getState() != GameData.GameMode.LOGGED_IN) {
            OkDialog.showDialog(OkDialog.DialogKind.LOGIN);
        } else {
            MusicPlayer.getInstance().playSound(Shortcuts.asset("sound/pop2.ogg", Sound.class));
            if (GameView.getInstance().isBlocked()) {
                OkDialog.showDialog(OkDialog.DialogKind.UPDATING);
            } else {
                MusicPlayer.getInstance().stopAll();
                GameView.getInstance().sendMatchRequest(Level.HARD);
                // Detaching this listener first keeps a repeated click on the same button from
                // sending another HARD request.
                menu.onlineOptionB.removeListener(this);
                menu.remove();
            }
        }
    }
}
