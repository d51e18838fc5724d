package host;

import static org.junit.Assert.assertTrue;

import app.game.PacketWriter;
import app.game.SocketConnection;

import com.bradetro.dragonball.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * J22: the login screen opens the game connection to the stand-in server and takes its key; the
 * session's writer logs in over the masked connection, and the server's reply to it reaches the client's listener.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class SessionTest {

    @Test
    public void loginOverTheMaskedConnectionIsAnswered() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SocketConnection connection = SocketConnection.getPrimaryInstance();
            assertTrue("no key from the server", waitFor(() -> SocketConnection.isConnecting(connection) && connection.key[0] != 0));
            PacketWriter writer = PacketWriter.current;
            // The login is masked with the key; the stand-in can only read the account back if
            // the client masked it right.
            writer.sendStringsB("player1", "secret", "tag", (byte) 0);
            assertTrue("no login reply", waitFor(() -> "player1".equals(MainActivity.userName)));
        } finally {
            session.stop();
        }
    }

    static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
