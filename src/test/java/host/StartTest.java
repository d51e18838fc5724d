package host;

import static org.junit.Assert.assertNotNull;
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
 * J0: the program starts under its host; the title screen hands over to the login layer it makes,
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
            // The first frame, waited for (a loaded machine takes longer to post it).
            for (int i = 0; i < 30 && session.holder().lastFrame() == null; i++) {
                session.pause(500);
            }
            assertTrue(GameScreen.currentScreen instanceof GameLayer);
            Bitmap frame = session.holder().lastFrame();
            assertNotNull("no frame posted", frame);
            assertTrue("the frame is blank", colours(frame) > 1);
        } finally {
            session.stop();
        }
    }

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
