/*
 * Makes a DifficultySelector's ToggleImageButtons act as a radio group: on a click it plays the
 * pop sound, finds the option that is the event target and, if that option was unchecked, unchecks
 * every option, checks it and fires a ChangeEvent on the selector. Clicking the option that is
 * already checked changes nothing and fires no event.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.core.ToggleImageButton;
import com.prinolia.cattactoe.state.MusicPlayer;

final class OptionSelectListener extends ClickListener {
	
	private DifficultySelector options;
	
	OptionSelectListener(DifficultySelector options) {
		this.options = options;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		MusicPlayer.getInstance().playSound(
			CatGame.getInstance().getAssets().get("sound/pop2.ogg", Sound.class));
		
		for (ToggleImageButton option : options.options) {
			if (event.getTarget() == option) {
				if (!option.isChecked()) {
					for (ToggleImageButton button : options.options) {
						button.setChecked(false);
					}
					option.setChecked(true);
					
					// Fired on the selector rather than the button, so its listeners get one event
					// per new selection.
					options.fire(new ChangeListener.ChangeEvent());
				}
				break;
			}
		}
	}
}
