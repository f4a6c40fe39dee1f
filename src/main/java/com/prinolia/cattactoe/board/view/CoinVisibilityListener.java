/*
 * Shows its coin counter when the game mode becomes logged in and hides it in every other mode,
 * repeating the check CoinCounter makes in its constructor.
 */
package com.prinolia.cattactoe.board.view;

import com.prinolia.cattactoe.state.GameData;

final class CoinVisibilityListener extends GameData.ModeListener {
    
    private CoinCounter counter;

    CoinVisibilityListener(CoinCounter ownerCounter) {
        counter = ownerCounter;
    }

    @Override
    public final void onModeChanged() {
        if (GameData.getInstance().getState() == GameData.GameMode.LOGGED_IN) {
            counter.setVisible(true);
        } else {
            counter.setVisible(false);
        }
    }

}
