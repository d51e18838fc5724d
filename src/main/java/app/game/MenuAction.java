/*
 * Ties a menu action to its grid.
 */
package app.game;

/**
 * A menu action and the grid it acts on.
 */
public class MenuAction {
    public Grid grid;
}
