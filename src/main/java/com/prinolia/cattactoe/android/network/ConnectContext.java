/*
 * Wraps the NetworkClient that a connect task works for.
 */
package com.prinolia.cattactoe.android.network;

public final class ConnectContext {
  NetworkClient client;
  
  public ConnectContext(NetworkClient _client) {
    client = _client;
  }
}
