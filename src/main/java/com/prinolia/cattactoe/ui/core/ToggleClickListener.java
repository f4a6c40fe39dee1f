package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Flips a ToggleImageButton's checked state on each click by calling its setChecked, which also
 * swaps the button's image.
 */
final class ToggleClickListener extends ClickListener {
    private ToggleImageButton toggleButton;

    ToggleClickListener(ToggleImageButton toggleImageButton) {
        toggleButton = toggleImageButton;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Reads the package-private field directly instead of calling isChecked().
        if (!toggleButton.checked) {
            toggleButton.setChecked(true);
        } else {
            toggleButton.setChecked(false);
        }
    }
}
