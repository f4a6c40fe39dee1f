/*
 * Each run advances the preview of every pack in the collection popup; the popup schedules it
 * every three seconds.
 */
package com.prinolia.cattactoe.popups;

import com.prinolia.cattactoe.board.view.CatPack;

final class CatCollectionRefreshTask implements Runnable {
	private CatCollectionPopup popup;

	CatCollectionRefreshTask(CatCollectionPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void run() {
		for (CatPack i : popup.packs)
			i.selectNextPreview();
	}
}
