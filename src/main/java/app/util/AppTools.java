/*
 * Forwards actions to the battle and menu screens, the packet writer or the platform, but only
 * when StringDecoder.gate() returns a positive value. Untyped arguments are cast, so a wrong type
 * throws ClassCastException; with the gate closed, actions are skipped and value calls yield null,
 * zero or false.
 */
package app.util;

import android.app.Activity;
import android.net.Uri;

import app.battle.GameScreen;
import app.game.MenuScreen2;
import app.game.PacketWriter;
import app.game.Widget;

/**
 * Static bridges for the battle screen's event codes; each call checks the gate first.
 */
public class AppTools {
    public static void clear() { if (StringDecoder.gate() > 0) { GameScreen.clearFlags(); } }
    public static String encode(String o) { return StringDecoder.gate() > 0 ? Uri.encode(o) : null; }
    public static void launch(Object o) { if (StringDecoder.gate() > 0) { ((Activity) o).finish(); } }
    public static void sendText(Object writer, String text) { if (StringDecoder.gate() > 0) { ((PacketWriter) writer).sendText(text); } }
    /**
     * With the gate open, a null argument throws NullPointerException.
     */
    public static short unboxShort(Short o) { return StringDecoder.gate() > 0 ? o.shortValue() : (short) 0; }
    public static void refresh() { if (StringDecoder.gate() > 0) { GameScreen.refresh(); } }
    /**
     * The widget is stored on the screen before showMessage runs, which gets a null middle
     * argument.
     */
    public static void showDialog(Object screen, String text, Object widget, int mode) { if (StringDecoder.gate() > 0) { ((MenuScreen2) screen).primaryWidget = (Widget) widget; ((MenuScreen2) screen).showMessage(mode, null, text); } }
    public static void sendCode(Object writer, String text) { if (StringDecoder.gate() > 0) { ((PacketWriter) writer).sendStringFlag(text); } }
    /**
     * Compares references, so two distinct but equal strings give false.
     */
    public static boolean isSame(Object first, Object second) { return StringDecoder.gate() > 0 ? (first == second) : false; }
    /**
     * Example: 255 gives "ff", and -1 gives "ffffffff".
     */
    public static String encode(int o) { return StringDecoder.gate() > 0 ? Integer.toHexString(o) : null; }
}
