/*
 * Thin static wrappers over Bundle.getInt and getString; a missing key gives 0 or null, as Bundle
 * does.
 */
package app.game;

import android.os.Bundle;

/**
 * Reads values from a Bundle.
 */
public class BundleReader {
    public static int getInt(Bundle bundle, String key) {
        return bundle.getInt(key);
    }

    public static String getString(Bundle bundle, String key) {
        return bundle.getString(key);
    }
}
