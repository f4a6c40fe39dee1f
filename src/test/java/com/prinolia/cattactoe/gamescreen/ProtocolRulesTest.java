/*
 * Checks how GameView reads server lines by feeding them straight into handleMessage, with a
 * mocked ServerConnection catching what the game sends back. onlineGame builds a match the way the
 * server would: a match request, then "^y" for the own profile, "^i" for the opponent's with
 * myInGameId, and "^fPLAYING". The tests check the profile, count and pack-unlock messages, and
 * how seat number, clocks and results are read for each side.
 */
package com.prinolia.cattactoe.gamescreen;

import static com.prinolia.cattactoe.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.prinolia.cattactoe.board.view.BoardView;
import com.prinolia.cattactoe.board.view.GameSquare;
import com.prinolia.cattactoe.gameplay.ai.Level;
import com.prinolia.cattactoe.integration.ServerConnection;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.state.Wallet;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProtocolRulesTest {
    /**
     * Records outgoing lines such as the "^i" reply, so no socket or server is needed.
     */
    private final ServerConnection connection = mock(ServerConnection.class);

    @BeforeEach
    void game() {
        start();
        GameView.getInstance().setConnection(connection);
    }

    @AfterEach
    void signOut() {
        // Signs out and drops the mock so the singletons do not carry it into other test classes.
        GameData.getInstance().setLoggedIn(false, null);
        GameView.getInstance().setConnection(null);
    }

    /**
     * myInGameId 0 makes the local player move first and 1 makes it move second; "^y" and "^i"
     * must come before PLAYING.
     */
    private static GameScreen onlineGame(int myInGameId) {
        GameView.sendMatchRequest(Level.EASY);
        GameScreen game = (GameScreen) screen();
        GameView.getInstance().handleMessage("^y{gameTypeId:1,name:Me,selected:3,packspercentage:50}");
        GameView.getInstance().handleMessage("^i{gameTypeId:1,name:You,selected:9,packspercentage:50,myInGameId:" + myInGameId + "}");
        GameView.getInstance().handleMessage("^fPLAYING");
        return game;
    }

    @Test
    void profileFlagsAreReversedAndTheNameIsOptional() {
        // The packs string is reversed and each '1' becomes 'u' and each '0' 'l': "100110"
        // reversed is "011001", which gives "luullu".
        GameView.getInstance().handleMessage("@{coins:7,packs:\"100110\",selected:13,name:Zed,jarLastUsed:0}");
        assertEquals(GameData.GameMode.LOGGED_IN, GameData.getInstance().getState());
        assertEquals(7, Wallet.getInstance().getCoins());
        assertEquals("luullu", Settings.getInstance().padPacks());
        assertEquals("13", Settings.getInstance().getCat());
        assertEquals("Zed", Settings.getInstance().getPlayerName());
        // Without a name field the stored name is kept; "1" becomes "u", padded with 'l' to six
        // packs.
        GameView.getInstance().handleMessage("@{coins:9,packs:\"1\",selected:5,jarLastUsed:0}");
        assertEquals("Zed", Settings.getInstance().getPlayerName());
        assertEquals("ulllll", Settings.getInstance().padPacks());
    }

    @Test
    void countsAndPackUnlocksAreReadFromTheirPrefix() {
        List<int[]> counts = new ArrayList<>();
        GameData.BoardListener listener = new GameData.BoardListener() {
            @Override
            public void onBoardEvent(BoardEvent event) {
                counts.add(new int[] {event.getPlayersCount(), event.getGamesCount()});
            }
        };
        GameData.getInstance().addListener(listener);
        // Only "*" lines with both counts raise a board event, so "*3" adds nothing and one entry
        // holding 3 and 5 is left.
        GameView.getInstance().handleMessage("*3,5");
        GameView.getInstance().handleMessage("*3");
        GameData.getInstance().removeListener(listener);
        assertEquals(1, counts.size());
        assertArrayEquals(new int[] {3, 5}, counts.get(0));

        Settings.getInstance().setPacks("ulllll");
        // "#8" turns the flag at index 3 to 'u'; "#64" leaves the six flags unchanged.
        GameView.getInstance().handleMessage("#8");
        assertEquals("ullull", Settings.getInstance().padPacks());
        GameView.getInstance().handleMessage("#64");
        assertEquals("ullull", Settings.getInstance().padPacks());
    }

    @Test
    void secondPlayerSeesItselfLeftMovesSecondAndReadsClocksSwapped() {
        GameScreen game = onlineGame(1);
        // Receiving the opponent's "^i" makes the game answer with its own "^i".
        verify(connection).send("^i");
        assertEquals("Me", game.playerInfo.getLeftText());
        assertEquals("You", game.playerInfo.getRightText());
        assertEquals(BoardView.Side.SECOND, game.gameBoard.getTurn());
        assertEquals(GameScreen.GameState.playing, game.gameState);

        // The opponent's move at index 5 lands on get(1).get(1); the first clock value goes to the
        // right marker and the second to the left, swapped for the second seat.
        GameView.getInstance().handleMessage("^s5,1000,2000");
        assertEquals(GameSquare.State.RED, game.gameBoard.getSquares().get(1).get(1).getState());
        assertEquals(1000, game.rightTurnMarker.getRemainingMillis());
        assertEquals(2000, game.leftTurnMarker.getRemainingMillis());

        // A second "^y" with another gameTypeId does not replace the profile shown on the left.
        GameView.getInstance().handleMessage("^y{gameTypeId:2,name:Other}");
        assertEquals("Me", game.playerInfo.getLeftText());
        // As the second seat, PLAYER2WIN is the local player's own win, so winner becomes 1.
        GameView.getInstance().handleMessage("^fPLAYER2WIN");
        assertEquals(GameScreen.GameState.player2Win, game.gameState);
        assertEquals(1, game.winner);
    }

    @Test
    void drawAndTheOpponentLeavingEndTheGameForTheFirstPlayer() {
        GameScreen game = onlineGame(0);
        assertEquals(BoardView.Side.FIRST, game.gameBoard.getTurn());
        // A draw sets winner to 3 and the score to 0.5 - 0.5.
        GameView.getInstance().handleMessage("^fDRAW");
        assertEquals(3, game.winner);
        assertTrue(all(Label.class).stream().anyMatch(l -> l.getText().toString().equals("0.5 - 0.5")));

        game = onlineGame(0);
        // PLAYER2LEAVE seen by the first seat counts as the local player's win, shown with the
        // left-game text.
        GameView.getInstance().handleMessage("^fPLAYER2LEAVE");
        assertEquals(GameScreen.GameState.player2Leave, game.gameState);
        assertEquals(1, game.winner);
        assertTrue(all(Label.class).stream().anyMatch(l -> l.getText().toString().equals("I have left the game.")));
        // Leaves the game screen so it does not stay current for later tests.
        ScreenManager.getInstance().setScreen(new MainMenuScreen());
    }
}
