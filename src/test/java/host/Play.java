/*
 * Builds a running copy of the app inside Robolectric and drives it step by step. The play test is
 * a script runner; Session is also what the other tests use. Session.start copies the recorded
 * files into the app's files directory and registers the billing service for binding. It then
 * brings MainActivity up and sizes the game view's frame holder to the display. startWithServer
 * first starts an in-process GameServer and publishes its port. Every action goes through perform,
 * pause lets the game's threads and the main looper advance together, save and report read the
 * results, and stop must come last.
 */
package host;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.bradetro.dragonball.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.game.GameApp;

import billing.BillingService;
import server.GameServer;

/**
 * Starts the program as a user would, under Robolectric: MainActivity through create, start,
 * resume and visible, with the game's own threads running. The host's part only: a drawing surface
 * for the game's SurfaceView, the frames it posts saved as PNG files, touches, keys and text from a
 * script, and the program's log on standard output.
 *
 * mvn -q test -Dtest=Play -Dsurefire.failIfNoSpecifiedTests=false -Dplay.steps="wait 3000; tap 120 200; wait 1000"
 *
 * Steps (separated by ';'): wait MS, tap X Y, press X Y MS (held MS), drag X1 Y1 X2 Y2 [MS], key CODE, text STRING, dialog
 * BUTTON (presses the shown dialog's button: -1 OK, -2 Cancel), and, with -Dplay.server=true (the
 * stand-in game server runs in-process), server COMMAND (a line typed at the stand-in's console);
 * in the dialog shown last: field HINT [STRING] (sets a field), check LABEL (ticks a box), click
 * LABEL, show (prints the last toast and the dialog's fields and boxes).
 * Frames: target/frames/step-NN.png after each step (-Dplay.frames=DIR to change).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class Play {

    /**
     * Each step is followed by a fixed 300 ms pause so the game can draw its answer before the
     * newest frame is saved. Frame numbers count only executed steps, so skipped empty steps take
     * no number.
     */
    @Test
    public void play() throws Exception {
        // Sends Robolectric's captured log calls to standard output, interleaved with the host's
        // own lines.
        ShadowLog.stream = System.out;
        File frames = new File(System.getProperty("play.frames", "target/frames"));
        // The result of mkdirs is not checked; if the directory cannot be made, the
        // FileOutputStream in save is what fails.
        frames.mkdirs();
        // Boolean.getBoolean is true only when the system property is the text "true" (ignoring
        // case), so any other value runs without a server.
        Session session = Boolean.getBoolean("play.server") ? Session.startWithServer() : Session.start();
        // "wait 3000; tap 120 200" splits into "wait 3000" and " tap 120 200"; the leading space
        // is trimmed below.
        String[] steps = System.getProperty("play.steps", "wait 3000").split(";");
        int n = 0;
        for (String step : steps) {
            step = step.trim();
            // A trailing or doubled ';' yields an empty piece, which is skipped without a frame.
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("[host] " + step);
            session.perform(step);
            session.pause(300);
            // With %02d, the fourth executed step writes step-03.png; from the hundredth step on,
            // the number simply grows to three digits.
            session.save(new File(frames, String.format("step-%02d.png", n++)));
            session.report();
        }
        System.out.println("[host] " + session.holder().postedFrames() + " frames posted");
        session.stop();
    }

    /** One running program: the activity, its game view and the view's surface. */
    public static class Session {
        /**
         * Owned by the session: stop drives it back through pause, stop and destroy.
         */
        public final ActivityController<MainActivity> controller;
        /**
         * The game view read from GameApp.screen right after setup; its shadow is the FrameSurface
         * that collects posted frames.
         */
        public final View view;
        /**
         * Stays null unless startWithServer set it; the "server" step and stop both test for null.
         */
        public GameServer server;
        /**
         * Kept so tests can read which requests the billing service received.
         */
        public BillingService billing;

        Session(ActivityController<MainActivity> controller, View view) {
            this.controller = controller;
            this.view = view;
        }

        /**
         * The records and the billing binding must be in place before setup, because the
         * activity's create runs inside setup and may read both. Only after setup does
         * GameApp.screen hold the view whose frame holder is sized here.
         */
        public static Session start() throws IOException {
            // The records a download leaves in the program's private files (the sprite index).
            for (File record : new File("src/test/files").listFiles()) {
                // src/test/files must exist relative to the working directory; otherwise listFiles
                // returns null and the loop throws. REPLACE_EXISTING lets a second start in the
                // same process overwrite the first copy.
                java.nio.file.Files.copy(record.toPath(), new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(),
                        record.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            // The billing stand-in is the service the setting billing.service names.
            BillingService billing = new BillingService();
            // The same ComponentName is both published as the billing.service property and
            // registered with the shadow application, so a bind to the named component is answered
            // with this in-process instance.
            android.content.ComponentName name = new android.content.ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), BillingService.class);
            System.setProperty("billing.service", name.flattenToString());
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                    .setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent().setComponent(name), name, billing);
            // setup runs create, start, resume and visible in order.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            View view = GameApp.screen;
            Session session = new Session(controller, view);
            session.billing = billing;
            FrameSurface surface = Shadow.extract(view);
            // Creating the holder at the display's pixel size lets frame coordinates match touch
            // coordinates; nothing is saved until the game posts a frame to it.
            surface.frames().create(view.getResources().getDisplayMetrics().widthPixels,
                    view.getResources().getDisplayMetrics().heightPixels);
            return session;
        }

        /**
         * Starts the stand-in game server on a free port of this machine, points the program at
         * it (the login screen connects at once) and starts the program; stop() closes both.
         */
        public static Session startWithServer() throws IOException {
            // Port 0 lets the system pick a free port; port() then reports the one actually bound.
            GameServer server = new GameServer(0);
            server.start();
            // Set before start so that the login screen, which connects at once, finds this port.
            System.setProperty("game.port", String.valueOf(server.port()));
            Session session = start();
            session.server = server;
            return session;
        }

        public FrameSurface.FrameHolder holder() {
            // Extracts the shadow again on every call; the holder is the one created in start.
            return ((FrameSurface) Shadow.extract(view)).frames();
        }

        /** Lets the game's threads run for the given time while the main looper runs its tasks. */
        public void pause(long millis) throws InterruptedException {
            // Works in 20 ms slices: the main looper is idled for 20 ms of its clock, then the
            // test thread sleeps 20 ms of real time so background threads progress. pause(300)
            // therefore runs about seven or eight slices; the end time is checked on the wall
            // clock.
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // A last idle runs tasks posted during the final sleep, so the caller sees them done.
            ShadowLooper.idleMainLooper();
        }

        public void perform(String step) throws Exception {
            // word[0] is the command and word[1] the unsplit rest, which text, field and server
            // need with their spaces. A missing argument throws ArrayIndexOutOfBoundsException,
            // and a non-number throws NumberFormatException.
            String[] word = step.split("\\s+", 2);
            String[] arg = word.length > 1 ? word[1].split("\\s+") : new String[0];
            switch (word[0]) {
                case "wait":
                    pause(Long.parseLong(arg[0]));
                    break;
                case "tap":
                    touch(MotionEvent.ACTION_DOWN, arg[0], arg[1]);
                    // The 100 ms between down and up lets game ticks see the finger held, unlike
                    // SessionTest.quickTap.
                    pause(100);
                    touch(MotionEvent.ACTION_UP, arg[0], arg[1]);
                    break;
                case "press":
                    touch(MotionEvent.ACTION_DOWN, arg[0], arg[1]);
                    pause(Long.parseLong(arg[2]));
                    touch(MotionEvent.ACTION_UP, arg[0], arg[1]);
                    break;
                case "drag":
                    touch(MotionEvent.ACTION_DOWN, arg[0], arg[1]);
                    // Five moves at one fifth of the way each, so the last lands on the end point
                    // before the up. For drag 0 0 100 50 500, moves go to (20,10), (40,20) …
                    // (100,50), 100 ms apart; without a duration they are 30 ms apart.
                    for (int i = 1; i <= 5; i++) {
                        pause(arg.length > 4 ? Long.parseLong(arg[4]) / 5 : 30);
                        touch(MotionEvent.ACTION_MOVE, between(arg[0], arg[2], i), between(arg[1], arg[3], i));
                    }
                    touch(MotionEvent.ACTION_UP, arg[2], arg[3]);
                    break;
                case "key":
                    int code = Integer.parseInt(arg[0]);
                    // Only a key-down is sent, straight to the activity's onKeyDown; no key-up
                    // follows, and the view hierarchy is bypassed.
                    controller.get().onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    break;
                case "text":
                    text(word.length > 1 ? word[1] : "");
                    break;
                case "field":
                    ((EditText) inDialog(arg[0])).setText(arg.length > 1 ? word[1].split("\\s+", 2)[1] : "");
                    break;
                case "check":
                case "click":
                    // A CheckBox toggles on performClick, so "check" on a ticked box unticks it.
                    // The idle runs whatever the click posted.
                    inDialog(arg[0]).performClick();
                    ShadowLooper.idleMainLooper();
                    break;
                case "show":
                    System.out.println("[host] last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                    // Called with null, it prints every text view of the latest dialog and returns
                    // null.
                    inDialog(null);
                    break;
                case "server":
                    // The null test comes first, so without a server the step fails before word[1]
                    // is read. A command the server reports as not handled fails the step too.
                    if (server == null || !server.command(word[1])) {
                        throw new IllegalArgumentException("no stand-in for, or no command in: " + step);
                    }
                    break;
                case "dialog":
                    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Integer.parseInt(arg[0])).performClick();
                    ShadowLooper.idleMainLooper();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
        }

        /**
         * Linear interpolation by i fifths: from "10" to "60" with i = 2 gives 10 + 50 × 2 / 5 =
         * 30.0, returned as "30.0" for touch to parse again.
         */
        private static String between(String from, String to, int i) {
            float a = Float.parseFloat(from);
            return String.valueOf(a + (Float.parseFloat(to) - a) * i / 5);
        }

        void touch(int action, String x, String y) {
            long now = SystemClock.uptimeMillis();
            // Down time and event time are both now, with no meta state. The event goes through
            // the activity, so the window's views route it as a real touch would.
            MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
            controller.get().dispatchTouchEvent(event);
            // The event came from MotionEvent's pool through obtain, and is given back once
            // dispatched.
            event.recycle();
        }

        /** Types into the edit field the game shows, then presses the keyboard's action key. */
        private void text(String text) throws InterruptedException {
            // Polls up to 100 times, 30 ms of pause each (three seconds or more), because the game
            // shows its field asynchronously after a tap.
            EditText field = null;
            for (int i = 0; i < 100 && field == null; i++) {
                pause(30);
                field = find(controller.get().getWindow().getDecorView());
            }
            if (field == null) {
                throw new IllegalStateException("no text field is shown");
            }
            field.setText(text);
            // Setting the text alone is not enough: the game acts on the editor action, as when
            // the keyboard's Done key is pressed.
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            ShadowLooper.idleMainLooper();
        }

        /** The view of the dialog shown last whose label or hint is the given text; null prints them all. */
        public View inDialog(String label) {
            // Breadth-first from the latest dialog's decor view, so among equal labels the
            // shallowest view wins. Groups are only expanded, never matched. An EditText is named
            // by its hint, written as "null" when it has none, and every other TextView,
            // checkboxes and buttons included, by its text. Without any dialog shown,
            // getLatestDialog returns null and the walk throws.
            java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
            views.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            while (!views.isEmpty()) {
                View view = views.poll();
                if (view instanceof android.view.ViewGroup) {
                    for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                        views.add(((android.view.ViewGroup) view).getChildAt(i));
                    }
                } else if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    String name = String.valueOf(view instanceof EditText ? text.getHint() : text.getText());
                    if (label == null) {
                        // Checkboxes print their ticked state; other views print their current
                        // text.
                        System.out.println("[host] " + name + ": " + (view instanceof CheckBox
                                ? ((CheckBox) view).isChecked() : text.getText()));
                    } else if (label.equals(name)) {
                        return view;
                    }
                }
            }
            if (label != null) {
                throw new IllegalStateException("nothing labelled " + label + " in the dialog");
            }
            return null;
        }

        static EditText find(View view) {
            // Depth-first, returning the first EditText that isShown, which needs it and all its
            // ancestors visible and attached; hidden fields are passed over.
            if (view instanceof EditText && view.isShown()) {
                return (EditText) view;
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    EditText field = find(group.getChildAt(i));
                    if (field != null) {
                        return field;
                    }
                }
            }
            return null;
        }

        /** Prints what the frames do not show: the native text field and a shown dialog. */
        public void report() {
            // Uses the same search as text, so "text field shown" means a text step would find a
            // field now.
            if (find(controller.get().getWindow().getDecorView()) != null) {
                System.out.println("[host] text field shown");
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that was shown and then dismissed is still the latest, hence the isShowing
            // test.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("[host] dialog shown");
            }
            if (controller.get().isFinishing()) {
                System.out.println("[host] activity finished");
            }
        }

        public void save(File file) throws IOException {
            // Null until the game has posted its first frame; then no file is written, so a step's
            // numbered PNG may be absent.
            Bitmap frame = holder().lastFrame();
            if (frame == null) {
                System.out.println("[host] no frame posted yet");
                return;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the pixels.
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[host] frame saved: " + file);
        }

        public void stop() throws IOException {
            // Reverses setup's lifecycle before closing the server, so the activity never outlives
            // the server it talks to. The billing binding is left as it is.
            controller.pause().stop().destroy();
            if (server != null) {
                server.close();
            }
        }
    }
}
