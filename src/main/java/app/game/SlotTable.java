/*
 * Holds a slot array whose length is fixed by a kind code, and creates each Slot lazily on its
 * first write.
 */
package app.game;

public class SlotTable
{

	public Slot[] slots;

	/**
	 * Kinds 0 to 3 give 3, 17, 14 and 2 slots; any other code leaves slots null.
	 */
	public SlotTable( int  s )
	{
		SlotTable gsl1 = this;

		if ( 0 == s )
		{
			gsl1.slots = new Slot[ 3 ];
		}
		if ( 1 == s )
		{
			gsl1.slots = new Slot[ 17 ];
		}
		if ( 2 == s )
		{
			gsl1.slots = new Slot[ 14 ];

		}
		if ( 3 == s )
		{
			gsl1.slots = new Slot[ 2 ];
		}


	}

	/**
	 * An index outside the array's length throws; an existing Slot is reused, so only its value
	 * changes.
	 */
	public void put(byte index, byte value) {
		if (slots[index] == null) {
			slots[index] = new Slot();
		}
		slots[index].value = value;
	}

    public short[] values;
}
