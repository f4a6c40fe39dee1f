/*
 * First swap of the coin animation, run while the label is faded out. It records the shown balance
 * in lastBalance, stores the change to the wallet in difference, and shows that change in green
 * with a plus sign when positive, otherwise in red.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prinolia.cattactoe.state.Wallet;

final class CoinCounterTickAction implements Runnable {

    private CoinCounter counter;
    
    CoinCounterTickAction(CoinCounter coinCounter) {
        counter = coinCounter;
    }

    @Override
    public final void run() {
        // Runs before any change text is shown, so the label still holds the plain number
        // displayed before the change.
        counter.lastBalance = Long.parseLong(counter.balanceLabel.getText().toString());
        counter.difference = Wallet.getInstance().getCoins() - counter.lastBalance;
        
        // A difference of 0 falls into the red branch and shows "0".
        if (counter.difference > 0) {
            counter.balanceLabel.setColor(Color.GREEN);
            counter.balanceLabel.setText("+" + String.valueOf(counter.difference));
        } else {
            counter.balanceLabel.setColor(Color.RED);
            counter.balanceLabel.setText(String.valueOf(counter.difference));
        }
        counter.balanceLabel.addAction(Actions.fadeOut(0F));
    }

    
}
