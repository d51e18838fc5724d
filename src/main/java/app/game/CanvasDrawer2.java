/*
 * Maps logical game coordinates onto a pixel drawer. Most instance methods multiply positions and
 * sizes by StringDecoder.getUnit() before passing them on, and the size getters divide the
 * drawer's pixel sizes by that same unit. Static helpers read image sizes, either in pixels or in
 * units, and blend colors or tint bitmaps pixel by pixel. Some methods reach the drawer through
 * AppUtils.drawerOf(this) and others use the drawer field directly. That field must be set before
 * the alpha drawImage, replaceClip, clipRect, drawRect, translate, drawBitmap or fillRectAlpha is
 * called.
 */
package app.game;

import android.graphics.Paint;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class CanvasDrawer2 implements GameGraphics {
   public static int unit = 1;
   private static final short[] shortTable = {593, 607, 598, 605, 599};
   public CanvasDrawer drawer;

   /**
    * Returns the table only while CallGate.gateEnabled() reports zero or less; otherwise callers
    * receive null.
    */
   public static short[] getShortTable() {
      return CallGate.gateEnabled() <= 0 ? shortTable : null;
   }

   // Interpolates between two colors by the given ratio; the result is opaque
   public static int blendColor(float ratio, int fromColor, int toColor) {
      // Each channel is computed as from + (to - from) * ratio. For example, ratio 0.5 from
      // 0xFF0000 to 0x0000FF gives red 255 - 127.5 = 127.5 and blue 0 + 127.5; both truncate to
      // 127, giving 0xFF7F007F. The alpha of both inputs is ignored.
      float fromRed = (float)(fromColor >> 16 & 255);
      float red = fromRed + ((float)(toColor >> 16 & 255) - fromRed) * ratio;
      float fromGreen = (float)(fromColor >> 8 & 255);
      float green = ((float)(toColor >> 8 & 255) - fromGreen) * ratio + fromGreen;
      float fromBlue = (float)(fromColor >> 0 & 255);
      float blue = fromBlue + ((float)(toColor & 255) - fromBlue) * ratio;
      // A ratio outside 0..1 extrapolates past the channel range, so each channel is clamped to
      // 0..255 before packing.
      if (red > 255.0F) {
         red = 255.0F;
      }

      if (red < 0.0F) {
         red = 0.0F;
      }

      if (green > 255.0F) {
         green = 255.0F;
      }

      if (green < 0.0F) {
         green = 0.0F;
      }

      if (blue < 0.0F) {
         blue = 0.0F;
      }

      if (blue > 255.0F) {
         blue = 255.0F;
      }

      // -16777216 is 0xFF000000, which forces full alpha; the float-to-int casts truncate toward
      // zero.
      return (int)blue & 255 | -16777216 | (int)red << 16 | (int)green << 8;
   }

   /**
    * Integer division truncates, so a 101-pixel image with unit 2 reports a height of 50.
    */
   public static int getScaledHeight(ImageBitmap image) {
      return ActivityHelper.imageHeight(image) / StringDecoder.getUnit();
   }

   public static int getHeight(ImageBitmap image) {
      return ActivityHelper.imageHeight(image);
   }

   public static int getWidth(ImageBitmap image) {
      return com.bradetro.dragonball.Navigator.imageWidth(image);
   }

   // Moves every non-transparent pixel toward the given color and returns a new bitmap
   public static ImageBitmap tintBitmap(ImageBitmap image, float ratio, int color) {
      AppHelper.consume(AppHelper.decodeChars(getShortTable(), 0, 5, 563));
      int pixelCount = com.bradetro.dragonball.Navigator.imageWidth(image) * ActivityHelper.imageHeight(image);
      // One ARGB int per pixel; rows are read from the image origin with a stride equal to the
      // image width.
      int[] pixels = new int[pixelCount];
      AppUtils.readPixels(image, pixels, 0, com.bradetro.dragonball.Navigator.imageWidth(image), 0, 0, com.bradetro.dragonball.Navigator.imageWidth(image), ActivityHelper.imageHeight(image));
      float targetRed = (float)(color >> 16 & 255);
      float targetGreen = (float)(color >> 8 & 255);
      float targetBlue = (float)(color & 255);

      for(int index = 0; index < pixelCount; ++index) {
         int pixel = pixels[index];
         // Only a pixel whose whole value is 0 is skipped; any other pixel, including a partly
         // transparent one, is tinted and written back fully opaque.
         if (pixel != 0) {
            float red = (float)(pixel >> 16 & 255);
            // For example, red 100 toward a target of 200 with ratio 0.25 becomes 100 + 100 * 0.25
            // = 125.
            red = (targetRed - red) * ratio + red;
            float green = (float)(pixel >> 8 & 255);
            green = green + (targetGreen - green) * ratio;
            float blue = (float)(pixel >> 0 & 255);
            blue = blue + (targetBlue - blue) * ratio;
            if (red > 255.0F) {
               red = 255.0F;
            }

            if (red < 0.0F) {
               red = 0.0F;
            }

            if (green > 255.0F) {
               green = 255.0F;
            }

            if (green < 0.0F) {
               green = 0.0F;
            }

            if (blue < 0.0F) {
               blue = 0.0F;
            }

            if (blue > 255.0F) {
               blue = 255.0F;
            }

            pixels[index] = (int)blue & 255 | 0xFF000000 | (int)red << 16 | (int)green << 8;
         }
      }

      // The new bitmap is built from the modified buffer using the source's width and height.
      return CallDispatcher.createBitmap(pixels, com.bradetro.dragonball.Navigator.imageWidth(image), ActivityHelper.imageHeight(image), true);
   }

   public static int getScaledWidth(ImageBitmap image) {
      return com.bradetro.dragonball.Navigator.imageWidth(image) / StringDecoder.getUnit();
   }

   /**
    * Translating by the negated current offsets moves the origin back to where it was before
    * earlier translations. Nothing happens while Navigator.isReady() is false.
    */
   public static void resetTranslation(CanvasDrawer2 target) {
      if (com.bradetro.dragonball.Navigator.isReady()) {
         com.bradetro.dragonball.CallGuards.translate(target, -com.bradetro.dragonball.CallGuards.getOffsetX(target), -ActivityHelper.getOffsetY(target));
         com.bradetro.dragonball.CallGuards.translate(target, 0, 0);
      }

   }

   /**
    * All four values are logical. For example, unit 3 turns (2, 4, 10, 5) into (6, 12, 30, 15)
    * pixels.
    */
   public void drawScaledRect(int x, int y, int width, int height, boolean flag) {
      int scale = StringDecoder.getUnit();
      CallDispatcher.fillRect(AppUtils.drawerOf(this), x * scale, y * scale, width * scale, scale * height);
   }

   /**
    * The float position is scaled without rounding, so fractional logical positions survive as
    * fractional pixels.
    */
   public void drawScaledBitmap(ImageBitmap image, float x, float y, int anchor, boolean flag) {
      int scale = StringDecoder.getUnit();
      com.bradetro.dragonball.Navigator.drawAligned(AppUtils.drawerOf(this), AppUtils.toBitmap(image), x * (float)scale, y * (float)scale, anchor);
   }

   public void drawScaledBitmapAt(ImageBitmap image, int x, int y, int anchor) {
      int scale = StringDecoder.getUnit();
      CallDispatcher.drawBitmapAt(AppUtils.drawerOf(this), AppUtils.toBitmap(image), x * scale, scale * y, anchor);
   }

   /**
    * Sets the drawer color to 0 and rotation to 90, then fills the scaled rectangle. Neither
    * setting is restored here.
    */
   public void drawScaledBitmapRect(ImageBitmap image, int x, int y, int width, int height) {
      Boards.setColor(AppUtils.drawerOf(this), 0);
      com.bradetro.dragonball.Navigator.setRotation(AppUtils.drawerOf(this), 90);
      CanvasDrawer target = AppUtils.drawerOf(this);
      int scale = StringDecoder.getUnit();
      CallDispatcher.fillRect(target, x * scale, y * scale, width * scale, scale * height);
   }

   /**
    * Both the source region and the destination point are scaled; transform and anchor pass
    * through unchanged.
    */
   public void drawScaledBitmapFrame(ImageBitmap image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
      int scale = StringDecoder.getUnit();
      StringDecoder.drawFrame(AppUtils.drawerOf(this), AppUtils.toBitmap(image), srcX * scale, srcY * scale, width * scale, height * scale, transform, x * scale, y * scale, anchor);
   }

   public void drawScaledBitmapFrameFiltered(ImageBitmap image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor, boolean filtered) {
      int scale = StringDecoder.getUnit();
      StringDecoder.drawFrame(AppUtils.drawerOf(this), AppUtils.toBitmap(image), srcX * scale, srcY * scale, width * scale, height * scale, transform, x * scale, y * scale, anchor);
   }

   public void setSize(int width, int height) {
      int scale = StringDecoder.getUnit();
      AndroidCallHelper.setSize(AppUtils.drawerOf(this), width * scale, scale * height);
   }

   /**
    * Pixel sizes are divided by the unit and truncated, like the other size getters below.
    */
   public int getClipWidth() {
      return AndroidCallHelper.getWidth(AppUtils.drawerOf(this)) / StringDecoder.getUnit();
   }

   public int getClipHeight() {
      return StringDecoder.getHeight(AppUtils.drawerOf(this)) / StringDecoder.getUnit();
   }

   public int getCanvasWidth() {
      return com.bradetro.dragonball.Navigator.drawerWidth(AppUtils.drawerOf(this)) / StringDecoder.getUnit();
   }

   public int getCanvasHeight() {
      return AppUtils.drawerHeight(AppUtils.drawerOf(this)) / StringDecoder.getUnit();
   }

   public int getDrawerHeight() {
      return com.bradetro.dragonball.CallGuards.drawerHeight(AppUtils.drawerOf(this)) / StringDecoder.getUnit();
   }

   public int getDrawerWidth() {
      return GameBridges.canvasWidth(AppUtils.drawerOf(this)) / StringDecoder.getUnit();
   }

   public void drawRegion(int x1, int y1, int x2, int y2, int x3, int y3) {
      CanvasDrawer target = AppUtils.drawerOf(this);
      int scale = StringDecoder.getUnit();
      AppUtils.drawRegion(target, x1 * scale, y1 * scale, x2 * scale, scale * y2, x3 * scale, y3 * scale);
   }

   /**
    * The color and rotation stay set on the drawer for later calls.
    */
   public void drawColoredRect(int x, int y, int width, int height, int color, int rotation) {
      int scale = StringDecoder.getUnit();
      Boards.setColor(AppUtils.drawerOf(this), color);
      com.bradetro.dragonball.Navigator.setRotation(AppUtils.drawerOf(this), rotation);
      CallDispatcher.fillRect(AppUtils.drawerOf(this), x * scale, y * scale, width * scale, scale * height);
   }

   public void setColor(int color) {
      Boards.setColor(AppUtils.drawerOf(this), color);
   }

   public void drawFilledRect(int x, int y, int width, int height) {
      int scale = StringDecoder.getUnit();
      AppUtils.drawFilledRect(AppUtils.drawerOf(this), x * scale, y * scale, width * scale, scale * height);
   }

   /**
    * The callee takes right and bottom edges, not a size. With unit 2, (3, 4, 10, 5) becomes left
    * 6, top 8, right 26 and bottom 18.
    */
   public void drawCanvasRect(int x, int y, int width, int height) {
      if (com.bradetro.dragonball.Navigator.isReady()) {
         int scale = StringDecoder.getUnit();
         x *= scale;
         y *= scale;
         AppHelper.drawRect(AppHelper.getCanvas(AppUtils.drawerOf(this)), x, y, width * scale + x, scale * height + y);
      }

   }

   public void drawScaledText(String text, int x, int y, int anchor, Paint paint) {
      int scale = StringDecoder.getUnit();
      StringDecoder.drawText(AppUtils.drawerOf(this), text, x * scale, scale * y, anchor, paint);
   }

   /**
    * Each corner is scaled once; the loop below then adds pixel offsets in screen space.
    */
   public void drawClipGrid(int x1, int y1, int x2, int y2) {
      int scale = StringDecoder.getUnit();
      x1 *= scale;
      y1 *= scale;
      x2 *= scale;
      y2 *= scale;

      // For offset 0, one rectangle is clipped. Each later offset clips three rectangles: shifted
      // on both axes, shifted on x only, and shifted on y only. With unit 2 that makes four calls
      // in total.
      for(int offset = 0; offset < StringDecoder.getUnit(); ++offset) {
         CallGuards.clipRect(AppUtils.drawerOf(this), x1 + offset, y1 + offset, x2 + offset, y2 + offset);
         if (offset > 0) {
            CallGuards.clipRect(AppUtils.drawerOf(this), x1 + offset, y1, x2 + offset, y2);
            CallGuards.clipRect(AppUtils.drawerOf(this), x1, y1 + offset, x2, y2 + offset);
         }
      }

   }

   /**
    * Skipped while Navigator.isReady() is false, like releaseCanvas and drawCanvasRect.
    */
   public void flush() {
      if (com.bradetro.dragonball.Navigator.isReady()) {
         AndroidCallHelper.flush(AppHelper.getCanvas(AppUtils.drawerOf(this)));
      }

   }

   public void drawNestedRect(int x, int y, int width, int height) {
      int scale = StringDecoder.getUnit();
      x *= scale;
      y *= scale;
      width *= scale;
      height *= scale;

      // One outline per scale step, each inset by one pixel
      for(int inset = 0; inset < StringDecoder.getUnit(); ++inset) {
         // With unit 2 and a logical width of 10, the outlines are 20 and then 18 pixels wide, the
         // second starting one pixel in.
         AndroidCallHelper.drawRect(AppUtils.drawerOf(this), x + inset, y + inset, width - inset * 2, height - inset * 2);
      }

   }

   public void fillRect(int x, int y, int width, int height) {
      int scale = StringDecoder.getUnit();
      CallDispatcher.fillRect(AppUtils.drawerOf(this), x * scale, y * scale, width * scale, scale * height);
   }

   public void releaseCanvas() {
      if (com.bradetro.dragonball.Navigator.isReady()) {
         ActivityHelper.releaseCanvas(AppHelper.getCanvas(AppUtils.drawerOf(this)));
      }

   }

   // Text style set by setFont; drawing sizes are logical and scaled by the unit.
   public Location font;

   /**
    * Only the reference is stored; nothing is applied to the drawer here.
    */
   public void setFont(Location font) {
      this.font = font;
   }

   /**
    * Draws the image at (x, y) with the anchor, at the given opacity (0..1).
    */
   public void drawImage(ImageBitmap image, int x, int y, int anchor, int width, int height, float alpha) {
      // The 0..1 opacity maps to 0..255 with truncation, so 0.5 gives 127. Afterwards alpha is set
      // to 255 whatever it was before the call.
      drawer.setAlpha((int) (alpha * 255));
      drawScaledBitmapAt(image, x, y, anchor);
      drawer.setAlpha(255);
   }

   public void drawImage(ImageBitmap image, int x, int y, int anchor) {
      drawScaledBitmapAt(image, x, y, anchor);
   }

   public void drawFrame(ImageBitmap image, int x, int y, int width, int height) {
      drawScaledBitmapRect(image, x, y, width, height);
   }

   /**
    * Limits drawing to the rectangle at (x, y) of the given size.
    */
   public void setFrame(int x, int y, int width, int height) {
      // Converts the size into right and bottom edges, which clipRect expects.
      clipRect(x, y, x + width, y + height);
   }

   /**
    * Replaces the clip with the rectangle at (x, y) of the given size; the translation stays.
    */
   public void replaceClip(int x, int y, int width, int height) {
      int scale = StringDecoder.getUnit();
      // The matrix is read first because restoreToCount(1) discards every saved state, including
      // the current translation. After save(), the matrix is put back, so only the clip is
      // replaced.
      android.graphics.Matrix matrix = drawer.canvas.getMatrix();
      drawer.canvas.restoreToCount(1);
      drawer.canvas.save();
      drawer.canvas.setMatrix(matrix);
      drawer.canvas.clipRect(x * scale, y * scale, (x + width) * scale, (y + height) * scale);
   }

   public void clipRect(int left, int top, int right, int bottom) {
      int scale = StringDecoder.getUnit();
      drawer.clipRect(left * scale, top * scale, right * scale, bottom * scale);
   }

   public void drawRect(int left, int top, int right, int bottom) {
      int scale = StringDecoder.getUnit();
      // Edges become a size. With unit 2, (2, 3, 10, 7) is stroked at (4, 6) with width 16 and
      // height 8.
      drawer.strokeRect(left * scale, top * scale, (right - left) * scale, (bottom - top) * scale);
   }

   public void translate(int dx, int dy) {
      int scale = StringDecoder.getUnit();
      drawer.translate(dx * scale, dy * scale);
   }

   /**
    * Draws the source region (srcX, srcY, width, height) of the image into the destination
    * rectangle (x, y, destWidth, destHeight).
    */
   public void drawBitmap(ImageBitmap image, int srcX, int srcY, int width, int height, int x, int y, int destWidth, int destHeight, boolean filter) {
      int scale = StringDecoder.getUnit();
      // The filter flag stays on the shared paint after this call. Source coordinates are scaled
      // too, so the bitmap is taken to be at unit resolution.
      drawer.paint.setFilterBitmap(filter);
      drawer.canvas.drawBitmap(image.bitmap, new android.graphics.Rect(srcX * scale, srcY * scale, (srcX + width) * scale, (srcY + height) * scale),
            new android.graphics.Rect(x * scale, y * scale, (x + destWidth) * scale, (y + destHeight) * scale), drawer.paint);
   }

   /**
    * Unlike drawImage, alpha here is already in the 0..255 range. The color is not restored, but
    * alpha goes back to 255.
    */
   public void fillRectAlpha(int x, int y, int width, int height, int color, int alpha) {
      drawer.setColor(color);
      drawer.setAlpha(alpha);
      fillRect(x, y, width, height);
      drawer.setAlpha(255);
   }

   public void reset() {
      resetTranslation(this);
   }

    public int offsetY;
    public int scrollY;
    public int translateY;
    public int translateX;
}
