/*
 * Keeps message entries in one shared queue and draws each entry as a two-row block in one of
 * three layouts. dispatch places an entry in the queue and replaces any entry with the same owner.
 * updateElapsed must run before render so that the status row shows current elapsed seconds, which
 * render reads through pendingOf. Label text comes from the static parts table through
 * getShortValues and the decode helpers, and each call names an offset, a length and a key.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

/**
 * A queued message entry that draws itself in one of three layouts.
 */
public class MessageRenderer implements EventSink {

    public int kind;
    public String title;
    public int width;
    public byte tone;
    public int baseY;
    public byte align;
    public int delay;
    public String[] lines;
    public int step;
    public String[] labels;
    public long timestamp;
    /**
     * Seconds since the timestamp. Only updateElapsed writes it and pendingOf reads it, and it
     * stays 0 until updateElapsed finds a nonzero timestamp.
     */
    private int pending;

    /** Adds an entry to the shared queue, replacing an entry with the same owner. */
    public static void dispatch(MessageRenderer header, int handle, boolean mode) {
        // The queue size is read again on every pass, so removals made inside the loop shorten it.
        for (int k = 0; k < AndroidCallHelper.size(AppHelper.queue()); ++k) {
            MessageRenderer other = (MessageRenderer) AndroidCallHelper.get(AppHelper.queue(), k);
            // A matching owner ends the method. When mode is false the new entry takes the old
            // entry's slot k, and when mode is true it goes to the front. The size check at the
            // end is not reached on this path.
            if (CallGate.ownerOf(other) == CallGate.ownerOf(header)) {
                Navigator.remove(AppHelper.queue(), other);
                if (!mode) Navigator.insert(AppHelper.queue(), header, k);
                else Navigator.insert(AppHelper.queue(), header, 0);
                return;
            }
            // While scanning, an entry is dropped when its step is nonzero and equals its own id.
            int otherStep = AppHelper.stepOf(other);
            if (otherStep != 0 && AppUtils.idOf(other) == otherStep) {
                Navigator.remove(AppHelper.queue(), other);
            }
        }
        // With no owner match, a handle of -1 appends the entry at the end and any other handle
        // puts it at the front.
        if (handle == -1) AppHelper.enqueue(AppHelper.queue(), header);
        else Navigator.insert(AppHelper.queue(), header, 0);
        // Once the size passes 20, trimTo receives the current size minus one, so 21 entries gives
        // an argument of 20.
        if (AndroidCallHelper.size(AppHelper.queue()) > 20) Navigator.trimTo(AppHelper.queue(), AndroidCallHelper.size(AppHelper.queue()) - 1);
    }

    /** Stores the seconds elapsed since the timestamp. */
    public void updateElapsed() {
        // The millisecond clock is turned into seconds before the subtraction, so the timestamp is
        // treated as seconds. For example, nowMillis 125000 and timestamp 100 give 25. A zero
        // timestamp leaves pending as it was.
        if (CallDispatcher.timestampOf(this) != 0L) pending = (int) (CallDispatcher.nowMillis() / 1000L - CallDispatcher.timestampOf(this));
    }

    @Override
    public void onEvent(int code, Object payload) {
    }

    /** Draws this entry at the given position; the layout depends on its kind. */
    public void render(CanvasDrawer2 os, int pX, int pY) {
        // The tone picks the font: 0 is small, 1 is large and 2 is huge, and any other value keeps
        // the base font.
        BitmapFont font = CallGuards.baseFont();
        byte m = GameBridges.tone(this);
        if (m == 0) {
            font = CallGate.smallFont();
        } else if (m == 1) {
            font = CallDispatcher.largeFont();
        } else if (m == 2) {
            font = CallDispatcher.hugeFont();
        }
        // Kinds 0, 1 and 2 each draw a title row at pY + 1 and a second row at pY + 11. These are
        // separate checks, so a kind outside 0 to 2 draws nothing.
        if (CallGate.kindOf(this) == 0) {
            String text = GameBridges.titleOf(this);
            AndroidCallHelper.drawText(font, os, text, pX + 3, pY + 1, 0);
            byte flag = CallGate.flagOf(this);
            String suffix = GameBridges.decodeString(getShortValues(), 9, 3, 1340);
            BitmapFont lineFont;
            // A flag of 0 draws the first line in the first style font, and any other flag uses
            // the large font.
            if (flag == 0) {
                lineFont = GameBridges.style1Font();
            } else {
                lineFont = Navigator.largeFont();
            }
            StringBuilder firstLine = new StringBuilder();
            // linesOf must hold at least one line, since element 0 is read here.
            Boards.append(firstLine, AndroidCallHelper.linesOf(this)[0]);
            // the suffix is only shown when there are further lines
            if (AndroidCallHelper.linesOf(this).length <= 1) {
                suffix = CallGate.empty();
            }
            Boards.append(firstLine, suffix);
            AndroidCallHelper.drawText(lineFont, os, AppUtils.toText(firstLine), pX + 3, pY + 12 - 1, 0);
            BitmapFont statusFont = GameBridges.style1Font();
            StringBuilder status = new StringBuilder();
            // The status row starts with the elapsed seconds from pendingOf, so it shows 0 until
            // updateElapsed has stored a value.
            Boards.append(status, CallGuards.numberText(MessageRenderer.pendingOf(this)));
            Boards.append(status, AppHelper.decodeRange(getShortValues(), 12, 1, 2383));
            Boards.append(status, CallDispatcher.separator());
            // The status row is placed at pX plus the scaled base x minus 3. It is drawn with a
            // final argument of 1, where the other rows use 0.
            AndroidCallHelper.drawText(statusFont, os, AppUtils.toText(status), pX + CallDispatcher.scale(AndroidCallHelper.baseX()) - 3, pY + 1, 1);
        }
        if (CallGate.kindOf(this) == 1) {
            // Kind 1 joins the title with the id and step numbers between decoded separators, then
            // shows a label and the elapsed seconds in the tiny font.
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, GameBridges.titleOf(this));
            Boards.append(builder, StringDecoder.decodeRange(getShortValues(), 13, 2, 676));
            ActivityHelper.appendInt(builder, AppUtils.idOf(this));
            Boards.append(builder, StringDecoder.decodeRange(getShortValues(), 15, 1, 3053));
            ActivityHelper.appendInt(builder, AppHelper.stepOf(this));
            Boards.append(builder, AndroidCallHelper.decodeRange(getShortValues(), 16, 1, 744));
            AndroidCallHelper.drawText(font, os, AppUtils.toText(builder), pX + 3, pY + 1, 0);
            BitmapFont tinyFont = StringDecoder.tinyFont();
            StringBuilder status = new StringBuilder();
            Boards.append(status, CallGate.label());
            Boards.append(status, CallGate.decodeRange(getShortValues(), 17, 1, 683));
            Boards.append(status, CallGuards.numberText(MessageRenderer.pendingOf(this)));
            Boards.append(status, StringDecoder.decodeRange(getShortValues(), 18, 1, 2684));
            Boards.append(status, CallDispatcher.separator());
            AndroidCallHelper.drawText(tinyFont, os, AppUtils.toText(status), pX + 3, pY + 12 - 1, 0);
        }
        if (CallGate.kindOf(this) == 2) {
            // Kind 2 shows only the title and a fixed suffix line.
            AndroidCallHelper.drawText(font, os, GameBridges.titleOf(this), pX + 3, pY + 1, 0);
            AndroidCallHelper.drawText(StringDecoder.tinyFont(), os, AppUtils.suffix(), pX + 3, pY + 12 - 1, 0);
        }
    }

    /** Returns the elapsed seconds stored by updateElapsed. */
    public static int pendingOf(Object entry) {
        // Returns 0 instead of the stored value when Navigator.sign is positive. The entry must be
        // a MessageRenderer, or the cast fails.
        return (Navigator.sign() > 0 ? 0 : ((MessageRenderer) entry).pending);
    }

    public static short[] getShortValues() {
        // Returns the parts table only when keyValue is positive, and otherwise null. Every decode
        // call in render takes this result as its source.
        return TextCodec.keyValue() > 0 ? parts : null;
    }

    private static final short[] parts = {438, 480, 397, 421, 435, 435, 417, 423, 421, 1298, 1298, 1298, 2415, 644,
            652, 3010, 705, 651, 2652};

    /**
     * Built once at class load from the first nine values of parts. This works because static
     * fields are set up in the order they are written, and parts comes earlier.
     */
    public static Request defaultRequest = new Request(CallDispatcher.decodeChars(getShortValues(), 0, 9, 448));

    public long shownAt;
    public static int baseX;
    public byte mode;
    public String text;
}
