/*
 * Untyped bridges into the message panel and drawing code. Every method except lookup asks
 * StringDecoder.gate() first. Only when the gate is above zero does a method cast its arguments
 * and forward them; otherwise it does nothing or returns null or false. lookup passes straight
 * through to ActivityHelper.decode.
 */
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
    public static void post(Object sink, int id, Object data) { if (StringDecoder.gate() > 0) { ((EventSink) sink).onEvent(id, data); } }
    /**
     * Shows the text through MessageOverlay with null as the second argument and a fixed 100 as
     * the third.
     */
    public static void showMessage(String o) { if (StringDecoder.gate() > 0) { MessageOverlay.showMessage(o, null, 100); } }
    public static String getHandler() { return StringDecoder.gate() > 0 ? Strings.close : null; }
    public static void setSlot(Object handle, Object asset) { if (StringDecoder.gate() > 0) { ((Handle) handle).asset = asset; } }
    /**
     * Reads MessagePanel.playable, which is a different field from the slot that AppHelper.getSlot
     * reads.
     */
    public static SaveSlot getSlot(Object o) { return StringDecoder.gate() > 0 ? ((MessagePanel) o).playable : null; }
    /**
     * Both the source and destination rectangles go to drawBitmap, with a trailing false, so the
     * source region is drawn scaled to destWidth by destHeight.
     */
    public static void drawImageRect(Object drawer, Object image, int srcX, int srcY, int width, int height, int destX, int destY, int destWidth, int destHeight) { if (StringDecoder.gate() > 0) { ((CanvasDrawer2) drawer).drawBitmap((ImageBitmap) image, srcX, srcY, width, height, destX, destY, destWidth, destHeight, false); } }
    public static String lookup(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static boolean isSpecial(Object o) { return StringDecoder.gate() > 0 ? ((SaveSlot) o).special : false; }
    public static String labelOf(Object o) { return StringDecoder.gate() > 0 ? ((CooldownIcon) o).label : null; }
}
