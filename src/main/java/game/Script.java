/*
 * A plain record of text lines and short codes; their lengths are not checked against each other.
 */
package game;

/**
 * A script: its lines and their codes.
 */
public class Script {
    public short[] codes;
    public String[] lines;
}
