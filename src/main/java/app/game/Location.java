/*
 * Text styles, each one a Location wrapping a single Paint2. initAll builds seven shared static
 * instances from different paint factories, and they stay null until it runs. The Canvas-based
 * methods pass this style through AndroidCallHelper or CallGate helpers. The draw and drawString
 * methods instead hand this style's paint to a CanvasDrawer2's drawScaledText.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.AndroidCallHelper;
import android.graphics.Canvas;

public class Location implements GameFont {

    public Paint2 paint;

    public static Location SMALL;
    public static Location MEDIUM;
    public static Location LARGE;
    public static Location DIGITS;
    public static Location TITLE;
    public static Location MONO;
    public static Location BOLD;

    public Location(Paint2 paint) {
        this.paint = paint;
    }

    /**
     * Each call replaces all seven styles, so Location references kept from an earlier call keep
     * their old paints.
     */
    public static void initAll() {
        SMALL = new Location(StringDecoder.createPaint());
        MEDIUM = new Location(StringDecoder.createPaint());
        LARGE = new Location(Boards.createPaint());
        DIGITS = new Location(CallGate.createPaint());
        TITLE = new Location(Navigator.createPaint());
        MONO = new Location(Boards.createBoldPaint());
        BOLD = new Location(AppHelper.createPaint());
    }

    public void drawStyled(Canvas canvas, String text, int x, int y, int color, Location shadowStyle) {
        // The shadow is drawn first, one pixel lower, so the main text drawn next covers it where
        // the two overlap.
        StringDecoder.drawShadow(shadowStyle, canvas, text, x, y + 1, color);
        AndroidCallHelper.drawTextWith(AndroidCallHelper.unwrap(this), canvas, text, x, y, color);
    }

    public void drawPlain(Canvas canvas, String text, int x, int y, int color) {
        AndroidCallHelper.drawTextWith(AndroidCallHelper.unwrap(this), canvas, text, x, y, color);
    }

    public void drawWithOutline(Canvas canvas, String text, int x, int y, int color, Location outlineStyle) {
        CallGate.drawOutlined(AndroidCallHelper.unwrap(this), canvas, text, x, y, color, AndroidCallHelper.unwrap(outlineStyle));
    }

    public BitmapFont font;
    public static Location current;

    public void drawText(Canvas canvas, String text, int x, int y, int color) {
        drawPlain(canvas, text, x, y, color);
    }

    /**
     * Draws the text with this style at (x, y) and the anchor, over a one-pixel-lower shadow in
     * the shadow style.
     */
    public void draw(CanvasDrawer2 g, String text, int x, int y, int anchor, Location shadow) {
        if (shadow != null) {
            g.drawScaledText(text, x, y + 1, anchor, shadow.paint);
        }
        g.drawScaledText(text, x, y, anchor, paint);
    }

    public void draw(CanvasDrawer2 g, String text, int x, int y, int anchor, int color) {
        // The colour stays on this style's shared paint, so later draws with this style that set
        // no colour also use it.
        paint.setColor(color);
        g.drawScaledText(text, x, y, anchor, paint);
    }

    public static void reset() {
        // Clears the current style so nothing holds a previously chosen one.
        current = null;
    }

    public void drawString(GameGraphics g, String text, int x, int y, int anchor) {
        // Draws nothing for null text or for a GameGraphics that is not a CanvasDrawer2.
        if (g instanceof CanvasDrawer2 && text != null) {
            ((CanvasDrawer2) g).drawScaledText(text, x, y, anchor, paint);
        }
    }
}
