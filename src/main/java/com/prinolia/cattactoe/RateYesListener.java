/*
 * Click handler that stores the rated flag as true through Shortcuts.put, then asks the social
 * handler from GameData to rate the app.
 */
package com.prinolia.cattactoe;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.state.GameData;

final class RateYesListener extends ClickListener {
	
	@Override
    public final void clicked(InputEvent event, float x, float y) {
		
		Shortcuts.put("rated", true);
		GameData.getInstance().getSocialHandler().rateApp();
		
    }
	
}
