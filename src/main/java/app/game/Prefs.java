/*
 * Reads and writes text settings in the default SharedPreferences, which needs
 * MainActivity.instance to be set. read gives null for a missing key, and write commits with
 * apply, which saves in the background.
 */
package app.game;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bradetro.dragonball.MainActivity;

/**
 * A stored text setting under one key, kept in the app's default preferences.
 */
public class Prefs {
    public String key;

    public Prefs(String key) {
        this.key = key;
    }

    public static SharedPreferences store() {
        return PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
    }

    public String read() {
        return store().getString(this.key, null);
    }

    public static void write(String key, String value) {
        store().edit().putString(key, value).apply();
    }
}
