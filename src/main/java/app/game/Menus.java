/*
 * Keeps every menu in all and the shown ones in open. setShown keeps each menu's shown flag and
 * its place in open in step. anyOpen and isBusy both report whether anything is shown.
 */
package app.game;

import java.util.Vector;

/**
 * The registry of menus and of those currently shown.
 */
public class Menus {
    public static Vector all = new Vector();
    public static ElementList open = new ElementList();

    public static boolean anyOpen() {
        return !open.isEmpty();
    }

    public static Menu get(int index) {
        // An index outside the list gives null instead of an exception.
        return index >= 0 && index < all.size() ? (Menu) all.elementAt(index) : null;
    }

    public static boolean isBusy() {
        return anyOpen();
    }

    public static ElementList openMenus() {
        return open;
    }

    public static void setShown(Menu menu, boolean shown) {
        menu.shown = shown;
        if (shown) {
            // The contains check keeps a menu from entering open twice when shown repeatedly.
            if (!open.contains(menu)) {
                open.addElement(menu);
            }
        } else {
            open.removeElement(menu);
        }
    }
}
