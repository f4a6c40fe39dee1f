/*
 * Shows a jar whose fill tracks a 900-second cooldown counted from the time stored under the
 * "reset" preference. The constructor stacks the empty jar, the clipped full jar, a hidden glow
 * image and a time label, then starts a CountdownTimer whose JarTimerListener redraws fill, label
 * and glow on every tick. JarClickListener calls resetCooldown once the timer reaches zero, and
 * JarUsedListener, registered with the GameData singleton, restarts the timer from user data.
 * remove must run to unregister that listener.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.TimeUtils;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.core.ClippedImageButton;
import com.prinolia.cattactoe.ui.core.CountdownTimer;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.GameData.UserListener;
import com.prinolia.cattactoe.session.game.ui.GameMessage;
import com.prinolia.cattactoe.session.game.ui.GameMessage.MessageCode;
import com.prinolia.cattactoe.session.game.ui.GameView;

public final class CatJarWidget extends Group {
	
	private ImageButton jarButton;
	/**
	 * Package-private like the next three fields so the listeners in this package can read and
	 * change them.
	 */
	ClippedImageButton jarFull;
	Image glowImage;
	CountdownTimer timer;
	Label timeLabel;
	
	private UserListener usedListener;
	
	public CatJarWidget() {
		jarButton = new ImageButton(new TextureRegionDrawable(
			CatGame.getInstance().getRegion("mainmenu", "jar_empty")));
		addActor(jarButton);
		
		jarFull = new ClippedImageButton(
			CatGame.getInstance().getRegion("mainmenu", "jar_full"), true);
		addActor(jarFull);
		
		glowImage = new Image(CatGame.getInstance().getRegion("mainmenu", "jar_glow"));
		addActor(glowImage);
		glowImage.setVisible(false);
		
		// Seconds passed since the last reset of the jar
		long recordTime = Shortcuts.preferences().getLong("reset", 0L);
		long diff = TimeUtils.timeSinceMillis(recordTime) / 1000;
		// A stored time later than now gives a negative difference; clamping it to zero keeps the
		// remaining time at no more than 900 seconds.
		if (diff < 0) diff = 0;
		
		timer = new CountdownTimer(900);
		// Example: a last reset 600 seconds ago leaves 900 - 600 = 300 seconds on the countdown.
		timer.setRemainingSeconds(900 - (int) diff);
		timer.setTickInterval(100f);
		timer.setRunning(true);
		timer.addListener(new JarTimerListener(this));
		timeLabel = new Label("", new LabelStyle(
			CatGame.getInstance().getDefaultFont(), CatGame.getInstance().getDefaultFont().getColor()));
		addActor(timer);
		addActor(timeLabel);
		
		// One tick fired by hand makes JarTimerListener set label, glow and fill right away
		// instead of waiting for the first real tick.
		timer.fire(new CountdownTimer.TimerListener.TickEvent());
		
		addListener(new JarClickListener(this));
		
		// Kept in a field so remove can unregister this same instance from GameData.
		usedListener = new JarUsedListener(this);
		GameData.getInstance().addListener(usedListener);
	}
	
	/**
	 * Static and touches no widget's timer: it stores the current time under "reset", so a widget
	 * built later starts its countdown with nothing elapsed, then connects the game view and sends
	 * a DOLLAR message with an empty payload.
	 */
	public static void resetCooldown() {
		Shortcuts.put("reset", System.currentTimeMillis());
		GameView.getInstance().connect();
		GameMessage.sendWithCode(MessageCode.DOLLAR, "");
	}
	
	@Override
	public boolean remove() {
		// Unregistering first stops GameData from holding this widget and calling JarUsedListener
		// after it leaves the stage.
		GameData.getInstance().removeListener(usedListener);
		return super.remove();
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The passed height is ignored and taken from the empty jar's aspect ratio instead; a
		// 200x250 region at width 100 gives height 100 / 0.8 = 125.
		super.setBounds(x, y, width,
			width / ((float) ((TextureRegionDrawable) jarButton.getStyle().imageUp).getRegion().getRegionWidth() /
			((TextureRegionDrawable) jarButton.getStyle().imageUp).getRegion().getRegionHeight()));
		jarButton.setBounds(0, 0, getWidth(), getHeight());
		jarFull.setBounds(0, 0, getWidth(), getHeight());
		glowImage.setBounds(0, 0, getWidth(), getHeight());
		// Label box given as fractions of the jar size so it scales with the widget.
		timeLabel.setBounds(0.28787f * getWidth(), 0.3625f * getHeight(), 0.4293f * getWidth(), 0.0876f * getHeight());
	}
}
