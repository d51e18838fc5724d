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
     * Remembers the drawer the mode is drawn with.
     */
    public void register(CanvasDrawer2 drawer) {
        this.drawer = drawer;
    }
}
