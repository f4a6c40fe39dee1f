/*
 * Exercises the main-menu popups against mocks for the social handler, the platform actions and
 * the server connection, starting each test signed out on a fresh main menu with only the first
 * pack unlocked, cat 4 selected and music on. The tests tap buttons found by atlas and region
 * name, then check the Settings, Wallet or preference values and the calls made to the mocks.
 * signIn fakes a server profile, so tests that need a signed-in player never open a connection.
 */
package com.prinolia.cattactoe.popups;

import static com.prinolia.cattactoe.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.RateUsDialog;
import com.prinolia.cattactoe.board.view.CatCardList;
import com.prinolia.cattactoe.board.view.CoinCounter;
import com.prinolia.cattactoe.gamescreen.MainMenuScreen;
import com.prinolia.cattactoe.integration.ServerConnection;
import com.prinolia.cattactoe.platform.PlatformActions;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.social.Callback;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.state.Wallet;
import com.prinolia.cattactoe.ui.core.ConfirmDialog;
import com.prinolia.cattactoe.ui.core.OkDialog;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenusTest {
    /**
     * Receives the rate call, so no store page opens.
     */
    private final Callback social = mock(Callback.class);
    /**
     * Catches the coin purchase calls the shop forwards to billing.
     */
    private final PlatformActions platform = mock(PlatformActions.class);
    private final ServerConnection connection = mock(ServerConnection.class);

    @BeforeEach
    void mainMenu() {
        start();
        GameData.getInstance().setSocialHandler(social);
        GameData.getInstance().setPlatformActions(platform);
        GameView.getInstance().setConnection(connection);
        Settings.getInstance().setPacks("ulllll");
        Settings.getInstance().setCat("4");
        Settings.getInstance().setSound(MusicPlayer.MUSIC_ON);
        ScreenManager.getInstance().setScreen(new MainMenuScreen());
        frames(1);
    }

    @AfterEach
    void signOut() {
        GameData.getInstance().setLoggedIn(false, null);
        GameView.getInstance().setConnection(null);
    }

    /**
     * Packs "000001" read reversed give "ulllll", the same flags mainMenu sets, with the given
     * coin count.
     */
    private static void signIn(int coins) {
        GameData.getInstance().setLoggedIn(true, "{coins:" + coins + ",packs:\"000001\",selected:4,jarLastUsed:0}");
    }

    @Test
    void soundButtonCyclesMusicEffectsOnlyAndOff() {
        tap(showing("mainmenu", "settings_btn"));
        // One button cycles ON, then effects only, then OFF, and back to ON, changing its image at
        // each step.
        tap(showing("settings", "music_on"));
        assertEquals(MusicPlayer.MUSIC_SFX_ONLY, Settings.getInstance().getSound());
        tap(showing("settings", "sound_on"));
        assertEquals(MusicPlayer.MUSIC_OFF, Settings.getInstance().getSound());
        assertTrue(visible(showing("settings", "sound_off")));
        tap(showing("settings", "sound_off"));
        assertEquals(MusicPlayer.MUSIC_ON, Settings.getInstance().getSound());
        assertTrue(visible(showing("settings", "music_on")));
    }

    @Test
    void musicAndEffectsFollowTheSoundModeWhichIsKept() {
        Music music = mock(Music.class);
        Sound sound = mock(Sound.class);
        MusicPlayer.getInstance().play(music, true);
        verify(music).play();
        Settings.getInstance().setSound(MusicPlayer.MUSIC_SFX_ONLY);
        // Leaving MUSIC_ON pauses the music that is playing.
        verify(music).pause();
        MusicPlayer.getInstance().playSound(sound);
        Settings.getInstance().setSound(MusicPlayer.MUSIC_OFF);
        MusicPlayer.getInstance().playSound(sound);
        // Effects play in SFX_ONLY but not in OFF, so the two playSound calls give one play.
        verify(sound, times(1)).play(anyFloat());
        Settings.getInstance().setSound(MusicPlayer.MUSIC_ON);
        verify(music, times(2)).play();

        // The mode goes through save and load, so the value set between them is overwritten by the
        // saved one.
        Settings.getInstance().setSound(MusicPlayer.MUSIC_OFF);
        Settings.getInstance().save();
        Settings.getInstance().setSound(MusicPlayer.MUSIC_ON);
        Settings.getInstance().load();
        assertEquals(MusicPlayer.MUSIC_OFF, Settings.getInstance().getSound());
    }

    @Test
    void creditsOpenOverTheMenuAndClose() {
        tap(showing("mainmenu", "settings_btn"));
        tap(showing("settings", "credits"));
        // Credits replace the settings panel instead of opening on top of it.
        assertTrue(all(SettingsPanel.class).isEmpty());
        CreditsDialog credits = find(CreditsDialog.class);
        tap(showing("common", "no"));
        assertNull(credits.getParent());
    }

    @Test
    void logoutShowsOnlyWhileSignedIn() {
        tap(showing("mainmenu", "settings_btn"));
        assertFalse(visible(showing("settings", "logout")));
        signIn(10);
        assertTrue(visible(showing("settings", "logout")));
    }

    @Test
    void rateButtonOpensTheRatingPage() {
        tap(showing("mainmenu", "settings_btn"));
        tap(showing("settings", "rate"));
        verify(social).rateApp();
    }

    @Test
    void ratePromptComesAfterAWeekYesRatesAndLaterWaitsAnotherWeek() {
        // Six days since the last prompt is too soon, so no dialog appears.
        CatGame.getInstance().getPreferences().putBoolean("rated", false)
                .putLong("lastRateTime", System.currentTimeMillis() - 6 * 86400000L).flush();
        RateUsDialog.showRatePromptIfDue();
        assertTrue(all(ConfirmDialog.class).isEmpty());

        CatGame.getInstance().getPreferences().putLong("lastRateTime", System.currentTimeMillis() - 8 * 86400000L).flush();
        RateUsDialog.showRatePromptIfDue();
        find(ConfirmDialog.class);
        // Declining stores the current time, so the next prompt waits another week.
        tap(showing("common", "no"));
        assertTrue(System.currentTimeMillis() - CatGame.getInstance().getPreferences().getLong("lastRateTime") < 60000);
        verify(social, never()).rateApp();

        // Zero makes the prompt due again; the frames let the closed dialog finish before the new
        // one opens.
        CatGame.getInstance().getPreferences().putLong("lastRateTime", 0).flush();
        frames(20);
        RateUsDialog.showRatePromptIfDue();
        tap(showing("common", "ok"));
        verify(social).rateApp();
        // Accepting rates the app and stores rated, which is reset afterwards for other tests.
        assertTrue(CatGame.getInstance().getPreferences().getBoolean("rated"));
        CatGame.getInstance().getPreferences().putBoolean("rated", false).flush();
    }

    @Test
    void collectionListsThePacksWithPricesAndLocksAndAsksForSignIn() {
        tap(showing("mainmenu", "profile_bg"));
        CatCollectionPopup popup = find(CatCollectionPopup.class);
        assertEquals(6, popup.packs.size());
        assertEquals("Starter Pack", popup.packs.get(0).getName());
        assertTrue(popup.packs.get(0).isUnlocked());
        assertFalse(popup.packs.get(1).isUnlocked());
        assertTrue(all(Label.class).stream().anyMatch(l -> l.getText().toString().equals("725")));
        assertTrue(all(Label.class).stream().anyMatch(l -> l.getText().toString().equals("1 / 6")));
        // The first pack's preview starts on cat 4 and shows cat 10 after 120 frames.
        assertTrue(previews(popup.packs.get(0), "4"));
        frames(120);
        assertTrue(previews(popup.packs.get(0), "10"));

        // Adding a pack while signed out asks for sign-in in an OkDialog.
        tap(showing("catcollection_popup", "add"));
        find(OkDialog.class);
    }

    private static boolean previews(Group pack, String cat) {
        return all(ImageButton.class).stream().anyMatch(b -> b.isDescendantOf(pack)
                && ((TextureRegionDrawable) b.getStyle().imageUp).getRegion() == CatGame.getInstance().getCatpackRegion(cat));
    }

    @Test
    void selectionShowsUnlockedCatsAndTheChoiceReachesProfileAndServer() {
        tap(showing("mainmenu", "profile_bg"));
        tap(find(CatCollectionPopup.class).profilePanel);
        CatSelectionPopup selection = find(CatSelectionPopup.class);
        // Only one card list shows, as only the first pack is unlocked.
        assertEquals(1, all(CatCardList.class).size());
        tap(showing(CatGame.getInstance().getCatpackRegion("25")).getParent());
        assertEquals("25", Settings.getInstance().getCat());
        tap(showing("catcollection_popup", "back"));
        assertNull(selection.getParent());
        find(CatCollectionPopup.class);
        // The choice is sent to the server as "&" followed by the cat id.
        verify(connection).send("&25");
    }

    @Test
    void coinShopOffersGoToBillingAndChangeNoCoins() {
        signIn(40);
        CoinCounter counter = find(CoinCounter.class);
        assertTrue(visible(counter));
        tap(counter);
        CatCoinShopPopup shop = find(CatCoinShopPopup.class);
        // Both offers are passed to the platform's billing calls, and the coin balance stays at
        // 40.
        tap(showing("buy_catcoins_popup", "buy_cc_one"));
        tap(showing("buy_catcoins_popup", "buy_cc_six"));
        verify(platform).buyCoinsOne();
        verify(platform).buyCoinsSix();
        assertEquals(40, Wallet.getInstance().getCoins());
        tap(showing("common", "no"));
        assertNull(shop.getParent());
    }

    @Test
    void packFlagsArePaddedToEveryPackAndCountTowardsProgress() {
        // Two flags are padded with 'l' to all six packs; two unlocked packs of six give progress
        // 100 / 3, about 33.3.
        Settings.getInstance().setPacks("uu");
        assertEquals("uullll", Settings.getInstance().padPacks());
        assertEquals(100f / 3, Settings.getInstance().getProgress(), 0.01f);
    }
}
