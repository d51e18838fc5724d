/*
 * Every constructed Item adds itself to a static list, so find looks items up by creation order
 * and nameOf looks them up by id. Nothing in this class ever removes an item from that list.
 */
package app.game;

import java.util.Vector;

/**
 * A shop or inventory item: id, name, price, quantity, the level it needs and its use and lock
 * state. Every item made is listed in creation order.
 */
public class Item {
    private static final Vector<Item> all = new Vector<Item>();

    public int id;
    public String name;
    public int price;
    public int quantity;
    public int level;
    public boolean usable = true;
    public boolean disabled;
    public boolean locked;
    public boolean equipped;

    public Item() {
        all.addElement(this);
    }

    public static Item find(int index) {
        return index >= 0 && index < all.size() ? all.elementAt(index) : null;
    }

    public static String nameOf(int id) {
        // Locking the Vector holds off its other synchronized operations during the scan, so the
        // list cannot grow between the size check and elementAt.
        synchronized (all) {
            for (int i = 0; i < all.size(); i++) {
                Item item = all.elementAt(i);
                if (item.id == id) {
                    // With duplicate ids, the earliest created item's name wins; an unknown id
                    // gives null.
                    return item.name;
                }
            }
        }
        return null;
    }
}
