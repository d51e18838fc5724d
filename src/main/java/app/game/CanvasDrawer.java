/*
 * Wraps an Android Canvas and Paint with calls that draw bitmaps, text, rectangles, rounded
 * rectangles and triangles, with bitmaps and text placed by integer anchor codes. The bitmap calls
 * turn the anchor code into a pixel shift of the target point before drawing.
 * drawBitmapTransformed also mirrors or rotates the canvas and clips to the source region, then
 * restores the canvas state. offsetX and offsetY record translation: setCanvas clears them and
 * translate adds to them, so they match the canvas only if every translation goes through
 * translate. setColor and setAlpha change paint state and draw nothing.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class CanvasDrawer {

    /**
     * Anchor flags; the anchor codes handled below are sums of two of them, e.g. 17 = ALIGN_START
     * + ALIGN_MIDDLE and 40 = ALIGN_BOTTOM + ALIGN_BASELINE.
     */
    public static int ALIGN_BOTTOM = 8;

    public static int ALIGN_MIDDLE = 16;

    public static int ALIGN_BASELINE = 32;

    public static int ALIGN_END = 2;

    public static int ALIGN_CENTER = 4;

    public static int ALIGN_START = 1;

    public Canvas canvas;

    /**
     * Accumulated translation: setCanvas and setOffset set it, and translate adds to it.
     */
    public int offsetX = 0;

    public int offsetY = 0;

    public Paint paint = new Paint();

    public void clipRect(int left, int top, int right, int bottom) {
        CallGate.drawRect(AppHelper.getCanvas(this), left, top, right, bottom, CallDispatcher.getPaint(this));
    }

    public void drawBitmapAligned(
        Bitmap bmp,
        float n1, float n2,
        int align
        ) {
        // A null bitmap draws nothing.
        if(bmp == null) return;

        int nD = Navigator.getWidth(bmp);
        int nE = CallGuards.getHeight(bmp);

        // shift the target point by the anchor
        switch(align) {
        // Horizontal shift is the full width for codes 10, 24 and 40, half for 3, 17 and 33, and
        // none for 6, 20, 36 and unknown codes. Vertical shift is half the height for 3, 6 and 10,
        // the full height for 33, 36 and 40, and none otherwise. Example: a 40x20 bitmap with code
        // 3 at (100, 50) is drawn from (80, 40).
        case 3:
            // Integer halving rounds down, so a 41-pixel width shifts by 20.
            nD /= 2;
            nE /= 2;
            break;
        case 6:
            nD = 0;
            nE /= 2;
            break;
        case 10:
            nE /= 2;
            break;
        case 17:
            nD /= 2;
            nE = 0;
            break;
        case 20:
            nD = 0;
            nE = 0;
            break;
        case 24:
            nE = 0;
            break;
        case 33:
            nD /= 2;
            break;
        case 36:
            nD = 0;
            break;
        case 40:
            break;
        default:
            nD = 0;
            nE = 0;
            break;
        }
        // Subtraction in float keeps fractional target positions.
        AppUtils.drawBitmap(AppHelper.getCanvas(this), bmp, n1 - (float) nD, n2 - (float) nE, null);
    }

    /**
     * Integer-coordinate twin of drawBitmapAligned with the same anchor table.
     */
    public void drawBitmap(Bitmap bmp, int n1, int n2, int align) {
        if(bmp == null) return;

        int nD = Navigator.getWidth(bmp);
        int nE = CallGuards.getHeight(bmp);

        // shift the target point by the anchor
        switch(align) {
        case 3:
            nD /= 2;
            nE /= 2;
            break;
        case 6:
            nD = 0;
            nE /= 2;
            break;
        case 10:
            nE /= 2;
            break;
        case 17:
            nD /= 2;
            nE = 0;
            break;
        case 20:
            nD = 0;
            nE = 0;
            break;
        case 24:
            nE = 0;
            break;
        case 33:
            nD /= 2;
            break;
        case 36:
            nD = 0;
            break;
        case 40:
            break;
        default:
            nD = 0;
            nE = 0;
            break;
        }
        AppUtils.drawBitmap(AppHelper.getCanvas(this), bmp, n1 - nD, n2 - nE, null);
    }

    /**
     * Draws the sw x sh region of src that starts at (sx, sy), mirrored or rotated by the
     * transform code, and anchored at (dx, dy).
     */
    public void drawBitmapTransformed
    (
        android.graphics.Bitmap src,
        int sx, int sy,
        int sw, int sh,
        int transform,
        int dx, int dy,
        int anchor
    ) {
        if (src == null) {
            return;
        }

        // Saves canvas state so that the restore at the end undoes the rotation, scale and clip
        // applied below; without it they would carry into later drawing.
        ActivityHelper.save(AppHelper.getCanvas(this));
        int halfW = sw;
        int halfH = sh;
        // Transforms 4 to 7 turn the region a quarter turn, so its on-screen width and height swap
        // before the anchor shift.
        if (transform == 4 ||
                transform == 5 ||
                transform == 6 ||
                transform == 7) {
            halfW = sh;
            halfH = sw;
        }
        // Same anchor table as drawBitmap, applied to the possibly swapped size.
        switch (anchor) {
            case 3:
                halfW /= 2;
                halfH /= 2;
                break;
            case 17:
                halfW /= 2;
                halfH = 0;
                break;
            case 24:
                halfH = 0;
                break;
            case 20:
                halfW = 0;
                halfH = 0;
                break;
            case 36:
                halfW = 0;
                halfH = halfH;
                break;
            case 6:
                halfW = 0;
                halfH /= 2;
                break;
            case 33:
                halfW /= 2;
                halfH = halfH;
                break;
            case 10:
                halfW = halfW;
                halfH /= 2;
                break;
            case 40:
                halfW = halfW;
                halfH = halfH;
                break;
            default:
                halfW = 0;
                halfH = 0;
                break;
        }
        // (trX, trY) is the on-screen top-left corner of the transformed region and the pivot for
        // every rotate and scale.
        int trX = dx - halfW;
        int trY = dy - halfH;
        // Offset from the region's top-left to the corner that lands on the pivot; subtracting it
        // lines the region up with the clip. Transform 0 and other codes leave the canvas
        // unchanged and keep it at 0.
        int anchorPointX = 0;
        int anchorPointY = 0;
        // mirror and rotate about the target point, then shift back by the transformed corner
        switch (transform) {
            case 3:
                CallGuards.rotate(AppHelper.getCanvas(this), 180, trX, trY);
                anchorPointX = sw;
                anchorPointY = sh;
                break;
            case 1:
                ActivityHelper.scale(AppHelper.getCanvas(this), -1, 1, trX, trY);
                CallGuards.rotate(AppHelper.getCanvas(this), 180, trX, trY);
                anchorPointY = sh;
                break;
            case 2:
                ActivityHelper.scale(AppHelper.getCanvas(this), -1, 1, trX, trY);
                anchorPointX = sw;
                break;
            case 6:
                CallGuards.rotate(AppHelper.getCanvas(this), 270, trX, trY);
                anchorPointX = sw;
                break;
            case 5:
                CallGuards.rotate(AppHelper.getCanvas(this), 90, trX, trY);
                anchorPointY = sh;
                break;
            case 7:
                ActivityHelper.scale(AppHelper.getCanvas(this), -1, 1, trX, trY);
                CallGuards.rotate(AppHelper.getCanvas(this), 270, trX, trY);
                anchorPointX = sw;
                anchorPointY = sh;
                break;
            case 4:
                ActivityHelper.scale(AppHelper.getCanvas(this), -1, 1, trX,
                        trY);
                CallGuards.rotate(AppHelper.getCanvas(this), 90, trX, trY);
                break;
        }
        // Example: sw=16, sh=8, transform 5, anchor 20, target (50, 30). The size swaps to 8x16,
        // anchor 20 shifts nothing, and the canvas turns 90 degrees about (50, 30). trY becomes
        // 22, so the clip covers (50, 22)-(66, 30) in the rotated canvas.
        trX -= anchorPointX;
        trY -= anchorPointY;
        // Clips to exactly the region, so the rest of src, drawn at an offset of (-sx, -sy), stays
        // hidden.
        AppHelper.clipCanvas(AppHelper.getCanvas(this), trX, trY,
                trX + sw, trY + sh);
        AppUtils.drawBitmap(AppHelper.getCanvas(this), src, trX - sx, trY
                - sy, null);
        AndroidCallHelper.restore(AppHelper.getCanvas(this));
    }

    public void setCanvas(android.graphics.Canvas parCanvas) {
        canvas = parCanvas;
        // A new canvas starts untranslated.
        setOffset(0, 0);
    }

    /**
     * Sets the alignment on the paint passed in, and it stays set after the call. Code 0 or any
     * unknown code aligns left, 1 aligns right and 2 centres, each relative to x.
     */
    public void drawText(
        String str,
        int x, int y,
        int align,
        Paint pnt
        ) {
        Paint.Align alignment = null;
        switch(align) {
        default:
        case 0:
            alignment = ActivityHelper.getAlignLeft();
            break;
        case 1:
            alignment = AppUtils.getAlignRight();
            break;
        case 2:
            alignment = Boards.getAlignCenter();
            break;
        }
        CallGuards.setTextAlign(pnt, alignment);
        StringDecoder.drawTextNative(AppHelper.getCanvas(this), str, x, y, pnt);
    }

    public void drawRoundRect
    (
        int x, int y,
        int width, int height,
        int arcWidth, int arcHeight
    ) {
        AppHelper.setStyle(CallDispatcher.getPaint(this), AppHelper.defaultStyle());
        // At density 2 the left edge moves one pixel right; otherwise the rect spans (x, y) to (x
        // + width, y + height).
        RectF rect = StringDecoder.getDensity() == 2 ? new RectF(x + 1, y, x + width, y + height) : new RectF(x, y, x + width, y + height);
        BillingState.drawRoundRect(AppHelper.getCanvas(this), rect, arcWidth, arcHeight, false, CallDispatcher.getPaint(this));
    }

    /**
     * Each clip getter reads the canvas clip bounds and returns 0 when no bounds come back.
     */
    public int clipWidth() {
        Rect rect = CallGuards.clipBounds(AppHelper.getCanvas(this));
        return rect != null ? CallGate.width(rect) : 0;
    }

    public int clipHeight() {
        Rect rect = CallGuards.clipBounds(AppHelper.getCanvas(this));
        return rect != null ? StringDecoder.height(rect) : 0;
    }

    public int clipLeft() {
        Rect rect = CallGuards.clipBounds(AppHelper.getCanvas(this));
        return rect != null ? AppUtils.left(rect) : 0;
    }

    public int clipTop() {
        Rect rect = CallGuards.clipBounds(AppHelper.getCanvas(this));
        return rect != null ? AppUtils.top(rect) : 0;
    }

    public int getOffsetY() {
        return BillingState.getOffsetY(this);
    }

    public void setAlpha(int alpha) {
        CallGate.setPaintAlpha(CallDispatcher.getPaint(this), alpha);
    }

    /**
     * Codes 0 and 1 stand for opaque black and opaque white; any other value is used as a packed
     * colour. Only its red, green and blue parts are passed on, and alpha is set through setAlpha.
     */
    public void setColor(int color) {
        switch(color) {
        case 0:
            color = 0xff000000;
            break;
        case 1:
            color = 0xffffffff;
            break;
        }
        CallDispatcher.setPaintColor(CallDispatcher.getPaint(this), AndroidCallHelper.makeColor(CallGate.red(color), AppHelper.green(color), Navigator.blue(color)));
    }

    /**
     * The style stays on the paint between calls, so each rect method sets its own style before
     * drawing. Width and height are turned into right and bottom edges.
     */
    public void fillRect(int x, int y, int width, int height) {
        AppHelper.setStyle(CallDispatcher.getPaint(this), BillingState.styleFill());
        BillingState.drawRect(AppHelper.getCanvas(this), x, y, width + x, height + y, CallDispatcher.getPaint(this));
    }

    public void strokeRect(int x, int y, int width, int height) {
        AppHelper.setStyle(CallDispatcher.getPaint(this), AppHelper.defaultStyle());
        BillingState.drawRect(AppHelper.getCanvas(this), x, y, width + x, height + y, CallDispatcher.getPaint(this));
    }

    /**
     * Draws an outline with a separate frame paint, and only while Navigator.isEnabled() returns
     * false.
     */
    public void drawFrame(int x, int y, int width, int height) {
        if(!Navigator.isEnabled()) {
            StringDecoder.drawRectOutline(AppHelper.getCanvas(this), x, y, x + width, y + height, AppUtils.getFramePaint());
        }
    }

    public int getOffsetX() {
        return CallDispatcher.getOffsetX(this);
    }

    /**
     * Moves the canvas and adds the shift to the stored offsets, so after setCanvas two calls of
     * (5, 0) leave offsetX at 10.
     */
    public void translate(int dx, int dy) {
        AndroidCallHelper.translateCanvas(AppHelper.getCanvas(this), dx, dy);
        offsetX = CallDispatcher.getOffsetX(this) + dx;
        offsetY = BillingState.getOffsetY(this) + dy;
    }

    public int width;
    public int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public void clip(int left, int top, int right, int bottom) {
        clipRect(left, top, right, bottom);
    }

    /**
     * Converts width and height to right and bottom edges; clip takes the edges directly.
     */
    public void setClip(int x, int y, int width, int height) {
        clipRect(x, y, x + width, y + height);
    }

    /**
     * Takes the same arguments in the same order as drawBitmapTransformed.
     */
    public void drawRegion(Bitmap image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        drawBitmapTransformed(image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    /**
     * Uses the canvas and paint fields directly. It forces fill style for the path and then
     * restores the previous style, so later stroked shapes are unaffected.
     */
    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        android.graphics.Paint.Style style = paint.getStyle();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(style);
    }

    public int color;
    public static int mode;
}
