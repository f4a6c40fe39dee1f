/*
 * Content table that brings the coin counter back to the top after each child is added, using the
 * counter field of the stage it was built for.
 */
package com.prinolia.cattactoe.ui.stage;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Кастомный контейнер. При добавлении элемента гарантирует неперекрытость со счётчиком своим.
 *
 */
final class OverlayTable extends Table {

    private GameStage stage;

    OverlayTable(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public final void addActor(Actor actor) {
        super.addActor(actor);
        // The counter is null before showCoinCounter. Its own addition also passes through here.
        if (stage.coinCounter != null) {
            stage.coinCounter.toFront();
        }
    }

}
