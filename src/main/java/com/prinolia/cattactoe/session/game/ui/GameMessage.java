/*
 * Frames protocol lines by their first character. parseCode maps that character to a MessageCode
 * constant. sendWithCode does the reverse: it prepends the character for a code and passes the
 * line to GameView's current connection. An instance only pairs a command string with an argument.
 */
package com.prinolia.cattactoe.session.game.ui;

import com.prinolia.cattactoe.integration.ServerConnection;

public class GameMessage {
  public static int parseCode(String rawText) {
    // The char widens to its character code, so the cases compare characters. An empty string
    // throws StringIndexOutOfBoundsException.
    int code = rawText.charAt(0);
    switch (code) {
      case '!':
        return MessageCode.EXCLAMATION;
      case '@':
        return MessageCode.AT;
      case '#':
        return MessageCode.HASH;
      case '$':
        return MessageCode.DOLLAR;
      case '%':
        return MessageCode.PERCENT;
      case '^':
        return MessageCode.CARET;
      case '&':
        return MessageCode.AMPERSAND;
      case '*':
        return MessageCode.ASTERISK;
      case '(':
        return MessageCode.LEFT_PAREN;
      case ')':
        return MessageCode.RIGHT_PAREN;
      case '?':
        return MessageCode.QUESTION;
      // Any other first character gives NONE (12), and handleMessage ignores that code.
      default:
        return MessageCode.NONE;
    }
  }

  public static void sendWithCode(int code, String message) {
    // The framed text goes out as send's argument. With the null connection, nothing is
    // sent.
    ServerConnection connection = GameView.getInstance().getConnection();

    String prefixedMessage;
    switch (code) {
      case MessageCode.EXCLAMATION:
        prefixedMessage = "!" + message;
        break;
      case MessageCode.AT:
        prefixedMessage = "@" + message;
        break;
      case MessageCode.HASH:
        prefixedMessage = "#" + message;
        break;
      case MessageCode.DOLLAR:
        prefixedMessage = "$" + message;
        break;
      case MessageCode.PERCENT:
        prefixedMessage = "%" + message;
        break;
      case MessageCode.CARET:
        prefixedMessage = "^" + message;
        break;
      case MessageCode.AMPERSAND:
        prefixedMessage = "&" + message;
        break;
      case MessageCode.ASTERISK:
        prefixedMessage = "*" + message;
        break;
      case MessageCode.LEFT_PAREN:
        prefixedMessage = "(" + message;
        break;
      case MessageCode.RIGHT_PAREN:
        prefixedMessage = ")" + message;
        break;
      case MessageCode.QUESTION:
        prefixedMessage = "?" + message;
        break;
      // NONE or an unknown code sends the text unprefixed, so sendWithCode(12, "hi") sends "hi".
      default:
        prefixedMessage = message;
        break;
    }

    connection.send(prefixedMessage);
  }

  /**
   * The values 1 to 12 are internal codes, not character values. parseCode and sendWithCode must
   * be changed together to keep the characters matched.
   */
  public static final class MessageCode {
    protected MessageCode() {}

    public static final int EXCLAMATION = 1;
    public static final int AT = 2;
    public static final int HASH = 3;
    public static final int DOLLAR = 4;
    public static final int PERCENT = 5;
    public static final int CARET = 6;
    public static final int AMPERSAND = 7;
    public static final int ASTERISK = 8;
    public static final int LEFT_PAREN = 9;
    public static final int RIGHT_PAREN = 10;
    public static final int QUESTION = 11;
    public static final int NONE = 12;
  }

  public final String command;
  public final String argument;

  public GameMessage(String command, String argument) {
    this.command = command;
    this.argument = argument;
  }
}
