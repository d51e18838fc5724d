/*
 * Holds one Android Bitmap built from encoded bytes, an int pixel array or an asset file, and
 * reports its size. width() and height() divide the pixel size by the density factor from
 * StringDecoder, while rawWidth() and rawHeight() return the pixel size itself. At density 2 a
 * 64x48 bitmap therefore reports 32x24.
 */
package app.game;

import android.graphics.Bitmap;

import app.util.StringDecoder;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

import java.io.IOException;

public class ImageBitmap extends BitmapHolder {
    public Bitmap bitmap;

    public static ImageBitmap fromBytes(byte[] bytes, int parOffset, int parLength) {
        ImageBitmap image = new ImageBitmap();
        image.bitmap = CallDispatcher.decodeByteArray(bytes, 0, bytes.length);
        return image;
    }

    public static ImageBitmap fromPixels(int[] pixels, int width, int height, boolean hasAlpha) {
        ImageBitmap image = new ImageBitmap();
        image.bitmap = CallGuards.createBitmap(pixels, width, height, Navigator.getConfig());
        return image;
    }

    /**
     * Throws IOException if opening or reading the asset fails; the path goes through
     * Boards.resolvePath first.
     */
    public static ImageBitmap fromAsset(String path) throws IOException {
        ImageBitmap image = new ImageBitmap();
        image.bitmap = Navigator.decodeStream(StringDecoder.open(CallDispatcher.getAssets(), Boards.resolvePath(path)));
        return image;
    }

    /**
     * Removes only one leading slash, so "//a" becomes "/a".
     */
    public static String stripLeadingSlash(String s) {
        return BillingState.charAt(s, 0) == '/' ? BillingState.substring(s, 1) : s;
    }

    /**
     * Writes a width x height block from pixels into the held bitmap in place, reading scanlength
     * entries per row and starting at offset.
     */
    public void drawPixels(int[] pixels, int offset, int scanlength, int x, int y, int width, int height) {
        BillingState.setPixels(AppUtils.getBitmap(this), pixels, offset, scanlength, x, y, width, height);
    }

    /**
     * Integer division rounds down, so a 65-pixel-wide bitmap at density 2 reports 32.
     */
    public int width() {
        return Navigator.getWidth(AppUtils.getBitmap(this)) / StringDecoder.getDensity();
    }

    public int rawHeight() {
        return CallGuards.getHeight(AppUtils.getBitmap(this));
    }

    public int height() {
        return CallGuards.getHeight(AppUtils.getBitmap(this)) / StringDecoder.getDensity();
    }

    public int rawWidth() {
        return Navigator.getWidth(AppUtils.getBitmap(this));
    }

    public static ImageBitmap create(int[] pixels, int width, int height, boolean alpha) {
        return fromPixels(pixels, width, height, alpha);
    }

    /**
     * Does nothing while no bitmap has been set.
     */
    public void prepare() {
        if (bitmap != null) {
            bitmap.prepareToDraw();
        }
    }

    public Bitmap pixels;
    public static ImageBitmap empty;
}
