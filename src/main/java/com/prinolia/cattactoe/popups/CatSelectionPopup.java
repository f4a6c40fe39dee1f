/*
 * Builds a popup on FadeOutPanel for choosing a cat: a background and frame, a scroll pane over a
 * one-column table holding the info panel and then one card list per unlocked pack, a profile
 * panel and a back button. Selection runs through CollectionChangeEvents handled by
 * SelectionChangeListener, which reads the package-private catCards, randomCatPanel and
 * profilePanel fields. The constructor registers that listener and then fires the saved cat, so
 * everything starts on the current choice. setBounds sets the popup's height from its width and
 * places every child at fixed fractions of the result.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.CatCardList;
import com.prinolia.cattactoe.board.view.CatPack;
import com.prinolia.cattactoe.board.view.ProfilePanel;
import com.prinolia.cattactoe.board.view.RandomCatPanel;
import com.prinolia.cattactoe.ui.core.FadeOutPanel;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.Settings;

import java.util.ArrayList;

/**
 * Popup listing the info view and one card list per unlocked pack in a vertically scrolling table,
 * with a profile panel that shows how many packs are unlocked.
 */
public final class CatSelectionPopup extends FadeOutPanel {
	/**
	 * Added second, so it draws over the background and under the scroll pane, profile panel and
	 * back button, which are added later.
	 */
	private Image frameImage;

	/**
	 * Background image of the popup
	 */
	private Image backgroundImage;

	/**
	 * Holds one list per unlocked pack, in CatPack.getPacks order; SelectionChangeListener walks
	 * it and setBounds sizes each entry.
	 */
	ArrayList<CatCardList> catCards;

	/**
	 * First row of the table; the selection listener deselects it whenever a cat event arrives.
	 */
	RandomCatPanel randomCatPanel;

	/**
	 * Table that holds the info view and the cards of all unlocked packs
	 */
	private Table contentTable;
	/**
	 * Only the pane is added as a child, so contentTable is shown solely through it.
	 */
	private ScrollPane scrollPane;

	/**
	 * Shows unlocked-pack progress and, after each selection event, the chosen cat's portrait.
	 */
	ProfilePanel profilePanel;
	private ImageButton backButton;

	public CatSelectionPopup() {
		backgroundImage = new Image(CatGame.getInstance().getRegion("catcollection_popup", "cc_popup_bg"));
		addActor(backgroundImage);

		frameImage = new Image(CatGame.getInstance().getRegion("catcollection_popup", "cc_popup_bg_frame"));
		addActor(frameImage);

		randomCatPanel = new RandomCatPanel();

		catCards = new ArrayList<CatCardList>();

		contentTable = new Table();
		// top().left() pins the cell to the table's top-left and row() ends the row, so each later
		// add starts a new row below.
		contentTable.add(randomCatPanel).top().left().row();

		ArrayList<CatPack> packs = CatPack.getPacks();

		// Counts unlocked packs, so it ends equal to catCards.size(); for example, 3 unlocked
		// packs out of 5 gives progress 3 of 5.
		int unlockedCount = 0;
		for (CatPack pack : packs) {
			if (pack.isUnlocked()) {
				catCards.add(new CatCardList(pack));
				// get(size - 1) is the list added on the line above.
				contentTable.add(catCards.get(catCards.size() - 1)).top().left().row();

				unlockedCount = (pack.isUnlocked()) ? unlockedCount + 1 : unlockedCount;
			}
		}
		// The skin style is copied before its background is cleared, so other scroll panes using
		// the shared skin style keep their background.
		ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle(CatGame.getInstance().getSkin().get(ScrollPane.ScrollPaneStyle.class));
		style.background = null;

		scrollPane = new ScrollPane(contentTable, style);
		addActor(scrollPane);
		// The bars stay shown, take their own space instead of covering the cards, and the content
		// stops at its ends without bouncing.
		scrollPane.setFadeScrollBars(false);
		scrollPane.setScrollbarsOnTop(false);
		scrollPane.setOverscroll(false, false);
		// Horizontal scrolling is disabled and vertical scrolling stays enabled, since the cards
		// are stacked in rows.
		scrollPane.setScrollingDisabled(true, false);

		profilePanel = new ProfilePanel();
		addActor(profilePanel);
		profilePanel.setProgress(unlockedCount, packs.size());

		backButton = new ImageButton(
				new TextureRegionDrawable(
						CatGame.getInstance().getRegion("catcollection_popup", "back")
						),
				new TextureRegionDrawable(
						CatGame.getInstance().getRegion("catcollection_popup", "back_tap")
						)
				);
		addActor(backButton);

		backButton.addListener(new BackButtonListener(this));

		// Needs a screen already set in ScreenManager, since getScreen returns null before the
		// first setScreen.
		ScreenManager.getInstance().getScreen().setCoinCounterEnabled(true);
		// This listener must be added before the event below is fired, so the current cat gets
		// selected when the popup opens.
		addListener(new SelectionChangeListener(this));

		// notify listeners of the currently selected cat
		fire(new CatCollectionPopup.CollectionChangeListener.CollectionChangeEvent(Settings.getInstance().getCat()));
	}

	@Override
	public final void setBounds(float x, float y, float width, float height) {
		// The height argument is ignored; height comes from the width and the background region's
		// aspect ratio, so a 600x900 region at width 400 gives height 600.
		super.setBounds(x, y, width, width/(((TextureRegionDrawable)backgroundImage.getDrawable()).getRegion().getRegionWidth()/(float)((TextureRegionDrawable)backgroundImage.getDrawable()).getRegion().getRegionHeight()));

		//set sizes and positions of each widget in the panel
		backgroundImage.setBounds(0, 0, getWidth(), getHeight());
		// The frame keeps its own region's aspect ratio, so its height can differ from the
		// background's.
		frameImage.setBounds(0, 0, getWidth(), getWidth()/(((TextureRegionDrawable)frameImage.getDrawable()).getRegion().getRegionWidth()/(float)((TextureRegionDrawable)frameImage.getDrawable()).getRegion().getRegionHeight()));

		// Only the size is set; x and y stay where the content table places the info view.
		randomCatPanel.setBounds(randomCatPanel.getX(), randomCatPanel.getY(), getWidth()*0.9124f, getHeight()*0.18367f);

		// Each card keeps the position the table gives it; on a 400x600 popup a card is about 365
		// wide and 181 high.
		for (CatCardList card : catCards) {
			card.setBounds(card.getX(), card.getY(), getWidth()*0.9124f, getHeight()*0.30159f);
		}

		// y counts up from the bottom, so on a 600-high popup the pane starts at 14.28 and is
		// 389.2 high, filling the lower part.
		scrollPane.setBounds(getWidth()*0.0437f, getHeight()*0.0238f, getWidth()*0.91f, getHeight()*0.6487f);

		// The back button sits at 91% of the height and is added after this panel, so it overlaps
		// the panel's top and draws above it.
		profilePanel.setBounds(getWidth()*0.043f, getHeight()*0.67f, getWidth()*0.914f, getHeight()*0.2986f);

		// The button is 22.6% of the popup width wide, and its height keeps the up image's aspect
		// ratio.
		backButton.setBounds(getWidth() * 0.762f, getHeight() * 0.91f, (getWidth()*0.226f), (getWidth()*0.226f)/(((TextureRegionDrawable)backButton.getStyle().imageUp).getRegion().getRegionWidth()/(float)((TextureRegionDrawable)backButton.getStyle().imageUp).getRegion().getRegionHeight()));
	}
}
