/*
 * Mutable data holder with public fields only: grid position, level, id, type, value, flags and an
 * image.
 */
package app.game;

public class Record 
{


	public int level;
	public int rowIndex;
	public int colIndex;
	

    public byte flags;
    public int id;
    public Request request;
    public int size;
    public short type;
    public int value;
    public int offsetX;
    public ImageBitmap image;
}
