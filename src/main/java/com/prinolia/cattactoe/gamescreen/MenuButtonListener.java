/*
 * One click listener class serves the three main-menu buttons; the int code given at construction
 * picks which popup a click creates. A new popup is built on each click and passed to the screen's
 * showPopup.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.popups.CatCollectionPopup;
import com.prinolia.cattactoe.popups.MainMenu;
import com.prinolia.cattactoe.popups.SettingsPanel;

/**
 * Opens one of the main menu's popups over the screen; showPopup plays the pop sound.
 */
final class MenuButtonListener extends ClickListener {
    /**
     * Any code other than COLLECTION or GAME_MENU, SETTINGS included, falls through to the
     * settings panel.
     */
    static final int COLLECTION = 1;
    static final int GAME_MENU = 2;
    static final int SETTINGS = 3;

    private MainMenuScreen screen;
    private int popup;

    MenuButtonListener(MainMenuScreen screen, int popup) {
        this.screen = screen;
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (popup == COLLECTION) {
            screen.showPopup(new CatCollectionPopup());
        } else if (popup == GAME_MENU) {
            screen.showPopup(new MainMenu());
        } else {
            // Only the settings panel gets explicit bounds, set after showPopup adds it. On 540 by
            // 960 content it sits at x 5.4 and y 105.6 with a width of about 530.8.
            SettingsPanel settings = new SettingsPanel();
            screen.showPopup(settings);
            settings.setBounds(screen.content.getWidth() * 0.01f, screen.content.getHeight() * 0.11f, screen.content.getWidth() * 0.983f, 0);
        }
    }
}
