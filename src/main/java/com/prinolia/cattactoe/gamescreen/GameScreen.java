/*
 * Runs the online match screen. The constructor lays out both players' panels, the scrollable
 * board, chat and the two turn timers, then shows a loading dialog while it waits for an opponent.
 * Server events reach the screen through ServerMessageListener, which fills in player info,
 * applies moves and drives gameState. showWinner and showGameOver turn a finished state into
 * sound, animation and a dialog. gameState, playerId, the board and the turn markers are package
 * fields shared with the listener and runnable helpers in this package, and dispose removes the
 * listeners registered with GameView and GameData.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.RateUsDialog;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.gameplay.ai.Level;
import com.prinolia.cattactoe.ui.stage.GameStage;
import com.prinolia.cattactoe.board.view.BoardView;
import com.prinolia.cattactoe.board.view.CatMugView;
import com.prinolia.cattactoe.board.view.ChatInput;
import com.prinolia.cattactoe.board.view.MessageBubble;
import com.prinolia.cattactoe.board.view.PlayerNameBar;
import com.prinolia.cattactoe.board.view.ScoreDisplay;
import com.prinolia.cattactoe.ui.core.ConfirmDialog;
import com.prinolia.cattactoe.ui.core.CountdownTimer;
import com.prinolia.cattactoe.ui.core.OkDialog;
import com.prinolia.cattactoe.ui.core.RadialProgressImage;
import com.prinolia.cattactoe.ui.core.StarRating;

public final class GameScreen extends GameStage {
  /**
   * Last outcome passed to showWinner: 1 for the left side, 2 for the right side, 3 for a draw. It
   * stays 0 until a game ends.
   */
  int winner;
  private MessageBubble leftBubble;
  private MessageBubble rightBubble;
  /**
   * Holds one of the GameState constants once the server reports a state. It starts at 0, which
   * matches none of them, so updateTurnMarkers keeps both timers stopped until PLAYING arrives.
   */
  int gameState;
  
  /**
   * This client's in-game id from the server. It picks which side moves first and which server
   * time goes to which turn marker.
   */
  private int playerId;
  
  private ImageButton backButton;
  
  BoardView gameBoard;
  
  CatMugView leftCatMug;
  CatMugView rightCatMug;
  
  StarRating leftCollection;
  StarRating rightCollection;
  
  ScrollPane scrollPane;
  
  CountdownTimer leftTurnMarker;
  CountdownTimer rightTurnMarker;
  
  ScoreDisplay scoreDisplay;
  PlayerNameBar playerInfo;

  private GameView.GameMessageListener messageListener;
  
  /**
   * Both listeners are created in the constructor. playerCountListener is registered at once and
   * dropped when play starts; connectionListener is registered only when the 'i' info message
   * arrives; dispose removes both.
   */
  GameData.BoardListener playerCountListener;
  GameData.ModeListener connectionListener;
  
  /**
   * Runs GameStartRunnable and then waits 3 seconds, over and over, on the loading dialog until
   * ServerMessageListener removes it when play starts.
   */
  Action timeoutAction;


  public GameScreen(
    String player2Name, String cat2, double win2,
    int playerId, Level type
  ) {
    super(
      CatGame.getInstance().getRegion("common", "bg_pattern"), true);
    
    MusicPlayer.getInstance().playWithVolume(
      Shortcuts.asset("sound/vivacity.ogg", Music.class), true, 0.1f);
    
    // The constructor argument is ignored here; playerId starts at 0 and is replaced through
    // setPlayerId when the server's info arrives.
    this.playerId = 0;
    
    // Registered before any widget exists so that no server message for this match is missed;
    // dispose removes it.
    messageListener = new ServerMessageListener(this, type);
    GameView.getInstance().addListener(messageListener);
    
    scoreDisplay = new ScoreDisplay();
    content.addActor(scoreDisplay);
    scoreDisplay.setBounds(content.getWidth() * 0.34f, content.getHeight() * 0.68f,
      content.getWidth() * 0.32f, 0f);
    
    playerInfo = new PlayerNameBar();
    content.addActor(playerInfo);
    playerInfo.setBounds(content.getWidth() * 0f, content.getHeight() * 0.56f,
      content.getWidth(), 0f);
    playerInfo.setLeftText(Settings.getInstance().getPlayerName());
    playerInfo.setRightText(player2Name);
    
    backButton = new ImageButton(
      new TextureRegionDrawable(
        CatGame.getInstance().getRegion("gamescreen", "backtomenu")),
      new TextureRegionDrawable(
        CatGame.getInstance().getRegion("gamescreen", "backtomenu_tap"))
    );
    content.addActor(backButton);
    // The height keeps the texture's aspect ratio. For a 100x50 region the ratio is 2, so the
    // height is 0.18 / 2 = 0.09 of the content width.
    backButton.setBounds(
      content.getWidth() * 0.81f, content.getHeight() * 0.89f,
      content.getWidth() * 0.18f,
      content.getWidth() * 0.18f / (
        (float) ((TextureRegionDrawable) backButton.getStyle().imageUp)
        .getRegion().getRegionWidth() /
        (float) ((TextureRegionDrawable) backButton.getStyle().imageUp)
        .getRegion().getRegionHeight())
    );
    backButton.addListener(new LeaveGameClickListener(this));
    
    

    Image boardImage = new Image(CatGame.getInstance().getRegion("gamescreen", "board_green"));
    content.addActor(boardImage);
    boardImage.setBounds(0f, 0f, content.getWidth(), content.getHeight() * 0.5625f);
    // The background ignores touches so that hits fall through to the board in the scroll pane
    // drawn above it.
    boardImage.setTouchable(Touchable.disabled);
      
    // Board size, win length and move limit come from the level. The first texture is the local
    // cat and the second is the passed-in cat until server info replaces them.
    gameBoard = new BoardView(
      CatGame.getInstance().getRegion("gamescreen", "square"),
      CatGame.getInstance().getCatpackRegion(
        Settings.getInstance().getCat()),
      CatGame.getInstance().getCatpackRegion(cat2),
      type.getBoardSize(), type.getBoardSize(),
      BoardView.Side.FIRST, type.getWinLength(), type.getMoveLimit(), true);
    gameBoard.setBounds(
      content.getWidth() * 0.0213f,
      content.getHeight() * 0.012f,
      content.getWidth() * 0.9575f,
      content.getHeight() * 0.5386f
    );
    gameBoard.setBlockedSide(BoardView.Side.SECOND);
    
    scrollPane = new BoardScrollPane(this, gameBoard, new ScrollPane.ScrollPaneStyle());
    scrollPane.setBounds(
      content.getWidth() * 0.0213f,
      content.getHeight() * 0.012f,
      content.getWidth() * 0.9575f,
      content.getHeight() * 0.5386f
    );
    scrollPane.setOverscroll(false, false);
    scrollPane.setFadeScrollBars(true);
    scrollPane.setScrollbarsOnTop(false);
    scrollPane.setVariableSizeKnobs(true);
    if (!gameBoard.isDefaultLayout()) {
      scrollPane.addListener(new BoardZoomListener(this));
    }
    content.addActor(scrollPane);
    
    // The mugs start with the board's two textures; the 'y' and 'i' info messages replace both.
    leftCatMug = new CatMugView(gameBoard.getFirstTexture());
    content.addActor(leftCatMug);
    leftCatMug.setBounds(0f, content.getHeight() * 0.62f, content.getWidth() * 0.31f, 0f);
    
    rightCatMug = new CatMugView(gameBoard.getSecondTexture());
    content.addActor(rightCatMug);
    rightCatMug.setBounds(content.getWidth() * 0.69f, content.getHeight() * 0.62f,
      content.getWidth() * 0.31f, 0f);
    
    leftCollection = new StarRating(
      CatGame.getInstance().getRegion("common", "catcollection_full"),
      CatGame.getInstance().getRegion("common", "catcollection_half"),
      CatGame.getInstance().getRegion("common", "catcollection_empty"));
    content.addActor(leftCollection);
    leftCollection.setBounds(content.getWidth() * 0.0378f, content.getHeight() * 0.635f,
      content.getWidth() * 0.2335f, 0f);
    leftCollection.setValue(Settings.getInstance().getProgress());
    
    rightCollection = new StarRating(
      CatGame.getInstance().getRegion("common", "catcollection_full"),
      CatGame.getInstance().getRegion("common", "catcollection_half"),
      CatGame.getInstance().getRegion("common", "catcollection_empty"));
    content.addActor(rightCollection);
    rightCollection.setBounds(content.getWidth() * 0.734f, content.getHeight() * 0.635f,
      content.getWidth() * 0.2335f, 0f);
    // Stays at 51 until the opponent's info supplies packspercentage.
    rightCollection.setValue(51f);
    
    RadialProgressImage leftGauge =
      new RadialProgressImage(CatGame.getInstance().getRegion("gamescreen", "turn_indicator"), true);
    content.addActor(leftGauge);
    leftGauge.setBounds(
      0f,
      content.getHeight() * 0.62f,
      content.getWidth() * 0.31f,
      content.getWidth() * 0.31f / (
        (float) ((TextureRegionDrawable) leftGauge.getDrawable()).getRegion().getRegionWidth() /
        (float) ((TextureRegionDrawable) leftGauge.getDrawable()).getRegion().getRegionHeight())
    );
    // Both gauges start full, and the repeating DualPostRunnable below receives both of them.
    leftGauge.setPercent(100f);
    
    RadialProgressImage rightGauge =
      new RadialProgressImage(CatGame.getInstance().getRegion("gamescreen", "turn_indicator"), true);
    content.addActor(rightGauge);
    rightGauge.setBounds(
      content.getWidth() * 0.69f,
      content.getHeight() * 0.62f,
      content.getWidth() * 0.31f,
      content.getWidth() * 0.31f / (
        (float) ((TextureRegionDrawable) rightGauge.getDrawable()).getRegion().getRegionWidth() /
        (float) ((TextureRegionDrawable) rightGauge.getDrawable()).getRegion().getRegionHeight())
    );
    rightGauge.setPercent(100f);
    
    ChatInput chatInput = new ChatInput();
    content.addActor(chatInput);
    chatInput.setBounds(0f, 0f, content.getWidth(), content.getHeight());
    chatInput.setVisible(false);
    ImageButton chatButton = new ImageButton(
      new TextureRegionDrawable(
        CatGame.getInstance().getRegion("gamescreen", "chat")));
    // Inserting the button just below chatInput in child order means the full-screen input draws
    // over it while visible.
    content.addActorBefore(chatInput, chatButton);
    chatButton.setBounds(
      content.getWidth() * 0.232f,
      content.getHeight() * 0.758f,
      content.getWidth() * 0.21f,
      content.getWidth() * 0.21f / (
        (float)
        ((TextureRegionDrawable)
          chatButton.getStyle().imageUp).getRegion().getRegionWidth() /
          (float)
          ((TextureRegionDrawable) chatButton.getStyle().imageUp)
          .getRegion().getRegionHeight()));
    // The button's listener gets the input and the input's listener gets the button, which links
    // the two both ways.
    chatButton.addListener(new ChatInputClickListener(this, chatInput));
    chatInput.addListener(new ChatMessageListener(this, chatButton));
    
    // Both timers start from the level's turn time and stay stopped until updateTurnMarkers runs
    // one during play.
    leftTurnMarker = new CountdownTimer(type.getTurnTime());
    leftTurnMarker.setTickInterval(100f);
    
    rightTurnMarker = new CountdownTimer(type.getTurnTime());
    rightTurnMarker.setTickInterval(100f);
    
    content.addActor(leftTurnMarker);
    content.addActor(rightTurnMarker);


    showCoinCounter(true);
    
    // DualPostRunnable runs every 0.1 seconds for as long as the screen's actions run.
    addAction(Actions.forever(
      Actions.delay(0.1f, Actions.run(
        new DualPostRunnable(this, leftGauge, rightGauge)
      ))
    ));
    
    gameBoard.addListener(new BoardColorUpdater(this, boardImage));
    // Fired right after BoardColorUpdater is attached so that the listener reacts once to the
    // starting turn.
    gameBoard.fire(new BoardView.TurnListener.TurnEvent());
    // Calling scrolled with no movement applies the zoom-1 scroll lock before the first frame.
    scrolled(0, 0);
    
    // gameState is still 0 at this point, so resetLayout leaves both turn markers stopped.
    resetLayout();
    
    // show countdown timer too
    CountdownTimer waitingForPlayer = new CountdownTimer(
      10
    );
    waitingForPlayer.setRunning(true);
    waitingForPlayer.setTickInterval(100f);
    // The waiting timer is added to the screen itself rather than to content, so it sits outside
    // the content layout.
    addActor(waitingForPlayer);
    
    showLoading(
      String.format(" %s", Shortcuts.text("players_now"))
    );
    // The players-now text set by showLoading is replaced at once with the wait text and the
    // timer's remaining time. Later, PlayerCountListener rewrites it with the player count.
    getLoadingDialog().setMessage(
      String.format("%s %s",
        CatGame.getInstance().getText("wait"),
        waitingForPlayer.formatRemaining()
      )
    );
    
    waitingForPlayer.addListener(new WaitingStatusUpdater(this, waitingForPlayer));
    
    playerCountListener = new PlayerCountListener(this);
    
    // Raises the back button above the content actors added after it, such as the mugs and the
    // chat widgets.
    backButton.toFront();
    GameData.getInstance().addListener(playerCountListener);
    
    // Created here but not registered; connection states start to show or hide the loading dialog
    // only after the 'i' info message.
    connectionListener = new ConnectionStatusListener(this);
    
    

    // Runs GameStartRunnable at once, then every 3 seconds, until it is removed when the state
    // becomes playing.
    timeoutAction = Actions.forever(Actions.sequence(
      Actions.run(new GameStartRunnable(this)),
      Actions.delay(3f)
    ));
    getLoadingDialog().addAction(timeoutAction);
  }
  
  /**
   * Show the game over dialog.
   * 
   * @param winner the winner
   */
  final void showGameOver(int winner) {
    // Both timers stop before any dialog opens, so neither keeps counting under it.
    leftTurnMarker.setRunning(false);
    rightTurnMarker.setRunning(false);
    // When a player has left, a plain notice names the right-side player and closes through
    // CloseClickListener.
    if (gameState == GameState.player1Leave ||
      gameState == GameState.player2Leave) {
      OkDialog dialog = OkDialog.create(
        CatGame.getInstance().getText(
          "online_game_left_game_dialog_title"),
        String.format("%s %s", playerInfo.getRightText(),
          CatGame.getInstance().getText(
            "online_game_left_game_dialog_text")),
        new CloseClickListener(this)
      );
      
      showPanel(
        dialog, Shortcuts.randomMeow());
    } else {
      
      // When GameView reports blocked, only an OK notice is shown, with the same text as title and
      // message. A winner outside 1 to 3 leaves it without text.
      if (GameView.getInstance().isBlocked()) {
        OkDialog dialog = new OkDialog();
        
        if (winner == 1) {
          dialog.setTitleAndMessage(playerInfo.getLeftText() + " " +
            CatGame.getInstance().getText("player_wins_title"), playerInfo.getLeftText() + " " +
              CatGame.getInstance().getText("player_wins_title"));
        } else if (winner == 2) {
          dialog.setTitleAndMessage(playerInfo.getRightText() + " " +
            CatGame.getInstance().getText("player_wins_title"), playerInfo.getRightText() + " " +
              CatGame.getInstance().getText("player_wins_title"));
        } else if (winner == 3) {
          dialog.setTitleAndMessage(CatGame.getInstance().getText("draw_title"),
              CatGame.getInstance().getText("draw_title"));
        }

        showPanel(dialog, Shortcuts.randomMeow());
      } else {
        // Otherwise the dialog offers a rematch: its confirm choice goes to RematchClickListener
        // and its other choice to ReturnClickListener.
        ConfirmDialog dialog = new ConfirmDialog();
        content.addActor(dialog);
        dialog.setBounds(
          content.getWidth() * 0.105f,
          content.getHeight() * 0.323f,
          content.getWidth() * 0.79f,
          0f
        );
        
        if (winner == 1) {
          dialog.setTitleAndMessage(playerInfo.getLeftText() + " " +
            CatGame.getInstance().getText("player_wins_title"),
            CatGame.getInstance().getText("player_wins_rematch"));
        } else if (winner == 2) {
          dialog.setTitleAndMessage(playerInfo.getRightText() + " " +
            CatGame.getInstance().getText("player_wins_title"),
            CatGame.getInstance().getText("player_wins_rematch"));
        } else if (winner == 3) {
          dialog.setTitleAndMessage(CatGame.getInstance().getText("draw_title"),
            CatGame.getInstance().getText("player_wins_rematch"));
        }
        
        dialog.setListeners(
          new RematchClickListener(this), new ReturnClickListener(this)
        );
        showPanel(dialog, Shortcuts.randomMeow());
      }
      
    }
  }
  
  /**
   * Tells the server about the leave before stopping all music and swapping in the main menu; the
   * rate prompt is checked last.
   */
  public static void leaveToMainMenu() {
    GameView.getInstance().sendLeave();
    MusicPlayer.getInstance().stopAll();
    ScreenManager.getInstance().setScreen(new MainMenuScreen());
    RateUsDialog.showRatePromptIfDue();
  }

  /**
   * Ask whether the player really wants to leave the game.
   */
  static void showLeaveDialog(GameScreen screen) {
    ConfirmDialog dialog = new ConfirmDialog();
    screen.content.addActor(dialog);
    dialog.setBounds(
      screen.content.getWidth() * 0.105f,
      screen.content.getHeight() * 0.323f,
      screen.content.getWidth() * 0.79f,
      0f
    );
    dialog.setTitleAndMessage(CatGame.getInstance().getText("leave_title"),
      CatGame.getInstance().getText("leave_game"));
    // Only the confirm choice has a listener; the second slot is null.
    dialog.setListeners(new ExitClickListener(screen), null);
    screen.showPanel(dialog, Shortcuts.randomMeow());
  }

  /**
   * Returns 0 for every screen.
   */
  static int getRematchCost(GameScreen screen) {
    return 0;
  }

  /**
   * Int constants for the state of the online game.
   */
  public static final class GameState {
    protected GameState() {
    }
    
    /**
     * waiting stays private; the listener compares gameState only against the public values 2 to
     * 7.
     */
    private static int waiting = 1;
    
    public static final int playing = 2;
    public static final int player1Win = 3;
    public static final int player2Win = 4;
    public static final int draw = 5;
    public static final int player1Leave = 6;
    public static final int player2Leave = 7;

    static {
      int[] values = {1, 2, 3, 4, 5, 6, 7};
    }
  }
  
  /**
   * Returns the board to zoom 1 and a fresh state, rewinds both timers, then starts the timer of
   * the side to move if gameState is playing.
   */
  final void resetLayout() {
    gameBoard.setZoom(1.0f);
    gameBoard.reset();
    // The layout pass follows the zoom and reset so that the scroll pane measures the board at its
    // reset size.
    scrollPane.layout();
    
    leftTurnMarker.reset();
    rightTurnMarker.reset();
    updateTurnMarkers();
  }

  /**
   * Tell the player that a rematch needs more coins.
   */
  static void showCoinsNeededDialog(GameScreen screen) {
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setTitleAndMessage(CatGame.getInstance().getText("coins_needed_title"),
      CatGame.getInstance().getText("coins_needed_pt1") + " 0 "
        + CatGame.getInstance().getText("offer_rematch_coins_needed_pt2"));
    dialog.setListeners(new BuyCoinsClickListener(screen), new CancelCoinsClickListener(screen));
    screen.showPanel(dialog, Shortcuts.randomMeow());
  }
  
  /**
   * Show a message for the winner.
   * 
   * @param side the winner (1 = left, 2 = right, 3 = draw)
   */
  public final void showWinner(int side) {
    // Acts only once gameState has left playing. ServerMessageListener sets the new state before
    // calling here; reversing that order would make this method do nothing.
    if (gameState != GameScreen.GameState.playing) {
      // The outcome comes from the board's own checkWinner, whatever side is passed. A side
      // outside 1 to 3 sets only this outcome and leaves winner unchanged.
      gameBoard.setOutcome(gameBoard.checkWinner());
      if (side == 1) {
        winner = 1;

        MusicPlayer.getInstance().playSound(
          CatGame.getInstance().getAssets().get("sound/success3.ogg", Sound.class));

        // A win first runs the highlight runnable, then LeftWinScoreRunnable after 2 seconds.
        gameBoard.addAction(Actions.sequence(
          Actions.run(new LeftWinHighlightRunnable(this)),
          Actions.delay(2f),
          Actions.run(new LeftWinScoreRunnable(this))
        ));
      } else if (side == 2) {
        winner = 2;

        MusicPlayer.getInstance().playSound(
          CatGame.getInstance().getAssets().get("sound/success3.ogg", Sound.class));
        
        gameBoard.addAction(Actions.sequence(
          Actions.run(new RightWinHighlightRunnable(this)),
          Actions.delay(2f),
          Actions.run(new RightWinScoreRunnable(this))
        ));
      } else if (side == 3) {
        winner = 3;

        MusicPlayer.getInstance().playSound(
          CatGame.getInstance().getAssets().get("sound/success3.ogg", Sound.class));

        // A draw skips the delay: each side gets half a point and the game-over dialog opens at
        // once.
        scoreDisplay.addScore(0.5f, 0.5f);
        showGameOver(3);
      }
    }
  }
  
  /**
   * Show a message on the specified side.
   * 
   * @param side the side to show the message on (1 = left, 2 = right)
   * @param message the message to show
   */
  public final void showMessage(int side, String message) {
    
    // Every message plays a random meow, whichever side it is on.
    MusicPlayer.getInstance().playSound(
      CatGame.getInstance().getAssets().get(
        CatGame.getInstance().randomMeowSound(),
        Sound.class));
    
    // Side 2 uses the right bubble; every other value, not just 1, goes to the left bubble.
    if (side == 2) {
      if (rightBubble == null) {
        rightBubble = new MessageBubble();
      } else {
        // A reused bubble drops its running fade so the new message starts a fresh fadeInAndOut.
        rightBubble.clearActions();
      }
      // The bubble is added to content on first use, or again if it has been detached since.
      if (rightBubble.getParent() == null) {
        content.addActor(rightBubble);
      }
      rightBubble.setMessage(message);
      rightBubble.setBounds(
        content.getWidth() * 0.623f, content.getHeight() * 0.73f,
        content.getWidth() * 0.45f, 0f);
      rightBubble.fadeInAndOut(5f);
    } else {
      if (leftBubble == null) {
        leftBubble = new MessageBubble();
      } else {
        leftBubble.clearActions();
      }
      if (leftBubble.getParent() == null) {
        content.addActor(leftBubble);
      }
      leftBubble.setMessage(message);
      leftBubble.setBounds(
        content.getWidth() * 0.05f, content.getHeight() * 0.73f,
        content.getWidth() * 0.45f, 0f);
      leftBubble.fadeInAndOut(5f);
    }
  }
  
  public final void setPlayerId(int playerId) {
    this.playerId = playerId;
  }
  
  /**
   * Only during play does a timer run, and only the one for the side the board reports as moving.
   * In every other state both stop; a turn that is neither side leaves them unchanged.
   */
  public final void updateTurnMarkers() {
    if (gameState == GameState.playing) {
      if (gameBoard.getTurn() == BoardView.Side.FIRST) {
        leftTurnMarker.setRunning(true);
        rightTurnMarker.setRunning(false);
      } else if (gameBoard.getTurn() == BoardView.Side.SECOND) {
        leftTurnMarker.setRunning(false);
        rightTurnMarker.setRunning(true);
      }
    } else {
      leftTurnMarker.setRunning(false);
      rightTurnMarker.setRunning(false);
    }
  }
  
  @Override
  public final void dispose() {
    // Releases the stage first, then unloads the gamescreen atlas and removes all three listeners,
    // so the shared GameView and GameData no longer call into this screen.
    super.dispose();
    CatGame.getInstance().unloadAtlas("gamescreen", false);
    GameView.getInstance().removeListener(messageListener);
    GameData.getInstance().removeListener(connectionListener);
    GameData.getInstance().removeListener(playerCountListener);
  }
  
  
  
  public final int getPlayerId() {
    return playerId;
  }
  
  @Override
  public final boolean scrolled(float amountX, float amountY) {
    // At zoom 1, scrolling is turned off and the view is pinned at 0% on both axes; when zoomed
    // in, the pane is left alone. Returning false leaves the event for other handlers.
    if (gameBoard.getZoom() == 1f) {
      scrollPane.setScrollingDisabled(true, true);
      scrollPane.setScrollPercentX(0f);
      scrollPane.setScrollPercentY(0f);
    }
    return false;
  }
}
