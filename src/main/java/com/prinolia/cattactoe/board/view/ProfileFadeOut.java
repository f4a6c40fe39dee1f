package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Runnable implementation to fade the progress bar out and the count label in */
final class ProfileFadeOut implements Runnable {

	private ProfilePanel profile;

	ProfileFadeOut(ProfilePanel profile) {
		this.profile = profile;
	}

	/**
	 * Both fades run together over 0.5 seconds, so the progress bar and the count crossfade in
	 * place.
	 */
	@Override
	public void run() {		
		profile.progressBar.addAction(Actions.fadeOut(0.5f, Interpolation.circle));
		profile.countLabel.addAction(Actions.fadeIn(0.5f, Interpolation.circle));
	}

}
