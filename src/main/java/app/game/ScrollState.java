package app.game;

/**
 * Result of one scroll update: the selected item, whether a selection
 * was made, and whether a drag is in progress.
 */
public class ScrollState {
    /**
     * The position is -1 when no item is selected.
     */
    public int position = -1;
    public boolean selected = false;
    public boolean dragging;
}
