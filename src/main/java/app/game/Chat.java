/*
 * Appends posted text to a list of lines whatever the channel; open() only sets a flag.
 */
package app.game;

import java.util.Vector;

/**
 * The chat window and its lines.
 */
public class Chat {
    private final Vector<String> lines = new Vector<String>();

    private boolean open;

    public void open() {
        open = true;
    }

    public void post(Channel channel, String text) {
        lines.addElement(text);
    }
}
