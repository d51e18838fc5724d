/*
 * Models a countdown timer that stores its remaining time as minutes and seconds, along with a
 * numeric code, a label and flags for active and unlimited. The constructor, reset and restart all
 * read the clock into startTime and lastTick. tick then lowers seconds once at least a second has
 * passed since startTime, and when minutes drops below zero it hands the timer to
 * GameBridges.timers() or GameBridges.pendingTimers(). Static lookups scan those same two lists by
 * code. The two draw methods build their labels from the stored fields plus text decoded from a
 * small static table.
 */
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

public class Timer {
    /**
     * Table that is read only in index ranges through decode helpers, by way of
     * encodedShortsOrNull.
     */
    private static final short[] encodedShorts;
    boolean active;
    public short code;
    String text;
    public int minutes;
    long startTime;
    /**
     * Updated on every tick call, while startTime moves only when a full second has elapsed.
     */
    long lastTick;
    /**
     * Becomes true only when reset receives -1 seconds, and an unlimited timer shows no time and
     * never goes to pendingTimers.
     */
    boolean unlimited;
    public int seconds = 0;

    public Timer() {
    }

    /**
     * Splits a total in seconds, so 125 gives minutes 2 and seconds 5, and both clock fields start
     * at the same instant.
     */
    public Timer(short inputCode, int inputSeconds) {

        this.code = (short) inputCode;
        this.minutes = inputSeconds / 60;
        this.seconds = inputSeconds % 60;
        this.startTime = CallDispatcher.nowMillis();
        this.lastTick = startTime;

    }

    /**
     * Returns the field only while the gate value is negative, and otherwise returns 0.
     */
    public static long startTimeOf(Object that) {
        return Navigator.flagLevel() < 0 ? ((Timer) that).startTime : 0x0;
    }

    public static boolean isUnlimited(Object that) {
        return ActivityHelper.readyLevel() < 0 ? ((Timer) that).unlimited : false;
    }

    public static String textOf(Object that) {
        return CallGate.gateLevel() <= 0 ? ((Timer) that).text : null;
    }

    public static short[] encodedShortsOrNull() {
        return StringDecoder.levelValue() > 0 ? encodedShorts : null;
    }

    /**
     * Returns the first timer in GameBridges.timers() whose code matches, or null if none does.
     */
    public static Timer findFirstByCode(int code) {
        for (int i = 0; i < AndroidCallHelper.size(GameBridges.timers()); i++) {
            Timer timer = (Timer) AndroidCallHelper.get(GameBridges.timers(), i);
            if (CallGate.codeOf(timer) == code) {
                return timer;
            }
        }

        return null;
    }

    /**
     * Does the same scan over GameBridges.pendingTimers().
     */
    public static Timer findSecondByCode(int code) {
        for (int i = 0; i < AndroidCallHelper.size(GameBridges.pendingTimers()); i++) {
            Timer timer = (Timer) AndroidCallHelper.get(GameBridges.pendingTimers(), i);
            if (CallGate.codeOf(timer) == code) {
                return timer;
            }
        }

        return null;
    }

    public static boolean hasFirstCode(int code) {

        for (int i = 0; i < AndroidCallHelper.size(GameBridges.timers()); i++) {
            if (CallGate.codeOf((Timer) AndroidCallHelper.get(GameBridges.timers(), i)) == code) {
                return true;
            }
        }

        return false;

    }

    public static boolean hasSecondCode(int code) {

        for (int i = 0; i < AndroidCallHelper.size(GameBridges.pendingTimers()); i++) {
            if (CallGate.codeOf((Timer) AndroidCallHelper.get(GameBridges.pendingTimers(), i)) == code) {
                return true;
            }
        }

        return false;

    }

    public static boolean isActive(Object that) {
        return Boards.checkLevel() > 0 ? ((Timer) that).active : false;
    }

    public void reset(byte code, String inputText, int inputSeconds) {

        // With -1, Java division gives minutes 0 and the remainder gives seconds -1, while
        // unlimited suppresses the displayed time.
        if (inputSeconds == -1) {
            this.unlimited = true;
        } else {
            this.unlimited = false;
        }
        this.active = true;
        this.minutes = inputSeconds / 60;
        this.seconds = inputSeconds % 60;
        this.code = (short) code;

        startTime = CallDispatcher.nowMillis();
        lastTick = startTime;
        this.text = inputText;

    }

    /**
     * Unlike reset, this leaves code, text and unlimited untouched.
     */
    public void restart(int inputSeconds, boolean active) {

        this.minutes = inputSeconds / 60;
        this.seconds = inputSeconds % 60;

        this.startTime = CallDispatcher.nowMillis();
        this.lastTick = startTime;
        this.active = active;

    }

    public void drawTimer(CanvasDrawer2 g, int x, int y) {

        StringBuilder temp = new StringBuilder();
        ActivityHelper.appendInt(temp, ActivityHelper.minutesOf(this));
        Boards.appendText(temp, TextCodec.decodeRange(encodedShortsOrNull(), 0, 1, 2071));
        String text = AppUtils.toText(temp);

        // Under one minute, the minutes label is replaced by a seconds label; a negative minutes
        // value then blanks the text below.
        if (ActivityHelper.minutesOf(this) < 1) {

            StringBuilder temp3 = new StringBuilder();
            ActivityHelper.appendInt(temp3, ActivityHelper.secondsOf(this));
            Boards.appendText(temp3, TextCodec.decodeRange(encodedShortsOrNull(), 1, 1, 3066));
            text = AppUtils.toText(temp3);

        }

        if (ActivityHelper.minutesOf(this) < 0) {
            text = CallGate.emptyText();
        }

        if (isUnlimited(this)) {
            text = CallGate.emptyText();
        }

        StringBuilder temp2 = new StringBuilder();
        // The result is the label, then a decoded separator, then the time text.
        Boards.appendText(temp2, textOf(this));
        Boards.appendText(temp2, CallGuards.readText(encodedShortsOrNull(), 2, 1, 2556));
        Boards.appendText(temp2, text);
        GameBridges.drawText(GameBridges.style4Font(), g, AppUtils.toText(temp2), x, y, 0, CallGuards.guardFlags());

    }

    // Counts down once per elapsed second, then hands expired timers to their list.
    public void tick() {

        this.lastTick = CallDispatcher.nowMillis();
        // Needs at least 1000 ms between startTime and this call, so several calls within one
        // second change nothing.
        if ((lastTick - startTimeOf(this)) >= 1000L) {

            this.startTime = CallDispatcher.nowMillis();

            this.seconds = ActivityHelper.secondsOf(this) - 1;

            // At zero the count wraps, so 1:01 becomes seconds 0 after one second, then seconds 60
            // and minutes 0.
            if (this.seconds <= 0) {
                this.seconds = 60;
                this.minutes = ActivityHelper.minutesOf(this) - 1;

            }

        }

        // An expired inactive timer is enqueued on timers(), while an active one that is not
        // unlimited goes to pendingTimers().
        if (ActivityHelper.minutesOf(this) < 0) {
            if (!isActive(this)) {
                ActivityHelper.enqueue(GameBridges.timers(), this);
            }
        }

        if (ActivityHelper.minutesOf(this) < 0) {
            if (isActive(this)) {
                if (!isUnlimited(this)) {
                    Navigator.navigate(GameBridges.pendingTimers(), this);
                }
            }
        }

    }

    public void drawStatus(CanvasDrawer2 g, int x, int y) {

        AppUtils.drawCode(g, CallGate.codeOf(this), x, y, 0, 3);

        StringBuilder temp = new StringBuilder();
        ActivityHelper.appendInt(temp, ActivityHelper.minutesOf(this));
        Boards.appendText(temp, AndroidCallHelper.decodeText(encodedShortsOrNull(), 3, 1, 1121));
        String text = AppUtils.toText(temp);

        // Seconds are shown only when minutes is exactly zero, so a negative minutes value still
        // shows the minutes label.
        if (ActivityHelper.minutesOf(this) == 0) {

            StringBuilder temp3 = new StringBuilder();
            ActivityHelper.appendInt(temp3, ActivityHelper.secondsOf(this));
            Boards.appendText(temp3, AppHelper.decodeString(encodedShortsOrNull(), 4, 1, 2463));
            text = AppUtils.toText(temp3);

        }

        // Drawn 15 pixels below the code at the same x.
        GameBridges.drawText(GameBridges.style4Font(), g, text, x, y + 15, 2, CallGuards.guardFlags());


    }

    static {
        // Five entries, read by index 0 through 4 in the draw methods.
        encodedShorts = new short[]{(short) 2096, (short) 2953, (short) 2524, (short) 1094, (short) 2540};
    }

    public static int textFlags;

    public Object attached;

    /**
     * Searches only GameBridges.timers(), never the pending list.
     */
    public static Timer fromCode(int code) {
        return findFirstByCode(code);
    }

    public void attach(Object target) {
        // Stores the reference as given, and nothing else in the class reads attached.
        this.attached = target;
    }

    public static SyncVector pending;
}
