/*
 * Throttles showing an update prompt and checks a remote integer against the current version.
 * checkIfDue calls ActivityHelper.show and marks the check as pending, but only when several state
 * checks pass. fetchUpdate reads the remote number and, if it differs, builds a message and passes
 * it to StringDecoder.store. store and show keep text in a static field and display it through
 * GameScreen.showInfo.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class UpdateChecker {
    public static int checkCode = 119;
    private static long lastCheck = 0;
    private static boolean pending = false;

    public static boolean isPending() {
        return AndroidCallHelper.getStatus() > 0 ? pending : false;
    }

    public static long getLastCheck() {
        // Returns 0 when CallGuards.getMode() is not positive, so the elapsed-time test in
        // checkIfDue then compares against the full current time.
        return CallGuards.getMode() > 0 ? lastCheck : 0;
    }

    public static void checkIfDue() {
        // All five conditions must hold: no check pending, more than 2000 units since lastCheck,
        // the current screen allowed, and dispatch neither blocked nor busy.
        if (!isPending()
                && CallDispatcher.now() - getLastCheck() > 2000
                && AppHelper.isAllowed(Navigator.currentScreen())
                && !CallDispatcher.isBlocked()
                && !AndroidCallHelper.isBusy()) {
            ActivityHelper.show();
            // Set after show, so a second call cannot show again while this one is pending.
            pending = true;
        }
    }

    public static void fetchUpdate() {
        try {
            // Any exception here is swallowed, including a bad address, a network error or a
            // non-numeric response, and then nothing is stored.
            URL url = new URL(CallGate.updateAddress());
            BufferedReader reader = new BufferedReader(new InputStreamReader(ActivityHelper.openStream(url)));
            int remoteCode = AppUtils.parseInt(AppUtils.readAll(reader));
            CallGate.close(reader);
            // Uses inequality, so a remote code either higher or lower than the local version
            // produces a message.
            if (remoteCode != Boards.getVersion()) {
                StringBuilder builder = new StringBuilder();
                // The message is built from the first 19 entries of encodedChars, then the remote
                // code, then the last 3 entries.
                Boards.append(builder, AndroidCallHelper.decode(getEncodedChars(), 0, 19, 2053));
                ActivityHelper.appendInt(builder, remoteCode);
                Boards.append(builder, BillingState.decodeRange(getEncodedChars(), 19, 3, 2788));
                StringDecoder.store(AppUtils.build(builder));
            }
        } catch (Exception e) {
            // Failures are ignored
        }
    }

    public static short[] getEncodedChars() {
        return CallGuards.getMode() >= 0 ? encodedChars : null;
    }

    private static final short[] encodedChars = {2134, 2160, 2165, 2144, 2167, 2120, 2122, 2113, 2085, 2128, 2165, 2145, 2148, 2161, 2144, 2085, 2101, 2101, 2102, 2729, 2699, 2720};

    // The latest version text fetched, kept until it is shown.
    public static String stored;

    /**
     * Overwrites any earlier text.
     */
    public static void store(String text) {
        stored = text;
    }

    public static void show() {
        // The text is not cleared after display, so each later call shows the same text again. A
        // null value shows nothing.
        if (stored != null) {
            app.battle.GameScreen.showInfo(stored);
        }
    }
}
