package app.game;

/**
 * The paint of a text style (see Location).
 */
public class Paint2 extends android.graphics.Paint {
}
