/*
 * Declares a final type constructed from win, tie, loss and star counts.
 */
package com.prinolia.cattactoe.gameplay.ai;

public final class LevelStats {
	public LevelStats(int wins, int ties, int losses, int stars) {

	}
}
