/*
 * One static flag, false until some code sets it.
 */
package app.game;

/**
 * Whether a sync is running.
 */
public class SyncWorker {
    public static boolean syncing;
}
