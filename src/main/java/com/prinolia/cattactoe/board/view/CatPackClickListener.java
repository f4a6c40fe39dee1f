/*
 * Forwards a completed click on a pack's unlock button to that pack's promptUnlock, which decides
 * which dialog to show.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CatPackClickListener extends ClickListener {
    
    private CatPack pack;
    
    CatPackClickListener(CatPack owner) {
        pack = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        pack.promptUnlock();
    }

}
