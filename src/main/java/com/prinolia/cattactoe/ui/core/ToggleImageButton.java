/*
 * An ImageButton that keeps its own checked flag, which a click toggles through
 * ToggleClickListener. While checked it shows its pressed image, and when unchecked it shows the
 * original up image again.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class ToggleImageButton extends ImageButton {
    boolean checked;
    private Drawable uncheckedDrawable;

    public ToggleImageButton(Drawable imageUp, Drawable imageDown) {
        super(imageUp, imageDown);
        // Kept so the original up image can be restored after setChecked(true) has replaced it.
        uncheckedDrawable = imageUp;
        addListener(new ToggleClickListener(this));
    }

    @Override
    public final boolean isChecked(){
        return checked;
    }

    @Override
    public final void setChecked(boolean isChecked) {
        checked = isChecked;
        // A checked button keeps showing its pressed image
        if (!isChecked){
            getStyle().imageUp = uncheckedDrawable;
        } else {
            getStyle().imageUp = getStyle().imageDown;
        }
    }
}
