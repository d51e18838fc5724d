/*
 * Follows a full login against the in-process game server and then works the stored-list screen.
 * logIn types the account and password through the login screen's own fields, submits them, and
 * confirms with quickTap so both touches fall between two loop ticks. The test then checks the
 * list and the drawn buttons in posted frames, and pushes a message box. It exercises the grid
 * picker and the popup whose choice lands in the activity's preferences, and ends by opening the
 * first entry. The static helpers below are shared with the other tests; waitFor only sleeps,
 * unlike Session.pause.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.battle.GameScreen;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.GameBoard;
import app.game.GameState;
import app.game.LevelScreen;
import app.game.MainScreen;
import app.game.SocketConnection;

import com.bradetro.dragonball.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * The login screen opens the game connection to the stand-in server and takes its
 * (non-zero) key; an account and password typed on the login screen and submitted go out masked,
 * the stand-in reads them back and accepts them, and the client moves on to the stored-list screen
 * with the list the reply carries, whose buttons show; a message box shows over it; its grid
 * picker chooses an entry by touch and returns to the list; its popup (button 8) stores the
 * choice a tap takes; its first button opens the entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class SessionTest {

    @Test
    public void typedLoginReachesTheListScreen() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            logIn(session);
            assertEquals("player1@example.com", MainActivity.userName);
            assertEquals("player1@example.com", MainScreen.levelNames[0]);
            assertNull("the confirm dialog stays open", GameScreen.currentScene);
            // The list screen draws without throwing, and its frame shows its buttons: the first
            // button's rows hold pixels other than the background.
            CanvasDrawer2 g = new CanvasDrawer2();
            g.drawer = new CanvasDrawer();
            g.drawer.setCanvas(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
            GameScreen.currentScreen.paint(g);
            assertTrue("no buttons on the list screen", waitFor(() -> {
                Bitmap frame = session.holder().lastFrame();
                int shown = 0;
                // Rows 185 to 204 across the full width are compared with the background sampled
                // at (2,100). More than 500 differing pixels means the buttons are drawn there.
                for (int y = 185; y < 205; y++) {
                    for (int x = 0; x < frame.getWidth(); x++) {
                        shown += frame.getPixel(x, y) != frame.getPixel(2, 100) ? 1 : 0;
                    }
                }
                return shown > 500;
            }));
            session.pause(500);
            // Half a second later the screen is still MainScreen, so it did not move on without a
            // tap.
            assertTrue("the list screen left without a tap", GameScreen.currentScreen instanceof MainScreen);
            // Messages of type 1 are counted to show the quick login tap sent exactly one.
            assertEquals("one tap is not one login", 1, session.server.received.stream().filter(m -> m.type == 1).count());
            // A message box shows over the list screen, which stays drawn around it (its
            // background and its logo): the box (35..285, 352..432) darkens the background and holds
            // the message's line; its button closes it.
            Bitmap list = session.holder().lastFrame();
            // Sampled before the notice, to compare with the frames that show the box.
            int background = list.getPixel(2, 100);
            int logo = list.getPixel(160, 140);
            session.perform("server notice Doors open");
            assertTrue("the message box does not show over the list screen", waitFor(() -> {
                Bitmap frame = session.holder().lastFrame();
                // (40,356) lies inside the box, so it gives the box's fill. The pixels counted are
                // those in the box differing from it, and more than 20 means its line is drawn.
                int box = frame.getPixel(40, 356);
                int line = 0;
                for (int y = 352; y < 432; y++) {
                    for (int x = 35; x < 285; x++) {
                        line += frame.getPixel(x, y) != box ? 1 : 0;
                    }
                }
                // Background and logo pixels unchanged show the list screen still drawn behind.
                // The fill differing from the background shows the box darkening it.
                return frame.getPixel(2, 100) == background && frame.getPixel(160, 140) == logo
                        && box != background && line > 20;
            }));
            // A word wider than a line is wrapped over several lines, and no letter is lost.
            app.game.BitmapFont font = com.bradetro.dragonball.CallGuards.defaultFont();
            String word = "abcdefghijklmnopqrstuvwxyz";
            // Width of five letters forces the 26-letter word over several lines, and joining them
            // must give the word back whole.
            assertEquals(word, String.join("", font.wrapText(word, font.stringWidth("abcde"))));
            assertTrue("the message box does not close", tapAndWait(session, "tap 160 433", () -> GameScreen.currentScene == null));
            // The grid picker button (event 17, third or fourth) shows the list's entries as
            // cells; a touched cell is chosen and the list screen comes back with it as current.
            MainScreen.selectedIndex = -1;
            // getFlag added to 2 picks the third or fourth button.
            assertTrue("no grid picker", tapAndWait(session, tapOn(MainScreen.getButtons(GameScreen.mainScreen)[MainScreen.getFlag(GameScreen.mainScreen) + 2]),
                    () -> GameScreen.currentScreen instanceof GameBoard));
            assertTrue("the cell is not chosen", tapAndWait(session, tapOn(GameBoard.cellsOf(GameScreen.board)[0]),
                    () -> GameScreen.currentScreen instanceof MainScreen));
            assertEquals(0, MainScreen.selectedIndex);
            // Button 8 opens the three-choice popup on the middle choice (none stored); a tap
            // on its first entry takes that one: it is stored (1, the value that opens the popup on
            // it) and its 8885 closes the program (the activity finishes; here the game goes on).
            app.game.Handler2 button = null;
            for (app.game.Handler2 b : MainScreen.getButtons(GameScreen.mainScreen)) {
                // Keeps the last button whose id is 8; with none, button stays null and tapOn
                // throws.
                button = b != null && b.id == 8 ? b : button;
            }
            assertTrue("no popup", tapAndWait(session, tapOn(button), () -> GameScreen.state.ready));
            assertEquals(1, GameScreen.state.selection);
            SharedPreferences settings = session.controller.get().getPreferences(Context.MODE_PRIVATE);
            // A copy taken now, since getAll's map must be compared after the tap.
            Map<String, ?> before = new HashMap<>(settings.getAll());
            GameState popup = GameScreen.state;
            // The choices are tapped once they have slid in, as a user sees them.
            assertTrue(waitFor(() -> !popup.hasPendingUpdate()));
            assertTrue("the tap takes no choice", tapAndWait(session, "tap " + (popup.offsetX + 10) + " " + (popup.offsetY + 10),
                    () -> session.controller.get().isFinishing()));
            Map<String, Object> changed = new HashMap<>(settings.getAll());
            // Removes every entry whose value is unchanged. Keys that are new have no earlier
            // value, so they stay, and exactly one changed or new value, 1, must remain.
            changed.entrySet().removeIf(entry -> entry.getValue().equals(before.get(entry.getKey())));
            assertEquals("[1]", changed.values().toString());
            // The list screen's first button (event 3) opens the entry's level screen, on a tap
            // that no tick sees held.
            app.game.Handler2 first = MainScreen.getButtons(GameScreen.mainScreen)[0];
            // A plain tap would pause 100 ms and let a tick see it held; quickTap keeps both
            // events between ticks.
            quickTap(session, first.x + 10, first.y + 5);
            assertTrue("the entry does not open", waitFor(() -> GameScreen.currentScreen instanceof LevelScreen));
        } finally {
            session.stop();
        }
    }

    /** Waits for the key the stand-in answers the opening message with. */
    static void waitForKey() throws InterruptedException {
        SocketConnection connection = SocketConnection.getPrimaryInstance();
        // Passes only when the connection is connecting and the first byte of its key is non-zero,
        // so an unset key is not mistaken for one.
        assertTrue("no key from the server", waitFor(() -> SocketConnection.isConnecting(connection) && connection.key[0] != 0));
    }

    /**
     * Logs in through the login screen's fields and buttons; the stored-list screen follows. The
     * login button and the confirm dialog's button take taps whose down and up both fall between
     * two ticks of the game loop, as on a loaded machine.
     */
    static void logIn(Play.Session session) throws Exception {
        waitForKey();
        // Account field, password field, the login button, then the confirm dialog's button.
        type(session, "tap 120 314", "player1@example.com");
        type(session, "tap 120 349", "secret");
        quickTap(session, 100, 410);
        assertTrue("no confirm dialog", waitFor(() -> GameScreen.currentScene != null));
        quickTap(session, 100, 433);
        assertTrue("no login reply", waitFor(() -> GameScreen.currentScreen instanceof MainScreen));
    }

    /** Taps a field and types into the text field it shows. */
    static void type(Play.Session session, String tap, String text) throws Exception {
        session.perform(tap);
        session.perform("text " + text);
    }

    /** A tap given while the game loop waits for the screen, so that no tick sees it held. */
    static void quickTap(Play.Session session, int x, int y) {
        // Both events are dispatched while this thread holds GameScreen.instance's monitor, so
        // game-loop code synchronizing on the same object cannot run between the down and the up.
        synchronized (GameScreen.instance) {
            session.touch(MotionEvent.ACTION_DOWN, String.valueOf(x), String.valueOf(y));
            session.touch(MotionEvent.ACTION_UP, String.valueOf(x), String.valueOf(y));
        }
    }

    /** A tap a few pixels inside the button's top left corner. */
    static String tapOn(app.game.Handler2 button) {
        // The +10 and +5 offsets keep the touch off the button's very edge.
        return "tap " + (button.x + 10) + " " + (button.y + 5);
    }

    /** One tap, then a wait for what it does. */
    static boolean tapAndWait(Play.Session session, String tap, java.util.function.BooleanSupplier condition) throws Exception {
        session.perform(tap);
        return waitFor(condition);
    }

    static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 checks 50 ms apart, about five seconds. It only sleeps and never idles the
        // main looper, unlike Session.pause.
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
