package app.game;

/**
 * A button: a label, the sink that receives its event, the event code and a payload. x/y place it
 * on screen and posX/posY shift it from there; a press is delivered on the next update.
 */
public class Widget {
    public String text;
    public EventSink listener;
    public int code;
    public Object payload;
    public int x;
    public int y;
    public int posX;
    public int posY;
    public int width = 68;
    public int height = 24;
    public boolean pressed;
    public boolean enabled = true;

    public Widget(String text, EventSink listener, int code, Object payload) {
        this.text = text;
        this.listener = listener;
        this.code = code;
        this.payload = payload;
    }

    public Widget(String text, EventSink listener, int code, Object payload, int x, int y) {
        this(text, listener, code, payload);
        this.x = x;
        this.y = y;
    }

    public void draw(Graphics g) {
        g.fillRect(this.x + this.posX, this.y + this.posY, this.width, this.height);
    }

    /**
     * Delivers a pending press to the listener, once.
     */
    public void update() {
        if (this.pressed) {
            this.pressed = false;
            if (this.listener != null) {
                this.listener.onEvent(this.code, this.payload);
            }
        }
    }
}
