/*
 * Keeps a static AssetManager set by init; Audio reads it and skips playback while it is still
 * null.
 */
package app.game;

import android.content.res.AssetManager;

/**
 * Holds the AssetManager that images and data are read from.
 */
public class AssetLoader {
    public static AssetManager assets;

    public static void init(AssetManager manager) {
        assets = manager;
    }
}
