package app.game;

/**
 * The layer opened from the main screen (events 3, 10100, 7 and 11) for the chosen entry, whose
 * name the main screen stores in currentName.
 */
public class LevelScreen extends MainScreen2 {
    public static String currentName;

    public boolean ready;

    public LevelScreen() {
    }
}
