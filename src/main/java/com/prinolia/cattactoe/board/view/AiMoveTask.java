/*
 * Runs a delayed computer move for the second side, checking the turn and outcome again before
 * claiming the square the move chooser picks.
 */
package com.prinolia.cattactoe.board.view;

final class AiMoveTask implements Runnable {

    private TurnChangeHandler handler;

    AiMoveTask(final TurnChangeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (this.handler.board.turn == BoardView.Side.SECOND && this.handler.board.outcome == BoardView.Outcome.NONE) {
            this.handler.board.claimSquare(this.handler.board.ai.chooseMove(this.handler.board));
        }
    }
}
