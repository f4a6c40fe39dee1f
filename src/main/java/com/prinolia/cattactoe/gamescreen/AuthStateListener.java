/*
 * Reacts to each login-state change reported by GameData by switching the main menu between a
 * connecting overlay, the logged-in stats panel and the login buttons. It reads the current mode
 * from the GameData singleton, not from the event, and changes only the three widgets given to its
 * constructor. Any mode other than the three handled ones leaves the screen as it is.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.Setting;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.ui.core.GameStatsPanel;
import com.prinolia.cattactoe.board.view.LoginButtonsWidget;

/**
 * Листенер, отслеживающий изменение статуса авторизации
 *
 */
final class AuthStateListener extends GameData.ModeListener {
    private MainMenuScreen view;
    private LoginButtonsWidget indicator;
    private GameStatsPanel panel;
    
    AuthStateListener(MainMenuScreen view, LoginButtonsWidget indicator, GameStatsPanel panel) {
        this.view = view;
        this.indicator = indicator;
        this.panel = panel;
    }

    @Override
    public final void onModeChanged() {
        int currentMode = GameData.getInstance().getState();
        if (currentMode == GameData.GameMode.CONNECTING) {
            final String method = Shortcuts.getString(Setting.AUTHENTICATION_METHOD);
            // The loading text depends on the stored authentication method. When the method is
            // missing, or is neither FACEBOOK nor VK, no overlay is shown, but the buttons and the
            // panel are still hidden.
            if (method != null) {
                if (method.equals(AuthSession.AuthType.FACEBOOK.toString())) {
                    view.showLoading(Shortcuts.text("connecting_fb"));
                } else if (method.equals(AuthSession.AuthType.VK.toString())) {
                    view.showLoading(Shortcuts.text("connecting_vk"));
                }
            }
            indicator.setVisible(false);
            panel.hide();
        } else if (currentMode == GameData.GameMode.LOGGED_IN) {
            view.hideLoading();
            indicator.setVisible(false);
            // The visibility check stops repeated LOGGED_IN notifications from queuing another
            // fade. visible(true) runs first, so the panel is shown while its alpha rises to 1
            // over half a second.
            if (!panel.isVisible()) {
                panel.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.5f, Interpolation.circle)));
            }
        } else if (currentMode == GameData.GameMode.LOGGED_OUT) {
            view.hideLoading();
            indicator.setVisible(true);
            panel.hide();
        }
        
    }

}
