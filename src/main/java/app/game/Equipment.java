/*
 * Holds one carried item, its count, whether it is worn and its bonus.
 */
package app.game;

/**
 * An item a fighter carries: the item, how many, and whether it is worn.
 */
public class Equipment {
    public ItemDef item;

    public int count;

    public boolean equipped;

    public int bonus;
}
