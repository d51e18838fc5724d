/*
 * Each counter keeps its own total; add raises Score.best only when that total passes it.
 */
package app.game;

/**
 * Adds up points and keeps the best total in Score.best.
 */
public class ScoreCounter {
    public int total;

    public void add(int points) {
        this.total += points;
        if (this.total > Score.best) {
            Score.best = this.total;
        }
    }
}
