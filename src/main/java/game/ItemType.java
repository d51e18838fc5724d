/*
 * Describes an item type by one public flag, stackable, which callers set.
 */
package game;

/**
 * A type of item; stackable items share a slot.
 */
public class ItemType {
    public boolean stackable;
}
