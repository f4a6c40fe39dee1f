/*
 * Runs the computer move queued by the outcome handler, checking turn and outcome again because
 * the board may change during the one-second delay.
 */
package com.prinolia.cattactoe.board.view;

final class OutcomeTask implements Runnable {

    private OutcomeHandler handler;

    OutcomeTask(OutcomeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (this.handler.board.turn == BoardView.Side.SECOND && this.handler.board.outcome == BoardView.Outcome.NONE) {
            this.handler.board.claimSquare(this.handler.board.ai.chooseMove(this.handler.board));
        }
    }
}
