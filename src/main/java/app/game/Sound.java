/*
 * Holds only a short sound id, with no behavior.
 */
package app.game;

/**
 * A sound by its id.
 */
public class Sound {
    public short soundId;
}
