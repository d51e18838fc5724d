/*
 * Static helpers for the setup screen: trim and toInteger cope with null or bad text, prepare
 * clears Filters.names, and three accessors cast an untyped view to SetupView to reach its fields.
 */
package app.game;

import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Helpers for the setup screen's fields.
 */
public class Values {
    public static String trim(String o) { return o == null ? null : o.trim(); }
    /**
     * Null or unparsable text such as "12a" gives null instead of throwing.
     */
    public static Integer toInteger(String o) { try { return Integer.valueOf(o); } catch (NumberFormatException e) { return null; } }
    public static void prepare() { Filters.names = null; }
    public static CheckBox fastBox(Object o) { return ((SetupView) o).fastBox; }
    public static EditText ratioField(Object o) { return ((SetupView) o).ratioField; }
    public static CheckBox activeBox(Object o) { return ((SetupView) o).activeBox; }
}
