/*
 * One shared static item list. items returns that list itself, not a copy.
 */
package game;

/**
 * The items carried, up to capacity.
 */
public class Inventory {
    public static ObjectList list = new ObjectList();
    public static int capacity = 40;

    public static boolean isFull() {
        // Full once the size reaches capacity: with capacity 40, the 40th item makes it full.
        return list.size() >= capacity;
    }

    public static ObjectList items() {
        return list;
    }
}
