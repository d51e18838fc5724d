/*
 * A Handler2 button that can be placed at x, y and draws as a filled rectangle over its bounds. A
 * press is deferred: once pressed is set, the next update sends the id and payload to the
 * listener.
 */
package app.game;

/**
 * The button type under the name some screens use: a Handler2 (label, sink, event code as its id,
 * payload, position x/y). A press is delivered on the next update.
 */
public class Widget extends Handler2 {
    public boolean pressed;
    public boolean enabled = true;

    public Widget(String text, EventSink listener, int code, Object payload) {
        super(text, listener, code, payload);
    }

    public Widget(String text, EventSink listener, int code, Object payload, int x, int y) {
        this(text, listener, code, payload);
        this.x = x;
        this.y = y;
    }

    public void draw(Graphics g) {
        g.fillRect(this.x, this.y, this.width, this.height);
    }

    /**
     * Delivers a pending press to the listener, once.
     */
    public void update() {
        // pressed is cleared before the listener runs, so a listener that sets it again gets
        // exactly one more delivery, on the following update.
        if (this.pressed) {
            this.pressed = false;
            if (this.listener != null) {
                this.listener.onEvent(this.id, this.payload);
            }
        }
    }
}
