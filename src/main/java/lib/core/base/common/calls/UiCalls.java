/*
 * Guarded bridges to the message overlay, screen bounds, slot labels and the Android log. Each
 * runs only while StringDecoder.gate() is above zero and otherwise returns null or false, or does
 * nothing; decode is the one unguarded call.
 */
package lib.core.base.common.calls;

import android.util.Log;

import app.game.ActivityHelper;
import app.game.GameCanvas;
import app.game.MessageOverlay;
import app.util.StringDecoder;

/**
 * Static bridges for engine.AppHelper; each call checks the gate first.
 */
public class UiCalls {
    private static String[] slotLabels = new String[5];

    public static String getMessage() { return StringDecoder.gate() > 0 ? MessageOverlay.getMessage() : null; }
    /**
     * The code travels as its decimal text, so 42 reaches the overlay as "42".
     */
    public static void showMessage(String text, int code) { if (StringDecoder.gate() > 0) { MessageOverlay.showMessage(text, String.valueOf(code), 100); } }
    /**
     * Half-open bounds: on a screen 320 pixels wide, x 319 counts as on screen and x 320 does not;
     * negative coordinates never do.
     */
    public static boolean isOnScreen(int pointX, int pointY) { return StringDecoder.gate() > 0 ? (pointX >= 0 && pointY >= 0 && pointX < GameCanvas.screenWidth && pointY < GameCanvas.screenHeight) : false; }
    public static String[] getSlotLabels() { return StringDecoder.gate() > 0 ? slotLabels : null; }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static void log(String o) { if (StringDecoder.gate() > 0) { Log.d("app", o); } }
}
