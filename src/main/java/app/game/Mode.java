/*
 * Gives four shared modes that are compared by identity. register draws the stage for a frame.
 */
package app.game;

/**
 * A screen mode of the game; modes are told apart by identity.
 */
public class Mode {
    public static final Mode DEFAULT = new Mode();
    public static final Mode SUMMARY = new Mode();
    public static final Mode SESSION = new Mode();
    public static final Mode ALTERNATE = new Mode();
    public CanvasDrawer2 drawer;

    /**
     * Draws the stage of this mode on the frame's drawer: its layers laid out for the stage's
     * mode (GameScreen.layout), then drawn (GameScreen.render).
     */
    public void register(CanvasDrawer2 drawer) {
        // The drawer is kept for later use by this mode.
        this.drawer = drawer;
        // Layout must come before render, so the layers are placed before they are drawn.
        app.battle.GameScreen.layout(app.battle.GameScreen.mode);
        app.battle.GameScreen.render(drawer);
    }
}
