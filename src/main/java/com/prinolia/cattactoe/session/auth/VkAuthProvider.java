package com.prinolia.cattactoe.session.auth;

import com.prinolia.cattactoe.session.auth.vk.VkAuthHandler;

/**
 * Default VK handler used when none was set. Its start does nothing.
 */
final class VkAuthProvider extends VkAuthHandler {
  VkAuthProvider(AuthSession session) {}

  @Override
  public final void start() {}
}
