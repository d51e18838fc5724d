/*
 * A vector of buttons with a title.
 */
package app.game;

import java.util.Vector;

/**
 * A titled list of menu buttons (Widgets).
 */
public class MenuList extends Vector {
    public String title;

    public MenuList(String title) {
        this.title = title;
    }
}
