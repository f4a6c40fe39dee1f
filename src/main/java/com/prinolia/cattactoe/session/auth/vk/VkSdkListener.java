/*
 * SocialPoster whose post callback does nothing; its constructor ignores the handler it is given.
 */
package com.prinolia.cattactoe.session.auth.vk;

import com.prinolia.cattactoe.social.SocialPoster;

final class VkSdkListener extends SocialPoster {
  VkSdkListener(VkAuthHandler handler) {}

  @Override
  public final void onPosted() {}
}
