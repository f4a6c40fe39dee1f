/*
 * Group forming a modal message box: a full-screen transparent dimmer, a frame image, and centered
 * title and message labels. setBounds keeps the frame's aspect ratio and lays out the labels as
 * fractions of the resulting size. dismiss fades the group out and then removes it from its
 * parent.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.ScreenManager;

public class MessageDialog extends Group {
    private Actor dimmer;
    private Image frame;

    private Label titleLabel;
    private Label messageLabel;

    private InputListener touchBlocker;
    private FocusListener focusBlocker;

    public MessageDialog() {
        // A bare Actor draws nothing, but once sized to the screen and touchable it catches
        // touches aimed at actors behind the dialog.
        dimmer = new Actor();
        addActor(dimmer);

        frame = new Image(CatGame.getInstance().getRegion("common", "dialog"));
        addActor(frame);

        titleLabel = new Label(null, new Label.LabelStyle(CatGame.getInstance().getDefaultFont(), new Color(0.4f, 0.56f, 0.45f, 1.0f)));
        addActor(titleLabel);
        titleLabel.setAlignment(Align.center);

        messageLabel = new Label(null, new Label.LabelStyle(CatGame.getInstance().getDefaultFont(), Color.WHITE));
        addActor(messageLabel);
        messageLabel.setAlignment(Align.center);
        messageLabel.setWrap(true);

        touchBlocker = new TouchBlocker(this);
        focusBlocker = new FocusBlocker(this);
    }

    public MessageDialog setTitleAndMessage(String title, String message) {
        titleLabel.setText(title);
        messageLabel.setText(message);
        return this;
    }

    public void dismiss() {
        // While the 0.4 second fade runs, touches on the dialog are cancelled so its children get
        // no clicks; the blocker is removed just before the group itself.
        addCaptureListener(touchBlocker);
        if (focusBlocker != null) {
            ScreenManager.getInstance().getScreen().removeListener(focusBlocker);
        }
        addAction(Actions.sequence(
                Actions.fadeOut(0.4f, Interpolation.circle),
                Actions.removeListener(touchBlocker, true),
                Actions.removeActor()));
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // Height follows the frame region's width-to-height ratio, whatever height was passed: a
        // 600x400 frame at width 900 gives height 600.
        float ratio = (((TextureRegionDrawable)(frame.getDrawable())).getRegion().getRegionWidth() /
                (float)((TextureRegionDrawable)(frame.getDrawable())).getRegion().getRegionHeight());
        super.setBounds(x, y, width, width / ratio);

        // Stage origin in this group's coordinates, so the dimmer spans the screen from its
        // bottom-left corner wherever the dialog sits.
        final Vector2 origin = stageToLocalCoordinates(new Vector2(0, 0));
        dimmer.setBounds(origin.x, origin.y, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        frame.setBounds(0, 0, getWidth(), getHeight());

        titleLabel.setBounds(getWidth() * .0547f, getHeight() * 0.713f, getWidth() * .887f, getHeight() * .229f);
        messageLabel.setBounds(getWidth() * 0.0678f, getHeight() * 0.225f, getWidth() * 0.860f, getHeight() * 0.455f);
    }
}
