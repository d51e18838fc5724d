/*
 * Static one-line accessors over LevelRenderer, Fighter3, ActivityHelper and ImageBitmap.
 */
package app.game;

import java.io.IOException;

/**
 * Helpers for the level renderer.
 */
public class CallHelper {
    private static int baseOffset;

    public static byte getTileSize() { return LevelRenderer.tileSize; }
    public static int getBaseOffset() { return baseOffset; }
    public static int getFighterId(Fighter3 o) { return o.id; }
    public static void appendValue(StringBuilder builder, int value) { builder.append(value); }
    public static ImageBitmap getBonusBitmap() { return LevelRenderer.bonusBitmap; }
    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Loads the named asset as a bitmap and returns null instead of throwing when the read fails
     * with IOException.
     */
    public static ImageBitmap decodeBitmap(String o) { try { return ImageBitmap.fromAsset(o); } catch (IOException e) { return null; } }
}
