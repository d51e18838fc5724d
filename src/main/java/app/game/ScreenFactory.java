/*
 * createDefault builds a new ScreenManager on each call; open passes its arguments unchanged to
 * ScreenManager.queueNotification, the same call Reporter.post makes.
 */
package app.game;

/**
 * Makes the screen manager and opens screens through it.
 */
public class ScreenFactory {
    public static ScreenManager createDefault() {
        return new ScreenManager();
    }

    /**
     * Opens the text prompt screen with a title, an id and the starting text.
     */
    public static void open(String title, int id, String text) {
        ScreenManager.queueNotification(title, id, text);
    }
}
