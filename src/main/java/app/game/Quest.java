/*
 * Marks every goal met and counts each completion.
 */
package app.game;

/**
 * A quest: its text lines, goals and how many times it was done.
 */
public class Quest {
    public int count;
    public boolean done;
    public boolean[] goals;
    public String[] lines;

    public void complete() {
        // Null goals are skipped, but done and count still change.
        if (this.goals != null) {
            for (int i = 0; i < this.goals.length; i++) {
                this.goals[i] = true;
            }
        }
        this.done = true;
        // Each call adds one, so completing twice counts two.
        this.count++;
    }
}
