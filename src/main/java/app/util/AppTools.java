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
    public static void sendText(Object a0, String a1) { if (StringDecoder.gate() > 0) { ((PacketWriter) a0).sendText(a1); } }
    public static short unboxShort(Short o) { return StringDecoder.gate() > 0 ? o.shortValue() : (short) 0; }
    public static void refresh() { if (StringDecoder.gate() > 0) { GameScreen.refresh(); } }
    public static void showDialog(Object a0, String a1, Object a2, int a3) { if (StringDecoder.gate() > 0) { ((MenuScreen2) a0).primaryWidget = (Widget) a2; ((MenuScreen2) a0).showMessage(a3, null, a1); } }
    public static void sendCode(Object a0, String a1) { if (StringDecoder.gate() > 0) { ((PacketWriter) a0).sendStringFlag(a1); } }
    public static boolean isSame(Object a0, Object a1) { return StringDecoder.gate() > 0 ? (a0 == a1) : false; }
    public static String encode(int o) { return StringDecoder.gate() > 0 ? Integer.toHexString(o) : null; }
}
