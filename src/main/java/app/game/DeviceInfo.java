/*
 * Builds a maker, model and Android release string once and returns the cached text afterwards.
 */
package app.game;

import android.os.Build;

/**
 * Describes the device: maker, model and Android version.
 */
public class DeviceInfo {
    private static String description;

    public static void init() {
        description = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public static String describe() {
        // describe() builds the text on first use if init() was never called.
        if (description == null) {
            init();
        }
        return description;
    }
}
