/*
 * Shows the player's profile: background, a portrait of the current cat, the player name, and a
 * progress readout that alternates between a star bar and an "n / max" label drawn in the same
 * spot. A forever action on the panel runs ProfileFadeOut and ProfileFadeIn in turn, and these
 * reach the package-visible progressBar and countLabel fields to cross-fade them. setProgress
 * feeds both readouts. A tapping animation is added only when Settings.isSelectCattapped() returns
 * false.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.ui.core.AnimatedButton;
import com.prinolia.cattactoe.ui.core.StarRating;

/**
 * Represents the profile panel that shows the current player's status
 * 
 */
public final class ProfilePanel extends Group {

	private Image background = new Image(CatGame.getInstance().getRegion("catcollection_popup", "player_profile_base"));
	private CatMugView catPortrait;
	/**
	 * Package-visible so ProfileFadeIn and ProfileFadeOut can animate it; the same holds for
	 * countLabel.
	 */
	StarRating progressBar;
	private Label nameLabel;
	Label countLabel;

	private AnimatedButton tapHint;

	public ProfilePanel() {
		addActor(background);
		
		catPortrait = new CatMugView(CatGame.getInstance().getCatpackRegion(Settings.getInstance().getCat()));
		addActor(catPortrait);
		
		progressBar = new StarRating(CatGame.getInstance().getRegion("common", "catcollection_full"),
				CatGame.getInstance().getRegion("common", "catcollection_half"), 
				CatGame.getInstance().getRegion("common", "catcollection_empty"));
		addActor(progressBar);
		
		nameLabel = new Label(Settings.getInstance().getPlayerName(), 
				new LabelStyle(CatGame.getInstance().getDefaultFont(), new Color(0.6078f, 0.4039f, 0.267f, 1.0f)));
		addActor(nameLabel);
		nameLabel.setAlignment(Align.center);
		
		// Has no text until setProgress is called.
		countLabel = new Label(null, 
				new LabelStyle(CatGame.getInstance().getDefaultFont(), new Color(0.322f, 0.549f, 0.349f, 1.0f)));
		addActor(countLabel);
		countLabel.setAlignment(Align.center);
		// An alpha action with no duration makes the label fully transparent on its first act, so
		// the bar is what shows at first.
		countLabel.addAction(Actions.alpha(0.0f));

		if (!Settings.getInstance().isSelectCattapped()) {
			tapHint = new AnimatedButton(CatGame.getInstance().getAnimationAtlas("tapping"));
			addActor(tapHint);
			tapHint.play(1000f/500f, true);
		}

		// The cycle lasts four seconds: the bar fades out and the label in over 0.5 s, the label
		// holds until 1 s, then the fades reverse and the bar holds for the rest of the 3 s delay.
		// The runnables return at once, so the fades run alongside the delays.
		this.addAction(Actions.forever(Actions.sequence(
				Actions.run(new ProfileFadeOut(this)),
				Actions.delay(1),
				Actions.run(new ProfileFadeIn(this)),
				Actions.delay(3))));
	}

	public CatMugView getCatPortrait() {
		return catPortrait;
	}

	public void setProgress(int currentCount, int maxCount) {		
		countLabel.setText(String.valueOf(currentCount) + " / " + String.valueOf(maxCount));
		
		// Float division gives a percentage, so 3 of 12 gives 25; with maxCount 0 the result is
		// NaN or infinity rather than an exception.
		progressBar.setValue(((float)currentCount / (float)maxCount)*100f);
	}

	public void setCatPortrait(String catPackName) {
		catPortrait.setCatRegion(CatGame.getInstance().getCatpackRegion(catPackName));
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The height argument is ignored; height comes from the background region's aspect ratio,
		// as in CatCard.
		super.setBounds(x, y, width, width / ((float)((TextureRegionDrawable)background.getDrawable()).getRegion().getRegionWidth() / 
				((TextureRegionDrawable)background.getDrawable()).getRegion().getRegionHeight()));
		background.setBounds(0.0f, 0.0f, getWidth(), getHeight());
		catPortrait.setBounds(getWidth()*0.062f, getHeight()*0.1627f, getWidth()*0.345f, 0.0f);
		progressBar.setBounds(getWidth()*0.47f, getHeight()*0.16f, 
				getWidth()*0.4534f, 0.0f);
		
		nameLabel.setBounds(getWidth()*0.47f, getHeight()*0.423f, getWidth()*0.45f, getHeight()*0.155f);
		// Shares the bar's position and width and reads its height after the bar's setBounds, so
		// the bar must be laid out first for the two to overlap.
		countLabel.setBounds(getWidth()*0.47f, getHeight()*0.16f, getWidth()*0.4534f, progressBar.getHeight());

		if (tapHint != null) {
			tapHint.setBounds(getWidth()*0.18f, getHeight()*0.01f, getWidth()*0.22f, getHeight()*0.52f);
		}
	}

}
