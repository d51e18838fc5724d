package app.util;

/**
 * Result passed with a message to a ResultListener.
 */
public class Result {
}
