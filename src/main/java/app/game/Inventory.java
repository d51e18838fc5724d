/*
 * Keeps one static item list for the whole app, with its owner's name. The instance methods read
 * the same shared list, so every Inventory object sees the same items.
 */
package app.game;

/**
 * The player's inventory of equipment.
 */
public class Inventory {
    private static final ElementList all = new ElementList();

    private static String owner;

    public static int count() {
        return all.size();
    }

    public static ElementList items() {
        return all;
    }

    /**
     * Starts the inventory of the named player afresh.
     */
    public static void load(String name) {
        // Loading the same name again keeps the items; a different name, or null, empties the list
        // first.
        if (name == null || !name.equals(owner)) {
            all.removeAllElements();
        }
        owner = name;
    }

    public int indexOf(Equipment equipment) {
        return all.indexOf(equipment);
    }

    public int size() {
        return all.size();
    }
}
