/*
 * Shows a framed text box with a countdown beside it and a small icon near the screen edge. setup
 * must run first: it stores the text, gives both handlers the same default bitmap and a fresh
 * shared id, and starts the countdown. layout then places the box, lowers the count once per
 * second and clears the current selection's target when the count is zero. draw paints the frame,
 * the text and the count. The other methods read fields back through static accessors that return
 * either the field or zero, depending on a gate check.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class Button2 implements EventSink {
    /**
     * Time taken at the latest layout call; it is compared with lastTime to decide whether a full
     * second has passed.
     */
    long currentTime;

    /**
     * Countdown value lowered in layout; setup starts it at a third of the text's measured width,
     * with a minimum of 15.
     */
    private int count;
    long lastTime;
    public Handler2 handler;
    private int offsetY;
    public Handler2 labelHandler;
    public String[] texts;
    private int height;
    private int posX;
    /**
     * Box width in pixels, also subtracted from the screen value when the box is placed.
     */
    private int size = 120;

    //下面是加密后的字符串数据
    private static final short[] encodedChars = new short[]{2964, 2946, 2949, 2949, 3031, 3034, 3031, 2971, 2966, 2948, 2947, 3018, 3031, 1294};

    /**
     * Events are ignored; the button changes only through setup, layout and draw.
     */
    @Override
    public void onEvent(int eventType, Object object) {

    }

    public void setup(String text, Handler2 handler2, Handler2 labelHandler2) {
        texts = new String[]{text};
        height = 29;

        handler = handler2;
        labelHandler = labelHandler2;
        ImageBitmap bitmap = ActivityHelper.defaultBitmap();
        handler2.bitmap = bitmap;
        labelHandler2.bitmap = bitmap;

        int nextId = AppHelper.nextId();
        handler2.id = nextId;
        labelHandler2.id = nextId;

        handler2.width = AppUtils.widthOf(bitmap);
        // The sizes come from handler2's bitmap, which is the default bitmap assigned above, so
        // the icon and its label handler share one size.
        CallDispatcher.getLabelHandler(this).width = AppUtils.widthOf(CallDispatcher.bitmapOf(handler2));
        Boards.getHandler(this).height = AppUtils.heightOf(CallDispatcher.bitmapOf(handler2));
        CallDispatcher.getLabelHandler(this).height = AppUtils.heightOf(CallDispatcher.bitmapOf(handler2));
        lastTime = CallDispatcher.now();
        // A text measuring 30 gives 10, which is raised to 15; a text measuring 90 gives a count
        // of 30.
        int text_w = AndroidCallHelper.measureText(CallDispatcher.getTexts(this)[0]) / 3;
        if (text_w < 15) {
            text_w = 15;
        }
        count = text_w;
        Navigator.notifyChanged();
    }

    public void layout() {
        // layout does nothing until setup has stored a text.
        if (CallDispatcher.getTexts(this) == null) {
            return;
        }

        int screenHeight = BillingState.screenHeight();

        int width = getSize(this);
        // With a value of 400 and a size of 120, the test 350 > 275 holds, so posX = 400 - 55 -
        // 120 = 225 and offsetY = 5. With 300, the test 250 > 275 fails, so posX stays 300 - 5 -
        // 120 = 175 and offsetY stays 45.
        posX = (screenHeight - 5) - width;
        offsetY = 45;
        if (screenHeight - 50 > width + 155) {
            posX = (screenHeight - 55) - width;
            offsetY = 5;
        }
        Handler2 handler = Boards.getHandler(this);
        // The icon handler sits 35 pixels left of the box, at the box's top.
        handler.x = getPosX(this) - 35;
        handler.y = getOffsetY(this);

        currentTime = CallDispatcher.now();

        StringBuilder sb = new StringBuilder();
        // Every layout call logs a decoded prefix followed by the milliseconds since the last
        // tick.
        Boards.appendText(sb, CallGate.decodeRange(getEncodedChars(),0, 13,3063));

        CallGuards.appendLong(sb,(getCurrentTime(this) - getLastTime(this)));
        String logMsg = AppUtils.build(sb);
        AppHelper.logLine(logMsg);

        // the countdown drops by one after each full second
        if ((getCurrentTime(this) - getLastTime(this)) >= 1000L) {
            // lastTime is reset to now rather than moved forward by 1000, so any time past the
            // second is dropped. A gap of 1300 ms gives one tick, and the next second is counted
            // from this call.
            lastTime = CallDispatcher.now();
            count = getCount(this) - 1;
        }
        // This is checked on every call, so the target is cleared again for as long as the count
        // stays at zero.
        if (getCount(this) == 0) {
            CallGuards.getSelection().target = null;
        }
    }

    public void draw(CanvasDrawer2 canvasDrawer2) {
        int posX = getPosX(this);
        int offsetY = getOffsetY(this);
        int size = getSize(this);
        int height = getHeight(this);
        // Outside compact mode the frame is 10 pixels taller, which leaves room for the count
        // line.
        if (!StringDecoder.isCompact()) {
            height += 10;
        }
        int backgroundColor = 16777215;
        Navigator.drawFrame(canvasDrawer2, posX, offsetY, size, height, backgroundColor, false);
        String[] strArr = CallDispatcher.getTexts(this);
        if (strArr != null) {
            String strText = strArr[0];
            int posX2 = getPosX(this);
            int offsetY2 = getOffsetY(this);
            int height2 = getHeight(this);
            // With a height of 29 in compact mode, the text starts at offsetY + 14 - 4 = offsetY +
            // 10, inset 5 pixels on each side of the box.
            int textPadding = height2 / 2;
            int fontSize = StringDecoder.isCompact() ? 4 : 6;
            CallGate.drawText(canvasDrawer2, strText, posX2 + 5, (offsetY2 + textPadding) - fontSize, getSize(this) - 10, height2, Navigator.getTextColor());
            // Compact mode draws the icon and puts the count and a label centred under it, 5
            // pixels below its bottom edge, then returns.
            if (StringDecoder.isCompact()) {
                AppHelper.drawHandler(Boards.getHandler(this), canvasDrawer2);
                BitmapFont bitmapFont = CallGate.getFont();

                StringBuilder sb = new StringBuilder();
                ActivityHelper.appendInt(sb, getCount(this));
                Boards.appendText(sb, CallGate.getLabel());
                String compactLabel = AppUtils.build(sb);

                Handler2 compactHandler = Boards.getHandler(this);
                int compactX = AppHelper.getX(compactHandler);
                int halfWidth = CallGuards.getWidth(compactHandler) / 2;
                int compactIconHeight = BillingState.getHeight(compactHandler);
                int compactTextY = Boards.getY(compactHandler);
                BillingState.drawText(bitmapFont, canvasDrawer2, compactLabel, (compactX + halfWidth), (compactTextY + compactIconHeight) + 5, 2, BillingState.textColor());
                return;
            }
            boolean flagged = AndroidCallHelper.isFlagged();
            BitmapFont bitmapFont2 = CallGuards.getFont();
            StringBuilder sb2 = new StringBuilder();
            // Outside compact mode the line reads as a flag-dependent prefix, the count and one
            // decoded character, centred on the box at its stored bottom edge.
            String suffix = flagged ? CallGuards.getLabel() : CallDispatcher.getSuffix();
            Boards.appendText(sb2, suffix);
            ActivityHelper.appendInt(sb2, getCount(this));
            Boards.appendText(sb2, CallGate.decodeRange(getEncodedChars(),13, 1,1319));

            String resultString = AppUtils.build(sb2);
            CanvasDrawer2 graphics = canvasDrawer2;
            int offsetY3 = getOffsetY(this);
            AndroidCallHelper.drawText(bitmapFont2,graphics,resultString, (getPosX(this) + (getSize(this) / 2)), offsetY3 + getHeight(this), 2);
        }
    }


    /**
     * Returns null instead of the table when BillingState.gate() is positive.
     */
    public static short[] getEncodedChars() {
        if (BillingState.gate() > 0) {
            return null;
        }
        return encodedChars;
    }

    /**
     * getCount, getLastTime and getCurrentTime return 0 when their gate is positive. getSize,
     * getPosX, getOffsetY and getHeight use the opposite test and return the field only when their
     * gate is positive.
     */
    public static int getCount(Object button) {
        if (BillingState.gate() > 0) {
            return 0;
        }
        return ((Button2) button).count;
    }

    public static long getLastTime(Object button) {
        if (ActivityHelper.gate() > 0) {
            return 0;
        }
        return ((Button2) button).lastTime;
    }

    public static int getSize(Object button) {
        if (AppUtils.gate() > 0) {
            return ((Button2) button).size;
        }
        return 0;
    }

    public static int getPosX(Object button) {
        if (AppUtils.gate() > 0) {
            return ((Button2) button).posX;
        }
        return 0;
    }

    public static int getOffsetY(Object button) {
        if (ViewHelper.gate() > 0) {
            return ((Button2) button).offsetY;
        }
        return 0;
    }

    public static long getCurrentTime(Object button) {
        if (ActivityHelper.gate() > 0) {
            return 0;
        }
        return ((Button2) button).currentTime;
    }

    public static int getHeight(Object button) {
        if (CallGuards.gate() > 0) {
            return ((Button2) button).height;
        }
        return 0;
    }

    public static Fighter selected;

    public String[] labels;
    public static ImageBitmap defaultBitmap;
    public TextFont selection;
}
