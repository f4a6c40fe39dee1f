package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Runnable implementation to fade the progress bar in and the count label out */
final class ProfileFadeIn implements Runnable {

	private ProfilePanel profile;
	
	ProfileFadeIn(ProfilePanel profile) {
		this.profile = profile;
	}
	
	/**
	 * Mirror of ProfileFadeOut: restores the progress bar and hides the count over the same 0.5
	 * seconds.
	 */
	@Override
	public void run() {
		profile.progressBar.addAction(Actions.fadeIn(0.5f, Interpolation.circle));
		profile.countLabel.addAction(Actions.fadeOut(0.5f, Interpolation.circle));
	}

}
