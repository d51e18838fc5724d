/*
 * Holds the popup currently shown.
 */
package app.game;

/**
 * The popup currently shown, if any.
 */
public class Popups {
    public static MessagePopup current;
}
