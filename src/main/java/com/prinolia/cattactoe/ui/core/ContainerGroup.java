/*
 * A plain scene2d Group that adds no behaviour of its own.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.Group;

public class ContainerGroup extends Group {
    public ContainerGroup() {
    }
}
