/*
 * Adds a static ready flag to app.game.GameLayer; the constructor does nothing beyond the
 * superclass.
 */
package engine;

/**
 * The login layer as the engine creates it when no layer is active; ready tells whether it has
 * been set up.
 */
public class GameLayer extends app.game.GameLayer {
    public static boolean ready;

    public GameLayer() {
        super();
    }
}
