/*
 * Holds and drives groups of moving items whose behaviour is picked by an integer type given to
 * the constructor; each type allocates its own set of parallel per-item arrays and seeds them with
 * random positions, speeds and animation frames. The instance `update` method advances those
 * arrays one frame at a time by type. The paint methods draw the same arrays on separate layers,
 * using images cached in static fields. Static helpers walk the shared list from
 * `Navigator.getEnemies()` to add, update and paint every group, and manage scroll offsets, bullet
 * targets and the boss strip. Image names are decoded from `encodedTable` through
 * `getEncodedTable()`, so that table must be set before any load runs.
 */
package app.game;

import app.battle.CallDispatcher;
import app.battle.GameScreen;
import app.util.AppHelper;
import app.util.AppUtils;
import core.app.util.common.tools.MathUtils;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;
import java.util.Vector;

/**
 * Per-item state lives in parallel arrays indexed by item number; all arrays a type allocates
 * share one length, which is `size` for most types and `count` for types 9 and 10.
 */
public class EnemyGroup {
	/**
	 * Row used when drawing the boss strip; `initHud` sets it whenever the active flag is on.
	 */
	public static int bossY;
	/**
	 * Item count for types 9 and 10, which loop over `getCount` instead of `getSize`.
	 */
	int count;
	/**
	 * Item count for types 0, 1, 2, 4, 5, 6, 7, 11 and 12; it is never assigned for types 3, 8, 13
	 * and 14, so it stays 0 there.
	 */
	private int size;
	/**
	 * Selects the behaviour; `update` and the paint methods branch on it through
	 * `AppHelper.typeOf`.
	 */
	public int type;
	/**
	 * Positions per item; most types keep them in world coordinates offset by
	 * `MathUtils.originX()`/`ActivityHelper.originY()`, while `paintOverlay` draws types 4 and 9
	 * after resetting the translation.
	 */
	int[] xs;
	int[] ys;
	int[] stages;
	int[] kinds;
	/**
	 * Per-frame displacement added each update; types 9 and 10 subtract `vx` instead, so items
	 * drift left.
	 */
	int[] vx;
	int[] vy;
	/**
	 * Set only by `spawnAt`; `paintBonus` uses `spawnX` as the colour value and adds `spawnY` to
	 * each item's y.
	 */
	int spawnX;
	int spawnY;
	/**
	 * Current position of the single type-8 ship, moved by `speed` along the direction stored in
	 * `phase`.
	 */
	private int targetX;
	private int targetY;
	/**
	 * Pixels per update for the type-8 ship, drawn 3 to 5 by `resetMotion`.
	 */
	private int speed;
	/**
	 * Travel direction of the type-8 ship, picked by `resetMotion`: 1 moves right, 2 left, 3 down
	 * and 4 up.
	 */
	private int phase;
	/**
	 * The type-8 ship moves only while this is true; `resetMotion` clears it, so each new pass
	 * waits for the next cooldown frame.
	 */
	boolean shootReady;
	/**
	 * Frame period, from 100 to 300, at which the type-8 ship becomes ready to move.
	 */
	private int cooldown;
	/**
	 * Per-item frame counters; an item's animation steps when its counter passes a per-type
	 * threshold.
	 */
	int[] ticks;
	/**
	 * Counts type-8 updates from 0 to 2; on reaching 3 it resets and toggles `cycleIndex`.
	 */
	private int shotCount;
	/**
	 * Alternates between 0 and 1 and selects the row of the radar or turret image drawn with the
	 * ship.
	 */
	private int cycleIndex;
	/**
	 * Stage value shown for each of the six pattern steps of type 4; `pattern` values index it, so
	 * they must stay in 0..5.
	 */
	int[] sequence = {0, 1, 2, 1, 0, 0};
	/**
	 * Current step into `sequence` for each type-4 item.
	 */
	int[] pattern;

	public static int barWidth;
	/**
	 * Written by the type-13 constructor as a random value.
	 */
	public static int waveGap;
	/**
	 * Set by the type-13 constructor; it is assigned only when the first random draw comes out 0.
	 */
	public static boolean reversed;
	/**
	 * Set to true by the type-14 constructor on a zero draw; it is never cleared here.
	 */
	public static boolean frozen;
	/**
	 * Ship, turret and radar images for type 8 and the flock image for the flock types, loaded
	 * when first needed.
	 */
	private static ImageBitmap shipImage;
	private static ImageBitmap turretImage;
	private static ImageBitmap radarImage;
	private static ImageBitmap ballImage;

	public static int[] bonusValues;

    /**
     * Flip value passed to the drawing calls for the type-8 ship and its turret or radar:
     * `resetMotion` sets 0 or 2.
     */
    private int side;

	/**
	 * For type 0/12 items, set true on even indices whose kind is 2.
	 */
	boolean[] attacking;
	/**
	 * Per-item hit flag; hit items stop moving and play a short animation or wait, and then
	 * respawn.
	 */
	boolean[] hit;
	public static ImageBitmap bulletImage;
	public static ImageBitmap gunImage;
	public static ImageBitmap heartImage;
	public static ImageBitmap hudImage;
	public static ImageBitmap targetImage;
	public static ImageBitmap bossImage;


	/**
	 * Builds one group of the given type, loading the images it needs and filling its arrays.
	 * Types 13 and 14 only change static flags. Their `break` is the only route to
	 * `MathUtils.flush()`; every other case returns first.
	 */
	public EnemyGroup(int t) {
		type = t;
		switch (t) {
		case 0:
		case 12:
			// Each image is loaded only when its getter reports none, so building many groups does
			// not reload it.
			if(Boards.getHudImage() == null)
			{
				hudImage = StringDecoder.loadImage(CallGuards.decodeWords(getEncodedTable(), 241, 11, 2081));
			}
			if(AppHelper.getHeartImage() == null)
			{
				heartImage = StringDecoder.loadImage(CallGuards.decodeWords(getEncodedTable(), 252, 12, 2741));
			}
			if(Navigator.getGunImage() == null)
			{
				gunImage = StringDecoder.loadImage(Navigator.decodeWords(getEncodedTable(), 264, 12, 2748));
			}
			// Item count scales with screen width: at width 240 the count is drawn from 80 to 120.
			int span = GameBridges.screenWidth();
			int groupSize = MathUtils.randInt(span / 3, span / 2);
			size = groupSize;
			xs = new int[groupSize];
			ys = new int[groupSize];
			vx = new int[groupSize];
			vy = new int[groupSize];
			kinds = new int[groupSize];
			ticks = new int[groupSize];
			stages = new int[groupSize];
			attacking = new boolean[groupSize];
			hit = new boolean[groupSize];

			// Items start spread across and beyond the view so they enter over time rather than
			// all at once.
			for (int i = 0; i < getSize(this); i++) {
				getYs(this)[i] = MathUtils.randInt(-10, AppUtils.viewHeight() + 100) + ActivityHelper.originY();
				getXs(this)[i] = MathUtils.randInt(-10, GameBridges.screenWidth() + 300) + MathUtils.originX();
				getTicks(this)[i] = MathUtils.randInt(0, 1);
				// All items of these types move diagonally by -12 in x and +12 in y per update
				// until they are hit.
				getVx(this)[i] = -12;
				getVy(this)[i] = 12;
				getKinds(this)[i] = MathUtils.randInt(1, 3);
				
				boolean[] attackFlags = getAttacking(this);
				attackFlags[i] = false;
				
				// Kind-2 items on even indices are also flagged in `attacking`.
				if(getKinds(this)[i] == 2 && i % 2 == 0)
				{
					attackFlags[i] = true;
				}
				getHit(this)[i] = false;
				// Stage starts at 1 or 2; once hit, `update` moves it past 1, then resets the item
				// and respawns it.
				getStages(this)[i] = MathUtils.randInt(1, 2);
			}
			return;
		case 1:
		case 2:
		case 5: 
		case 6:
		case 7: 
		case 11:
			// Only the flock image changes between these types; their arrays and update rules are
			// shared.
			if (type == 1) {
				ballImage = StringDecoder.loadImage(CallGuards.decodeWords(getEncodedTable(), 159, 13, 617));
			}
			if (AppHelper.typeOf(this) == 2) {
				ballImage = StringDecoder.loadImage(Navigator.decodeWords(getEncodedTable(), 172, 14, 2990));
			}
			if (AppHelper.typeOf(this) == 5) {
				ballImage = StringDecoder.loadImage(TextCodec.decodeWords(getEncodedTable(), 186, 14, 2326));
			}
			if (AppHelper.typeOf(this) == 6) {
				ballImage = StringDecoder.loadImage(AppHelper.decodeWords(getEncodedTable(), 200, 14, 2953));
			}
			if (AppHelper.typeOf(this) == 7) {
				ballImage = StringDecoder.loadImage(ActivityHelper.decodeText(getEncodedTable(), 214, 14, 2802));
			}
			if (AppHelper.typeOf(this) == 11) {
				ballImage = StringDecoder.loadImage(StringDecoder.decodeString(getEncodedTable(), 228, 13, 2901));
			}
			// Type 11 always uses 100 items; the other flock types draw 15 to 25.
			size = MathUtils.randInt(15, 25);
			// Type 11 repeats the `typeOf` check here rather than testing `type` directly.
			if (AppHelper.typeOf(this) == 11) {
				size = 100;
			}
			xs = new int[getSize(this)];
			ys = new int[getSize(this)];
			vx = new int[getSize(this)];
			vy = new int[getSize(this)];
			ticks = new int[getSize(this)];
			stages = new int[getSize(this)];
			hit = new boolean[getSize(this)];

			for (int i = 0; i < getSize(this); i++) {
				getXs(this)[i] = MathUtils.randInt(-10, AppUtils.viewWidth() + 10);
				getYs(this)[i] = MathUtils.randInt(0, AppHelper.groundY());
				getStages(this)[i] = MathUtils.randInt(0, 1);
				getTicks(this)[i] = MathUtils.randInt(0, 1);
				getVx(this)[i] = MathUtils.randInt(-3,3);
				getVy(this)[i] = MathUtils.randInt(1,4);

				// Type 11 gets three animation frames (stages 0..2) and speeds from
				// `AppUtils.wrap` in both axes, replacing the values drawn above.
				if(AppHelper.typeOf(this)==11)
				{
					getStages(this)[i] = MathUtils.randInt(0, 2);
					getVx(this)[i] = AppUtils.wrap(MathUtils.randInt(1,3));
					getVy(this)[i] = AppUtils.wrap(MathUtils.randInt(1,3));
				}
			}
			return;
		case 3:
			// Type 3 allocates nothing and only sets the started flag, so its loops see size 0.
			GameScreen.started = true;
			return;
		case 4:
			// Type 4 needs no speeds: its items stay in place and only animate through `pattern`
			// and `sequence`.
			size = MathUtils.randInt(5, 10);
			if (CallDispatcher.getBulletImage() == null) {
				bulletImage = StringDecoder.loadImage(CallGuards.decodeWords(getEncodedTable(), 148, 11, 2454));
			}
			xs = new int[getSize(this)];
			ys = new int[getSize(this)];
			stages = new int[getSize(this)];
			ticks = new int[getSize(this)];
			pattern = new int[getSize(this)];

			for (int i = 0; i < getSize(this); i++) {
				getXs(this)[i] = MathUtils.randInt(0, GameBridges.screenWidth());
				getYs(this)[i] = MathUtils.randInt(0, 50);
				// Steps are assigned by index; for example, indices 0 to 5 get 0, 3, 0, 1, 0, 3.
				if (i % 2 == 0) {
					getPattern(this)[i] = 0;
				} else if (i % 3 == 0) {
					getPattern(this)[i] = 1;
				} else if (i % 4 == 0) {
					getPattern(this)[i] = 2;
				} else {
					getPattern(this)[i] = 3;
				}

				getTicks(this)[i] = MathUtils.randInt(0, 10);
			}
			return;
		case 8:
			// Must be positive, because `update` takes the frame count modulo this value.
			cooldown = MathUtils.randInt(100, 300);

			if (getShipImage() == null) {
				shipImage = StringDecoder.loadImage(ActivityHelper.decodeText(getEncodedTable(), 110, 12, 1502));
			}
			if (getTurretImage() == null) {
				turretImage = StringDecoder.loadImage(CallDispatcher.decodeWords(getEncodedTable(), 122, 13, 2154));
			}
			if (getRadarImage() == null) {
				radarImage = StringDecoder.loadImage(TextCodec.decodeWords(getEncodedTable(), 135, 13, 2257));
			}
			// The ship waits for its first cooldown frame before moving.
			shootReady = false;
			// Chooses the starting direction, edge position and flip of the ship.
			callResetMotion(this);
			return;

		case 9:
			if (Boards.getPlayerImage() == null) {
				dotImage = StringDecoder.loadImage(MathUtils.decodeWords(getEncodedTable(), 74, 18, 837));
			}
			if (CallGuards.getSprite() == null) {
				pelletImage = StringDecoder.loadImage(GameBridges.decodeString(getEncodedTable(), 92, 18, 424));
			}

			// Type 9 uses a fixed 20 items and keeps the per-item kind in `Boards.getSlotData()`,
			// which must hold at least 20 entries.
			count = 20;
			xs = new int[20];
			ys = new int[20];
			bonusValues = new int[20];
			vx = new int[20];

			for (int i = 0; i < getCount(this); i++) {
				getXs(this)[i] = AppUtils.wrap(MathUtils.randInt(0, GameBridges.screenWidth()));
				getYs(this)[i] = AppUtils.wrap(MathUtils.randInt(10, 80));
				// The kind value doubles as the leftward speed, so higher kinds scroll faster;
				// kind 1 also picks a different image in `paintOverlay`.
				Boards.getSlotData()[i] = AppUtils.wrap(MathUtils.randInt(1, 3));
				getVx(this)[i] = Boards.getSlotData()[i];
			}
			return;
		case 10:
			count = 30;
			xs = new int[30];
			ys = new int[30];
			bonusValues = new int[30];
			vx = new int[30];
			// Counts items placed so far, which splits the group into two halves.
			int filled = 0;

			for (int i = 0; i < getCount(this); i++) {
				getXs(this)[i] = AppUtils.wrap(
						MathUtils.randInt(0, GameBridges.screenWidth())) + MathUtils.originX();
				filled++;
				// With 30 items, the first 15 get slot 7 and y from 0 to 20, and the last 15 get
				// slot 10 and y from 20 to 60.
				if(filled > getCount(this) /2)
				{
					getYs(this)[i] = AppUtils.wrap(MathUtils.randInt(20, 60));
					Boards.getSlotData()[i] = 10;
				}
				else {
					getYs(this)[i] = AppUtils.wrap(MathUtils.randInt(0, 20));
					Boards.getSlotData()[i] = 7;
				}
				// Speed comes from the slot: 7/2-2 = 1 for the first half and 10/2-2 = 3 for the
				// second, so the lower row moves faster.
				getVx(this)[i] = (Boards.getSlotData()[i]/2)-2;
			}
			return;
		case 13:
			// When this draw is 0, the wave settings are randomised and the `break` reaches the
			// flush; otherwise the constructor returns at once.
			if( AppUtils.wrap(MathUtils.randInt(0, 2)) == 0)
			{
				if( AppUtils.wrap(MathUtils.randInt(0, 2)) == 0)
					reversed = true;
				else
					reversed = false;

				waveGap = AppUtils.wrap(MathUtils.randInt(2,5));
				// Leaves the switch so `MathUtils.flush()` runs after the wave settings change.
				break;
			}
			return;
		case 14:
			if( AppUtils.wrap(MathUtils.randInt(0, 2)) == 0)
			{
				// The freeze flag is set only on a zero draw, which then reaches the flush.
				frozen = true;
				break;
			}
			return;

		default:
			return;
		}
		// Reached only from the `break` statements in cases 13 and 14.
		MathUtils.flush();
	}

    /**
     * Like the other static accessors, casts its argument to EnemyGroup and returns the field only
     * while an outside value meets the guard, giving 0, false or null otherwise. The loops in this
     * class index the returned arrays directly.
     */
    public static int getSize(Object o) {
        return (Boards.count() > 0 ? ((EnemyGroup)o).size : 0);
    }

    /**
     * Gives the array only while `Navigator.stateLevel()` is negative.
     */
    public static int[] getXs(Object o) {
        return (Navigator.stateLevel() < 0 ? ((EnemyGroup)o).xs : null);
    }

    public static int getCount(Object o) {
        return (AppUtils.getLevel() > 0 ? ((EnemyGroup)o).count : 0);
    }

    public static int getSide(Object o) {
        return (AppUtils.getLevel() > 0 ? ((EnemyGroup)o).side : 0);
    }

    public static int getSpawnY(Object o) {
        return (Navigator.stateLevel() < 0 ? ((EnemyGroup)o).spawnY : 0);
    }

    /**
     * Resets the ship's motion only while `CallGuards.phase()` is positive; otherwise the ship
     * keeps its current state.
     */
    public static void callResetMotion(Object o) {
        if (CallGuards.phase() > 0) {
            ((EnemyGroup)o).resetMotion();
        }
    }

    public static int getTargetY(Object o) {
        return (Boards.count() >= 0 ? ((EnemyGroup)o).targetY : 0);
    }

    public static int[] getSequence(Object o) {
        return (TextCodec.slotCount() > 0 ? ((EnemyGroup)o).sequence : null);
    }

    public static int getShotCount(Object o) {
        return (StringDecoder.level() > 0 ? ((EnemyGroup)o).shotCount : 0);
    }

    /**
     * Every image name in this class is decoded from the table this returns.
     */
    public static short[] getEncodedTable() {
        return (MathUtils.stateLevel() < 0 ? encodedTable : null);
    }

    public static int[] getPattern(Object o) {
        return (GameBridges.gate() <= 0 ? ((EnemyGroup)o).pattern : null);
    }

    public static int[] getStages(Object o) {
        return (TextCodec.slotCount() >= 0 ? ((EnemyGroup)o).stages : null);
    }

    public static int getSpawnX(Object o) {
        return (Boards.count() >= 0 ? ((EnemyGroup)o).spawnX : 0);
    }

    public static ImageBitmap getBallImage() {
        return (ActivityHelper.stateFlag() <= 0 ? ballImage : null);
    }

    public static int[] getYs(Object o) {
        return (StringDecoder.level() >= 0 ? ((EnemyGroup)o).ys : null);
    }

    public static int getCycleIndex(Object o) {
        return (MathUtils.stateLevel() <= 0 ? ((EnemyGroup)o).cycleIndex : 0);
    }

    public static boolean getShootReady(Object o) {
        return (Boards.count() > 0 ? ((EnemyGroup)o).shootReady : false);
    }

    public static int[] getKinds(Object o) {
        return (MathUtils.stateLevel() <= 0 ? ((EnemyGroup)o).kinds : null);
    }

    public static int getCooldown(Object o) {
        return (AppUtils.getLevel() >= 0 ? ((EnemyGroup)o).cooldown : 0);
    }

    public static int getTargetX(Object o) {
        return (AndroidCallHelper.level() > 0 ? ((EnemyGroup)o).targetX : 0);
    }

    public static int[] getVy(Object o) {
        return (MathUtils.stateLevel() < 0 ? ((EnemyGroup)o).vy : null);
    }

    public static int[] getTicks(Object o) {
        return (ActivityHelper.stateFlag() < 0 ? ((EnemyGroup)o).ticks : null);
    }

    public static int getSpeed(Object o) {
        return (CallGuards.phase() >= 0 ? ((EnemyGroup)o).speed : 0);
    }

    public static ImageBitmap getShipImage() {
        return (Boards.count() > 0 ? shipImage : null);
    }

    public static int[] getVx(Object o) {
        return (MathUtils.stateLevel() <= 0 ? ((EnemyGroup)o).vx : null);
    }
 
	
	/**
	 * Frame scroll position that `tickScroll` updates and clamps.
	 */
	public static int scrollTimer;
	public static int spare;
	public static ImageBitmap pelletImage;
	public static ImageBitmap dotImage;

    /**
     * Clears `LevelRenderer.scrollTimer`, not this class's `scrollTimer`.
     */
    public static void resetSpawnTimer() {
        LevelRenderer.scrollTimer = 0;
    }

    /**
     * Adds a new type-10 group whose `spawnX` and `spawnY` later give its colour and vertical
     * offset in `paintBonus`.
     */
    public static void spawnAt(int x, int y) {
        final EnemyGroup newGroup = new EnemyGroup(10);
        newGroup.spawnX = x;
        newGroup.spawnY = y;
        AppHelper.addEnemy(Navigator.getEnemies(), newGroup);
    }

    /**
     * Passes each group in the shared list, in list order, to `Boards.drawEnemy`.
     */
    public static void paintAll(CanvasDrawer2 g) {
        for (int i = 0; i < AndroidCallHelper.listSize(Navigator.getEnemies()); i++) {
            Boards.drawEnemy(((EnemyGroup) AndroidCallHelper.get(Navigator.getEnemies(), i)), g);
        }
    }

    /**
     * Logs a decoded prefix followed by the type number, then adds the group only when not paused;
     * the log is written even when paused.
     */
    public static void spawnType(int type) {
        StringBuilder sb = new StringBuilder();
        Boards.appendText(sb, AndroidCallHelper.decodeWords(getEncodedTable(), 276, 12, 1504));
        ActivityHelper.appendInt(sb, type);
        final String message = AppUtils.toStr(sb);
        AppHelper.log(message);
        if (!AppHelper.isPaused()) {
            final EnemyGroup newGroup = new EnemyGroup(type);
            AppHelper.addEnemy(Navigator.getEnemies(), newGroup);
        }
    }

    /**
     * Draws the target sprite once per bullet at the offsets and columns shared with `scrollRows`;
     * it needs the state to differ from 1, the game not to be over, and a target image to be
     * loaded.
     */
    public static void paintTargets(CanvasDrawer2 g) {
        if (CallDispatcher.getState() != 1 && !Boards.isGameOver()) {
            if (AppHelper.bulletCount() != 0) {
                if (CallDispatcher.getTarget() != null) {
                    for (int i = 0; i < AppHelper.bulletCount(); i++) {
                        Boards.drawSprite(g, CallDispatcher.getTarget(), CallDispatcher.getOffsets()[i], StringDecoder.getCols()[i], 3, false);
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any group in the shared list has type 0 or 12, and false for an
     * empty list.
     */
    public static boolean hasBoss() {
        boolean result = false;
        for (int i = 0; i < AndroidCallHelper.listSize(Navigator.getEnemies()); i++) {
            final int t = AppHelper.typeOf((EnemyGroup) AndroidCallHelper.get(Navigator.getEnemies(), i));
            if (t == 0 || t == 12) {
                result = true;
                break;
            }
        }
        return result;
    }

    // Picks a random side to enter from (1: left, 2: right, 3: top, 4: bottom) and the start position.
    private void resetMotion() {
        // The flip value stays 0 for direction 1; direction 2 sets 2 and returns early; directions
        // 3 and 4 get 2 when the random draw is nonzero.
        int flip = 0;
        int originX = MathUtils.originX();
        int originY = ActivityHelper.originY();
        phase = MathUtils.randInt(1, 3);
        shootReady = false;
        speed = MathUtils.randInt(3, 5);
        // The ship starts just past the edge it leaves from, 50 px outside, so `update` can stop
        // it 50 px past the opposite edge.
        int direction = getPhase(this);
        if (direction == 1) {
            targetX = -50;
            targetY = MathUtils.randInt(originY, AppUtils.viewHeight() - 100 + originY);
        } else {
            if (direction == 2) {
                targetX = AppUtils.viewWidth() + 50;
                targetY = MathUtils.randInt(originY, AppUtils.viewHeight() - 100 + originY);
                // A ship moving left is always drawn with flip 2.
                side = 2;
                return;
            }
            if (direction == 3) {
                targetX = MathUtils.randInt(originX + 50, originX + (GameBridges.screenWidth() - 50));
                targetY = -50;
                if (MathUtils.randInt(0, 2) != 0) {
                    flip = 2;
                }
            } else {
                if (direction != 4) {
                    return;
                }
                targetX = MathUtils.randInt(originX + 50, originX + (GameBridges.screenWidth() - 50));
                targetY = AppHelper.groundY() + 50;
                if (MathUtils.randInt(0, 2) != 0) {
                    flip = 2;
                }
            }
        }
        // Also reached by direction 1, giving flip 0.
        side = flip;
    }

    public static void paintBackAll(CanvasDrawer2 g) {
        for (int i = 0; i < AndroidCallHelper.listSize(Navigator.getEnemies()); i++) {
            AndroidCallHelper.paintBack(((EnemyGroup) AndroidCallHelper.get(Navigator.getEnemies(), i)), g);
        }
    }

    /**
     * Moves each bullet offset left by its index plus one per call, so bullet 0 moves 1 px and
     * bullet 2 moves 3 px.
     */
    public static void scrollRows() {
        if (CallDispatcher.getState() != 1 && !Boards.isGameOver()) {
            if (AppHelper.bulletCount() > 0) {
                // The wrap point is the view width when the two modes match; otherwise it is the
                // right edge of the screen in world coordinates.
                int maxScroll = AndroidCallHelper.modeB() == CallGuards.modeA()
                    ? AppUtils.viewWidth()
                    : (MathUtils.originX() + GameBridges.screenWidth());
                for (int i = 0; i < AppHelper.bulletCount(); i++) {
                    int[] offsets = CallDispatcher.getOffsets();
                    offsets[i] = offsets[i] - (i + 1);
                    // Once an offset passes `-limit`, it jumps to 100 px beyond the wrap point and
                    // scrolls in again.
                    if (offsets[i] < -1 * CallGuards.limit()) {
                        offsets[i] = maxScroll + 100;
                    }
                }
            }
        }
    }

    /**
     * Tiles the boss image across the view every `stepSize` pixels, starting from `startIndex`, at
     * the row `Navigator.getBossY()`.
     */
    public static void paintExtras(CanvasDrawer2 g) {
        if (CallDispatcher.getState() != 1 && !Boards.isGameOver()) {
            if (AppUtils.isActive()) {
                if (ActivityHelper.getBossImage() != null) {
                    for (int bossX = ActivityHelper.startIndex(); bossX < AppUtils.viewWidth(); bossX += AppHelper.stepSize()) {
                        // Skips tiles that lie more than one step left of the camera origin.
                        if (bossX >= MathUtils.originX() - AppHelper.stepSize()) {
                            Boards.drawSprite(
                                g,
                                ActivityHelper.getBossImage(),
                                bossX,
                                Navigator.getBossY(),
                                0,
                                false
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands each group in the shared list to `GameBridges.updateGroup`.
     */
    public static void updateEntities() {
        for (int i = 0; i < AndroidCallHelper.listSize(Navigator.getEnemies()); i++) {
            GameBridges.updateGroup((EnemyGroup) AndroidCallHelper.get(Navigator.getEnemies(), i));
        }
    }

    public static void paintEntities(CanvasDrawer2 g) {
        for (int i = 0; i < AndroidCallHelper.listSize(Navigator.getEnemies()); i++) {
            AndroidCallHelper.paintEntity(((EnemyGroup) AndroidCallHelper.get(Navigator.getEnemies(), i)), g);
        }
    }

    /**
     * Moves the scroll one pixel left of `startIndex`, resetting to 0 once it is more than one
     * step negative.
     */
    public static void tickScroll() {
        if (CallDispatcher.getState() != 1 && !Boards.isGameOver()) {
            if (AppUtils.isActive()) {
                int scroll = ActivityHelper.startIndex() - 1;
                scrollTimer = scroll;
                if (scrollTimer < -1 * AppHelper.stepSize()) {
                    scrollTimer = 0;
                }
            }
        }
    }

    public static void paintActors(CanvasDrawer2 g) {
        for (int i = 0; i < AndroidCallHelper.listSize(Navigator.getEnemies()); i++) {
            StringDecoder.paintGroup(((EnemyGroup) AndroidCallHelper.get(Navigator.getEnemies(), i)), g);
        }
    }

    public static ImageBitmap getRadarImage() {
        return (ActivityHelper.stateFlag() <= 0 ? radarImage : null);
    }

    /**
     * Loads or clears the target and boss images to match the current state. It is skipped
     * entirely when the state is 1 or the game is over, and then both are cleared.
     */
    public static void initHud() {
        if (CallDispatcher.getState() == 1 || Boards.isGameOver()) {
            targetImage = null;
            bossImage = null;
        } else {
            // The target image loads only while bullets exist and no target is set, and its width
            // becomes `barWidth`.
            if (AppHelper.bulletCount() > 0) {
                if (CallDispatcher.getTarget() == null) {
                    targetImage = ActivityHelper.loadBitmap(TextCodec.decodeWords(getEncodedTable(), 288, 12, 1939));
                    barWidth = Navigator.widthOf(targetImage);
                }
            } else {
                targetImage = null;
            }
            if (!AppUtils.isActive()) {
                bossImage = null;
            } else {
                if (ActivityHelper.getBossImage() == null) {
                    bossImage = ActivityHelper.loadBitmap(ActivityHelper.decodeText(getEncodedTable(), 300, 12, 2983));
                }
                // The row is fixed each time the active branch runs.
                bossY = 287;
            }
        }
    }

    public static void paintEntries(CanvasDrawer2 g) {
        for (int i = 0; i < AndroidCallHelper.listSize(Navigator.getEnemies()); i++) {
            CallGuards.drawEntity(((EnemyGroup) AndroidCallHelper.get(Navigator.getEnemies(), i)), g);
        }
    }

    /**
     * Gives `phase` only while `AppUtils.getLevel()` is not negative; otherwise it gives 0, which
     * matches no direction in `update`.
     */
    public static int getPhase(Object o) {
        return (AppUtils.getLevel() >= 0 ? ((EnemyGroup)o).phase : 0);
    }

    public static boolean[] getAttacking(Object o) {
        return (GameBridges.gate() < 0 ? ((EnemyGroup)o).attacking : null);
    }

    public static boolean[] getHit(Object o) {
        return (MathUtils.stateLevel() <= 0 ? ((EnemyGroup)o).hit : null);
    }

    public static ImageBitmap getTurretImage() {
        return (StringDecoder.level() > 0 ? turretImage : null);
    }

    // Draws every third item (the back layer) that lies inside the visible area.
    public void paintBackLayer(CanvasDrawer2 g, ImageBitmap image) {
        // Type 11 images hold three frames side by side and the others four, so the frame's source
        // x is `imageWidth / frames * stage`; a 64-px image with 4 frames at stage 2 starts at x
        // 32.
        int frames;
        if (AppHelper.typeOf(this) == 11) {
            frames = 3;
        } else {
            frames = 4;
        }
        for (int i = 0; i < getSize(this); i++) {
            if (i % 3 == 0) {
                int[] px = getXs(this);
                if (px[i] >= MathUtils.originX()
                        && px[i] <= GameBridges.screenWidth() + MathUtils.originX()) {
                    int[] py = getYs(this);
                    if (py[i] >= ActivityHelper.originY()
                            && py[i] <= AppUtils.viewHeight() + ActivityHelper.originY()) {
                        AppHelper.drawRegion(g, image, 0,
                                AppUtils.imageWidth(image) / frames * getStages(this)[i],
                                AppUtils.imageHeight(image),
                                AppUtils.imageWidth(image) / frames, 0, getXs(this)[i],
                                getYs(this)[i], 0);
                    }
                }
            }
        }
    }

    /**
     * Advances this group by one frame. The arrays must already be allocated by the constructor
     * for the same type, since each case indexes them directly.
     */
    public void update() {
        switch (AppHelper.typeOf(this)) {
        case 0:
        case 12:
            for (int i = 0; i < getSize(this); i++) {
                // Items in lane 0 (every third) form the back layer and never collide with the
                // player.
                int lane = i % 3;
                // Type 12 items never register player hits here; they only fall and respawn.
                if (lane != 0 && AppHelper.typeOf(this) != 12
                        && Navigator.hitsPlayer(getXs(this)[i],
                        getYs(this)[i] - GameBridges.barOffset(), 2)) {
                    getHit(this)[i] = true;
                }
                // Items respawn above the view, in y from -100 to 0 relative to the origin,
                // once they fall below it.
                if (getYs(this)[i]
                        > AppUtils.viewHeight() + ActivityHelper.originY()) {
                    getXs(this)[i] = MathUtils.randInt(-10,
                            GameBridges.screenWidth() + 300) + MathUtils.originX();
                    getYs(this)[i] = MathUtils.randInt(-100, 0)
                            + ActivityHelper.originY();
                }
                // A hit item holds its position while its short animation plays.
                boolean[] hitFlags = getHit(this);
                if (!hitFlags[i]) {
                    getYs(this)[i] += getVy(this)[i];
                    getXs(this)[i] += getVx(this)[i];
                }
                if (hitFlags[i]) {
                    int[] tickValues = getTicks(this);
                    tickValues[i]++;
                    // Every three ticks the stage advances; an item that starts at stage 1 passes
                    // 1 after one advance and respawns above the view.
                    if (tickValues[i] > 2) {
                        int[] stageValues = getStages(this);
                        stageValues[i]++;
                        tickValues[i] = 0;
                        if (stageValues[i] > 1) {
                            stageValues[i] = 0;
                            hitFlags[i] = false;
                            getXs(this)[i] = MathUtils.randInt(-10,
                                    GameBridges.screenWidth() + 300) + MathUtils.originX();
                            getYs(this)[i] = MathUtils.randInt(-100, 0)
                                    + ActivityHelper.originY();
                        }
                    }
                }
            }
            break;
        case 1:
        case 2:
        case 5:
        case 6:
        case 7:
        case 11:
            for (int i = 0; i < getSize(this); i++) {
                // Only front-layer items (index not divisible by 3) can hit the player, matching
                // what `paintFrontLayer` draws.
                int lane = i % 3;
                if (lane != 0) {
                    int x = getXs(this)[i];
                    int y = getYs(this)[i];
                    // The test point moves 10 px lower while the player state is 15.
                    if (Navigator.hitsPlayer(x,
                            (Navigator.playerState() == 15 ? 10 : 0) + y, 2)) {
                        getHit(this)[i] = true;
                    }
                }
                // A live item that falls below the ground respawns at a random x, up to 50 px
                // above the top.
                if (!getHit(this)[i] && getYs(this)[i] > AppHelper.groundY()) {
                    getXs(this)[i] = MathUtils.randInt(-10,
                            AppUtils.viewWidth() + 50);
                    getYs(this)[i] = MathUtils.randInt(-50, 0);
                }
                if (!getHit(this)[i]) {
                    // Push items sideways away from nearby live actors.
                    for (int j = 0; j < AndroidCallHelper.listSize(ActivityHelper.getActors()); j++) {
                        Actor actor = (Actor) AndroidCallHelper.get(ActivityHelper.getActors(), j);
                        if (actor != null && ActivityHelper.isAlive(actor)) {
                            int[] px = getXs(this);
                            int x = px[i];
                            int actorX = Navigator.xOf(actor);
                            // Only actors within 80 px in both x and y push an item; the item
                            // moves 10 px away from the actor's x each frame it stays in range.
                            if (x < actorX + 80 && px[i] > actorX - 80) {
                                int[] py = getYs(this);
                                int y = py[i];
                                int actorY = Boards.yOf(actor);
                                if (y < actorY + 80) {
                                    int currentY = py[i];
                                    actorY -= 80;
                                    if (currentY > actorY) {
                                        int oldX = px[i];
                                        px[i] = (px[i] < actorX ? -10 : 10) + oldX;
                                    }
                                }
                            }
                        }
                    }
                    getYs(this)[i] += getVy(this)[i];
                    getXs(this)[i] += getVx(this)[i];
                    int[] tickValues = getTicks(this);
                    tickValues[i]++;
                    // Type 11 keeps the frame chosen at construction and only resets its counter,
                    // while the other types cycle their frames.
                    int kind = AppHelper.typeOf(this);
                    int frames = kind == 11 ? 3 : 4;
                    // Type 2 animates at half speed, stepping after 5 ticks instead of 3.
                    if (tickValues[i] > (kind != 2 ? 2 : 4)) {
                        if (kind != 11) {
                            getStages(this)[i]++;
                        }
                        tickValues[i] = 0;
                        int[] stageValues = getStages(this);
                        // The frame wraps past the last index: after frame 3 comes 0 with four
                        // frames, and after frame 2 comes 0 with three.
                        if (stageValues[i] > --frames) {
                            stageValues[i] = 0;
                        }
                    }
                } else {
                    int[] tickValues = getTicks(this);
                    tickValues[i]++;
                    // The tick counter is small when the hit occurs because it resets after a few
                    // ticks, so it reaches exactly 100: a hit item waits about 100 frames before
                    // respawning.
                    if (tickValues[i] == 100) {
                        tickValues[i] = 0;
                        getXs(this)[i] = MathUtils.randInt(-10,
                                AppUtils.viewWidth() + 50);
                        getYs(this)[i] = MathUtils.randInt(-50, 0);
                        getHit(this)[i] = false;
                    }
                }
            }
            break;
        case 4:
            // Every 11 ticks each item steps through `sequence`; an item at step 3 shows stages 0,
            // 0, 0, 1, 2, 1 over the next six steps.
            for (int i = 0; i < getSize(this); i++) {
                int[] tickValues = getTicks(this);
                tickValues[i]++;
                if (tickValues[i] > 10) {
                    int[] patternValues = getPattern(this);
                    patternValues[i]++;
                    tickValues[i] = 0;
                    if (patternValues[i] > 5) {
                        patternValues[i] = 0;
                    }
                    getStages(this)[i] = getSequence(this)[patternValues[i]];
                }
            }
            break;
        case 8:
            // `shotCount` runs 1, 2, then back to 0, and each wrap flips `cycleIndex` between 0
            // and 1.
            if ((shotCount = getShotCount(this) + 1) == 3) {
                shotCount = 0;
                if ((cycleIndex = getCycleIndex(this) + 1) > 1) {
                    cycleIndex = 0;
                }
            }
            // Readiness is set when the frame count is a multiple of the cooldown and is cleared
            // only by `resetMotion`.
            if (CallGuards.frameCount() % getCooldown(this) == 0) {
                shootReady = true;
            }
            // Each branch moves the ship by `speed` on its axis and tests whether it has gone 50
            // px past the far edge; direction 4 needs the `&&` so other values neither move nor
            // reset the ship.
            if (getShootReady(this)) {
                int direction = getPhase(this);
                // Move along the chosen direction and restart once off screen.
                if (direction == 1 ? (targetX = getTargetX(this) + getSpeed(this)) > AppUtils.viewWidth() + 50
                        : direction == 2 ? (targetX = getTargetX(this) - getSpeed(this)) < -50
                        : direction == 3
                        ? (targetY = getTargetY(this) + getSpeed(this)) > AppHelper.groundY() + 50
                        : direction == 4 && (targetY = getTargetY(this) - getSpeed(this)) < -50) {
                    // Picks a new direction and start edge and clears readiness until the next
                    // cooldown frame.
                    callResetMotion(this);
                }
            }
            break;
        case 9:
            // Items scroll left by their kind speed; for example, with speed 2, x goes 1, -1, -3
            // and wraps once below -2.
            for (int i = 0; i < getCount(this); i++) {
                int[] px = getXs(this);
                int x = px[i];
                int[] speeds = getVx(this);
                px[i] = x - speeds[i];
                // On leaving the left edge, the item gets a new kind and speed and re-enters that
                // many pixels past the screen's right edge.
                if (px[i] < -speeds[i]) {
                    Boards.getSlotData()[i] = AppUtils.wrap(MathUtils.randInt(1,
                            3));
                    int[] newSpeeds = getVx(this);
                    newSpeeds[i] = Boards.getSlotData()[i];
                    int[] newXs = getXs(this);
                    int width = GameBridges.screenWidth();
                    newXs[i] = newSpeeds[i] + width;
                }
            }
            break;
        case 10:
            for (int i = 0; i < getCount(this); i++) {
                int[] px = getXs(this);
                int x = px[i];
                int[] speeds = getVx(this);
                px[i] = x - speeds[i];
                // Like type 9 but in world coordinates, and the speed is kept when the item wraps.
                if (px[i] < -speeds[i] + MathUtils.originX()) {
                    px[i] = GameBridges.screenWidth() + speeds[i] + MathUtils.originX();
                }
            }
            break;
        case 13:
            // Types 13 and 14 have no arrays; their per-frame work is delegated.
            StringDecoder.updateWaves();
            break;
        case 14:
            CallGuards.updateFreeze();
            break;
        default:
            break;
        }
    }

    /**
     * Draws the layer under the player: the flock image for flock types, and guns for every type-0
     * item whose kind is not 2. Type 12 draws nothing here.
     */
    public void paintUnder(CanvasDrawer2 g) {
        int kind = AppHelper.typeOf(this);
        if (kind != 0) {
            if (kind == 1 || kind == 2 || kind == 5 || kind == 6 || kind == 7 || kind == 11) {
                Boards.paintFlock(this, g, getBallImage());
            }
        } else {
            MathUtils.originX();
            ActivityHelper.originY();
            CallDispatcher.setColor(g, 10742731);
            for (int i = 0; i < getSize(this); i++) {
                // Kind-2 items are drawn by `paintOver` instead, so each type-0 item is painted in
                // exactly one of the two layers.
                if (getKinds(this)[i] != 2) {
                    int[] px = getXs(this);
                    if (px[i] >= MathUtils.originX()
                            && px[i] <= GameBridges.screenWidth() + MathUtils.originX()) {
                        int[] py = getYs(this);
                        if (py[i] >= ActivityHelper.originY()
                                && py[i] <= AppUtils.viewHeight() + ActivityHelper.originY()) {
                            Navigator.drawImage(g, Navigator.getGunImage(), px[i],
                                    py[i], 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * For type 8, draws the ship and then the radar (vertical travel) or turret (horizontal
     * travel) beside it, using the current row `cycleIndex`; type 13 draws waves here only when
     * waves are on top.
     */
    public void paintTank(CanvasDrawer2 g) {
        int kind = AppHelper.typeOf(this);
        if (kind != 8) {
            if (kind == 13 && Boards.isWaveOnTop()) {
                ActivityHelper.paintWaves(g);
            }
        } else {
            ImageBitmap body = getShipImage();
            AppHelper.drawRegion(g, body, 0, 0, Navigator.widthOf(body),
                    AndroidCallHelper.heightOf(getShipImage()), getSide(this), getTargetX(this), getTargetY(this),
                    3);
            int direction = getPhase(this);
            if (direction != 1 && direction != 2) {
                int flip = getSide(this);
                // The radar sits 11 px toward the side the ship faces, with the sign set by the
                // flip.
                int offset = flip == 0 ? 11 : -11;
                AppHelper.drawRegion(g, getRadarImage(), 0, getCycleIndex(this) * 18, 8, 18, flip,
                        getTargetX(this) + offset, getTargetY(this) + 22, 3);
            } else {
                int flip = getSide(this);
                // The turret sits 25 px out, on the opposite side from the radar for the same
                // flip.
                int offset = flip == 0 ? -25 : 25;
                AppHelper.drawRegion(g, getTurretImage(), 0, getCycleIndex(this) * 8, 20, 8, flip,
                        getTargetX(this) + offset, getTargetY(this) + 5, 3);
            }
        }
    }

    /**
     * Draws type-4 and type-9 items in screen coordinates.
     */
    public void paintOverlay(CanvasDrawer2 g) {
        // Cancels the current translation so that stored positions are used as screen pixels.
        CallGuards.translate(g, -CallGuards.translateX(g),
                -ActivityHelper.translateY(g));
        if (AppHelper.typeOf(this) == 4) {
            for (int i = 0; i < getSize(this); i++) {
                AppHelper.drawRegion(g, CallDispatcher.getBulletImage(), 0, getStages(this)[i] * 16,
                        16, 16, 0, getXs(this)[i], getYs(this)[i], 0);
            }
        }
        // Kind 1 uses one image and kinds 2 and 3 the other.
        if (AppHelper.typeOf(this) == 9) {
            CallDispatcher.setColor(g, 16777215);
            for (int i = 0; i < getCount(this); i++) {
                Navigator.drawImage(g,
                        Boards.getSlotData()[i] == 1 ? Boards.getPlayerImage()
                        : CallGuards.getSprite(), getXs(this)[i], getYs(this)[i], 3);
            }
        }
    }

    /**
     * Draws the layer over the player: flocks for flock types, waves for type 13 when not on top,
     * and the kind-2 items of types 0 and 12.
     */
    public void paintOver(CanvasDrawer2 g) {
        int kind = AppHelper.typeOf(this);
        if (kind != 0) {
            if (kind == 1 || kind == 2 || kind == 5 || kind == 6 || kind == 7) {
                CallDispatcher.paintFlock(this, g, getBallImage());
                return;
            }
            switch (kind) {
                case 11:
                    CallDispatcher.paintFlock(this, g, getBallImage());
                    return;
                // Type 12 leaves the switch and shares the kind-2 drawing with type 0.
                case 12:
                    break;
                case 13:
                    if (!Boards.isWaveOnTop()) {
                        ActivityHelper.paintWaves(g);
                    }
                    return;
                default:
                    return;
            }
        }
        MathUtils.originX();
        ActivityHelper.originY();
        for (int i = 0; i < getSize(this); i++) {
            if (getKinds(this)[i] == 2) {
                int[] px = getXs(this);
                if (px[i] >= MathUtils.originX()
                        && px[i] <= GameBridges.screenWidth() + MathUtils.originX()) {
                    int[] py = getYs(this);
                    if (py[i] >= ActivityHelper.originY()
                            && py[i] <= AppUtils.viewHeight() + ActivityHelper.originY()) {
                        // A hit item shows a 13×10 frame of the hud image 10 px higher, selected
                        // by its stage; a live item shows the heart image.
                        if (getHit(this)[i]) {
                            AppHelper.drawRegion(g, Boards.getHudImage(), 0,
                                    getStages(this)[i] * 10, 13, 10, 0, px[i], py[i] - 10, 0);
                        } else {
                            Navigator.drawImage(g, AppHelper.getHeartImage(), px[i],
                                    py[i], 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws type-10 items, the first half with the small image and the second half with the large
     * one, each shifted down by `spawnY`; the colour comes from `spawnX`.
     */
    public void paintBonus(CanvasDrawer2 g) {
        if (AppHelper.typeOf(this) == 10) {
            CallDispatcher.setColor(g, getSpawnX(this));
            int i = 0;
            while (true) {
                int total = getCount(this);
                if (i >= total) {
                    return;
                }
                Navigator.drawImage(g,
                        i < total / 2 ? StringDecoder.getSmallImage() : StringDecoder.getLargeImage(),
                        getXs(this)[i], getYs(this)[i] + getSpawnY(this), 0);
                i++;
            }
        }
    }

    // Draws the remaining items (the front layer) that lie inside the visible area.
    public void paintFrontLayer(CanvasDrawer2 g, ImageBitmap image) {
        int frames;
        if (AppHelper.typeOf(this) == 11) {
            frames = 3;
        } else {
            frames = 4;
        }
        // Front-layer items are the indices that `paintBackLayer` skips, so each item is drawn in
        // exactly one layer.
        for (int i = 0; i < getSize(this); i++) {
            if (i % 3 != 0) {
                int[] px = getXs(this);
                if (px[i] >= MathUtils.originX()
                        && px[i] <= GameBridges.screenWidth() + MathUtils.originX()) {
                    int[] py = getYs(this);
                    if (py[i] >= ActivityHelper.originY()
                            && py[i] <= AppUtils.viewHeight() + ActivityHelper.originY()) {
                        AppHelper.drawRegion(g, image, 0,
                                AppUtils.imageWidth(image) / frames * getStages(this)[i],
                                AppUtils.imageHeight(image),
                                AppUtils.imageWidth(image) / frames, 0, getXs(this)[i],
                                getYs(this)[i], 0);
                    }
                }
            }
        }
    }
	
	/**
	 * Shared source for every decoded image name; it is declared before the static fields that
	 * decode from it, so it is set when their initialisers run.
	 */
	private static final short[] encodedTable = {
		1250, 1238, 1235, 1204, 1233, 1266, 1266, 1265, 1271, 1248,
		1575, 1637, 1641, 1633, 1638, 1601, 1637, 1641, 1647, 1645,
		1575, 1637, 1649, 1628, 1645, 1648, 1660, 1661, 1658, 1645,
		1594, 1644, 1663, 1641, 1660, 1645, 1658, 1593, 1574, 1656,
		1638, 1647, 2424, 2362, 2358, 2366, 2361, 2334, 2362, 2358,
		2352, 2354, 2424, 2362, 2350, 2307, 2354, 2351, 2339, 2338,
		2341, 2354, 2405, 2355, 2336, 2358, 2339, 2354, 2341, 2405,
		2425, 2343, 2361, 2352, 874, 807, 802, 874, 806, 813,
		804, 808, 872, 817, 823, 810, 811, 884, 875, 821,
		811, 802, 391, 458, 463, 391, 459, 448, 457, 453,
		389, 476, 474, 455, 454, 410, 390, 472, 454, 463,
		1521, 1468, 1465, 1521, 1453, 1462, 1463, 1454, 1520, 1454,
		1456, 1465, 2117, 2056, 2061, 2117, 2060, 2051, 2072, 2063,
		2139, 2116, 2074, 2052, 2061, 2302, 2227, 2230, 2302, 2231,
		2232, 2211, 2228, 2275, 2303, 2209, 2239, 2230, 2489, 2548,
		2545, 2489, 2533, 2551, 2553, 2488, 2534, 2552, 2545, 582,
		523, 526, 582, 517, 520, 522, 520, 528, 583,
		537, 519, 526, 2945, 3020, 3017, 2945, 3010, 3023,
		3021, 3023, 3031, 2972, 2944, 3038, 3008, 3017, 2361, 2420,
		2417, 2361, 2426, 2423, 2421, 2423, 2415, 2341, 2360, 2406,
		2424, 2417, 2982, 3051, 3054, 2982, 3045, 3048, 3050, 3048,
		3056, 3005, 2983, 3065, 3047, 3054, 2781, 2704, 2709, 2781,
		2718, 2707, 2705, 2707, 2699, 2759, 2780, 2690, 2716, 2709,
		2938, 2871, 2866, 2938, 2849, 2848, 2860, 2864, 2849, 2939,
		2853, 2875, 2866, 2062, 2115, 2118, 2062, 2124, 2132, 2112,
		2063, 2129, 2127, 2118, 2714, 2775, 2770, 2714, 2776, 2752,
		2772, 2692, 2715, 2757, 2779, 2770, 2707, 2782, 2779, 2707,
		2769, 2761, 2781, 2702, 2706, 2764, 2770, 2779, 1472, 1441,
		1444, 1444, 1472, 1445, 1446, 1446, 1445, 1443, 1460, 1472,
		1980, 2033, 2036, 1980, 2037, 2044, 2036, 1954, 1981, 2019,
		2045, 2036, 2952, 3013, 3008, 2952, 3009, 3016, 3008, 2967,
		2953, 3031, 3017, 3008
	}; 

  /**
   * These initialisers run at class loading and call `getEncodedTable()`, so they depend on the
   * table above already being assigned.
   */
  public static SyncVector syncQueue = new SyncVector(MathUtils.decodeWords(getEncodedTable(), 0, 10, 1172));
  
  public static ImageBitmap cursorImage = ActivityHelper.loadBitmap(GameBridges.decodeString(getEncodedTable(), 10, 32, 1544));
  public static ImageBitmap gaugeImage = ActivityHelper.loadBitmap(StringDecoder.decodeString(getEncodedTable(), 42, 32, 2391));
  

    /**
     * The five methods below each forward to one helper in this class.
     */
    public static void flush() {
        resetSpawnTimer();
    }

    public static void draw(CanvasDrawer2 g) {
        paintAll(g);
    }

    public static void updateWaves() {
        updateEntities();
    }

    public static void paintWaves(CanvasDrawer2 g) {
        paintEntities(g);
    }

    public static void updateFreeze() {
        tickScroll();
    }

    public static ImageBitmap background;
    public static int baseY;
    public static ImageBitmap icon;
    public static boolean active;
    public static int[] cols;
    public static ImageBitmap smallImage;
    public static ImageBitmap largeImage;
    /**
     * Static list of actors; `update` iterates an actor list fetched through
     * `ActivityHelper.getActors()`.
     */
    public static Vector actors = new Vector();
    public static int startIndex;
    public static int modeB;
    /**
     * Per-slot data for types 9 and 10, indexed by item number alongside their other arrays.
     */
    public static int[] slotData;
    public static boolean gameOver;
    public static boolean waveOnTop;
    public static int scrollLimit;
    public static int modeA;
}
