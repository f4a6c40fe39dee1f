package com.prinolia.cattactoe.events;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * Routes MessageEvents to onMessage and ignores every other event.
 */
public abstract class MessageListener implements EventListener {
  @Override
  public boolean handle(Event event) {
    if (event instanceof MessageEvent) {
      MessageEvent messageEvent = (MessageEvent) event;
      onMessage(messageEvent.getText());
    }
    // Never marks the event handled, so other listeners still see it.
    return false;
  }

  /**
   * Callback for when a message event is received.
   */
  public abstract void onMessage(String message);

  /**
   * Scene2D Event that carries a message. This will get shipped around to MessageListeners.
   */
  public static final class MessageEvent extends Event {
    private String text;

    public MessageEvent(String _text) {
      text = _text;
    }

    public final String getText() { return text; }
  }
}
