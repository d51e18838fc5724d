/*
 * Holds the world view's state, mostly in static fields shared by every instance. paint runs only
 * while running and not paused. It counts a frame, stamps lastTime, draws the scene through
 * paintScene and then the info panel. paintScene moves each unit by a camera offset only while it
 * paints, then restores it, so unit positions stay in world coordinates. isBusy and isIdle read
 * the moving flags of the same units list that Hero.create adds to.
 */
package game;

/**
 * The world view: the units in play, the camera that follows one of them, the frame counter and
 * the shared images and tables of the world.
 */
public class GameCanvas {
    public static ImageData background;
    public static ImageData cursor;
    public static Emitter emitter = new Emitter();
    public static int frameCount;
    public static int width;
    public static int height;
    public static ItemType[] itemTypes;
    /**
     * A fixed table of 16 ints for key state.
     */
    public static int[] keys = new int[16];
    public static long lastTime;
    public static boolean loaded;
    public static byte mode;
    public static boolean muted;
    public static boolean online;
    public static int[] scores;
    public static ObjectList units = new ObjectList();
    public static int currentLevel;
    public static byte currentPhase;
    public boolean paused;
    public boolean running = true;
    public Unit followed;
    public String[] panelLines;
    public InfoPanel panel;

    public static int level() {
        return currentLevel;
    }

    public static byte phase() {
        return currentPhase;
    }

    public void follow(Unit unit) {
        this.followed = unit;
    }

    /**
     * Busy while any unit is still moving.
     */
    public boolean isBusy() {
        // Returns true at the first unit still moving; with no units it returns false.
        for (int i = 0; i < units.size(); i++) {
            if (((Unit) units.elementAt(i)).moving) {
                return true;
            }
        }
        return false;
    }

    public boolean isIdle() {
        // Idle when stopped, when paused, or when no unit moves. The view counts as idle while
        // stopped even if units are still moving.
        return !this.running || this.paused || !isBusy();
    }

    public void paint(Painter painter) {
        // A stopped or paused view neither draws nor advances frameCount and lastTime.
        if (!this.running || this.paused) {
            return;
        }
        frameCount++;
        lastTime = System.currentTimeMillis();
        paintScene(painter);
        if (this.panel != null) {
            this.panel.paint(painter);
        }
    }

    /**
     * Draws the background and the units, with the camera centred on the followed unit.
     */
    public void paintScene(Painter painter) {
        // The offset puts the followed unit at the centre of the view: with width 320 and posX
        // 500, offsetX is 160 - 500 = -340, so the unit draws at 160. With nothing followed, the
        // offset is 0 and world positions are used as screen positions.
        int offsetX = this.followed == null ? 0 : width / 2 - this.followed.posX;
        int offsetY = this.followed == null ? 0 : height / 2 - this.followed.posY;
        if (background != null) {
            painter.drawImage(background, offsetX, offsetY, 0, false);
        }
        for (int i = 0; i < units.size(); i++) {
            Unit unit = (Unit) units.elementAt(i);
            // The shift lasts only for this paint call and is undone right after, so the unit's
            // world position is unchanged once drawn.
            unit.posX += offsetX;
            unit.posY += offsetY;
            unit.paint(painter);
            unit.posX -= offsetX;
            unit.posY -= offsetY;
        }
    }

    public void resume() {
        this.paused = false;
        this.running = true;
    }

    public void showPanel(String[] lines, InfoPanel panel) {
        this.panelLines = lines;
        this.panel = panel;
        // Each call adds one to the static count, even when it replaces a panel already shown.
        InfoPanel.count++;
    }

    public void stop() {
        this.running = false;
    }
}
