/*
 * Caches sprite sheets by name in a static Hashtable and keeps the sound flags in static fields.
 * loadSheet builds the sheet on the first request for a name and returns the cached one
 * afterwards. release runs stopAll and then clear, which drops every sheet and clears ready.
 */
package game;

import java.util.Hashtable;

/**
 * Loads sprite sheets and keeps them by name, and holds the sound state (enabled, paused,
 * volume).
 */
public class ResourceManager {
    public static boolean ready;
    public static byte volume = 100;
    public static boolean enabled = true;
    public static boolean paused;
    public static Hashtable sheets = new Hashtable();

    /**
     * The sheet of the named image asset, loaded once; null when the asset can not be read.
     */
    public static SpriteSheet loadSheet(String name) {
        // A null name makes Hashtable.get throw here, outside the try.
        SpriteSheet sheet = (SpriteSheet) sheets.get(name);
        if (sheet == null) {
            try {
                ImageData image = new ImageData();
                image.bitmap = ImageData.fromAsset(ImageData.pathOf(name)).bitmap;
                // The frame size equals the image size, so the sheet has one frame that covers the
                // whole image.
                sheet = new SpriteSheet(image, image.width(), image.height());
                sheets.put(name, sheet);
            } catch (Exception e) {
                // A failed load is not cached, so the next call tries again.
                return null;
            }
        }
        return sheet;
    }

    public static void clear() {
        sheets.clear();
        ready = false;
    }

    public static void release() {
        stopAll();
        clear();
    }

    public static void pause() {
        paused = true;
    }

    public static void resume() {
        paused = false;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
        // Turning sound off also stops the music through stopAll; turning it on restarts nothing.
        if (!on) {
            stopAll();
        }
    }

    public static void stopAll() {
        // Resets the track to -1 and clears paused.
        Music.track = -1;
        paused = false;
    }
}
