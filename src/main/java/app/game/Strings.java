/*
 * Other code assigns these static texts once the text tables are loaded. There are two lookups:
 * one reads MainActivity.localizedTexts by position, and the other reads the named table by key.
 * The single text fields start non-null, while the array fields start null until assigned.
 */
package app.game;

import com.bradetro.dragonball.MainActivity;

import java.util.Hashtable;

/**
 * The texts of the menus and dialogs, empty until the text tables are loaded; lookup reads the
 * loaded text table by index, or a named text by key.
 */
public class Strings {
    public static String dialogTitle = "";
    public static String fifthEntry = "";
    public static String musicKey = "";
    public static String ok = "";
    public static String suffix = "";
    public static String titleOne = "";
    public static String version = "";
    public static String appId = "";
    public static String base = "";
    public static String close = "";
    public static String closeText = "";
    public static String dataPrefix = "";
    public static String decodeId = "";
    public static String doneText = "";
    public static String errorTag = "";
    public static String eventSource = "";
    public static String failTag = "";
    public static String flagKey = "";
    public static String key = "";
    public static String keyPrefix = "";
    public static String log = "";
    public static String part = "";
    public static String passwordLabel = "";
    public static String requestKey = "";
    public static String secondaryLabel = "";
    public static String settingKey = "";
    public static String soundOn = "";
    public static String textThree = "";
    public static String userKey = "";
    public static String about = "";
    public static String back = "";
    public static String cancel = "";
    public static String caption = "";
    public static String confirm = "";
    public static String credits = "";
    public static String defeat = "";
    /**
     * These arrays stay null until loaded, so readers must check before indexing.
     */
    public static String[][] dialogues;
    public static String emptyText = "";
    public static String exitText = "";
    public static String footer = "";
    public static String gameOver = "";
    public static String greeting = "";
    public static String header = "";
    public static String help = "";
    public static String hint = "";
    public static String info = "";
    public static String label = "";
    public static String[] levels;
    public static String loading = "";
    public static String[] menuItems;
    public static String message = "";
    public static String next = "";
    public static String notice = "";
    public static String[] options;
    public static String pause = "";
    public static String prompt = "";
    public static String retry = "";
    public static String rules = "";
    public static String start = "";
    public static String status = "";
    public static String[] tips;
    public static String title = "";
    public static String victory = "";
    public static String warning = "";
    public static String welcome = "";

    /**
     * Keys and values must be Strings, because lookup casts each value it finds; a value of
     * another type would throw ClassCastException there.
     */
    public static Hashtable named = new Hashtable();

    public static String lookup(int index) {
        // The array is read once into a local, so the null check, the length check and the read
        // all use the same array. A null table or an index outside it gives null: with ten texts,
        // both 10 and -1 return null.
        String[] texts = MainActivity.localizedTexts;
        return texts != null && index >= 0 && index < texts.length ? texts[index] : null;
    }

    public static String lookup(String key) {
        // The null check matters because Hashtable.get throws NullPointerException on a null key;
        // an unknown key also returns null.
        return key == null ? null : (String) named.get(key);
    }
}
