/*
 * Carries one value across threads: the network side builds it and posts it, and run() later
 * passes it to NetworkClient on the thread that executes it. A null line stands for the end of the
 * connection rather than for a message.
 */
package com.prinolia.cattactoe.android.network;

/**
 * Hands a server line, or the end of the connection when the line is null, to the client on the
 * render thread, which owns the scene.
 */
final class ReceiveTask implements Runnable {
  private NetworkClient client;
  private String line;

  ReceiveTask(NetworkClient _client, String _line) {
    client = _client;
    line = _line;
  }

  @Override
  public final void run() {
    if (line == null) {
      client.onDisconnected();
    } else {
      client.receive(line);
    }
  }
}
