/*
 * Builds a screen's root scene: a tiled background sized in whole tiles, and above it one content
 * table lined up with the game's background. Panels, popups, the loading overlay and the coin
 * counter all go into that table. The overlay and the counter are created on first request and
 * then reused, and showPanel keeps only one message panel at a time. Because content is an
 * OverlayTable, every addition brings the counter back to the front.
 */
package com.prinolia.cattactoe.ui.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.ui.core.FadeOutPanel;
import com.prinolia.cattactoe.ui.core.MessageDialog;
import com.prinolia.cattactoe.ui.core.ScrollableLabel;
import com.prinolia.cattactoe.board.view.CoinCounter;
import com.prinolia.cattactoe.board.view.ConnectingOverlay;
import com.prinolia.cattactoe.popups.CatCoinShopPopup;

/**
 * Игровая сцена
 * 
 * Кастомный Stage с масштабированием, фоном из тайлов и контейнером для панелек, попапов и счётчика.
 */
public class GameStage extends Stage {
    private MessageDialog currentPanel;
    public Group content;
    /**
     * Null until the first showLoading call; after that the same overlay is reused.
     */
    private ConnectingOverlay loadingDialog;
    /**
     * Shown and hidden by VisibilityToggleListener, which reads it without a null check.
     */
    public ScrollableLabel infoPanel;
    /**
     * Package-private so that OverlayTable and the click listeners can bring it to the front. It
     * is null until showCoinCounter runs.
     */
    CoinCounter coinCounter;
    private TextButton menuButton;

    /**
     * Создать сцену размером с экран
     * 
     * @param background фоновая картинка. Если она задана, то фоновая картинка будет тайлами заполнять экран.
     * @param landscapeEnabled не используется
     */
    public GameStage(TextureRegion background, boolean landscapeEnabled) {
        // The world is the screen size in pixels at construction, and Scaling.stretch fills the
        // screen with it even when the aspect ratio differs.
        super(new ScalingViewport(Scaling.stretch, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(), new OrthographicCamera()), new LargeSpriteBatch(2500));
        Image bg = new Image();
        if (background != null) {
            bg.setDrawable(new TiledDrawable(background));
            // Rounds the size up to whole tiles so the background covers the screen. For example,
            // a 1080-pixel-wide screen with 256-pixel tiles gives ceil(4.22) = 5 tiles, or 1280
            // pixels.
            bg.setSize(background.getRegionWidth()
                    * MathUtils.ceil((float) Gdx.graphics.getWidth()
                            / background.getRegionWidth()), background
                    .getRegionHeight()
                    * MathUtils.ceil((float) Gdx.graphics.getHeight()
                            / background.getRegionHeight()));
            bg.setPosition(0, 0);
        }
        // Added first so that it is drawn beneath everything else. With no background it is an
        // empty image.
        addActor(bg);

            // CatGame's background must already exist, because its position and size define the
            // content area.
            content = new OverlayTable(this);
            content.setPosition(
                    CatGame.getInstance().background.getX(),
                    CatGame.getInstance().background.getY());
            content.setSize(CatGame.getInstance().background.getWidth(),
                    CatGame.getInstance().background.getHeight());
            addActor(content);
    }
    
    public final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public final void addToContent(Actor actor) {
        content.addActor(actor);
    }

    public final void showPanel(MessageDialog panel, Sound sound) {
        // Alpha is set to 0 first so that the fade below starts from fully transparent.
        panel.setColor(panel.getColor().r, panel.getColor().g,
                panel.getColor().b, 0);
        // Removing the old panel before tracking the new one keeps at most one message panel in
        // content.
        if (currentPanel != null) {
            content.removeActor(currentPanel);
        }
        currentPanel = panel;
        content.addActor(currentPanel);

        currentPanel.addAction(Actions.fadeIn(0.4f, Interpolation.circle));
        // On a 720 by 1280 content area, this puts the panel at x 75.6 and y 413.4, with a width
        // of 568.8.
        currentPanel.setBounds(content.getWidth() * 0.105f,
                content.getHeight() * 0.323f, content.getWidth() * 0.79f, 0);
        if (sound != null) {
            MusicPlayer.getInstance().playSound(sound);
        }
    }
    
    /**
     * Dismisses the panel last shown through showPanel. Does nothing before the first one.
     */
    public final void dismiss() {
        if (currentPanel != null) {
            currentPanel.dismiss();
        }
    }

    public final void showPopup(Actor popup) {
        // Every popup plays the same pop sound and is stretched over the whole content area.
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        content.addActor(popup);
        popup.setBounds(0, 0, content.getWidth(), content.getHeight());
        if (coinCounter != null) {
            coinCounter.toFront();
        }
    }

    public final void showLoading(String message) {
        // The overlay is created only once; later calls replace its message and show it again.
        if (loadingDialog == null) {
            loadingDialog = new ConnectingOverlay(
                    CatGame.getInstance().getDefaultFont(), message);
            content.addActor(loadingDialog);
            loadingDialog.setBounds(0, 0, content.getWidth(),
                    content.getHeight());
            loadingDialog.show();
        } else {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
        if (coinCounter != null) {
            coinCounter.toFront();
        }
    }
    
    public final void showCoinCounter(boolean showShop) {
        if (coinCounter == null) {
            coinCounter = new CoinCounter();
            content.addActor(coinCounter);
            // Places the counter near the top edge, at 0.1% of the width and 89.3% of the height,
            // and makes it 65.5% of the width wide.
            coinCounter.setBounds(content.getWidth() * 0.001f, content.getHeight()
                    * 0.893f, content.getWidth() * 0.655f, 0);
            // The listener is attached only when the counter is created, so it is never added
            // twice.
            coinCounter.addListener(new PopupOpenListener(this));
        }
        
        // Runs on every call so that an existing counter is lifted above anything added since.
        coinCounter.toFront();
    }

    /**
     * Returns null until showLoading has run.
     */
    public final ConnectingOverlay getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Does nothing before showCoinCounter has created the counter.
     */
    public final void setCoinCounterEnabled(boolean enabled) {
        if (coinCounter != null) {
            if (enabled) {
                coinCounter.setTouchable(Touchable.enabled);
            } else {
                // A disabled counter receives no touch events, so its shop listener does not fire.
                coinCounter.setTouchable(Touchable.disabled);
            }
        }
    }

    /**
     * showCoinCounter must have run first, because coinCounter is used here without a null check.
     */
    public final void showCoinShop() {
        CatCoinShopPopup shop = new CatCoinShopPopup();
        content.addActor(shop);
        shop.setBounds(0, 0, content.getWidth(), content.getHeight());
        coinCounter.toFront();
    }
    
}
