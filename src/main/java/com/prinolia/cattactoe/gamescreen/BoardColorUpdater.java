/*
 * Reacts to each turn change on the owner's game board. It highlights the active player's name
 * slot and tints the board image green for the FIRST side and red for the other. It reads the
 * board and player-info fields of the owning GameScreen directly.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.BoardView.Side;
import com.prinolia.cattactoe.board.view.BoardView.TurnListener;
import com.prinolia.cattactoe.board.view.PlayerNameBar.PlayerSlot;

final class BoardColorUpdater extends TurnListener{
	private GameScreen owner;
	private Image boardImage;

	BoardColorUpdater(final GameScreen owner, final Image boardImage){
		this.owner = owner;
		this.boardImage = boardImage;
	}
	@Override
	public final void onTurnChanged(){
		// Any side other than FIRST takes the red branch.
		if (owner.gameBoard.getTurn() == Side.FIRST){
			owner.playerInfo.setSlot(PlayerSlot.FIRST);
			// The current region is compared first, so the drawable is replaced only when the
			// colour actually changes. The cast throws ClassCastException if the image holds
			// another drawable type.
			if (!((TextureRegionDrawable)boardImage.getDrawable()).getRegion().equals(CatGame.getInstance().getRegion("gamescreen", "board_green")))
				boardImage.setDrawable(new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "board_green")));
		} else{
			owner.playerInfo.setSlot(PlayerSlot.SECOND);
			if (!((TextureRegionDrawable)boardImage.getDrawable()).getRegion().equals(CatGame.getInstance().getRegion("gamescreen", "board_red")))
				boardImage.setDrawable(new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "board_red")));
		}
	}
}
