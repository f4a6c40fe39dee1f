package com.prinolia.cattactoe.ui.stage;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.popups.CatCoinShopPopup;

final class PopupOpenListener extends ClickListener {
    private GameStage stage;

    PopupOpenListener(GameStage stage) {
        this.stage = stage;
    }

    /**
     * Each click opens a new coin shop that covers the content. It plays the same sound as
     * showPopup, then lifts the counter above the shop. coinCounter exists whenever this listener
     * was attached by showCoinCounter.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
        CatCoinShopPopup shop = new CatCoinShopPopup();
        stage.content.addActor(shop);
        shop.setBounds(0, 0, stage.content.getWidth(), stage.content.getHeight());
        stage.coinCounter.toFront();
    }

}
