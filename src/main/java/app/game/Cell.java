/*
 * Holds one game cell's state in public fields and links cells into a singly linked chain through
 * next, whose head is the static current. Static find walks that chain by id, findTarget walks
 * onward from a given cell to the next marked one, and reset or release clear per-cell counters
 * and data.
 */
package app.game;

import com.bradetro.dragonball.CallGuards;

public class Cell
{
    public ImageBitmap bitmap;
    public long time;
    public int index;
    public byte flag;
    
    /**
     * Defaults are time -1, index 0 and flag 1, and CallGuards.init runs on every construction.
     */
    public Cell() {
        this.time = -1L;
        this.index = 0;
        this.flag = (byte)1;
        CallGuards.init();
    }
    
    /**
     * Starts from the same defaults, then sets time to 0 and replaces flag with b, so a
     * bitmap-backed cell has time 0 where a default cell has -1.
     */
    public Cell(final ImageBitmap bitmap, final byte b) {
        this.time = -1L;
        this.index = 0;
        this.flag = (byte)1;
        CallGuards.init();
        this.bitmap = bitmap;
        this.time = 0L;
        this.flag = b;
    }
    

    // Set while the background worker is using this cell.
    public boolean ready;
    public boolean active;
    public boolean locked;

    // Cells of the current table are chained through next, starting at current.
    public static Cell current;

    /**
     * Linear scan from the head that returns the first cell with a matching id, or null when no
     * cell matches or current is null.
     */
    public static Cell find(Object game, short id) {
        for (Cell c = current; c != null; c = c.next) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public static Cell parse(String key, String value) {
        Cell cell = new Cell();
        // Converts the value to bytes with the platform default charset, and a null value leaves
        // data null.
        cell.data = value == null ? null : value.getBytes();
        return cell;
    }

    public void release() {
        this.data = null;
        this.count = 0;
    }

    public void reset() {
        this.count = 0;
        this.marked = false;
    }

    /**
     * The next marked cell after this one.
     */
    public Cell findTarget() {
        for (Cell c = this.next; c != null; c = c.next) {
            if (c.marked) {
                return c;
            }
        }
        return null;
    }

    public boolean matches(String text) {
        // Compares against the decimal form of id, so "7" matches id 7 but "07" does not, and null
        // never matches.
        return text != null && text.equals(String.valueOf(this.id));
    }

    public int column;
    public int count;
    public byte[] data;
    public int itemId;
    public int key;
    public byte kind;
    public boolean marked;
    public Cell next;
    public int row;
    public int size;
    public int slotIndex;
    public int value;
    public int[] values;
    public int[] weights;
    public Object unit;
    public Position getPoint() { return null; }
    public int id;
    public int rank;
    public long lastUsed;
    public int level;
}
