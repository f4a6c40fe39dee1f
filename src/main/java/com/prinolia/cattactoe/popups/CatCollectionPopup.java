/*
 * A fading, scrollable popup listing every cat pack, with a profile panel above the list and a
 * close button. The constructor pads the saved unlock string to the pack count, sets each pack's
 * lock state from it, and then fills a one-column table inside a vertical-only scroll pane. A
 * repeating action cycles pack previews every three seconds. An unlock listener registered with
 * Settings resyncs lock states and progress, and remove unregisters it. The packs list and
 * profilePanel are package-visible so that the handler and refresh task can reach them.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.CatPack;
import com.prinolia.cattactoe.board.view.CatPack.UnlockListener;
import com.prinolia.cattactoe.board.view.CatPack.UnlockListener.UnlockEvent;
import com.prinolia.cattactoe.board.view.ProfilePanel;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.ui.core.FadeOutPanel;

import java.util.ArrayList;

public final class CatCollectionPopup extends FadeOutPanel {
	private Image background;
	private Table table; // holds the cat packs shown in the scroll pane
	/**
	 * Shared with CatCollectionChangeHandler and CatCollectionRefreshTask; the index of each pack
	 * is its position in the unlock string.
	 */
	ArrayList<CatPack> packs;
	private ScrollPane scroll;
	ProfilePanel profilePanel;

	private Image frame;
	private ImageButton closeButton;

	public CatCollectionPopup() {
		ScreenManager.getInstance().getScreen().setCoinCounterEnabled(true);
		this.background = new Image(CatGame.getInstance().getRegion(
				"catcollection_popup", "cc_popup_bg"));
		this.addActor(this.background);

		this.table = new Table();
		this.table.setFillParent(false);
		this.packs = CatPack.getPacks();
		// The style is copied from the skin so that clearing its background does not change the
		// skin's shared ScrollPane style.
		ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle(CatGame.getInstance()
				.getSkin().get(ScrollPane.ScrollPaneStyle.class));
		style.background = null;
		this.scroll = new ScrollPane(this.table, style);
		this.addActor(this.scroll);
		this.scroll.setFadeScrollBars(false);
		this.scroll.setScrollbarsOnTop(false);
		this.scroll.setOverscroll(false, false);
		// Horizontal scrolling is disabled, so the list scrolls only vertically.
		this.scroll.setScrollingDisabled(true, false);

		this.profilePanel = new ProfilePanel();
		this.addActor(this.profilePanel);
		this.profilePanel.getCatPortrait().setCatRegion(
				Settings.getInstance().getCatRegion());
		// Tapping the profile panel closes this popup and opens cat selection.
		this.profilePanel.addListener(new CatCollectionOpenListener(this));

		this.frame = new Image(CatGame.getInstance().getRegion(
				"catcollection_popup", "cc_popup_bg_frame"));
		this.addActor(this.frame);

		// The frame is drawn above the scroll pane and profile panel; with touch disabled, taps
		// pass through it to them.
		this.frame.setTouchable(Touchable.disabled);

		this.closeButton = new ImageButton(new TextureRegionDrawable(CatGame
				.getInstance().getRegion("common", "close")),
				new TextureRegionDrawable(CatGame.getInstance().getRegion(
						"common", "close_tap")));

		this.addActor(this.closeButton);
		this.closeButton.addListener(new CatCollectionCloseListener(this));

		ScreenManager.getInstance().getScreen().setCoinCounterEnabled(true);
		// pad the saved unlock string with locked entries so it covers every pack

		if (Settings.getInstance().padPacks().length() < this.packs.size()) {
			// Example: with 5 packs and a saved string "uu", missing is 3 and the loop appends 'l'
			// three times, giving "uulll". Each pass re-reads the string, so the appends
			// accumulate.
			int missing = this.packs.size()
					- Settings.getInstance().padPacks().length();
			for (int i = 0; i < missing; i++)
				Settings.getInstance().setPacks(
						Settings.getInstance().padPacks() + "l");
		}

		for (int i = 0; i < this.packs.size(); i++) {
			// load all the cats based on the profile information
			if (Settings.getInstance().padPacks().charAt(i) == 'u')
				this.packs.get(i).setUnlocked(true);
			else
				this.packs.get(i).setUnlocked(false);
			// Each pack takes its own row, aligned to the top-left of its cell.
			this.table.add(this.packs.get(i)).top().left().row();
		}

		// Runs every three seconds for as long as the popup is acted by its stage.
		this.addAction(Actions.forever(Actions.delay(3F,
				Actions.run(new CatCollectionRefreshTask(this)))));

		this.unlockListener = new CatCollectionChangeHandler(this);
		Settings.getInstance().addListener(this.unlockListener);
		// Firing an event right away makes the new handler resync lock states and set the initial
		// progress.
		Settings.getInstance().fire(new UnlockEvent(false));
	}

	private UnlockListener unlockListener;

	@Override
	public final boolean remove() {
		// Without this, Settings would keep calling the handler for a popup that is no longer
		// shown.
		Settings.getInstance().removeListener(this.unlockListener);
		CatGame.getInstance().unloadAtlas("catcollection_popup", false);
		CatGame.getInstance().unloadAtlas("tapping", true);
		return super.remove();
	}

	/**
	 * The x and y are kept as given, and the height follows the background region's aspect ratio.
	 * Every child is then placed as a fraction of the resulting size.
	 */
	@Override
	public final void setBounds(float x, float y, float width,
			float height) {
		// Resize the popup
		super.setBounds(
				x,
				y,
				width,
				width
						/ ((float) ((TextureRegionDrawable) this.background
								.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable) this.background
								.getDrawable()).getRegion().getRegionHeight()));
		this.background.setBounds(0.0F, 0.0F, this.getWidth(),
				this.getHeight());

		// The close button sits at the top-right, at 0.762 of the width and 0.91 of the height,
		// with its height keeping the up image's ratio.
		this.closeButton.setBounds(
				0.762F * this.getWidth(),
				0.91F * this.getHeight(),
				0.226F * this.getWidth(),
				0.226F
						* this.getWidth()
						/ ((float) ((TextureRegionDrawable) this.closeButton
								.getStyle().imageUp).getRegion()
								.getRegionWidth() / ((TextureRegionDrawable) this.closeButton
								.getStyle().imageUp).getRegion()
								.getRegionHeight()));
		// resize all the children

		this.frame.setBounds(0.0F, 0.0F, this.getWidth(), this.getWidth()
				/ ((float) ((TextureRegionDrawable) this.frame.getDrawable())
						.getRegion().getRegionWidth() / ((TextureRegionDrawable) this.frame
						.getDrawable()).getRegion().getRegionHeight()));

		// The list covers from 0.0238 to 0.6725 of the height, and the profile panel starts just
		// above it at 0.670.
		this.scroll.setBounds(0.0437F * this.getWidth(), 0.0238F
				* this.getHeight(), 0.9100F * this.getWidth(), 0.6487F
				* this.getHeight());

		// Only the size of each pack is set, matched to the scroll pane's width; the table decides
		// their positions.
		for (CatPack i : this.packs)
			i.setBounds(i.getX(), i.getY(), 0.9100F * this.getWidth(),
					0.280F * this.getHeight());

		this.profilePanel.setBounds(0.043F * this.getWidth(), 0.670F * this.getHeight(),
				0.914F * this.getWidth(), 0F);
	}

	/**
	 * Base listener that forwards only CollectionChangeEvent instances to onCollectionChanged and
	 * ignores every other event.
	 */
	public abstract static class CollectionChangeListener implements
			EventListener {
		public abstract void onCollectionChanged(
				CollectionChangeEvent changeEvent);

		@Override
		public boolean handle(Event event) {
			if (event instanceof CollectionChangeEvent) {
				this.onCollectionChanged((CollectionChangeEvent) event);
			}
			// Returning false leaves the event unmarked as handled, so other listeners still see
			// it.
			return false;
		}

		/**
		 * An event that carries a message string, readable within this package.
		 */
		public static final class CollectionChangeEvent extends Event {
			String message;

			public CollectionChangeEvent(String message) {
				this.message = message;
			}
		}
	}
}
