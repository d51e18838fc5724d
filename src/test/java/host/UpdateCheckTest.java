/*
 * Runs two local web servers that answer version 1 and version 1234. The session starts pointed at
 * the first, and its start-up request is awaited; each server is then fetched explicitly by
 * changing the update.url property between fetches. After each fetch, three frames are counted
 * before the current scene is checked, so a message has time to appear. After the newer version's
 * message is shown and cleared, three more frames must pass without it coming back.
 */
package host;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.battle.GameScreen;
import app.game.TimedMessageDialog;
import app.game.UpdateChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import web.WebServer;

/**
 * The start-up update check asks the stand-in for its version; the app's own version shows
 * nothing, a newer one shows the update message (with its number) once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class UpdateCheckTest {

    @Test
    public void newerVersionShowsItsMessageOnce() throws Exception {
        // Port 0 gives each server a free port, read back through port() for the URL.
        WebServer same = new WebServer(0, 1);
        WebServer newer = new WebServer(0, 1234);
        same.start();
        newer.start();
        // Set before the session starts so the start-up check reaches this server.
        System.setProperty("update.url", "http://127.0.0.1:" + same.port() + "/");
        Play.Session session = Play.Session.startWithServer();
        try {
            assertTrue("no update check at start", SessionTest.waitFor(() -> !same.received.isEmpty()));
            UpdateChecker.fetchUpdate();
            // Three frames pass, and then there must be no message after fetching the same
            // version.
            assertTrue(ticks(3));
            assertNull("a message for the same version", GameScreen.currentScene);
            System.setProperty("update.url", "http://127.0.0.1:" + newer.port() + "/");
            UpdateChecker.fetchUpdate();
            assertTrue("no update message", SessionTest.waitFor(() -> GameScreen.currentScene instanceof TimedMessageDialog
                    && String.join("", ((TimedMessageDialog) GameScreen.currentScene).lines).contains("1234")));
            // Clears the shown message; if the checker raised it again, it would be current within
            // the next three frames.
            GameScreen.currentScene = null;
            assertTrue(ticks(3));
            assertNull("the message shows again", GameScreen.currentScene);
        } finally {
            session.stop();
            same.close();
            newer.close();
        }
    }

    /**
     * Waits until frameCounter has changed count times. It counts changes rather than comparing
     * against a target, so any starting value works. A jump of several frames between polls counts
     * as one, so at least count frames pass. The array holds the last value seen and the tally,
     * since the lambda can only change the contents of an effectively final variable.
     */
    static boolean ticks(int count) throws InterruptedException {
        int[] seen = {GameScreen.frameCounter, 0};
        return SessionTest.waitFor(() -> {
            if (GameScreen.frameCounter != seen[0]) {
                seen[0] = GameScreen.frameCounter;
                seen[1]++;
            }
            return seen[1] >= count;
        });
    }
}
