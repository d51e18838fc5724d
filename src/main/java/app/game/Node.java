/*
 * Keeps one list's scroll state. setup sets the geometry and returns to the top. takeTouch turns a
 * tap in the band into a chosen row offset. update, called repeatedly, eases the view toward that
 * offset.
 */
package app.game;

import app.battle.GameScreen;

/**
 * The scroll state of a list of rows: how many rows there are (count), the row pitch (step), the
 * visible band, the offset of the chosen row (index) and the offset shown now (scrollY), which
 * update eases toward index, kept inside the scrollable range.
 */
public class Node {
    public int count;
    public short id;
    public int step;
    public int index;
    public int scrollY;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean enabled;
    public int mode;

    public Node() {
    }

    public void setup(Integer count, int step, int x, int y, int width, int height, boolean enabled, int mode) {
        // A null count means an empty list.
        this.count = count == null ? 0 : count.intValue();
        this.step = step;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.mode = mode;
        this.index = 0;
        this.scrollY = 0;
    }

    /**
     * Moves scrollY half way toward index, kept inside the scrollable range.
     */
    public void update() {
        // The limit is the list's full height minus the band, and a list shorter than the band
        // clamps to 0. For example, count 10, step 20 and height 100 give at most 100.
        int target = Math.max(0, Math.min(this.index, this.count * this.step - this.height));
        int gap = target - this.scrollY;
        this.scrollY += gap / 2;
        // Halving alone stalls once the gap is 1, since 1/2 is 0; the snap ends it. From 0 toward
        // 60 the steps are 30, 45, 52, 56, 58, 59 and then 60.
        if (Math.abs(target - this.scrollY) <= 1) {
            this.scrollY = target;
        }
    }

    /**
     * A tap in the band is the list's (not the screen's behind it): it chooses the row under it,
     * whose offset index becomes.
     */
    public void takeTouch() {
        if (GameScreen.touchActive && !GameScreen.pressed && GameScreen.isPointInRect(x, y, width, height)) {
            // Clearing the pending click keeps the screen behind from also acting on this tap.
            GameScreen.clickPending = false;
            // Rows count from the band's top plus the scroll: y 40, touchY 95, scrollY 20 and step
            // 20 give row 3 and index 60. A tap below the last row changes nothing.
            int row = (GameScreen.touchY - y + scrollY) / step;
            if (row < count) {
                index = row * step;
            }
        }
    }
}
