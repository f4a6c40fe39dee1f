/*
 * Declares the single logIn action of a session lifecycle.
 */
package com.prinolia.cattactoe.session;

public interface Lifecycle {
  void logIn();
}
