package app.game;

/**
 * One entry of a board: its source (label text or image), the label wrapped into lines for
 * drawing, the owner id, the command it sends with its payload, its position and the
 * highlighted/pressed states.
 */
public class BoardEntry {
    public Object source;
    public String label;
    public int owner;
    public int commandId;
    public Object payload;
    public int x;
    public int y;
    public String[] lines;
    public boolean highlighted;
    public boolean pressed;

    public BoardEntry(Object source, int owner) {
        this.source = source;
        this.label = source instanceof String ? (String) source : null;
        this.owner = owner;
    }

    public BoardEntry(Object source, int owner, int x, int y) {
        this(source, owner);
        this.x = x;
        this.y = y;
    }

    /**
     * Makes this the highlighted entry and marks it pressed.
     */
    public void select() {
        highlighted = true;
        pressed = true;
    }
}
