/*
 * Holds the choice made for one option.
 */
package app.game;

/**
 * An option and the choice made.
 */
public class Option {
    public byte choice;
}
