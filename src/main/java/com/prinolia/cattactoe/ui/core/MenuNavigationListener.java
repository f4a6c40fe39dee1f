/*
 * Click listener that sends the game to a fresh MainMenuScreen, skipping the switch when the
 * current screen already is one, so a click from the menu itself does nothing.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.gamescreen.MainMenuScreen;

final class MenuNavigationListener extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!(ScreenManager.getInstance().getScreen() instanceof MainMenuScreen)) {
            ScreenManager.getInstance().setScreen(new MainMenuScreen());
        }
    }
}
