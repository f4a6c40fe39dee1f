/*
 * On a cat collection change it reloads the profile avatar from the cat stored in Settings; the
 * event's contents are not read.
 */
package com.prinolia.cattactoe.board.view;

import com.prinolia.cattactoe.popups.CatCollectionPopup.CollectionChangeListener;
import com.prinolia.cattactoe.popups.CatCollectionPopup.CollectionChangeListener.CollectionChangeEvent;
import com.prinolia.cattactoe.state.Settings;

final class ProfileChangeListener extends CollectionChangeListener {
	
	private ProfileWidget profile;

	ProfileChangeListener(ProfileWidget profile) {
		this.profile = profile;
	}
	
	@Override
	public final void onCollectionChanged(CollectionChangeEvent e) {
		profile.setAvatar(Settings.getInstance().getCat());
	}
}
