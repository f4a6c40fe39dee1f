/*
 * Singleton actor holding the coin balance. setCoins replaces the balance and fires a CoinsEvent
 * that carries an animation flag, which CoinsListener subclasses receive through onCoinsChanged.
 * GameData sets the balance from server data and animates it only when the player was already
 * logged in.
 */
package com.prinolia.cattactoe.state;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public final class Wallet extends Actor {
    private static Wallet instance;

    public static Wallet getInstance() {
        if (instance == null) {
            instance = new Wallet();
        }

        return instance;
    }

    /**
     * Starts at 0; setCoins stores any value as given, including negatives.
     */
    private int coins;

    /**
     * Always fires a CoinsEvent, even when the value is unchanged. The flag is carried as the
     * event's animated value.
     */
    public final void setCoins(int coins, boolean animated) {
        this.coins = coins;
        fire(new CoinsListener.CoinsEvent(animated));
    }

    public final int getCoins() {
        return coins;
    }

    public static abstract class CoinsListener implements EventListener {
        public abstract void onCoinsChanged(CoinsEvent coinsEvent);

        /**
         * Returns false, so the event is not marked handled.
         */
        @Override
        public boolean handle(Event event) {
            if (event instanceof CoinsEvent) {
                onCoinsChanged((CoinsEvent) event);
            }
            return false;
        }

        public static final class CoinsEvent extends Event {
            private boolean animated;

            public CoinsEvent(boolean animated) {
                this.animated = animated;
            }

            public final boolean isAnimated() {
                return animated;
            }
        }
    }
}
