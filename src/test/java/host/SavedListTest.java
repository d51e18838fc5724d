/*
 * Checks that the stored list outlives a restart. Three sessions run one after another in one
 * process: the first logs in through a game server, which stores the list, and the next two start
 * without one. Between sessions MainScreen.levelNames is reset to null, so only a read from the
 * file can fill it again. The second session raises the clear event directly on the game layer,
 * and the third must read back an empty array.
 */
package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import app.battle.GameScreen;
import app.game.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * The list the login stores is read back from its file at the next start, with no server;
 * cleared (the login screen's event 1002), it is read back as an empty list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class SavedListTest {

    @Test
    public void storedListSurvivesRestartAndClear() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SessionTest.logIn(session);
        } finally {
            session.stop();
        }
        // A new process starts without the list in memory; the stand-in is gone.
        MainScreen.levelNames = null;
        session = Play.Session.start();
        try {
            assertTrue("no list restored", SessionTest.waitFor(() -> MainScreen.levelNames != null));
            assertArrayEquals(new String[] {"player1@example.com"}, MainScreen.levelNames);
            // Raised directly on the game layer rather than by a tap; stop then ends the session
            // with the cleared state stored.
            GameScreen.gameLayer.onEvent(1002, null);
        } finally {
            session.stop();
        }
        MainScreen.levelNames = null;
        session = Play.Session.start();
        try {
            assertTrue("no list restored", SessionTest.waitFor(() -> MainScreen.levelNames != null));
            // An empty array rather than null: the file is still read, it just holds no entries.
            assertArrayEquals(new String[0], MainScreen.levelNames);
        } finally {
            session.stop();
        }
    }
}
