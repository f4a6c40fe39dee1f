/*
 * Queues a computer move one second after any turn change that leaves SECOND to move while no
 * outcome is set; setPlayerType attaches it.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class TurnChangeHandler extends BoardView.TurnListener {

    final BoardView board;

    TurnChangeHandler(BoardView board) {
        this.board = board;
    }

    @Override
    public final void onTurnChanged() {
        if (this.board.turn == BoardView.Side.SECOND && this.board.outcome == BoardView.Outcome.NONE)
            this.board.addAction(Actions.delay(1.0f, Actions.run(new AiMoveTask(this))));
    }
}
