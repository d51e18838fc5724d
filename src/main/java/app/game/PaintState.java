/*
 * Plain mutable record of position, velocity, origin, target, timing, id and mode values, with no
 * behavior.
 */
package app.game;

public class PaintState {
    public int x;
    public int frame;
    public int vx;
    public int vy;
    public int originX;
    public int originY;
    public int speed;
    public int id;
    public int mode;
    public int delay;
    public int y;
    public int targetY;
    public int targetX;
}
