/*
 * The two colors are static and shared by every Theme, while id and name belong to each instance.
 */
package app.game;

/**
 * The colors of the current theme.
 */
public class Theme {
    public static int primaryColor;
    public static int secondaryColor;
    public int id;
    public String name;
}
