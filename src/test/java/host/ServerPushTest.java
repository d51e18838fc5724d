package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.game.MenuScreen;
import app.game.SocketConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** J17 and J22: messages the stand-in sends unasked, from its console commands. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class ServerPushTest {

    @Test
    public void pagedTextTurnsAndCloses() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SocketConnection connection = SocketConnection.getPrimaryInstance();
            assertTrue("no key from the server", SessionTest.waitFor(() -> SocketConnection.isConnecting(connection) && connection.key[0] != 0));
            session.perform("server text 0 First page|Second page");
            assertTrue("the text does not show", SessionTest.waitFor(() -> MenuScreen.activeMenu != null));
            MenuScreen first = MenuScreen.activeMenu;
            assertArrayEquals(new String[] {"First page"}, first.items);
            session.pause(500);
            session.save(new File("target/push-1.png"));
            session.perform("key 23");
            assertTrue("the centre button does not turn the page", SessionTest.waitFor(() -> MenuScreen.activeMenu != first));
            assertArrayEquals(new String[] {"Second page"}, MenuScreen.activeMenu.items);
            session.pause(500);
            session.save(new File("target/push-2.png"));
            session.perform("key 23");
            assertTrue("the last page does not close", SessionTest.waitFor(() -> MenuScreen.activeMenu == null));
            session.pause(500);
            session.save(new File("target/push-3.png"));
        } finally {
            session.stop();
        }
    }
}
