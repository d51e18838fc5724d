/*
 * Keeps the shared set of cells that may not be entered.
 */
package app.game;

import java.util.Vector;

/**
 * Path finding support: the cells that may not be entered.
 */
public class Pathing {
    public static Vector blocked = new Vector();

    public static boolean isBlocked(Cell cell) {
        // A null cell also counts as blocked.
        return cell == null || blocked.contains(cell);
    }
}
