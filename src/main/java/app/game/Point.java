/*
 * Holds an x/y position and depth; the two-argument constructor leaves depth at zero.
 */
package app.game;

public class Point
{
	public int posX;
	public int posY;
	public int depth;

	public Point(final int posX, final int posY) {
		this.posX = posX;
		this.posY = posY;
	}

	public Point(final int posX, final int posY, final int depth, final int reserved) {
		this.posX = posX;
		this.posY = posY;
		this.depth = depth;
	}
}
