/*
 * Builds the main menu in its constructor and keeps it in step with two singletons. An
 * AuthStateListener on GameData updates the login buttons and the stats panel as the login mode
 * changes, and a PlayerInfoUpdater on Settings updates the profile. A repeating action runs
 * HeartbeatRunnable every five seconds while the screen lives. Buttons open popups through
 * MenuButtonListener with a popup code. dispose detaches both listeners from their singletons, so
 * it must run when the screen is left.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.CatJarWidget;
import com.prinolia.cattactoe.board.view.LoginButtonsWidget;
import com.prinolia.cattactoe.board.view.ProfileWidget;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.ui.core.GameStatsPanel;
import com.prinolia.cattactoe.ui.stage.GameStage;

/**
 * Main menu: the profile, the login buttons or the games and players panel, the cat jar, the coin
 * counter and the buttons into the game menu and the settings. The theme music plays here.
 */
public final class MainMenuScreen extends GameStage {
    private ProfileWidget profile;
    private LoginButtonsWidget loginButtons;
    private GameStatsPanel statsPanel;
    private CatJarWidget jar;
    /**
     * Kept so dispose can remove exactly these listener objects from GameData and Settings.
     */
    private GameData.ModeListener authListener;
    private Settings.SettingsListener profileListener;

    public MainMenuScreen() {
        super(CatGame.getInstance().getRegion("common", "bg_pattern"), true);
        // The second argument makes the theme loop.
        MusicPlayer.getInstance().play(CatGame.getInstance().getAssets().get("sound/theme.ogg", Music.class), true);
        showCoinCounter(true);

        profile = new ProfileWidget();
        content.addActor(profile);
        profile.setBounds(content.getWidth() * 0.03f, content.getHeight() * 0.6f, content.getWidth() * 0.94f, 0);
        // The profile shows the stored progress from the start, and a click on it opens the
        // collection popup.
        profile.setCollectionFill(Settings.getInstance().getProgress());
        profile.addListener(new MenuButtonListener(this, MenuButtonListener.COLLECTION));

        loginButtons = new LoginButtonsWidget();
        content.addActor(loginButtons);
        loginButtons.setBounds(content.getWidth() * 0.06f, content.getHeight() * 0.48f, content.getWidth() * 0.32f, 0);

        statsPanel = new GameStatsPanel(new Image(CatGame.getInstance().getRegion("mainmenu", "stats_bg")));
        content.addActor(statsPanel);
        statsPanel.setBounds(content.getWidth() * 0.1f, content.getHeight() * 0.45f, content.getWidth() * 0.8f, 0);

        ImageButton playButton = new ImageButton(
                new TextureRegionDrawable(CatGame.getInstance().getRegion("mainmenu", "play_btn")),
                new TextureRegionDrawable(CatGame.getInstance().getRegion("mainmenu", "play_btn_tap")));
        content.addActor(playButton);
        // The play button's height is half its width; on 540-wide content it is 270 by 135, while
        // the settings button is square at 108.
        playButton.setBounds(content.getWidth() * 0.25f, content.getHeight() * 0.25f, content.getWidth() * 0.5f, content.getWidth() * 0.25f);
        playButton.addListener(new MenuButtonListener(this, MenuButtonListener.GAME_MENU));

        jar = new CatJarWidget();
        content.addActor(jar);
        jar.setBounds(content.getWidth() * 0.04f, content.getHeight() * 0.02f, content.getWidth() * 0.3f, 0);

        ImageButton settingsButton = new ImageButton(
                new TextureRegionDrawable(CatGame.getInstance().getRegion("mainmenu", "settings_btn")),
                new TextureRegionDrawable(CatGame.getInstance().getRegion("mainmenu", "settings_btn_tap")));
        content.addActor(settingsButton);
        settingsButton.setBounds(content.getWidth() * 0.76f, content.getHeight() * 0.03f, content.getWidth() * 0.2f, content.getWidth() * 0.2f);
        settingsButton.addListener(new MenuButtonListener(this, MenuButtonListener.SETTINGS));

        // Both auth widgets are handed to the listener, which is registered before it is called
        // once by hand.
        authListener = new AuthStateListener(this, loginButtons, statsPanel);
        GameData.getInstance().addListener(authListener);
        // Shows the widgets of the current login state before any mode change arrives.
        authListener.onModeChanged();

        profileListener = new PlayerInfoUpdater(this, profile);
        Settings.getInstance().addListener(profileListener);

        // The heartbeat keeps the games and players counts fresh while signed in.
        addAction(Actions.forever(Actions.sequence(Actions.run(new HeartbeatRunnable(this)), Actions.delay(5f))));
    }

    /**
     * The jar, the stats panel and the two listeners are held by singletons, so they are let go
     * here.
     */
    @Override
    public final void dispose() {
        // The listeners come off before anything is torn down, so the singletons no longer call
        // into this screen.
        GameData.getInstance().removeListener(authListener);
        Settings.getInstance().removeListener(profileListener);
        // The jar and stats panel are detached from content before the stage itself is disposed.
        jar.remove();
        statsPanel.remove();
        super.dispose();
    }
}
