/*
 * Last step before the final fade-in of the coin animation. It restores the font colour, hides the
 * label at once, and writes the wallet balance read at this moment, which may differ from the
 * balance the animation started with.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.Wallet;

final class CoinCounterResetAction implements Runnable {

    private CoinCounter counter;
    
    CoinCounterResetAction(CoinCounter coinCounter) {
        counter = coinCounter;
    }

    @Override
    public final void run() {
        counter.balanceLabel.setColor(CatGame.getInstance().getDefaultFont().getColor());
        counter.balanceLabel.addAction(Actions.fadeOut(0F));
        counter.balanceLabel.setText(String.valueOf(Wallet.getInstance().getCoins()));
    }

    
}
