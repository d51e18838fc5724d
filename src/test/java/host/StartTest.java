/*
 * Starts a session with the message server and waits in turn for the login layer to become the
 * current screen, for a frame to be posted and for that frame to hold more than one colour, so a
 * frame of one colour counts as not yet drawn.
 */
package host;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.battle.GameScreen;
import app.game.GameLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * The program starts under its host; the title screen hands over to the login layer it makes,
 * and the frames posted show it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class StartTest {

    @Test
    public void startShowsTheTitleScreen() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            assertTrue(SessionTest.waitFor(() -> GameScreen.currentScreen instanceof GameLayer));
            assertTrue("no frame posted", SessionTest.waitFor(() -> session.holder().lastFrame() != null));
            assertTrue("the frame is blank", SessionTest.waitFor(() -> colours(session.holder().lastFrame()) > 1));
        } finally {
            session.stop();
        }
    }

    /**
     * Counts distinct pixel values on a four-pixel grid: a 320-by-480 frame gives 80 by 120, or
     * 9600 samples. A result of 1 means every sample matched.
     */
    static int colours(Bitmap frame) {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int y = 0; y < frame.getHeight(); y += 4) {
            for (int x = 0; x < frame.getWidth(); x += 4) {
                seen.add(frame.getPixel(x, y));
            }
        }
        return seen.size();
    }
}
