/*
 * Gives the login screen an empty and then a four-letter account, each with a password, and fires
 * its login event 2002. Each time it checks that a one-button message comes up instead of a
 * confirmation, and finally that no user name was recorded.
 */
package host;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.battle.GameScreen;
import app.game.GameLayer;
import app.game.TimedMessageDialog;
import app.game.SocketConnection;
import app.util.CallGate;

import com.bradetro.dragonball.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** The login screen's own check refuses an empty or too short account and sends nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class LoginCheckTest {

    @Test
    public void emptyAndShortAccountsAreRefused() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SocketConnection connection = SocketConnection.getPrimaryInstance();
            // The connection's key is awaited first so the session is up before the login event is
            // fired.
            assertTrue(SessionTest.waitFor(() -> connection.key != null));
            GameLayer layer = GameScreen.gameLayer;
            for (String account : new String[] {"", "abcd"}) {
                CallGate.setText(layer.accountField, account);
                CallGate.setText(layer.passwordField, "secret");
                // Clearing the scene first means the dialog read below is the one this attempt
                // created.
                GameScreen.currentScene = null;
                layer.onEvent(2002, null);
                // The check answers with its message (closed by its one button); no confirmation.
                TimedMessageDialog dialog = (TimedMessageDialog) GameScreen.currentScene;
                // handlerA set and handlerB null is read as a message with a single button.
                assertTrue("no message for '" + account + "'", dialog != null && dialog.handlerA != null);
                assertNull("a confirmation for '" + account + "'", dialog.handlerB);
            }
            // Gives a login that got through time to reach MainActivity.userName before it is
            // checked.
            Thread.sleep(300);
            assertNull("a login was sent", MainActivity.userName);
        } finally {
            session.stop();
        }
    }
}
