package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.gameplay.ai.MoveChooser;
import com.prinolia.cattactoe.state.MusicPlayer;

import java.util.ArrayList;

/**
 * Layout of game squares.  Squares are automatically added as the board expands.
 */
public final class BoardView extends Group {
    /**
     * Rows top to bottom, each row its columns left to right. Every row keeps the same length,
     * because addColumn inserts into all rows and addRow copies the length of an existing row.
     */
    ArrayList<ArrayList<GameSquare>> squares;
    int blockedSide;
    int outcome;
    private float baseWidth;
    private float baseHeight;
    MoveChooser ai;
    private BoardView.TurnListener turnListener;
    private BoardView.OutcomeListener outcomeListener;
    /**
     * Source of square indexes. It is incremented before use, so after a reset the first square
     * gets index 1. claimSquareById and online commands look squares up by this index.
     */
    private int squareCounter;
    private float scale;
    private TextureRegion firstTexture;
    private TextureRegion secondTexture;
    private int rowCount;
    private int columnCount;
    private int winLength;
    private int maxSize;
    int turn;
    private TextureRegion backgroundTexture;
    boolean online;

    private ArrayList<GameSquare> matchSquares;
    Image highlightImage;

    /**
     * Creates a blank board view.
     *
     * @param backgroundTexture the background texture
     * @param firstTexture the texture to display for the first player in the square
     * @param secondTexture the texture to display for the other player in the square
     * @param rowCount the number of rows in the field
     * @param columnCount the number of columns in the field
     * @param turn the first player to take a turn
     * @param winLength the number of squares needed in a row to win
     * @param maxSize the max field size
     * @param online whether this game is part of an online multiplayer game or not
     */
    public BoardView(TextureRegion backgroundTexture, TextureRegion firstTexture, TextureRegion secondTexture, int rowCount, int columnCount, int turn, int winLength, int maxSize, boolean online) {
        setOrigin(Align.center);
        this.firstTexture = firstTexture;
        this.secondTexture = secondTexture;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.winLength = winLength;
        this.maxSize = maxSize;
        this.turn = turn;
        this.backgroundTexture = backgroundTexture;
        this.online = online;
        this.matchSquares = new ArrayList<>();
        reset();

        if (!isDefaultLayout()) {
            this.highlightImage = new Image(new TextureRegion(CatGame.getInstance().getRegion("gamescreen", "squareyellow")));
            this.highlightImage.setFillParent(true);
            this.highlightImage.setTouchable(Touchable.disabled);
        }
    }

    /**
     * Any state other than GREEN or RED maps to NONE.
     */
    private static int winnerOf(int state) {
        return state == GameSquare.State.GREEN ? BoardView.Outcome.FIRST_WINS : state == GameSquare.State.RED ? BoardView.Outcome.SECOND_WINS : BoardView.Outcome.NONE;
    }

    /**
     * The new row gets as many squares as the first non-empty row. While every row is empty, as
     * during reset, it stays empty and addColumn fills it later.
     */
    private void addRow(int atIndex) {
        squares.add(atIndex, new ArrayList<GameSquare>());

        for (ArrayList<GameSquare> row : squares) {
            if (row.size() != 0) {
                for (int ix = 0; ix < squares.get(squares.indexOf(row)).size(); ++ix)
                    squares.get(atIndex).add(createSquare());

                break;
            }
        }
    }

    /**
     * Inserts into every row, so row lengths stay equal. With no rows it adds nothing.
     */
    private void addColumn(int atIndex) {
        for (ArrayList<GameSquare> row : squares)
            row.add(atIndex, createSquare());
    }

    /**
     * Each square gets a click listener bound to this board and fades in over half a second.
     */
    private GameSquare createSquare() {
        ++squareCounter;
        GameSquare square = new GameSquare(firstTexture, secondTexture);
        square.setIndex(squareCounter);
        addActor(square);
        square.addListener(new SquareClickListener(this, square));
        square.addAction(Actions.sequence(
                Actions.alpha(0.0F),
                Actions.fadeIn(0.5F)
        ));
        return square;
    }

    /**
     * Cells are square and sized by the larger of row count and column count. For example, 3 rows
     * by 5 columns on a 300x300 board gives 60x60 cells. Row 0 sits at the top because scene2d's y
     * axis points up, so its y is 300 - 60 = 240. This needs at least one row.
     */
    private void layoutSquares() {

        if (squares.size() > squares.get(0).size()) {
            for (ArrayList<GameSquare> row : squares)
                for (GameSquare square : row)
                    square.setBounds(
                            ((float) row.indexOf(square)) * getWidth() / (float) (squares.size()),
                            getHeight() - ((squares.indexOf(row)) + 1f) * getHeight() / (float) (squares.size()),
                            getWidth() / (float) (squares.size()),
                            getHeight() / (float) (squares.size()));
        }
        else
            for(ArrayList<GameSquare> row : squares) {
                for (GameSquare square : row) {
                    square.setBounds(
                            ((float) row.indexOf(square)) * getWidth() / (float) (row.size()),
                            getHeight() - ((squares.indexOf(row)) + 1f) * getHeight() / (float) (row.size()),
                            getWidth() / (float) (row.size()),
                            getHeight() / (float) (row.size()));
                }
            }
    }

    /**
     * Returns the scale amount (between 1.0 and 2.0).
     * @return the scale amount
     */
    public final float getZoom() {
        return scale;
    }

    /**
     * Sets the scale amount, clamped between 1.0 and 2.0.
     * @param scale the scale amount
     */
    public final void setZoom(float scale) {
        // The board is sized from the base size recorded by setBounds, so scales do not compound.
        // For example, a 400 base at scale 1.5 gives 600.
        if (scale < 1.0f)
            scale = 1.0f;
        else if (scale > 2.0f) {
            scale = 2.0f;
        }

        this.scale = scale;
        // super.setBounds is called directly because the override would reset the scale and the
        // base size.
        super.setBounds(getX(), getY(), baseWidth * scale, baseHeight * scale);
        layoutSquares();
    }

    /**
     * Sets the current turn for the player.
     *
     * @param turn the turn to use
     */
    public final void setTurn(int turn) {
        this.turn = turn;
        fire(new BoardView.TurnListener.TurnEvent());
    }

    /**
     * Change the texture that represents the first player's turn.
     *
     * @param firstTexture the first player's turn
     */
    public final void setFirstTexture(TextureRegion firstTexture) {
        this.firstTexture = firstTexture;
    }

    /**
     * Claim the specified game square for a player.  The player alternates depending on the turn.
     * Will not do anything if the outcome is not NONE or the specified square is not empty.
     *
     * OnTurnChanged and OnOutcome listeners are notified if their conditions are satisfied.
     *
     * @param square a game square to claim
     */
    public final void claimSquare(GameSquare square) {
        if (outcome != BoardView.Outcome.NONE || square.getState() != GameSquare.State.NORMAL)
            return;

        // A turn that is neither FIRST nor SECOND sets state 0.
        int state = (turn == BoardView.Side.FIRST) ? GameSquare.State.GREEN : (turn == BoardView.Side.SECOND) ? GameSquare.State.RED : 0;
        square.setState(state, true);

        // Claiming a square on the top or bottom row grows the board outward by one row, until
        // maxSize rows exist.
        if (squares.size() < maxSize) {
            if (squares.get(0).contains(square)) {
                addRow(0);
                layoutSquares();
            }

            if (squares.get(squares.size() - 1).contains(square)) {
                addRow(squares.size());
                layoutSquares();
            }
        }

        // Same for columns, limited by the first row's length. Rows are handled first, so this
        // loop also covers any newly added rows.
        if (squares.get(0).size() < maxSize) {
            // addColumn changes only the inner lists, so iterating the outer list here stays
            // valid. After a column is inserted at 0, the claimed square has moved to index 1, so
            // the end check below still reads the right square.
            for (ArrayList row : squares) {
                if (row.get(0) == square) {
                    addColumn(0);
                    layoutSquares();
                }

                if (row.get(row.size() - 1) == square) {
                    addColumn(row.size());
                    layoutSquares();
                }
            }
        }

        // Any turn value other than FIRST becomes FIRST.
        if (turn == BoardView.Side.FIRST)
            turn = BoardView.Side.SECOND;
        else
            turn = BoardView.Side.FIRST;
        // This fires while outcome still holds its pre-move value NONE, so turn listeners may
        // queue a move even after a winning claim. The queued task rechecks outcome before it
        // plays.
        fire(new BoardView.TurnListener.TurnEvent());
        MusicPlayer.getInstance().playSound(CatGame.getInstance().getAssets().get("sound/squareclaimed.ogg", Sound.class));
        outcome = checkWinner();

        if (outcome != BoardView.Outcome.NONE)
            fire(new BoardView.OutcomeListener.OutcomeEvent(outcome));
    }

    /**
     * Checks the field for a winner.  Returns BoardView.Outcome.NONE if no one has won yet and empty squares remain,
     * or BoardView.Outcome.DRAW if the field is filled without a winner.
     *
     * @return an outcome for how the game is progressing
     */
    public final int checkWinner() {
        // matchSquares ends up holding the winning line when a winner is returned.
        matchSquares.clear();

        if (squares.get(0).size() >= winLength) {
            // Horizontal runs. winIndex - jx is the run length. For example, with winLength 3 a
            // run starting at column 2 wins when winIndex reaches 5.
            for (int ix = 0; ix < squares.size(); ++ix) {
                for (int jx = 0; jx <= squares.get(0).size() - winLength; ++jx) {
                    matchSquares.clear();
                    if (squares.get(ix).get(jx).getState() == GameSquare.State.NORMAL) {
                        matchSquares.clear();
                        continue;
                    }
                    int winIndex = jx + 1;
                    int matchCount = 0;
                    while (squares.get(ix).get(jx).getState() == squares.get(ix).get(winIndex).getState()) {
                        if (matchCount == 0)
                            matchSquares.add(squares.get(ix).get(jx));
                        matchSquares.add(squares.get(ix).get(winIndex));
                        ++winIndex;
                        ++matchCount;
                        if (winIndex - jx >= winLength)
                            return winnerOf(squares.get(ix).get(jx).getState());
                        // The run reached the right edge without winning.
                        if (winIndex >= squares.get(0).size()) {
                            matchSquares.clear();
                            break;
                        }
                    }

                    // After the loop's ++jx, the scan resumes at the first square that broke the
                    // run, so squares inside the run are not rescanned.
                    jx = winIndex - 1;
                }
            }
        }

        // Vertical runs, with the same rules as the horizontal scan and rows and columns swapped.
        if (squares.size() >= winLength) {
            for (int ix = 0; ix <= squares.get(0).size() - 1; ++ix) {
                for (int jx = 0; jx <= squares.size() - winLength; ++jx) {
                    matchSquares.clear();
                    if (squares.get(jx).get(ix).getState() == GameSquare.State.NORMAL)
                        continue;
                    int winIndex = jx + 1;
                    int matchCount = 0;
                    while (squares.get(jx).get(ix).getState() == squares.get(winIndex).get(ix).getState()) {
                        if (matchCount == 0)
                            matchSquares.add(squares.get(jx).get(ix));
                        matchSquares.add(squares.get(winIndex).get(ix));
                        ++winIndex;
                        ++matchCount;
                        if (winIndex - jx >= winLength)
                            return winnerOf(squares.get(jx).get(ix).getState());
                        if (winIndex == squares.size())
                            break;
                    }

                    jx = winIndex - 1;
                }
            }
        }

        // Diagonals running up and to the right. For example, a run from (2,0) through (1,1) to
        // (0,2) gives winIndex 3, which wins when winLength is 3.
        if (squares.get(0).size() >= winLength && squares.size() >= winLength) {
            for (int ix = 0; ix <= squares.size() - 1; ++ix) {
                for (int jx = 0; jx <= squares.get(0).size() - 1; ++jx) {
                    matchSquares.clear();
                    // Row 0 has no room upward. Because jx only grows along a row, each break here
                    // and below ends the whole row.
                    if (ix - 1 < 0)
                        break;
                    if (jx + 1 >= squares.get(0).size())
                        break;
                    if (squares.get(ix).get(jx).getState() == GameSquare.State.NORMAL)
                        continue;
                    int winIndex = 1;
                    int matchCount = 0;
                    while (squares.get(ix).get(jx).getState() == squares.get(ix - winIndex).get(jx + winIndex).getState()) {
                        if (matchCount == 0)
                            matchSquares.add(squares.get(ix).get(jx));
                        matchSquares.add(squares.get(ix - winIndex).get(jx + winIndex));
                        ++winIndex;
                        ++matchCount;
                        if (winIndex >= winLength)
                            return winnerOf(squares.get(ix).get(jx).getState());
                        if (ix - winIndex < 0)
                            break;
                        else if (jx + winIndex >= squares.get(0).size())
                            break;
                    }
                }
            }
        }

        // Diagonals running down and to the right, started only where winLength cells fit.
        if (squares.get(0).size() >= winLength && squares.size() >= winLength) {
            for (int ix = 0; ix <= squares.size() - winLength; ++ix) {
                for (int jx = 0; jx <= squares.get(0).size() - winLength; ++jx) {
                    matchSquares.clear();
                    if (ix + 1 >= squares.size())
                        break;
                    if (jx + 1 >= squares.get(0).size())
                        break;
                    if (squares.get(ix).get(jx).getState() == GameSquare.State.NORMAL)
                        continue;
                    int winIndex = 1;
                    int matchCount = 0;
                    while (squares.get(ix).get(jx).getState() == squares.get(ix + winIndex).get(jx + winIndex).getState()) {
                        if (matchCount == 0)
                            matchSquares.add(squares.get(ix).get(jx));
                        matchSquares.add(squares.get(ix + winIndex).get(jx + winIndex));
                        ++winIndex;
                        ++matchCount;
                        if (winIndex >= winLength)
                            return winnerOf(squares.get(ix).get(jx).getState());
                        if (ix + winIndex >= squares.size())
                            break;
                        if (jx + winIndex >= squares.get(0).size())
                            break;
                    }

                }
            }
        }

        // The game is a draw only when no empty square remains. This local hides the field of the
        // same name.
        int outcome = BoardView.Outcome.DRAW;

        for (ArrayList<GameSquare> row : squares) {
            for (GameSquare square : row) {
                if (square.getState() == GameSquare.State.NORMAL) {
                    outcome = BoardView.Outcome.NONE;
                    break;
                }
            }

            if (outcome == BoardView.Outcome.NONE)
                break;
        }

        return outcome;
    }

    /**
     * Change the texture that represents the second player's turn.
     *
     * @param secondTexture the second player's turn
     */
    public final void setSecondTexture(TextureRegion secondTexture) {
        this.secondTexture = secondTexture;
    }

    /**
     * Sets the side whose taps are ignored: the computer's or the remote opponent's side.
     * @param side the blocked side (BoardView.Side.FIRST or BoardView.Side.SECOND), or 0 for none.
     */
    public final void setBlockedSide(int side) {
        this.blockedSide = side;
    }

    /**
     * Resets the board game.
     */
    public final void reset() {
        // Indexes restart, so a rebuilt board numbers its squares from 1 again.
        squareCounter = 0;

        if (squares == null)
            this.squares = new ArrayList<>();
        else {
            // Squares are removed from this group before the lists are dropped.
            for (ArrayList<GameSquare> row : squares) {
                for (GameSquare square : row)
                    square.remove();

                row.clear();
            }

            this.squares.clear();
        }

        // Rows are first created empty, then each addColumn fills all of them. This needs rowCount
        // of at least 1.
        for (int ix = 0; ix < rowCount; ++ix)
            addRow(squares.size());

        for (int ix = 0; ix < columnCount; ++ix)
            addColumn(squares.get(0).size());

        layoutSquares();
        // Cancels delayed computer moves queued on the board.
        clearActions();
        outcome = BoardView.Outcome.NONE;
        // OutcomeHandler reacts to this NONE event, which lets the computer open when it is
        // SECOND's turn. No listeners are attached yet during the constructor.
        fire(new BoardView.OutcomeListener.OutcomeEvent(outcome));
    }

    public final void setOutcome(int outcome) {
        this.outcome = outcome;
    }

    /**
     * Gets the current turn for the player.
     * @return the current turn
     */
    public final int getTurn() {
        return turn;
    }

    /**
     * Claim a square on the game board by the square's index.
     *
     * @param index the square's index
     */
    public final void claimSquareById(int index) {
        outer:
        for(ArrayList<GameSquare> row : squares) {
            for(GameSquare square : row) {
                if (square.getIndex() == index) {
                    claimSquare(square);
                    break outer;
                }
            }
        }
    }

    /**
     * Sets the computer opponent's difficulty; any value other than NONE makes the computer
     * play the second side and attaches the listeners that trigger its moves.
     *
     * @param difficulty the difficulty of the computer opponent
     */
    public final void setPlayerType(int difficulty) {
        // Any difficulty other than NONE makes the handlers play SECOND's turns. Clicks are
        // ignored while turn equals blockedSide, so setting it to SECOND blocks input during those
        // turns.
        if (ai == null)
            ai = new MoveChooser(difficulty);
        else
            ai.setDifficulty(difficulty);

        if (difficulty != MoveChooser.Difficulty.NONE) {
            blockedSide = BoardView.Side.SECOND;
            if (turnListener == null)
                turnListener = new TurnChangeHandler(this);
            // The identity check keeps the listener from being registered twice.
            if (!getListeners().contains(turnListener, true))
                addListener(turnListener);
            if (outcomeListener == null)
                outcomeListener = new OutcomeHandler(this);
            if (!getListeners().contains(outcomeListener, true))
                addListener(outcomeListener);
        }
        else{
            // Listeners are detached but kept, so they can be reused later.
            if (turnListener != null)
                removeListener(turnListener);
            if (outcomeListener != null)
                removeListener(outcomeListener);
        }
    }

    /**
     * Selects from the list of available random squares to place a mark.
     *
     * @return true if it was not the blocked side's turn and a mark was placed, false if not.
     */
    public final boolean playRandomMove() {
        // Acts only when turn differs from blockedSide. claimSquare then flips the turn.
        if (turn != blockedSide) {
            ArrayList<GameSquare> randomPickSquares = new ArrayList<>();
            for(ArrayList<GameSquare> arrList : this.squares)
                for (GameSquare s : arrList) {
                    if (s.getState() == GameSquare.State.NORMAL) {
                        randomPickSquares.add(s);
                }
            }
            // MathUtils.random(n) is inclusive of n, so the index ranges from 0 to size - 1.
            GameSquare randomMove = randomPickSquares.get(MathUtils.random(randomPickSquares.size() - 1));
            claimSquare(randomMove);

            return true;
        }
        return false;
    }

    /**
     * Returns the all the squares for the game play.
     * @return all the squares of the game
     */
    public final ArrayList<ArrayList<GameSquare>> getSquares() {
        return squares;
    }

    public final TextureRegion getFirstTexture() {
        return firstTexture;
    }

    public final TextureRegion getSecondTexture() {
        return secondTexture;
    }

    /**
     * The fixed 3x3 board claims on a single tap. Any other setup uses a select-then-confirm tap
     * and the highlight image.
     */
    public final boolean isDefaultLayout() {
        return columnCount == 3 && rowCount == 3 && maxSize == 3 && winLength == 3;
    }

    /**
     * Pulses the squares of the line found by the last winner check.
     */
    public final void highlightMatches() {
        for (GameSquare square: matchSquares) {
            square.pulse();
        }
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // An external resize records a new base size and resets the scale to 1.
        super.setBounds(x, y, width, height);
        layoutSquares();
        scale = 1.0f;
        this.baseWidth = width;
        this.baseHeight = height;
    }

    public abstract static class TurnListener implements EventListener {
        public abstract void onTurnChanged();

        @Override
        public boolean handle(Event event) {
            // The handler returns false, leaving the event unhandled. Board events bubble to
            // ancestor actors by default.
            if (event instanceof BoardView.TurnListener.TurnEvent)
                onTurnChanged();

            return false;
        }

        public static final class TurnEvent extends Event {

        }
    }

    public abstract static class OutcomeListener implements EventListener {

        public abstract void onOutcome(BoardView.OutcomeListener.OutcomeEvent event);

        @Override
        public boolean handle(Event event) {
            if (event instanceof BoardView.OutcomeListener.OutcomeEvent)
                onOutcome((BoardView.OutcomeListener.OutcomeEvent)event);

            return false;
        }

        public static final class OutcomeEvent extends Event {

            private int outcome;

            public OutcomeEvent(int outcome) {
                this.outcome = outcome;
            }

            public final int getOutcome() {
                return outcome;
            }
        }
    }

    /**
     * Values start at 1, so an unset int field (0) matches no side. Until set, blockedSide
     * therefore blocks no clicks.
     */
    public static final class Side {
        public static final int FIRST = 1;
        public static final int SECOND = 2;

        protected Side() {
        }
    }

    public static final class Outcome {
        public static final int NONE = 1;
        public static final int FIRST_WINS = 2;
        public static final int SECOND_WINS = 3;
        public static final int DRAW = 4;

        protected Outcome() {
        }
    }
}
