package app.game;

/**
 * A drawer that models draw their polygons and frames onto.
 */
public class DrawBatch extends CanvasDrawer2 {
}
