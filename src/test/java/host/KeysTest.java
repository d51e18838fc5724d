/*
 * Checks back-key handling on the login screen and that the stored display scale survives a
 * restart. The first test sends back (key 4, Android's back key code) three times in one session.
 * With no input open it gets the exit dialog and stays; with a field open it closes the field; the
 * third time it leaves. The second test starts twice, changing the stored preference in between,
 * and reads CanvasDrawer2.unit afterwards.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import app.battle.GameScreen;
import app.game.CanvasDrawer2;
import app.game.GameLayer;
import app.game.GameLoop;

import com.bradetro.dragonball.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * Back while a text field is shown ends the input and keeps the field's text; back
 * with no input asks before leaving, and its buttons stay or leave; the stored display scale is
 * the one the view uses after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class KeysTest {

    @Test
    public void backEndsTheInputThenAsksBeforeLeaving() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            MainActivity activity = session.controller.get();
            GameLayer layer = GameScreen.gameLayer;
            // Typed and ended by the keyboard's action key: back then finds no input and asks.
            SessionTest.waitForKey();
            // The tap at 120, 314 opens the account field's text input.
            assertTrue("no text field", SessionTest.tapAndWait(session, "tap 120 314", () -> field(session) != null));
            session.perform("text typed");
            assertEquals("typed", layer.accountField.getText());
            session.perform("key 4");
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("no exit dialog", dialog != null && dialog.isShowing());
            // The negative button is stay: the dialog must close and the activity keep running.
            session.perform("dialog " + AlertDialog.BUTTON_NEGATIVE);
            assertFalse("stay left the dialog open", dialog.isShowing());
            assertFalse("stay ended the activity", activity.isFinishing());
            // Back while the text field is shown removes it and keeps the field's text. The field is
            // opened as a tap on it opens it, without the tap's release, which is a touch that ends
            // the input when the field opened before it.
            layer.passwordField.show();
            // The pause gives the main looper time to add the field before it is looked up.
            session.pause(100);
            assertNotNull("no text field", field(session));
            String before = layer.passwordField.getText();
            // The field's own text changes to "x", so the check below shows that back dropped it
            // rather than copying it into passwordField.
            field(session).setText("x");
            session.perform("key 4");
            session.pause(100);
            assertNull("the text field stays", field(session));
            assertEquals("back committed the text", before, layer.passwordField.getText());
            assertFalse("the field stays in input", layer.passwordField.visible);
            // The latest dialog is still the dismissed exit dialog, so its not showing means back
            // opened no new one.
            assertFalse("back with input shown opened the exit dialog", ShadowDialog.getLatestDialog().isShowing());
            // Back again: leave ends the activity and the game loop.
            session.perform("key 4");
            // The positive button is leave: the activity finishes and GameLoop.running goes false.
            session.perform("dialog " + AlertDialog.BUTTON_POSITIVE);
            assertTrue("leave kept the activity", activity.isFinishing());
            assertFalse("leave kept the game loop", GameLoop.running);
        } finally {
            session.stop();
        }
    }

    @Test
    public void theStoredScaleIsUsedAfterARestart() throws Exception {
        Play.Session session = Play.Session.start();
        SharedPreferences settings = session.controller.get().getPreferences(Context.MODE_PRIVATE);
        session.stop();
        // The first start stored "no scale" (0), the one text setting; store 2 and start again.
        String key = null;
        // The key is the entry whose value is the text "0"; if several matched, the last one
        // iterated would be kept.
        for (Map.Entry<String, ?> entry : settings.getAll().entrySet()) {
            if ("0".equals(entry.getValue())) {
                key = entry.getKey();
            }
        }
        assertNotNull("no stored scale", key);
        try {
            // commit writes synchronously, so the next start reads "2".
            settings.edit().putString(key, "2").commit();
            session = Play.Session.start();
            session.stop();
            assertEquals(2, CanvasDrawer2.unit);
        } finally {
            // Restored in finally so later tests in the same run start at scale 1.
            CanvasDrawer2.unit = 1;
        }
    }

    /** The text field shown, once the main looper has run what the game posted to it. */
    static EditText field(Play.Session session) {
        // Idling first puts a field the game posted to the main thread into the view tree.
        ShadowLooper.idleMainLooper();
        return Play.Session.find(session.controller.get().getWindow().getDecorView());
    }
}
