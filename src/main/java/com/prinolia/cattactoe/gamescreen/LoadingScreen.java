/*
 * Shown while the asset manager loads, with a radial circle that fills as progress rises. Once
 * loading is done and at least four seconds have passed, the circle fades out, a play image fades
 * in and a meow plays. When that fade-in ends, LoadingPostRunnable chains into AutoLoginRunnable
 * to reach the main menu. Widgets are placed by fractions of the content size, with heights taken
 * from region aspect ratios.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.ui.stage.GameStage;
import com.prinolia.cattactoe.ui.core.AnimatedButton;
import com.prinolia.cattactoe.ui.core.RadialProgressImage;

public final class LoadingScreen extends GameStage{
	private RadialProgressImage loadingCircle;
	/**
	 * Seconds accumulated from frame deltas; enforces the four-second minimum display.
	 */
	private float elapsedTime = 0;
	/**
	 * Percent already queued on the circle, so each frame adds steps only for the new progress.
	 */
	private int lastProgress = 0;
	private Image playButton;
	private Image titleImage = new Image(CatGame.getInstance().getRegion("loadingscreen", "game_title"));
	private boolean loadComplete;
	
	public LoadingScreen(){
		super(CatGame.getInstance().getRegion("loadingscreen", "bg_pattern"), true);
		content.addActor(titleImage);
		// Height is width divided by the region's width/height ratio. Example: content width 1000
		// and a 400×200 region give width 584.2 and height 292.1.
		titleImage.setBounds(0.2274f*content.getWidth(), 0.5780f*content.getHeight(), 0.5842f*content.getWidth(), 0.5842f*content.getWidth()/(float)(((TextureRegionDrawable)titleImage.getDrawable()).getRegion().getRegionWidth()/(float)((TextureRegionDrawable)titleImage.getDrawable()).getRegion().getRegionHeight()));
		loadingCircle = new RadialProgressImage(CatGame.getInstance().getRegion("loadingscreen", "loadingcircle"),false);
		content.addActor(loadingCircle);
		loadingCircle.setBounds(content.getWidth()*0.269097f, content.getHeight()*0.3335f, content.getWidth() * 0.4843f, 0);
		playButton = new Image(CatGame.getInstance().getRegion("loadingscreen", "play_button"));
		content.addActor(playButton);
		// Alpha 0 hides the play image until its fade-in action runs.
		playButton.setColor(playButton.getColor().r, playButton.getColor().g, playButton.getColor().b, 0);
		// Same aspect-ratio rule as the title: height equals the 0.507-of-width size divided by
		// the region's width/height ratio.
		playButton.setBounds(content.getWidth()*0.258f, content.getHeight()*0.317f, content.getWidth() * 0.507f, content.getWidth() * 0.507f / (float) (((TextureRegionDrawable)playButton.getDrawable()).getRegion().getRegionWidth()/(float)((TextureRegionDrawable)playButton.getDrawable()).getRegion().getRegionHeight()));
		final AnimatedButton animatedButton = new AnimatedButton(CatGame.getInstance().getAnimationAtlas("text_animation"));
		content.addActor(animatedButton);
		animatedButton.getImageCell().expand().fill();
		animatedButton.setBounds(content.getWidth() * 0.1823f, content.getHeight()*0.1709f, content.getWidth()*0.6589f, content.getHeight()*0.0684f);
		animatedButton.setStopped(true);
		animatedButton.play(3, false);
	}

	@Override
	public final void act(){
		elapsedTime += Gdx.graphics.getDeltaTime();
		// update() returns true once every queued asset has loaded. While the play image still
		// runs its fade sequence, hasActions keeps this block from firing again.
		if (CatGame.getInstance().getAssets().update() && elapsedTime >= 4 && !playButton.hasActions()){
			loadingCircle.addAction(Actions.alpha(0, 1, Interpolation.circle));
			playButton.addAction(Actions.sequence(Actions.alpha(1, 1, Interpolation.circle),Actions.run(new LoadingPostRunnable(LoadingScreen.this))));
			MusicPlayer.getInstance().playSound(Shortcuts.randomMeow());
		}
		// Load progress as a whole percent from 0 to 100.
		final int progress = MathUtils.round(CatGame.getInstance().getAssets().getProgress() * 100);
		// Adds one progress action per newly reached percent, chained with after so they play in
		// order. Moving from 37 to 42 queues five.
		for (int x = 0; (x < progress - lastProgress); x++)
			loadingCircle.addAction(Actions.after(loadingCircle.createProgressAction(1, 0.04f, Interpolation.circle)));
		lastProgress = progress;
		super.act();
	}

	@Override
	public final void draw(){
		super.draw();
		if (!loadComplete)
			loadComplete = true;
	}
}
