/*
 * Wraps an Android Paint set up with a typeface, scaled text size, baseline and anti-aliasing,
 * then uses it to draw text and to measure width and height. Sizes go in multiplied by the decoder
 * scale and measurements come out divided by it, so callers work in unscaled units.
 */
package app.game;

import android.graphics.Paint;
import android.graphics.Rect;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

public class TextLabel2
{
    public Paint paint;
    public int baseline;

    public TextLabel2(String str, int size, int b) {
        this.paint = new Paint();
        AppUtils.setTypeface(this.paint, CallDispatcher.getTypeface(CallDispatcher.getDefaultFont(), str));
        // A size of 12 at scale 2 becomes 24 pixels on the paint.
        BillingState.setTextSize(BillingState.getPaint(this), size * StringDecoder.getScale());
        CallDispatcher.setBaseline(BillingState.getPaint(this), b);
        CallGuards.setAntiAlias(BillingState.getPaint(this), true);
        this.baseline = b;
    }
    
    public void drawText(final CanvasDrawer2 graphics, final String s, final int x, final int y, final int n) {
        // The text is drawn at y + 9 rather than at y.
        StringDecoder.drawText(graphics, s, x, y + 9, n, BillingState.getPaint(this));
    }
    
    public int getTextHeight() {
        final Rect rect = new Rect();
        // Measures only the first character (range 0 to 1) of the looked-up string, and the bounds
        // height is divided by the scale with integer division, so 25 at scale 2 gives 12.
        BillingState.getTextBounds(BillingState.getPaint(this), Boards.getString(TextLabel2.getEncodedWords(), 0, 2, 2911), 0, 1, rect);
        return CallGate.getHeight(rect) / StringDecoder.getScale();
    }
    
    public int getTextWidth(final String s) {
        // The float width is divided by the scale and truncated, so 45.0 pixels at scale 2 gives
        // 22.
        return (int)(Boards.measureText(BillingState.getPaint(this), s) / StringDecoder.getScale());
    }
    
    private static final short[] encodedWords = new short[] { 2973, 2872 };

    // Returns null while the decoder has no entries
    public static short[] getEncodedWords() {
        if (StringDecoder.getCount() > 0) {
            return TextLabel2.encodedWords;
        }
        return null;
    }
    
}
