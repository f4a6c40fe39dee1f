/*
 * Covers start-up: the loading screen loads all assets and then opens the main menu. A stored
 * sign-in method with autologin set signs the player in again during start-up. A signed-out main
 * menu shows the login buttons together with the locally stored name and cat, and updates them
 * when Settings change.
 */
package com.prinolia.cattactoe.gamescreen;

import static com.prinolia.cattactoe.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.CatMugView;
import com.prinolia.cattactoe.board.view.LoginButtonsWidget;
import com.prinolia.cattactoe.board.view.ProfileWidget;
import com.prinolia.cattactoe.popups.CatCollectionPopup;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.ui.core.GameStatsPanel;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loadingScreenLoadsEverythingThenHandsOverToTheMainMenu() {
        start();
        CatGame.getInstance().create();
        assertInstanceOf(LoadingScreen.class, screen());
        waitFor(() -> screen() instanceof MainMenuScreen);
        assertTrue(CatGame.getInstance().getAssets().isFinished());
        assertTrue(CatGame.getInstance().getAssets().isLoaded("sound/theme.ogg"));
    }

    @Test
    void savedSignInMethodSignsInAgainAtStart() {
        start();
        // Must be stored before create, because the start-up sequence reads these preferences.
        CatGame.getInstance().getPreferences().putBoolean("autologin", true).putString("loginMethod", "VK").flush();
        CatGame.getInstance().create();
        waitFor(() -> screen() instanceof MainMenuScreen);
        assertEquals(AuthSession.AuthType.VK, AuthSession.getInstance().getAuthType());
        // The sign-in has started, so the state has left LOGGED_OUT even if the login has not
        // finished.
        assertNotEquals(GameData.GameMode.LOGGED_OUT, GameData.getInstance().getState());
        // Clears the stored sign-in so other tests do not sign in by themselves at start.
        CatGame.getInstance().getPreferences().putBoolean("autologin", false).flush();
        GameData.getInstance().setLoggedIn(false, null);
    }

    @Test
    void signedOutMainMenuShowsLoginButtonsAndTheStoredProfile() {
        start();
        GameData.getInstance().setLoggedIn(false, null);
        Settings.getInstance().setPlayerName("Tom");
        Settings.getInstance().setCat("13");
        com.prinolia.cattactoe.state.ScreenManager.getInstance().setScreen(new MainMenuScreen());
        frames(2);
        assertTrue(visible(find(LoginButtonsWidget.class)));
        assertFalse(visible(find(GameStatsPanel.class)));
        ProfileWidget profile = find(ProfileWidget.class);
        assertTrue(all(Label.class).stream().anyMatch(l -> l.getText().toString().equals("Tom")));
        // The cat image for "13" is drawn inside the profile's CatMugView.
        assertSame(find(CatMugView.class), showing(CatGame.getInstance().getCatpackRegion("13")).getParent());

        // The menu already on screen picks up both changes without being rebuilt.
        Settings.getInstance().setPlayerName("Kit");
        Settings.getInstance().setCat("21");
        assertTrue(all(Label.class).stream().anyMatch(l -> l.getText().toString().equals("Kit")));
        assertNotNull(showing(CatGame.getInstance().getCatpackRegion("21")));

        tap(profile);
        assertFalse(all(CatCollectionPopup.class).isEmpty());
    }
}
