/*
 * Holds parallel static tables of three slots, where ids, positions, flags, frame tables, offsets
 * and requests share a slot index; GRID and offsets start null.
 */
package app.game;

public class SpriteTables
{

    public SpriteTables()
    {
    }

    public static int spriteIds[] = new int[3];
    public static int spriteX[] = new int[3];
    public static int spriteY[] = new int[3];
    public static int spriteFlags[] = new int[3];
    public static int frameTables[][] = new int[3][];
    public static int frameOffsets[][] = new int[3][];
    public static Request requests[] = new Request[3];

    public static int[][] GRID;
    public static int[] offsets;
}
