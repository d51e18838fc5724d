package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import java.util.Hashtable;

/**
 * Background loop that starts a wait, reports the seconds left, performs once the wait reaches
 * attackDuration, then moves or switches and clears the move flag later. All state is static, so
 * every instance shares one timeline.
 */
public class WatchdogThread2 extends Thread {
    /**
     * Wait length in milliseconds; 26000 gives a countdown from 26 down to 0 seconds.
     */
    private static long attackDuration = 26000;
    private static long moveStart;
    private static long attackStart;
    private static boolean moveOn;
    private static boolean attackOn;
    private static boolean pending;
    public static boolean stopped;
    public static int lastState = -1;
    public static boolean enabled;
    private static final short[] encodedChars = {2417, 2402, 2063, 2054,
        2113, 2063, 2057, 5836, 2065, 2113, 2061, 5824, 2056, 2113, 2066, 2048,
        2068, 2113, 3223, 3280, 3294, 3157, 3278};

    public static boolean isAttackActive () {
        if (TextCodec.getLevel() >= 0) {
            return attackOn;
        }
        return false;
    }

    public static long getAttackStart () {
        if (ActivityHelper.getCount() <= 0) {
            return attackStart;
        }
        return 0;
    }

    public static boolean isMoveActive () {
        if (AppHelper.getFlags() <= 0) {
            return moveOn;
        }
        return false;
    }

    public static boolean isPending () {
        if (GameBridges.gate() < 0) {
            return pending;
        }
        return false;
    }

    public static long getAttackDuration () {
        if (ActivityHelper.getCount() < 0) {
            return attackDuration;
        }
        return 0;
    }

    public static short[] getEncodedChars () {
        if (Boards.getSize() > 0) {
            return encodedChars;
        }
        return null;
    }

    public static boolean isWatched (Object object) {
        if (Boards.getSize() > 0) {
            return ((WatchdogThread2) object).isWatchedState();
        }
        return false;
    }

    private boolean isWatchedState () {
        // True when the platform value equals any of three values, and the loop treats that as
        // being watched.
        return AndroidCallHelper.getPlatform() == StringDecoder.getRunState() || AndroidCallHelper.getPlatform() == AppUtils.getModeOne() || AndroidCallHelper.getPlatform() == CallDispatcher.getKind();
    }

    public static long getMoveStart () {
        if (ActivityHelper.getCount() <= 0) {
            return moveStart;
        }
        return 0;
    }

    @Override
    public void run () {
        while (AppHelper.isRunning()) {
            try {
                if (AndroidCallHelper.getPlatform() == StringDecoder.getRunState() && !AndroidCallHelper.isBusy() && !CallDispatcher.isBlocked()) {
                    Navigator.selectMode(AppUtils.getModeOne());
                    CallGuards.pause(200);
                }
                // A new wait starts only when none is pending, so moveStart stays fixed until the
                // perform step clears pending.
                if (!isPending() && isWatched(this) && !AndroidCallHelper.isBusy() && !CallDispatcher.isBlocked()) {
                    moveStart = CallDispatcher.now();
                    pending = true;
                    CallGuards.pause(500);
                }
                // While waiting, report the remaining seconds until the attack is due
                if (isPending() && isWatched(this) && CallDispatcher.now() - getMoveStart() < getAttackDuration() && !AndroidCallHelper.isBusy() && !CallDispatcher.isBlocked()) {
                    // Time is read again here, so delta can differ from the check above. For
                    // example, 26000 - 7300 = 18700 ms, shown as 18 because integer division
                    // truncates.
                    long delta = getAttackDuration() - (CallDispatcher.now() - getMoveStart());
                    if (delta >= 0) {
                        StringBuilder builder = new StringBuilder();
                        // The message is the first 18 decoded chars, then the seconds, then the
                        // last 5 of the 23.
                        Boards.appendText(builder, GameBridges.decodeString(getEncodedChars(), 0, 18, 2145));
                        CallGuards.appendLong(builder, delta / 1000L);
                        Boards.appendText(builder, AppHelper.decodeRange(getEncodedChars(), 18, 5, 3255));
                        CallDispatcher.dispatch(AppUtils.toText(builder));
                    } else {
                        GameBridges.clearLastState();
                    }
                }
                // isRunning is checked again because the pauses earlier in this pass can outlast
                // shutdown.
                if (AppHelper.isRunning() && isPending() && isWatched(this) && CallDispatcher.now() - getMoveStart() >= getAttackDuration() && !AndroidCallHelper.isBusy() && !CallDispatcher.isBlocked()) {
                    CallDispatcher.perform(AppUtils.getModeOne(), 3, AndroidCallHelper.getSlot(0));
                    attackOn = true;
                    attackStart = CallDispatcher.now();
                    // Clearing pending lets a later pass start a new wait.
                    pending = false;
                }
                // Switches only after 30100 ms since the attack, once no longer watched, and when
                // the current mode differs from the target.
                if (AppHelper.isRunning() && isAttackActive() && Boards.isAutoSwitch() && AppHelper.getCurrentMode() != Navigator.getTarget() && CallDispatcher.now() - getAttackStart() >= 30100 && !isWatched(this) && !AndroidCallHelper.isBusy() && !CallDispatcher.isBlocked()) {
                    AppUtils.setTarget(AppHelper.packageName(), Navigator.getTarget());
                    moveOn = true;
                    // Resetting attackStart makes the 10000 ms move timeout below count from the
                    // switch.
                    attackStart = CallDispatcher.now();
                    attackOn = false;
                }
                if (isAttackActive() && !Boards.isAutoSwitch() && !isMoveActive() && !isWatched(this) && !AndroidCallHelper.isBusy() && !CallDispatcher.isBlocked()) {
                    moveOn = true;
                    attackOn = false;
                    attackStart = CallDispatcher.now();
                }
                // Each time the move flag expires, the limit drops by 50.
                if (isMoveActive() && CallDispatcher.now() - getAttackStart() > 10000) {
                    moveOn = false;
                    CallGate.setLimit(AppHelper.getNameFor(StringDecoder.getKey()), ActivityHelper.getLimit(StringDecoder.getKey()) - 50);
                }
                // Each pass waits 500 ms, and exceptions are swallowed so one failing pass does
                // not end the thread.
                CallGuards.pause(500);
            } catch (Exception ignored) {}
        }
    }

    // Limits set per key; a key without one has limit 0.
    public static Hashtable limits = new Hashtable();

    public static int limitFor(int key) {
        Object limit = limits.get(AppHelper.getNameFor(key));
        return limit instanceof Integer ? ((Integer) limit).intValue() : 0;
    }

    public static Object watchTarget;
    public static int platform;
    public static Object[] slots;
}
