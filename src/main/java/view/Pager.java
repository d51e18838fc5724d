/*
 * Holds a scroll position that moveTo replaces, both coordinates at once.
 */
package view;

/**
 * Scroll position of a paged view.
 */
public class Pager {
    private int x;

    private int y;

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
