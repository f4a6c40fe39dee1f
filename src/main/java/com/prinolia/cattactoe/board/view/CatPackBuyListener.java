/*
 * A click listener tied to one CatPack: each click sends one pack request through GameView, so two
 * clicks send two requests. The pack id is read when the click happens, not when the listener is
 * built.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.session.game.ui.GameView;

/**
 * Confirm action for a coin purchase: sends the owning pack's id through GameView as a pack
 * request.
 */
final class CatPackBuyListener extends ClickListener {
    
    private CatPack pack;
    
    CatPackBuyListener(CatPack owner) {
        pack = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        GameView.getInstance().sendPackRequest(pack.getPackId());
    }

}
