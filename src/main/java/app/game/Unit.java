/*
 * Holds a byte of flags and an int code, with no methods.
 */
package app.game;

public class Unit {
    public byte flags;
    public int code;
}
