/*
 * Keeps titles and item rows side by side.
 */
package app.game;

import java.util.Vector;

/**
 * A menu: titled rows of up to three items each.
 */
public class Menu {
    public Vector titles = new Vector();
    public Vector rows = new Vector();
    public boolean shown;

    public void add(String title, MenuItem first, MenuItem second, MenuItem third) {
        // Both vectors grow together, so titles.elementAt(i) names rows.elementAt(i); items may be
        // null.
        this.titles.addElement(title);
        this.rows.addElement(new MenuItem[] {first, second, third});
    }
}
