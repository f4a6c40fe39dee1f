/*
 * Builds the player profile card with a background, cat avatar, a star rating of collection
 * progress and the player name, all read from Settings at construction. Until CATCOLLECTION_TAP is
 * stored, it also shows a looping tap animation and adds a click listener that removes it.
 * ProfileRefreshListener and ProfileChangeListener on the group update the rating and avatar when
 * unlock or collection events reach it. setBounds fits the card to the background's aspect ratio
 * and places each child as fractions of that size.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.Setting;
import com.prinolia.cattactoe.ui.core.AnimatedButton;
import com.prinolia.cattactoe.ui.core.StarRating;
import com.prinolia.cattactoe.state.Settings;

public final class ProfileWidget extends Group {
	
	private Image background;
	private CatMugView avatar;
	/**
	 * Package-private so ProfileRefreshListener can set its value.
	 */
	StarRating catCollection;
	private Label nameLabel;
	
	/**
	 * Stays null when the hint was dismissed before this card was built, so setBounds checks it
	 * first.
	 */
	AnimatedButton tapHint;
	
	public ProfileWidget() {
		background = new Image(CatGame.getInstance().getRegion("mainmenu", "profile_bg"));
		addActor(background);
		
		avatar = new CatMugView(CatGame.getInstance().getCatpackRegion(
			Settings.getInstance().getCat()));
		addActor(avatar);
		
		catCollection = new StarRating(
			CatGame.getInstance().getRegion("common", "catcollection_full"),
			CatGame.getInstance().getRegion("common", "catcollection_half"),
			CatGame.getInstance().getRegion("common", "catcollection_empty"));
		addActor(catCollection);
		
		nameLabel = new Label(
			Settings.getInstance().getPlayerName(),
			new LabelStyle(CatGame.getInstance().getDefaultFont(), Color.WHITE));
		addActor(nameLabel);
		nameLabel.setAlignment(Align.center);
			
		
		if (!Shortcuts.getBoolean(Setting.CATCOLLECTION_TAP)) {
			tapHint = new AnimatedButton(CatGame.getInstance().getAnimationAtlas("tapping"));
			addActor(tapHint);
			tapHint.play(2f, true);
			
			// The listener sits on the whole card, so a click anywhere on it dismisses the hint.
			addListener(new CollectionTapListener(this));
		}
		
		addListener(new ProfileRefreshListener(this));
		
		addListener(new ProfileChangeListener(this));
	}
	
	public void setCollectionFill(float percent) {
		catCollection.setValue(percent);
	}
	
	public void setAvatar(String region) {
		avatar.setCatRegion(CatGame.getInstance().getCatpackRegion(region));
	}
	
	public void setNameText(String text) {
		nameLabel.setText(text);
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The passed height is ignored; height comes from the background image's aspect ratio, so
		// the card keeps the artwork's proportions at any width.
		super.setBounds(x, y, width, width / ((float) ((TextureRegionDrawable) background.getDrawable()).getRegion().getRegionWidth() /
			((TextureRegionDrawable) background.getDrawable()).getRegion().getRegionHeight()));
		background.setBounds(0, 0, getWidth(), getHeight());
		avatar.setBounds(0.09465f * getWidth(), 0.3465f * getHeight(), 0.2939f * getWidth(), 0);
		catCollection.setBounds(0.2176f * getWidth(), 0.14708f * getHeight(), 0.5828f * getWidth(), 0);
		nameLabel.setBounds(0.4035f * getWidth(), 0.496f * getHeight(), 0.5143f * getWidth(), 0.177f * getHeight());
		
		if (tapHint != null) {
			tapHint.setBounds(0.4676f * getWidth(), 0.1396f * getHeight(), 0.381f * getWidth(), 0.6854f * getHeight());
		}
	}
}
