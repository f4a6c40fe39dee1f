/*
 * A speech-bubble image with a centred, wrapping black label on top; it starts hidden, setMessage
 * sets the text, and fadeInAndOut plays a one-shot show-and-remove animation.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.CatGame;

public final class MessageBubble
extends Group {
    private Image bubbleImage;
    private Label messageLabel;

    public MessageBubble() {
        this.bubbleImage = new Image(CatGame.getInstance().getRegion("gamescreen", "text_bubble"));
        this.addActor(this.bubbleImage);
        this.messageLabel = new Label("", new Label.LabelStyle(CatGame.getInstance().getDefaultFont(), Color.BLACK));
        this.addActor(this.messageLabel);
        this.messageLabel.setAlignment(Align.center);
        this.messageLabel.setWrap(true);
        this.setVisible(false);
    }

    public final void fadeInAndOut(float f) {
        // Fades in over 0.4 s, holds for 5 s, fades out over 0.4 s, then hides and detaches
        // itself, about 5.8 s in all; afterwards the bubble has no parent and must be added again
        // to be shown.
        this.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.visible(true), Actions.fadeIn(0.4f, Interpolation.circle), Actions.delay(5.0f), Actions.fadeOut(0.4f, Interpolation.circle), Actions.visible(false), Actions.removeActor()));
    }

    public final void setMessage(String message) {
        this.messageLabel.setText(message);
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // The height argument is replaced by width over the bubble image's aspect ratio; the label
        // then takes 96% by 88% of that size, inset by 2.31% and 6%.
        super.setBounds(x, y, width, width / ((float)((TextureRegionDrawable)this.bubbleImage.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.bubbleImage.getDrawable()).getRegion().getRegionHeight()));
        this.bubbleImage.setBounds(0.0f, 0.0f, this.getWidth(), this.getHeight());
        this.messageLabel.setBounds(this.getWidth() * 0.0231f, this.getHeight() * 0.06f, this.getWidth() * 0.96f, this.getHeight() * 0.88f);
    }
}
