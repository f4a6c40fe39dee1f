/*
 * Keeps the collection popup in step with the saved unlock string whenever Settings fires an
 * unlock event. It resyncs each pack's lock state, then updates the profile panel's progress.
 */
package com.prinolia.cattactoe.popups;

import com.prinolia.cattactoe.board.view.CatPack;
import com.prinolia.cattactoe.board.view.CatPack.UnlockListener;
import com.prinolia.cattactoe.state.Settings;

final class CatCollectionChangeHandler extends UnlockListener {
	private CatCollectionPopup popup;

	CatCollectionChangeHandler(CatCollectionPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onUnlock() {
		// Pack i is unlocked exactly when character i of the padded string is 'u'. The string must
		// be at least as long as the pack list, or charAt throws.
		for (int i = 0; i < this.popup.packs.size(); i++) {
			if (Settings.getInstance().padPacks().charAt(i) == 'u')
				this.popup.packs.get(i).setUnlocked(true);
			else
				this.popup.packs.get(i).setUnlocked(false);
		}
		// Example: for the string "uulu" with four packs, unlockCount is 3 and the progress is set
		// to 3 of 4.
		int unlockCount = 0;
		for (CatPack i : this.popup.packs) {
			if (i.isUnlocked())
				unlockCount++;
		}
		this.popup.profilePanel.setProgress(unlockCount, this.popup.packs.size());
	}
}
