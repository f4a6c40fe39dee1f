package com.prinolia.cattactoe;

import android.net.Uri;

import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.ui.core.ConfirmDialog;

public class RateUsDialog {
	
	public RateUsDialog(String buttonOneText, String buttonTwoText, Uri uri, String title){
		
	}
	
	/**
	 * Keeps prompting at most once per week until "rated" is true.
	 */
	public static void showRatePromptIfDue(){
		
		
		if(!CatGame.getInstance().getPreferences().getBoolean("rated", false)){
			
			long currentTime = System.currentTimeMillis();
			
			// A missing timestamp defaults to now, so the difference is about zero and nothing is
			// shown.
			long rateTime = CatGame.getInstance().getPreferences().getLong("lastRateTime", System.currentTimeMillis());
			
			
			//check to see how much time has passed since the last time the user saw the rate us dialog if this
			//is the first time it'll store the current time as already having been shown
			//if it's been 1 week (604800000) then we'll ask them again
			if((currentTime - rateTime) > 604800000L){
				
				
		        ConfirmDialog dialog = new ConfirmDialog(Shortcuts.text("rate_us_title"),Shortcuts.text("rate_us_text"),new RateYesListener(), new RateLaterListener());
				
				ScreenManager.getInstance().getScreen().showPanel(dialog, Shortcuts.randomMeow());
	
			}
			
		}
	}
}
