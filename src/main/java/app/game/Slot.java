package app.game;

/**
 * One entry of a SlotTable's slots array.
 */
public class Slot
{

	public byte flagA;
	public byte flagB;
	public short value;


}
