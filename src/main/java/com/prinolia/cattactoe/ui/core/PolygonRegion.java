package com.prinolia.cattactoe.ui.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Polygon inside a texture region. Vertices are x,y pixel pairs within the region; triangles index
 * those pairs.
 */
public final class PolygonRegion {
    private final float[] vertices;
    private final short[] triangles;
    private final float[] textureCoords;
    private final TextureRegion region;

    public PolygonRegion(TextureRegion textureRegion, float[] floats, short[] shorts) {
        region = textureRegion;
        // The caller's arrays are stored as given, not copied.
        vertices = floats;
        triangles = shorts;
        textureCoords = new float[vertices.length];

        float u = textureRegion.getU();
        float v = textureRegion.getV();
        float regionWidth = textureRegion.getU2() - u;
        float regionHeight = textureRegion.getV2() - v;
        float originalWidth = textureRegion.getRegionWidth();
        float originalHeight = textureRegion.getRegionHeight();
        // Map pixel positions inside the region to texture coordinates (y flipped)
        int i = 0;
        for (int n = floats.length; i < n; i++) {
            if (i < vertices.length) {
                // Example: a 64 px wide region spanning u 0.25 to 0.5, with x = 32, maps to u =
                // 0.375.
                textureCoords[i] = u + regionWidth * (vertices[i] / originalWidth);
                // Each pass handles one x,y pair, so i moves forward twice.
                i++;
                if (i < vertices.length) {
                    textureCoords[i] = v + regionHeight * (1 - (vertices[i] / originalHeight));
                }
            }
        }
    }

    public final float[] getVertices() {
        return vertices;
    }

    public final short[] getTriangles() {
        return triangles;
    }

    public final float[] getTextureCoords() {
        return textureCoords;
    }

    public final TextureRegion getRegion() {
        return region;
    }
}
