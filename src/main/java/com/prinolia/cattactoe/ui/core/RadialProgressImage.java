package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.RelativeTemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

/**
 * Shows a pie-shaped part of the region that sweeps counter-clockwise from top centre as percent
 * goes from 0 to 100.
 */
public final class RadialProgressImage extends Image {
    private TextureRegion region;

    private Vector2 center;
    private Vector2 topCenter;
    private Vector2 topLeft;
    private Vector2 bottomLeft;
    private Vector2 bottomRight;
    private Vector2 topRight;
    private float percent;

    private float angleDeg;
    private EarClippingTriangulator triangulator;
    private PolygonSprite renderer;
    private PolygonRegion mesh;

    public RadialProgressImage(TextureRegion region, boolean scale) {
        super(region);

        this.region = region;
        triangulator = new EarClippingTriangulator();

        // Just initialize it with some dummy values to start with.
        if (renderer == null) {
            // setPercent(0) at the end of the constructor replaces these three placeholder
            // vertices.
            mesh = new PolygonRegion(region,
                    new float[] { 0,0, 1,1, 2,2 },
                    new short[] { 0,1,2 });

            renderer = new PolygonSprite(mesh);
        }

        // These points use the size set by super(region) and are computed only once; setBounds
        // does not move them.
        center = new Vector2(getWidth() / 2, getHeight() / 2);
        topCenter = new Vector2(getWidth() / 2, getHeight());
        topLeft = new Vector2(0, getHeight());
        bottomLeft = new Vector2(0, 0);
        bottomRight = new Vector2(getWidth(), 0);
        topRight = new Vector2(getWidth(), getHeight());

        setPercent(0);
    }

    public ProgressAction createProgressAction(float amount, float duration, Interpolation interpolation) {
        return new ProgressAction(amount, duration, interpolation);
    }

    public void setPercent(float v) {

        percent = v;
        // e.g. 25 percent is 90 degrees.
        angleDeg = v / 100f * 360f;

        final float angle = angleDeg;
        final ArrayList<Float> list = new ArrayList<Float>();
        // Always add center.
        list.add(center.x);
        list.add(center.y);

        // Always add topCenter. If the angle is bteween 0-45, just an intersection between topCenter and topRight will suffice.
        list.add(topCenter.x);
        list.add(topCenter.y);

        // Corners join the polygon in counter-clockwise order once the sweep passes them: topLeft
        // after 45, bottomLeft after 135, bottomRight after 225 and topRight after 315.
        if (angle <= 45) {
            // Either only topCenter or only topCenter and intersection of two lines.
        } else {
            // Either both topCenter and topLeft or only both topCenter and topLeft nad intersection.
            list.add(topLeft.x);
            list.add(topLeft.y);

            if (angle <= 135) {
                // Either only topCenter, topLeft and intersection of two lines.

            } else {
                // Either both topCenter, topLeft and bottomLeft or only both topCenter, topLeft and bottomLeft and intersection.
                list.add(bottomLeft.x);
                list.add(bottomLeft.y);

                if (angle <= 225) {
                    // Either only topCenter, topLeft, bottomLeft and intersection of two lines.

                } else {
                    // Either both topCenter, topLeft, bottomLeft and bottomRight or only both topCenter, topLeft, bottomLeft and bottomRight and intersection.
                    list.add(bottomRight.x);
                    list.add(bottomRight.y);

                    if (angle <= 315) {
                        // Ether only topCenter, topLeft, bottomLeft, bottomRight and intersection.

                    } else {
                        // Either both topCenter, topLeft, bottomLeft, bottomRight and topRight or only both topCenter, topLeft, bottomLeft, bottomRight and topRight and intersection.
                        list.add(topRight.x);
                        list.add(topRight.y);
                    }
                }
            }
        }

        float x1 = center.x;
        float y1 = center.y;

        float h = getHeight();
        float w = getWidth();

        // Adding 90 makes angle 0 point straight up from the center, toward topCenter.
        float angle2 = angle+90;

        float h1 = h * MathUtils.sinDeg(angle2);
        float w1 = w * MathUtils.cosDeg(angle2);

        Vector2 intersection = new Vector2();
        // p2 only sets the ray's direction, because intersectLines treats both segments as
        // infinite lines.
        Vector2 p2 = new Vector2(x1 + w1, y1 + h1);
        // Picks the edge that the ray crosses: top below 45 or beyond 315, then left, bottom and
        // right.
        if (angle <= 45 || angle >= 315) {
            Intersector.intersectLines(topRight, topLeft, center, p2, intersection);
        } else if (angle >= 45 && angle <= 135) {
            Intersector.intersectLines(topLeft, bottomLeft, center, p2, intersection);
        } else if (angle >= 135 && angle <= 225) {
            Intersector.intersectLines(bottomLeft, bottomRight, center, p2, intersection);
        } else {
            Intersector.intersectLines(bottomRight, topRight, center, p2, intersection);
        }

        list.add(intersection.x);
        list.add(intersection.y);

        // The values stay as x,y pairs in fan order, which is the layout computeTriangles reads.
        float[] vertices = new float[list.size()];
        int i = 0;
        for (Float f : list) {
            if (f != null) {
                vertices[i] = f;
            }
            i++;
        }

        // A new mesh is built on every percent change.
        short[] triangles = triangulator.computeTriangles(vertices).toArray();
        mesh = new PolygonRegion(region, vertices, triangles);
        if (renderer == null) {
            renderer = new PolygonSprite(mesh);
        }

        renderer.setRegion(mesh);
    }

    public void addPercent(float delta) {
        setPercent(percent + delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        renderer.setOrigin(getOriginX(), getOriginY());
        renderer.setBounds(getX(), getY(), getWidth(), getHeight());
        renderer.setRotation(getRotation());
        renderer.setColor(getColor().cpy().mul(1f, 1f, 1f, parentAlpha));
        // The cast means this image can only be drawn with a PolygonSpriteBatch; any other batch
        // throws ClassCastException.
        renderer.draw((PolygonSpriteBatch)batch);
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        // The passed height is ignored, and height follows the region's aspect ratio.
        super.setBounds(x, y, width, width / ((float)region.getRegionWidth() / region.getRegionHeight()));
    }

    /**
     * Spreads amount percent over the duration; percentDelta is the interpolated progress since
     * the previous update.
     */
    public final class ProgressAction extends RelativeTemporalAction {
        private float amount;

        public ProgressAction(float amount, float duration, Interpolation interpolation) {
            this.amount = amount;
            setDuration(duration);
            setInterpolation(interpolation);
        }

        @Override
        protected void updateRelative(float percentDelta) {
            ((RadialProgressImage)target).addPercent(amount * percentDelta);
        }
    }
}
