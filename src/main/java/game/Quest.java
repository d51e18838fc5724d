/*
 * A plain quest record; steps holds one text per step.
 */
package game;

/**
 * A quest: id, title, description, steps and reward.
 */
public class Quest {
    public String description;
    public int id;
    public Reward reward;
    public String[] steps;
    public String title;
}
