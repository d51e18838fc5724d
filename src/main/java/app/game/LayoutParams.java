package app.game;

/**
 * Holds gravity and the four edge values.
 */
public class LayoutParams {

	public int gravity; public int right; public int top; public int left; public int bottom;

	// A model layout: its id and the u, v, w, h of its region in the texture.
	public byte id;
	public short u;
	public short v;
	public short w;
	public short h;
}
