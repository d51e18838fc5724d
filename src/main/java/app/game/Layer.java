/*
 * Wraps one bitmap with a layer index and two tick counters, and draws it onto a CanvasDrawer2,
 * either whole into a box or as a frame cut from the bitmap. The drawing calls refresh tick and
 * lastTick only on frames whose number is a multiple of 1000. begin resets the canvas translation
 * and moves tick into lastTick. release clears this layer's entry in the shared cache once its
 * counters have drifted apart, unless its index is among the kept keys.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.LayerDraw;

public class Layer {
	public ImageBitmap bitmap;
	public int layer;
	public int tick;
	public int lastTick;

	public Layer(ImageBitmap source, int index) {
		bitmap = source;
		layer = index;
		tick = 0;
		lastTick = 0;
	}

	/**
	 * Draws the whole layer into the given box by handing it to LayerDraw.drawLayer with the
	 * entity flag off.
	 */
	public void draw(CanvasDrawer2 canvasWrapper, int x, int y, int width,
                     int height) {
		LayerDraw.drawLayer(this, canvasWrapper, x, y, width, height,
				false);
	}

	/**
	 * Frame form without an entity flag; AppUtils.drawFramed receives false for it.
	 */
	public void draw(CanvasDrawer2 canvasWrapper, int frameX,
                     int frameY, int frameW, int frameH, int destX, int destY, int destW) {
		AppUtils.drawFramed(this, canvasWrapper, frameX, frameY, frameW,
				frameH, destX, destY, destW, false);
	}

	public void draw(CanvasDrawer2 canvasWrapper, int frameX,
                     int frameY, int frameW, int frameH, int destX, int destY, int destW,
                     boolean entity) {
		ImageBitmap image = CallGuards.bitmapOf(this);
		// A bitmap one pixel wide is skipped, so nothing is drawn and the ticks stay unchanged.
		if (AppUtils.widthOf(image) == 1) {
			return;
		}
		// The source row offset is frameY times destX; for example, frameY 2 and destX 32 give
		// srcY 64.
		int srcY = frameY * destX;
		AndroidCallHelper.drawBitmap(canvasWrapper,
				CallGuards.bitmapOf(this), 0, srcY, destX, destY,
				frameX, frameW, frameH, destW, entity);
		// On these frames the layer records a new tick, one past its counter, and copies it into
		// lastTick.
		if (CallGuards.frame() % 1000 == 0) {
			tick = CallGuards.counter(this) + 1;
			lastTick = tick;
		}
	}
	
	public void drawSimple(CanvasDrawer2 canvasWrapper, int x, int y, int width,
                           int height, boolean entity) {
		ImageBitmap image = CallGuards.bitmapOf(this);
		int bmW = AppUtils.widthOf(image);
		int bmH = AppUtils.heightOf(CallGuards.bitmapOf(this));
		// The first rectangle passed runs from 0,0 to the full bitmap width and height, followed
		// by the target x, y, width and height.
		AndroidCallHelper.drawBitmap(canvasWrapper,
				image, 0, 0, bmW, bmH, x, y, width, height, entity);
		if (CallGuards.frame() % 1000 == 0) {
			tick = CallGuards.counter(this) + 1;
			lastTick = tick;
		}
	}

	public void release() {
		lastTick = CallGuards.ticks(this) + 1;
		// lastTick is ticks plus one, so this holds only when ticks exceeds the counter; for
		// example, ticks 5 and counter 3 give lastTick 6, and 6 - 3 = 3 is greater than 1.
		if (lastTick - CallGuards.counter(this) > 1) {
			// Indexes listed in StringDecoder.keys() keep their cache entry.
			if (!CallDispatcher.contains(StringDecoder.keys(),
					CallGate.index(this))) {
				AppUtils.cache()[CallGate.index(this)] = null;
			}
		}
	}

	/**
	 * Prepares this layer for a pass over the tiles: the drawing starts from the screen origin
	 * and the tick count of the previous pass is kept.
	 */
	public void begin(CanvasDrawer2 canvas, int mode) {
		CanvasDrawer2.resetTranslation(canvas);
		this.lastTick = this.tick;
		// The mode argument becomes the new tick, so lastTick now holds the tick from before this
		// pass.
		this.tick = mode;
	}

    public void drawFrame(CanvasDrawer2 canvas, int frameX, int frameY, int frameW, int frameH, int destX, int destY, int destW, boolean entity) {
        // Only forwards to the nine-argument draw.
        draw(canvas, frameX, frameY, frameW, frameH, destX, destY, destW, entity);
    }

    public int depth;
    public Node[] nodes;
    public static Object[] cache;
    public Cell cell;
    public static int frame;
    public void clear() { }
}
