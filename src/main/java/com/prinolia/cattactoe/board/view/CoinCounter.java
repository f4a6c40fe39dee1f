/*
 * Shows the player's coin balance in a framed button that is visible only while logged in. It
 * listens to both the wallet and the game mode. A wallet change either rewrites the number at once
 * or runs an action sequence that fades in the signed change, waits, and then fades in the new
 * total. CoinCounterTickAction and CoinCounterResetAction do the middle steps and share the label,
 * lastBalance and difference fields with this class. remove unregisters both listeners.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.Wallet;

public final class CoinCounter extends ImageButton {
    /**
     * Label displays the current balance.
     */
    Label balanceLabel;
    
    /**
     * Keeps track of the last known balance, used to calculate the change in
     * balance due to the next coin adjustment.
     */
    long lastBalance;
    
    /**
     * The difference between the current balance and the last known balance.
     */
    long difference;
    
    private Wallet.CoinsListener balanceListener;
    private GameData.ModeListener visibilityListener;
    
    public CoinCounter() {
        super(new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "catcoincounter")));
        
        getImageCell().expand().fill();
        
        balanceLabel = new Label("0", new Label.LabelStyle(
                CatGame.getInstance().getDefaultFont(), 
                CatGame.getInstance().getDefaultFont().getColor()
        ));
        addActor(balanceLabel);
        balanceLabel.setAlignment(Align.right);
        
        // The label starts at "0", so this call writes the wallet balance at once, or leaves "0"
        // when the balance is 0.
        updateBalance(false);
        
        if (GameData.getInstance().getState() == GameData.GameMode.LOGGED_IN) {
            setVisible(true);
        } else {
            setVisible(false);
        }
        
        // Both listeners stay registered on the shared Wallet and GameData instances until remove
        // runs.
        balanceListener = new CoinBalanceListener(this);
        Wallet.getInstance().addListener(balanceListener);
        
        visibilityListener = new CoinVisibilityListener(this);
        GameData.getInstance().addListener(visibilityListener);
    }
    
    /**
     * Updates the balance displayed on the {@link CoinCounter}.
     * 
     * @param animated Whether to perform a delta animation, which shows the
     * change in balance before updating it. 
     */
    public final void updateBalance(boolean animated) {
        // While any action runs on the label, it may hold a signed change such as "+25" instead of
        // a total, so the call returns here. The reset step later writes the wallet balance as it
        // is at that moment, so changes made in the meantime still show at the end.
        if (balanceLabel.getActions().size != 0) {
            return;
        }
        
        long newBalance = Wallet.getInstance().getCoins();
        // The old balance is read back from the label text, not from a stored field.
        long oldBalance = Long.parseLong(balanceLabel.getText().toString());
        
        if (newBalance == oldBalance) {
            return;
        }
        
        if (animated) {
            if (balanceLabel.getActions().size == 0) {
                // The sequence takes about 3 s: fade out for 0.5 s, show the change, fade in for
                // 0.5 s, hold for 1 s, fade out for 0.5 s, show the total, fade in for 0.5 s. With
                // 100 shown and a wallet of 125, the label reads "+25" in green, then "125".
                balanceLabel.addAction(Actions.sequence(
                        Actions.fadeOut(0.5F, Interpolation.circle), 
                        Actions.run(new CoinCounterTickAction(this)), 
                        Actions.fadeIn(0.5F, Interpolation.circle),
                        Actions.delay(1F, Actions.fadeOut(0.5F, Interpolation.circle)), 
                        Actions.run(new CoinCounterResetAction(this)), 
                        Actions.fadeIn(0.5F, Interpolation.circle)
                ));
            } else {
                difference = newBalance - lastBalance;
                
                if (difference > 0) {
                    balanceLabel.setColor(Color.GREEN);
                    balanceLabel.setText("+" + String.valueOf(difference));
                } else {
                    balanceLabel.setColor(Color.RED);
                    balanceLabel.setText(String.valueOf(difference));
                }
            }
        } else {
            // Without animation the number is replaced at once, and the colour is left unchanged.
            balanceLabel.setText(String.valueOf(newBalance));
        }
    }
    
    @Override
    public final boolean remove() {
        Wallet.getInstance().removeListener(balanceListener);
        GameData.getInstance().removeListener(visibilityListener);
        return super.remove();
    }
    
    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // The height comes from the width and the frame texture's aspect ratio. The label covers
        // the middle 40% of the width, from 30% to 70%, and is right-aligned.
        super.setBounds(x, y, width, width / 
                ((float) ((TextureRegionDrawable) getStyle().imageUp).getRegion().getRegionWidth() / 
                ((TextureRegionDrawable) getStyle().imageUp).getRegion().getRegionHeight()));
        balanceLabel.setBounds(getWidth() * 0.3F, 0 * getWidth(), getWidth() * 0.4F, getHeight());
    }
}
