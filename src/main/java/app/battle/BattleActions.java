/*
 * Static entry points the battle screen calls by event code. Each one first asks
 * StringDecoder.gate() and does its work only when that returns a positive value; otherwise it
 * returns null or 0, or does nothing. The work goes to the game screen, the two menu screens, the
 * message overlay, a packet writer or the main activity.
 */
package app.battle;

import android.content.Context;

import app.game.MenuScreen;
import app.game.MenuScreen2;
import app.game.MessageOverlay;
import app.game.PacketWriter;
import app.game.SyncVector;
import app.util.StringDecoder;
import com.bradetro.dragonball.MainActivity;

/**
 * Static bridges for the battle screen's event codes; each call checks the gate first.
 */
public class BattleActions {
    private static Object menuPage;

    public static void reset() { if (StringDecoder.gate() > 0) { GameScreen.resetState(); } }
    public static MenuScreen2 view() { return StringDecoder.gate() > 0 ? MenuScreen2.getInstance() : null; }
    public static Context context() { return StringDecoder.gate() > 0 ? MainActivity.instance : null; }
    public static void cancel() { if (StringDecoder.gate() > 0) { MessageOverlay.reset(); } }
    /**
     * The argument must be a PacketWriter; once the gate passes, any other type throws
     * ClassCastException.
     */
    public static void leave(Object o) { if (StringDecoder.gate() > 0) { ((PacketWriter) o).sendPing(); } }
    public static void send(Object writer, int first, int second, int third) { if (StringDecoder.gate() > 0) { ((PacketWriter) writer).sendIntIntB(first, second, third); } }
    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text; a closed gate
     * returns 0 without parsing.
     */
    public static int resolve(String o) { return StringDecoder.gate() > 0 ? Integer.parseInt(o) : 0; }
    /**
     * Both arguments are cast, to MenuScreen and SyncVector, and only after the gate passes.
     */
    public static void showList(Object menu, Object list, int style) { if (StringDecoder.gate() > 0) { ((MenuScreen) menu).showList((SyncVector) list, style); } }
    public static String message() { return StringDecoder.gate() > 0 ? MessageOverlay.getMessage() : null; }
    public static Object menuPage() { return StringDecoder.gate() > 0 ? menuPage : null; }
}
