/*
 * report writes at info level to the Android log, tagged with the class's simple name; post hands
 * title, id and text unchanged to ScreenManager.queueNotification.
 */
package app.game;

import android.util.Log;

/**
 * Reports a text to the log, or posts a question to the player as a text prompt.
 */
public class Reporter {
    public static void report(String text) {
        Log.i(Reporter.class.getSimpleName(), text);
    }

    /**
     * Opens the text prompt with a title, an id and the starting text.
     */
    public static void post(String title, int id, String text) {
        ScreenManager.queueNotification(title, id, text);
    }
}
