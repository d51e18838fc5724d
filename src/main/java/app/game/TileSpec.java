/*
 * Stores a short value; the constructor also looks up a state holder by index n in Navigator's
 * shared state array.
 */
package app.game;

import com.bradetro.dragonball.Navigator;

public class TileSpec
{

	
	public short value;
	public static StateHolder[] states;
	public StateHolder state;

	public TileSpec( byte n, int layers, int seconds, short v )
	{
		TileSpec 	b 		=  this;
		StateHolder t[] 	= Navigator.getStates();
		StateHolder s[]		= t;
		// A byte n outside that array's bounds throws here, before value is stored.
		StateHolder gs 		= s[ n ];

		

		seconds = seconds / 1000;

		b.value 	= ( short ) v;



	}

}
