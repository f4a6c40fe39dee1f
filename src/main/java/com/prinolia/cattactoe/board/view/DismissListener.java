/*
 * Confirm handler of the coins-needed dialog in CatPack.promptUnlock; a click calls dismiss on the
 * current screen.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.state.ScreenManager;

final class DismissListener extends ClickListener {
    
    DismissListener(CatPack owner) {
        
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        ScreenManager.getInstance().getScreen().dismiss();
    }

}
