/*
 * Brings the popup in line with each CollectionChangeEvent: it drops the info panel's selection,
 * marks the event's cat again in every card list, sets the profile portrait and stores the cat in
 * Settings. It reads the popup's package-private fields, so it relies on the popup constructor
 * having built them before the first event.
 */
package com.prinolia.cattactoe.popups;

import com.prinolia.cattactoe.board.view.CatCardList;
import com.prinolia.cattactoe.state.Settings;

/**
 * CollectionChangeListener that updates the popup when the selected cat changes.
 */
final class SelectionChangeListener extends CatCollectionPopup.CollectionChangeListener {
	private CatSelectionPopup popup;

	SelectionChangeListener(CatSelectionPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onCollectionChanged(CollectionChangeEvent event) {
		if (popup.randomCatPanel.isSelected())
			popup.randomCatPanel.deselect(false);
		for (CatCardList card : popup.catCards) {
			// Each list is cleared first so a cat selected earlier in another pack does not stay
			// highlighted.
			card.clearSelection();
			card.selectCat(event.message);
		}
		popup.profilePanel.setCatPortrait(event.message);

		// This also runs for the event fired in the popup constructor, which stores the current
		// cat again.
		Settings.getInstance().setCat(event.message);
	}
}
