/*
 * Holds the request behind the current prompt.
 */
package app.game;

/**
 * The list behind the current prompt.
 */
public class Prompts {
    public static Request request;
}
