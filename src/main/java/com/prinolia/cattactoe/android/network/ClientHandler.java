/*
 * Connects Netty channel events to a NetworkClient and keeps every open channel in one static
 * group that all handler instances share. Activation adds the channel and calls onConnected at
 * once, on the Netty thread. Inactivity and each inbound line are handed to the libGDX render
 * thread as a ReceiveTask. A disconnect passes null in place of a line.
 */
package com.prinolia.cattactoe.android.network;

import com.badlogic.gdx.Gdx;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.util.concurrent.GlobalEventExecutor;

public final class ClientHandler extends SimpleChannelInboundHandler<Object> {
  /**
   * The group is static, so NetworkClient's size checks and writes see every channel opened by any
   * handler instance.
   */
  private static ChannelGroup channels =
      new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);

  public static ChannelGroup getChannels() { return channels; }

  private NetworkClient client;
  
  public ClientHandler(NetworkClient _client) {
    client = _client;
  }

  @Override
  public final void channelActive(ChannelHandlerContext ctx) {
    channels.add(ctx.channel());
    client.onConnected();
  }

  @Override
  public final void channelInactive(ChannelHandlerContext ctx) {
    channels.remove(ctx.channel());
    // Removing the channel first means a connect triggered from the posted task sees an empty
    // group and is allowed to start.
    Gdx.app.postRunnable(new ReceiveTask(client, null));
  }

  @Override
  public final void channelRead0(ChannelHandlerContext ctx, Object msg) {
    // The cast expects the pipeline to decode frames to String. Any other type throws, and Netty
    // routes that to exceptionCaught, which closes the channel.
    String response = (String) msg;
    Gdx.app.postRunnable(new ReceiveTask(client, response));
  }

  @Override
  public final void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    cause.printStackTrace();
    // Closing fires channelInactive, which removes the channel and posts the null ReceiveTask.
    ctx.close();
  }
}
