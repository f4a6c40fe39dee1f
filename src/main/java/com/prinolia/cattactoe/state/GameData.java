/*
 * Singleton actor that tracks login state and hands out platform hooks, creating defaults when
 * none were injected. selectPlatform records the auth type and, unless the player is already
 * logged in, moves to CONNECTING and starts the Facebook or VK flow. SignInListener, which the
 * constructor registers, handles the result. setLoggedIn then applies the server JSON to Wallet
 * and Settings and fires UserEvent and ModeChangedEvent. The nested listener classes turn fired
 * events into typed callbacks.
 */
package com.prinolia.cattactoe.state;

import com.prinolia.cattactoe.Shortcuts;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.prinolia.cattactoe.Setting;
import com.prinolia.cattactoe.gameplay.ai.LevelStats;
import com.prinolia.cattactoe.gamescreen.MainMenuScreen;
import com.prinolia.cattactoe.session.Lifecycle;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.session.game.ui.GameMessage;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.platform.PlatformActions;
import com.prinolia.cattactoe.social.Callback;

import java.util.ArrayList;

public final class GameData extends Actor {
    private static GameData instance;
    private PlatformActions platformActions;
    private Lifecycle platformHandler;
    private Callback socialHandler;
    /**
     * Queued by setPendingEmail, sent on the next successful login and then cleared.
     */
    private String pendingEmail;

    /**
     * Assigned at the end of setLoggedIn, so during applyServerData it still holds the previous
     * login state.
     */
    private boolean loggedIn;
    private ArrayList<LevelStats> grids;
    private int state = GameMode.LOGGED_OUT;

    public static GameData getInstance() {
        if (instance == null) {
            instance = new GameData();
        }

        return instance;
    }

    /**
     * Reads coins, packs and selected without defaults, and reads name only if it is present.
     * Coins are animated only when the player was already logged in before this call, as on a
     * repeated login refresh, and not on the first login.
     */
    private void applyServerData(String data) {
        JsonReader reader = new JsonReader();
        JsonValue root = reader.parse(data);

        if (loggedIn) {
            Wallet.getInstance().setCoins(root.getInt("coins"), true);
        } else {
            Wallet.getInstance().setCoins(root.getInt("coins"), false);
        }

        // The server sends pack flags reversed, '1' for unlocked; stored as 'u' / 'l'
        StringBuilder packs = new StringBuilder(root.getString("packs"));
        // Reversing puts the server's last character first, so "011" becomes "110" and then "uul".
        packs = packs.reverse();
        // i starts at -1 so that after the increment it is the index of p; the loop walks a copied
        // char array, so rewriting packs in place does not disturb the iteration.
        int i = -1;
        for (char p : packs.toString().toCharArray()) {
            i++;
            if (p == '1') {
                packs.setCharAt(i, 'u');
            } else {
                packs.setCharAt(i, 'l');
            }
        }

        Settings.getInstance().setPacks(packs.toString());

        // A value that reads as 0 keeps the raw string; any other number is stored as decimal
        // text, so 7 becomes "7".
        if (root.getInt("selected") == 0) {
            Settings.getInstance().setCat(root.getString("selected"));
        } else {
            Settings.getInstance().setCat(String.valueOf(root.getInt("selected")));
        }

        if (root.has("name")) {
            Settings.getInstance().setPlayerName(root.getString("name"));
        }
    }

    /**
     * Registers listeners on both this actor and AuthSession, so auth results reach this instance
     * through SignInListener.
     */
    private GameData() {
        grids = new ArrayList<LevelStats>();

        grids.add(new LevelStats(3, 3, 3, 100));
        grids.add(new LevelStats(3, 15, 5, 100));

        addListener(new ShareListener(this));

        AuthSession.getInstance().addListener(new SignInListener(this));
    }

    /**
     * Fires no ModeChangedEvent; callers such as SignInListener fire it themselves.
     */
    public final void setState(int state) {
        this.state = state;
    }

    /**
     * The auth type is stored even when already logged in, but then no flow starts and no event
     * fires. Types other than FACEBOOK and VK still set CONNECTING and fire the event.
     */
    public final void selectPlatform(AuthSession.AuthType platformType) {
        AuthSession.getInstance().setAuthType(platformType);
        if (state != GameMode.LOGGED_IN) {
            state = GameMode.CONNECTING;
            fire(new ModeListener.ModeChangedEvent());
            if (platformType == AuthSession.AuthType.FACEBOOK) {
                AuthSession.getInstance().getFacebookAuth().call();
            } else if (platformType == AuthSession.AuthType.VK) {
                AuthSession.getInstance().getVkAuth().call();
            }
        }
    }

    public final void setPlatformHandler(Lifecycle callback) {
        this.platformHandler = callback;
    }

    public final void setSocialHandler(Callback callback) {
        this.socialHandler = callback;
    }

    public final void setPlatformActions(PlatformActions platformActions) {
        this.platformActions = platformActions;
    }

    public final void setPendingEmail(String email) {
        this.pendingEmail = email;
    }

    /**
     * On login, data must be the server JSON; it is parsed twice, once in applyServerData and once
     * for the UserEvent. On logout data is ignored and pendingEmail stays queued.
     */
    public final void setLoggedIn(boolean loggedIn, String data) {
        if (loggedIn) {
            if (pendingEmail != null) {
                // Sent before the server data is applied; clearing it keeps the next login from
                // sending it again.
                GameMessage.sendWithCode(GameMessage.MessageCode.LEFT_PAREN, "email," + pendingEmail);
                pendingEmail = null;
            }
            // The heartbeat goes out only while the main menu screen is showing.
            if (ScreenManager.getInstance().getScreen() instanceof MainMenuScreen) {
                GameView.getInstance().sendHeartbeat();
            }
            applyServerData(data);
            fire(new UserListener.UserEvent(new JsonReader().parse(data)));
            state = GameMode.LOGGED_IN;
            // Signs in again with the same method at the next start, until logout clears it.
            Shortcuts.put(Setting.AUTOLOGIN, true);
        } else {
            state = GameMode.LOGGED_OUT;
        }
        this.loggedIn = loggedIn;
        // Fired in both branches after loggedIn is updated, so listeners see the new state.
        fire(new ModeListener.ModeChangedEvent());
    }

    /**
     * Falls back to PlatformSessionHandler, whose logIn is empty, and keeps it; a later
     * setPlatformHandler replaces it.
     */
    public final Lifecycle getPlatformHandler() {
        if (platformHandler == null) {
            platformHandler = new PlatformSessionHandler(this);
        }

        return platformHandler;
    }

    public final PlatformActions getPlatformActions() {
        if (platformActions == null) {
            platformActions = new DefaultPlatformActions(this);
        }

        return platformActions;
    }

    public final int getState() {
        return state;
    }

    /**
     * Falls back to SocialSessionHandler, whose rateApp is empty.
     */
    public final Callback getSocialHandler() {
        if (socialHandler == null) {
            socialHandler = new SocialSessionHandler(this);
        }

        return socialHandler;
    }

    public static abstract class UserListener implements EventListener {
        public abstract void onUserEvent(UserEvent event);

        @Override
        public boolean handle(Event event) {
            if (event instanceof UserEvent) {
                onUserEvent((UserEvent) event);
            }
            return false;
        }

        public static final class UserEvent extends Event {
            private JsonValue data;

            public UserEvent(JsonValue data) {
                this.data = data;
            }

            public final JsonValue getData() {
                return data;
            }
        }
    }

    public static abstract class BoardListener implements EventListener {
        public abstract void onBoardEvent(BoardEvent boardEvent);

        @Override
        public boolean handle(Event event) {
            if (event instanceof BoardEvent) {
                onBoardEvent((BoardEvent) event);
            }
            return false;
        }

        /**
         * The player and game counts are stored as given, with no range check.
         */
        public static final class BoardEvent extends Event {
            private int players;
            private int games;

            public BoardEvent(int players, int games) {
                this.players = players;
                this.games = games;
            }

            public final int getPlayersCount() {
                return players;
            }

            public final int getGamesCount() {
                return games;
            }
        }
    }

    /**
     * ModeChangedEvent carries no data, so the new mode is available only from getState().
     */
    public static abstract class ModeListener implements EventListener {
        public abstract void onModeChanged();

        @Override
        public boolean handle(Event event) {
            if (event instanceof ModeChangedEvent) {
                onModeChanged();
            }
            return false;
        }

        public static final class ModeChangedEvent extends Event {
        }
    }

    public static final class GameMode {
        public static final int LOGGED_IN = 1;
        public static final int LOGGED_OUT = 2;
        public static final int CONNECTING = 3;
    }
}
