/*
 * Passes vertex arrays to PolygonSpriteBatch in slices of at most 12500 floats, so one large draw
 * call is split into several.
 */
package com.prinolia.cattactoe.ui.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/** 
 * Версия PolygonSpriteBatch, рисующая большие массивы вершин частями по 12500.
 * 
 */

final class LargeSpriteBatch extends PolygonSpriteBatch {

    LargeSpriteBatch(int size) {
        super(size);
    }

    @Override
    public final void draw(Texture texture, float[] spriteVertices,
            int offset, int count) {
        // For a count of 30000, this draws 12500, then 12500, then the remaining 5000 floats. A
        // count of exactly 12500 goes out in one final call.
        while (count > 12500) {
            super.draw(texture, spriteVertices, offset, 12500);
            offset += 12500;
            count -= 12500;
        }
        super.draw(texture, spriteVertices, offset, count);
    }
}
