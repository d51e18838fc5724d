/*
 * Holder of two public byte fields, with one static array shared by all instances.
 */
package app.game;

public class StateHolder {
    public byte value;

    public byte state;
    public static StateHolder[] all;
}
