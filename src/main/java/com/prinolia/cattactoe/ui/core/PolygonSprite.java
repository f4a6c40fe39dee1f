package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.NumberUtils;

/**
 * Draws a PolygonRegion with position, size, origin, scale and rotation. Each vertex takes 5
 * floats: x, y, color, u, v.
 */
public final class PolygonSprite {
    private final Color color;
    private PolygonRegion region;
    private float x;
    private float y;
    private float width;
    private float height;
    private float rotation;
    private float  originX;
    private float originY;
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    private float[] vertices;
    private boolean dirty;

    public PolygonSprite(PolygonRegion polygonRegion) {
        new Rectangle();
        color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
        // Must come before resetColors, which writes into the vertex array that setRegion
        // allocates.
        setRegion(polygonRegion);
        resetColors(1, 1, 1, 1);
        // Defaults to the region's pixel size, so the scale factor starts at 1, with the origin at
        // the centre.
        width = polygonRegion.getRegion().getRegionWidth();
        height = polygonRegion.getRegion().getRegionHeight();
        dirty = true;
        setOrigin(width / 2, height / 2);
    }

    private void resetColors(float r, float g, float b, float a) {
        color.set(r, g, b, a);
        final float floatBits = NumberUtils.intToFloatColor(-1);
        final float[] vtx = vertices;
        for (int i = 2, n = vtx.length; i < n; i += 5) {
            vtx[i] = floatBits;
        }
    }

    /**
     * Angle is in degrees.
     */
    public final void setRotation(float degree) {
        rotation = degree;
        dirty = true;
    }

    public final void setOrigin(float x, float y) {
        originX = x;
        originY = y;
        dirty = true;
    }

    public final void setBounds(float x1, float y1, float width1, float height1) {
        x = x1;
        y = y1;
        width = width1;
        height = height1;
        dirty = true;
    }

    public final void setColor(Color tint) {
        color.set(tint);
        final float floatBits = tint.toFloatBits();
        float[] vertices = this.vertices;
        // Color sits at slot 2 of every 5-float vertex. Positions are unchanged, so dirty is not
        // set.
        for (int i = 2, n = vertices.length; i < n; i += 5)
            vertices[i] = floatBits;
    }

    public final void draw(PolygonSpriteBatch batch) {
        PolygonRegion polygonRegion = region;
        final Texture texture = polygonRegion.getRegion().getTexture();

        float[] vertices2;

        if (!dirty) {
            vertices2 = vertices;
        } else {
            // Recompute the scaled and rotated positions of every vertex
            dirty = false;
            float[] vertices = this.vertices;
            float originX = this.originX;
            float originY = this.originY;
            float scaleX = this.scaleX;
            float scaleY = this.scaleY;

            PolygonRegion region = polygonRegion;
            float[] regionVertices = region.getVertices();
            vertices2 = vertices;

            float x = this.x + originX;
            float y = this.y + originY;
            // Turns region pixels into sprite size. Example: a 100 px region drawn 50 wide gives
            // 0.5.
            float scaledWidth = width / region.getRegion().getRegionWidth();
            float scaledHeight = height / region.getRegion().getRegionHeight();

            final float cos = MathUtils.cosDeg(rotation);
            final float sin = MathUtils.sinDeg(rotation);

            for (int i = 0, v = 0, n = regionVertices.length; i < n; i += 2, v += 5) {
                // Each point is moved relative to the origin, scaled, then rotated about the
                // origin and translated by x+originX, y+originY.
                final float fx = (regionVertices[i] * scaledWidth - originX) * scaleX;
                final float fy = (regionVertices[i + 1] * scaledHeight - originY) * scaleY;
                vertices2[v] = cos * fx - sin * fy + x;
                vertices2[v + 1] = fx * sin + fy * cos + y;
            }
        }

        batch.draw(texture, vertices2, 0, vertices.length, region.getTriangles(), 0, region.getTriangles().length);
    }

    public final void setRegion(PolygonRegion polygonRegion) {
        region = polygonRegion;
        float[] regionVertices = polygonRegion.getVertices();
        float[] textureCoords = polygonRegion.getTextureCoords();
        if (vertices == null || regionVertices.length != vertices.length) {
            // Two region floats per point become 5 sprite floats. Example: 4 points, 8 floats
            // become 20.
            vertices = new float[regionVertices.length / 2 * 5];
        }
        final float[] vertices = this.vertices;
        final float color = this.color.toFloatBits();
        // Each vertex holds x, y, color, u, v
        int i = 0, v = 2;
        for (int n = regionVertices.length; i < n; i += 2, v += 5) {
            vertices[v] = color;
            vertices[v + 1] = textureCoords[i];
            vertices[v + 2] = textureCoords[i + 1];
        }
        // Positions are only computed in draw(), so mark them stale.
        dirty = true;
    }
}
