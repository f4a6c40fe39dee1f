/*
 * Drives the running game through its UI against an in-process GameServer on a free port, using
 * the game's NetworkClient for the local player and a raw-socket Opponent for the second one. The
 * one-time setup starts the server and points the client at it through system properties. Each
 * test then starts on a fresh main menu under a new user id, and is signed out again afterwards.
 * Tests run in their Order values because the server is shared. Match tests follow the exchange:
 * both sides send the match request, trade the "^i" lines, then play "^s" moves until a "^f"
 * result, while the game keeps rendering frames.
 */
package com.prinolia.cattactoe.gamescreen;

import static com.prinolia.cattactoe.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.android.network.NetworkClient;
import com.prinolia.cattactoe.board.view.CatPack;
import com.prinolia.cattactoe.board.view.GameSquare;
import com.prinolia.cattactoe.board.view.LoginButtonsWidget;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.state.Wallet;
import com.prinolia.cattactoe.stubs.DesktopPlatform;
import com.prinolia.cattactoe.stubs.FacebookSignIn;
import com.prinolia.cattactoe.stubs.GameServer;
import com.prinolia.cattactoe.stubs.VkSignIn;
import com.prinolia.cattactoe.ui.core.ConfirmDialog;
import com.prinolia.cattactoe.ui.core.CountdownTimer;
import com.prinolia.cattactoe.ui.core.GameStatsPanel;
import com.prinolia.cattactoe.ui.core.OkDialog;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The real NetworkClient against the server stand-in, started here on a free port. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OnlineTest {
    /**
     * Shared by every test and by Opponent, which needs its port; started once in connect and
     * stopped in stop.
     */
    private static GameServer server;
    /**
     * Counter behind the per-test user id, so each test signs in as an account the server has not
     * seen before.
     */
    private static int users;

    /**
     * Port 0 lets the server pick any free port; the client reads host and port from the
     * properties set here, so they must be set before any sign-in.
     */
    @BeforeAll
    static void connect() throws Exception {
        start();
        server = GameServer.start(0);
        System.setProperty("cattactoe.host", "localhost");
        System.setProperty("cattactoe.port", String.valueOf(server.port()));
        DesktopPlatform platform = new DesktopPlatform();
        GameView.getInstance().setConnection(new NetworkClient());
        AuthSession.getInstance().setFacebookAuth(new FacebookSignIn(platform));
        AuthSession.getInstance().setVkAuth(new VkSignIn(platform));
    }

    @AfterAll
    static void stop() {
        server.stop();
        GameView.getInstance().setConnection(null);
    }

    @BeforeEach
    void mainMenu() {
        System.setProperty("cattactoe.userId", "u" + ++users);
        // Resets the local pack flags to only the first pack unlocked, so one test's purchases do
        // not carry into the next.
        Settings.getInstance().setPacks("ulllll");
        ScreenManager.getInstance().setScreen(new MainMenuScreen());
        frames(1);
    }

    @AfterEach
    void signOut() {
        // Waiting for LOGGED_OUT keeps the next test from starting while the old session is still
        // closing.
        GameView.getInstance().disconnect();
        waitFor(() -> GameData.getInstance().getState() == GameData.GameMode.LOGGED_OUT);
        // No automatic sign-in for the tests that follow.
        CatGame.getInstance().getPreferences().putBoolean("autologin", false).flush();
    }

    /**
     * Expects the button tap to switch the state to CONNECTING at once, then blocks until the
     * server's answer signs the player in.
     */
    private static void signIn(String button) {
        tap(showing("mainmenu", button));
        assertEquals(GameData.GameMode.CONNECTING, GameData.getInstance().getState());
        waitFor(() -> GameData.getInstance().getState() == GameData.GameMode.LOGGED_IN);
        // The connecting overlay takes touches until it has faded out.
        frames(15);
    }

    /**
     * Matches visible labels by substring, so a short text such as "1" also matches any longer
     * label that contains it.
     */
    private static boolean shows(String text) {
        return all(Label.class).stream().anyMatch(l -> visible(l) && l.getText().toString().contains(text));
    }

    /** A second player speaking the protocol over a plain socket. */
    static final class Opponent {
        final Socket socket;
        final OutputStream out;
        /**
         * Filled by the reader thread and drained by expect; lines that expect skips over are
         * dropped, not kept.
         */
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

        Opponent(String id) throws Exception {
            socket = new Socket("localhost", server.port());
            out = socket.getOutputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            // Reads on its own thread so the test thread can keep stepping game frames while
            // waiting; the loop ends when the socket closes and readLine returns null or throws.
            Thread reader = new Thread(() -> {
                try {
                    for (String line = in.readLine(); line != null; line = in.readLine()) {
                        lines.add(line);
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            // As a daemon the reader does not keep the JVM alive if a test never closes the
            // socket.
            reader.setDaemon(true);
            reader.start();
            // Signs the opponent in under the given id; the server's line starting with "@"
            // confirms it before the constructor returns.
            send("!2," + id);
            expect("@");
        }

        void send(String line) throws Exception {
            // Each protocol message is one line ended by CRLF, flushed at once so the server sees
            // it without delay.
            out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        /** The next line that starts with the prefix, while the game keeps running frames. */
        String expect(String prefix) throws Exception {
            // Gives up after five seconds; each pass renders one frame and waits at most 5 ms for
            // a line, so the game under test keeps running while the opponent waits.
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                frames(1);
                String line = lines.poll(5, TimeUnit.MILLISECONDS);
                if (line != null && line.startsWith(prefix)) {
                    return line;
                }
            }
            throw new AssertionError("no line starting " + prefix);
        }
    }

    /**
     * Taps through play and online game to the chosen board option; the result is cast because
     * tapping the option replaces the screen with a GameScreen.
     */
    private static GameScreen openOnlineGame(String option) {
        tap(showing("mainmenu", "play_btn"));
        tap(showing("mainmenu", "online_game_btn"));
        Actor button = showing("mainmenu", option);
        assertTrue(visible(button));
        tap(button);
        // The waiting screen's heartbeat answer shows that the server has the match request.
        waitFor(() -> shows("1 players online now"));
        return (GameScreen) screen();
    }

    @Test
    @Order(1)
    void facebookSignInBringsTheProfileAndStatsThenLogoutSignsOut() {
        signIn("fb_login");
        // A new account starts with 500 coins and is named "Player " plus its id, which the next
        // line checks against the id set in mainMenu.
        assertEquals(500, Wallet.getInstance().getCoins());
        assertEquals("Player " + System.getProperty("cattactoe.userId"), Settings.getInstance().getPlayerName());
        assertFalse(visible(find(LoginButtonsWidget.class)));
        // The stats panel only fills in after a later server message, so it is waited for rather
        // than asserted straight away.
        waitFor(() -> visible(find(GameStatsPanel.class)) && shows("1"));
        // A successful sign-in stores autologin; the logout below must clear it again.
        assertTrue(CatGame.getInstance().getPreferences().getBoolean("autologin"));

        tap(showing("mainmenu", "settings_btn"));
        tap(showing("settings", "logout"));
        waitFor(() -> GameData.getInstance().getState() == GameData.GameMode.LOGGED_OUT);
        assertFalse(CatGame.getInstance().getPreferences().getBoolean("autologin"));
        assertTrue(visible(find(LoginButtonsWidget.class)));
    }

    @Test
    @Order(2)
    void signInWithoutAServerReturnsToTheLoginButtons() {
        long threads = connectThreads();
        // Port 1 is meant to refuse the connection, so the sign-in fails and falls back to
        // LOGGED_OUT.
        System.setProperty("cattactoe.port", "1");
        tap(showing("mainmenu", "fb_login"));
        waitFor(() -> GameData.getInstance().getState() == GameData.GameMode.LOGGED_OUT);
        // Restored before anything else so later tests reach the server again.
        System.setProperty("cattactoe.port", String.valueOf(server.port()));
        frames(15);
        assertTrue(visible(find(LoginButtonsWidget.class)));
        // The attempt's thread ends with it.
        waitFor(() -> connectThreads() <= threads);

        // Shown again while it still fades out, the overlay stays.
        screen().showLoading("again");
        // Hiding starts the fade; the second showLoading during that fade must win, so after 15
        // frames the dialog is still visible.
        screen().hideLoading();
        screen().showLoading("again");
        frames(15);
        assertTrue(visible(screen().getLoadingDialog()));
    }

    /**
     * Counts threads whose names start with "pool-", the default naming of java.util.concurrent
     * executors, as a measure of the connect attempts still alive.
     */
    private static long connectThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    @Test
    @Order(2)
    void onlineToggleNeedsSignInAndThenShowsBothOptions() {
        tap(showing("mainmenu", "play_btn"));
        tap(showing("mainmenu", "online_game_btn"));
        // Signed out, the online toggle opens an OkDialog instead of the board options, and the
        // growing-board option stays hidden.
        find(OkDialog.class);
        assertTrue(shows("Sign in needed"));
        assertFalse(visible(showing("mainmenu", "local_game_exp_btn")));
        tap(showing("common", "ok"));

        // A fresh menu clears the dialog and the toggled panel before the VK sign-in.
        ScreenManager.getInstance().setScreen(new MainMenuScreen());
        frames(1);
        signIn("vk_login");
        tap(showing("mainmenu", "play_btn"));
        tap(showing("mainmenu", "online_game_btn"));
        assertTrue(visible(showing("mainmenu", "local_game_3x3_btn")));
        assertTrue(visible(showing("mainmenu", "local_game_exp_btn")));
    }

    @Test
    @Order(3)
    void matchPairsPlaysToAWinChatsAndLeaves() throws Exception {
        signIn("fb_login");
        GameScreen game = openOnlineGame("local_game_3x3_btn");
        assertTrue(visible(game.getLoadingDialog()));
        Opponent opponent = new Opponent("rival");
        // The opponent's match request; its second field is the cat the game later shows for it,
        // checked with region "7" below.
        opponent.send("%1,7");
        // The server pairs the two and sends each "^i"; the opponent answers with its own "^i",
        // after which the server reports PLAYING.
        opponent.expect("^i");
        opponent.send("^i");
        opponent.expect("^fPLAYING");
        waitFor(() -> game.gameState == GameScreen.GameState.playing);
        frames(15);
        // The opponent sits on the right and is named by the server as "Player " plus its id.
        assertEquals("Player rival", game.playerInfo.getRightText());
        assertNotNull(showing(CatGame.getInstance().getCatpackRegion("7")));

        // Three taps down the first column, get(0).get(0..2), give the game's player a line on the
        // third move.
        int[][] mine = {{0, 0}, {0, 1}, {0, 2}};
        // Move indexes as the test traces them: "^2" lands on get(1).get(0) and "^5" on
        // get(1).get(1), both shown RED as the opponent's marks.
        String[] theirs = {"^2", "^5"};
        for (int i = 0; i < 3; i++) {
            tap(game.gameBoard.getSquares().get(mine[i][0]).get(mine[i][1]));
            opponent.expect("^s");
            if (i < 2) {
                opponent.send(theirs[i]);
                // The opponent's own move comes back to it too, before the next one of the game's.
                opponent.expect("^s" + theirs[i].substring(1) + ",");
                int row = i + 1;
                waitFor(() -> game.gameBoard.getSquares().get(1).get(row - 1).getState() == GameSquare.State.RED);
            }
        }
        // After the third tap the server reports the win to the opponent as PLAYER1WIN, and the
        // game shows the score 1 - 0 with a ConfirmDialog.
        opponent.expect("^fPLAYER1WIN");
        waitFor(() -> game.winner == 1 && !all(ConfirmDialog.class).isEmpty());
        assertTrue(shows("1 - 0"));

        // A "^c" line carries chat text and "^r" asks for a rematch; both show up on the game
        // screen.
        opponent.send("^chi cat");
        waitFor(() -> shows("hi cat"));
        opponent.send("^r");
        waitFor(() -> shows("Rematch?"));

        tap(showing("common", "ok"));
        // Accepting the rematch starts a new round, so the board is cleared back to NORMAL
        // squares.
        opponent.expect("^fPLAYING");
        waitFor(() -> game.gameState == GameScreen.GameState.playing);
        assertEquals(GameSquare.State.NORMAL, game.gameBoard.getSquares().get(0).get(0).getState());
        // The own "Rematch?" bubble covers the chat button for a few seconds.
        frames(180);
        tap(showing("gamescreen", "chat"));
        // Carriage return sends the typed text; the opponent receives it as "^c" followed by the
        // text.
        for (char c : "hey\r".toCharArray()) {
            screen().keyTyped(c);
        }
        assertEquals("^chey", opponent.expect("^c"));
        // Closed, the chat takes no more typed text.
        assertFalse(screen().keyTyped('x'));

        // Leaving needs a confirm; afterwards the server tells the opponent PLAYER1LEAVE.
        tap(showing("gamescreen", "backtomenu"));
        tap(showing("common", "ok"));
        assertInstanceOf(MainMenuScreen.class, screen());
        opponent.expect("^fPLAYER1LEAVE");
        // Closing the socket ends the reader thread and lets the server drop the opponent before
        // the next test.
        opponent.socket.close();
    }

    @Test
    @Order(4)
    void opponentLeavingEndsTheGrowingGameWithTheLeftDialog() throws Exception {
        signIn("fb_login");
        GameScreen game = openOnlineGame("local_game_exp_btn");
        Opponent opponent = new Opponent("quitter");
        // Match request for the growing board, picked with the "%2" request on both sides.
        opponent.send("%2,9");
        opponent.expect("^i");
        opponent.send("^i");
        waitFor(() -> game.gameState == GameScreen.GameState.playing);
        frames(15);
        tap(game.gameBoard.getSquares().get(0).get(0));
        // One move needs two taps on the same square here; the server's "^s1," line shows the move
        // went through.
        tap(game.gameBoard.getSquares().get(0).get(0));
        opponent.expect("^s1,");
        // After that move the growing board has four columns in its outer list.
        waitFor(() -> game.gameBoard.getSquares().size() == 4);
        // "^l" from the opponent ends the game in player2Leave with the left dialog.
        opponent.send("^l");
        waitFor(() -> game.gameState == GameScreen.GameState.player2Leave);
        waitFor(() -> shows("has left the game"));
        opponent.socket.close();
    }

    @Test
    @Order(4)
    void aConnectionLostBeforePlayFreesTheWaitingScreen() throws Exception {
        signIn("fb_login");
        GameScreen game = openOnlineGame("local_game_3x3_btn");
        Opponent opponent = new Opponent("silent");
        // The opponent asks for a match but never answers "^i", so the game stays on its waiting
        // screen.
        opponent.send("%1,7");
        opponent.expect("^i");
        // Disconnecting before the game has registered its connection listener would test nothing,
        // so the test waits for it first.
        waitFor(() -> GameData.getInstance().getListeners().contains(game.connectionListener, true));
        GameView.getInstance().disconnect();
        waitFor(() -> GameData.getInstance().getState() == GameData.GameMode.LOGGED_OUT);
        frames(15);
        // Losing the connection must hide the loading overlay, or the waiting screen would keep
        // blocking touches.
        assertFalse(visible(game.getLoadingDialog()));

        tap(showing("gamescreen", "backtomenu"));
        tap(showing("common", "ok"));
        assertInstanceOf(MainMenuScreen.class, screen());
        // Going back to the menu has to unregister the player-count listener from GameData.
        assertFalse(GameData.getInstance().getListeners().contains(game.playerCountListener, true));
        opponent.socket.close();
    }

    @Test
    @Order(5)
    void buyingAPackTakesCoinsAndTheSharePackUnlocksFree() {
        signIn("vk_login");
        tap(showing("mainmenu", "profile_bg"));
        List<CatPack> packs = all(CatPack.class);
        // Pack 1 costs more than the new account's 500 coins, so the shop refuses with a dialog.
        tap(addButton(packs.get(1)));
        assertTrue(shows("More coins needed"));
        tap(showing("common", "ok"));
        frames(15);

        tap(addButton(packs.get(2)));
        tap(showing("common", "ok"));
        // Pack 2 costs 450 here: 500 coins minus 450 leaves the 50 checked, and its flag at index
        // 2 becomes 'u'.
        waitFor(() -> Wallet.getInstance().getCoins() == 50 && Settings.getInstance().padPacks().charAt(2) == 'u');
        assertTrue(packs.get(2).isUnlocked());
        assertTrue(shows("You have unlocked Black and White"));
        tap(showing("common", "ok"));
        frames(15);

        // Pack 3 unlocks without spending, so the balance stays at 50.
        tap(addButton(packs.get(3)));
        tap(showing("common", "ok"));
        waitFor(() -> Settings.getInstance().padPacks().charAt(3) == 'u');
        assertEquals(50, Wallet.getInstance().getCoins());
    }

    /** The pack's add button, scrolled into view. */
    private static ImageButton addButton(CatPack pack) {
        // The pack sits two levels below the ScrollPane that holds the collection.
        ScrollPane scroll = (ScrollPane) pack.getParent().getParent();
        scroll.scrollTo(pack.getX(), pack.getY(), pack.getWidth(), pack.getHeight());
        // Applies the scroll at once instead of over the animation, so the tap lands on the button
        // where it is now drawn.
        scroll.updateVisualScroll();
        frames(1);
        // Picks the pack's own add button by the texture region it shows; get fails the test if
        // none is found.
        return all(ImageButton.class).stream().filter(b -> b.isDescendantOf(pack)
                && ((TextureRegionDrawable) b.getStyle().imageUp).getRegion()
                        == CatGame.getInstance().getRegion("catcollection_popup", "add")).findFirst().get();
    }

    @Test
    @Order(6)
    void fullJarCollectsCoinsFromTheServer() {
        signIn("fb_login");
        // Gives the jar time to show its full state before it is tapped.
        frames(40);
        tap(showing("mainmenu", "jar_empty"));
        // Collecting adds 50 coins to the starting 500, and the countdown restarts with more than
        // 890000 ms left.
        waitFor(() -> Wallet.getInstance().getCoins() == 550);
        assertTrue(find(CountdownTimer.class).getRemainingMillis() > 890000);
    }

    @Test
    @Order(7)
    void serverNoticesAndErrorsShowAsDialogs() {
        signIn("fb_login");
        // A ")" line with text shows that text in a dialog and leaves the game usable.
        server.broadcast(")Something went wrong");
        waitFor(() -> shows("Something went wrong"));
        assertFalse(GameView.getInstance().isBlocked());
        // ")-" with a number announces an update in that many minutes; with 0 it reports a
        // shutdown.
        server.broadcast(")-15");
        waitFor(() -> shows("will be updated in 15 minutes"));
        server.broadcast(")-0");
        waitFor(() -> shows("has shut down"));
        // ")=" reports an update in progress and blocks online play.
        server.broadcast(")=");
        waitFor(() -> shows("is being updated"));
        assertTrue(GameView.getInstance().isBlocked());
        tap(showing("common", "ok"));
        frames(15);
        // While blocked, choosing an online game leaves the player on the main menu.
        tap(showing("mainmenu", "play_btn"));
        tap(showing("mainmenu", "online_game_btn"));
        tap(showing("mainmenu", "local_game_3x3_btn"));
        assertInstanceOf(MainMenuScreen.class, screen());
    }
}
