/*
 * Builds an item record whose name and description text are word-wrapped into lines for display
 * when the item is created, alongside its id, rarity, weight, labels, values and tags.
 */
package app.game;

import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

public class ItemInfo
{
	
	public String[] descLines;
	public String[] nameLines;
	public String[] tags;
	public short[] values;
	public String[] labels;
	
	public short id;
	public int rarity;
	public short weight;
	
	/**
	 * The name wraps with the CallDispatcher font and the description with the default font, both
	 * to the screen margin less 20. The label, value and tag arrays are stored by reference, so
	 * later changes by the caller show through. The names field is not set here.
	 */
	public ItemInfo(final short id, final byte rarity, final String text, final String text2, final String[] labels, final short[] values, final short weight, final String[] tags) {
		this.id = (short)id;
		this.rarity = rarity;
		this.nameLines = Navigator.wrapText(CallDispatcher.fontPath(), text, CallGuards.screenMargin() - 20);
		this.descLines = Navigator.wrapText(Navigator.defaultFont(),   text2, CallGuards.screenMargin() - 20);
		this.labels = labels;
		this.values = values;
		this.weight = (short)weight;
		this.tags = tags;
	}

    public String[] names;
}
