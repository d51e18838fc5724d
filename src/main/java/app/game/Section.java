/*
 * Only create does the counting: it builds a Section, adds one to the static count and, for a
 * non-null level, stores that level's firstCell in the static cell, while calling the constructor
 * directly changes neither. Both static fields are shared by all sections, so cell holds the start
 * of the last non-null level.
 */
package app.game;

/**
 * A named section of a level with a size; count is how many have been made, cell the cell the
 * last one starts at.
 */
public class Section {
    public static Cell cell;
    public static int count;
    public String name;
    public int size;
    public Level level;
    public boolean rendered;

    public Section(String name, int size, Level level) {
        this.name = name;
        this.size = size;
        this.level = level;
    }

    public static Section create(String name, int size, Level level) {
        Section section = new Section(name, size, level);
        count++;
        if (level != null) {
            cell = level.firstCell();
        }
        return section;
    }
}
