/*
 * Runs a side-scrolling scene with two layers of streaks drifting left behind a sprite, driven by
 * the update/draw cycle inherited from MainScreen2. Every frame, update advances the scroll
 * positions, ramps the speed, and grows delay, which pushes the sprite rightward until a one-time
 * message appears. The start, onEvent and end methods link the scene to Widget prompts and to the
 * screen shown before it. Most field reads go through static accessors that return the field only
 * when an outside check passes, and otherwise return zero or false.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import app.battle.GameScreen;

public class BubbleGame extends MainScreen2 implements EventSink {
	int slots = 20;
	public byte mode;
	public static BubbleGame instance;

	/**
	 * Assigns a new scene to instance when AppHelper reports none, but returns whatever
	 * AppHelper.getInstance() gives.
	 */
	public static BubbleGame get() {
		if (AppHelper.getInstance() == null)
			instance = new BubbleGame();
		return AppHelper.getInstance();
	}

	public int[] xs = new int[20], ys = new int[20];

	public static int getSlots(Object o) {
		return (AppHelper.getSign() < 0) ? ((BubbleGame) o).slots : 0;
	}

	public BubbleGame() {
		// Uses integer division before multiplying, so with a height of 800 and 20 slots the rows
		// sit 40 px apart (0, 40 … 760).
		for (int i = 0; i < getSlots(this); i++) {
			CallDispatcher.getXs(this)[i] = CallGate.randomInt(0,
					BillingState.getWidth());
			BillingState.getYs(this)[i] = AppUtils.getHeight() / getSlots(this) * i;
		}
		extraXs = new int[getSlots(this)];
		extraYs = new int[getSlots(this)];
		for (int i = 0; i < getSlots(this); i++) {

			CallGuards.getXs2(this)[i] = CallGate.randomInt(0, BillingState.getWidth());
			ActivityHelper.getYs2(this)[i] = AppUtils.getHeight() / getSlots(this) * i;
		}
	}

	// Encoded data decoded for the bitmaps loaded below.
	private static final short[] encodedData = { 3209, 3275, 3271, 3279, 3272, 3311, 3275,
			3271, 3265, 3267, 3209, 3275, 3295, 3314, 3267, 3294, 3282, 3283,
			3284, 3267, 3220, 3266, 3264, 3283, 3282, 3278, 3267, 3284, 3317,
			3278, 3279, 3286, 3208, 3286, 3272, 3265, 2890, 2824, 2820, 2828,
			2827, 2860, 2824, 2820, 2818, 2816, 2890, 2833, 2820, 2832, 2827,
			2818, 2820, 2824, 2891, 2837, 2827, 2818 };

	/**
	 * Returns the table only while ActivityHelper.probeState() is negative, and null otherwise.
	 */
	public static short[] encoded() {
		return (ActivityHelper.probeState() < 0) ? encodedData : null;
	}

	/**
	 * Runs during class initialization, after encodedData above is set. The first slice covers
	 * entries 0–35 and the second covers 36–57, so together they use all 58 entries.
	 */
	public static ImageBitmap bubbleBitmap = (ActivityHelper
			.loadBitmap(AppHelper.decodeBytes(encoded(), 0, 36, 3238))), shooterBitmap = (ActivityHelper
			.loadBitmap(BillingState.readSlice(encoded(), 36, 22, 2917)));
	public int[] extraXs, extraYs;

	@Override
	public void onEvent(int eventType, Object event) {
		// Codes 2 and 3 on the posted Widgets route back into this method as the two branches
		// below.
		if (eventType == 1)
			CallGate.post(Boards.getTarget(),
					new Widget(BillingState.getLabel(), this,
							2, null),
					new Widget(StringDecoder.getTitle(), this,
							3, null));
		if (eventType == 2) {
			if (CallGate.compareValue(StringDecoder.getFlagKey()) > 0) {
				finished = true;
				AndroidCallHelper.endGame();
				pending = null;
			}
		}
		if (eventType == 3) {
			AndroidCallHelper.endGame();
		}
	}

	int delay, threshold;
	boolean finished, warning;
	public short multiplier, maxBonus;
	public long lastTick, now;
	public int speed = 5;

	public static boolean isFinished(Object o) {
		return (AppHelper.getSign() < 0) ? ((BubbleGame) o).finished : false;
	}

	public static boolean isWarning(Object o) {
		return (BillingState.getRank() <= 0) ? ((BubbleGame) o).warning : false;
	}

	@Override
	public void update() {
		// In mode 0, delay scales with bonus/maxBonus, for example 480/2*3/6 = 120. This needs a
		// non-zero getMaxBonus. Other modes add 2 to delay every frame.
		byte mode = BillingState.getMode(this);
		if (mode == 0) {
			if (!isFinished(this))
				delay = BillingState.getWidth() / 2 * CallGate.getBonus(this)
						/ CallGate.getMaxBonus(this);
		} else
			delay = getDelay(this) + 2;
		GameState.paused = false;
		int x = BillingState.getWidth() / 2;
		// Ease the threshold toward half the screen width.
		int current = getThreshold(this);
		// Three nested halvings move the threshold 1/8 of the way toward x. From 0 toward 240 it
		// goes 120, then 60, then 30.
		threshold = (((x + current) / 2 + current) / 2 + current) / 2;
		if (mode == 1)
			threshold = 0;
		// The first layer scrolls at half speed and the second at full speed. Each streak wraps to
		// the right edge once it passes -20.
		for (int i = 0; i < getSlots(this); i++) {
			CallDispatcher.getXs(this)[i] -= AppUtils.getSpeed(this) / 2;
			if (CallDispatcher.getXs(this)[i] < -20)
				CallDispatcher.getXs(this)[i] = BillingState.getWidth();
		}
		for (int i = 0; i < getSlots(this); i++) {
			CallGuards.getXs2(this)[i] -= AppUtils.getSpeed(this);
			if (CallGuards.getXs2(this)[i] < -20)
				CallGuards.getXs2(this)[i] = BillingState.getWidth();
		}
		// Every third frame, speed grows by 1, or by 2 once the scene is finished. It is then
		// capped at 25, or 80 when finished.
		if (CallGuards.getFrame() % 3 == 0) {
			speed = AppUtils.getSpeed(this) + (isFinished(this) ? 2 : 1);
		}
		int currentSpeed = AppUtils.getSpeed(this);
		boolean done = isFinished(this);
		if (currentSpeed > (done ? 80 : 25))
			speed = done ? 80 : 25;
		now = CallDispatcher.nowMillis();
		// At most once per second, multiplier becomes bonus + 1.
		if (now - AppUtils.getLastTick(this) >= 1000) {
			multiplier = (short) (CallGate.getBonus(this) + 1);
			lastTick = now;
		}
		if (isFinished(this)) {
			delay = getDelay(this) + 3;
		}
		// Because warning stays true until start(), the message appears only once per run.
		if (getDelay(this) >= BillingState.getWidth() / 2 + 30
				&& !isWarning(this)) {
			warning = true;
			Boards.show(StringDecoder.getMessage());
		}
		super.update();

	}

	public static int getThreshold(Object o) {
		return (StringDecoder.getLevel() > 0) ? ((BubbleGame) o).threshold : 0;
	}

	public static int getDelay(Object o) {
		return (StringDecoder.getLevel() > 0) ? ((BubbleGame) o).delay : 0;
	}

	@Override
	public void start() {
		finished = false;
		warning = false;
		// The Widget's code 1 matches the branch in onEvent that posts the two follow-up prompts.
		if ((CallGate.compareValue(StringDecoder.getFlagKey()) > 0)
				&& (BillingState.getMode(this) == 0))
			pending = new Widget(CallGuards.getKind(), this,
					1, null);
		else
			pending = null;
		// Resets delay before super.start(), so the sprite starts again from the threshold.
		delay = 0;
		super.start();
	}

	@Override
	public void stop() {
		super.stop();
	}

	@Override
	public void draw(CanvasDrawer2 g) {
		CallDispatcher.setColor(g, BillingState.getMode(this) == 0 ? 0
				: 0x2ea4ff);
		CallGuards.drawTiles(g, 0, 0, BillingState.getWidth(),
				AppUtils.getHeight());
		for (int i = 0; i < getSlots(this); i++) {
			CallDispatcher.setColor(g, BillingState.getMode(this) == 0 ? 0xe1dede
					: 0xa9feff);
			CallGuards.drawTiles(g, CallDispatcher.getXs(this)[i],
					BillingState.getYs(this)[i], 10, 2);
		}
		// The sprite's x is threshold plus delay, so it moves right as delay grows. It is drawn
		// between the two streak layers.
		if (BillingState.getMode(this) == 0)
			AppHelper.drawSprite(g, BillingState.getSpriteA(), 0, 0, 72, 95, 7,
					getThreshold(this) + getDelay(this), AppUtils
							.getHeight() / 2, 3);
		if (BillingState.getMode(this) == 1)
			AppHelper.drawSprite(
					g,
					CallDispatcher.getSpriteB(), 0, 0, 144, 79, 2,
					getThreshold(this) + getDelay(this),
					AppUtils.getHeight() / 2, 3);
		for (int i = 0; i < getSlots(this); i++) {
			CallDispatcher.setColor(g, BillingState.getMode(this) == 0 ? 0xe3e3e3
					: 0x72fdff);
			CallGuards.drawTiles(g, CallGuards.getXs2(this)[i],
					ActivityHelper.getYs2(this)[i], 18, 3);
		}
		super.draw(g);
	}

    public int bonus;
    /** The screen shown before this scene, which end() returns to. */
    public static MainScreen2 previous;

    /** Closes the scene and shows the screen before it again. */
    public static void end() {
        // Before this is called, instance must be set and onEnter must have recorded previous.
        instance.close();
        if (previous != null) previous.show();
    }

    @Override
    public void onEnter() {
        // Skips self-assignment, so re-entering the scene keeps the earlier screen for end() to
        // return to.
        if (GameScreen.currentScreen != this) previous = GameScreen.currentScreen;
        super.onEnter();
    }
}
