/*
 * Keeps one sprite's motion and drawing state in static fields. tick() eases the position toward
 * its target in fixed-point steps and advances a three-step animation column every fifth frame.
 * drawFrame() places an anchor and cursor relative to a target, picks a facing direction, queues
 * effects on spawn or tap, then draws an icon, a panel and a 40-pixel sprite cell with a small
 * vertical bob.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

public class SceneRenderer
{
	public static int subStepY;
	public static int dirX;
	public static int cursorY;
	public static int tickCounter;
	public static boolean idlePending;
	public static boolean spawnPending;
	public static int anchorX;
	public static int frameSlot;
	public static boolean hitPending;
	public static int subStepX;

	/**
	 * Only handed out by getShortData, where it feeds the decode that initialises the static
	 * sprite field.
	 */
	private static final short[] shortData = { 2904, 2842, 2838, 2846,
			2841, 2878, 2842, 2838, 2832, 2834, 2904, 2842, 2830, 2851, 2834,
			2831, 2819, 2818, 2821, 2834, 2885, 2835, 2842, 2840, 2837, 2868,
			2838, 2823, 2836, 2847, 2838, 2905, 2823, 2841, 2832 };

	public static int frameCounter = 0;

	public static int posX;

	public static int deltaY;

	public static int deltaX;
	public static int posY;


	/**
	 * Returns the array only while AndroidCallHelper.count() is positive and null otherwise, so
	 * the sprite initialiser depends on that count at class load.
	 */
	public static short[] getShortData() {
		if ( AndroidCallHelper.count() > 0 )
	        return shortData;
	    return null;
	}

	public static ImageBitmap sprite = ActivityHelper.createBitmap(StringDecoder.decode(getShortData(), 0, 35, 2935));

	/**
	 * When not busy, the anchor moves 20 pixels to one side of targetX every third tick, following
	 * the sign of the slot index; a sign of zero leaves it unchanged. When busy, the anchor sits
	 * at targetX and cursorY follows the cursorX argument.
	 */
	public static void drawFrame(final CanvasDrawer2 g, final int targetX, final int cursorX) {
		if (!CallGuards.isBusy()) {
			if (CallGuards.tickValue() % 3 == 0) {
				if (Navigator.sign(StringDecoder.slotIndex()) == 1) {
					anchorX = targetX - 20 - CallGate.width();
				}
				if (Navigator.sign(StringDecoder.slotIndex()) == -1) {
					anchorX = targetX + 20 - CallGate.width();
				}
			}
			// Places the cursor 40 pixels plus the height above the slot's offset.
			cursorY = AndroidCallHelper.offsetOf(StringDecoder.slotIndex()) - 40 - ActivityHelper.height();
		}
		else {
			// Counts on from the frame index; reaching 5 clears idlePending and restarts the
			// count.
			if ((frameCounter = AppUtils.frameIndex() + 1) == 5) {
				idlePending = false;
				frameCounter = 0;
			}
			anchorX = targetX - CallGate.width();
			cursorY = cursorX - ActivityHelper.height();
		}
		// Faces left (-1) when the current x lies right of targetX minus width, otherwise right
		// (1).
		if (AndroidCallHelper.getX() > targetX - CallGate.width()) {
			dirX = -1;
		}
		else {
			dirX = 1;
		}
		Navigator.drawIcon(g, StringDecoder.iconId(), AndroidCallHelper.getX(), CallGate.getY() - 40, 3);
		Navigator.drawPanel(g, AndroidCallHelper.getX() - 25, CallGate.getY() - 70, 50, 20, 16777215, false);
		AndroidCallHelper.drawImage(CallGuards.spriteIndex(), g, CallGuards.spriteAt(CallGuards.currentSprite()), AndroidCallHelper.getX(), CallGate.getY() - 65, 2);
		// Spawn and tap both queue the same effect, offset from the sprite by its width and
		// height.
		if (AppHelper.hasPendingSpawn()) {
			spawnPending = false;
			AppHelper.addEffect(new AnimationPlayer(18, AndroidCallHelper.getX() + CallGate.width(), CallGate.getY() + ActivityHelper.height(), 2, 10, -1));
		}
		// A tap also clears the sprite's next frame and moves anchor and cursor to negative width
		// and height.
		if (Navigator.isTapped()) {
			hitPending = false;
			AppHelper.addEffect(new AnimationPlayer(18, AndroidCallHelper.getX() + CallGate.width(), CallGate.getY() + ActivityHelper.height(), 2, 10, -1));
			CallGuards.currentSprite().nextFrame = null;
			anchorX = -CallGate.width();
			cursorY = -ActivityHelper.height();
		}
		final ImageBitmap currentImage = Navigator.currentImage();
		final int currentColumn = CallDispatcher.currentColumn();
		int transform;
		// Mode 1 draws untransformed; any other mode passes transform 2.
		if (StringDecoder.mode() == 1) {
			transform = 0;
		}
		else {
			transform = 2;
		}
		final int x = AndroidCallHelper.getX();
		final int y = CallGate.getY();
		// one-pixel vertical bob driven by the tick value
		int bobOffset;
		// Tick values 6 to 9 give 1, so the sprite sits one pixel lower for four ticks in every
		// ten.
		if (CallGuards.tickValue() % 10 > 5) {
			bobOffset = 1;
		}
		else {
			bobOffset = 0;
		}
		// The source cell is 40 by 40 at column times 40, drawn 3 pixels below y plus the bob.
		AppHelper.drawSprite(g, currentImage, 0, currentColumn * 40, 40, 40, transform, x, y + bobOffset + 3, 3);
		Navigator.flush();
	}
	// Moves the position toward its target, keeping the fractional part in the low 4 bits.
	public static void tick() {
		final int y = CallGate.getY();
		final int targetY = Boards.targetY();
		if (y != targetY) {
			// Example: y=10, targetY=30 and baseOffset=3 give deltaY=80 and subStepY=83, so
			// posY=15 and 3 is kept; shifting left by 2 and then right by 4 moves about a quarter
			// of the gap per tick.
			subStepY = (deltaY = (targetY - y << 2)) + BillingState.baseOffset();
			posY = y + (subStepY >> 4);
			subStepY &= 0xF;
		}

		final int x = AndroidCallHelper.getX();
		final int targetSlot = AppUtils.targetSlot();
		if (x != targetSlot) {
			subStepX = (deltaX = (targetSlot - x << 2)) + CallGate.spacing();
			posX = x + (subStepX >> 4);
			subStepX &= 0xF;
		}
		// Every fifth frame, frameSlot takes the next column, wrapping after 2 so it cycles
		// through 0, 1, 2.
		if ((tickCounter = CallGuards.frameCount() + 1) == 5) {
			tickCounter = 0;
			if ((frameSlot = CallDispatcher.currentColumn() + 1) > 2) {
				frameSlot = 0;
			}
		}
	}

    public static boolean busy;
    public static int[] offsets;

    public static int mode;
    public static int spacing;
    public static int width;
    public static int height;
    public static AnimationPlayer current;
    public static int y;
    public static int targetSlot;
}
