/*
 * A plain order record; Unit.give queues these on a unit.
 */
package game;

/**
 * An order given to a unit: what to do and where.
 */
public class Order {
    public int type;
    public int x;
    public int y;
}
