/*
 * Keeps one GameStage as the current screen and routes all Gdx input through an InputMultiplexer
 * that holds just that stage. Callers swap screens with setScreen and drive each frame with act
 * and then draw. getInstance creates the manager lazily on first use, and that is the moment Gdx
 * input gets taken over, so Gdx.input must already exist.
 */
package com.prinolia.cattactoe.state;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.prinolia.cattactoe.ui.stage.GameStage;

/**
 * Singleton owning the current screen and global input. Constructing it replaces Gdx input
 * handling with its multiplexer.
 */
public final class ScreenManager {
    private static ScreenManager instance;

    public static ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }

        return instance;
    }

    private GameStage screen;
    private InputMultiplexer processors;

    public ScreenManager() {
        processors = new InputMultiplexer();
        Gdx.input.setInputProcessor(processors);
    }

    /**
     * Disposes the previous screen before swapping; afterwards the multiplexer holds only the new
     * screen.
     */
    public final void setScreen(GameStage screen) {
        if (this.screen != null) {
            this.screen.dispose();
        }
        // Clearing, rather than removing only the old stage, also drops any other processor added
        // to the multiplexer.
        processors.clear();
        this.screen = screen;
        processors.addProcessor(this.screen);
    }

    public final GameStage getScreen() {
        return screen;
    }

    /**
     * act and draw do nothing until a screen is set.
     */
    public final void act() {
        if (this.screen != null) {
            screen.act();
        }
    }

    public final void draw() {
        if (this.screen != null) {
            screen.draw();
        }
    }

    public static final class InputLayer {
        public static final int ACTIVE = 1;
        private static int DEFAULT = 2;
    }
}
