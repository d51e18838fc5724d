/*
 * A growable int array whose size field records the highest position filled so far.
 */
package app.game;

/**
 * A pixel buffer: size values, filled from a source array.
 */
public class Buffer {
    public short size;

    private int[] data;

    /**
     * Copies count values of source, from sourceOffset, to position start.
     */
    public void fill(int start, int[] source, int sourceOffset, int count) {
        // Grows to exactly start+count and keeps the old values, with gaps reading as 0; e.g. 10
        // values, start 8 and count 5 give length 13 and size 13.
        if (data == null || data.length < start + count) {
            int[] grown = new int[start + count];
            if (data != null) {
                System.arraycopy(data, 0, grown, 0, data.length);
            }
            data = grown;
        }
        System.arraycopy(source, sourceOffset, data, start, count);
        if (start + count > size) {
            // size is stored as a short, so an end past 32767 wraps to a negative size.
            size = (short) (start + count);
        }
    }
}
