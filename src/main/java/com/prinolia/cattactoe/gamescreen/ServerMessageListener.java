/*
 * Turns server messages for the online match into changes on GameScreen. Only CARET messages are
 * handled: the payload's first character picks the action, and the rest carries JSON player info,
 * chat text, a move with both timers, a state name, or nothing for a rematch request. Player info
 * is applied only when its gameTypeId maps to this screen's Level. State changes drive the
 * screen's gameState and the winner display, and entering play ends the waiting dialog.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.session.game.ui.GameMessage;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.gameplay.ai.Level;
import com.prinolia.cattactoe.board.view.BoardView;

final class ServerMessageListener
  extends GameView.GameMessageListener {
  private GameScreen gameScreen;
  /**
   * The match's level; player info sent for any other level is ignored.
   */
  private Level gameType;

  ServerMessageListener(GameScreen gameScreen, Level gameType) {
    this.gameScreen = gameScreen;
    this.gameType = gameType;
  }

  @Override
  public final void onMessage(GameMessageEvent event) {
    int nextGameState;
    if (event.getCode() == GameMessage.MessageCode.CARET) {
      switch (event.getPayload().charAt(0)) {
        // 'y' fills the left panel. The name defaults to Anonymous, the cat pack id to 4 and the
        // collection to 100.
        case 'y': // PLAYER INFO
          JsonValue info = new JsonReader()
            .parse(event.getPayload().substring(1));
          
          
          if (
            Level
            .forId(info.getInt("gameTypeId"))
            == gameType
          ) {
            gameScreen.playerInfo.setLeftText(
              info.getString("name", "Anonymous")
            );
            // The same selected pack id sets both the board's first texture and the left mug.
            gameScreen.gameBoard.setFirstTexture(
              CatGame.getInstance().getCatpackRegion(
                String.valueOf(info.getInt("selected", 4))
              )
            );
            gameScreen.leftCatMug.
              setCatRegion(
                CatGame.getInstance().getCatpackRegion(
                  String.valueOf(info.getInt("selected", 4))
                )
              );
            gameScreen.leftCollection.setValue(
              (float) info.getDouble("packspercentage", 100)
            );
          }
          break;
        // 'i' fills the right panel the same way and also carries this client's in-game id.
        case 'i': // PLAYER INFO
          info = new JsonReader()
            .parse(event.getPayload().substring(1));

          if (
            Level
            .forId(info.getInt("gameTypeId"))
            == gameType
          ) {

            gameScreen.playerInfo.setRightText(
              info.getString("name", "Anonymous")
            );
            gameScreen.gameBoard.setSecondTexture(
              CatGame.getInstance().getCatpackRegion(
                String.valueOf(info.getInt("selected", 4))
              )
            );
            gameScreen.rightCatMug.
              setCatRegion(
                CatGame.getInstance().getCatpackRegion(
                  String.valueOf(info.getInt("selected", 4))
                )
              );
            gameScreen.rightCollection.setValue(
              (float) info.getDouble("packspercentage", 100)
            );
            gameScreen.setPlayerId(info.getInt("myInGameId"));

            // Id 0 gives the first move to the first side; any other id gives it to the second
            // side.
            if (gameScreen.getPlayerId() == 0) {
              gameScreen.gameBoard.setTurn(BoardView.Side.FIRST);
            } else {
              gameScreen.gameBoard.setTurn(BoardView.Side.SECOND);
            }

            // The invite goes out only after the id and the turn are set.
            GameView.getInstance().sendInvite();
          }
          // Runs for every 'i' message, whether or not the level matches; from then on, connection
          // states show or hide the loading dialog.
          GameData.getInstance().addListener(gameScreen.
            connectionListener);
          break;
        // Chat from the other player always shows in the right bubble.
        case 'c': // CHAT MESSAGE
          gameScreen.showMessage(2,
            event.getPayload().substring(1));
          break;
        // The payload is "square,timeA,timeB". For example, "s12,30000,25000" with playerId 1
        // claims square 12, sets the right marker to 30000 and the left one to 25000. Moves that
        // arrive outside play are dropped.
        case 's': // SQUARE SELECTION
          if (gameScreen.gameState == GameScreen.GameState
            .playing) {
            String[] parts = event.getPayload().substring(1).
              split(",");

            gameScreen.gameBoard.claimSquareById(
              Integer.parseInt(parts[0]));

            if (gameScreen.getPlayerId() == 0) {
              gameScreen.leftTurnMarker.setRemainingMillis(
                Long.parseLong(parts[1]));
              gameScreen.rightTurnMarker.setRemainingMillis(
                Long.parseLong(parts[2]));
            } else {
              gameScreen.rightTurnMarker.setRemainingMillis(
                Long.parseLong(parts[1]));
              gameScreen.leftTurnMarker.setRemainingMillis(
                Long.parseLong(parts[2]));
            }

            gameScreen.updateTurnMarkers();
          }
          break;
        // An unknown state name keeps the current state, and an unchanged state does nothing.
        case 'f': // CHANGE GAME STATE
          if (event.getPayload().substring(1).equals(
            "PLAYING")) {
            nextGameState = GameScreen.GameState.playing;
          } else if (event.getPayload().substring(1).equals(
            "PLAYER1LEAVE")) {
            nextGameState = GameScreen.GameState.player1Leave;
          } else if (event.getPayload().substring(1).equals(
            "PLAYER2LEAVE")) {
            nextGameState = GameScreen.GameState.player2Leave;
          } else if (event.getPayload().substring(1).equals(
            "PLAYER1WIN")) {
            nextGameState = GameScreen.GameState.player1Win;
          } else if (event.getPayload().substring(1).equals(
            "PLAYER2WIN")) {
            nextGameState = GameScreen.GameState.player2Win;
          } else if (event.getPayload().substring(1).equals(
            "DRAW")) {
            nextGameState = GameScreen.GameState.draw;
          } else {
            nextGameState = gameScreen.gameState;
          }

          if (nextGameState != gameScreen.gameState) {
            // Either leave posts a chat note in the right bubble before any result is shown.
            if (
              nextGameState == GameScreen.GameState
              .player2Leave ||
              nextGameState == GameScreen.GameState
              .player1Leave
              ) {
              gameScreen.showMessage(2,
                CatGame.getInstance().getText(
                  "online_game_left_game_chat_message"
                )
              );
            }

            // Results are shown only on leaving play. A PLAYER1WIN that arrives while still
            // waiting sets the state without any winner display.
            if (gameScreen.gameState == GameScreen.GameState
              .playing) {
              // Set before showWinner, because showWinner acts only when gameState is not playing.
              gameScreen.gameState = nextGameState;
              // Server states name in-game ids, so the sides flip with playerId. For id 0, player
              // 1 winning or player 2 leaving shows side 1; for id 1, the same states show side 2.
              // For example, id 1 receiving PLAYER2WIN shows side 1.
              if (gameScreen.getPlayerId() == 0) {
                if (
                  nextGameState
                  == GameScreen.GameState
                  .player1Win ||
                  nextGameState
                  == GameScreen.GameState
                  .player2Leave
                  ) {
                  gameScreen.showWinner(1);
                } else if (
                  nextGameState
                  == GameScreen.GameState
                  .player2Win ||
                  nextGameState
                  == GameScreen.GameState
                  .player1Leave
                  ) {
                  gameScreen.showWinner(2);
                }
              } else if (gameScreen.getPlayerId() == 1) {
                if (
                  nextGameState
                  == GameScreen.GameState
                  .player1Win ||
                  nextGameState
                  == GameScreen.GameState
                  .player2Leave
                  ) {
                  gameScreen.showWinner(2);
                } else if (
                  nextGameState
                  == GameScreen.GameState
                  .player2Win ||
                  nextGameState
                  == GameScreen.GameState
                  .player1Leave
                  ) {
                  gameScreen.showWinner(1);
                }
              }

              // A draw shows side 3 for every playerId, including ids other than 0 and 1.
              if (nextGameState == GameScreen.GameState.draw) {
                gameScreen.showWinner(3);
              }
            }

            // Assigned for every change, including changes that start from the waiting state.
            gameScreen.gameState = nextGameState;
            if (
              gameScreen.gameState == GameScreen.GameState
              .playing
              ) {
              // Entering play stops the repeating start action, stops player-count updates, closes
              // the loading dialog and resets the board. resetLayout then starts the timer of the
              // side to move.
              gameScreen.getLoadingDialog().removeAction(
                gameScreen.timeoutAction);
              GameData.getInstance().removeListener(
                gameScreen.playerCountListener
              );
              gameScreen.hideLoading();
              gameScreen.resetLayout();
            }
          }
          break;
        // A rematch request only posts a chat note in the right bubble.
        case 'r': // REQUEST REMATCH
          gameScreen.showMessage(2,
            CatGame.getInstance().getText(
              "rematch_chat_message"));
          break;
        default:
          break;
      }
    }
  }
}
