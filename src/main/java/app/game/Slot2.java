package app.game;

/**
 * Plain record filled by the slot decoder.
 */
public class Slot2 {
	public String label;
	public int code;
	public int count;
}
