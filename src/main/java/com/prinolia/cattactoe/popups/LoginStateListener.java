/*
 * On each GameData mode change, shows the panel's coin counter and logout button in LOGGED_IN mode
 * and hides them in every other mode, the same check the panel's constructor makes once.
 */
package com.prinolia.cattactoe.popups;

import com.prinolia.cattactoe.state.GameData;

final class LoginStateListener
extends GameData.ModeListener {
    private SettingsPanel panel;

    LoginStateListener(SettingsPanel settingsPanel) {
        this.panel = settingsPanel;
    }

    @Override
    public final void onModeChanged() {
        if (GameData.getInstance().getState() == GameData.GameMode.LOGGED_IN) {
            this.panel.coinCounter.setVisible(true);
            this.panel.logoutButton.setVisible(true);
        } else {
            this.panel.coinCounter.setVisible(false);
            this.panel.logoutButton.setVisible(false);
        }
    }
}
