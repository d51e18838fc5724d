/*
 * Plain mutable record holding an enabled flag, a short level, a name and a description.
 */
package app.game;

public class ItemInfo2 {


    public boolean enabled;

    public short level;

    public String name;

    public String description;

}
