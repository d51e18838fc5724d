/*
 * A board's size, labels, score and move count, plus static helpers. appendNumber writes an int in
 * decimal, invokeFormat passes a short array, range and key to ActivityHelper.decode, and drawCell
 * fills one grid cell. load() takes width and height from a Glyph, seeds labels with the glyph's
 * label when there are none, and then resets score, moves, offset and cleared.
 */
package app.game;

/**
 * A play board of rows and columns with its labels, score and move count, and the number and
 * text helpers the packet log uses.
 */
public class Board {
    public static Image image;

    public static boolean locked;

    public int rows;
    public int columns;
    public int width;
    public int height;
    public int offset;
    public int level;
    public int score;
    public int moves;
    public boolean cleared;
    public String[] labels;
    public Fighter fighter;

    private ConfigInfo info;

    public static void appendNumber(StringBuilder out, int value) {
        out.append(value);
    }

    public static String invokeFormat(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    /**
     * Fills one cell (column, row) of a board whose cells are size wide, at the origin, in color.
     */
    public static void drawCell(int column, int row, int size, int originX, int originY, int color, Graphics g) {
        g.setColor(color);
        // Cells are filled size-1 wide and high, so a one-pixel gap shows between neighbours; e.g.
        // size 16 at column 2 fills 15 pixels from originX+32.
        g.fillRect(originX + column * size, originY + row * size, size - 1, size - 1);
    }

    public ConfigInfo getInfo() {
        return info;
    }

    /**
     * Takes the board size from the glyph metrics: one cell per glyph width and ascent.
     */
    public void load(Glyph glyph) {
        width = glyph.width;
        height = glyph.ascent;
        if (labels == null || labels.length == 0) {
            labels = new String[] {glyph.label};
        }
        reset();
    }

    public void reset() {
        score = 0;
        moves = 0;
        offset = 0;
        cleared = false;
    }

    public void setLabel(int index, String text) {
        // Grows the array to exactly index+1 and keeps the old entries; e.g. 2 labels and index 5
        // give length 6, with slots 2 to 4 null. A negative index throws.
        if (labels == null || index >= labels.length) {
            String[] grown = new String[index + 1];
            if (labels != null) {
                System.arraycopy(labels, 0, grown, 0, labels.length);
            }
            labels = grown;
        }
        labels[index] = text;
    }
}
