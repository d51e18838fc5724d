package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import app.battle.CallDispatcher;
import app.game.Options;
import app.game.Selection;
import app.game.Settings;
import app.game.SetupView;
import app.game.SyncThread;

import com.bradetro.dragonball.CallGuards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings key opens the auto-play setup screen; its save button keeps every value (an
 * empty number field as none), and after a restart the values are read back and shown again. The
 * helpers' notices show only while its notifications box is ticked. Its host button sets the
 * game connection's host to its address field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class SetupTest {

    @Test
    public void setupValuesAreKeptOverARestart() throws Exception {
        Settings.count = 9;
        // One option box (no message gives the labels yet): its tick is kept and shown again.
        Options.labels = new String[] {"first"};
        SetupView.instance = null;
        String host = CallDispatcher.connection().host;
        Play.Session session = Play.Session.start();
        try {
            session.pause(500);
            // A helper's notice shows only while the notifications box is ticked.
            CallGuards.showMessage(session.controller.get(), 0, "notice off");
            session.pause(100);
            assertEquals(0, ShadowToast.shownToastCount());
            for (String step : new String[] {"key 176", "field address localhost", "click host", "field title auto", "field keywords a", "field count",
                    "field limit 7", "field interval 3", "field slot", "field level 4", "field ratio",
                    "check notifications", "check fast", "check first", "click save"}) {
                session.perform(step);
            }
            assertFalse("the setup screen stays open", ShadowDialog.getLatestDialog().isShowing());
            assertEquals("an error toast shows", 1, ShadowToast.shownToastCount());
            assertEquals(0, Settings.count);
            assertEquals(-1, Selection.slot);
        } finally {
            session.stop();
        }
        // A new process starts with its defaults.
        SetupView.instance = null;
        Settings.title = null;
        Settings.limit = 0;
        Settings.level = 2;
        Settings.play.interval = 1L;
        Settings.ui.notifications = false;
        Settings.fast = false;
        SyncThread.slotFlags = new boolean[4];
        session = Play.Session.start();
        try {
            session.pause(500);
            assertEquals("auto", Settings.title);
            assertEquals(7, Settings.limit);
            assertEquals(4, Settings.level);
            assertEquals(3L, Settings.play.interval);
            assertTrue(Settings.ui.notifications && Settings.fast);
            session.perform("key 176");
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("7", ((EditText) session.inDialog("limit")).getText().toString());
            // The host button set the game connection's host, which the screen shows.
            assertEquals("localhost", ((EditText) session.inDialog("address")).getText().toString());
            assertTrue(((CheckBox) session.inDialog("notifications")).isChecked());
            assertTrue("the option box shows unticked", ((CheckBox) session.inDialog("first")).isChecked());
            CallGuards.showMessage(session.controller.get(), 0, "notice on");
            session.pause(100);
            assertEquals("notice on", ShadowToast.getTextOfLatestToast());
        } finally {
            session.stop();
            CallDispatcher.connection().host = host;
            Options.labels = null;
            SetupView.instance = null;
        }
    }
}
