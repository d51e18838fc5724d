/*
 * paint fills the panel's box. The static count is raised by GameCanvas.showPanel.
 */
package game;

/**
 * A panel of info lines; count is how many have been shown.
 */
public class InfoPanel {
    public static int count;
    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * It fills only the box; the panel's text lines are not drawn here.
     */
    public void paint(Painter painter) {
        painter.fillRect(this.x, this.y, this.width, this.height);
    }
}
