/*
 * Groups top and bottom paint cells, tiles, the grid origin and its width.
 */
package app.game;

public class TileGrid {
	public PaintState[] topCells;
	public PaintState[] bottomCells;
	public int originX;
	public int originY;
	public int width;

    public Tile[] tiles;
}
