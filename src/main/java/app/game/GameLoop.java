/*
 * Runs the game logic on its own thread. Each pass first enters a queued next screen. Then, while
 * a screen exists and the game is not paused, it runs one locked tick over the screen, the dialog
 * scene, the board view's item list, the current screen and the board list's menu screens,
 * releases the touch latch, and sleeps out the rest of a 10 ms frame. The loop ends when running
 * is cleared, when stop drops the thread reference, or when a sleep is interrupted.
 */
package app.game;

import app.battle.GameScreen;

import com.bradetro.dragonball.Boards;

import java.util.Vector;

/**
 * Logic loop of the game: while running, it calls the logic tick of the current game screen on its
 * own thread. MainActivity.onResume creates it, sets running and starts it.
 */
public class GameLoop implements Runnable {
    /**
     * The target spacing of ticks in milliseconds.
     */
    private static final long MIN_TICK_MS = 10;

    /**
     * Set by the constructor, so it holds the most recently created loop, whether or not that loop
     * is running.
     */
    private static GameLoop instance;

    /**
     * Static and shared, so clearing it ends every loop at its next check. start does not set it:
     * it must already be true, or run returns at once.
     */
    public static boolean running;

    public Thread thread;

    public GameLoop() {
        instance = this;
    }

    public static GameLoop getInstance() {
        return instance;
    }

    /**
     * Starts a new thread only when none is alive, so a second call while running does nothing.
     */
    public void start() {
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * Clears the shared flag, interrupts any sleep, and drops the reference, so the old thread's
     * thread == self check fails even if it was mid-tick.
     */
    public void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    public void run() {
        Thread self = Thread.currentThread();
        // The thread == self test makes an earlier thread exit once stop has cleared the reference
        // or start has replaced it.
        while (running && thread == self) {
            // Both values are read once at the top of the pass, so a change made during the pass
            // takes effect on the next one.
            GameScreen screen = GameScreen.instance;
            MainScreen2 next = GameScreen.nextScreen;
            if (next != null) {
                // The queued screen is entered on the loop thread and becomes the current one.
                GameScreen.nextScreen = null;
                try {
                    next.onEnter();
                } catch (RuntimeException e) {
                    // Like a failing tick, a failing enter is reported and the loop goes on.
                    e.printStackTrace();
                }
            }
            if (screen != null && !GameScreen.paused) {
                // The tick waits for its own frame time; a tick that returns at once still leaves
                // MIN_TICK_MS to the other threads.
                long start = System.currentTimeMillis();
                // The touch methods of the screen wait for the tick (they lock the same screen),
                // so every part of a tick sees one touch state.
                synchronized (screen) {
                    try {
                        screen.update();
                        // A shown dialog (the current scene), on top, handles its own buttons
                        // first.
                        Scene scene = GameScreen.currentScene;
                        if (scene != null) {
                            scene.update();
                        }
                        // The board view's item list, while open, takes the keys before the screen
                        // behind it (its tick clears them) and slides.
                        BoardView2 itemList = GameScreen.boardView != null ? GameScreen.boardView.itemMenu : null;
                        if (itemList != null && itemList.dirty) {
                            itemList.tick();
                            itemList.animateScroll();
                        }
                        // Then the current screen's own input and logic tick.
                        MainScreen2 current = GameScreen.currentScreen;
                        if (current != null) {
                            current.tick();
                            current.update();
                        }
                        // The open text menus in the board list: their place, their timers (one
                        // whose time is up leaves the list).
                        Vector boards = Boards.list();
                        // Walks from the end, so a menu that removes itself during update does not
                        // make the loop skip the element after it.
                        for (int i = boards.size() - 1; i >= 0; i--) {
                            Object board = boards.elementAt(i);
                            if (board instanceof MenuScreen) {
                                ((MenuScreen) board).update();
                            }
                        }
                    } catch (RuntimeException e) {
                        // A failing tick is reported and the loop goes on with the next one.
                        e.printStackTrace();
                    }
                    // A touch stays latched (touchActive, set by the touch-down) until every part
                    // above has had it released: a tap that went down and up between two ticks
                    // is still seen, and taken once.
                    if (!GameScreen.pressed) {
                        GameScreen.touchActive = false;
                    }
                }
                // At least 1 ms, so that a touch waiting for the screen gets in between two ticks.
                long left = MIN_TICK_MS - (System.currentTimeMillis() - start);
                try {
                    // Sleeps the rest of the frame: a 3 ms tick sleeps 7 ms, while a 15 ms tick
                    // gives -5, which is raised to 1 ms.
                    Thread.sleep(Math.max(1, left));
                } catch (InterruptedException e) {
                    // An interrupt, as stop sends, ends run at once.
                    return;
                }
            } else {
                try {
                    // With no screen, or while paused, the loop polls every 50 ms instead of
                    // ticking.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
