/*
 * save writes the setup screen's values through PrefsHelper, and load, run at start-up, reads the
 * same keys back into these statics, into play and ui, and into the other classes' statics they
 * came from. Numbers are stored as strings and parsed on load, string arrays as one newline-joined
 * string, and each box as its own boolean key, box0 upward in states() order, with
 * SyncThread.slotFlags stored as option0 upward. save and load must list the boxes in the same
 * order, because a key's number is its only link to a field.
 */
package app.game;

import android.content.Context;

/**
 * The settings made on the setup screen and the sound/music switches. Two instances hold the
 * grouped settings: play (the auto-play run) and ui (sound, music, hints, effects, vibration).
 */
public class Settings {
    public static boolean autoUse380;
    public static boolean autoUse383;
    public static boolean defend;
    public static int hpPercent;
    public static String title;
    public static int count;
    public static int limit;
    public static int level;
    public static boolean repeat;
    public static boolean silent;
    public static boolean skip;
    public static boolean retry;
    public static boolean awake;
    public static boolean fast;
    public static String note;
    public static float ratio;
    public static boolean enabled;
    public static boolean musicOn;
    public static boolean soundOn = true;
    // Buttons are placed and touched on the screen (the screens' touch mode), apart from sound.
    public static boolean touchMode = true;
    public static String version;
    public static boolean autoSwitch;
    /**
     * The auto-play group; of its fields only keywords, interval, paused and ordered are saved.
     */
    public static Settings play = new Settings();
    /**
     * The interface group; sound, music, hints, effects, vibration, autoSave and notifications are
     * each saved as a box.
     */
    public static Settings ui = new Settings();
    public boolean checked;
    public String[] keywords;
    /**
     * Starts at 1, the same value load falls back to when no interval was saved.
     */
    public long interval = 1L;
    public boolean paused;
    public boolean ordered;
    public boolean sound;
    public boolean music;
    public boolean hints;
    public boolean effects;
    public boolean vibration;
    public boolean autoSave;
    public boolean notifications;

    /**
     * Writes every value the setup screen's save button copied (CallGate.save); numbers as text,
     * lists joined by new lines, the option boxes one key each.
     */
    public static void save(Context context) {
        PrefsHelper prefs = new PrefsHelper(context);
        prefs.putString("title", title);
        // Keywords and Filters.names are joined with newlines, and a null array is stored as null.
        prefs.putString("keywords", join(play.keywords));
        prefs.putString("count", String.valueOf(count));
        prefs.putString("limit", String.valueOf(limit));
        prefs.putString("interval", String.valueOf(play.interval));
        prefs.putString("slot", String.valueOf(Selection.slot));
        prefs.putString("level", String.valueOf(level));
        prefs.putString("names", join(Filters.names));
        prefs.putString("note", note);
        prefs.putString("ratio", String.valueOf(ratio));
        prefs.putString("message", Labels.message);
        // Boxes are written by index, so states()[3] lands in box3.
        boolean[] states = states();
        for (int i = 0; i < states.length; i++) {
            prefs.putBooleanValue("box" + i, states[i]);
        }
        // Slot flags use their own option prefix and the array's current length, which load reads
        // back with.
        for (int i = 0; i < SyncThread.slotFlags.length; i++) {
            prefs.putBooleanValue("option" + i, SyncThread.slotFlags[i]);
        }
    }

    /**
     * Reads back at start-up what save wrote; values never saved keep their defaults.
     */
    public static void load(Context context) {
        PrefsHelper prefs = new PrefsHelper(context);
        // count is written on every save, so when it is absent nothing was ever saved and every
        // field keeps its default; the fallbacks below apply only to a single key missing from an
        // existing save.
        if (prefs.getString("count", null) == null) {
            return;
        }
        title = prefs.getString("title", null);
        play.keywords = split(prefs.getString("keywords", null));
        // Each number was written with String.valueOf, so the matching parse reverses it; e.g.
        // "12" gives 12.
        count = Integer.parseInt(prefs.getString("count", "0"));
        limit = Integer.parseInt(prefs.getString("limit", "0"));
        play.interval = Long.parseLong(prefs.getString("interval", "1"));
        Selection.slot = Integer.parseInt(prefs.getString("slot", "-1"));
        // Level falls back to 2, just as slot falls back to -1 (none) and interval to 1, when
        // their keys are absent.
        level = Integer.parseInt(prefs.getString("level", "2"));
        Filters.names = split(prefs.getString("names", null));
        note = prefs.getString("note", null);
        ratio = Float.parseFloat(prefs.getString("ratio", "0"));
        Labels.message = prefs.getString("message", null);
        // i counts box keys in states() order: sound is box0, notifications box1, on through
        // anySelected as box20, so a box added here has to go at the same place in states().
        int i = 0;
        ui.sound = prefs.getBoolean("box" + i++, false);
        ui.notifications = prefs.getBoolean("box" + i++, false);
        repeat = prefs.getBoolean("box" + i++, false);
        Options.collect = prefs.getBoolean("box" + i++, false);
        silent = prefs.getBoolean("box" + i++, false);
        ui.music = prefs.getBoolean("box" + i++, false);
        ui.hints = prefs.getBoolean("box" + i++, false);
        ui.effects = prefs.getBoolean("box" + i++, false);
        play.paused = prefs.getBoolean("box" + i++, false);
        ui.vibration = prefs.getBoolean("box" + i++, false);
        Toggles.enabled = prefs.getBoolean("box" + i++, false);
        skip = prefs.getBoolean("box" + i++, false);
        ui.autoSave = prefs.getBoolean("box" + i++, false);
        retry = prefs.getBoolean("box" + i++, false);
        awake = prefs.getBoolean("box" + i++, false);
        play.ordered = prefs.getBoolean("box" + i++, false);
        fast = prefs.getBoolean("box" + i++, false);
        Options.logging = prefs.getBoolean("box" + i++, false);
        Flags.active = prefs.getBoolean("box" + i++, false);
        Switches.looping = prefs.getBoolean("box" + i++, false);
        // The last read uses i without incrementing, since no box follows it.
        Options.anySelected = prefs.getBoolean("box" + i, false);
        // Reads as many option keys as slotFlags holds now; a key that was never written reads
        // false.
        for (i = 0; i < SyncThread.slotFlags.length; i++) {
            SyncThread.slotFlags[i] = prefs.getBoolean("option" + i, false);
        }
    }

    /**
     * The setup screen's boxes in its order, then whether any option box was ever ticked.
     */
    static boolean[] states() {
        // 21 entries, indexes 0 to 20; their order is the key numbering that save and load share.
        return new boolean[] {ui.sound, ui.notifications, repeat, Options.collect, silent, ui.music, ui.hints, ui.effects,
                play.paused, ui.vibration, Toggles.enabled, skip, ui.autoSave, retry, awake, play.ordered, fast,
                Options.logging, Flags.active, Switches.looping, Options.anySelected};
    }

    static String join(String[] parts) {
        // Entries must not contain a newline, since split breaks on every one; {"a","b"} becomes
        // "a\nb".
        return parts == null ? null : String.join("\n", parts);
    }

    static String[] split(String text) {
        // String.split drops trailing empty entries, so "a\n" gives {"a"}, an empty string gives
        // one empty entry, and null stays null.
        return text == null ? null : text.split("\n");
    }
}
