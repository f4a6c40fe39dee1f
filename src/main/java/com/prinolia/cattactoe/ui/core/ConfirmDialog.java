/*
 * Builds a yes/no dialog on top of MessageDialog, with a shadow image behind it and ok and no
 * image buttons that hang below its bottom edge. The constructor attaches the dialog's own click
 * listeners first, and setListeners then adds caller handlers after them, so scene2d calls the
 * built-in behaviour before the caller's code on each click. setBounds must run before the dialog
 * is shown, because it places the shadow and both buttons as fractions of the dialog's size.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;

public final class ConfirmDialog extends MessageDialog {
    private ImageButton okButton;
    private ImageButton noButton;
    private Image shadow = new Image(CatGame.getInstance().getRegion("common", "shadow"));

    public ConfirmDialog() {
        // Index 0 puts the shadow first among the children, so it is drawn under everything else
        // in the dialog.
        addActorAt(0, shadow);
        okButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "ok")),
            new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "ok_tap")));
        addActor(okButton);
        // Added before any caller handler, so it always runs first on an ok click.
        okButton.addListener(new ConfirmOkClickListener(this));
        noButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "no")),
            new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "no_tap")));
        addActor(noButton);
        noButton.addListener(new NoClickListener(this));
    }

    /**
     * Has the same effect as create(); both set the text first and then the handlers.
     */
    public ConfirmDialog(String title, String message, ClickListener okHandler, ClickListener noHandler) {
        this();
        setTitleAndMessage(title, message);
        setListeners(okHandler, noHandler);
    }

    public static ConfirmDialog create(String title, String message, ClickListener okHandler, ClickListener noHandler) {
        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitleAndMessage(title, message);
        dialog.setListeners(okHandler, noHandler);
        return dialog;
    }

    /**
     * A null handler leaves that button with only its built-in listener. Each call adds more
     * listeners rather than replacing earlier ones.
     */
    public final ConfirmDialog setListeners(ClickListener okHandler, ClickListener noHandler) {
        if (okHandler != null) {
            okButton.addListener(okHandler);
        }
        if (noHandler != null) {
            noButton.addListener(noHandler);
        }
        return this;
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        // Heights keep each texture's aspect ratio
        shadow.setBounds(0.0328F * getWidth(), -0.2800F * getHeight(),
            getWidth(), getWidth() / ((float) ((TextureRegionDrawable)shadow.getDrawable()).getRegion().getRegionWidth() /
            ((TextureRegionDrawable)shadow.getDrawable()).getRegion().getRegionHeight()));
        // Negative y places the buttons below the dialog. For a 400-wide dialog the button is
        // 115.52 wide, and a 200x100 region gives it a height of 115.52 / 2 = 57.76.
        okButton.setBounds(0.1280F * getWidth(), getHeight() * -0.177F, getWidth() * 0.2888F,
            getWidth() * 0.2888F / ((float) ((TextureRegionDrawable)okButton.getStyle().imageUp).getRegion().getRegionWidth() /
            ((TextureRegionDrawable)okButton.getStyle().imageUp).getRegion().getRegionHeight()));
        noButton.setBounds(0.5830F * getWidth(), getHeight() * -0.177F, getWidth() * 0.2888F,
            getWidth() * 0.2888F / ((float) ((TextureRegionDrawable)noButton.getStyle().imageUp).getRegion().getRegionWidth() /
                ((TextureRegionDrawable)noButton.getStyle().imageUp).getRegion().getRegionHeight()));
    }
}
