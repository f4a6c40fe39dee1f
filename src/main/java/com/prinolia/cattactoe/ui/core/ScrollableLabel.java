/*
 * Group that wraps a word-wrapped, top-left-aligned label in a scroll pane filling the group, used
 * as an append-only text log.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

public final class ScrollableLabel extends Group {
    private Label scrollLabel;

    public ScrollableLabel(Skin data, boolean whiteBackground, boolean noBackground) {
        scrollLabel = new Label("", data);
        scrollLabel.setWrap(true);
        scrollLabel.setAlignment(Align.left | Align.top);

        ScrollPane.ScrollPaneStyle style;
        final ScrollPane scrollPane;
        // noBackground wins over whiteBackground and uses an empty style, so neither a background
        // nor scroll bars are drawn.
        if (noBackground) {
            style = new ScrollPane.ScrollPaneStyle();
            scrollPane = new ScrollPane(scrollLabel, style);
        } else if (whiteBackground) {
            // Copies the skin's default style, so clearing the background leaves the skin's shared
            // style unchanged.
            style = new ScrollPane.ScrollPaneStyle(data.get(ScrollPane.ScrollPaneStyle.class));
            style.background = null;
            scrollPane = new ScrollPane(scrollLabel, style);
        } else {
            scrollPane = new ScrollPane(scrollLabel, data);
        }

        addActor(scrollPane);
        scrollPane.setFillParent(true);
    }

    public void appendLine(String line) {
        // Each call rebuilds the whole text with the new line and a trailing newline.
        scrollLabel.setText(scrollLabel.getText() + line + "\n");
    }
}
