/*
 * Static table state shared by every caller: the entries live in one ElementList, ready gates
 * drawing, and rowHeight sets both the row spacing and the bar length. fill copies a window of the
 * list, cut off at the list's end, and draw paints one bar per entry only after ready is set.
 */
package app.game;

/**
 * The ranking table: its entries, whether it has arrived, and drawing it as one bar per entry.
 */
public class Ranking {
    public static ElementList list = new ElementList();
    public static boolean ready;
    public static int rowHeight = 20;

    public static ElementList entries() {
        return list;
    }

    /**
     * Copies up to count entries, starting at first, into target.
     */
    public static void fill(ElementList target, int first, int count) {
        // The loop stops at whichever comes first, first plus count or the end of the list; e.g.
        // first 3 and count 5 on a 6-entry list copies entries 3, 4 and 5.
        for (int i = first; i < first + count && i < list.size(); i++) {
            target.addElement(list.elementAt(i));
        }
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Draws the rows; returns false when there is nothing to draw yet.
     */
    public static boolean draw(Graphics g) {
        if (!ready) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each bar starts at i times rowHeight, is eight rows wide and 2 pixels shorter than a
            // row to leave a gap; with 20, the second bar spans y 20 to 38.
            g.fillRect(0, i * rowHeight, rowHeight * 8, rowHeight - 2);
        }
        return true;
    }
}
