/*
 * Post listener that GameData attaches to itself; it adds nothing to PostListener.
 */
package com.prinolia.cattactoe.state;

import com.prinolia.cattactoe.social.SocialPoster;

final class ShareListener extends SocialPoster.PostListener {
    ShareListener(GameData gameData) {

    }

}
