/*
 * A command code.
 */
package game;

/**
 * A command by its code.
 */
public class Command {
    public short code;
}
