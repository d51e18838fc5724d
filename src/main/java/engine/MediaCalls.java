/*
 * Bridges for engine.AppHelper: it reads AppHelper's index and label and GameScreen's flags,
 * decodes short arrays, builds strings and loads bitmaps from assets or byte ranges.
 */
package engine;

import java.io.IOException;

import app.battle.GameScreen;
import app.game.ActivityHelper;
import app.game.ImageBitmap;

/**
 * Helpers for engine.AppHelper.
 */
public class MediaCalls {
    private static Object pending;
    private static Object activeLayer;

    public static Object getPending() { return pending; }
    public static boolean[] getFlags() { return GameScreen.flags; }
    public static int getIndex() { return engine.AppHelper.index; }
    public static Object getActiveLayer() { return activeLayer; }
    public static String getLabel() { return engine.AppHelper.label; }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * A failure to read the asset returns null instead of throwing, so callers must check for
     * null.
     */
    public static ImageBitmap loadImage(String o) { try { return ImageBitmap.fromAsset(o); } catch (IOException e) { return null; } }
    /**
     * Cell lists are split and joined with a comma.
     */
    public static String getCellDelimiter() { return ","; }
    public static void append(StringBuilder builder, String text) { builder.append(text); }
    public static ImageBitmap createBitmap(byte[] bytes, int offset, int length) { return ImageBitmap.fromBytes(bytes, offset, length); }
}
