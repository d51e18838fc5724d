/*
 * Reads the level field of an item passed untyped; anything that is not a Unit2 throws
 * ClassCastException, and null throws NullPointerException.
 */
package app.game;

/**
 * What an item requires before it can be bought.
 */
public class ItemRules {
    /**
     * The player level an item needs.
     */
    public static int requiredLevel(Object item) {
        return ((Unit2) item).level;
    }
}
