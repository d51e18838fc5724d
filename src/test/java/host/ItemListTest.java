/*
 * Drives the store item list through a logged-in session. The session's server sends three items;
 * the test moves the chosen row with key flags and a tap, then taps the list's left button. It
 * checks the purchase message the server receives. Highlighting is judged from pixels of the last
 * posted frame.
 */
package host;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import app.battle.GameScreen;
import app.game.BoardView2;
import app.game.LevelScreen;
import app.game.Node;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The store's item list the stand-in sends opens over the stage with its first row chosen;
 * the keys move the choice (wrapping), a tap on a row chooses it, a tap on the list's left button
 * buys the chosen item (message 6: kind 2, its code) and the list slides away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class ItemListTest {

    @Test
    public void theListShowsMovesAndBuys() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SessionTest.logIn(session);
            assertTrue("the entry does not open", SessionTest.tapAndWait(session, "tap 150 195",
                    () -> GameScreen.currentScreen instanceof LevelScreen && GameScreen.loaded));
            // Login traffic is dropped so the purchase check only sees messages sent from here on.
            session.server.received.clear();
            // Three code:name:number entries; code 11 belongs to the third row, which the purchase
            // below must carry.
            session.perform("server items 7:Potion:3 9:Ether:0 11:Elixir:1");
            assertTrue("the list does not open", SessionTest.waitFor(() -> GameScreen.boardView.itemMenu != null
                    && GameScreen.boardView.itemMenu.dirty));
            BoardView2 list = GameScreen.boardView.itemMenu;
            // The chosen row's name is drawn in the highlight font (yellow), the others in grey.
            assertTrue("the first row is not shown chosen", SessionTest.waitFor(() -> highlighted(session, 0)));
            // Up from the first item wraps to the last; down from there wraps to the first.
            press(2, () -> BoardView2.hoverIndexOf(list) == 2);
            press(8, () -> BoardView2.hoverIndexOf(list) == 0);
            press(8, () -> BoardView2.hoverIndexOf(list) == 1);
            assertTrue("the second row is not shown chosen", SessionTest.waitFor(() -> highlighted(session, 1)
                    && !highlighted(session, 0)));
            Node rows = BoardView2.sharedNode;
            // Lands 10 pixels into row 2; with rows.y at 100 and a step of 24 the tap hits y 158.
            assertTrue("the tapped row is not chosen", SessionTest.tapAndWait(session,
                    "tap " + (rows.x + 20) + " " + (rows.y + 2 * rows.step + 10), () -> BoardView2.hoverIndexOf(list) == 2));
            assertTrue("the list stays", SessionTest.tapAndWait(session, SessionTest.tapOn(BoardView2.handler1Of(list)), () -> !list.dirty));
            // Kind 2, then code 11 in two bytes, high byte first.
            assertTrue("the pick is not bought", SessionTest.waitFor(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == 6 && Arrays.equals(m.payload, new byte[] {2, 0, 11}))));
        } finally {
            session.stop();
        }
    }

    /** Whether the list's row (24 pixels a row, below its heading) has its name in yellow. */
    static boolean highlighted(Play.Session session, int row) {
        // Each row is 24 pixels lower, so row 1 is sampled at y 152 in the name column at x 115.
        int color = session.holder().lastFrame().getPixel(115, 128 + 24 * row);
        // A grey has its three channels about equal, so it cannot have red above 200 and blue
        // below 100 at once.
        return Color.red(color) > 200 && Color.green(color) > 150 && Color.blue(color) < 100;
    }

    /** Sets a key's flag until the list shows its effect (a slow tick can miss a press). */
    static void press(int key, java.util.function.BooleanSupplier effect) throws InterruptedException {
        // At most five presses, stopping as soon as the effect shows; the assertion after the loop
        // catches a key that never worked.
        for (int i = 0; i < 5 && !effect.getAsBoolean(); i++) {
            GameScreen.flags[key] = true;
            SessionTest.waitFor(effect);
        }
        assertTrue("key " + key + " has no effect", effect.getAsBoolean());
    }
}
