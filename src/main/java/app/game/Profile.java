/*
 * Tracks when the profile was last refreshed.
 */
package app.game;

/**
 * The player's profile; refresh marks it for reloading and stamps the time.
 */
public class Profile {
    public boolean stale = true;
    public long refreshedAt;

    public void refresh() {
        // refresh clears stale and stamps the current time.
        this.stale = false;
        this.refreshedAt = System.currentTimeMillis();
    }
}
