/*
 * Checks that event codes sent to the game open addresses through ACTION_VIEW intents, and that
 * another event finishes the activity; the session runs without its server. Intents are read from
 * Robolectric's record of started activities in the order they started.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.battle.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A link code opens its address in a viewer (8881 the link it carries, 88825 the setting
 * link.first); 8885, sent by the login menu's toggle after it stores its flag, closes the program.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class LinksTest {

    @Test
    public void linksOpenAndTheMenuCloses() throws Exception {
        // Set before the session starts; event 88825 takes its address from this property.
        System.setProperty("link.first", "http://127.0.0.1/first");
        Play.Session session = Play.Session.start();
        try {
            assertTrue(SessionTest.waitFor(() -> GameScreen.gameLayer != null));
            GameScreen.instance.onEvent(8881, "http://127.0.0.1/page");
            // Each call takes the oldest started intent off the record, so the second read below
            // sees only the 88825 one.
            Intent opened = Shadows.shadowOf(session.controller.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse("http://127.0.0.1/page"), opened.getData());
            GameScreen.instance.onEvent(88825, null);
            opened = Shadows.shadowOf(session.controller.get()).getNextStartedActivity();
            assertEquals(Uri.parse("http://127.0.0.1/first"), opened.getData());
            // The activity finishing afterwards is what the test takes as the program closing.
            GameScreen.gameLayer.onEvent(10042, null);
            assertTrue("the program stays open", session.controller.get().isFinishing());
        } finally {
            session.stop();
        }
    }
}
