/*
 * Plain tile data with its spec, with no behavior.
 */
package app.game;

/**
 * A map tile: id, type and its spec.
 */
public class Tile {
    public short id;
    public int type;
    public TileSpec spec;
}
