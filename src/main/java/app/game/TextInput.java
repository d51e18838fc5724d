/*
 * Typing only takes effect after bind makes the input active. submit and cancel both clear the
 * text and deactivate it, so a new bind is needed before more input is kept.
 */
package app.game;

/**
 * A line of typed text bound to a list: submit adds the text to the list, cancel drops it.
 */
public class TextInput {
    public StringBuilder text = new StringBuilder();
    public byte mode;
    public ElementList target;
    public boolean active;

    public void bind(byte mode, ElementList target) {
        this.mode = mode;
        this.target = target;
        this.active = true;
        clear();
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void append(char c) {
        if (this.active) {
            this.text.append(c);
        }
    }

    public void clear() {
        this.text.setLength(0);
    }

    public void submit() {
        // Empty text, a missing list or an inactive input adds nothing, but the text is still
        // cleared and the input deactivated.
        if (this.active && this.target != null && this.text.length() > 0) {
            this.target.addElement(this.text.toString());
        }
        clear();
        this.active = false;
    }

    public void cancel() {
        clear();
        this.active = false;
    }
}
