/*
 * A buff's type code and its remaining ticks.
 */
package game;

/**
 * A buff on a unit: its type and the ticks it has left.
 */
public class Buff {
    public int remaining;
    public int type;
}
