/*
 * apply makes this profile the shared current one.
 */
package game;

/**
 * A saved player profile.
 */
public class GameProfile {
    public static GameProfile current;

    /**
     * Makes this the profile in use.
     */
    public void apply() {
        current = this;
    }
}
