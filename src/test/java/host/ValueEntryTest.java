package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.battle.GameScreen;
import app.game.GameScreen2;
import app.game.MessageOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J14: the stand-in opens the value entry; its accept key (8000) refuses 4, 16 and a non-number
 * with the screen's message and sends nothing, and sends 10 (-72).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class ValueEntryTest {

    @Test
    public void acceptsFiveToFifteen() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SessionTest.waitForKey();
            session.perform("server value");
            assertTrue("the value entry does not open", SessionTest.waitFor(() -> GameScreen.currentScreen instanceof GameScreen2));
            for (String value : new String[] {"4", "16", "x"}) {
                MessageOverlay.hasMessage = false;
                GameScreen2.keyboard.setWord(value);
                accept();
                assertTrue("no message for " + value, SessionTest.waitFor(() -> MessageOverlay.hasMessage));
            }
            GameScreen2.keyboard.setWord("10");
            accept();
            assertTrue("10 is not sent", SessionTest.waitFor(() -> session.server.received.stream().anyMatch(m -> m.type == -72)));
            assertEquals(1, session.server.received.stream().filter(m -> m.type == -72).count());
        } finally {
            session.stop();
        }
    }

    /** Presses the left soft key, the screen's accept button, and waits until the tick takes it. */
    private static void accept() throws InterruptedException {
        GameScreen.flags[12] = true;
        SessionTest.waitFor(() -> !GameScreen.flags[12]);
    }
}
