/*
 * A worker thread that calls Boards.useItemAt repeatedly, reading its settings from static fields
 * shared by all instances.
 */
package app.game;

import com.bradetro.dragonball.Boards;

/**
 * Uses the inventory item at index targetItem repeatCount times, 300 ms apart. SyncThread sets
 * both fields before it starts the thread; an index of -1 (item not found) uses nothing.
 */
public class ItemUseThread extends Thread {
    public static int repeatCount;

    public static int targetItem = -1;

    public ItemUseThread() {
    }

    @Override
    public void run() {
        // targetItem is read again on every pass, so setting it to -1 mid-run stops further uses;
        // a repeatCount of 0 uses nothing.
        for (int i = 0; i < repeatCount && targetItem >= 0; i++) {
            Boards.useItemAt(targetItem);
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                // An interrupt during a pause ends the run and skips the remaining uses.
                return;
            }
        }
    }
}
