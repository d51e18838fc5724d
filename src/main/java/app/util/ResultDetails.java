/*
 * Holds a result's numeric code and message text, both publicly mutable.
 */
package app.util;

/**
 * Details that come with a result: its code and message.
 */
public class ResultDetails {
    public int code;

    public String message;
}
