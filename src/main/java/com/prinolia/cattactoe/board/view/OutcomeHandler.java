/*
 * Queues a computer move one second after an outcome event when SECOND is to move and the game is
 * still open, as after reset fires its NONE event.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class OutcomeHandler extends BoardView.OutcomeListener {

    final BoardView board;

    OutcomeHandler(BoardView board) {
        this.board = board;
    }

    @Override
    public final void onOutcome(BoardView.OutcomeListener.OutcomeEvent event) {
        if (this.board.turn == BoardView.Side.SECOND && this.board.outcome == BoardView.Outcome.NONE)
            this.board.addAction(Actions.delay(1.0f, Actions.run(new OutcomeTask(this))));
    }
}
