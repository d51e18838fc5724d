/*
 * The offsets are static and shared by every ViewPort, so updating any instance moves the view for
 * all of them.
 */
package game;

/**
 * The camera over the world: offsets that follow the followed unit and a zoom factor.
 */
public class ViewPort {
    public static int mode;
    public static int offsetX;
    public static int offsetY;
    public float scale = 1f;
    public Unit target;

    public void reset() {
        offsetX = 0;
        offsetY = 0;
        this.scale = 1f;
    }

    /**
     * Centres the view on the target.
     */
    public void update() {
        if (this.target != null) {
            // The offset puts the target at the screen centre in unscaled units: width 320, scale
            // 2 and target x 100 give 80-100 = -20.
            offsetX = (int) (Ui.screenWidth / (2 * this.scale)) - this.target.posX;
            offsetY = (int) (Ui.screenHeight / (2 * this.scale)) - this.target.posY;
        }
    }

    public void zoom(float factor) {
        // A factor of zero or less is ignored, and the previous scale is kept.
        if (factor > 0) {
            this.scale = factor;
        }
    }
}
