/*
 * Message dialog with a single OK button and a drop shadow. Its OkClickListener is added first and
 * always dismisses, so listeners added later run after the dismissal has started. create builds a
 * dialog from text, and showDialog builds one from a DialogKind code and hands it to the current
 * screen's showPanel.
 */
package com.prinolia.cattactoe.ui.core;

import com.prinolia.cattactoe.Shortcuts;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.ScreenManager;

public final class OkDialog extends MessageDialog {
    public static final class DialogKind {
        public static final int UPDATING = 1;
        public static final int LOGIN = 2;
        private static final int[] ALL = { UPDATING, LOGIN };

        public static int[] values() {
            // Returns a copy so callers cannot alter the shared array.
            return ALL.clone();
        }

        protected DialogKind() { }
    }

    private ImageButton okButton;
    private Image shadow;

    public OkDialog() {
        super();

        okButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "ok")),
                new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "ok_tap")));
        addActor(okButton);
        okButton.addListener(new OkClickListener(this));

        shadow = new Image(CatGame.getInstance().getRegion("common", "shadow_1btn"));
        // Index 0 puts the shadow behind every other child, the dimmer included.
        addActorAt(0, shadow);
    }

    private OkDialog addOkListener(ClickListener listener) {
        // A null listener is ignored; returning this allows chaining.
        if (listener != null) {
            okButton.addListener(listener);
        }
        return this;
    }

    public static OkDialog create(String title, String message, ClickListener listener) {
        final OkDialog dialog = new OkDialog();
        dialog.setTitleAndMessage(title, message);
        dialog.addOkListener(listener);

        return dialog;
    }

    public static void showDialog(int dialogType) {
        // Unknown codes show nothing.
        switch (dialogType) {
            case DialogKind.UPDATING:
                final OkDialog updatingDialog = new OkDialog();
                // Here OK also returns to the main menu, unless the menu is already showing.
                updatingDialog.addOkListener(new MenuNavigationListener())
                        .setTitleAndMessage(Shortcuts.text("server_is_updating_title"),
                                Shortcuts.text("server_is_updating_text") + " " + Shortcuts.text("more_info"));
                ScreenManager.getInstance().getScreen().showPanel(updatingDialog, Shortcuts.randomMeow());
                break;

            case DialogKind.LOGIN:
                final OkDialog loginDialog = new OkDialog();
                // The login dialog gets no extra listener, so OK only dismisses it.
                loginDialog.setTitleAndMessage(Shortcuts.text("login_needed_title"), Shortcuts.text("login_needed_message"));
                        ScreenManager.getInstance().getScreen().showPanel(loginDialog, Shortcuts.randomMeow());
                break;
        }
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);

        // Places OK partly below the frame: at width 900 and height 600 it sits at x 524.7, y
        // -106.2, is 259.92 wide, and takes its height from the up image's aspect ratio.
        okButton.setBounds(getWidth() * .583f, getHeight() * -.177f, getWidth() * .2888f, (getWidth() * .2888f) / ((float) ((TextureRegionDrawable) okButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable) okButton.getStyle().imageUp).getRegion().getRegionHeight()));
        // The shadow is as wide as the dialog and is offset right and 28% of the height down; its
        // height comes from its region's aspect ratio.
        shadow.setBounds(getWidth() * .0328f, getHeight() * -.28f, getWidth()    , getWidth() /  ((float)((TextureRegionDrawable)(shadow.getDrawable())).getRegion().getRegionWidth() / ((TextureRegionDrawable)(shadow.getDrawable())).getRegion().getRegionHeight()));
    }
}
