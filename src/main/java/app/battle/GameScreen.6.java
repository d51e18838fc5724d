package app.battle;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import game.GameView;

import app.game.ActivityHelper;
import app.game.Widget;
import app.game.EventSink;
import app.game.Scene;
import app.game.TimedMessageDialog;
import app.game.ImageBitmap;
import app.game.CanvasDrawer2;

/**
 * Static state shared by every screen; resetState clears only paused, waiting, active and
 * menuOpen.
 */
public class GameScreen extends GameView implements EventSink {

	public static boolean blinkOn;
	public static int frameCounter;
	public static boolean paused;
	public static boolean menuOpen;
	public static boolean waiting;
	public static int blinkStep;
	public static Scene scene;
	public static boolean active;
	/**
	 * Set once at construction to one second after the current time.
	 */
	long deadline = CallDispatcher.currentTime() + 1000L;

	public static void drawBackground(CanvasDrawer2 g) {
	}

	// Undoes the current translation and resets the clip to the whole screen
	public static void resetClip(CanvasDrawer2 g) {
		int sx = CallGuards.translateX(g);
		int sy = ActivityHelper.translateY(g);
		// Translating by the negated offsets brings the origin back to the screen's top-left, so
		// the clip that follows covers absolute coordinates.
		CallGuards.translate(g, -sx, -sy);
		Navigator.setClip(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(),
				AppUtils.screenHeight());
	}

	public static void drawOverlay(CanvasDrawer2 g) {
		ImageBitmap img = AppHelper.getOverlayImage();
		if (img != null) {
			Navigator.drawImage(g, img,
					CallGuards.overlayX(),
					CallDispatcher.overlayY(), 0);
		}
		if (ActivityHelper.isFlashEnabled()) {
			// With flashing enabled, blinking is switched on whenever the frame count is a
			// multiple of 200, such as frames 0, 200 and 400.
			if (CallGuards.frameCount() % 200 == 0) {
				blinkOn = true;
			}
			if (CallGate.isBlinking()) {
				blinkStep = _u6e7u6e1u6e6u6e6.ۦۣۣ۠() + 1;
				// The step wraps at 10, so one blink runs steps 0 to 9 and then turns itself off.
				if (blinkStep == 10) {
					blinkStep = 0;
					blinkOn = false;
				}
				// Flash the whole screen white on every other step
				if (_u6e7u6e1u6e6u6e6.ۦۣۣ۠() % 2 == 0) {
					CallDispatcher.setColor(g, 0xffffff);
					CallGuards.fillRect(g, 0, 0,
							_u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(),
							AppUtils.screenHeight());
				}
			}
		}
	}

	public static void drawCursor(CanvasDrawer2 g) {
		ImageBitmap img = ActivityHelper.getCursorImage();
		if (img != null) {
			Navigator.drawImage(g, img,
					ActivityHelper.cursorX(),
					_u6e7u6e1u6e6u6e6._ۣۡ۟ۨ(), 0);
		}
	}

	public static void update() {
	}

	public static void resetState() {
		paused = false;
		waiting = false;
		active = false;
		menuOpen = false;
		CallGuards.getState().startTime = 0;
		CallGuards.getState().running = false;
	}

	public static boolean isPointerIn(int x, int y, int w, int h) {
		// Only a press or a drag counts; a pointer resting over the box without either returns
		// false.
		if (CallGate.isPointerPressed() || Navigator.isPointerDragged()) {
			int mx = CallGuards.pointerX();
			// Both bounds are inclusive, so a box at x=10 with w=20 accepts pointer x from 10 to
			// 30.
			if (mx >= x && mx <= x + w) {
				int my = CallGate.pointerY();
				if (my >= y && my <= y + h) {
					return true;
				}
			}
		}
		return false;
	}

	public static void refresh() {
	}

	// Draws one 16x16 frame of the animated spinner strip
	public static void drawSpinner(int px, int py, CanvasDrawer2 g) {
		int frame = CallGuards.frameIndex();
		// Spinner type 7 cycles through 8 frames, all others through 9; each frame is a 16-pixel
		// row, so frame 10 of 9 starts at y=16.
		int maxFrames = CallDispatcher.spinnerType() == 7 ? 8 : 9;
		frameCounter = CallGuards.frameIndex() + 1;
		// The counter wraps at 1000, keeping it within 0 to 999.
		if (frameCounter == 1000) {
			frameCounter = 0;
		}
		AppHelper.drawRegion(g, CallGate.spinnerImage(),
				0, frame % maxFrames * 16,
				16, 16, 0, px, py, 3);
	}

	public static void saveShort(String key, short value) {
		// Nothing is written when the settings store is unavailable.
		if (ActivityHelper.isUnavailable(CallDispatcher.settingsStore())) {
		} else {
			AppUtils.putShort(CallDispatcher.settingsStore(), key, value);
		}
	}

	public static void showMessage(String msg, boolean error) {
		ActivityHelper.openDialog(AppHelper.getDialog(), msg, null,
				new Widget(CallGuards.getHost(), ActivityHelper.getDisplay(), 8882, null),
				null);
		TimedMessageDialog dialog = AppHelper.getDialog();
		scene = dialog;
		// The dialog just opened becomes the current scene and is marked to stay open.
		dialog.keepOpen = true;
	}

	public static boolean hasSeveral() {
		if (StringDecoder.getCount() > 1) {
			return true;
		}
		return false;
	}

	/**
	 * Any one of the four waiting conditions makes the screen busy.
	 */
	public static boolean isBusy() {
		if (ActivityHelper.isWaiting()) {
			return true;
		}
		TimedMessageDialog dialog = AppHelper.getDialog();
		if (dialog != null
				&& AppUtils.areEqual(StringDecoder.getTitle(dialog),
						CallGate.getWaitTitle())) {
			return true;
		}
		if (StringDecoder.isLoading()) {
			return true;
		}
		if (AndroidCallHelper.isPending()) {
			return true;
		}
		return false;
	}

	public static void saveSetting() {
		if (ActivityHelper.isUnavailable(CallDispatcher.settingsStore())) {
		} else {
			AppUtils.putShort(CallDispatcher.settingsStore(), StringDecoder.getSettingKey(),
					_u6e7u6e1u6e6u6e6._۟ۥۣۧۥ());
		}
	}

	public static long deadlineOf(Object o) {
		// A negative guard value yields 0 without casting, so o is only required to be a
		// GameScreen otherwise.
		if (CallGuards.guardValue() < 0) {
			return 0L;
		}
		return ((GameScreen) o).deadline;
	}

	public static short[] getShortTable() {
		if (_u6e7u6e1u6e6u6e6._۟ۡ۠ۦ۠() < 0) {
			return shortTable;
		}
		return null;
	}

}
