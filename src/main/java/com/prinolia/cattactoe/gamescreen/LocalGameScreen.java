/*
 * Builds the whole local play screen in its constructor: score display, name bar, back button, the
 * board inside a zoomable scroll pane under a frame image, the two cat mugs with turn indicators
 * and countdown gauges, and the difficulty, reset and random controls. The listener classes get
 * this screen and read its package-visible fields, so every field they touch is set before the
 * listeners are attached. BoardStateListener also gets the frame and both indicators, while a
 * repeating action refreshes the indicators. showResultDialog ends a round with rematch or menu
 * choices. Disposing the screen unloads the gamescreen atlas.
 */
package com.prinolia.cattactoe.gamescreen;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.stage.GameStage;
import com.prinolia.cattactoe.board.view.BoardView;
import com.prinolia.cattactoe.board.view.CatMugView;
import com.prinolia.cattactoe.board.view.CatPack;
import com.prinolia.cattactoe.board.view.DifficultySelector;
import com.prinolia.cattactoe.board.view.PlayerNameBar;
import com.prinolia.cattactoe.board.view.ScoreDisplay;
import com.prinolia.cattactoe.ui.core.ConfirmDialog;
import com.prinolia.cattactoe.ui.core.CountdownTimer;
import com.prinolia.cattactoe.ui.core.RadialProgressImage;
import com.prinolia.cattactoe.ui.core.ToggleImageButton;
import com.prinolia.cattactoe.state.MusicPlayer;
import com.prinolia.cattactoe.state.Settings;

/**
 * Play screen. Every bound below is a fraction of the content size, so the layout scales with the
 * stage.
 */
public final class LocalGameScreen extends GameStage {

        /**
         * Package-visible fields are read by the listener and runnable classes that receive this
         * screen.
         */
        ScoreDisplay header;
        PlayerNameBar playerInfo;
        private ImageButton backButton;
        private CatMugView player1Panel, player2Panel;
        /**
         * The board widget inside boardScroll; LocalBoardScrollPane and LocalBoardZoomListener
         * both read its zoom.
         */
        BoardView board;
        ScrollPane boardScroll;
        /**
         * Gauges for each side, both started from 300; they are added to content without bounds.
         */
        CountdownTimer leftGauge, rightGauge;
        /**
         * Hidden when the board does not use the default layout.
         */
        ToggleImageButton difficultyButton;

	/**
	 * boardSize and randomEvery go straight to BoardView, and BoardView's isDefaultLayout later
	 * decides the zoom listener, the difficulty and the button layout.
	 */
	public LocalGameScreen(int gameType, int randomEvery, int boardSize) {
		super(CatGame.getInstance().getRegion("common", "bg_pattern"), true);
		// The track loops at volume 0.1.
		MusicPlayer.getInstance().playWithVolume(Shortcuts.asset("sound/vivacity.ogg", Music.class), true, 0.1f);
		
		header = new ScoreDisplay(); content.addActor(header);
		// For example, on a 540 by 960 content area the header sits at x 183.6 and y 638.4 with a
		// width of 172.8.
		header.setBounds(content.getWidth()*0.34f, content.getHeight()*0.665f, content.getWidth()*0.32f, 0);
		
		playerInfo = new PlayerNameBar(); content.addActor(playerInfo);
		// The name bar spans the full width at 56% of the height, just above the board frame,
		// which ends at 56.25%.
		playerInfo.setBounds(content.getWidth()*0, content.getHeight()*0.56f, content.getWidth(), 0);
		playerInfo.setLeftText(Settings.getInstance().getPlayerName());
		playerInfo.setRightText(CatGame.getInstance().getText("player2"));
		
		backButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "backtomenu")),
			new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "backtomenu_tap")));
		content.addActor(backButton);
		// Height keeps the texture's aspect ratio. For example, a button 0.1823*W wide over a
		// 200x100 region gets a height of 0.1823*W / 2. The float cast stops integer division of
		// the region sizes.
		backButton.setBounds(0.005f * content.getWidth(), 0.89f * content.getHeight(), 0.1823f * content.getWidth(), 0.1823f * content.getWidth() / ((float)((TextureRegionDrawable)backButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)backButton.getStyle().imageUp).getRegion().getRegionHeight()));
		backButton.addListener(new BackToMenuListener(this));
		
		// The first side shows the player's resolved cat and the second a random pack preview,
		// chosen anew each time this screen is built.
		board = new BoardView(CatGame.getInstance().getRegion("gamescreen", "square"),
			CatGame.getInstance().getCatpackRegion(Settings.getInstance().getResolvedCat()),
			CatGame.getInstance().getCatpackRegion(CatPack.randomPreviewImage()), 3, 3, BoardView.Side.FIRST, boardSize, randomEvery, false);
		// The board and the scroll pane share the same bounds, so at zoom 1 the board exactly
		// fills the viewport.
		board.setBounds(content.getWidth() * 0.0213f, content.getHeight() * 0.0120f, content.getWidth() * 0.9575f, content.getHeight() * 0.5386f);
		
		// This is this screen's own scroll pane subclass, which turns scrolling on and off with
		// the zoom.
		boardScroll = new LocalBoardScrollPane(this, board, new ScrollPane.ScrollPaneStyle());
		boardScroll.setBounds(content.getWidth() * 0.0213f, content.getHeight() * 0.0120f, content.getWidth() * 0.9575f, content.getHeight() * 0.5386f);
		// Overscroll is off. Scroll bars fade out and sit beside the board rather than over it,
		// and their knob size follows how much of the board is visible.
		boardScroll.setOverscroll(false, false);
		boardScroll.setFadeScrollBars(true);
		boardScroll.setScrollbarsOnTop(false);
		boardScroll.setVariableSizeKnobs(true);
		// Only a non-default layout gets pinch zoom.
		if (!board.isDefaultLayout())
			boardScroll.addListener(new LocalBoardZoomListener(this));
		
		// Content receives the scroll pane, not the board; the board is only the pane's widget.
		content.addActor(boardScroll);
		
		// This frame is added after the scroll pane, so it is drawn over the board.
		Image boardImage = new Image(CatGame.getInstance().getRegion("gamescreen", "board_green")); content.addActor(boardImage);
		// At 0.5625 of the height the frame covers the scroll pane, which runs from 0.012 to
		// 0.5506 of the height.
		boardImage.setBounds(0.0f, 0.0f, content.getWidth(), content.getHeight()*0.5625f);
		// The frame covers the board area, so it must ignore touches or taps would never reach the
		// board.
		boardImage.setTouchable(Touchable.disabled);
		
		// The mugs show the same textures the board uses for each side.
		player1Panel = new CatMugView(board.getFirstTexture()); content.addActor(player1Panel);
		// The mugs take the left and right 31% at 62% of the height; 0.69 + 0.31 puts the right
		// mug flush with the right edge.
		player1Panel.setBounds(0, 0.62f * content.getHeight(), 0.3100f * content.getWidth(), 0);
		player2Panel = new CatMugView(board.getSecondTexture()); content.addActor(player2Panel);
		player2Panel.setBounds(0.69f * content.getWidth(), 0.62f * content.getHeight(), 0.3100f * content.getWidth(), 0);
		
		DifficultySelector dropdown = new DifficultySelector(CatGame.getInstance().getRegion("gamescreen", "difficulty_dropdown"));
		content.addActor(dropdown);
		// The dropdown stays hidden until the difficulty button is checked.
		dropdown.setVisible(false);
		dropdown.setBounds(0.5686f * content.getWidth(), 0.6777f * content.getHeight(), 0.144f * content.getWidth(), 0);
		dropdown.addListener(new DifficultyChangeListener(this, dropdown));
		
		difficultyButton = new ToggleImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "difficulty")),
				new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "difficulty_tap")));
			content.addActor(difficultyButton);
			// Like the back button, its height comes from its own up image's aspect ratio.
			difficultyButton.setBounds(0.560f * content.getWidth(), 0.89f * content.getHeight(), 0.164f * content.getWidth(), 0.164f * content.getWidth() / ((float)((TextureRegionDrawable)difficultyButton.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)difficultyButton.getStyle().imageUp).getRegion().getRegionHeight()));
			difficultyButton.addListener(new DropdownToggleListener(this, dropdown));
			// This listener runs in the capture phase on the whole screen, so any tap closes an
			// open dropdown before the tapped actor handles it.
			this.addCaptureListener(new DropdownHideListener(this, dropdown));
		
		ImageButton reset = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "reset")),
			new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "reset_tap")));
		content.addActor(reset);
		// The image stretches to the button bounds instead of keeping its natural size.
		reset.getImageCell().expand().fill();
		reset.setBounds(0.82f * content.getWidth(), 0.89f * content.getHeight(), 0.164f * content.getWidth(), 0.164f * content.getWidth() / ((float)((TextureRegionDrawable)reset.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)reset.getStyle().imageUp).getRegion().getRegionHeight()));
		reset.addListener(new ResetListener(this));
		
		// Built with only an up image, so pressing it shows no separate pressed picture.
		ImageButton random = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "random")));
		content.addActor(random);
		random.getImageCell().expand().fill();
		// For example, on 540-wide content with a 2:1 up image this button is 97.2 wide and 48.6
		// high.
		random.setBounds(0.28f * content.getWidth(), 0.89f * content.getHeight(), 0.18f * content.getWidth(), 0.18f * content.getWidth() / ((float)((TextureRegionDrawable)random.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)random.getStyle().imageUp).getRegion().getRegionHeight()));
		random.addListener(new RandomListener(this));
		
		RadialProgressImage leftIndicator = new RadialProgressImage(CatGame.getInstance().getRegion("gamescreen", "turn_indicator"), true);
		content.addActor(leftIndicator);
		// Each indicator shares its mug's position and width, so it sits on the same spot as the
		// mug.
		leftIndicator.setBounds(0, 0.62f * content.getHeight(), 0.31f * content.getWidth(), 0.31f * content.getWidth() / ((float)((TextureRegionDrawable)leftIndicator.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable)leftIndicator.getDrawable()).getRegion().getRegionHeight()));
		// Both turn indicators start full, and the repeating action below keeps them in step with
		// the gauges.
		leftIndicator.setPercent(100);
		
		RadialProgressImage rightIndicator = new RadialProgressImage(CatGame.getInstance().getRegion("gamescreen", "turn_indicator"), true);
		content.addActor(rightIndicator);
		rightIndicator.setBounds(0.69f * content.getWidth(), 0.62f * content.getHeight(), 0.31f * content.getWidth(), 0.31f * content.getWidth() / ((float)((TextureRegionDrawable)rightIndicator.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable)rightIndicator.getDrawable()).getRegion().getRegionHeight()));
		rightIndicator.setPercent(100);
		
		// Both gauges start from the same value, so neither side begins with an advantage in time.
		leftGauge = new CountdownTimer(300);
		rightGauge = new CountdownTimer(300);
		content.addActor(leftGauge); content.addActor(rightGauge);
		
		// Refresh the indicators from the countdown gauges every 0.1 s, about ten times a second,
		// for as long as the screen lives.
		this.addAction(Actions.forever(Actions.delay(0.1f, Actions.run(new TurnIndicatorRunnable(this, leftIndicator, rightIndicator)))));
		// The board listeners are attached only now, after every actor they touch exists.
		board.addListener(new BoardStateListener(this, boardImage, leftIndicator, rightIndicator));
		board.addListener(new BoardEventListener(this));
		
		// The default layout starts against the medium AI (index 1). Otherwise it is two humans
		// (index 3), the difficulty button is hidden and the random button is centred: 0.41 + 0.18
		// / 2 = 0.5 of the width.
		if (board.isDefaultLayout()) {
			// The selection is made after every actor and listener exists, so a
			// DifficultyChangeListener fired by it sees the complete screen.
			dropdown.selectIndex(1, true);
		}
		else {
			difficultyButton.setVisible(false);
			dropdown.selectIndex(3, true);
			random.setBounds(0.41f * content.getWidth(), 0.89f * content.getHeight(), 0.18f * content.getWidth(), 0.18f * content.getWidth() / ((float)((TextureRegionDrawable)random.getStyle().imageUp).getRegion().getRegionWidth() / ((TextureRegionDrawable)random.getStyle().imageUp).getRegion().getRegionHeight()));
		}
		
		// Fire one turn event so the board colour, name slot and indicator match the starting side
		// before any move.
		board.fire(new BoardView.TurnListener.TurnEvent());
		// A zero scroll is passed once through this screen's override to GameStage at the end of
		// setup.
		scrolled(0, 0);
	}

	// Shows the end-of-game dialog: 1 = first player won, 2 = second player won, 3 = draw
	void showResultDialog(int result) {
        // The winner's name is read from the name bar, so it follows whatever setLeftText or
        // setRightText last set.
        final ConfirmDialog win = new ConfirmDialog();
        // Any other result leaves the title and message unset, but the dialog still shows with
        // rematch and menu buttons.
        if (result == 1)
        	win.setTitleAndMessage(playerInfo.getLeftText() + " " + CatGame.getInstance().getText("player_wins_title"), CatGame.getInstance().getText("player_wins_rematch"));
        else if (result == 2)
        	win.setTitleAndMessage(playerInfo.getRightText() + " " + CatGame.getInstance().getText("player_wins_title"), CatGame.getInstance().getText("player_wins_rematch"));
        else if (result == 3)
        	win.setTitleAndMessage(CatGame.getInstance().getText("draw_title"), CatGame.getInstance().getText("player_wins_rematch"));
        
        // Both listeners get this screen, and showPanel receives a random meow along with the
        // dialog.
        win.setListeners(new RematchListener(this), new MenuListener(this));
        showPanel(win, Shortcuts.randomMeow());
	}
	
	@Override
	public final boolean scrolled(float amountX, float amountY) {
		// Always returns false, so the scroll is never reported as handled here.
		super.scrolled(amountX, amountY);
		return false;
	}

    @Override
	public final void dispose() {
		// The stage is disposed first and the gamescreen atlas is unloaded after it.
		super.dispose();
		// Unloads the gamescreen atlas that this screen's images come from.
		CatGame.getInstance().unloadAtlas("gamescreen", false);
	}
}
