/*
 * Holds whether a link is open.
 */
package app.game;

/**
 * A link that is open or not.
 */
public class Link {
    public boolean open;
}
