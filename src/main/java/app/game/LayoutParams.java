package app.game;

/**
 * Holds gravity and the four edge values.
 */
public class LayoutParams {

	public int gravity; public int right; public int top; public int left; public int bottom;

}
