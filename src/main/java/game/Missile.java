/*
 * Holds a missile's position and kind and draws the image for its kind. live is a shared static
 * list, and remove takes entries out of it.
 */
package game;

/**
 * A missile in flight; the live ones are kept in a list.
 */
public class Missile {
    public static ImageData[] images = new ImageData[0];
    public static ObjectList live = new ObjectList();
    public int speed;
    public int kind;
    public int x;
    public int y;

    public void paint(Painter painter) {
        // A kind out of range or a null image falls back to a 2x2 box instead of throwing.
        if (this.kind >= 0 && this.kind < images.length && images[this.kind] != null) {
            painter.drawImage(images[this.kind], this.x, this.y, 0, false);
        } else {
            painter.fillRect(this.x, this.y, 2, 2);
        }
    }

    public static void remove(Missile missile) {
        live.removeElement(missile);
    }
}
