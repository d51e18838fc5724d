/*
 * Draws an optional map image, then the frame and one 2x2 dot per unit of GameCanvas.units, offset
 * by the minimap's x,y. A dot's position is the unit's world position divided by scale. Colors are
 * looked up by team and set only when the team is in range; otherwise the painter keeps its
 * previous color.
 */
package game;

/**
 * The minimap: a frame, the units as colored dots and a marker for the followed unit.
 */
public class Minimap {
    public static int[] colors = new int[0];
    public static ImageData frame;
    public static ImageData marker;
    public static boolean visible;
    public int x;
    public int y;
    public int scale = 16;

    public void draw(Painter painter, ImageData map) {
        if (map != null) {
            painter.drawImage(map, this.x, this.y, 0, false);
        }
        // paint returns early when visible is false, so only the map image is drawn in that case.
        paint(painter);
    }

    public void paint(Painter painter) {
        if (!visible) {
            return;
        }
        if (frame != null) {
            painter.drawImage(frame, this.x, this.y, 0, false);
        }
        for (int i = 0; i < GameCanvas.units.size(); i++) {
            Unit unit = (Unit) GameCanvas.units.elementAt(i);
            if (unit.team >= 0 && unit.team < colors.length) {
                painter.setColor(colors[unit.team]);
            }
            // With scale 16, a unit at 320,160 lands 20,10 pixels from the minimap origin.
            painter.fillRect(this.x + unit.posX / this.scale, this.y + unit.posY / this.scale, 2, 2);
        }
    }
}
