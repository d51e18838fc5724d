/*
 * Keeps the chat lines, the channel and a scroll offset clamped to the line count; clear and
 * setChannel both put the view back at offset 0.
 */
package game;

/**
 * The chat box: its lines, the channel shown and how far it is scrolled.
 */
public class ChatBox {
    public ObjectList lines = new ObjectList();
    public byte channel;
    public int scrollOffset;

    public void clear() {
        this.lines.removeAllElements();
        this.scrollOffset = 0;
    }

    /**
     * Scrolls by the given number of lines, staying inside the text.
     */
    public void scroll(int count) {
        // With 5 lines, offset 3 and count 4, the result is min(4, 7), which is 4. With no lines,
        // the inner min gives -1 and the outer max lifts it to 0.
        this.scrollOffset = Math.max(0, Math.min(this.lines.size() - 1, this.scrollOffset + count));
    }

    public void setChannel(byte channel) {
        this.channel = channel;
        this.scrollOffset = 0;
    }
}
