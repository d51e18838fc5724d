/*
 * Mutable slot data held in public fields. A slot counts as empty exactly when its short value is
 * zero.
 */
package app.game;

public class Slot
{

	public byte flagA;
	public byte flagB;
	public short value;

	public boolean isEmpty() {
		return value == 0;
	}

    public int amount;
    public Combatant combatant;
    public int index;
    public boolean locked;
    public static void select(int arg0, int arg1) { }
    public static int current;
    public String[] names;
    public ImageBitmap image;
}
