/*
 * On click, shows the coins-needed dialog when half the rematch cost exceeds the wallet's coins.
 * Otherwise it posts a local chat message and sends a rematch request.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.Wallet;
import com.prinolia.cattactoe.session.game.ui.GameView;

final class RematchClickListener extends ClickListener{
	private GameScreen screen;

	RematchClickListener(final GameScreen screen){
		this.screen = screen;
	}
	@Override public final void clicked(InputEvent event, float x, float y) {
		// Example: a cost of 100 needs 50 coins, so 49 coins open the dialog and 50 go ahead.
		if((GameScreen.getRematchCost(screen)/2) > Wallet.getInstance().getCoins())
			GameScreen.showCoinsNeededDialog(screen);else{
				// The local chat line is shown before the rematch request goes out.
				screen.showMessage(1, CatGame.getInstance().getText("rematch_chat_message"));
				GameView.getInstance().sendRematch();
		}
	}
}
