package app.game;

public class Record 
{


	/**
	 * Level of this entry together with its row and column.
	 */
	public int level;
	public int rowIndex;
	public int colIndex;
	

}
