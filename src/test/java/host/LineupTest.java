/*
 * Has the session's server open the fighter lineup, picks the first slot by touch and confirms
 * with the middle button, then checks the bytes of the -80 message. Touches are held down until
 * the screen reacts, because a short tap can fall between game loop ticks.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import app.battle.GameScreen;
import app.game.ArenaScreen;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stand-in opens the fighter lineup; a touch on the first slot picks its fighter and a
 * touch on the middle button sends it: the stand-in receives -80 with 1 and the fighter's id.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class LineupTest {

    @Test
    public void confirmSendsThePickedFighter() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SessionTest.waitForKey();
            // Entries are id:name, so the first slot holds fighter 7.
            session.perform("server lineup 7:Kira 9:Rho 12:Tam");
            assertTrue("the lineup does not open", SessionTest.waitFor(() -> GameScreen.currentScreen instanceof ArenaScreen));
            ArenaScreen lineup = (ArenaScreen) GameScreen.currentScreen;
            int[] slot = ArenaScreen.getSlotPositions()[0];
            // 12 pixels right and down from the slot's corner lands inside it.
            assertTrue("the slot is not picked", press(session, slot[0] + 12, slot[1] + 12, () -> ArenaScreen.getSelectedIndex(lineup) == 0));
            // buttonXs[1] is the middle button; the touch goes 5 pixels in from its corner at
            // buttonY.
            assertTrue("the confirm is not sent", press(session, ArenaScreen.buttonXs[1] + 5, ArenaScreen.buttonY + 5,
                    () -> session.server.received.stream().anyMatch(m -> m.type == -80)));
            byte[] sent = session.server.received.stream().filter(m -> m.type == -80).findFirst().get().payload;
            // 1, then id 7 as four bytes, high byte first.
            assertEquals("[1, 0, 0, 0, 7]", Arrays.toString(sent));
        } finally {
            session.stop();
        }
    }

    /** Holds a touch at x, y until the screen takes it (a loaded game loop may miss a short tap). */
    static boolean press(Play.Session session, int x, int y, BooleanSupplier condition) throws InterruptedException {
        // The release always follows, whether or not the condition came true, so no touch stays
        // down for the next press.
        session.touch(MotionEvent.ACTION_DOWN, "" + x, "" + y);
        boolean taken = SessionTest.waitFor(condition);
        session.touch(MotionEvent.ACTION_UP, "" + x, "" + y);
        return taken;
    }
}
