/*
 * Marks a message box visible when shown.
 */
package app.game;

/**
 * A message box that is shown on request.
 */
public class MessageRenderer2 {
    public boolean visible;

    public void show() {
        this.visible = true;
    }
}
