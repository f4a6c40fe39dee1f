/*
 * Test driver for the whole game. start boots a headless libGDX backend once, fakes GL and a
 * 540x960 display, clears saved preferences and creates CatGame. frames then advances the game by
 * hand, first running tasks posted to Gdx.app and then rendering. tap, all, find and showing
 * locate and press actors on the current ScreenManager screen, so a test starts the game, sets or
 * reaches a screen, and then alternates taps with frames. The static started flag is shared by
 * every test class run in the same JVM.
 */
package com.prinolia.cattactoe;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.ui.stage.GameStage;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs CatGame in libGDX's headless backend with GL mocked, one frame of 1/30 s at a time on the
 * test's thread, and taps actors through the stage's input.
 */
public final class GameHarness {
    private static boolean started;

    private GameHarness() {}

    /** Sets up the backend once and runs CatGame.create; later calls return the running game. */
    public static CatGame start() {
        if (!started) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // A negative rate keeps the backend's own loop from rendering, so frames drives every
            // frame on the calling thread.
            config.updatesPerSecond = -1;
            config.preferencesDirectory = ".prefs/cattactoe-test";
            // The backend gets an empty listener; CatGame is created and rendered separately
            // below, not by the backend.
            new HeadlessApplication(new ApplicationAdapter() {}, config);
            GL20 gl = mock(GL20.class, withSettings().stubOnly());
            // Nonzero handles are needed, since ShaderProgram treats a zero shader or program id
            // as a failure.
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            // Writing 1 into the status buffer makes every shader compile and every program link
            // report success.
            doAnswer(call -> {
                ((IntBuffer) call.getArgument(2)).put(0, 1);
                return null;
            }).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
            doAnswer(call -> {
                ((IntBuffer) call.getArgument(2)).put(0, 1);
                return null;
            }).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
            Gdx.gl = Gdx.gl20 = gl;
            // Non-pedantic mode lets code set uniforms and attributes that a shader does not
            // report, instead of throwing.
            ShaderProgram.pedantic = false;
            // A fixed 540x960 display with 1/30 s per frame, so layouts and timed actions behave
            // the same on every run.
            Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
            when(graphics.getWidth()).thenReturn(540);
            when(graphics.getHeight()).thenReturn(960);
            when(graphics.getBackBufferWidth()).thenReturn(540);
            when(graphics.getBackBufferHeight()).thenReturn(960);
            when(graphics.getDeltaTime()).thenReturn(1 / 30f);
            when(graphics.getGL20()).thenReturn(gl);
            Gdx.graphics = graphics;
            // Empties the cttprefs preferences before create runs, so create sees no values left
            // by an earlier run; this happens once per JVM, so tests within one run share whatever
            // they save.
            Gdx.app.getPreferences("cttprefs").clear();
            // Set before create, so a later start never repeats the setup, even if create threw.
            started = true;
            CatGame.getInstance().create();
        }
        return CatGame.getInstance();
    }

    /** Runs n frames: posted runnables first, then CatGame.render. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            ((HeadlessApplication) Gdx.app).executeRunnables();
            CatGame.getInstance().render();
        }
    }

    /** Runs frames until the condition holds, at most max of them; returns whether it held. */
    public static boolean framesUntil(java.util.function.BooleanSupplier condition, int max) {
        // The condition is checked before each frame, so one that already holds runs no frames;
        // the final check reports whether max frames were enough.
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            frames(1);
        }
        return condition.getAsBoolean();
    }

    /** Runs frames while other threads work, until the condition holds; fails after ten seconds. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            frames(1);
            try {
                // The short sleep gives background threads time to post their results between
                // frames.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    public static GameStage screen() {
        return ScreenManager.getInstance().getScreen();
    }

    /** Touches the middle of the actor down and up again through the screen's input. */
    public static void tap(Actor actor) {
        // Aims at the actor's centre, turned into stage space and then into screen space, where y
        // grows downward, as Stage.touchDown expects.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        screen().stageToScreenCoordinates(point);
        // Pointer 0 and button 0 act as a single first finger; the coordinates are truncated to
        // whole pixels.
        screen().touchDown((int) point.x, (int) point.y, 0, 0);
        screen().touchUp((int) point.x, (int) point.y, 0, 0);
        frames(1);
    }

    /** Every actor of the type on the screen, in drawing order. */
    public static <T extends Actor> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Walks depth-first from the root, each group before its children, which is the order
        // scene2d draws them.
        collect(screen().getRoot(), type, found);
        return found;
    }

    public static <T extends Actor> T find(Class<T> type) {
        List<T> found = all(type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " on the screen");
        }
        return found.get(0);
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) {
            found.add(type.cast(actor));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, type, found);
            }
        }
    }

    /** The image or image button that shows the region, a visible one first, or null. */
    public static Actor showing(TextureRegion region) {
        // Keeps only the first hidden match, which is returned when no visible one exists.
        Actor hidden = null;
        for (Actor actor : all(Actor.class)) {
            Object drawable = actor instanceof Image ? ((Image) actor).getDrawable()
                    : actor instanceof ImageButton ? ((ImageButton) actor).getStyle().imageUp : null;
            // An option button may show its image only while checked.
            if (drawable == null && actor instanceof ImageButton) {
                drawable = ((ImageButton) actor).getStyle().imageDown;
            }
            // Regions are compared by identity, so this relies on getRegion handing back the same
            // TextureRegion object each time.
            if (drawable instanceof TextureRegionDrawable && ((TextureRegionDrawable) drawable).getRegion() == region) {
                if (visible(actor)) {
                    return actor;
                }
                hidden = hidden == null ? actor : hidden;
            }
        }
        return hidden;
    }

    /** The actor showing the named region of an atlas folder; fails when there is none. */
    public static Actor showing(String folder, String name) {
        Actor actor = showing(CatGame.getInstance().getRegion(folder, name));
        if (actor == null) {
            throw new AssertionError("nothing shows " + folder + "/" + name);
        }
        return actor;
    }

    /** Whether the actor and all its parents are visible. */
    public static boolean visible(Actor actor) {
        // Only the visible flags are checked, so an actor that passes can still sit off screen or
        // be covered.
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return true;
    }
}
