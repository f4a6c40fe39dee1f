package com.prinolia.cattactoe.gameplay.ai;

/**
 * Fixed game settings, looked up by id through forId.
 */
public final class Level {
	private int gridSize = 3;
	private int winLength;
	private int maxMoves;
	/** Time limit in seconds (s). */
	private int timeLimit;

	private Level(int id, int gridSize, int winLength, int maxMoves, int easyMultiplier, int timeLimit) {
		super();
		this.winLength = winLength;
		this.maxMoves = maxMoves;
		// Only winLength and maxMoves come from the arguments; gridSize stays 3 and the time limit
		// is 5 * 60 = 300 seconds.
		this.timeLimit = 5 * 60;
	}

	/**
	 * 
	 * @param id
	 * 
	 * @return	the Level instance associated with the specified identifier, or null if there is none.
	 */
	public static Level forId(int id) {
		// Ids other than 1 and 2 return null, so callers must check the result.
		Level level = null;
		switch (id) {
		case 1:
			level = EASY;
			break;
		case 2:
			level = HARD;
			break;
		}
		return level;
	}

	/**
	 * Arguments are id, gridSize, winLength, maxMoves, easyMultiplier and timeLimit.
	 */
	public static final Level EASY = new Level(
			1,
			3,
			3,
			3,
			25,
			300);
	public static final Level HARD = new Level(
			2,
			3,
			5,
			15,
			25,
			300);

	/**
	 * @return the gridSize
	 */
	public int getBoardSize() {
		return gridSize;
	}

	/**
	 * @return the winLength
	 */
	public int getWinLength() {
		return winLength;
	}

	/**
	 * @return the maxMoves
	 */
	public int getMoveLimit() {
		return maxMoves;
	}

	/**
	 * @return the timeLimit
	 */
	public int getTurnTime() {
		return timeLimit;
	}
}
