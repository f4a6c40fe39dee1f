/*
 * Shows one square of the game board as a base image that switches between a normal, a green and a
 * red drawable according to an integer state, plus an optional highlight image that fades in.
 * Setting GREEN or RED fires a SquareEvent from the square, while NORMAL fires none, so the
 * constructor's NORMAL call sends no event. Index and selection are plain values stored for
 * callers. pulse() replays an alpha animation on the most recently added highlight.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;

/**
 * Represents the game square for the gameboard
 * 
 */
public final class GameSquare extends Group {

	/** Constants for the state of the square */
	public static final class State {
		public static final int NORMAL = 1;
		public static final int GREEN = 2;
		public static final int RED = 3;
	}

	/**
	 * Holds one of the State constants; any other value is stored but leaves the base drawable
	 * unchanged.
	 */
	private int state;
	private int index;

	private Image highlight;
	private boolean selected;

	private TextureRegionDrawable normalDrawable = new TextureRegionDrawable(
			CatGame.getInstance().getRegion("gamescreen", "square"));
	private TextureRegionDrawable greenDrawable;
	private TextureRegionDrawable redDrawable;
	private Image base;

	public GameSquare(TextureRegion green, TextureRegion red) {
		if (greenDrawable == null) {
			greenDrawable = new TextureRegionDrawable(green);
		} else {
			greenDrawable.setRegion(green);
		}
		if (redDrawable == null) {
			redDrawable = new TextureRegionDrawable(red);
		} else {
			redDrawable.setRegion(red);
		}

		base = new Image(normalDrawable);
		addActor(base);

		// base fills the square, so the square's own bounds decide the drawn size.
		base.setFillParent(true);

		setState(State.NORMAL, false);
	}

	public int getState() {
		return state;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setState(int state, boolean animate) {
		this.state = state;

		// normal state
		if (state == State.NORMAL) {
			base.setDrawable(normalDrawable);
		}

		if (state == State.GREEN) {
			base.setDrawable(greenDrawable);

			if (animate) {
				// Each animated GREEN or RED call adds a new highlight child; the field keeps only
				// the latest one for pulse().
				highlight = new Image(
						CatGame.getInstance().getRegion("gamescreen", "squaregreen"));
				addActor(highlight);
				highlight.setFillParent(true);
				// Fades the highlight to alpha 0.25 over one second with circular easing.
				highlight.addAction(Actions.sequence(Actions.alpha(0.25f, 1f, Interpolation.circle)));
			}
			// Fired after the state and drawable are updated, so a listener that reads getState()
			// sees GREEN.
			fire(new SquareEvent(this));
		}

		if (state == State.RED) {
			base.setDrawable(redDrawable);

			if (animate) {
				highlight = new Image(
						CatGame.getInstance().getRegion("gamescreen", "squarered"));
				addActor(highlight);
				highlight.setFillParent(true);
				highlight.addAction(Actions.sequence(Actions.alpha(0.25f, 1f, Interpolation.circle)));
			}
			fire(new SquareEvent(this));
		}
	}

	/** Sets selection state of the square */
	public void setSelected(boolean select) {
		this.selected = select;
	}

	/** Pulses the highlight on this square */
	public void pulse() {
		// Does nothing until an animated GREEN or RED call has created a highlight.
		if (highlight != null) {
			highlight.clearActions();
			// Five half-second steps, 2.5 seconds in all, swing alpha to 1, 0.25, 1, 0.25 and end
			// at 0.8; clearActions first stops any fade still running.
			highlight.addAction(Actions.sequence(Actions.alpha(1f, 0.5f, Interpolation.circle),
					Actions.alpha(0.25f, 0.5f, Interpolation.circle),
					Actions.alpha(1f, 0.5f, Interpolation.circle),
					Actions.alpha(0.25f, 0.5f, Interpolation.circle),
					Actions.alpha(0.8f, 0.5f, Interpolation.circle)));
		}
	}

	/** @return index of this square */
	public int getIndex() {
		return index;
	}

	/** @return Whether the square is selected */
	public boolean isSelected() {
		return selected;
	}

}
