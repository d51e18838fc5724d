/*
 * Points the game port at a port nothing listens on before the session starts. It then waits for a
 * failure scene to show and for the primary connection to stop being busy, which is what lets a
 * later attempt start.
 */
package host;

import static org.junit.Assert.assertTrue;

import app.battle.GameScreen;
import app.game.SocketConnection;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A game server that does not answer is reported, and the connection may be tried again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class UnreachableServerTest {

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        // A port of this machine that nothing listens on.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Must be set before the session starts.
        System.setProperty("game.port", String.valueOf(closed.getLocalPort()));
        Play.Session session = Play.Session.start();
        try {
            SocketConnection connection = SocketConnection.getPrimaryInstance();
            // Gives the connection attempt time to fail before the checks poll.
            session.perform("wait 1000");
            assertTrue("the failure is not shown", SessionTest.waitFor(() -> GameScreen.currentScene != null));
            // A connection left busy would block any retry.
            assertTrue("the connection stays busy", SessionTest.waitFor(() -> !connection.busy));
        } finally {
            session.stop();
        }
    }
}
