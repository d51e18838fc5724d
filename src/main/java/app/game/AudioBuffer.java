package app.game;

import app.util.AppHelper;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;

/**
 * Bitmap split into frames of equal size.
 */
public class AudioBuffer {
    /**
     * Source bitmap.
     */
    public ImageBitmap bitmap;
    
    /**
     * Number of frames in the bitmap, at least one.
     */
    public int frameCount;
    
    public int channelCount;
    
    /**
     * Size of each frame.
     */
    public int frameSize;
    
    /**
     * Creates a new buffer.
     *
     * @param bitmap    source bitmap; when null, nothing is set.
     * @param channels  value stored as the channel count.
     * @param frameSize size of each frame.
     */
    public AudioBuffer(ImageBitmap bitmap, int channels, int frameSize) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            channelCount = channels;
            this.frameSize = frameSize;
            // Integer division drops any partial frame; a bitmap smaller than one frame still
            // counts as one frame. For example, a size of 250 with frameSize 100 gives 2 frames. A
            // frameSize of zero throws.
            frameCount = AndroidCallHelper.getBitmapSize(bitmap) / frameSize;
            if (frameCount < 1) {
                frameCount = 1;
            }
        }
    }

    /**
     * Writes a frame to the drawer.
     *
     * @param frames  frame number, limited to the frame count.
     * @param left    left position.
     * @param top     top position.
     * @param width   width value.
     * @param height  height value.
     * @param drawer  target drawer.
     */
    public void write(int frames, int left, int top, int width, int height, CanvasDrawer2 drawer) {
        // Any exception, including a null drawer, is swallowed and nothing is drawn.
        try {
            ImageBitmap bitmap = BillingState.getBitmap(this);
            if (bitmap != null) {
                int maxFrames = AppHelper.getFrameCount(this);
                // Requests above the frame count are capped; a zero or negative request is passed
                // through unchanged.
                int framesToWrite = frames > maxFrames ? maxFrames : frames;
                int frameSize = AppHelper.getFrameSize(this);
                // For example, 3 frames of size 64 give a buffer of 192.
                int bufferSize = framesToWrite * frameSize;
                int readOffset = StringDecoder.getOffset(this);
                AppHelper.writeBuffer(drawer, bitmap, 0, bufferSize, readOffset, frameSize, width, left, top, height);
            }
        } catch (Exception e) {
            // Ignore
        }
    }


    public void drawFrame(CanvasDrawer2 canvas, int frame, int x, int y, int anchor, int transform) {
        if (bitmap == null || canvas == null) { return; }
        int f = frame >= frameCount ? frameCount - 1 : (frame < 0 ? 0 : frame);
        canvas.drawScaledBitmapFrame(bitmap, 0, f * frameSize, channelCount, frameSize, transform, x, y, anchor);
    }
}
