package app.game;

/**
 * The surface a view draws on.
 */
public class Surface {
}
