/*
 * Passes each wallet change to its coin counter, keeping the event's animated flag so the counter
 * chooses between the delta animation and an instant update.
 */
package com.prinolia.cattactoe.board.view;

import com.prinolia.cattactoe.state.Wallet;

final class CoinBalanceListener extends Wallet.CoinsListener {
    
    private CoinCounter counter;

    CoinBalanceListener(CoinCounter ownerCounter) {
        counter = ownerCounter;
    }

    @Override
    public final void onCoinsChanged(Wallet.CoinsListener.CoinsEvent coinsChangedEvent) {
        counter.updateBalance(coinsChangedEvent.isAnimated());
    }

}
