/*
 * A dialogue's lines and the index of the one shown.
 */
package game;

/**
 * A dialogue: its lines and the line shown.
 */
public class Dialogue {
    public int index;
    public String[] lines;
}
