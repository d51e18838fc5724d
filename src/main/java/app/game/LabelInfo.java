/*
 * Holds one label's row, column, type, text, caption and tag, all set once by the constructor.
 */
package app.game;

public class LabelInfo
{
	public int tag;
	public String text;
	public int rowIndex;
	public int type;
	public short column;
	public String caption;

	/**
	 * The reserved argument is not stored.
	 */
	public LabelInfo(final byte type, final short rowIndex, final short column, final String text, final String caption, final byte tag, final byte reserved) {
		this.rowIndex = rowIndex;
		this.column = (short)column;
		this.type = type;
		this.text = text;
		this.caption = caption;
		this.tag = tag;
	}
}
