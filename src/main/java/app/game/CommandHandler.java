/*
 * Adds run() to Handler2, with constructors for text buttons, positioned buttons and buttons with
 * a listener and payload, either labelled or drawn from an image.
 */
package app.game;

/**
 * A main-screen button or popup entry: a Handler2 (text or image, listener, event code, payload);
 * its x/y and lines (its label wrapped for the popup, GameState) are Handler2's.
 */
public class CommandHandler extends Handler2 {
    public CommandHandler(String text, int code) {
        super(text, code);
    }

    public CommandHandler(String text, int code, int x, int y) {
        super(text, code, x, y);
    }

    public CommandHandler(String text, EventSink listener, int code, Object payload) {
        super(text, listener, code, payload);
    }

    /**
     * Sends the button's event code and payload to its listener.
     */
    public void run() {
        // Sends Handler2's id and payload to the listener; without a listener nothing happens.
        if (listener != null) {
            listener.onEvent(id, payload);
        }
    }

    public CommandHandler(ImageBitmap image, EventSink listener, int code, Object payload) {
        // Passes null text to Handler2 and sets the image afterwards, so an image button has no
        // label text.
        super(null, listener, code, payload);
        this.image = image;
    }
}
