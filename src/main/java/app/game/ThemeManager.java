/*
 * The theme is created at class load, so getTheme returns non-null until it is reassigned; its
 * name stays null until set.
 */
package app.game;

/**
 * Holds the current theme.
 */
public class ThemeManager {
    public static Theme theme = new Theme();

    public static Theme getTheme() {
        return theme;
    }

    public static int getThemeId() {
        return theme.id;
    }

    public static String getThemeName() {
        return theme.name;
    }
}
