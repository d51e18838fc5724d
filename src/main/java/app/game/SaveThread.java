/*
 * run calls SaveData.save, so the preference writes happen off the caller's thread.
 */
package app.game;

/**
 * Writes the saved game on its own thread.
 */
public class SaveThread extends Thread {
    @Override
    public void run() {
        SaveData.save();
    }
}
