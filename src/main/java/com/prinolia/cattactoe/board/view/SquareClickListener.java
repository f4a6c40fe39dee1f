/*
 * Handles taps on one square. On boards other than the default 3x3, the first tap on an empty
 * square only selects it, with the shared highlight and a pop sound, and a second tap confirms it.
 * A confirmed tap claims the square locally, or when online sends the square's index as a command
 * instead.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.MusicPlayer;

import java.util.ArrayList;

final class SquareClickListener extends ClickListener {

    private BoardView board;
    private GameSquare square;

    SquareClickListener(BoardView board, GameSquare square) {
        this.board = board;
        this.square = square;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        // Clicks are ignored while the side stored in blockedSide is to move.
        if (board.turn == board.blockedSide)
            return;

        if (square.getState() == GameSquare.State.NORMAL && !board.isDefaultLayout()) {
            if (!square.isSelected()) {
                // Clearing every square keeps just one selected; the single shared highlight image
                // moves to the newly selected square.
                for (ArrayList<GameSquare> arrList : board.squares)
                    for (GameSquare sq : arrList){
                        sq.setSelected(false);
                    }
                square.setSelected(true);
                square.addActor(board.highlightImage);
                MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/pop3.ogg", Sound.class));
                return;
            }
            square.setSelected(false);
            square.removeActor(board.highlightImage);
        }

        if (!board.online)
            board.claimSquare((GameSquare)event.getListenerActor());
        else {
            GameView.sendCommand(String.valueOf(square.getIndex()));
        }
    }
}
