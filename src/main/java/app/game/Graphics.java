/*
 * Wraps an Android Canvas and draws game shapes and images in logical coordinates, multiplying
 * each coordinate and size by StringDecoder.density() before it reaches the canvas. Colour lives
 * on a paint reached through helpers on the wrapped canvas. setColor changes that paint, and
 * fillRect, drawHighlight and fillTriangle draw with it, so call setColor before them. drawImage
 * and drawRegion pass a null or fresh paint, so the current colour does not affect them.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import android.graphics.Canvas;

public class Graphics {

    /**
     * The draw target: the helper-based methods reach it through CallGuards.getCanvasOf(this) and
     * AppUtils.unwrapCanvas, and the bitmap and path methods use it directly.
     */
    public Canvas canvas;

    public Graphics(Canvas canvas) {
        this.canvas = canvas;
    }

    public void drawHighlight(int x, int y, int size) {
        // Overwrites the shared paint colour with the packed ARGB value -65536 before the stroke
        // width and shader are set, so any colour set earlier by setColor is lost after this call.
        CallDispatcher.applyColor(CallGuards.getCanvasOf(this), -65536);
        GameBridges.setStrokeWidth(CallDispatcher.getPaint(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))), 3.0f);
        AppHelper.setShader(CallDispatcher.getPaint(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))), GameBridges.shader());
        // Position and size are each scaled by density, so with a density of 2, (10, 20, 5)
        // becomes (20, 40, 10).
        Boards.setRgb(
                AppHelper.getNativeBitmap(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))),
                StringDecoder.density() * x,
                StringDecoder.density() * y,
                StringDecoder.density() * size,
                CallDispatcher.getPaint(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))));
    }

    public void setColor(int color) {
        CallDispatcher.applyColor(CallGuards.getCanvasOf(this), color);
    }

    public void fillRect(int x, int y, int width, int height) {
        // Sets stroke width 3 on the shared paint, then passes all four values scaled by density,
        // so a 4x4 rect at density 3 covers 12x12 pixels.
        GameBridges.setStrokeWidth(CallDispatcher.getPaint(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))), 3.0f);
        AndroidCallHelper.fillScaledRect(
                AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this)),
                StringDecoder.density() * x,
                StringDecoder.density() * y,
                StringDecoder.density() * width,
                StringDecoder.density() * height);
    }

    public int index;

    public int getColor() {
        return AppUtils.unwrapCanvas(canvas).paint.getColor();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Puts the canvas back to its saved state.
     */
    public static void reset(Graphics graphics) {
        // Count 1 is the canvas's initial save level, so every nested save is popped at once,
        // however many there were.
        graphics.canvas.restoreToCount(1);
    }

    public void drawImage(Image image, int x, int y, int width, int anchor) {
        // Does nothing when the image or its bitmap is null. The destination height keeps the
        // aspect ratio: bitmap height times width divided by image width, with max(1, ...)
        // preventing a division by zero. For example, a 40-high, 80-wide image drawn at width 40
        // gets height 20, and both values are then scaled by d.
        if (image != null && image.bitmap != null) {
            int d = StringDecoder.density();
            canvas.drawBitmap(image.bitmap.bitmap, null, new android.graphics.Rect(d * x, d * y, d * (x + width), d * (y + image.bitmap.height() * width / Math.max(1, image.getWidth()))), null);
        }
    }

    public void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        // Same as the filtered overload with filtering off.
        drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor, false);
    }

    /**
     * The source rectangle is in raw bitmap pixels while the destination is scaled by density. For
     * example, srcX 16 with width 16, at x 5 and d 2, copies pixels 16..32 into 10..42. The filter
     * flag enables bitmap filtering on the fresh paint.
     */
    public void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor, boolean filter) {
        if (image != null && image.bitmap != null) {
            int d = StringDecoder.density();
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setFilterBitmap(filter);
            canvas.drawBitmap(image.bitmap.bitmap, new android.graphics.Rect(srcX, srcY, srcX + width, srcY + height),
                    new android.graphics.Rect(d * x, d * y, d * (x + width), d * (y + height)), paint);
        }
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        // Fills a closed path through the three scaled points with a new paint, which defaults to
        // fill style and copies only the current colour from getColor, so the stroke width and
        // shader set elsewhere do not apply.
        int d = StringDecoder.density();
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(d * x1, d * y1);
        path.lineTo(d * x2, d * y2);
        path.lineTo(d * x3, d * y3);
        path.close();
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(getColor());
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a slot: its image at (x, 0) of the row, with the label under it.
     */
    public void drawSlot(ImageBitmap image, String label, Object style, Object badge, int x, Object extra) {
        // Draws only the bitmap, with its left edge at d * x and its top at 0 with no paint, and
        // does nothing when the image or its bitmap is null.
        int d = StringDecoder.density();
        if (image != null && image.bitmap != null) {
            canvas.drawBitmap(image.bitmap, d * x, 0, null);
        }
    }
}
