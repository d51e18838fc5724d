package internal;

import game.ImageData;
import game.ObjectList;
import game.Overlay;

/**
 * Shared state of the internal game screen: icons, layout and palette tables, the overlay list,
 * the sound/music/vibration switches, and the overlay it shows.
 */
public class GameScreen {
    public static ImageData[] icons;
    public static int[] layout;
    public static int[] palette;
    public static ObjectList overlays;
    public static boolean soundOn = true;
    public static boolean musicOn = true;
    public static boolean vibrateOn = true;

    private static GameScreen current;
    private static boolean dirty;

    private Overlay overlay;

    public static boolean isActive() {
        return current != null && current.overlay != null;
    }

    public static boolean isReady() {
        return current != null;
    }

    /**
     * Asks for a full redraw of the screen on the next frame.
     */
    public static void redraw() {
        dirty = true;
    }

    /**
     * Drops the overlays and redraws.
     */
    public static void refresh() {
        if (overlays != null) {
            overlays.removeAllElements();
        }
        dirty = true;
    }

    public void show(Overlay overlay) {
        this.overlay = overlay;
        current = this;
        dirty = true;
    }
}
