/*
 * Lets the game's SurfaceView drawing loop render into an in-memory bitmap that tests can read
 * pixel by pixel. Tests name this shadow in @Config, and getHolder gives every caller the one
 * FrameHolder. The game locks a canvas, draws into the surface bitmap and posts it; each post
 * snapshots the bitmap as the last frame and counts it. Until create runs there is no surface:
 * lockCanvas returns null and getSurfaceFrame returns an empty rect.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of a SurfaceView: a drawing surface backed by a bitmap. Robolectric's own holder
 * never gives a canvas; this one does once {@link FrameHolder#create} has been called, and keeps a
 * copy of each frame the game posts.
 */
@Implements(SurfaceView.class)
public class FrameSurface extends ShadowSurfaceView {
    private final FrameHolder holder = new FrameHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public FrameHolder frames() {
        return holder;
    }

    public static class FrameHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        private Bitmap surface;
        private Bitmap last;
        private int posted;

        /** Makes the surface and tells the view's callbacks, as the display would. */
        public void create(int width, int height) {
            // Set under the holder's lock, so a game thread calling lockCanvas sees either null or
            // the finished bitmap.
            synchronized (this) {
                surface = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            // Callbacks run only after the surface exists, so a lockCanvas from surfaceCreated
            // already gets a canvas.
            for (SurfaceHolder.Callback callback : getCallbacks()) {
                callback.surfaceCreated(this);
            }
            emitSurfaceChanged(1, width, height);
        }

        @Override
        public synchronized Canvas lockCanvas() {
            return surface == null ? null : new Canvas(surface);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            // A copy, so a test reading lastFrame never sees the next frame being drawn over it.
            // This is reached only after lockCanvas returned a canvas, which needs create to have
            // run.
            last = surface.copy(Bitmap.Config.ARGB_8888, false);
            posted++;
        }

        @Override
        public synchronized Rect getSurfaceFrame() {
            return surface == null ? new Rect() : new Rect(0, 0, surface.getWidth(), surface.getHeight());
        }

        /** The last frame posted, or null before the first. */
        public synchronized Bitmap lastFrame() {
            return last;
        }

        public synchronized int postedFrames() {
            return posted;
        }
    }
}
