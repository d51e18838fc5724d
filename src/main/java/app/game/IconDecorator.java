/*
 * Tints icon bitmaps by the current level and icon type, and registers fighter sprites in dispatch
 * tables. decorateIcon picks a tint from the level, encodes the result and stores those bytes
 * under a key built from a sequence value, the id and the type. loadFighterSprites walks the
 * fighter list and, for each matching unlocked fighter, either decodes stored bytes or builds a
 * cell from the given sprite. compressBitmap turns a bitmap into bytes at quality 100. Every
 * message and key fragment comes from decodeText calls that read a slice of the shared code table.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class IconDecorator {

    /**
     * The decodeText calls read this table in consecutive slices given as (start, length), for
     * example (0, 11), then (11, 1), then (12, 5), up to (139, 5), which ends at the last of its
     * 144 entries; the fourth argument differs per slice.
     */
    private static final short[] codeTable = {
            1488, 1502, 1495, 1500, 1494, 1426, 1499, 1503, 1491, 1493,
            1495, 775, 2058, 2052, 2061, 2054, 2060, 398, 387, 411,
            391, 400, 2711, 2704, 2710, 2756, 2711, 2693, 2706, 2689,
            2756, 2777, 2756, 1853, 1843, 1850, 1841, 1851, 3134, 3123,
            3115, 3127, 3104, 2407, 2402, 2423, 2402, 2339, 2401, 2415,
            2406, 2413, 2407, 2339, 2415, 2406, 2413, 2423, 2339, 2366,
            2339, 1190, 1192, 1185, 1194, 1184, 848, 1729, 1743, 1734,
            1741, 1735, 1600, 1613, 1621, 1609, 1630, 2193, 2198, 2192,
            2242, 2190, 2189, 2179, 2182, 2242, 2256, 2271, 2242, 2176,
            2190, 2183, 2188, 2182, 1348, 1353, 1361, 1357, 1370, 1711,
            1706, 1727, 1706, 1705, 1703, 1710, 1701, 1711, 1771, 1701,
            1726, 1703, 1703, 3241, 3239, 3246, 3237, 3247, 628, 631,
            633, 636, 568, 618, 629, 619, 568, 634,
            628, 637, 630, 636, 568, 628, 637, 630,
            620, 549, 568, 2986, 2980, 2989, 2982,
            2988
    };

    // The encoded string table, or null while the decoder reports no entries.
    public static short[] getCodeTable() {
        // Each decodeText call in this class gets its table through here, so all of them depend on
        // StringDecoder reporting at least one entry.
        if (StringDecoder.size() > 0) return codeTable;
        return null;
    }

    /**
     * Returns src unchanged unless the level and type match a tint case below; the returned bitmap
     * is also encoded and stored as a side effect.
     */
    public static ImageBitmap decorateIcon(ImageBitmap src, int type, int id) {
        ImageBitmap result = src;

        AppHelper.log(CallGuards.decodeText(getCodeTable(), 0, 11, 1458));
        // Converts the navigator level to a zero-based value, so a navigator level of 1 selects
        // the level == 0 case.
        int level = Navigator.getLevel() - 1;
        // Each case tints src, not the running result, so only the last assignment that matches
        // takes effect. Level 7 has no case, and below level 12 type 2 is never tinted. Example:
        // level 3 with type 3 gives a 0.1 tint, and with type 2 it returns src as is.
        if (level == 0) {
            if (type == 1) result = Boards.tint(src, 0.3f, 807956);
        }
        if (level == 1) {
            if (type == 1) result = Boards.tint(src, 0.35f, 739339);
        }
        if (level == 2) {
            if (type == 1) result = Boards.tint(src, 0.1f, 3977975);
        }
        if (level == 3) {
            if (type == 1) result = Boards.tint(src, 0.2f, 15265992);
            if (type == 3) result = Boards.tint(src, 0.1f, 15265992);
        }
        if (level == 4) {
            if (type == 1) result = Boards.tint(src, 0.3f, 1330178);
            if (type == 3) result = Boards.tint(src, 0.1f, 1330178);
        }
        if (level == 6) {
            if (type == 1) result = Boards.tint(src, 0.3f, 420382);
            if (type == 3) result = Boards.tint(src, 0.15f, 420382);
        }
        if (level == 5) {
            if (type == 1) result = Boards.tint(src, 0.35f, 3270903);
            if (type == 3) result = Boards.tint(src, 0.15f, 3270903);
        }
        if (level == 8) {
            if (type == 1) result = Boards.tint(src, 0.3f, 7094528);
            if (type == 3) result = Boards.tint(src, 0.15f, 7094528);
        }
        if (level == 9) {
            if (type == 1) result = Boards.tint(src, 0.3f, 12113627);
            if (type == 3) result = Boards.tint(src, 0.15f, 12113627);
        }
        if (level == 10) {
            if (type == 1) result = Boards.tint(src, 0.3f, 14938312);
        }
        if (level == 10) {
            if (type == 1) result = Boards.tint(src, 0.2f, 14938312);
        }
        if (level == 11) {
            if (type == 1) result = Boards.tint(src, 0.3f, 0);
            if (type == 3) result = Boards.tint(src, 0.15f, 0);
        }
        // From level 12 upward, one shared rule applies. Types 1 and 2 get 0.3 and type 3 gets
        // 0.15, each with the same third argument of 0.
        if (level > 11) {
            if (type == 1 || type == 2) result = Boards.tint(src, 0.3f, 0);
            if (type == 3) result = Boards.tint(src, 0.15f, 0);
        }
        // The encoded bytes of the final bitmap are used twice: once as the stored value and once
        // for their length in the log line.
        byte[] bytes = CallDispatcher.encode(result);
        // Builds the storage key from a decoded fragment, StringDecoder.nextValue(), the id and
        // the type, in that order, so the same id and type can give different keys for different
        // sequence values.
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, Navigator.decodeText(getCodeTable(), 11, 1, 895));
        ActivityHelper.appendValue(builder, StringDecoder.nextValue());
        Boards.append(builder, AndroidCallHelper.decodeText(getCodeTable(), 12, 5, 2152));
        ActivityHelper.appendValue(builder, id);
        Boards.append(builder, StringDecoder.decodeText(getCodeTable(), 17, 5, 482));
        ActivityHelper.appendValue(builder, type);
        Boards.putBytes(AppUtils.build(builder), bytes);
        // Builds the log message from decoded fragments and the id, type and byte count; it does
        // not affect the stored data.
        StringBuilder builder1 = new StringBuilder();
        Boards.append(builder1, CallDispatcher.decodeText(getCodeTable(), 22, 11, 2788));
        Boards.append(builder1, CallGuards.decodeText(getCodeTable(), 33, 5, 1887));
        ActivityHelper.appendValue(builder1, id);
        Boards.append(builder1, AndroidCallHelper.decodeText(getCodeTable(), 38, 5, 3154));
        ActivityHelper.appendValue(builder1, type);
        Boards.append(builder1, CallGate.decodeText(getCodeTable(), 43, 18, 2307));
        ActivityHelper.appendValue(builder1, bytes.length);
        AppHelper.log(AppUtils.build(builder1));
        return result;
    }

    // For every unlocked fighter with the given id, registers its sprite once:
    // stored bytes are decoded when present, otherwise a cell is built from the sheet.
    public static void loadFighterSprites(short id, ImageBitmap sprite) {
        // Looks the list and its size up again on each pass through AndroidCallHelper, so the loop
        // sees the list as it is at each step.
        for (int l = 0; l < AndroidCallHelper.sizeOf(AndroidCallHelper.fighters()); l++) {
            Fighter3 fighter = (Fighter3) AndroidCallHelper.itemAt(AndroidCallHelper.fighters(), l);
            if (GameBridges.fighterId(fighter) == id && !ActivityHelper.isLocked(fighter)) {
                byte kind = Boards.getKind(fighter);
                // Fighters of kind 2 or 4 are skipped entirely; no lookup, log or dispatch happens
                // for them.
                if (kind != 2 && kind != 4) {
                    SyncHashtable table = ActivityHelper.newTable();
                    // Builds the key from the fighter id, a decoded fragment and the kind. The
                    // same shape is used again as the dispatch key below.
                    StringBuilder builder = new StringBuilder();
                    ActivityHelper.appendValue(builder, GameBridges.fighterId(fighter));
                    Boards.append(builder, CallGate.decodeText(getCodeTable(), 61, 5, 1220));
                    ActivityHelper.appendValue(builder, Boards.getKind(fighter));
                    if (!ActivityHelper.containsKey(table, AppUtils.build(builder))) {
                        // Builds the lookup key for stored bytes from a decoded fragment,
                        // StringDecoder.nextValue(), the id and the kind, matching the order
                        // decorateIcon uses with type in place of kind.
                        StringBuilder builder1 = new StringBuilder();
                        Boards.append(builder1, CallGuards.decodeText(getCodeTable(), 66, 1, 808));
                        ActivityHelper.appendValue(builder1, StringDecoder.nextValue());
                        Boards.append(builder1, ActivityHelper.decodeText(getCodeTable(), 67, 5, 1699));
                        ActivityHelper.appendValue(builder1, id);
                        Boards.append(builder1, GameBridges.decodeString(getCodeTable(), 72, 5, 1580));
                        ActivityHelper.appendValue(builder1, Boards.getKind(fighter));
                        byte[] data = CallGuards.getBytes(AppUtils.build(builder1));
                        StringBuilder builder2 = new StringBuilder();
                        Boards.append(builder2, GameStrings.decodeText(getCodeTable(), 77, 17, 2274));
                        ActivityHelper.appendValue(builder2, id);
                        Boards.append(builder2, GameStrings.decodeText(getCodeTable(), 94, 5, 1320));
                        ActivityHelper.appendValue(builder2, Boards.getKind(fighter));
                        AppHelper.log(AppUtils.build(builder2));
                        // When no bytes are stored under that key, the sprite is built from the
                        // passed sheet by Navigator.buildCell, using the fighter's kind and id.
                        if (data == null) {
                            AppHelper.log(StringDecoder.decodeText(getCodeTable(), 99, 14, 1739));
                            SyncHashtable params = ActivityHelper.newTable();
                            StringBuilder builder3 = new StringBuilder();
                            ActivityHelper.appendValue(builder3, GameBridges.fighterId(fighter));
                            Boards.append(builder3, CallGate.decodeText(getCodeTable(), 113, 5, 3275));
                            ActivityHelper.appendValue(builder3, Boards.getKind(fighter));
                            CallDispatcher.dispatch(params, AppUtils.build(builder3), Navigator.buildCell(sprite, Boards.getKind(fighter), GameBridges.fighterId(fighter)));
                        } else {
                            StringBuilder builder4 = new StringBuilder();
                            Boards.append(builder4, StringDecoder.decodeText(getCodeTable(), 118, 21, 536));
                            ActivityHelper.appendValue(builder4, data.length);
                            AppHelper.log(AppUtils.build(builder4));
                            // Decodes the whole stored array, from offset 0 through data.length,
                            // into the image that is dispatched.
                            ImageBitmap image = ActivityHelper.decodeBitmap(data, 0, data.length);
                            SyncHashtable params1 = ActivityHelper.newTable();
                            StringBuilder builder5 = new StringBuilder();
                            ActivityHelper.appendValue(builder5, GameBridges.fighterId(fighter));
                            Boards.append(builder5, AppHelper.decodeText(getCodeTable(), 139, 5, 3016));
                            ActivityHelper.appendValue(builder5, Boards.getKind(fighter));
                            CallDispatcher.dispatch(params1, AppUtils.build(builder5), image);
                        }
                    }
                }
            }
        }
    }

    /**
     * Compresses at quality 100 in the format from CallDispatcher.defaultFormat() into an
     * in-memory stream, then returns that stream's bytes.
     */
    public static byte[] compressBitmap(ImageBitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        AppHelper.compress(AppUtils.toNative(bitmap), CallDispatcher.defaultFormat(), 100, stream);
        return ActivityHelper.toByteArray(stream);
    }

    /**
     * Public, static and not final, so any code can replace this list; Vector locks each single
     * call, but a sequence of calls is not atomic.
     */
    public static Vector fighters;
}
