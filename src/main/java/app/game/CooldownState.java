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

/**
 * Timed lock: while a cooldown is active, update does nothing.
 */
public class CooldownState {
    private static final short[] encodedChars =
            {1989, 6194, 1781, 1709, 1772, 1772, 1785, 1781, 1726, 6250, 1697, 1781, 1697,
                    1725, 1583, 1718, 1787, 2140, 5803, 2144, 2100, 2170, 2163, 5849, 2167,
                    2100, 2150, 5831, 2170, 2163, 2104, 2100, 2175, 5803, 2144, 2100, 2144,
                    2172, 2286, 2167, 2106};

    private boolean active;
    private long startTime = 0;
    private long duration = 0;
    public boolean locked = false;
    private boolean pendingAction = false;
    private static CooldownState instance;

    public static void startOn(Object object, long duration) {
        if (Boards.getSize() >= 0) {
            ((CooldownState) object).start(duration);
        }
    }

    public static boolean isPending(Object object) {
        return AndroidCallHelper.getFlagValue() >= 0 ? ((CooldownState) object).pendingAction : false;
    }

    public static Unit2 getUnit(Object object, int index) {
        return AppUtils.getCheck() >= 0 ? ((CooldownState) object).findEntryByCode(index) : null;
    }

    public static CooldownState peek() {
        return ActivityHelper.getCount() <= 0 ? instance : null;
    }

    public static short[] getEncodedChars() {
        return ActivityHelper.getCount() <= 0 ? encodedChars : null;
    }

    public static long getStartTime(Object object) {
        return Navigator.getIndex() < 0 ? ((CooldownState) object).startTime : 0;
    }

    // Clears the active flag once the cooldown has elapsed
    private boolean checkTimeout() {
        // The comparison is strict, so at exactly duration elapsed the state is still active.
        if (isActive(this) && CallDispatcher.now() - getStartTime(this) > getDuration(this))
            active = false;
        return isActive(this);
    }

    /**
     * Creates and stores a new instance whenever peek returns null.
     */
    public static CooldownState getInstance() {
        CooldownState state = peek();
        if (state == null) {
            state = new CooldownState();
            instance = state;
        }
        return state;
    }

    public static long getDuration(Object object) {
        return CallGate.getStatus() < 0 ? ((CooldownState) object).duration : 0;
    }

    private void start(long duration) {
        this.active = true;
        this.startTime = CallDispatcher.now();
        this.duration = duration;
    }

    private Unit2 findEntryByCode(int code) {
        // Returns the first non-null cell whose index matches, or null when none does.
        for (int i = 0; i < cells.length; i++) {
            Unit2 entry = cells[i];
            if (entry != null && AppUtils.indexOf(entry) == code) {
                return entry;
            }
        }
        return null;
    }

    public static boolean checkTimeoutOf(Object object) {
        return CallGuards.getFlag() > 0 ? ((CooldownState) object).checkTimeout() : false;
    }

    public static boolean isActive(Object object) {
        return AppHelper.getFlags() < 0 ? ((CooldownState) object).active : false;
    }

    public void update() {
        if (checkTimeoutOf(this) || !AndroidCallHelper.canAct(this)) {
            return;
        }
        Unit2 starSlot = getUnit(this, AppUtils.indexOf((Unit2) StringDecoder.getItem(AppHelper.getMainCode(), 0)));
        Unit2 previousSlot = null;
        if (starSlot != null) {
            int index = AppUtils.indexOf(starSlot);
            // The slot at index 14 gets no predecessor, while others use index - 1.
            if (index != 14) {
                previousSlot = getUnit(this, index - 1);
            }
        }
        if (starSlot != null && CallDispatcher.levelOf(starSlot) >= 7 && !isPending(this)) {
            // At level 7 or more with a missing predecessor or one below 99, the action is sent
            // and a 500 ms cooldown makes the next updates return early.
            if (previousSlot == null || CallDispatcher.levelOf(previousSlot) < 99) {
                GameBridges.sendTextAndByte(AppHelper.packageName(), (byte) 1, AppHelper.getMainCode());
                pendingAction = true;
                startOn(this, 500);
                return;
            }
            // A predecessor at 99 or more unlocks and shows the first 17 decoded chars.
            if (previousSlot != null && CallDispatcher.levelOf(previousSlot) >= 99) {
                locked = false;
                AndroidCallHelper.show(CallGuards.decodeRange(getEncodedChars(), 0, 17, 1749), 0);
            }
        }
        // A missing slot or a level below 7 clears both flags and shows the remaining 24 chars.
        if ((starSlot == null || CallDispatcher.levelOf(starSlot) < 7)) {
            locked = false;
            pendingAction = false;
            AndroidCallHelper.show(TextCodec.decodeRange(getEncodedChars(), 17, 24, 2068), 0);
        }
        // pendingAction set on an earlier pass leads to a key send and another 500 ms cooldown.
        if (isPending(this)) {
            ActivityHelper.sendKey(AppHelper.packageName(), 21, 0);
            pendingAction = false;
            startOn(this, 500);
        }
    }

    public static void sendKey(String arg0, int arg1, int arg2) { }
    public static Unit2[] cells;
}
