/*
 * Builds the settings popup: a background image, three sound buttons stacked in one spot with only
 * one of them visible, rate, logout and credits buttons, and a close button, each wired to its own
 * listener. It subscribes to GameData mode changes and to Settings changes, which decide what is
 * visible, and remove() unsubscribes both and unloads the settings atlas. setBounds lays out every
 * child as fractions of the panel's width and height.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.CoinCounter;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.ui.core.FadeOutPanel;

public final class SettingsPanel
extends FadeOutPanel {
    private Image popupImage;
    /**
     * These button fields and coinCounter are package-private because LoginStateListener and
     * SoundSelectionListener switch their visibility.
     */
    ImageButton musicButton;
    ImageButton soundOnButton;
    ImageButton soundOffButton;
    private ImageButton rateButton;
    ImageButton logoutButton;
    private ImageButton creditsButton;
    CoinCounter coinCounter;
    private ImageButton closeButton;
    private GameData.ModeListener loginListener;
    private Settings.SettingsListener selectionListener;

    public SettingsPanel() {
        this.popupImage = new Image(CatGame.getInstance().getRegion("common", "popup"));
        this.addActor(this.popupImage);
        this.musicButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "music_on")), new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "music_on_tap")));
        this.addActor(this.musicButton);
        this.musicButton.addListener(new MusicToggleListener(this));
        this.soundOnButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "sound_on")), new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "sound_on_tap")));
        this.addActor(this.soundOnButton);
        this.soundOnButton.addListener(new SoundOnListener(this));
        this.soundOffButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "sound_off")), new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "sound_off_tap")));
        this.addActor(this.soundOffButton);
        this.soundOffButton.addListener(new SoundOffListener(this));
        this.rateButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "rate")), new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "rate_tap")));
        this.addActor(this.rateButton);
        this.rateButton.addListener(new RateListener(this));
        this.logoutButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "logout")), new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "logout_tap")));
        this.addActor(this.logoutButton);
        // Only the logout button's image cell expands and fills, so its image stretches to
        // whatever bounds setBounds gives the button.
        this.logoutButton.getImageCell().expand().fill();
        this.logoutButton.addListener(new LogoutListener(this));
        this.creditsButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "credits")), new TextureRegionDrawable(CatGame.getInstance().getRegion("settings", "credits_tap")));
        this.addActor(this.creditsButton);
        this.creditsButton.addListener(new CreditsListener(this));
        this.coinCounter = new CoinCounter();
        this.closeButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "no")), new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "no_tap")));
        this.addActor(this.closeButton);
        this.closeButton.addListener(new CloseListener(this));
        this.loginListener = new LoginStateListener(this);
        // The listener covers later mode changes; the check below sets the initial state, since no
        // mode event is fired here.
        GameData.getInstance().addListener(this.loginListener);
        if (GameData.getInstance().getState() == GameData.GameMode.LOGGED_IN) {
            this.coinCounter.setVisible(true);
            this.logoutButton.setVisible(true);
        } else {
            this.coinCounter.setVisible(false);
            this.logoutButton.setVisible(false);
        }
        this.selectionListener = new SoundSelectionListener(this);
        Settings.getInstance().addListener(this.selectionListener);
        // Firing a SettingsChangedEvent right away runs every registered settings listener,
        // including the one just added, so the sound buttons start out matching the current
        // setting.
        Settings.getInstance().fire(new Settings.SettingsListener.SettingsChangedEvent());
    }

    @Override
    public final boolean remove() {
        GameData.getInstance().removeListener(this.loginListener);
        Settings.getInstance().removeListener(this.selectionListener);
        CatGame.getInstance().unloadAtlas("settings", false);
        return super.remove();
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // The height argument is ignored and comes from the popup image's aspect ratio: width 600
        // with a 600x800 region gives a height of 800.
        super.setBounds(x, y, width, width / ((float)((TextureRegionDrawable)this.popupImage.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.popupImage.getDrawable()).getRegion().getRegionHeight()));
        this.popupImage.setBounds(0.0f, 0.0f, this.getWidth(), this.getHeight());
        // Each button is placed by fractions of the panel and takes its height from its image's
        // aspect ratio; at width 600 the sound buttons are 116.52 wide at x 135.6, and rate and
        // logout are 328.86 wide at the same x.
        this.musicButton.setBounds(this.getWidth() * 0.226f, 0.713f * this.getHeight(), this.getWidth() * 0.1942f, this.getWidth() * 0.1942f / ((float)((TextureRegionDrawable)this.musicButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.musicButton.getStyle().imageUp).getRegion().getRegionHeight()));
        // All three sound buttons share one rectangle sized from musicButton's image, so only the
        // visible one shows at that spot.
        this.soundOnButton.setBounds(this.getWidth() * 0.226f, 0.713f * this.getHeight(), this.getWidth() * 0.1942f, this.getWidth() * 0.1942f / ((float)((TextureRegionDrawable)this.musicButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.musicButton.getStyle().imageUp).getRegion().getRegionHeight()));
        this.soundOffButton.setBounds(this.getWidth() * 0.226f, 0.713f * this.getHeight(), this.getWidth() * 0.1942f, this.getWidth() * 0.1942f / ((float)((TextureRegionDrawable)this.musicButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.musicButton.getStyle().imageUp).getRegion().getRegionHeight()));
        this.rateButton.setBounds(this.getWidth() * 0.226f, 0.488f * this.getHeight(), this.getWidth() * 0.5481f, this.getWidth() * 0.5481f / ((float)((TextureRegionDrawable)this.rateButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.rateButton.getStyle().imageUp).getRegion().getRegionHeight()));
        this.logoutButton.setBounds(this.getWidth() * 0.226f, 0.27f * this.getHeight(), this.getWidth() * 0.5481f, this.getWidth() * 0.5481f / ((float)((TextureRegionDrawable)this.logoutButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.logoutButton.getStyle().imageUp).getRegion().getRegionHeight()));
        this.creditsButton.setBounds(0.7176f * this.getWidth(), 0.0638f * this.getHeight(), this.getWidth() * 0.1942f, this.getWidth() * 0.1942f / ((float)((TextureRegionDrawable)this.creditsButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.creditsButton.getStyle().imageUp).getRegion().getRegionHeight()));
        // The close button's x of 76.17% plus its 22.6% width puts its right edge at 98.77% of the
        // panel width.
        this.closeButton.setBounds(0.7617f * this.getWidth(), 0.8972f * this.getHeight(), this.getWidth() * 0.226f, this.getWidth() * 0.226f / ((float)((TextureRegionDrawable)this.closeButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.closeButton.getStyle().imageUp).getRegion().getRegionHeight()));
    }
}
