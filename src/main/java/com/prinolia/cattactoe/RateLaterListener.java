/*
 * Click handler that stores the current time as lastRateTime, so the one-week wait before the next
 * rate prompt starts over.
 */
package com.prinolia.cattactoe;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RateLaterListener extends ClickListener {
	
	@Override
    public final void clicked(InputEvent event, float x, float y) {
		
		CatGame.getInstance().getPreferences().putLong("lastRateTime", System.currentTimeMillis()).flush();
		
    }
	
}
