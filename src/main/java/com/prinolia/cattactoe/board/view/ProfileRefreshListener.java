/*
 * On an unlock it sets the profile's star rating to the progress value held in Settings.
 */
package com.prinolia.cattactoe.board.view;

import com.prinolia.cattactoe.board.view.CatPack.UnlockListener;
import com.prinolia.cattactoe.state.Settings;

final class ProfileRefreshListener extends UnlockListener {
	
	private ProfileWidget profile;
	
	ProfileRefreshListener(ProfileWidget profile) {
		this.profile = profile;
	}
	
	@Override
	public final void onUnlock() {
		profile.catCollection.setValue(Settings.getInstance().getProgress());
	}
}
