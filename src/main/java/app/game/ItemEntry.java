/*
 * Holds a named, numbered item with a label and records its creation time from
 * CallDispatcher.currentTime() when it is constructed. elapsedText reports the time since then as
 * minutes and seconds, and describe joins the name, id and label. Both insert separator text
 * decoded from encodedWords through ActivityHelper and AppHelper. Field reads go through static
 * accessors that return the field or a default, depending on a gate helper's result.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class ItemEntry {

    private String name;
    public int id;
    public String label;

    private long createdTime;
    private int usageCount;
    private int lastState;

    private static final short[] encodedWords = new short[] {909,2871,2892,845,816,829,816};

    public ItemEntry(String name, int id, String label) {
        this.name = name;
        this.id = id;
        this.label = label;

        // This is the baseline for elapsedText, in the same units as currentTime, which
        // elapsedText treats as milliseconds.
        this.createdTime = CallDispatcher.currentTime();
        this.usageCount = 0;
        this.lastState = 0;
    }

    public static long getCreatedTime(Object self) {
        // When the guard check fails, the accessor returns 0, so elapsedText measures from zero
        // instead of from creation.
        return (AndroidCallHelper.guardLevel() > 0) ? ((ItemEntry) self).createdTime : 0L;
    }

    public static short[] getEncoded() {
        return (ActivityHelper.checkGate() < 0) ? encodedWords : null;
    }

    public static String getName(Object self) {
        return (Boards.gateLevel() >= 0) ? ((ItemEntry) self).name : null;
    }

    public String elapsedText() {
        long now = CallDispatcher.currentTime();
        long diffMs = now - getCreatedTime(this);
        // Integer division truncates. A difference of 125,400 ms gives 125 s, which the branch
        // splits into 2 minutes and 5 seconds. Under 60 s, minutes stays 0. Minutes are never
        // rolled into larger units.
        long seconds = diffMs / 1000L;
        long minutes = 0L;

        if (seconds >= 60L) {
            minutes = seconds / 60L;
            seconds = seconds % 60L;
        }

        StringBuilder sb = new StringBuilder();
        CallGuards.appendLong(sb, minutes);
        Boards.appendText(sb, ActivityHelper.decodeSegment(getEncoded(), 0, 1, 951));
        CallGuards.appendLong(sb, seconds);
        return AppUtils.toText(sb);
    }

    public String describe() {
        StringBuilder sb = new StringBuilder();
        Boards.appendText(sb, ItemEntry.getName(this));
        Boards.appendText(sb, AppHelper.decodeSegment(getEncoded(), 1, 2, 2839));
        ActivityHelper.appendInt(sb, AppHelper.getItemId(this));
        Boards.appendText(sb, ActivityHelper.decodeSegment(getEncoded(), 3, 4, 784));
        Boards.appendText(sb, CallDispatcher.getLabel(this));
        return AppUtils.toText(sb);
    }

    public String getName() {
        return name;
    }
}
