/*
 * Acts as the single game-protocol endpoint, a scene2d Actor singleton. Its static senders build
 * payloads and frame them through GameMessage.sendWithCode. handleMessage dispatches incoming
 * lines by prefix to GameData, Settings, CatPack or dialogs, and re-fires caret lines as
 * GameMessageEvents for listeners on this actor. The connection is injected with setConnection;
 * until then a NullConnection silently drops traffic. Server shutdown and update notices set the
 * blocked flag, which isBlocked exposes.
 */
package com.prinolia.cattactoe.session.game.ui;

import com.prinolia.cattactoe.Shortcuts;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.prinolia.cattactoe.session.auth.AuthSession;
import com.prinolia.cattactoe.integration.ServerConnection;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.board.view.CatPack;
import com.prinolia.cattactoe.ui.core.ConfirmDialog;
import com.prinolia.cattactoe.ui.core.OkDialog;
import com.prinolia.cattactoe.gameplay.ai.Level;
import com.prinolia.cattactoe.gamescreen.GameScreen;

public final class GameView extends Actor {
  private static GameView instance;

  public static GameView getInstance() {
    if (instance == null) {
      instance = new GameView();
    }
    return instance;
  }

  /**
   * The screen switches before the request goes out. EASY sends "%1," plus the chosen cat and HARD
   * sends "%2," plus it. Any other level only switches the screen.
   */
  public static void sendMatchRequest(Level difficulty) {
    ScreenManager.getInstance().setScreen(
        new GameScreen("?", "random_cat", 51.0, 0, difficulty)
    );
    if (difficulty == Level.EASY) {
      GameMessage.sendWithCode(GameMessage.MessageCode.PERCENT, "1," + Settings.getInstance().getCat());
    } else if (difficulty == Level.HARD) {
      GameMessage.sendWithCode(GameMessage.MessageCode.PERCENT, "2," + Settings.getInstance().getCat());
    }
  }

  public static void sendPair(String first, String second) {
    // For example, sendPair("a", "b") sends "(a,b".
    GameMessage.sendWithCode(GameMessage.MessageCode.LEFT_PAREN, first + "," + second);
  }

  public static void sendAuthToken() {
    // Nothing is sent without a user id, or when the auth type is neither FACEBOOK nor VK.
    // Facebook sends "!2,<id>" and VK sends "!2,!<id>".
    if (AuthSession.getInstance().getUserId() != null) {
      if (AuthSession.getInstance().getAuthType() == AuthSession.AuthType.FACEBOOK) {
        GameMessage.sendWithCode(
            GameMessage.MessageCode.EXCLAMATION,
            "2," + AuthSession.getInstance().getUserId());
      } else if (AuthSession.getInstance().getAuthType() == AuthSession.AuthType.VK) {
        GameMessage.sendWithCode(
            GameMessage.MessageCode.EXCLAMATION,
            "2,!" + AuthSession.getInstance().getUserId());
      }
    }
  }

  public static void sendPackRequest(String packId) {
    GameMessage.sendWithCode(GameMessage.MessageCode.HASH, packId);
  }

  public static void sendCatChoice(String cat) {
    // The random choice goes out as "&0", while any other cat goes out by name.
    if (cat.equals("random_cat")) {
      GameMessage.sendWithCode(GameMessage.MessageCode.AMPERSAND, "0");
    } else {
      GameMessage.sendWithCode(GameMessage.MessageCode.AMPERSAND, cat);
    }
  }

  public static void handleDisconnect() {
    GameData.getInstance().setLoggedIn(false, null);
  }

  /**
   * Every caret command shares one prefix. sendChat adds "c", and rematch, invite and leave send
   * "^r", "^i" and "^l".
   */
  public static void sendCommand(String command) {
    GameMessage.sendWithCode(GameMessage.MessageCode.CARET, command);
  }

  public static void sendChat(String message) {
    GameMessage.sendWithCode(GameMessage.MessageCode.CARET, "c" + message);
  }

  public static void sendHeartbeat() {
    // The empty payload yields "*", which NetworkClient writes as "*\r\n".
    GameMessage.sendWithCode(GameMessage.MessageCode.ASTERISK, "");
  }

  public static void sendRematch() {
    GameMessage.sendWithCode(GameMessage.MessageCode.CARET, "r");
  }

  public static void sendInvite() {
    GameMessage.sendWithCode(GameMessage.MessageCode.CARET, "i");
  }

  public static void sendLeave() {
    GameMessage.sendWithCode(GameMessage.MessageCode.CARET, "l");
  }

  /**
   * Set only by the ")-" and ")=" notices in handleMessage and never cleared here.
   */
  private boolean blocked = false;
  private ServerConnection connection;

  public final void setConnection(ServerConnection value) { connection = value; }

  /**
   * The text must contain at least one character, or parseCode throws. The EXCLAMATION, DOLLAR,
   * PERCENT, AMPERSAND, QUESTION and NONE codes are ignored.
   */
  public final void handleMessage(String text) {
    int code = GameMessage.parseCode(text);
    String tail = text.substring(1);

    switch(code) {
      case GameMessage.MessageCode.AT:
        // An "@" line marks the session logged in, passing the tail.
        GameData.getInstance().setLoggedIn(true, tail);
        break;

      case GameMessage.MessageCode.LEFT_PAREN:
        GameData.getInstance().getPlatformActions().handle(tail);
        break;

      case GameMessage.MessageCode.HASH:
        Settings settings = Settings.getInstance();
        // The payload is a power of two whose exponent is the pack index.
        int index = (int) MathUtils.log2(Float.parseFloat(tail));
        StringBuilder packs = new StringBuilder(settings.padPacks());
        // An exponent beyond the stored pack string or the pack list is ignored. The tail "0"
        // gives log2 of negative infinity, which casts to Integer.MIN_VALUE and also breaks out
        // here. Non-numeric text throws NumberFormatException.
        if (index < 0 || index >= packs.length() || index >= CatPack.getPacks().size()) {
          break;
        }
        // For example, tail "4" gives index 2. Position 2 of the stored string becomes 'u', then
        // pack 2 is unlocked.
        packs.setCharAt(index, 'u');
        settings.setPacks(packs.toString());
        CatPack.getPacks().get(index).unlock();
        break;

      case GameMessage.MessageCode.ASTERISK:
        // "*3,5" fires BoardEvent(3, 5). Any other piece count is ignored, and non-integer pieces
        // throw NumberFormatException.
        String[] pieces = text.substring(1).split(",");
        if (pieces.length == 2) {
          GameData.getInstance().fire(
              new GameData.BoardListener.BoardEvent(Integer.valueOf(pieces[0]), Integer.valueOf(pieces[1])));
        }
        break;

      case GameMessage.MessageCode.CARET:
        // The full text is passed on because GameMessageEvent strips the prefix itself.
        fire(new GameMessageListener.GameMessageEvent(text));
        break;

      case GameMessage.MessageCode.RIGHT_PAREN:
        // ")!" shows the update-required confirm dialog, whose click listener logs in again, and
        // then drops the connection.
        if (tail.equals("!")) {
          ScreenManager.getInstance().getScreen().showPanel(
              new ConfirmDialog().setListeners(
                  new MatchmakingClickListener(this), null)
                  .setTitleAndMessage(
                      Shortcuts.text("error_update_title"), Shortcuts.text("error_update_text")),
              Shortcuts.randomMeow()
          );
          getConnection().disconnect();
        } else if (tail.startsWith("-")) {
          blocked = true;
          // ")-0" shows the shutdown notice. Any other value, such as the N in ")-N", is inserted
          // between the two parts of the update text.
          String unparsed = tail.substring(1);
          if (unparsed.equals("0")) {
            String title = Shortcuts.text("server_shut_down_title");
            String message = Shortcuts.text("server_shut_down_text");
            String more = Shortcuts.text("more_info");
            ScreenManager.getInstance().getScreen().showPanel(
                new OkDialog().setTitleAndMessage(
                    title, message + " " + more), Shortcuts.randomMeow()
            );
          } else {
            String title = Shortcuts.text("server_update_title");
            String message = Shortcuts.text("server_update_text_pt1");
            String messageEnd = Shortcuts.text("server_update_text_pt2");
            String more = Shortcuts.text("more_info");
            ScreenManager.getInstance().getScreen().showPanel(
                new OkDialog().setTitleAndMessage(
                    title, message + " " + unparsed + " " + messageEnd + " " + more),
                Shortcuts.randomMeow()
            );
          }
        } else if (tail.startsWith("=")) {
          // ")=" blocks and shows the UPDATING dialog.
          blocked = true;
          OkDialog.showDialog(OkDialog.DialogKind.UPDATING);
        } else {
          // Any other ")" tail is shown raw in an "Error" dialog.
          ScreenManager.getInstance().getScreen().showPanel(
              new OkDialog().setTitleAndMessage("Error", tail),
              Shortcuts.randomMeow()
          );
        }
        break;
    }
  }

  public final void disconnect() { getConnection().disconnect(); }
  public final void connect() { getConnection().connect(); }
  public final boolean isBlocked() { return blocked; }

  /**
   * Callers never get null. Until setConnection runs, sends and connects go to a NullConnection
   * and do nothing.
   */
  public final ServerConnection getConnection() {
    if (connection == null) {
      connection = new NullConnection(this);
    }
    return connection;
  }

  public abstract static class GameMessageListener implements EventListener {
    public static final class GameMessageEvent extends Event {
      private int code;
      private String payload;

      public GameMessageEvent(String text) {
        // For example, "^r" gives code CARET and payload "r".
        code = GameMessage.parseCode(text);
        payload = text.substring(1);
      }

      public final int getCode() { return code; }
      public final String getPayload() { return payload; }
    }

    @Override
    public boolean handle(Event event) {
      if (event instanceof GameMessageEvent) {
        onMessage((GameMessageEvent) event);
      }
      // Returns false so the event is never marked handled.
      return false;
    }

    public abstract void onMessage(GameMessageEvent message);
  }
}
