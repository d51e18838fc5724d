/*
 * Static view size and a lazily created shared instance. The instance carries a state code and the
 * menu open over it, which BoardRules.canMove checks.
 */
package app.game;

/**
 * The view of the board: its state, the menu open over it and the view size.
 */
public class BoardView {
    public static int width;

    public static int height;

    public static BoardView secondary;

    private static BoardView instance;

    public int state;

    public Object activeMenu;

    public static BoardView getInstance() {
        if (instance == null) {
            instance = new BoardView();
        }
        return instance;
    }
}
