/*
 * Two parallel Vectors keep names and values at matching indexes: putInt appends a new name with
 * its value, or overwrites the value of a name already present. getInt reads by index and returns
 * 0 outside the range. save copies each pair into the default SharedPreferences of
 * MainActivity.instance, so that activity must be set before saving.
 */
package app.game;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bradetro.dragonball.MainActivity;

import java.util.Vector;

/**
 * Named int values of the saved game, in the order they were first stored; save writes them to
 * the app's default preferences.
 */
public class SaveData {
    public static Vector names = new Vector();
    public static Vector values = new Vector();

    public static int getInt(int index) {
        return index >= 0 && index < values.size() ? ((Integer) values.elementAt(index)).intValue() : 0;
    }

    public static void putInt(String name, int value) {
        int index = names.indexOf(name);
        if (index < 0) {
            names.addElement(name);
            values.addElement(Integer.valueOf(value));
        } else {
            values.setElementAt(Integer.valueOf(value), index);
        }
    }

    public static void save() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance).edit();
        for (int i = 0; i < names.size(); i++) {
            editor.putInt((String) names.elementAt(i), getInt(i));
        }
        // apply updates the preferences in memory at once and writes them to disk in the
        // background, so save returns without waiting for the disk.
        editor.apply();
    }
}
