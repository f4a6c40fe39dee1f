/*
 * Reacts to the board's game-over outcome: a win plays a success sound, highlights the matching
 * line and, after a delay, credits the winner; a draw credits both sides at once.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.BoardView;
import com.prinolia.cattactoe.state.MusicPlayer;

final class BoardEventListener extends BoardView.OutcomeListener {

	/**
	 * Read by the win runnables so they can reach the screen's header and dialog.
	 */
	final LocalGameScreen screen;
	
    BoardEventListener(LocalGameScreen screen) {
    	this.screen = screen;
	}
	
	@Override
	public final void onOutcome(OutcomeEvent event) {
		
		if (event.getOutcome() == BoardView.Outcome.FIRST_WINS) {
			MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/success3.ogg", Sound.class));
			screen.board.highlightMatches();

			// The two-second delay runs on the board's actions, so the highlight stays visible
			// before the score changes and the result dialog (code 1 first, 2 second, 3 draw)
			// appears.
			screen.board.addAction(Actions.delay(2f, Actions.run(new Player1WinRunnable(this))));
		}
		else if (event.getOutcome() == BoardView.Outcome.SECOND_WINS) {
			MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/success3.ogg", Sound.class));
			screen.board.highlightMatches();
			screen.board.addAction(Actions.delay(2f, Actions.run(new Player2WinRunnable(this))));
		}
		else if (event.getOutcome() == BoardView.Outcome.DRAW) {
			// A draw adds half a point to each side, e.g. 1–0 becomes 1.5–0.5.
			screen.header.addScore(0.5f, 0.5f);
			screen.showResultDialog(3);
		}
	}
}
