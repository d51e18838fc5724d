/*
 * Lazily creates one GameThread and keeps a running flag; the flag is static, so pauseRunning
 * clears it for every holder.
 */
package app.game;

/**
 * The game's worker thread state.
 */
public class GameThread {
    public static boolean running;

    private static GameThread instance;

    public static GameThread getInstance() {
        if (instance == null) {
            instance = new GameThread();
        }
        return instance;
    }

    public void pauseRunning() {
        running = false;
    }
}
