/*
 * Looks up an item type in GameCanvas.itemTypes by id; a null table, a negative id or an id past
 * the end gives null.
 */
package game;

/**
 * Item types by id (GameCanvas.itemTypes).
 */
public class ItemTypes {
    public static ItemType get(short id) {
        ItemType[] types = GameCanvas.itemTypes;
        return types != null && id >= 0 && id < types.length ? types[id] : null;
    }
}
