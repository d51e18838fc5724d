/*
 * An item's name, unit price and stack count.
 */
package game;

/**
 * An item: its name, price and how many there are.
 */
public class Item {
    public short count;
    public String name;
    public int price;
}
