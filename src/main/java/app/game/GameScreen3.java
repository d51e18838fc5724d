/*
 * Keeps one lazily created GameScreen3 with its list of board views and a running flag. start
 * creates the instance and sets the flag; stop only clears the flag; reset also empties the list.
 * contains returns false before any instance exists rather than creating one.
 */
package app.game;

import java.util.Vector;

/**
 * The screen that shows the open board views.
 */
public class GameScreen3 {
    private static GameScreen3 instance;

    private static boolean running;

    private final Vector<BoardView3> boards = new Vector<BoardView3>();

    public static GameScreen3 getInstance() {
        if (instance == null) {
            instance = new GameScreen3();
        }
        return instance;
    }

    public static boolean contains(BoardView3 board) {
        return instance != null && instance.boards.contains(board);
    }

    public static void start() {
        getInstance();
        running = true;
    }

    public static void stop() {
        running = false;
    }

    public static void reset() {
        if (instance != null) {
            instance.boards.removeAllElements();
        }
        running = false;
    }
}
