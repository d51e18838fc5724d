/*
 * Like InputCloseTask, it only calls updateInput, so its effect depends on the mode set before it
 * was posted.
 */
package app.game;

import com.bradetro.dragonball.MainActivity;

/**
 * Posted to the UI thread by MainActivity.showInput: applies the pending input mode (adds and
 * focuses the edit field).
 */
public class InputUpdateTask implements Runnable {
    private final MainActivity activity;

    public InputUpdateTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateInput();
    }
}
