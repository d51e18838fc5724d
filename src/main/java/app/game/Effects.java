/*
 * Keeps shared running effects as {kind, x, y, ticks} arrays; play adds one, and draw paints and
 * ages them all.
 */
package app.game;

import java.util.Vector;

/**
 * Short screen effects: each one a kind at a place that lasts a number of ticks.
 */
public class Effects {
    private static final Vector<int[]> active = new Vector<int[]>();

    /**
     * Starts effect kind at (x, y) for the given ticks.
     */
    public static void play(int kind, int x, int y, int ticks) {
        active.addElement(new int[] {kind, x, y, ticks});
    }

    /**
     * Draws every running effect and counts its time down.
     */
    public static void draw(Graphics g) {
        // Walking from the end lets removeElementAt drop finished effects without skipping the
        // next one.
        for (int i = active.size() - 1; i >= 0; i--) {
            int[] e = active.elementAt(i);
            // The kind is masked to 0..7, so kind 9 uses colour 1.
            g.setColor(Colors.table[e[0] & 7]);
            g.fillRect(e[1] - 2, e[2] - 2, 4, 4);
            if (--e[3] <= 0) {
                active.removeElementAt(i);
            }
        }
    }
}
