/*
 * Draws a name bar with a left-aligned and a right-aligned label over the bar image, both using
 * one brown label style. The text getters and setters go straight to the labels, and setBounds
 * fits the group to the bar image's aspect ratio and splits it into two label areas with a gap
 * between them.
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

public final class PlayerNameBar extends Group {
	
	private int slot;
	private Image barImage;
	private Label leftLabel;
	private Label rightLabel;
	
	public PlayerNameBar() {
		barImage = new Image(CatGame.getInstance().getRegion("gamescreen", "player_names_bar"));
		
		LabelStyle style = new LabelStyle(
			CatGame.getInstance().getDefaultFont(), new Color(0.6f, 0.4f, 0.27f, 1));
		leftLabel = new Label("", style);
		leftLabel.setAlignment(Align.left);
		rightLabel = new Label("", style);
		rightLabel.setAlignment(Align.right);
		
		addActor(barImage);
		addActor(leftLabel);
		addActor(rightLabel);
		
		// The slot field starts at 0, so this call stores FIRST.
		setSlot(PlayerSlot.FIRST);
	}
	
	public String getLeftText() {
		return leftLabel.getText().toString();
	}
	
	public void setSlot(int slot) {
		if (this.slot != slot) {
			this.slot = slot;
		}
	}
	
	public void setLeftText(String text) {
		leftLabel.setText(text);
	}
	
	public String getRightText() {
		return rightLabel.getText().toString();
	}
	
	public void setRightText(String text) {
		rightLabel.setText(text);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The passed height is ignored; a 400x40 bar at width 200 gets height 200 / 10 = 20.
		super.setBounds(x, y, width, width / ((float) ((TextureRegionDrawable) barImage.getDrawable())
			.getRegion().getRegionWidth() / ((TextureRegionDrawable) barImage.getDrawable())
			.getRegion().getRegionHeight()));
		barImage.setBounds(0, 0, getWidth(), getHeight());
		// The left label runs from 1% to 48.23% of the width and the right one from 52.12% to
		// 99.35%, both full height, leaving a gap of about 3.9% in the middle.
		leftLabel.setBounds(0.01f * getWidth(), 0, 0.4723f * getWidth(), getHeight());
		rightLabel.setBounds(0.5212f * getWidth(), 0, 0.4723f * getWidth(), getHeight());
	}
	
	/**
	 * Holder for the int values passed to setSlot; the protected constructor on a final class
	 * keeps instances from being made outside this package.
	 */
	public static final class PlayerSlot {
		
		public static final int FIRST = 1;
		public static final int SECOND = 2;
		
		protected PlayerSlot() {}
	}
}
