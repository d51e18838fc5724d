/*
 * Each call to schedule starts a new thread that writes the static data under the static name
 * through Storage.save. Nothing is written while name is null. Both values are read when run
 * executes, not when schedule is called.
 */
package game;

/**
 * Saves the game on its own thread; schedule starts one.
 */
public class SaveThread extends Thread {
    public static byte[] data = new byte[0];
    public static String name;

    public static void schedule() {
        new SaveThread().start();
    }

    @Override
    public void run() {
        if (name != null) {
            Storage.save(name, data);
        }
    }
}
