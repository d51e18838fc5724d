/*
 * Holds one static message overlay: showMessage stores a text, an optional detail and a timer,
 * getMessage and getDetail hide them while their state values are positive, and draw paints a
 * button with the text in one of three layouts. tick derives timer from the CallDispatcher
 * counter, and reset clears everything.
 */
package app.game;

import app.util.AppHelper;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

public class MessageOverlay {
    public static boolean shown;
    public static boolean hasMessage;
    private static String message;
    private static String detail;
    public static int timer;

    public static void reset() {
        // The message becomes the empty string rather than null, while detail becomes null, so
        // draw picks the single-line layout.
        message = CallGate.emptyString();
        detail = null;
        shown = false;
        timer = 0;
        hasMessage = false;
    }

    public static void show() {
        StringDecoder.sendDelayed(CallGate.overlayTarget(), null, 1000);
        shown = true;
    }

    public static String getMessage() {
        if (CallGate.messageState() > 0) {
            return null;
        }
        return message;
    }

    public static void showMessage(String text, String subText, int timeout) {
        // A null text leaves the earlier message, detail and timer as they were.
        if (text != null) {
            hasMessage = true;
            message = text;
            detail = subText;
            timer = timeout;
        }
    }

    public static void tick() {
        // Only the local copy is decremented; this method writes nothing back to the counter
        // except through resetCounter. A counter of 5 sets timer to 4; a counter of 1 sets timer
        // to 0 and resets the counter.
        int attackerLevel = CallDispatcher.getCounter();
        if (attackerLevel > 0) {
            attackerLevel--;
            timer = attackerLevel;
            if (attackerLevel == 0) {
                CallDispatcher.resetCounter();
            }
        }
    }

    public static void draw(CanvasDrawer2 graphics) {
        // Draws only when the overlay is enabled, Boards is not locked, and the Navigator is
        // inactive or the counter is at most 4990.
        if (ActivityHelper.isOverlayEnabled() && (!Navigator.isActive() || CallDispatcher.getCounter() <= 4990)
                && !Boards.isLocked()) {
            BillingState.drawButton(StringDecoder.getBitmap(), AppHelper.screenWidth() - 75, 10, 150,
                    55, graphics);
            if (Navigator.isActive()) {
                // The label is placed at half the measured message width left of screenWidth(),
                // minus another 10.
                ActivityHelper.drawLabel((AppHelper.screenWidth() - CallGuards.measureText(CallGate.canvas(), 
                        getMessage()) / 2) - 10, 38, graphics);
                AndroidCallHelper.drawText(CallGate.canvas(), graphics, 
                        getMessage(), AppHelper.screenWidth() + 5, 31, 2);
            } else if (getDetail() != null) {
                AndroidCallHelper.drawText(CallGate.canvas(), graphics, getMessage(), 
                        AppHelper.screenWidth(), 23, 2);
                AndroidCallHelper.drawText(AppHelper.getCanvas(), graphics, getDetail(), 
                        AppHelper.screenWidth(), 40, 2);
            } else {
                AndroidCallHelper.drawText(CallGate.canvas(), graphics, getMessage(), 
                        AppHelper.screenWidth(), 31, 2);
            }
        }
    }

    public static String getDetail() {
        return BillingState.detailState() <= 0 ? detail : null;
    }

    public static Object target;

    /**
     * Keeps the message target and shows it for the given number of ticks.
     */
    public void postDelayed(Object target, int delay) {
        // Both writes go to static fields, so every instance shares the last target and timer.
        MessageOverlay.target = target;
        timer = delay;
    }

    // The overlay MessageOverlay.show posts to.
    public static MessageOverlay instance = new MessageOverlay();

    public static int count;
    public static ImageBitmap label;
    public static boolean enabled;
    public static boolean locked;
}
