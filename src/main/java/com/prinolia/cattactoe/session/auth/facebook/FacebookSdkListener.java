/*
 * SocialPoster whose post callback does nothing; its constructor ignores the handler it is given.
 */
package com.prinolia.cattactoe.session.auth.facebook;

import com.prinolia.cattactoe.social.SocialPoster;

final class FacebookSdkListener extends SocialPoster {
  FacebookSdkListener(FacebookAuthHandler handler) {}

  @Override
  public final void onPosted() {}
}
