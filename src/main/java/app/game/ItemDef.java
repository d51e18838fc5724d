/*
 * Holds one item's definition, set once by the constructor and left as public fields: identifiers,
 * the name and description texts after trimming through ActivityHelper.trimText, and price, power,
 * speed and an enabled flag.
 */
package app.game;

public class ItemDef {

	public short id;
	public byte kind;
	public byte rarity;

	public String name;
	public String description;

	public int price;
	public short power;
	public short speed;
	public boolean enabled;

	public ItemDef(short id, byte kind, byte rarity, String name,
			String description, byte description2, int price, short power,
			short speed, boolean enabled) {
		super();
		this.id = (short) id;
		this.kind = (byte) kind;
		this.rarity = (byte) rarity;
		this.name = name;
		// The raw name stored just above is overwritten here by its trimmed form, so only trimmed
		// text is kept; the description is handled the same way.
		this.name = ActivityHelper.trimText(name);
		this.description = description;
		this.description = ActivityHelper.trimText(description);
		this.price = price;
		this.power = (short) power;
		this.speed = (short) speed;
		this.enabled = enabled;
	}

    public byte type;
    public static ItemDef get(short arg0) { return null; }
}
