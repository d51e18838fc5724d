/*
 * A plain record of a grid column, a row and a tile type.
 */
package game;

/**
 * A map tile: its row, column and type.
 */
public class Tile {
    public int column;
    public int row;
    public int type;
}
