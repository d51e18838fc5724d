/*
 * Opens the value entry from the server, taps the middle tile and reads the posted frame for its
 * lit colour and for the figure's yellow part. It then types each value into the screen's keyboard
 * and presses accept through key flag 12. Each of the three refused values must raise the message
 * overlay, which is reset before each value so that one message can't stand for the next. The
 * value 10 must produce exactly one -72.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import app.battle.GameScreen;
import app.game.GameScreen2;
import app.game.MessageOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stand-in opens the value entry; a touch on its grid picks a choice (its tile lights, the
 * figure shows that choice's part); its accept key (8000) refuses 4, 16 and a non-number with the
 * screen's message and sends nothing, and sends 10 (-72).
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
            // The grid: a touch on the middle choice lights its tile and the figure takes that
            // column's head (sprite 3, the yellow sheet).
            assertTrue("the grid does not take the middle choice", SessionTest.tapAndWait(session, "tap 160 170",
                    () -> lit(session, 160, 170) && yellow(session.holder().lastFrame().getPixel(168, 362))));
            // The tiles on either side, 78 pixels to the left and right, stay unlit, so only one
            // choice is lit.
            assertTrue("the other choices are lit", !lit(session, 82, 170) && !lit(session, 238, 170));
            // 4 and 16 fall just outside 5 to 15, and x is no number.
            for (String value : new String[] {"4", "16", "x"}) {
                MessageOverlay.hasMessage = false;
                GameScreen2.keyboard.setWord(value);
                accept();
                assertTrue("no message for " + value, SessionTest.waitFor(() -> MessageOverlay.hasMessage));
            }
            GameScreen2.keyboard.setWord("10");
            accept();
            assertTrue("10 is not sent", SessionTest.waitFor(() -> session.server.received.stream().anyMatch(m -> m.type == -72)));
            // One -72 in all, which also shows the refused values sent none.
            assertEquals(1, session.server.received.stream().filter(m -> m.type == -72).count());
        } finally {
            session.stop();
        }
    }

    /** The lit tile's placeholder (orange) at this point of the last frame. */
    private static boolean lit(Play.Session session, int x, int y) {
        // Orange here means red above 200, green between 141 and 199 and blue under 80; full
        // yellow fails the green bound.
        int c = session.holder().lastFrame().getPixel(x, y);
        return Color.red(c) > 200 && Color.green(c) > 140 && Color.green(c) < 200 && Color.blue(c) < 80;
    }

    private static boolean yellow(int c) {
        return Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) < 100;
    }

    /** Presses the left soft key, the screen's accept button, and waits until the tick takes it. */
    private static void accept() throws InterruptedException {
        // The tick clears the flag once it handles the press. The wait's result is ignored, so a
        // press that is never taken shows up only in the checks that follow.
        GameScreen.flags[12] = true;
        SessionTest.waitFor(() -> !GameScreen.flags[12]);
    }
}
