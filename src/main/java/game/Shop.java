/*
 * items returns the shared static list itself, so changes made through it change the shop; size
 * counts its entries.
 */
package game;

/**
 * The shop of the world: its icon and the items for sale.
 */
public class Shop {
    public static ImageData icon;
    public static ObjectList list = new ObjectList();

    public static ObjectList items() {
        return list;
    }

    public static int size() {
        return list.size();
    }
}
