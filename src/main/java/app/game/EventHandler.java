/*
 * Holds an event's type, code and image, plus one icon shared by all.
 */
package app.game;

/**
 * An event entry with its type, code and image.
 */
public class EventHandler {
    public static Image icon;

    public int type;

    public int code;

    public Image image;
}
