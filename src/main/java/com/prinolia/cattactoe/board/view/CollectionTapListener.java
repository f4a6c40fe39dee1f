/*
 * Dismisses the collection tap hint on a click: it stores CATCOLLECTION_TAP as true, which keeps
 * ProfileWidget from creating the hint again, and removes the current hint actor.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.Setting;

final class CollectionTapListener extends ClickListener {
	
	private ProfileWidget profile;
	
	CollectionTapListener(ProfileWidget profile) {
		this.profile = profile;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Shortcuts.put(Setting.CATCOLLECTION_TAP, true);
		profile.removeActor(profile.tapHint);
	}
}
