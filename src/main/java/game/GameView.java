/*
 * An abstract SurfaceView base for a game that turns Android touch, draw and surface callbacks
 * into calls on abstract hooks that subclasses implement. The constructor stores the context,
 * creates a RenderThread, records the display size in static fields and runs the resize step.
 * Touch coordinates are divided by StringDecoder.getScale() and then pass through static send*
 * methods, each of which reaches its hook only when a helper's gate value passes a sign test.
 * run() is a frame loop that locks a canvas, draws, and sleeps for what is left of the frame
 * budget.
 */
package game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import app.game.ActivityHelper;
import app.game.CanvasDrawer;
import app.game.RenderThread;
import app.game.CanvasDrawer2;
import app.game.GameSettings;
import app.game.Surface;

@SuppressLint({ "WrongCall", "NewApi" })
public abstract class GameView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {

	public SurfaceHolder surfaceHolder;
	public RenderThread renderThread;

	// These are static, so each GameView built with a Context overwrites the size that the
	// previous one stored.
	public static int screenWidth;
	public static int screenHeight;

	public Display display;
	// Each view has its own drawer, and getCanvasDrawer hands it to both drawFrame and update.
	CanvasDrawer canvasDrawer = new CanvasDrawer();

	public static Activity activity;
	public static Context appContext;

	// This constructor only calls super, so surfaceHolder, renderThread and display keep their
	// default null values.
	public GameView() {
		super(AppHelper.getAppContext());
	}

	public GameView(Context context) {
		super(context);
		AppHelper.attachView(this);

		surfaceHolder = AppUtils.getHolder(this);
		appContext = context;

		// This thread is replaced with a new one in surfaceCreated when the holder token is not
		// yet attached.
		renderThread = new RenderThread(this, this);
		display = Navigator.getDisplay(AndroidCallHelper
				.getWindow(AppHelper.getAppContext()));
		screenWidth = Navigator.getDisplayWidth(display);
		screenHeight = AppHelper.getCode(GameBridges.display(this));

		// The resize width comes from AndroidCallHelper.getRawWidth(), not from screenWidth.
		sendResize(this, AndroidCallHelper.getRawWidth(), screenHeight);

		CallGate.setFocusable(this, true);
		CallGate.setClickable(this, true);

		GameBridges.addCallback(AppUtils.getHolder(this), this);

	}

	protected abstract void onTouchMove(int x, int y);

	protected abstract void onTouchDown(int x, int y);

	protected abstract void onTouchUp(int x, int y);

	// Every send* method casts obj to GameView, so any other object throws ClassCastException.
	// Resize, move and down run only on a negative gate value, while up and update run on a zero
	// or positive one.
	public static void sendResize(Object obj, int width, int height) {
		if (AppHelper.resizeGate() < 0)
			((GameView) obj).resize(width, height);
	}

	public static void sendTouchMove(Object obj, int x, int y) {
		if (ActivityHelper.layoutGate() < 0)
			((GameView) obj).onTouchMove(x, y);
	}

	public static void sendTouchDown(Object obj, int x, int y) {
		if (Navigator.touchGate() < 0)
			((GameView) obj).onTouchDown(x, y);
	}

	public static void sendTouchUp(Object obj, int x, int y) {
		if (AppUtils.touchUpGate() >= 0)
			((GameView) obj).onTouchUp(x, y);
	}

	public static void sendUpdate(Object obj, CanvasDrawer graphics) {
		if (StringDecoder.decodeGate() >= 0)
			((GameView) obj).update(graphics);
	}

	// The two decode calls split this array at index 13, with counts 13 and 23 that cover all 36
	// entries, and each slice uses its own key.
	private static final short[] encodedChars = { 2880, 2927, 2917, 2931,
			2926, 2920, 2917, 2885, 2916, 2935, 2920, 2914, 2916, 712, 708,
			710, 645, 713, 711, 734, 718, 719, 729, 714, 716, 708, 709, 728,
			728, 645, 713, 708, 722, 728, 728, 728 };

	public static String getPlatformName() {
		return StringDecoder.decode(getEncodedChars(), 0, 13, 2817);
	}

	// The decoded value in cache is kept on tablets; on other devices it is overwritten by
	// createRenderer.
	private void resize(int width, int height) {
		GameSettings.cache = StringDecoder.decode(getEncodedChars(), 13,
				23, 683);

		if (!AppHelper.isTablet()) {
			// Pick the drawing unit from the screen size
			int sizeWidth = width;
			int sizeHeight = height;

			// Only the first check that matches applies, so the size is reduced once and matches
			// the unit. For example, 1280x960 becomes 320x240 with unit 4, while 2560x1920
			// becomes 640x480, also with unit 4.
			if ((sizeWidth >= 1280 && sizeHeight >= 960)
					|| (sizeWidth >= 960 && sizeHeight >= 1280)) {
				sizeWidth /= 4;
				sizeHeight /= 4;
				CanvasDrawer2.unit = 4;
			} else if ((sizeWidth >= 720 && sizeHeight >= 960)
					|| (sizeWidth >= 960 && sizeHeight >= 720)) {
				sizeWidth /= 3;
				sizeHeight /= 3;
				// For example, 1280x720 fails the first test but meets 960 by 720 here, so it
				// becomes 426x240 with unit 3, since the division truncates.
				CanvasDrawer2.unit = 3;
			}
			else if ((sizeWidth > 400 && sizeHeight > 600)
					|| (sizeWidth > 600 && sizeHeight > 400)) {
				sizeWidth = sizeWidth / 2;
				sizeHeight = sizeHeight / 2;
				CanvasDrawer2.unit = 2;
			}
			// The game draws on the reduced size, in units of CanvasDrawer2.unit pixels.
			ActivityHelper.setCanvasSize(sizeWidth, sizeHeight);

			GameSettings.cache = AppUtils.createRenderer(this,
					ActivityHelper.getLayoutConfig());
		}
	}

	protected abstract void update(CanvasDrawer graphics);

	public abstract void update();

	// This returns null unless sizeFlag() is strictly positive, while getCanvasDrawer also accepts
	// zero.
	public static short[] getEncodedChars() {
		return AndroidCallHelper.sizeFlag() > 0 ? encodedChars : null;
	}

	public static CanvasDrawer getCanvasDrawer(Object obj) {
		return AndroidCallHelper.sizeFlag() >= 0 ? ((GameView) obj).canvasDrawer
				: null;
	}

	// The result is the quotient plus the remainder, so 1081 with scale 4 gives 270 + 1 = 271.
	public int getHeightz() {
		int height = GameBridges.screenHeight();
		int scale = StringDecoder.getScale();
		return (height / scale
				+ GameBridges.screenHeight() % scale);
	}

	public int getWidthz() {
		int width = AndroidCallHelper.getRawWidth();
		int scale = StringDecoder.getScale();
		return (width / scale
				+ AndroidCallHelper.getRawWidth() % scale);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The frame is passed to the drawer before the subclass update runs on the same drawer.
		ActivityHelper.drawFrame(getCanvasDrawer(this), canvas);
		sendUpdate(this, getCanvasDrawer(this));
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Each coordinate is cast to int before the division, so 1023.7 with scale 4 becomes 1023
		// / 4 = 255.
		if (GameBridges.pointerCount(event) > 1) {
			// More than one pointer: report a touch up and reject the event.
			sendTouchUp(this, (int) GameBridges.touchX(event)
					/ StringDecoder.getScale(), (int) AndroidCallHelper
					.getTouchY(event) / StringDecoder.getScale());
			return false;
		}
		// Any other action, such as cancel, reaches no hook but still returns true.
		switch (Boards.getAction(event)) {
		case MotionEvent.ACTION_DOWN:
			sendTouchDown(this, (int) GameBridges.touchX(event)
					/ StringDecoder.getScale(), (int) AndroidCallHelper
					.getTouchY(event) / StringDecoder.getScale());

			break;
		case MotionEvent.ACTION_MOVE:
			sendTouchMove(this, (int) GameBridges.touchX(event)
					/ StringDecoder.getScale(), (int) AndroidCallHelper
					.getTouchY(event) / StringDecoder.getScale());
			break;
		case MotionEvent.ACTION_UP:
			sendTouchUp(this, (int) GameBridges.touchX(event)
					/ StringDecoder.getScale(), (int) AndroidCallHelper
					.getTouchY(event) / StringDecoder.getScale());
			break;

		}
		return true;

	}

	@Override
	public void run() {

		Navigator.prepare();
		// The loop tests CallGuards.isRunning() rather than this flag, so the loop does not read
		// it.
		running = true;
		while (CallGuards.isRunning()) {
			long startTime = CallDispatcher.nanoTime();
			Canvas mCanvas = ActivityHelper
					.lockCanvas(CallDispatcher.getSurface(this));
			if (mCanvas != null) {
				Boards.beginFrame(this);
				AppHelper.setCanvas(this, mCanvas);
				AppHelper.drawSurface(
						CallDispatcher.getSurface(this),
						mCanvas);
			}

			// endTime is the time this pass took. With a budget of 50 and a pass of 12, it sleeps
			// 38; if the pass takes the whole budget or more, it sleeps 1.
			long endTime = CallDispatcher.nanoTime() - startTime;
			long frameTimeNanos = AppUtils.getFrameDelay();
			try {
				if (endTime < frameTimeNanos)
					CallGuards.sleep(frameTimeNanos - endTime);
				else
					CallGuards.sleep(1L);

			} catch (Exception iex) {

			}
		}
	}

	public void onPause() {
	}

	public abstract void initGame();

	public boolean isRunnable() {
		return true;
	}

	public void setFullScreenMode(boolean bmode) {
	}

	// surfaceDestroyed clears running, and beginFrame and prepareBoards set started.
	public static boolean running = false;
	public static boolean started = false;
	// Target frame time in milliseconds.
	public static int frameDelay = 50;
	public static SurfaceHolder attachedHolder;
	public Surface surface;

	public void beginFrame() {
		started = true;
	}

	public void prepareBoards() {
		started = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// Once attachHolder records the token, a later surfaceCreated with the same token starts
		// no second thread.
		if (!CallGuards.isAttached(AppHelper.getHolderToken(this))) {
			renderThread = new RenderThread(this, this);
			renderThread.setRunning(true);
			AppUtils.start(renderThread, true);
			CallDispatcher
					.attachHolder(AppHelper.getHolderToken(this));
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// This only clears the static flag; the render loop keeps running until
		// CallGuards.isRunning() returns false.
		running = false;
	}

	public String getName(Context context) {
		return ActivityHelper.getAppName(context);
	}
}
