/*
 * Keeps the profile widget in step with Settings: after every settings change, it copies the
 * current progress, cat avatar and player name from the Settings singleton into the widget.
 */
package com.prinolia.cattactoe.gamescreen;

import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.board.view.ProfileWidget;

/**
 * Листенер настроек, при их изменении меняет прогресс коллекции, аватар и имя
 *
 */
final class PlayerInfoUpdater extends Settings.SettingsListener {
    private ProfileWidget profile;
    
    PlayerInfoUpdater(MainMenuScreen screen, ProfileWidget panel) {
        this.profile = panel;
    }

    @Override
    public final void onSettingsChanged() {
        profile.setCollectionFill(Settings.getInstance().getProgress());
        profile.setAvatar(Settings.getInstance().getCat());
        profile.setNameText(Settings.getInstance().getPlayerName());
    }
}
