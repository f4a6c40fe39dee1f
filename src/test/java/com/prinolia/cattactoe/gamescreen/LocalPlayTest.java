/*
 * End-to-end tests of the local game screen driven through GameHarness. Each test starts from a
 * fresh main menu, opens a game by tapping the menu buttons, and then plays by tapping squares and
 * toolbar buttons while counting frames at 30 per second. They read state through the screen's
 * package-visible board, header, playerInfo, difficultyButton and boardScroll fields.
 */
package com.prinolia.cattactoe.gamescreen;

import static com.prinolia.cattactoe.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.prinolia.cattactoe.board.view.BoardView;
import com.prinolia.cattactoe.board.view.GameSquare;
import com.prinolia.cattactoe.popups.MainMenu;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.ui.core.ConfirmDialog;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LocalPlayTest {
    @BeforeEach
    void mainMenu() {
        start();
        // setScreen disposes whatever screen the previous test left behind.
        ScreenManager.getInstance().setScreen(new MainMenuScreen());
        frames(1);
    }

    /** Main menu, play, local toggle, then the named game button. */
    private LocalGameScreen open(String button) {
        tap(showing("mainmenu", "play_btn"));
        find(MainMenu.class);
        // The game buttons exist but stay hidden until the local toggle is tapped.
        assertFalse(visible(showing("mainmenu", button)));
        tap(showing("mainmenu", "local_game_btn"));
        Actor gameButton = showing("mainmenu", button);
        assertTrue(visible(gameButton));
        tap(gameButton);
        // The cast throws if the tap did not switch ScreenManager to a LocalGameScreen.
        return (LocalGameScreen) screen();
    }

    private static GameSquare square(LocalGameScreen game, int row, int column) {
        return game.board.getSquares().get(row).get(column);
    }

    private static String score(LocalGameScreen game) {
        // The header's second child is the score label, shown as left and right scores joined by "
        // - ", e.g. "1 - 0".
        return ((Label) game.header.getChildren().get(1)).getText().toString();
    }

    private static void chooseOpponent(LocalGameScreen game, String option) {
        // The first tap opens the opponent choices and the second picks the option showing that
        // region.
        tap(game.difficultyButton);
        tap(showing("gamescreen", option));
    }

    @Test
    void computerAnswersATapAfterASecond() {
        LocalGameScreen game = open("local_game_3x3_btn");
        assertEquals(3, game.board.getSquares().size());
        // On a 3x3 board the first tap claims the square at once, unlike the growing board, where
        // it only selects.
        tap(square(game, 1, 1));
        assertEquals(GameSquare.State.GREEN, square(game, 1, 1).getState());
        assertEquals(BoardView.Side.SECOND, game.board.getTurn());
        // Counting the tap's own frame, that is 21 frames (0.7 s) with no computer move; after 15
        // more, 36 frames or 1.2 s, the computer has moved.
        frames(20);
        assertEquals(BoardView.Side.SECOND, game.board.getTurn());
        frames(15);
        assertEquals(BoardView.Side.FIRST, game.board.getTurn());
        long red = game.board.getSquares().stream().flatMap(r -> r.stream())
                .filter(s -> s.getState() == GameSquare.State.RED).count();
        assertEquals(1, red);
    }

    @Test
    void lineOfThreeWinsScoresAndOffersARematch() {
        LocalGameScreen game = open("local_game_3x3_btn");
        // A human second player turns off the computer, so both sides are played by taps.
        chooseOpponent(game, "human_select");
        assertEquals("Player 2", game.playerInfo.getRightText());
        // Taps alternate sides, so G takes the top row (0,0), (0,1), (0,2) while R takes (1,0) and
        // (1,1).
        int[][] moves = {{0, 0}, {1, 0}, {0, 1}, {1, 1}, {0, 2}};
        for (int[] move : moves) {
            tap(square(game, move[0], move[1]));
        }
        frames(70);
        assertEquals("1 - 0", score(game));
        ConfirmDialog dialog = find(ConfirmDialog.class);
        // OK starts a rematch: the board is cleared while the score is kept.
        tap(showing("common", "ok"));
        assertEquals(GameSquare.State.NORMAL, square(game, 0, 0).getState());
        assertEquals("1 - 0", score(game));
        // Removal is not immediate, so framesUntil gives it up to 30 frames (1 s).
        assertTrue(framesUntil(() -> dialog.getParent() == null, 30));
    }

    @Test
    void fullBoardWithoutALineScoresHalfEach() {
        LocalGameScreen game = open("local_game_3x3_btn");
        chooseOpponent(game, "human_select");
        // These moves fill the board as GRG / GRR / RGG, the same no-line board that
        // BoardRulesTest scores as a draw.
        int[][] moves = {{0, 0}, {0, 1}, {0, 2}, {1, 1}, {1, 0}, {1, 2}, {2, 1}, {2, 0}, {2, 2}};
        for (int[] move : moves) {
            tap(square(game, move[0], move[1]));
        }
        frames(2);
        assertEquals("0.5 - 0.5", score(game));
        find(ConfirmDialog.class);
    }

    @Test
    void difficultyMenuPicksTheComputerAndItsName() {
        LocalGameScreen game = open("local_game_3x3_btn");
        // The computer starts at Medium, and each choice renames the right-hand player.
        assertEquals("Medium Cat", game.playerInfo.getRightText());
        chooseOpponent(game, "hard_select");
        assertEquals("Hard Cat", game.playerInfo.getRightText());
        chooseOpponent(game, "easy_select");
        assertEquals("Easy Cat", game.playerInfo.getRightText());
        chooseOpponent(game, "human_select");
        tap(square(game, 0, 0));
        // 40 frames (about 1.3 s) is longer than the computer took in the first test, yet the turn
        // stays with the second side.
        frames(40);
        assertEquals(BoardView.Side.SECOND, game.board.getTurn());
        tap(square(game, 2, 2));
        assertEquals(GameSquare.State.RED, square(game, 2, 2).getState());
    }

    @Test
    void diceClaimsARandomSquareAndResetClearsScoreAndBoard() {
        LocalGameScreen game = open("local_game_3x3_btn");
        chooseOpponent(game, "human_select");
        // The dice claims a square for whichever side is to move and passes the turn.
        tap(showing("gamescreen", "random"));
        assertEquals(BoardView.Side.SECOND, game.board.getTurn());
        tap(showing("gamescreen", "random"));
        long claimed = game.board.getSquares().stream().flatMap(r -> r.stream())
                .filter(s -> s.getState() != GameSquare.State.NORMAL).count();
        assertEquals(2, claimed);
        // The score is made non-zero first, so the reset's return to "0 - 0" can be seen.
        game.header.addScore(2, 1);
        tap(showing("gamescreen", "reset"));
        assertEquals("0 - 0", score(game));
        assertTrue(game.board.getSquares().stream().flatMap(r -> r.stream())
                .allMatch(s -> s.getState() == GameSquare.State.NORMAL));
    }

    @Test
    void growingBoardSelectsThenClaimsGrowsAndZooms() {
        LocalGameScreen game = open("local_game_exp_btn");
        GameSquare corner = square(game, 0, 0);
        // On the growing board the first tap only selects the square; a second tap on the same
        // square claims it.
        tap(corner);
        assertEquals(GameSquare.State.NORMAL, corner.getState());
        assertTrue(corner.isSelected());
        tap(corner);
        assertEquals(GameSquare.State.GREEN, corner.getState());
        assertEquals(4, game.board.getSquares().size());
        assertEquals(4, game.board.getSquares().get(0).size());
        // The claimed corner moves to (1, 1) because a row and a column are added above and to the
        // left.
        assertSame(corner, square(game, 1, 1));

        assertTrue(game.boardScroll.isScrollingDisabledX());
        // Fingers spreading from 100 to 400 pixels apart ask for zoom 4, which stops at 2.
        screen().touchDown(220, 700, 0, 0);
        screen().touchDown(320, 700, 1, 0);
        screen().touchDragged(620, 700, 1);
        screen().touchUp(620, 700, 1, 0);
        screen().touchUp(220, 700, 0, 0);
        frames(1);
        assertEquals(2f, game.board.getZoom());
        assertFalse(game.boardScroll.isScrollingDisabledX());
    }

    @Test
    void backReturnsToTheMainMenu() {
        open("local_game_3x3_btn");
        // The back button ends the game, and ScreenManager is left holding a new MainMenuScreen.
        tap(showing("gamescreen", "backtomenu"));
        assertInstanceOf(MainMenuScreen.class, screen());
    }
}
