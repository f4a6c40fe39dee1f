/*
 * Implements ServerConnection on top of ClientHandler's shared channel group. connect starts a
 * ConnectTask on its own one-shot thread, but only while no channel is open. send writes
 * CRLF-terminated lines to every open channel, and disconnect closes them all.
 */
package com.prinolia.cattactoe.android.network;

import com.prinolia.cattactoe.integration.ServerConnection;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class NetworkClient extends ServerConnection {
  private ConnectContext connectContext;
  
  public NetworkClient() {
    connectContext = new ConnectContext(this);
  }

  @Override
  public final void connect() {
    // An open channel means a connection already exists, so a second call does nothing.
    if (ClientHandler.getChannels().size() == 0) {
      ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
      executor.schedule(
          new ConnectTask(connectContext), 0L, TimeUnit.SECONDS);
      // Its thread ends once the connect task has run.
      executor.shutdown();
    }
  }

  @Override
  public final void send(String line) {
    if (ClientHandler.getChannels().size() != 0) {
      // For example, send("*") writes "*\r\n". Lines sent while no channel is open are dropped.
      ClientHandler.getChannels().writeAndFlush(line + "\r\n");
    }
  }

  @Override
  public final void disconnect() {
    // Blocks the calling thread until every channel has closed.
    ClientHandler.getChannels().close().awaitUninterruptibly();
  }
}
