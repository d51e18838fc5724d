/*
 * Exercises what the login screen offers besides logging in: its menu, the nine-field form sent to
 * the session's server, the two-field entry that writes SecureStorage, and the sound setting read
 * back after a restart. Key presses go in as GameScreen.flags entries that the game loop clears
 * when it reads them. A press cleared unread is set again, within a bounded number of tries.
 * Dialogs are read from GameScreen.currentScene, which the tests clear before each step so a stale
 * one is not taken for the answer.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.battle.GameScreen;
import app.game.Fighter;
import app.game.GameState;
import app.game.MainMenuScreen;
import app.game.MainMenuScreen2;
import app.game.SecureStorage;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.TimedMessageDialog;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The login screen's menu and what it opens, the two-field entry, sound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class LoginMenuTest {

    /** The login screen's right soft key (2003) opens its menu; the keys take its info entry (1003). */
    @Test
    public void menuOpensAndItsEntryDoesItsAction() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            assertTrue(waitFor(() -> GameScreen.currentScreen == GameScreen.gameLayer));
            // The right soft key is the menu key (2003) before a login; a press the loop clears
            // unread is given again.
            for (int i = 0; i < 3 && !GameScreen.state.ready; i++) {
                // Flag 13 is the right soft key here; state.ready turning true marks the menu as
                // open.
                GameScreen.flags[13] = true;
                SessionTest.waitFor(() -> GameScreen.state.ready);
            }
            assertTrue("no menu", GameScreen.state.ready);
            GameState menu = GameScreen.state;
            // Entries: 2004, 1004, 1003, ... ; none is selected at first in touch mode. A press the
            // menu clears unread (a loaded loop) is given again.
            for (int i = 0; i < 9 && menu.selection != 2; i++) {
                int before = menu.selection;
                GameScreen.flags[8] = true;
                SessionTest.waitFor(() -> menu.selection != before);
            }
            assertEquals(2, menu.selection);
            for (int i = 0; i < 3 && menu.ready; i++) {
                // Flag 5 takes the selected entry; menu.ready going false marks the menu as
                // closed.
                GameScreen.flags[5] = true;
                SessionTest.waitFor(() -> !menu.ready);
            }
            assertTrue("no info text", waitFor(() -> !menu.ready && shown() != null));
        } finally {
            session.stop();
        }
    }

    /** The form opened from the login menu sends its nine fields by its left key; the stand-in's answer shows. */
    @Test
    public void formReachesTheServerAndShowsItsAnswer() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            // Event 2004 is the menu's first entry, fired directly without opening the menu.
            GameScreen.gameLayer.onEvent(2004, null);
            assertTrue("no form", waitFor(() -> GameScreen.currentScreen instanceof MainMenuScreen));
            MainMenuScreen form = (MainMenuScreen) GameScreen.currentScreen;
            SoftKeyboard[] fields = {form.scoresButton, form.creditsButton, form.quitButton, form.rankButton,
                    form.shopButton, form.helpButton, form.exitButton, form.playButton, form.settingsButton};
            for (SoftKeyboard field : fields) {
                CallGate.setText(field, "value");
            }
            // The ninth field holds the account name, which the server's answers repeat.
            CallGate.setText(form.settingsButton, "newplayer");
            // One empty field: the form's own message, nothing sent.
            CallGate.setText(form.helpButton, "");
            // The form's left key (2008) sends it.
            String send = SessionTest.tapOn(form.leftWidget);
            GameScreen.currentScene = null;
            assertTrue("no message", SessionTest.tapAndWait(session, send, () -> shown() != null));
            Thread.sleep(500);
            assertFalse("the form was sent", says("a field is empty"));
            // All nine: the stand-in registers the account, then refuses it as taken.
            CallGate.setText(form.helpButton, "value");
            GameScreen.currentScene = null;
            assertTrue("no answer", SessionTest.tapAndWait(session, send, () -> shown() != null));
            // The first full send registers the name; the same send again is refused because the
            // name is now taken.
            assertTrue("not registered", waitFor(() -> says("newplayer registered")));
            GameScreen.currentScene = null;
            assertTrue("no refusal", SessionTest.tapAndWait(session, send, () -> says("newplayer is taken")));
        } finally {
            session.stop();
        }
    }

    /** The two-field entry stores both fields and returns; with one empty it shows its error. */
    @Test
    public void twoFieldEntryStoresBothFields() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            assertTrue(waitFor(() -> GameScreen.currentScreen == GameScreen.gameLayer));
            // Setting nextScreen makes the game loop switch to the entry on its next pass.
            GameScreen.nextScreen = MainMenuScreen2.getInstance();
            assertTrue("no entry", waitFor(() -> GameScreen.currentScreen instanceof MainMenuScreen2));
            MainMenuScreen2 entry = (MainMenuScreen2) GameScreen.currentScreen;
            CallGate.setText(entry.firstCell, "first");
            // Event 2 is the entry's confirm; with the second cell empty it shows the error and
            // stores nothing under the key prefix plus 0.
            entry.onEvent(2, null);
            assertTrue("no error", shown() != null);
            assertNull(SecureStorage.readString(StringDecoder.getKeyPrefix() + 0));
            GameScreen.currentScene = null;
            CallGate.setText(entry.secondCell, "second");
            entry.onEvent(2, null);
            // Keys are the prefix plus the cell index: 0 for the first cell, 1 for the second.
            assertEquals("first", SecureStorage.readString(StringDecoder.getKeyPrefix() + 0));
            assertEquals("second", SecureStorage.readString(StringDecoder.getKeyPrefix() + 1));
            assertTrue("not back", waitFor(() -> GameScreen.currentScreen == GameScreen.gameLayer));
        } finally {
            session.stop();
        }
    }

    /** Sound toggled off or on is saved, and the next start reads it back (the players follow it). */
    @Test
    public void soundSettingIsReadBackAtStart() throws Exception {
        // Two rounds toggle the setting one way and then back, so the run ends where it began.
        for (int i = 0; i < 2; i++) {
            Play.Session session = Play.Session.startWithServer();
            boolean before = BillingState.isSoundOn();
            SoundManager.getInstance().toggleSound();
            session.stop();
            // The in-memory flag is put back before the restart, so what the second start shows
            // comes from the saved setting.
            Fighter.soundEnabled = before;
            session = Play.Session.startWithServer();
            try {
                assertEquals(!before, BillingState.isSoundOn());
                assertEquals(before, CallGate.isDisabled());
            } finally {
                session.stop();
            }
        }
    }

    /** A loaded machine gets more time than SessionTest.waitFor gives. */
    static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to four rounds of SessionTest.waitFor, stopping at the first that sees the condition.
        for (int i = 0; i < 4; i++) {
            if (SessionTest.waitFor(condition)) {
                return true;
            }
        }
        return false;
    }

    static TimedMessageDialog shown() {
        return GameScreen.currentScene instanceof TimedMessageDialog ? (TimedMessageDialog) GameScreen.currentScene : null;
    }

    static boolean says(String text) {
        TimedMessageDialog dialog = shown();
        // The lines are joined with spaces, so a phrase split over two lines still matches.
        return dialog != null && dialog.lines != null && String.join(" ", dialog.lines).contains(text);
    }
}
