/*
 * The game's shared static data: its name and title, the level table and the main quest.
 */
package game;

/**
 * The data of the game: its name and title, the level table and the main quest.
 */
public class GameData {
    public static int count;
    public static int[] levels;
    public static Quest mainQuest;
    public static String name;
    public static String[] names;
    public static String title;
}
