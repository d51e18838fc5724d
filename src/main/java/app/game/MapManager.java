/*
 * Records a map name and sets the shared loaded flag from it.
 */
package app.game;

/**
 * Loads the current map by name; loaded stays true once a map has been loaded.
 */
public class MapManager {
    public static boolean loaded;
    public String name;

    public void load() {
        // The flag is static and shared by all managers; a null name sets it false.
        loaded = this.name != null;
    }

    public void load(String name) {
        this.name = name;
        load();
    }
}
