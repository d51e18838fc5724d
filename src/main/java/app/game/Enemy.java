/*
 * Adds kind, frames and drop to Character, and draws itself through its inherited paint(g).
 */
package app.game;

/**
 * An enemy on the field: a Character with its kind, animation frames and the item it drops.
 * Its hp, level and stats are Fighter's.
 */
public class Enemy extends Character {
    public byte kind;

    public int[] frames;

    public ItemDef drop;

    public void draw(Graphics g) {
        paint(g);
    }
}
