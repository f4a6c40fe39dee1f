/*
 * Image button that animates its up image through every region of an atlas. A nonzero stateTime
 * means playing: play makes it nonzero, act advances it by delta, and when the animation ends act
 * either restarts it or zeroes it to go idle.
 */
package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class AnimatedButton extends ImageButton {
    private float stateTime;
    private Animation<TextureRegion> animation;
    private boolean looping;
    private boolean stopped;

    public AnimatedButton(TextureAtlas atlas) {
        super(new TextureRegionDrawable());

        animation = new Animation<TextureRegion>(0.33f, atlas.getRegions().toArray(TextureRegion.class));

        final ImageButtonStyle style = getStyle();
        ((TextureRegionDrawable)style.imageUp).setRegion(animation.getKeyFrame(0));
    }

    public void play(float duration, boolean loop) {
        final int frames = animation.getKeyFrames().length;
        // Spreads the total over the frames: 1.2 seconds across 4 frames gives 0.3 seconds per
        // frame.
        animation.setFrameDuration(duration / frames);
        // Nudges stateTime off zero so act starts advancing it on the next frame.
        stateTime += 0.00000001f;
        looping = loop;
    }

    public void setStopped(boolean value) {
        stopped = value;
    }

    @Override
    public void act(float delta) {
        if (stateTime != 0) {
            if (animation.isAnimationFinished(stateTime)) {
                // With stopped set, the last frame shown stays up instead of snapping back to the
                // first.
                if (!stopped) {
                    final ImageButtonStyle style = getStyle();
                    ((TextureRegionDrawable)style.imageUp).setRegion(animation.getKeyFrame(0));
                }
                if (looping) {
                    // Restarts just above zero, since zero would halt playback.
                    stateTime = 0.00000001f;
                } else {
                    stateTime = 0;
                }
            } else {
                final ImageButtonStyle style = getStyle();
                ((TextureRegionDrawable)style.imageUp).setRegion(animation.getKeyFrame(stateTime));
                stateTime += delta;
            }
        }

        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
