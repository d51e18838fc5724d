/*
 * Holds only the quest being followed, which is null until one is set.
 */
package game;

/**
 * The quest log and the quest being followed.
 */
public class QuestLog {
    public Quest current;
}
