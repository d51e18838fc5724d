/*
 * Pairs the giver's name, as text, with the quest offered.
 */
package game;

/**
 * A quest offered by a character.
 */
public class QuestOffer {
    public String giver;
    public Quest quest;
}
