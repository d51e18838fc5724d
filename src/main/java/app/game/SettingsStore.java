/*
 * Keeps a map from key to ConfigEntry and persists it through PrefsHelper storage. The whole map
 * is written as one delimited string under a header key, made of the key prefix and this store's
 * name. A stamp is written under a second storage key. Before they act, put, clear, get, has and
 * remove each call refresh, which reloads the map whenever the stored stamp differs from the one
 * this instance last saw. Changes rewrite the full list and then a new stamp. The static On/Of
 * helpers run the instance operation only when an external flag check passes; otherwise they do
 * nothing or return null or false.
 */
package app.game;

import android.content.Context;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.ConfigEntry;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

class SettingsStore extends PrefsHelper {
    /**
     * Cache of the stored entries. load fills it, refresh clears it before a reload, and save
     * writes all of it at once.
     */
    private HashMap<String, ConfigEntry> entries = new HashMap<>();
    /**
     * The stamp last read from or written to the storage key. refresh compares it with the stored
     * value to notice a write made by another instance.
     */
    private String stamp;
    /**
     * Appended after the key prefix to form the header key, so stores with different names keep
     * separate entry lists.
     */
    private String name;

    /**
     * Loads at construction, so the map is filled before the first call whenever loadOn's flag
     * check passes.
     */
    SettingsStore(Context context, String name) {
        super(context);
        this.name = name;
        loadOn(this);
    }

    /**
     * Calls load only when Boards.getFlag() is non-negative. The cast fails with
     * ClassCastException if target is not a SettingsStore.
     */
    public static void loadOn(Object target) {
        if (Boards.getFlag() >= 0) {
            ((SettingsStore) target).load();
        }
    }

    public static void refreshOn(Object target) {
        if (Boards.getFlag() >= 0) {
            ((SettingsStore) target).refresh();
        }
    }

    /**
     * Unlike the other helpers, this one saves only when ActivityHelper.getLevel() is negative.
     */
    public static void saveOn(Object target) {
        if (ActivityHelper.getLevel() < 0) {
            ((SettingsStore) target).save();
        }
    }

    /**
     * When the check fails it returns null, not defaultValue.
     */
    public static String getStringOn(Object target, Object key, Object defaultValue) {
        return StringDecoder.getState() > 0 ? ((PrefsHelper) target).getString((String) key, (String) defaultValue) : null;
    }

    public static String nameOf(Object target) {
        return StringDecoder.getState() > 0 ? ((SettingsStore) target).name : null;
    }

    public static String stampOf(Object target) {
        return AndroidCallHelper.getStatus() >= 0 ? ((SettingsStore) target).stamp : null;
    }

    public static String storageKeyOf(Object target) {
        return AndroidCallHelper.getStatus() > 0 ? ((SettingsStore) target).buildStorageKey() : null;
    }

    public static String keyPrefixOf(Object target) {
        return StateGuard.getState() > 0 ? ((PrefsHelper) target).keyPrefix() : null;
    }

    public static String entryKeyOf(Object target) {
        return ActivityHelper.getLevel() < 0 ? ((SettingsStore) target).buildEntryKey() : null;
    }

    public static String headerOf(Object target) {
        return StateGuard.getState() > 0 ? ((SettingsStore) target).buildHeader() : null;
    }

    public static boolean putStringOn(Object target, Object key, Object value) {
        return StringDecoder.getState() > 0 ? ((PrefsHelper) target).putString((String) key, (String) value) : false;
    }

    /**
     * Returns null unless AppHelper.getState() is negative, and callers pass that result on
     * unchecked.
     */
    public static HashMap entriesOf(Object target) {
        return AppHelper.getState() < 0 ? ((SettingsStore) target).entries : null;
    }

    public static short[] getEncodedKeys() {
        return AndroidCallHelper.getStatus() >= 0 ? encodedKeys : null;
    }

    @Override
    public String toString() {
        // Joins the entry keys with a separator read from encodedKeys at offset 34, length 2.
        return CallDispatcher.join(AndroidCallHelper.decode(getEncodedKeys(), 34, 2, 2241), Boards.keySet(entriesOf(this)));
    }

    /**
     * Adds the entry only if the key is absent, and saves only then. After put("a","1",null), a
     * later put("a","2",null) leaves "1" in place and writes nothing.
     */
    void put(String key, String value, String extra) {
        refreshOn(this);
        if (!StringDecoder.containsKey(entriesOf(this), key)) {
            ActivityHelper.put(entriesOf(this), key, new ConfigEntry(value, extra));
            saveOn(this);
        }
    }

    /**
     * Saves even when the map was already empty, so the stored list is emptied and a new stamp is
     * written.
     */
    void clear() {
        refreshOn(this);
        AppHelper.clear(entriesOf(this));
        saveOn(this);
    }

    /**
     * Returns null for an absent key, not an empty entry.
     */
    ConfigEntry get(String key) {
        refreshOn(this);
        return StringDecoder.containsKey(entriesOf(this), key) ? (ConfigEntry) Boards.get(entriesOf(this), key) : null;
    }

    boolean has(String key) {
        refreshOn(this);
        return StringDecoder.containsKey(entriesOf(this), key);
    }

    /**
     * Saves only when the key was present, so removing a missing key leaves storage and the stamp
     * unchanged.
     */
    void remove(String key) {
        refreshOn(this);
        if (StringDecoder.containsKey(entriesOf(this), key)) {
            CallGuards.remove(entriesOf(this), key);
            saveOn(this);
        }
    }

    private void refresh() {
        // The map is cleared before reloading because load only adds or overwrites. Without the
        // clear, entries deleted by another instance would survive here.
        if (!Navigator.same(stampOf(this), entryKeyOf(this))) {
            AppHelper.clear(entriesOf(this));
            loadOn(this);
        }
    }
    /**
     * Header key = key prefix + name. The entry list is stored under this key.
     */
    private String buildHeader() {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, keyPrefixOf(this));
        Boards.append(builder, nameOf(this));
        return AppUtils.build(builder);
    }

    /**
     * Storage key for the stamp = header key + a suffix read from encodedKeys at offset 16, length
     * 8.
     */
    private String buildStorageKey() {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, headerOf(this));
        Boards.append(builder, ActivityHelper.decode(getEncodedKeys(), 16, 8, 543));
        return AppUtils.build(builder);
    }

    private String buildEntryKey() {
        // Reads the currently stored stamp. If none is stored, the default is read from
        // encodedKeys at offset 15, length 1.
        return getStringOn(this, storageKeyOf(this), CallDispatcher.decode(getEncodedKeys(), 15, 1, 2868));
    }

    private void load() {
        // Reads the whole list, or CallGate.getText() if nothing is stored. The list is split into
        // entries by the pattern at offsets 24–28, and each entry into parts by the pattern at
        // offsets 29–33. Empty entries are skipped.
        String entriesValue = getStringOn(this, headerOf(this), CallGate.getText());
        for (String entry : Boards.split(entriesValue, AppUtils.toPattern(ActivityHelper.decode(getEncodedKeys(), 24, 5, 1587)))) {
            if (!AppUtils.isEmpty(entry)) {
                String[] parts = Boards.split(entry, AppUtils.toPattern(Boards.decode(getEncodedKeys(), 29, 5, 2230)));
                // With three or more parts, the second is the value and the third the extra, and
                // any further parts are ignored; ["k","v","x"] gives ConfigEntry("v","x"). Two
                // parts give a null extra, and one part is dropped.
                if (parts.length > 2) {
                    ActivityHelper.put(entriesOf(this), parts[0], new ConfigEntry(parts[1], parts[2]));
                } else if (parts.length > 1) {
                    ActivityHelper.put(entriesOf(this), parts[0], new ConfigEntry(parts[1], null));
                }
            }
        }
        // Records the stamp now in storage so the next refresh does not reload unless another
        // writer changes it.
        stamp = entryKeyOf(this);
    }

    private void save() {
        ArrayList<String> entriesList = new ArrayList<>();
        Iterator<?> iterator = CallGuards.iterator(Boards.keySet(entriesOf(this)));
        while (Boards.hasNext(iterator)) {
            String key = (String) CallGuards.next(iterator);
            ConfigEntry entry = (ConfigEntry) Boards.get(entriesOf(this), key);
            StringBuilder builder = new StringBuilder();
            // Each entry is written as key, the separator at offsets 0–4, then the value.
            Boards.append(builder, key);
            Boards.append(builder, Boards.decode(getEncodedKeys(), 0, 5, 2450));
            Boards.append(builder, BillingState.getValue(entry));
            String extra = StringDecoder.getExtra(entry);
            // The extra, after the separator at offsets 5–9, is added when the extra is non-null
            // or the value is the empty string.
            if (extra != null || "".equals(BillingState.getValue(entry))) {
                Boards.append(builder, ActivityHelper.decode(getEncodedKeys(), 5, 5, 1758));
                Boards.append(builder, extra);
            }
            ActivityHelper.add(entriesList, AppUtils.build(builder));
        }
        // Entries are joined with the separator at offsets 10–14 and written before the stamp, so
        // a reader that sees the new stamp finds the new list already stored.
        putStringOn(this, headerOf(this), CallDispatcher.join(AndroidCallHelper.decode(getEncodedKeys(), 10, 5, 1570), entriesList));
        // The new stamp comes from the current date, formatted and encoded, and is then written
        // under the storage key.
        stamp = StringDecoder.encode(AppHelper.formatDate(new Date()));
        putStringOn(this, storageKeyOf(this), stampOf(this));
    }

    /**
     * Read in fixed slices by offset and length: 0–4, 5–9, 10–14, 15, 16–23, 24–28, 29–33 and
     * 34–35.
     */
    private static final short[] encodedKeys = {2476, 2476, 2476, 2476, 2476, 1760, 1760, 1760, 1760, 1760, 1537, 1537, 1537, 1537, 1537, 2820, 561, 617, 634, 621, 620, 630, 624, 625, 1552, 1552, 1552, 1552, 1552, 2184, 2184, 2184, 2184, 2184, 2285, 2273};

    public boolean unavailable;
}
