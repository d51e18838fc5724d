package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

/**
 * Keeps Cell entries in a SyncHashtable under keyPrefix plus the raw key, and saves or reads raw
 * cell bytes under a separate data-prefixed key.
 */
public class EntryCache {
    private static final short[] encodedTable = new short[]{
        2873, 2929, 2840, 2876, 2870, 2835, 2856, 2847, 2864, 2876, 2868, 756,
        720, 730, 767, 708, 755, 732, 720, 728, 738, 2119, 2124, 2113, 2119,
        2127, 2144, 2113, 2120, 2156, 2117, 2135, 2124, 1367, 1395, 1401,
        1372, 1383, 1360, 1407, 1395, 1403, 1345, 1371, 1388, 1388, 1403,
        1403
    };
    public static SyncHashtable cache;

    public static short[] table() {
        // Any status above zero makes this null, so every decode call below receives a null table.
        return ActivityHelper.status() <= 0 ? encodedTable : null;
    }

    static {
        cache = new SyncHashtable(CallGate.decode(table(), 0, 11, 2897));
    }

    /**
     * A miss always stores a Cell, empty if Navigator has nothing for the key, so later calls hit
     * the table instead of reloading.
     */
    public static Cell loadEntry(String rawKey, SyncHashtable target) {
        StringBuilder key = new StringBuilder();
        Boards.appendText(key, CallGate.keyPrefix());
        Boards.appendText(key, rawKey);
        Cell cached = (Cell) CallGuards.get(target, AppUtils.text(key));
        if (cached == null) {
            cached = new Cell();
            Cell stored = Navigator.loadCell(rawKey);
            if (stored != null) {
                cached.data = CallGuards.cellData(stored);
                cached.kind = (byte) Navigator.kindOf(stored);
            }
            StringBuilder storeKey = new StringBuilder();
            Boards.appendText(storeKey, CallGate.keyPrefix());
            Boards.appendText(storeKey, rawKey);
            CallDispatcher.put(target, AppUtils.text(storeKey), cached);
        }
        // Access time is kept in whole seconds, which purgeExpired compares against.
        cached.time = CallGuards.now() / 1000L;
        if (CallGuards.cellData(cached) == null) {
            // While there is no data, count is set to one less than Boards.countOf for the cell;
            // at zero or below the failure is recorded once and count restarts at 200.
            cached.count = Boards.countOf(cached) - 1;
            if (cached.count <= 0) {
                CallGate.record(StringDecoder.failTag(), rawKey);
                cached.count = 200;
            }
        }
        return cached;
    }

    /**
     * Saved layout is one kind byte followed by the data bytes; readEntry expects exactly this
     * order.
     */
    public static void storeData(String rawKey, byte kind, byte[] bytes) {
        StringBuilder key = new StringBuilder();
        ActivityHelper.append(key, StringDecoder.dataPrefix());
        Boards.appendText(key, Navigator.decode(table(), 11, 10, 701));
        Boards.appendText(key, rawKey);
        String storedKey = AppUtils.text(key);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream deliver = new DataOutputStream(buffer);
        try {
            CallGate.writeByte(deliver, kind);
            // A null array throws here, is only logged, and nothing is saved.
            for (int i = 0;i < bytes.length;i++) {
                CallGate.writeByte(deliver, bytes[i]);
            }
            Boards.save(storedKey, ActivityHelper.toBytes(buffer));
            CallGuards.close(deliver);
        } catch (Exception e) {
            Boards.log(e);
        }
    }

    /**
     * Writes into ActivityHelper's table, not the static cache, and replaces any entry already
     * under the key.
     */
    public static void putEntry(String rawKey, Paint paint, byte kind) {
        SyncHashtable cache = ActivityHelper.getTable();
        StringBuilder key = new StringBuilder();
        Boards.appendText(key, CallGate.keyPrefix());
        Boards.appendText(key, rawKey);
        CallDispatcher.put(cache, AppUtils.text(key), new Cell(paint, kind));
    }

    public static void purgeExpired(SyncHashtable target, int maxAgeMinutes, boolean forceFullClear) {
        // Keys are gathered first and removed afterwards, so the table is not changed while it is
        // being enumerated.
        Request expired = new Request(TextCodec.decode(table(), 21, 12, 2084));
        Enumeration keys = CallGate.keys(target);
        while (Boards.hasMore(keys)) {
            String rawKey = (String) AppHelper.nextElement(keys);
            Cell cell = (Cell) CallGuards.get(target, rawKey);
            // Minutes become seconds: 30 gives 1800, and an entry idle for exactly 1800 seconds is
            // kept.
            if (CallGuards.now() / 1000L - AppUtils.timeOf(cell) > maxAgeMinutes * 60) {
                AppHelper.add(expired, rawKey);
            }
        }
        for (int i = 0;i < AndroidCallHelper.size(expired);i++) {
            String rawKey = (String) AndroidCallHelper.elementAt(expired, i);
            Boards.removeKey(target, rawKey);
        }
    }

    /**
     * Returns null when nothing is stored; an empty array also ends as null because reading its
     * first byte throws.
     */
    public static Cell readEntry(String rawKey) {
        Cell cell = null;
        StringBuilder key = new StringBuilder();
        ActivityHelper.append(key, StringDecoder.dataPrefix());
        Boards.appendText(key, CallDispatcher.decode(table(), 33, 15, 1310));
        Boards.appendText(key, rawKey);
        String storedKey = AppUtils.text(key);
        byte[] bytes = CallGuards.readBytes(storedKey);
        if (bytes != null) {
            try {
                // first byte is the kind, the rest is the data
                Cell loaded = new Cell();
                loaded.kind = (byte) bytes[0];
                loaded.data = ActivityHelper.copyRange(bytes, 1, bytes.length);
                cell = loaded;
            } catch (Exception ex) {
            }
        }
        return cell;
    }

    public boolean contains(Unit2 entry) {
        return cache != null && cache.contains(entry);
    }

    public static SyncHashtable table;
    public static SyncHashtable entries;
}
