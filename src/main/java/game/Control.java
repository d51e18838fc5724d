/*
 * A control's box and flags. isPressed reports a press only while the control is both enabled and
 * visible, and reset clears the press and the selection but not enabled or visible.
 */
package game;

/**
 * An on-screen control: its box, whether it is shown, enabled and selected, and a press waiting to
 * be read.
 */
public class Control {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean selected;
    public boolean pressed;

    public boolean isPressed() {
        return this.pressed && this.enabled && this.visible;
    }

    public void reset() {
        this.pressed = false;
        this.selected = false;
    }
}
