/*
 * Mutable holder for three integer coordinates, with no behavior.
 */
package app.game;

public class Point3 {
    public int x;
    public int y;
    public int z;
}
