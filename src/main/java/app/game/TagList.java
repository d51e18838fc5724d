/*
 * Keeps tags in a Vector, where contains matches by equals, and draws each tag as a small box.
 */
package app.game;

import java.util.Vector;

/**
 * A list of tags, drawn as a row of small boxes.
 */
public class TagList {
    public Vector tags = new Vector();
    public int x;
    public int y;

    public boolean contains(String tag) {
        return this.tags.contains(tag);
    }

    public void draw(Painter painter) {
        for (int i = 0; i < this.tags.size(); i++) {
            // Each box is 10 wide and they are spaced 12 apart, leaving a 2-pixel gap; the third
            // tag sits at x plus 24.
            painter.fillRect(this.x + i * 12, this.y, 10, 10);
        }
    }
}
