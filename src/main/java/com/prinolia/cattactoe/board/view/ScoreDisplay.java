/*
 * Shows a two-sided score as "left - right" over a background bar. Scores are floats kept in two
 * fields; reset and addScore change them only through the private setters, and each setter
 * rebuilds the whole label text from both fields. setBounds keeps the bar at its artwork's aspect
 * ratio and fits the label inside it.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.CatGame;

/**
 * Represents the score bar that is displayed at the top of the screen
 * 
 */
public final class ScoreDisplay extends Group {

	private Image background = new Image(CatGame.getInstance().getRegion("gamescreen", "score"));
	private Label scoreLabel;

	private float leftScore;
	private float rightScore;
	
	/** Constructor */
	public ScoreDisplay() {
		addActor(background);

		scoreLabel = new Label(null, new LabelStyle(CatGame.getInstance().getDefaultFont(), Color.WHITE));
		addActor(scoreLabel);
		// Float.toString writes whole numbers with a ".0" part; the regex strips trailing zeros
		// and a dangling point, so 0.0 shows as 0, 10.0 as 10 and 1.5 stays 1.5, and the label
		// starts as "0 - 0".
		scoreLabel.setText(Float.toString(leftScore).replaceAll("\\.?0*$", "") + " - " + 
				Float.toString(rightScore).replaceAll("\\.?0*$", ""));
		scoreLabel.setAlignment(Align.center);
	}

	private void setLeftScore(float leftScore) {
		this.leftScore = leftScore;
		scoreLabel.setText(Float.toString(leftScore).replaceAll("\\.?0*$", "") + " - " + 
				Float.toString(rightScore).replaceAll("\\.?0*$", ""));
	}

	private void setRightScore(float rightScore) {
		this.rightScore = rightScore;
		scoreLabel.setText(Float.toString(leftScore).replaceAll("\\.?0*$", "") + " - " + 
				Float.toString(rightScore).replaceAll("\\.?0*$", ""));
	}

	/** Sets both scores back to 0 */
	public void reset() {
		setLeftScore(0);
		setRightScore(0);
	}
	
	/** Adds the specified scores to current scores*/
	public void addScore(float left, float right) {
		// The first setter briefly sets the new left score against the old right one, and the
		// second call overwrites that text before it is drawn; adding 0.5 and 1 to "0 - 0" gives
		// "0.5 - 1".
		setLeftScore(this.leftScore + left);
		setRightScore(this.rightScore + right);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, width / ((float)((TextureRegionDrawable)background.getDrawable()).getRegion().getRegionWidth() / 
				((TextureRegionDrawable)background.getDrawable()).getRegion().getRegionHeight()));
		background.setBounds(0.0f, 0.0f, getWidth(), getHeight());

		// The label starts 7% in from the bar's left edge, spans 87% of its width and takes its
		// full height.
		scoreLabel.setBounds(background.getWidth()*0.07f, background.getHeight()*0.0f,
				background.getWidth()*0.87f, background.getHeight());
	}

}
