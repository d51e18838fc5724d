/*
 * The version is one shared int, zero until something assigns it.
 */
package app.game;

/**
 * The client's version number.
 */
public class Version {
    public static int code;
}
