/*
 * Confirm handler of the share dialog in CatPack.promptUnlock. A click starts a share through
 * whichever provider the stored authentication setting names, Facebook or VK. With no stored
 * method, or any other value, nothing happens, and the click does not unlock the pack.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.Setting;
import com.prinolia.cattactoe.session.auth.AuthSession;

final class FacebookShareListener extends ClickListener {
    
    FacebookShareListener(CatPack pack) {
        
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        String authmethod = Shortcuts.getString(Setting.AUTHENTICATION_METHOD);
        // The stored setting is compared with the AuthType constants by their string form.
        if (authmethod != null) {
            if (authmethod.equals(AuthSession.AuthType.FACEBOOK.toString())) {
                AuthSession.getInstance().getFacebookAuth().getHandler().share();
            } else if (authmethod.equals(AuthSession.AuthType.VK.toString())) {
                AuthSession.getInstance().getVkAuth().getHandler().share();
            }
        }
    }

}
