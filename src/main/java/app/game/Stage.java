/*
 * Plain data: the stage number, its room and its waves.
 */
package app.game;

/**
 * A stage: its number, its room and its enemy waves.
 */
public class Stage {
    public int number;
    public Room room;
    public Wave[] waves;
}
