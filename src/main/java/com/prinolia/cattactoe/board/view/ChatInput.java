/*
 * A fading chat panel around a text field of at most 20 characters: open() fades it in with
 * keyboard focus and the onscreen keyboard on the field, and hide() fades it out, reached by Enter
 * or by a click on the panel. The focus guard is attached from open until hide, and the touch
 * blocker only during the fade-out.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.ui.core.FadeOutPanel;

public final class ChatInput
extends FadeOutPanel {
    TextField textField;
    private InputListener touchBlocker;
    private FocusListener focusGuard;

    public ChatInput() {
        this.addClickListener(new ChatClearListener(this));
        this.textField = new TextField("", CatGame.getInstance().getSkin());
        this.textField.getStyle().background = new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "text_field"));
        this.addActor(this.textField);
        this.textField.setMaxLength(20);
        this.textField.setAlignment(Align.center);
        this.textField.setTextFieldListener(new ChatSendListener(this));
        this.touchBlocker = new ChatTouchBlocker(this);
        this.focusGuard = new ChatFocusListener(this);
    }

    public final void open() {
        // Only a fully opaque panel restarts from transparent; a panel caught mid-fade keeps its
        // alpha, so the fade-in continues from there.
        if (this.getColor().a == 1.0f) {
            this.getColor().a = 0.0f;
        }
        ScreenManager.getInstance().getScreen().setKeyboardFocus(this.textField);
        ScreenManager.getInstance().getScreen().setScrollFocus(this.textField);
        // The guard cancels focus-loss events, keeping focus on the field until hide removes it.
        ScreenManager.getInstance().getScreen().addListener(this.focusGuard);
        this.addAction(Actions.sequence(Actions.visible(true), Actions.fadeIn(0.4f, Interpolation.circle)));
        this.textField.getOnscreenKeyboard().show(true);
    }

    public final void hide() {
        // As a capture listener it cancels touches on the panel during the fade-out; the last
        // actions in the sequence remove it again.
        this.addCaptureListener(this.touchBlocker);
        // The guard must come off before focus is cleared, or it would cancel that very focus
        // loss.
        ScreenManager.getInstance().getScreen().removeListener(this.focusGuard);
        ScreenManager.getInstance().getScreen().setKeyboardFocus(null);
        this.addAction(Actions.sequence(Actions.fadeOut(0.4f, Interpolation.circle), Actions.removeListener(this.touchBlocker, true), Actions.visible(false)));
        this.textField.getOnscreenKeyboard().show(false);
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        // At a panel width of 500 and a 400x80 background region, the field is 453.5 wide and
        // 453.5 / 5 = 90.7 high.
        this.textField.setBounds(0.0443f * this.getWidth(), 0.53f * this.getHeight(), 0.907f * this.getWidth(), 0.907f * this.getWidth() / ((float)((TextureRegionDrawable)this.textField.getStyle().background).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.textField.getStyle().background).getRegion().getRegionHeight()));
    }
}
