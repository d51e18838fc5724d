/*
 * The view may move only when it exists, its state is 0 and no menu is open; createList returns a
 * new EntityList on each call.
 */
package app.game;

/**
 * Rules of the board: whether the view may move, and the entity list a board starts with.
 */
public class BoardRules {
    public static boolean canMove(BoardView view) {
        return view != null && view.state == 0 && view.activeMenu == null;
    }

    public static EntityList createList() {
        return new EntityList();
    }
}
