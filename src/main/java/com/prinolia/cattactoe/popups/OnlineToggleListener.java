/*
 * Handles the online toggle. Players who are not logged in get the login dialog and the toggle is
 * forced back to unchecked. Logged-in players hear the pop and see the two online options in place
 * of the local toggle, or the reverse when unchecking.
 */
package com.prinolia.cattactoe.popups;

import com.prinolia.cattactoe.Shortcuts;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.ui.core.OkDialog;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.MusicPlayer;

final class OnlineToggleListener extends ClickListener {
    private MainMenu menu;

    OnlineToggleListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (GameData.getInstance().getState() != GameData.GameMode.LOGGED_IN) {
            OkDialog.showDialog(OkDialog.DialogKind.LOGIN);
            // Forcing the toggle back to unchecked keeps the online options hidden, so a
            // logged-out click cannot leave the toggle checked with nothing shown.
            if (menu.onlineToggle.isChecked()) {
                menu.onlineToggle.setChecked(false);
            }
        } else {
            MusicPlayer.getInstance().playSound(Shortcuts.asset("sound/pop2.ogg", Sound.class));
            // Checked shows both online options and hides the local toggle; unchecked brings the
            // local toggle back and hides both options.
            if (menu.onlineToggle.isChecked()) {
                menu.localToggle.setVisible(false);
                menu.onlineOptionA.setVisible(true);
                menu.onlineOptionB.setVisible(true);
            } else {
                menu.localToggle.setVisible(true);
                menu.onlineOptionA.setVisible(false);
                menu.onlineOptionB.setVisible(false);
            }
        }
    }
}
