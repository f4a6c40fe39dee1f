/*
 * Unit checks of board rules on BoardView objects built straight from atlas regions, outside any
 * screen: win and draw detection on preset 3x3 boards, growth of the expanding board, and the
 * computer's move choice at each difficulty. GameHarness.start runs first because the boards need
 * CatGame's regions, which exist only once the game is created.
 */
package com.prinolia.cattactoe.board.view;

import static org.junit.jupiter.api.Assertions.*;

import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.GameHarness;
import com.prinolia.cattactoe.gameplay.ai.MoveChooser;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BoardRulesTest {
    @BeforeAll
    static void game() {
        GameHarness.start();
    }

    private static BoardView board(int winLength, int maxSize) {
        BoardView board = new BoardView(CatGame.getInstance().getRegion("gamescreen", "square"),
                CatGame.getInstance().getCatpackRegion("1"), CatGame.getInstance().getCatpackRegion("2"),
                3, 3, BoardView.Side.FIRST, winLength, maxSize, false);
        board.setBounds(0, 0, 300, 300);
        return board;
    }

    /** Marks the squares without turns; 'G' first side, 'R' second, anything else empty. */
    private static BoardView marked(String... rows) {
        // winLength 3 and maxSize 3, so these boards stay 3x3 and any line of three decides the
        // game.
        BoardView board = board(3, 3);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                char mark = rows[r].charAt(c);
                if (mark == 'G' || mark == 'R') {
                    board.squares.get(r).get(c).setState(mark == 'G' ? GameSquare.State.GREEN : GameSquare.State.RED, false);
                }
            }
        }
        return board;
    }

    @Test
    void threeInARowWinsInRowsColumnsAndBothDiagonals() {
        // Cases in order: middle row, middle column, main diagonal, anti-diagonal, a board with
        // empty squares and no line, and a full board with no line.
        assertEquals(BoardView.Outcome.FIRST_WINS, marked("...", "GGG", "R.R").checkWinner());
        assertEquals(BoardView.Outcome.SECOND_WINS, marked("GR.", "GR.", ".R.").checkWinner());
        assertEquals(BoardView.Outcome.SECOND_WINS, marked("R.G", ".RG", "..R").checkWinner());
        assertEquals(BoardView.Outcome.FIRST_WINS, marked("R.G", ".G.", "GR.").checkWinner());
        assertEquals(BoardView.Outcome.NONE, marked("GRG", "...", "RGR").checkWinner());
        assertEquals(BoardView.Outcome.DRAW, marked("GRG", "GRR", "RGG").checkWinner());
    }

    @Test
    void growingBoardAddsRowsAndColumnsAtTheEdgesUpToItsLimit() {
        // winLength 5 is out of reach on a board capped at 4x4, so no claim here can end the game.
        BoardView board = board(5, 4);
        GameSquare corner = board.squares.get(2).get(2);
        // Claiming the bottom-right square adds a row below and a column to the right, which is
        // why the same square object is still at (2, 2).
        board.claimSquare(corner);
        assertEquals(4, board.squares.size());
        assertEquals(4, board.squares.get(0).size());
        assertSame(corner, board.squares.get(2).get(2));
        // Claiming the top-left corner would grow the board at the top and left, but maxSize 4 is
        // already reached, so every row stays 4 long.
        board.claimSquare(board.squares.get(0).get(0));
        assertEquals(4, board.squares.size());
        assertEquals(4, board.squares.get(3).size());
        // Square indexes follow creation order, which the online game sends to the server.
        assertEquals(16, board.squares.stream().mapToInt(r -> r.size()).sum());
        assertEquals(10, board.squares.get(3).get(0).getIndex());
    }

    @Test
    void computerTakesAWinAndOtherwiseBlocksALoss() {
        MoveChooser chooser = new MoveChooser(MoveChooser.Difficulty.EXPERT);
        BoardView win = marked("GG.", "RR.", "G..");
        // R holds (1,0) and (1,1) while G also threatens (0,2), so choosing (1,2) shows that a win
        // comes before a block.
        win.setTurn(BoardView.Side.SECOND);
        assertSame(win.squares.get(1).get(2), chooser.chooseMove(win));
        BoardView block = marked("GG.", "R..", "...");
        block.setTurn(BoardView.Side.SECOND);
        // Only G threatens here, with (0,0) and (0,1), so the expert must take (0,2).
        assertSame(block.squares.get(0).get(2), chooser.chooseMove(block));
    }

    @Test
    void easierComputersMixInRandomMoves() {
        BoardView board = marked("GG.", "R..", "...");
        board.setTurn(BoardView.Side.SECOND);
        // Indexed by the difficulty constants themselves, so those constants must fall between 0
        // and 4.
        int[] misses = new int[5];
        for (int difficulty = MoveChooser.Difficulty.EASY; difficulty <= MoveChooser.Difficulty.EXPERT; difficulty++) {
            MoveChooser chooser = new MoveChooser(difficulty);
            for (int i = 0; i < 400; i++) {
                // A miss is any choice other than the blocking square, counted over 400 picks per
                // level.
                if (chooser.chooseMove(board) != board.squares.get(0).get(2)) {
                    misses[difficulty]++;
                }
            }
        }
        assertTrue(misses[MoveChooser.Difficulty.EASY] > misses[MoveChooser.Difficulty.MEDIUM]);
        assertTrue(misses[MoveChooser.Difficulty.MEDIUM] > misses[MoveChooser.Difficulty.HARD]);
        assertEquals(0, misses[MoveChooser.Difficulty.EXPERT]);
    }
}
