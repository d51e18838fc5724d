/*
 * Checks what the client does with messages the game server pushes unasked, each triggered by one
 * of its console commands through perform. After the key exchange, the test feeds a two-page text
 * and checks in the saved frames that it is drawn and legible. It then steps the pages with taps
 * placed on the drawn centre button. Dialog pushes follow, each confirmed by confirmUntil, which
 * raises the confirm flag until the server's received list shows the expected message type and
 * payload. Prompt text is placed directly in MenuScreen2's keyboard with CallGate before each
 * dialog that reads it. Every wait is bounded, so a missing reaction fails its assertion instead
 * of hanging.
 */
package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.battle.GameScreen;
import app.game.MenuScreen;
import app.game.MenuScreen2;
import app.util.CallGate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import server.GameServer;

/**
 * Messages the stand-in sends unasked, from its console commands. Two pages of text:
 * the first shows, its text seen in its box, a tap on the centre button shows the second, another closes it; a dialog's button raises
 * its event, 8889, which sends its payload to the stand-in, as 8887 sends its number; a code of
 * five characters is refused with a message and not sent, one of six reaches the stand-in, and 88837
 * submits the code hashed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class ServerPushTest {

    @Test
    public void pagedTextAndDialog() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            // Commands sent before the connection has its key could not reach the client.
            SessionTest.waitForKey();
            // A dialog shown (left by an earlier run in this process) is closed first, as a user would.
            assertTrue(confirmUntil(() -> GameScreen.currentScene == null));
            // The checks below expect '|' to split the text into two pages.
            session.perform("server text 0 First page|Second page");
            assertTrue("the text does not show", SessionTest.waitFor(() -> MenuScreen.activeMenu != null));
            MenuScreen first = MenuScreen.activeMenu;
            assertArrayEquals(new String[] {"First page"}, first.items);
            // The page's text shows in its box (white, as the code fills it), in a colour that
            // stands out from it (a near-white text would not be seen).
            assertTrue("the page's text does not show in its box", SessionTest.waitFor(() -> {
                Bitmap frame = session.holder().lastFrame();
                // The sample two pixels inside the box's corner must be white before any text is
                // counted, so a frame drawn before the box is rejected.
                if (frame == null || frame.getPixel(first.frameLeft + 2, first.frameTop + 2) != Color.WHITE) {
                    return false;
                }
                int text = 0;
                for (int y = first.frameTop + 2; y < first.frameTop + first.menuHeight - 2; y++) {
                    for (int x = first.frameLeft + 2; x < first.frameLeft + first.menuWidth; x++) {
                        int c = frame.getPixel(x, y);
                        // A pixel counts as text when R + G + B is below 600, out of 765 for pure
                        // white. Text near white would stay above it, and more than 20 such pixels
                        // are needed.
                        text += Color.red(c) + Color.green(c) + Color.blue(c) < 600 ? 1 : 0;
                    }
                }
                return text > 20;
            }));
            // A tap on the centre button, where it is drawn, turns the page.
            assertTrue(SessionTest.waitFor(() -> MenuScreen.inputDelay == 0));
            session.perform("tap " + (first.centerButton.x + 10) + " " + (first.centerButton.y + 5));
            // Compared by identity: the second page is a new MenuScreen, not the first one with
            // new items.
            assertTrue("a tap on the centre button does not turn the page", SessionTest.waitFor(() -> MenuScreen.activeMenu != first));
            assertArrayEquals(new String[] {"Second page"}, MenuScreen.activeMenu.items);
            // Another tap on it closes the last page.
            assertTrue(SessionTest.waitFor(() -> MenuScreen.inputDelay == 0));
            session.perform("tap " + (first.centerButton.x + 10) + " " + (first.centerButton.y + 5));
            assertTrue("the last page does not close", SessionTest.waitFor(() -> MenuScreen.activeMenu == null));

            // Event 8889 sends its payload as a text message (type 53).
            session.perform("server dialog 8889=hello Send hello?");
            assertTrue("the dialog does not show", SessionTest.waitFor(() -> GameScreen.currentScene != null));
            assertTrue("the stand-in receives no text", confirmUntil(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == 53 && new String(m.payload).contains("hello"))));
            // After the confirm, the scene must be cleared, not just the message sent.
            assertNull("the dialog stays open", GameScreen.currentScene);
            // 8887 sends its number through the session's writer (type -91).
            session.perform("server dialog 8887=5 Take five?");
            assertTrue("the dialog does not show", SessionTest.waitFor(() -> GameScreen.currentScene != null));
            // Only the length and the last byte are checked: four bytes ending in 5.
            assertTrue("the stand-in receives no number", confirmUntil(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == -91 && m.payload.length == 4 && m.payload[3] == 5)));

            // A dialog's 88839 redeems the code typed in the prompt, six characters or more.
            CallGate.setText(MenuScreen2.getInstance().keyboard, "abcde");
            session.perform("server dialog 88839 Redeem the code?");
            assertTrue("the dialog does not show", SessionTest.waitFor(() -> GameScreen.currentScene != null));
            // The short code makes a message box show rather than any message go out.
            assertTrue("no message for a short code", confirmUntil(() -> MenuScreen.activeMenu != null));
            CallGate.setText(MenuScreen2.getInstance().keyboard, "abcdef");
            session.perform("server dialog 88839 Redeem the code?");
            assertTrue("the dialog does not show", SessionTest.waitFor(() -> GameScreen.currentScene != null));
            assertTrue("the code does not reach the stand-in", confirmUntil(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == GameServer.CODE && new String(m.payload).contains("abcdef"))));
            // Exactly one CODE message overall: the six-character one, so the five-character code
            // was never sent.
            assertEquals("a short code was sent", 1, session.server.received.stream().filter(m -> m.type == GameServer.CODE).count());
            // 888361 sends a new key of six or more characters through the session's writer (type 44).
            CallGate.setText(MenuScreen2.getInstance().keyboard, "newkey1");
            session.perform("server dialog 888361 Change the key?");
            assertTrue("the dialog does not show", SessionTest.waitFor(() -> GameScreen.currentScene != null));
            assertTrue("the key does not reach the stand-in", confirmUntil(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == 44 && new String(m.payload).contains("newkey1"))));
            // 88837 submits the prompt's code, hashed, as text (type -47).
            CallGate.setText(MenuScreen2.getInstance().keyboard, "secret7");
            session.perform("server dialog 88837 Submit the code?");
            assertTrue("the dialog does not show", SessionTest.waitFor(() -> GameScreen.currentScene != null));
            // The test computes the expected text the same way, the hex of String.hashCode, and
            // looks for it in the payload.
            String hash = Integer.toHexString("secret7".hashCode());
            assertTrue("the code does not reach the stand-in", confirmUntil(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == -47 && new String(m.payload).contains(hash))));
        } finally {
            session.stop();
        }
    }

    /**
     * Presses the confirm key (the centre button) once the text takes input, again if the screen
     * behind took the press, until the condition holds (the logic tick is slow on a loaded machine).
     */
    static boolean confirmUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to eight rounds. Each waits until no menu is shown or the shown one takes input,
        // presses confirm by setting GameScreen.flags[5], then waits for the condition. A round
        // lasts at most about ten seconds, and the final check is returned.
        for (int i = 0; i < 8 && !condition.getAsBoolean(); i++) {
            SessionTest.waitFor(() -> MenuScreen.activeMenu == null || MenuScreen.inputDelay == 0);
            GameScreen.flags[5] = true;
            SessionTest.waitFor(condition);
        }
        return condition.getAsBoolean();
    }
}
