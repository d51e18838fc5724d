/*
 * A slot is empty when its item is null, whatever its kind byte.
 */
package game;

/**
 * An inventory slot: its kind and the item in it.
 */
public class Slot {
    public byte kind;
    public Item item;

    public boolean isEmpty() {
        return this.item == null;
    }
}
