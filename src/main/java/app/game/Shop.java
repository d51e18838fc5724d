/*
 * Holds static shop state. draw paints nothing while the shop is closed; otherwise it paints one
 * bar per item, counted by itemCount.
 */
package app.game;

/**
 * The in-game shop: its caption, item names, offers and cart, the page shown and whether it is
 * open.
 */
public class Shop {
    public static String caption;
    public static String[] names;
    public static int itemCount;
    public static ElementList offers = new ElementList();
    public static ElementList cart = new ElementList();
    public static byte page;
    public static boolean open;
    public static int rowHeight = 20;

    public static boolean isOpen() {
        return open;
    }

    public static boolean isAvailable() {
        return itemCount > 0;
    }

    /**
     * Draws one bar per item on the current page.
     */
    public static void draw(Graphics g) {
        if (!open) {
            return;
        }
        for (int i = 0; i < itemCount; i++) {
            // Row i starts at i times rowHeight and is two pixels shorter than a row, leaving a
            // gap. With rowHeight 20, item 2 is a 160 by 18 bar at y 40.
            g.fillRect(0, i * rowHeight, rowHeight * 8, rowHeight - 2);
        }
    }
}
