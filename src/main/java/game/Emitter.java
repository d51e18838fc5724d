/*
 * Stores one particle burst's settings; spawn overwrites them all and sets active last.
 */
package game;

/**
 * Emits particles from a point: where, which way, their color and life, and how many.
 */
public class Emitter {
    public boolean active;
    public int color;
    public int life;
    public int x;
    public int y;
    public int dx;
    public int dy;
    public boolean loop;
    public int count;

    public void spawn(int x, int y, int dx, int dy, int color, int life, boolean loop, int count) {
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
        this.life = life;
        this.loop = loop;
        this.count = count;
        this.active = true;
    }
}
