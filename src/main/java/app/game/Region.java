package app.game;

/**
 * A region of the screen.
 */
public class Region {
}
