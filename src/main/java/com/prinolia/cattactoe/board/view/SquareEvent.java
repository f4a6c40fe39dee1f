/*
 * An event type built from a square; its constructor keeps no reference to it.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Event;

public final class SquareEvent extends Event {

    public SquareEvent(GameSquare square) {}
}
