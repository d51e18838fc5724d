/*
 * Wraps two small operations: drawing a layer stretched into a rectangle, and reading a spawn's
 * kind from its flags.
 */
package com.bradetro.dragonball;

import app.game.CanvasDrawer2;
import app.game.Layer;
import app.game.Spawn;

/**
 * Drawing and kind helpers for layers and spawns.
 */
public class LayerDraw {
    /**
     * Draws the whole layer bitmap stretched into the rectangle.
     */
    public static void drawLayer(Layer layer, CanvasDrawer2 g, int x, int y, int width, int height, boolean entity) {
        layer.drawSimple(g, x, y, width, height, entity);
    }

    /**
     * The spawn kind (1, 2 or 3) kept in the low bits of its flags; 0 for none.
     */
    public static int kindOf(Spawn spawn) {
        // Masking with 3 keeps the two lowest bits, so flags 6 gives 2 and flags 4 gives 0.
        return spawn.flags & 3;
    }
}
