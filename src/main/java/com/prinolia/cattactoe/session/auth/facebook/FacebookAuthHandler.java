/*
 * Base Facebook auth handler that owns a SocialPoster. If none was injected through setSdk, it
 * creates a FacebookSdkListener on the first getSdk.
 */
package com.prinolia.cattactoe.session.auth.facebook;

import com.prinolia.cattactoe.session.auth.AuthProvider;
import com.prinolia.cattactoe.social.SocialPoster;

public abstract class FacebookAuthHandler implements AuthProvider {
  private SocialPoster sdk;

  public final void setSdk(SocialPoster listener) {
    sdk = listener;
  }

  public final SocialPoster getSdk() {
    // Created once and reused until setSdk replaces it.
    if (sdk == null) {
      sdk = new FacebookSdkListener(this);
    }
    return sdk;
  }
}
