/*
 * A per-panel visibility flag and width, with no behavior.
 */
package app.game;

/**
 * The panel at the side of the screen; menus leave room for it while it is visible.
 */
public class SidePanel {
    public boolean visible;
    public int width;
}
