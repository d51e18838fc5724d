/*
 * Draws one line of text in a clipped frame and scrolls it sideways when it is wider than the
 * frame. All state is kept in static fields, so every caller shares one scroll. Each update first
 * resets that state if the text or its measured width has changed. It then draws the text centred,
 * or left-aligned and offset by the current shift, and finally advances the scroll counter from
 * the tick count and the holding flag.
 */
package app.game;

import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;
import app.util.AppHelper;

/**
 * 文本滚动追踪器
 */
public class Tracker {

    /** 当前滚动偏移 */
    public static int counter;

    /** 上一次的文本 */
    public static String lastKey = "";

    /** 延迟计数 */
    public static int streak;

    /** 上一次文本的宽度 */
    public static int lastHash;

    /** 是否处于回卷状态 */
    public static boolean armed;

    /**
     * 更新滚动状态
     */
    public static void update(CanvasDrawer2 canvas, String text, int x, int y, int width, int height, BitmapFont font) {
        // The state is reset when the font's width for the text differs from CallGate.getWidth(),
        // or when the text no longer matches CallGate.currentKey().
        if (CallGate.getWidth() != CallGuards.measure(font, text) || !StringDecoder.matches(CallGate.currentKey(), text)) {
            lastKey = text;
            counter = 0;
            lastHash = CallGuards.measure(font, text);
            armed = false;
            streak = 0;
        }

        Navigator.setBounds(canvas, x, y, width, height);
        Boards.prepare(canvas);
        Boards.frame(canvas, x, y, width, height);

        int textX, anchor;
        // Text wider than the frame is drawn from the left edge minus the shift with anchor 0.
        // Otherwise it is placed at the frame's midpoint with anchor 2.
        if (CallGate.getWidth() > width) {
            textX = x - AppUtils.getShift();
            anchor = 0;
        } else {
            textX = x + width / 2;
            anchor = 2;
        }

        AndroidCallHelper.drawText(font, canvas, text, textX, y, anchor);

        AndroidCallHelper.flush(canvas);
        ActivityHelper.paint(canvas);
        CallGate.commit(canvas);

        int textWidth = CallGate.getWidth();
        if (textWidth > width) {
            if (!AndroidCallHelper.isHolding()) {
                // The scroll only advances after more than 50 ticks. Once the counter reaches the
                // text width, it wraps to 30 - width, which is -70 for a 100-pixel frame.
                streak = ActivityHelper.getTicks() + 1;
                if (streak > 50) {
                    counter = AppUtils.getShift() + 1;
                    if (counter >= textWidth) {
                        streak = 0;
                        counter = -width + 30;
                        armed = true;
                    }
                }
            } else {
                // Precedence gives shift + ((width + shift) >> 1). For example, shift -20 and
                // width 100 give -20 + 40 = 20.
                int shift = AppUtils.getShift();
                if (shift < 0) {
                    counter = shift + (width + shift >> 1);
                }
                if (AppUtils.getShift() > 0) {
                    counter = 0;
                }
                // At zero shift, armed is cleared only when the tick count gives exactly 50.
                if (AppUtils.getShift() == 0) {
                    streak = ActivityHelper.getTicks() + 1;
                    if (streak == 50) {
                        streak = 0;
                        armed = false;
                    }
                }
            }
        }
    }

    /**
     * 重置滚动状态
     */
    public static void reset() {
        // lastKey and lastHash are kept, so this does not by itself force the reset check in
        // update.
        counter = 0;
        streak = 0;
        armed = false;
    }

    public static void track(String name) {
        AppHelper.log(name);
    }

    public void drawBackground(Graphics g) {
        g.setColor(0);
    }

    public void drawForeground(Graphics g) {
        g.setColor(0xFFFFFF);
    }

    public static int ticks;
    public static boolean holding;
}
