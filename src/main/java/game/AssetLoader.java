/*
 * load must run before assets is used; until then assets is null.
 */
package game;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Takes the asset manager of the app's context, through which game files are opened.
 */
public class AssetLoader {
    public static AssetManager assets;

    public void load(Context context) {
        assets = context.getAssets();
    }
}
