package app.game;

/**
 * An item of a menu row.
 */
public class MenuItem {
}
