/*
 * Runs on its own thread: it clears ResourceManager.ready and shows Loading, then sets ready and
 * hides Loading.
 */
package game;

/**
 * Loads the game resources in the background.
 */
public class LoaderThread extends Thread {
    @Override
    public void run() {
        ResourceManager.ready = false;
        Loading.show();
        ResourceManager.ready = true;
        Loading.hide();
    }
}
