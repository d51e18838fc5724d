package app.game;

/**
 * The scroll state of a list of rows: how many rows there are (count), the row pitch (step), the
 * visible band, the offset scrolled to (index) and the offset shown now (scrollY), which update
 * eases toward index.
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
     * Keeps index inside the scrollable range and moves scrollY half way toward it.
     */
    public void update() {
        int max = Math.max(0, this.count * this.step - this.height);
        if (this.index > max) {
            this.index = max;
        }
        if (this.index < 0) {
            this.index = 0;
        }
        int gap = this.index - this.scrollY;
        this.scrollY += gap / 2;
        if (Math.abs(this.index - this.scrollY) <= 1) {
            this.scrollY = this.index;
        }
    }
}
