/*
 * Drives a match frame by frame. deploy appends squads to queue, step takes one queued entry per
 * frame while neither this controller's paused flag nor the class-wide suspended flag is set, and
 * flush empties both lists and advances the stage. Effects and notes share the events list in the
 * order they were added. pause and resume flip suspended for every controller at once, while
 * setPaused affects only one.
 */
package app.game;

/**
 * Runs a match: the player, the event and action queues, the effects and notes it shows, and the
 * stage counter.
 */
public class GameController {
    public static Image cursor;

    public static String version;

    private static boolean suspended;

    public Player player;
    public ElementList events = new ElementList();
    public ElementList queue = new ElementList();
    public String[] lines;
    public int frameCount;
    public boolean busy;

    private boolean paused;
    private int stage;

    public static void pause() {
        suspended = true;
    }

    public static void resume() {
        suspended = false;
    }

    public static boolean isFinished(Board board) {
        return board.cleared;
    }

    /**
     * Command code of an action number (one byte).
     */
    public static byte toCode(int action) {
        // Keeps only the low 8 bits: 200 becomes -56 and 256 becomes 0.
        return (byte) action;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int currentStage() {
        return stage;
    }

    public void addEffect(Effect effect) {
        events.addElement(effect);
    }

    public void addNote(Note note) {
        events.addElement(note);
    }

    /**
     * Sends a squad into the match and returns its place in the queue.
     */
    public int deploy(Squad squad) {
        queue.addElement(squad);
        // The index holds only until step removes entries from the front: after one step, a squad
        // returned as 2 sits at index 1.
        return queue.size() - 1;
    }

    /**
     * One frame: takes the next queued action unless paused.
     */
    public void step() {
        if (paused || suspended) {
            return;
        }
        frameCount++;
        // busy tells whether this frame had an entry to take, so it is false on a frame that found
        // the queue empty.
        busy = !queue.isEmpty();
        if (busy) {
            queue.removeElementAt(0);
        }
    }

    public void flush() {
        queue.removeAllElements();
        events.removeAllElements();
        busy = false;
        // The stage advances once per flush, even when both lists were already empty.
        stage++;
    }
}
