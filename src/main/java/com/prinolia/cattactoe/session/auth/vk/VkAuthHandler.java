/*
 * Base VK auth handler that owns a SocialPoster. If none was injected through setSdk, it creates a
 * VkSdkListener on the first getSdk.
 */
package com.prinolia.cattactoe.session.auth.vk;

import com.prinolia.cattactoe.session.auth.AuthProvider;
import com.prinolia.cattactoe.social.SocialPoster;

public abstract class VkAuthHandler implements AuthProvider {
  private SocialPoster sdk;

  public final void setSdk(SocialPoster listener) {
    sdk = listener;
  }

  public final SocialPoster getSdk() {
    // Created once and reused until setSdk replaces it.
    if (sdk == null) {
      sdk = new VkSdkListener(this);
    }
    return sdk;
  }
}
