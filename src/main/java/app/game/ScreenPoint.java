/*
 * Public mutable point with x and y that start at zero, plus further int fields that also start at
 * zero.
 */
package app.game;

public class ScreenPoint {
    public int extraX;
    public int extraY;
    public int extraZ;
    public int x = 0;
    public int y = 0;

    public ScreenPoint() {
    }

    public ScreenPoint(int x2, int y2) {
        this.x = x2;
        this.y = y2;
    }

    public int frame;
    public int spriteIndex;
    public int startOffset;
    public int value;
    public int frameLimit;
}
