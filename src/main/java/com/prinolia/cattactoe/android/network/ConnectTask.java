/*
 * Makes one client connection to the game server and blocks in run() until it ends. run() sets up
 * a single-threaded Netty NIO group with this object as the channel initializer, connects, and
 * then waits on the channel's close future. Netty calls initChannel for the new channel, which
 * builds the pipeline that turns incoming bytes into UTF-8 lines for ClientHandler. The shared
 * ConnectContext supplies the NetworkClient that both ClientHandler and the failure path report
 * to.
 */
package com.prinolia.cattactoe.android.network;

import com.badlogic.gdx.Gdx;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.CharsetUtil;

/**
 * Opens one connection to the game server and holds it until it closes. The host and port come
 * from the settings cattactoe.host and cattactoe.port, which default to this machine.
 */
final class ConnectTask extends ChannelInitializer<SocketChannel> implements Runnable {
  private ConnectContext context;

  ConnectTask(ConnectContext _context) {
    context = _context;
  }

  @Override
  public final void run() {
    // One event loop thread is enough for a single channel. The finally block shuts the group down
    // whatever the outcome, so its thread does not outlive the connection.
    EventLoopGroup group = new NioEventLoopGroup(1);
    try {
      // The first sync() rethrows a failed connect into the catch below, and the second blocks
      // until the channel closes. A non-numeric port also lands in that catch as a
      // NumberFormatException.
      new Bootstrap().group(group).channel(NioSocketChannel.class).handler(this)
          .connect(System.getProperty("cattactoe.host", "localhost"),
              Integer.parseInt(System.getProperty("cattactoe.port", "4510")))
          .sync().channel().closeFuture().sync();
    } catch (Exception e) {
      // A failed connect ends the attempt as a disconnect would.
      Gdx.app.error("ConnectTask", "connection failed", e);
      // A null line makes ReceiveTask call onDisconnected, and posting it runs that call on the
      // render thread.
      Gdx.app.postRunnable(new ReceiveTask(context.client, null));
    } finally {
      group.shutdownGracefully();
    }
  }

  /**
   * The line decoder splits on CRLF or a bare LF and strips the delimiter; a line over 8192 bytes
   * without one fails with a frame-length error. StringEncoder adds no terminator, so outgoing
   * text must carry its own.
   */
  @Override
  protected final void initChannel(SocketChannel channel) {
    // Frames are text lines ending CRLF.
    channel.pipeline().addLast(
        new DelimiterBasedFrameDecoder(8192, Delimiters.lineDelimiter()),
        new StringDecoder(CharsetUtil.UTF_8),
        new StringEncoder(CharsetUtil.UTF_8),
        new ClientHandler(context.client));
  }
}
