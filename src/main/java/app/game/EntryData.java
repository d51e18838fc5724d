package app.game;

/**
 * Holds one entry's fields, with the sprite of its model.
 */
public class EntryData
{
	public String name;
	public Sprite model;

	public int offset;
	public byte slot;
	public byte level;
	public byte flags;
	public byte group;
	public byte kind;

    public String text;
    public Sprite sprite;
    public void apply() { }
    public byte repeat;
    public int count;
    public int hp;
    public int radius;
}
