/*
 * show stores the message and stamps the time. update must be called repeatedly for the notice to
 * hide once SHOW_TIME has passed.
 */
package game;

/**
 * A notice line shown for a few seconds.
 */
public class Notifier {
    public static final long SHOW_TIME = 3000;
    public String text;
    public boolean visible;
    public long shownAt;

    public void show(String message) {
        this.text = message;
        this.visible = true;
        this.shownAt = System.currentTimeMillis();
    }

    public void hide() {
        this.visible = false;
    }

    /**
     * Hides the notice once its time is up.
     */
    public void update() {
        // The check uses elapsed wall-clock milliseconds, so a notice shown at 1000 hides on the
        // first update at or after 4000.
        if (this.visible && System.currentTimeMillis() - this.shownAt >= SHOW_TIME) {
            hide();
        }
    }
}
