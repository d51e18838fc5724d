package app.util;

import app.game.ActivityHelper;
import app.game.CanvasDrawer2;
import app.game.CooldownIcon;
import app.game.EventSink;
import app.game.ImageBitmap;
import app.game.MessageOverlay;
import app.game.MessagePanel;
import app.game.SaveSlot;
import app.game.Strings;

/**
 * Static bridges for the message panel; each call checks the gate first.
 */
public class Android {
    public static void post(Object a0, int a1, Object a2) { if (StringDecoder.gate() > 0) { ((EventSink) a0).onEvent(a1, a2); } }
    public static void showMessage(String o) { if (StringDecoder.gate() > 0) { MessageOverlay.showMessage(o, null, 100); } }
    public static String getHandler() { return StringDecoder.gate() > 0 ? Strings.close : null; }
    public static void setSlot(Object a0, Object a1) { if (StringDecoder.gate() > 0) { ((Handle) a0).asset = a1; } }
    public static SaveSlot getSlot(Object o) { return StringDecoder.gate() > 0 ? ((MessagePanel) o).playable : null; }
    public static void drawImageRect(Object a0, Object a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9) { if (StringDecoder.gate() > 0) { ((CanvasDrawer2) a0).drawBitmap((ImageBitmap) a1, a2, a3, a4, a5, a6, a7, a8, a9, false); } }
    public static String lookup(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static boolean isSpecial(Object o) { return StringDecoder.gate() > 0 ? ((SaveSlot) o).special : false; }
    public static String labelOf(Object o) { return StringDecoder.gate() > 0 ? ((CooldownIcon) o).label : null; }
}
