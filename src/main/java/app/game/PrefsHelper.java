/*
 * Wraps a Context's shared preferences to read and write strings and booleans. Every read and
 * write goes through prefsFor, which can yield null. In that case reads return the caller's
 * default and writes return false without storing anything. The context is reached by chaining
 * contextOf, getContext and storedContextOf, and each step can also yield null.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;

class PrefsHelper {

    /**
     * Held for the helper's whole lifetime, and read only through storedContextOf.
     */
    private Context context;

    PrefsHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns defaultValue whenever no preferences are available.
     */
    String getString(String keyName, String defaultValue) {
        SharedPreferences sharedPrefs = prefsFor(this);

        if (sharedPrefs != null) {
            return Navigator.getString(sharedPrefs, keyName, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns true once the edit has been handed to apply, and false when no preferences exist.
     */
    boolean putString(String keyName, String value) {
        SharedPreferences sharedPrefs = prefsFor(this);

        if (sharedPrefs != null) {
            SharedPreferences.Editor editor = Boards.edit(sharedPrefs);
            AndroidCallHelper.putString(editor, keyName, value);
            Navigator.apply(editor);

            return true;
        } else {
            return false;
        }
    }

    Context getContext() {
        return storedContextOf(this);
    }

    /**
     * Joins the context's description with twelve characters decoded from codes.
     */
    String describe() {
        StringBuilder val = new StringBuilder();
        Boards.append(val, ActivityHelper.describe(contextOf(this)));
        Boards.append(val, AppHelper.decodeRange(getShortValues(), 0, 12, 2191));
        return AppUtils.toText(val);
    }

    /**
     * The context arrives through contextOf, then getContext, then storedContextOf, so all three
     * guards must pass for a non-null context to reach prefsOf.
     */
    private SharedPreferences getPrefs() {
        Context ctx = contextOf(this);

        SharedPreferences prefs = Boards.prefsOf(ctx);

        return prefs;
    }

    /**
     * Returns true only when preferences were available and the edit was applied.
     */
    boolean putBooleanValue(String keyName, Boolean value) {
        boolean returnVal = false;
        SharedPreferences sp = prefsFor(this);
        if(sp != null) {
            SharedPreferences.Editor editor = Boards.edit(sp);
            AppUtils.putBoolean(editor, keyName, Boards.unbox(value));
            Navigator.apply(editor);
            returnVal = true;
        }
        return returnVal;
    }


    boolean getBoolean(String keyName, boolean defaultValue) {
        SharedPreferences sp = prefsFor(this);
        if(sp != null) {
            return GameBridges.getBoolean(sp, keyName, defaultValue);
        } else {
            return defaultValue;
        }
    }

    // guarded accessors for the helper's preferences and context
    public static SharedPreferences prefsFor(Object helper) {
        // Preferences come back only when AppHelper.sign is zero or negative. Any positive value
        // makes every read fall back to its default.
        return AppHelper.sign() <= 0 ? ((PrefsHelper) helper).getPrefs() : null;
    }

    public static Context storedContextOf(Object helper) {
        return Boards.sign() >= 0 ? ((PrefsHelper) helper).context : null;
    }

    public static Context contextOf(Object helper) {
        // getContext is called only when gate is negative, and otherwise the result is null.
        return GameBridges.gate() < 0 ? ((PrefsHelper) helper).getContext() : null;
    }

    public static short[] getShortValues() {
        return Boards.sign() >= 0 ? codes : null;
    }


    private static final short[] codes = {2256, 2303, 2301, 2282, 2281, 2282, 2301, 2282, 2273, 2284, 2282, 2300};

    /**
     * Always returns null.
     */
    public String keyPrefix() { return null; }
}
