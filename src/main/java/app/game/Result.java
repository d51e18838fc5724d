package app.game;

/**
 * The result of reading a configuration.
 */
public class Result {
}
