/*
 * Builds a connecting panel on a FadingPanel: a screen-sized fade image, a looping spinner
 * animation, a centred message and a localized wait text, both labels white in the given font. The
 * constructor creates every child, but none is sized until setBounds runs, which places each one
 * in proportion to the panel's width and height. setMessage and setWaitText only change label
 * text.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.core.AnimatedButton;
import com.prinolia.cattactoe.ui.core.FadingPanel;

/**
 * Overlay showing a connecting animation with a message and a wait text.
 */
public final class ConnectingOverlay extends FadingPanel {
    private Image fadeImage;
    private AnimatedButton spinner;
    private Label messageLabel;
    private Label waitLabel;

    public ConnectingOverlay(BitmapFont font, String message) {
        // Added first so it draws behind the spinner and both labels.
        fadeImage = new Image(CatGame.getInstance().getRegion("common", "fade_out"));
        this.addActor(this.fadeImage);

        spinner = new AnimatedButton(CatGame.getInstance().getAnimationAtlas("connecting"));
        spinner.play(1.0f, true);
        addActor(spinner);

        messageLabel = new Label(message, new Label.LabelStyle(font, Color.WHITE));
        messageLabel.setAlignment(Align.center);
        addActor(messageLabel);

        waitLabel = new Label(CatGame.getInstance().getText("wait"), new Label.LabelStyle(font, Color.WHITE));
        waitLabel.setAlignment(Align.center);
        addActor(waitLabel);
    }

    public final void setMessage(String message) {
        messageLabel.setText(message);
    }

    /**
     * Returns this so the call can be chained straight after construction.
     */
    public final ConnectingOverlay setWaitText(String waitText) {
        waitLabel.setText(waitText);
        return this;
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // The super call comes first so that getWidth, getHeight and the stage transform used
        // below reflect the new bounds.
        super.setBounds(x, y, width, height);

        // The fade image starts at the stage origin (bottom-left) converted into this panel's
        // coordinates, so it covers the screen from that corner wherever the panel sits, at the
        // screen's size.
        Vector2 origin = stageToLocalCoordinates(new Vector2(0.0f, 0.0f));
        fadeImage.setBounds(origin.x, origin.y, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // The spinner is 47.7% of the panel width wide and keeps its up image's aspect ratio; e.g.
        // width 400 with a 100x50 region gives 190.8 by 95.4.
        spinner.setBounds(0.2626f * getWidth(), 0.33f * getHeight(), 0.477f * getWidth(),
                0.477f * getWidth() / (((TextureRegionDrawable) spinner.getStyle().imageUp).getRegion().getRegionWidth() / (float) ((TextureRegionDrawable) spinner.getStyle().imageUp).getRegion().getRegionHeight()));
        // The message sits high in the panel, and the wait text sits near the bottom, below the
        // spinner's lower edge at 33% of the height.
        messageLabel.setBounds(0.19705f * getWidth(), 0.6348f * getHeight(), 0.665f * getWidth(),0.0332f * getHeight());
        waitLabel.setBounds( 0.3828f * getWidth(), 0.2666f * getHeight(), 0.3516f * getWidth(), 0.02588f * getHeight());
    }


}
