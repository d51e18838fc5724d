/*
 * A shared instance plus a static switch and an instance switch, both starting true.
 */
package app.game;

/**
 * Game configuration switch.
 */
public class Config {
    public static Config instance = new Config();

    public static boolean enabled = true;

    public boolean active = true;
}
