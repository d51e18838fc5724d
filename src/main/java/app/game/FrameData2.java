/*
 * Plain holder for short x and y arrays and two byte arrays.
 */
package app.game;

public class FrameData2 {
	public short[] xs;
	public short[] ys;
	public byte[] bytes;

	public byte[] ids;
}
