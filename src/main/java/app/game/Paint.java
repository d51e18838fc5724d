package app.game;

/**
 * A cached image entry (EntryCache stores it in a Cell).
 */
public class Paint extends ImageBitmap {
}
