/*
 * Actor that counts remaining milliseconds down while running, firing a TimerListener.TickEvent
 * about every 100 ms of act time and on each outside change to the remaining time. When the count
 * reaches zero it stops, clamps to zero, fires a last tick and then a ChangeEvent, so completion
 * is heard through a ChangeListener.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class CountdownTimer extends Actor {
    private float elapsedMillis;
    private float tickMillis;
    private boolean running;
    private long remainingMillis;
    private long totalMillis;

    public CountdownTimer(int durationSeconds) {

        // Negative durations become one second; zero is kept as is.
        if (durationSeconds < 0) {
            durationSeconds = 1;
        }

        totalMillis = durationSeconds * 1000;
        reset();
        tickMillis = 100f;
    }

    private long remainingMinutes() {
        return remainingMillis / 60000L;
    }

    public void reset() {
        elapsedMillis = 0;
        remainingMillis = totalMillis;
    }

    public void setTickInterval(float ms) {
        tickMillis = 100f;
    }

    public void setRemainingSeconds(long sec) {
        remainingMillis = sec * 1000L;
        fire(new TimerListener.TickEvent());
    }

    public void setRunning(boolean run) {
        running = run;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        elapsedMillis += delta * 1000f;

        if (running) {
            if (remainingMillis <= 0) {

                running = false;
                remainingMillis = 0L;
                fire(new TimerListener.TickEvent());

                elapsedMillis = 0;
                fire(new ChangeListener.ChangeEvent());
            } else {
                // Ticks are throttled by elapsedMillis, which resets after each tick and whenever
                // the timer is not running, so a resumed timer waits a full interval before its
                // first tick.
                if (elapsedMillis >= tickMillis) {
                    elapsedMillis = 0;
                    fire(new TimerListener.TickEvent());
                }

                // Decrements by the frame delta from Gdx.graphics rather than by the act argument.
                remainingMillis -= Gdx.graphics.getDeltaTime() * 1000f;
            }
        } else {
            elapsedMillis = 0;
        }
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public void setRemainingMillis(long time) {
        remainingMillis = time;
        fire(new TimerListener.TickEvent());
    }

    public long getTotalMillis() {
        return totalMillis;
    }

    public String formatRemaining() {
        // Splits into minutes and zero-padded seconds: 125000 ms gives 2 minutes and 5 seconds, so
        // "2:05".
        final long secOnly = (remainingMillis - (remainingMinutes() * 60000L)) / 1000L;
        return (secOnly < 10 ? remainingMinutes() + ":0" + secOnly : remainingMinutes() + ":" + secOnly);
    }

    public float getPercentRemaining() {
        // Remaining as a share of the total: 30000 of 60000 gives 50.
        return ((float) remainingMillis / totalMillis)*100f;
    }

    public static abstract class TimerListener implements EventListener {
        public static final class TickEvent extends Event {}

        @Override
        public boolean handle(Event e) {
            if (e instanceof TickEvent) {
                onTick();
            }

            // Never marks the event handled, so other listeners on the actor still see it.
            return false;
        }

        public abstract void onTick();
    }
}
