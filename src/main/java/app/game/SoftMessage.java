/*
 * send puts lines into the inherited Request list. showDialog stores a text with its buttons and
 * marks the dialog shown.
 */
package app.game;

/**
 * The message window: the lines sent to it, and a dialog text with up to three buttons. current
 * is the window in use; ready tells that it takes lines.
 */
public class SoftMessage extends Request {
    public static SoftMessage current;
    public boolean ready;
    public boolean shown;
    public String text;
    public Widget[] buttons;

    public SoftMessage(String name) {
        super(name);
    }

    /**
     * Adds a line to the window.
     */
    public void send(String line) {
        addElement(line);
    }

    public void showDialog(String text, Widget first, Widget second, Widget third) {
        this.text = text;
        // The array always has three slots; a missing button stays as a null entry.
        this.buttons = new Widget[] {first, second, third};
        this.shown = true;
    }
}
