/*
 * Shows the game and player counts beside their green text labels over a background image. A
 * StatsListener registered with GameData at construction copies the counts from each board event
 * into the two count labels. remove() unregisters that listener again. setBounds derives the
 * panel's height from the background's aspect ratio and places every label as a fraction of the
 * panel's size, so the panel needs bounds before it shows correctly.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.GameData;

public final class GameStatsPanel extends ContainerGroup {
    private Image background;
    private Label gamesLabel;
    private Label playersLabel;
    private Label gamesCount;
    private Label playersCount;
    private GameData.BoardListener statsListener;

    public GameStatsPanel(Image backgroundImage) {
        background = backgroundImage;
        gamesLabel = new Label(Shortcuts.text("games"), new Label.LabelStyle(CatGame.getInstance().getDefaultFont(),new Color(0.3608f, 0.6510f, 0.2902f, 1f)));
        gamesLabel.setAlignment(Align.bottomLeft);
        playersLabel = new Label(Shortcuts.text("players"), new Label.LabelStyle(CatGame.getInstance().getDefaultFont(),new Color(0.3608f, 0.6510f, 0.2902f, 1f)));
        playersLabel.setAlignment(Align.bottomLeft);
        gamesCount = new Label("", new Label.LabelStyle(CatGame.getInstance().getDefaultFont(),new Color(0.2745f, 0.4941f, 0.1765f, 1f)));
        gamesCount.setAlignment(Align.bottomRight);
        playersCount = new Label("", new Label.LabelStyle(CatGame.getInstance().getDefaultFont(),new Color(0.2745f, 0.4941f, 0.1765f, 1f)));
        playersCount.setAlignment(Align.bottomRight);
        // Adding in this order draws the background first, under all the labels.
        for (Actor actor : new Actor[] {background, gamesLabel, playersLabel, gamesCount, playersCount}) {
            addActor(actor);
        }
        statsListener = new StatsListener(this);
        GameData.getInstance().addListener(statsListener);
    }

    public final void hide() {
        if (this.isVisible()) {
            // Hides the panel and drops its alpha to 0 at once. Anything that shows it again must
            // restore the alpha as well as the visibility.
            this.addAction(Actions.sequence(Actions.visible(false), Actions.fadeOut(0f)));
        }
    }

    public final void setPlayersCount(int playersOnline) {
        playersCount.setText(String.valueOf(playersOnline));
    }

    public final void setGamesCount(int gamesData) {
        gamesCount.setText(String.valueOf(gamesData));
    }

    /**
     * Without this, GameData would keep a reference to the panel and keep updating it after it has
     * been removed.
     */
    @Override
    public final boolean remove() {
        GameData.getInstance().removeListener(statsListener);
        return super.remove();
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // Height follows the background's aspect ratio
        super.setBounds(x, y, width, width / ((float) ((TextureRegionDrawable) background.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable) background.getDrawable()).getRegion().getRegionHeight()));
        background.setBounds(0, 0, getWidth(), getHeight());
        // The text labels sit in the right part of the panel, from 40.5% to 96.9% of its width.
        gamesLabel.setBounds(getWidth() * 0.4050f, getHeight() * 0.5480f, getWidth() * 0.5640f, getHeight() * 0.3060f);
        playersLabel.setBounds(getWidth() * 0.4050f, getHeight() * 0.1340f, getWidth() * 0.5640f, getHeight() * 0.3060f);
        // The counts fill the left part, from 1.5% to 38.4%, and are right-aligned so the numbers
        // end next to their labels.
        gamesCount.setBounds(getWidth() * 0.015f, getHeight() * 0.5850f, getWidth() * 0.369f, getHeight() * 0.263f);
        playersCount.setBounds(getWidth() * 0.015f, getHeight() * 0.1772f, getWidth() * 0.369f, getHeight() * 0.263f);
    }
}
