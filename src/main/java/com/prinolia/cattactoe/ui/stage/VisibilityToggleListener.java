/*
 * Click handler that switches the stage's info panel between shown and hidden on each click.
 */
package com.prinolia.cattactoe.ui.stage;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class VisibilityToggleListener extends ClickListener {
    private GameStage stage;

    VisibilityToggleListener(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // infoPanel must be set on the stage before the first click.
        if (stage.infoPanel.isVisible()) {
            stage.infoPanel.setVisible(false);
        } else {
            stage.infoPanel.setVisible(true);
        }
    }

}
