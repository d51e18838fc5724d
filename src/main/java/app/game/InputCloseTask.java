/*
 * A Runnable that calls the activity's updateInput on the thread it is posted to. It carries no
 * mode of its own, so the input mode must be set before it is posted.
 */
package app.game;

import com.bradetro.dragonball.MainActivity;

/**
 * Posted to the UI thread by MainActivity.closeInput after it set input mode 2: applies it, which
 * removes the edit field and drops the job.
 */
public class InputCloseTask implements Runnable {
    private final MainActivity activity;

    public InputCloseTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateInput();
    }
}
