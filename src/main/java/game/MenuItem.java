package game;

/**
 * An entry of a game menu.
 */
public class MenuItem {
}
