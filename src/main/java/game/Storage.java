/*
 * Writes the whole array to a private app file through MainActivity.instance, replacing any
 * earlier content. Every exception, including one from a null instance, is swallowed.
 */
package game;

import android.content.Context;

import com.bradetro.dragonball.MainActivity;

import java.io.FileOutputStream;

/**
 * Saves data to a private file of the app.
 */
public class Storage {
    public static void save(String name, byte[] data) {
        try {
            FileOutputStream out = MainActivity.instance.openFileOutput(name, Context.MODE_PRIVATE);
            try {
                out.write(data);
            } finally {
                // finally closes the stream even when the write fails.
                out.close();
            }
        } catch (Exception e) {
        }
    }
}
