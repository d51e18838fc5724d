/*
 * Keeps name and byte-value pairs in shared static lists, finds values by name, and reads or
 * writes those pairs as a count followed by name and value records. load takes its bytes from a
 * slice of the static short table, adds each record to the table list, builds a text from two list
 * sizes, and stores the entries it selects under a request key. save writes the pairs of the table
 * source and hands the bytes to Boards.writeBlock. put also keeps per-key vectors in a shared
 * hashtable.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntryTable {
    public String name;
    public byte value;
    /**
     * Four back-to-back slices of this array are used: 0 to 11 by load, 11 to 20 and 20 to 32 for
     * the text load builds, and 32 to 43 by save, which covers all 43 elements.
     */
    private static final short[] tableData = {1729, 1765, 1769, 1775, 1773, 1755, 1767, 1789, 1786, 1771, 1773, 801, 772, 887, 804, 830, 813, 818, 874, 887, 877, 827, 799, 768, 798, 877, 830, 804, 823, 808, 880, 877, 935, 899, 911, 905, 907, 957, 897, 923, 924, 909, 907};
    public static SyncVector entries = new SyncVector(CallGate.emptyString());
    public static SyncVector loadedEntries = new SyncVector(CallGate.emptyString());

    public EntryTable(String entryName, byte entryValue) {
        name = entryName;
        value = entryValue;
    }

    /**
     * Gives out the array only while isReadyIndex() is negative, and null otherwise, so every
     * slice taken below depends on that state.
     */
    public static short[] tableDataIfReady() {
        if (ActivityHelper.isReadyIndex() < 0) {
            return tableData;
        }
        return null;
    }

    /**
     * Scans the table list in order and stops at the first name that matches, so duplicate names
     * cost nothing extra.
     */
    public static boolean containsKey(String key) {
        boolean found = false;
        for (int i = 0; i < AndroidCallHelper.sizeOf(AppUtils.getTableList()); i++) {
            if (StringDecoder.matches(key, CallGuards.nameOf((EntryTable) AndroidCallHelper.getAt(AppUtils.getTableList(), i)))) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Looks in the table source, not in the table list that findIndexValue uses; the first
     * matching name wins, and -1 means not found, which looks the same as a stored value of -1.
     */
    public static byte findValue(String name) {
        for (int i = 0; i < AndroidCallHelper.sizeOf(CallGate.tableSource()); i++) {
            if (StringDecoder.matches(name, CallGuards.nameOf((EntryTable) AndroidCallHelper.getAt(CallGate.tableSource(), i)))) {
                return CallGate.entryValue((EntryTable) AndroidCallHelper.getAt(CallGate.tableSource(), i));
            }
        }
        return -1;
    }

    public static byte findIndexValue(String name) {
        for (int i = 0; i < AndroidCallHelper.sizeOf(AppUtils.getTableList()); i++) {
            if (StringDecoder.matches(name, CallGuards.nameOf((EntryTable) AndroidCallHelper.getAt(AppUtils.getTableList(), i)))) {
                return CallGate.entryValue((EntryTable) AndroidCallHelper.getAt(AppUtils.getTableList(), i));
            }
        }
        return -1;
    }

    public static void load() {
        SyncVector savedValuesFound = new SyncVector(CallGate.emptyString());
        // A null result skips all the reading below, but the request on the last line is still
        // set, then with an empty vector.
        byte[] extractedBytes = CallGuards.toBytes(Boards.extractPart(tableDataIfReady(), 0, 11, 1672));
        if (extractedBytes != null) {
            loadedEntries = new SyncVector(CallGate.emptyString()); // reset
            DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(extractedBytes));
            try {
                // The record count is a signed short; a negative count makes the array allocations
                // below throw NegativeArraySizeException, which the IOException handler does not
                // catch.
                short count = AppHelper.readShort(dataInputStream);
                String[] names = new String[count];
                byte[] values = new byte[count];
                for (int i = 0; i < count; i++) {
                    names[i] = BillingState.readString(dataInputStream);
                    values[i] = BillingState.readByte(dataInputStream);
                    EntryTable verifiedEntry = new EntryTable(names[i], values[i]);
                    // Each record is added as soon as it is read, so records read before an
                    // IOException stay in the list; the stream is closed only when every record
                    // reads.
                    AppHelper.addEntry(AppUtils.getTableList(), verifiedEntry);
                }
                StringDecoder.closeStream(dataInputStream);
            } catch (IOException e) {
                AppUtils.logException(e);
            }

            StringBuilder toxBuilder = new StringBuilder();
            // The text is two decoded slices, each followed by a list size: first the table source
            // size, then the table list size.
            Boards.appendText(toxBuilder, TextCodec.decodeSlice(tableDataIfReady(), 11, 9, 855));
            ActivityHelper.append(toxBuilder, AndroidCallHelper.sizeOf(CallGate.tableSource()));

            Boards.appendText(toxBuilder, CallGate.decodePart(tableDataIfReady(), 20, 12, 845));
            ActivityHelper.append(toxBuilder, AndroidCallHelper.sizeOf(AppUtils.getTableList()));
            AppHelper.setText(AppUtils.toText(toxBuilder));

            // Entries whose name is not blank are kept; an entry in both lists can be added twice
            // by these two loops.
            for (int i = 0; i < AndroidCallHelper.sizeOf(CallGate.tableSource()); i++) {
                EntryTable entry = (EntryTable) AndroidCallHelper.getAt(CallGate.tableSource(), i);
                if (!Boards.isBlank(CallGuards.nameOf(entry))) {
                    AppHelper.addEntry(savedValuesFound, entry);
                }
            }
            for (int i = 0; i < AndroidCallHelper.sizeOf(AppUtils.getTableList()); i++) {
                EntryTable entry = (EntryTable) AndroidCallHelper.getAt(AppUtils.getTableList(), i);
                // Keeps entries whose name gives different results from the two hash functions.
                if (StringDecoder.hashOf(CallGuards.nameOf(entry)) != CallDispatcher.valueHash(CallGuards.nameOf(entry))) {
                    AppHelper.addEntry(savedValuesFound, entry);
                }
            }
        }
        AndroidCallHelper.setRequest(StringDecoder.requestKey(), savedValuesFound);
    }

    public static void save() {
        int i;
        ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream1);
        try {
            // Writes the count first and then a name and value per entry, the order load reads
            // them back in.
            Boards.writeCount(dataOutputStream, AndroidCallHelper.sizeOf(CallGate.tableSource()));
            i = 0;
            while (i < AndroidCallHelper.sizeOf(CallGate.tableSource())) {
                Navigator.writeEntry(dataOutputStream, CallGuards.nameOf((EntryTable) AndroidCallHelper.getAt(CallGate.tableSource(), i)));
                CallGate.writeValue(dataOutputStream, CallGate.entryValue((EntryTable) AndroidCallHelper.getAt(CallGate.tableSource(), i)));
                i++;
            }
            Boards.writeBlock(CallGate.decodePart(tableDataIfReady(), 32, 11, 1006), ActivityHelper.toByteArray(byteArrayOutputStream1));
            // The stream is closed only after writeBlock returns; on an exception the handler logs
            // it and the close is skipped.
            CallGuards.closeOutput(dataOutputStream);
        } catch (Exception e) {
            Boards.logError(e);
        }
    }

    public static SyncVector tables;
    public static SyncHashtable tablesByKey = new SyncHashtable(null);

    /**
     * Keeps the values as the table for key, in place of an older one.
     */
    public static void put(String key, SyncVector values) {
        // Only an empty vector is created here; the values themselves go into tablesByKey.
        if (tables == null) {
            tables = new SyncVector(null);
        }
        tablesByKey.put(key, values);
    }

    public String key;
}
