package com.prinolia.cattactoe.gameplay.ai;

import com.prinolia.cattactoe.board.view.BoardView;
import com.prinolia.cattactoe.board.view.GameSquare;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks the computer's move on a 3x3 grid by scoring each possible single move, with random moves
 * mixed in by difficulty.
 */
public final class MoveChooser {
	private int difficulty;

	/**
	 * Creates a move chooser for the given difficulty.
	 * 
	 * @param difficulty one of the {@link Difficulty} values
	 */
	public MoveChooser(int difficulty) {
		this.difficulty = difficulty;
	}

	/**
	 * This method yields the score of a line (row, column, diagonal) in the grid
	 * given how many green and red cells it contains. A line holding both
	 * scores zero.
	 * 
	 * @param green number of green cells in the line
	 * @param red number of red cells in the line
	 */
	private static int lineScore(int green, int red) {
		// Mixed lines score 0; otherwise green=2 gives 100 and red=3 gives -1000.
		int score = 0;
		if (green == 0 || red == 0) {
			if (green == 1)
				score = 10;
			else if (green == 2)
				score = 100;
			else if (green == 3)
				score = 1000;
			if (red == 1)
				score -= 10;
			else if (red == 2)
				score -= 100;
			else if (red == 3)
				score -= 1000;
		}
		return score;
	}

	/**
	 * Extra score for a line holding cells of one colour only: for player 1 the
	 * green cells count positively, for player 2 the red cells count negatively.
	 */
	private static int lineBonus(int green, int red, int player) {
		// For example, player 2 with two red cells and no green gets -50; player 1 with one green
		// cell and no red gets 5.
		int bonus = 0;
		if (green == 0 || red == 0) {
			if (player == 1) {
				if (green == 1)
					bonus = 5;
				else if (green == 2)
					bonus = 50;
				else if (green == 3)
					bonus = 500;
			}
			if (player == 2) {
				if (red == 1)
					bonus -= 5;
				else if (red == 2)
					bonus -= 50;
				else if (red == 3)
					bonus -= 500;
			}
		}
		return bonus;
	}

	/**
	 * 
	 * @param grid
	 * @param turn
	 * 
	 * @return the score of the board; higher values favor the first side
	 */
	private int evaluateBoard(GameSquare[][] grid, int turn) {
		int[] lines = new int[8];
		int green = 0, red = 0, score = 0;

		// check rows
		for (int i=0; i<=2; i++) {
			green  = 0;
			red = 0;
			for (int j=0; j<=2; j++) {
				if (grid[i][j].getState() == GameSquare.State.GREEN)
					green++;
				if (grid[i][j].getState() == GameSquare.State.RED)
					red++;
			}
			lines[i] += lineScore(green, red);
			score += lineScore(green, red);
			// The bonus favours the side not moving: when FIRST moves, red lines get extra
			// negative weight. For example, a line with two red cells scores -100 - 50 = -150.
			if (turn == BoardView.Side.FIRST)
				score += lineBonus(green, red, 2);
			else if (turn == BoardView.Side.SECOND)
				score += lineBonus(green, red, 1);
		}
		// check columns
		for (int j=0; j<=2; j++) {
			green  = 0;
			red = 0;
			for (int i=0; i<=2; i++) {
				if (grid[i][j].getState() == GameSquare.State.GREEN)
					green++;
				if (grid[i][j].getState() == GameSquare.State.RED)
					red++;
			}
			lines[3+j] += lineScore(green, red);
			score += lineScore(green, red);
			if (turn == BoardView.Side.FIRST)
				score += lineBonus(green, red, 2);
			else if (turn == BoardView.Side.SECOND)
				score += lineBonus(green, red, 1);
		}
		// check main diagonal
		green  = 0;
		red = 0;
		if (grid[0][0].getState() == GameSquare.State.GREEN)
			green++;
		else if (grid[0][0].getState() == GameSquare.State.RED)
			red++;
		if (grid[1][1].getState() == GameSquare.State.GREEN)
			green++;
		else if (grid[1][1].getState() == GameSquare.State.RED)
			red++;
		if (grid[2][2].getState() == GameSquare.State.GREEN)
			green++;
		else if (grid[2][2].getState() == GameSquare.State.RED)
			red++;
		lines[6] += lineScore(green, red);
		score += lineScore(green, red);
		if (turn == BoardView.Side.FIRST)
			score += lineBonus(green, red, 2);
		else if (turn == BoardView.Side.SECOND)
			score += lineBonus(green, red, 1);
		// check anti-diagonal
		green  = 0;
		red = 0;
		if (grid[2][0].getState() == GameSquare.State.GREEN)
			green++;
		else if (grid[2][0].getState() == GameSquare.State.RED)
			red++;
		if (grid[1][1].getState() == GameSquare.State.GREEN)
			green++;
		else if (grid[1][1].getState() == GameSquare.State.RED)
			red++;
		if (grid[0][2].getState() == GameSquare.State.GREEN)
			green++;
		else if (grid[0][2].getState() == GameSquare.State.RED)
			red++;
		lines[7] += lineScore(green, red);
		score += lineScore(green, red);
		if (turn == BoardView.Side.FIRST)
			score += lineBonus(green, red, 2);
		else if (turn == BoardView.Side.SECOND)
			score += lineBonus(green, red, 1);

		return score;
	}

	/**
	 * @param grid
	 * @return a randomly chosen cell of the grid that is still in its normal state
	 */
	private static GameSquare pickRandomEmptyCell(GameSquare[][] grid) {
		List<GameSquare> available = new ArrayList<GameSquare>();

		for (int i=0; i<=2; i++)
			for (int j=0; j<=2; j++)
				if (grid[i][j].getState() == GameSquare.State.NORMAL)
					available.add(grid[i][j]);
		// Needs at least one NORMAL cell; on a full grid nextInt(0) throws
		// IllegalArgumentException.
		return available.get(new Random().nextInt(available.size()));
	}

	/**
	 * @return the GameSquare chosen as the AI's next move.
	 */
	public final GameSquare chooseMove(BoardView board) {
		int p = 0, q = 0;
		int[][] scores = new int[3][3];
		List<GameSquare> list = new ArrayList<GameSquare>();
		Random random = new Random();

		GameSquare[][] grid = new GameSquare[3][3];
		for (int i=0; i<=2; i++)
			for (int j=0; j<=2; j++)
				grid[i][j] = board.getSquares().get(i).get(j);

		int turn = board.getTurn();

		// nextInt(100) + 1 is in 1..100, so EASY plays randomly 67% of the time, MEDIUM 25% and
		// HARD 5%; EXPERT always falls through to evaluation.
		if (difficulty == Difficulty.EASY && random.nextInt(100) + 1 > 33) {
			return pickRandomEmptyCell(grid);
		} else if (difficulty == Difficulty.MEDIUM && random.nextInt(100) + 1 > 75)
			return pickRandomEmptyCell(grid);
		else if (difficulty == Difficulty.HARD && random.nextInt(100) + 1 > 95)
			return pickRandomEmptyCell(grid);
		else {
			// evaluate state of current board
			for (int i=0; i<=2; i++) {
				for (int j=0; j<=2; j++) {
					// Occupied cells keep this sentinel, which is worst for the mover: FIRST
					// maximises and SECOND minimises.
					if (turn == BoardView.Side.FIRST)	scores[i][j] = -10000;
					else										scores[i][j] = 10000;
				}
			}
			for (int i=0; i<=2; i++) {
				for (int j=0; j<=2; j++) {
					if (grid[i][j].getState() == GameSquare.State.NORMAL) {
						// The trial move is undone right after scoring, so the board is left as it
						// was found.
						if (turn == BoardView.Side.FIRST) grid[i][j].setState(GameSquare.State.GREEN, false);
						else if (turn == BoardView.Side.SECOND) grid[i][j].setState(GameSquare.State.RED, false);

						scores[i][j] = evaluateBoard(grid, turn);

						grid[i][j].setState(GameSquare.State.NORMAL, false);
					}
				}
			}

			// determine the maximum or minimum score, depending on current turn
			for (int i=0; i<=2; i++) {
				for (int j=0; j<=2; j++) {
					if (grid[i][j].getState() == GameSquare.State.NORMAL) {
						// p and q start at (0,0) even if it is occupied, so the first comparison
						// may be against its sentinel; with >=, a later cell with an equal score
						// replaces an earlier one.
						if (turn == BoardView.Side.FIRST && scores[i][j] >= scores[p][q]) {
							p = i;
							q = j;
						}
						if (turn == BoardView.Side.SECOND && scores[i][j] <= scores[p][q]) {
							p = i;
							q = j;
						}
					}
				}
			}
			// check for other cells that yield the same score and add them to the list
			for (int i=0; i<=2; i++) {
				for (int j=0; j<=2; j++) {
					// Every cell whose score equals the best is collected, then one is picked
					// uniformly.
					if (scores[i][j] == scores[p][q])
						list.add(grid[i][j]);
				}
			}

			// choose a random element from the list that yields max or min
			return list.get(random.nextInt(list.size()));
		}
	}

	/**
	 * Sets the difficulty of the computer against the human player.
	 * 
	 * @param difficulty one of the {@link Difficulty} values
	 */
	public final void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	/**
	 * Difficulty levels of the computer player.
	 */
	public static final class Difficulty {
		public static final int NONE = 0;
		public static final int EASY = 1;
		public static final int MEDIUM = 2;
		public static final int HARD = 3;
		public static final int EXPERT = 4;

		protected Difficulty() {}
		private static final int[] values = {EASY, MEDIUM, HARD, EXPERT};
	}
}
