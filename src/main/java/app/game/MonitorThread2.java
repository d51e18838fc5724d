/*
 * Runs a background loop that sends an event for the current item once per entry counted by
 * CallGuards.size(), pausing 300 ms between sends and stopping on abort or when the level or
 * balance check fails. The static fields flagged and busy share progress with other code: busy is
 * true while the loop runs, and flagged is cleared by run and set by markIfMatch. report prepares
 * and posts the screen reached through AndroidCallHelper.holder(). onResult reads text typed into
 * that screen, parses it into result and registers a new worker; onDone only reposts the screen
 * and restores its callback.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class MonitorThread2 extends Thread implements EventSink, Callback {

    /**
     * Shared instance, created lazily by getInstance and read through current(), which hides it
     * whenever AndroidCallHelper.probe() is negative.
     */
    private static MonitorThread2 instance;
    // Encoded string data, read by the decoder calls below
    private static final short[] encodedData = new short[]{3131, 3075, 3095, 3158, 3096, 3102, 3103, 4791, 3075, 226, 8020, 394, 2742, 2749, 5122, 2805, 2721, 2727, 5124, 2747, 2738, 2849, 2838, 2839, 2846, 2853, 2822, 2970, 2816, 2825, 2894,
            2687, 5513, 2894, 2842, 2823, 5551, 2816, 2472, 2446, 5963, 2454, 2502, 2453, 5943, 2502, 2442, 2134, 5893,
            2440, 2433, 2502, 2437, 5953, 2440, 2502, 2443, 2451, 2439,
            1022, 984, 7453, 960, 912, 963, 7521, 912, 988, 512, 7507, 990, 983, 912, 979, 7447, 990, 912, 989, 965, 977,
            1690, 1724, 6265, 1700, 1780, 1703, 6149, 1780, 1720, 1892, 6199, 1722, 1715, 1780, 1719, 6259, 1722, 1780, 1721, 1697, 1717,
            2946, 2977, 2877, 2983, 2990, 3049, 2977, 5418, 3001, 3049, 2981, 5390
    };
    public static boolean flagged;
    /**
     * An exception inside run skips the reset to false, so busy can stay true after the thread
     * ends.
     */
    public static boolean busy;
    public static Unit2 unit;
    /**
     * Set only by a successful parse in onResult; a failed parse leaves the previous value.
     */
    public static int result;

    public static MonitorThread2 current() {
        return AndroidCallHelper.probe() >= 0 ? instance : null;
    }

    public static short[] getEncodedData() {
        return AppUtils.probeIndex() >= 0 ? encodedData : null;
    }

    /**
     * Creates the screen when the holder has none, setting its keyboard x to baseCode() minus 35
     * minus the active screen's offset; msg becomes the message, l the hint, and s goes to
     * postMessage.
     */
    public static void report(String msg, int s, String l) {
        if (CallGuards.screenOf(AndroidCallHelper.holder()) == null) {
            AppUtils.toKeyboard(AndroidCallHelper.holder().screen = new MenuScreen2()).x = AppUtils.baseCode() - 35 - Boards.offsetOf(AppUtils.toKeyboard(CallGuards.activeScreen()));
            AppHelper.attach(CallGuards.screenOf(AndroidCallHelper.holder()));
            CallGuards.screenOf(AndroidCallHelper.holder()).callback = AndroidCallHelper.defaultId();
        }
        // The callback is set on every call, not just when the screen was newly created.
        CallGuards.screenOf(AndroidCallHelper.holder()).callback = AndroidCallHelper.defaultId();
        MenuScreen2 menu = CallGuards.screenOf(AndroidCallHelper.holder());
        menu.message = msg;
        SoftKeyboard input = AppUtils.toKeyboard(menu);
        input.hint = l;
        // Each call takes a fresh id and marks the screen pending; onResult clears pending on both
        // its success and failure paths.
        menu.id = CallGate.nextId();
        menu.pending = true;
        CallGate.postMessage(input, s);
        if (StringDecoder.isReady()) {
            CallDispatcher.dispatch(AppUtils.toKeyboard(CallGuards.screenOf(AndroidCallHelper.holder())));
        }
    }

    public static Handler2 createHandler() {
        return new Handler2(BillingState.decodeName(getEncodedData(), 0, 9, 3190), AndroidCallHelper.defaultId(), 1, AppUtils.getLevel(AndroidCallHelper.holder()));
    }

    /**
     * When current() is null a new instance is stored, but the result is still read through
     * current(), so it stays null while probe() is negative.
     */
    public static MonitorThread2 getInstance() {
        if (current() == null) {
            instance = new MonitorThread2();
        }
        return current();
    }

    public static void markIfMatch(String key) {
        // The key matches if it is in either of two tables built from separate slices of
        // encodedData, one of 3 entries from index 9 and one of 9 entries from index 12.
        if (CallGate.isEnabled()
                && (CallGuards.matchesAny(Boards.keyOf(key), AndroidCallHelper.matchTable(getEncodedData(), 9, 3, 499)) || CallGuards.matchesAny(Boards.keyOf(key), AppHelper.matchesTable(getEncodedData(), 12, 9, 2773)))) {
            flagged = true;
        }
    }

    @Override
    public void run() {
        int i = 0;
        try {
            flagged = false;
            busy = true;
            // With no current item or a size of 0 the loop is skipped, but the flags are still
            // reset and the final toast still shows.
            if (CallDispatcher.currentItem() != null && CallGuards.size() > 0) {
                for (; i < CallGuards.size(); ++i) {
                    if (StringDecoder.isAborted()) {
                        flagged = false;
                        break;
                    }
                    // Checked before every send, so a level or balance that drops during the loop
                    // stops it with a toast instead of sending again.
                    if (Navigator.currentLevel() < ItemRules.requiredLevel(CallDispatcher.currentItem()) || BillingState.balance() < CallDispatcher.getPriority(CallDispatcher.currentItem())) {
                        AndroidCallHelper.showToast(CallGuards.decodeFrom(getEncodedData(), 25, 13, 2926), 0);
                        break;
                    }
                    // Sends type 0 when the item has a level requirement, else type 1 when its
                    // priority is positive, else nothing, though the pause still runs.
                    if (ItemRules.requiredLevel(CallDispatcher.currentItem()) > 0) {
                        StringDecoder.sendEvent(AppHelper.getTag(), (byte) 0, AppUtils.getDepth(CallDispatcher.currentItem()), 0);
                    } else if (CallDispatcher.getPriority(CallDispatcher.currentItem()) > 0) {
                        StringDecoder.sendEvent(AppHelper.getTag(), (byte) 1, AppUtils.getDepth(CallDispatcher.currentItem()), 0);
                    }
                    // For a size of 5 the loop takes at least 1.5 seconds, since each pass waits
                    // 300 ms.
                    CallGuards.pause(300L);
                }
            }
            flagged = false;
            busy = false;
            // SyncThread.ready is only ever set to true here, never cleared.
            if (Boards.isDone()) {
                SyncThread.ready = true;
            }
            // Reached after a normal finish and after either break, so this toast follows the
            // abort and failure cases too.
            AndroidCallHelper.showToast(CallDispatcher.decodeLabel(getEncodedData(), 21, 4, 2937), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onEvent(int type, Object data) {
        // Only type 1 is handled, and its data must be a Unit2 or the cast throws
        // ClassCastException.
        if (type == 1) {
            unit = (Unit2) data;
            StringDecoder.postEvent(CallGate.decodeWord(getEncodedData(), 38, 21, 2534), 0, StringDecoder.decodeText(getEncodedData(), 59, 21, 944));
        }
    }

    /**
     * Neither parameter is read; the decision rests on the current prompt text.
     */
    @Override
    public void onResult(String unused, String newName) {
        CallGuards.screenOf(AndroidCallHelper.holder());
        // String.valueOf turns a null prompt into "null" rather than throwing.
        if (String.valueOf(Navigator.promptText()).equals(CallGuards.decodeFrom(getEncodedData(), 80, 21, 1748))) {
            try {
                // On a parse failure the error is logged, pending is cleared and the screen
                // reposted, and the early return skips the callback reset at the end.
                result = AppUtils.parseCode(BillingState.encodeInput(AppUtils.toKeyboard(CallGuards.screenOf(AndroidCallHelper.holder()))));
            } catch (Exception e) {
                CallDispatcher.logError(TextCodec.decodeMessage(getEncodedData(), 101, 12, 3017));
                CallGuards.screenOf(AndroidCallHelper.holder()).pending = false;
                CallGate.postMessage(AppUtils.toKeyboard(CallGuards.screenOf(AndroidCallHelper.holder())), 0);
                return;
            }
            // The new worker is registered but not started here.
            AndroidCallHelper.setWorker(new MonitorThread2());
            AppUtils.commit(AndroidCallHelper.holder());
            CallGuards.screenOf(AndroidCallHelper.holder()).pending = false;
            CallGate.postMessage(AppUtils.toKeyboard(CallGuards.screenOf(AndroidCallHelper.holder())), 0);
        }
        CallGuards.screenOf(AndroidCallHelper.holder()).callback = AndroidCallHelper.holder();
    }

    @Override
    public void onDone() {
        // Reposts the screen with 0 and gives its callback back to the holder, as the success path
        // of onResult does.
        CallGate.postMessage(AppUtils.toKeyboard(CallGuards.screenOf(AndroidCallHelper.holder())), 0);
        CallGuards.screenOf(AndroidCallHelper.holder()).callback = AndroidCallHelper.holder();
    }

    public static boolean done;
    public static int count;
    public static int defaultId;
    public static MonitorThread2 worker;

    public MenuScreen2 screen;
}
