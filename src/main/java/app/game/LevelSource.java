/*
 * Walks the levels by number, starting at level 0.
 */
package app.game;

/**
 * Hands out the levels in order.
 */
public class LevelSource {
    private int index;

    public Level currentLevel() {
        return GameCanvas.levelFor((short) index);
    }

    public Level nextLevel() {
        // The index is raised before the lookup, so the first nextLevel gives level 1, not 0.
        index++;
        return currentLevel();
    }
}
