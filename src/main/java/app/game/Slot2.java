/*
 * Plain record holding a slot's label, code and count.
 */
package app.game;

public class Slot2 {
	public String label;
	public int code;
	public int count;

    public static Slot2[] decode(short[] arg0) { return null; }
}
