/*
 * Game view that draws the battle backgrounds and menus, routes touch input and numbered UI
 * events, and loads the images and layout for each stage. Nearly all of its state lives in public
 * static fields that the helper classes it calls also read and write. Drawing starts at paint,
 * which calls render to draw the layered background for the current mode. update(CanvasDrawer)
 * then paints boards, screens and menus in a fixed order each frame. The no-argument update
 * advances the gauge, the poll flags and the choice of the next menu or board. loadStage rebuilds
 * the stage tables and image arrays from paths assembled out of text taken from getShortTable,
 * which returns packedChars only while GameBridges.gate() is negative and null otherwise; touch
 * callbacks store the last pointer position and event kind for other code to read later.
 */
package app.battle;

import android.content.Context;
import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;
import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import game.GameView;
import java.util.Random;
import app.game.ActivityHelper;
import app.game.DrawBatch;
import app.game.Handler2;
import app.game.BorderPainter;
import app.game.ScreenPoint;
import app.game.EventSink;
import app.game.Unit2;
import app.game.UpdateChecker;
import app.game.Message2;
import app.game.MainMenuScreen;
import app.game.MainScreen;
import app.game.MathHelper;
import app.game.GameBoard;
import app.game.Scene;
import app.game.FighterProxy;
import app.game.GameState;
import app.game.TimedMessageDialog;
import app.game.BoardView3;
import app.game.ImageBitmap;
import app.game.CanvasDrawer2;
import app.game.GameLayer;
import app.game.Request;
import app.game.MainScreen2;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.AndroidCallHelper;
import app.game.Widget;
import app.game.Fighter;
import app.game.TextCodec;
import app.game.EnemyGroup;
import app.game.LevelRenderer;
import app.game.Location;
import app.game.BattlePlanner;
import app.util.AppTools;
import app.game.Popups;
import app.game.SyncVector;
import app.game.Mode;
import app.game.MenuScreen;
import app.game.Screen;
import app.game.ConfigReader;
import app.game.BoardView2;
import app.game.CanvasDrawer;
import app.game.MenuScreen2;
import app.game.BitmapFont;
import app.game.SlotState;
import app.game.SoftMessage;
import java.util.Vector;
import game.ObjectList;
import app.game.GameScene;
import app.game.Graphics;
import app.game.Painter;
import app.game.Zone;
import app.game.Ticker;
import app.game.Theme;
import app.game.Popup;
import app.game.Picture;
import app.game.LevelScreen;
import app.game.Image;
import app.game.GameLoop;
import app.game.FighterType;

/**
 * Receives numbered events through onEvent from EventSink; initGame stores the running instance in
 * the static instance field, and dispatch forwards to it.
 */
public class GameScreen    extends GameView     implements EventSink {
	public static int mode;
	public static int stage;
	/**
	 * Cleared by resetState together with waiting, active and menuOpen.
	 */
	public static boolean paused;
	/**
	 * loadStage sets this to false when it starts reloading a stage; nothing in this class sets it
	 * back to true.
	 */
	public static boolean ready;
	public static int level;
	public static int phase;
	public static boolean visible;
	public static boolean active;
	public static int step;
	public static int[] values;
	public static int[] offsets;
	public static int[] limits;
	/**
	 * prepareLevel clears this at the start of every loadStage call, and it becomes true again
	 * only at the end of a stage reload that completes.
	 */
	public static boolean loaded;
	public static int cursor;
	public static int frame;
	public static int page;
	public static int rank;
	public static boolean locked;
	public static int round;
	public static int turn;
	public static int wave;
	/**
	 * Starts true, unlike the other boolean flags, which default to false.
	 */
	public static boolean enabled = true;
	public static ImageBitmap background;
	public static int[] scores;
	public static int[] totals;
	/**
	 * The no-argument update writes this every call, first 0 when the gauge deadline has passed
	 * and then a fresh random value plus one.
	 */
	public static int tick;
	public static boolean muted;
	public static int score;
	/**
	 * Starts at -1 rather than the int default of 0.
	 */
	public static int selectedIndex = -1;
	public static int total;
	/**
	 * Read through getStartTime; the frame-counter check in update compares it against
	 * uptimeMillis to test whether more than 20000 ms have passed.
	 */
	public static long startTime;
	public static long lastTime;
	public static int delay;
	public static int period;
	public static int amount;
	/**
	 * Set by both markDirty and flushAll, and flushAll runs from update whenever
	 * ActivityHelper.needsRefresh() holds.
	 */
	public static boolean dirty;
	public static int bonus;
	public static boolean busy;
	public static int target;
	public static int source;
	public static boolean started;
	public static boolean finished;
	public static boolean waiting;
	public static int[] counts;
	public static int width;
	public static int height;
	/**
	 * resetFlags clears this after clearing CallGate's fourteen flags.
	 */
	public static boolean pending;
	/**
	 * Assigned in initGame before the helpers bind to this view, so dispatch drops events that
	 * arrive before initGame has run.
	 */
	public static GameScreen instance;
	public static int[] order;
	public static boolean shown;
	public static boolean blocked;
	public static int offset;
	public static ImageBitmap overlay;
	public static boolean expanded;
	public static ImageBitmap frameImage;
	public static int slot;
	public static MainScreen2 secondaryScreen;
	public static BoardView3 boardView;
	public static int[] indices;
	public static BoardView3 altBoardView;
	public static ImageBitmap[] icons;
	public static GameLayer gameLayer;
	public static ImageBitmap cursorImage;
	public static MainMenuScreen mainMenuScreen;
	public static ImageBitmap[][] imageGrid;
	public static Scene scene;
	public static boolean selected;
	public static TimedMessageDialog messageDialog;
	public static FighterProxy fighterProxy;
	public static MainScreen mainScreen;
	public static BorderPainter borderPainter;
	public static GameBoard gameBoard;
	public static ImageBitmap[] frames;
	/**
	 * Set at the start of loadStage and cleared only when an exception escapes the load, so a
	 * normal return leaves it true.
	 */
	public static boolean running;
	public static int[] positions;
	public static int[] sizes;
	public static Request request;
	public static long lastEventTime;
	public static Request pendingRequest;
	public static Request lastRequest;
	public static ImageBitmap buttonImage;
	public static ImageBitmap panelImage;
	/**
	 * Shared packed table handed out only through getShortTable and its aliases key, textKey,
	 * getKey, encodedStrings and getPackedChars, each call passing it with a position and further
	 * numbers to a decode helper.
	 */
	private static final short[] packedChars = {3193, 3145, 3171, 3190, 3163, 3178, 3191, 3195, 933, 956, 990, 977, 972,
			1194, 1242, 1221, 1240, 1246, 1194, 1208, 1207, 1194, 2523, 2520, 2518, 2515, 2455, 2517, 2512, 2455, 2526,
			2515, 2442, 2455, 1490, 1502, 1487, 1439, 1526, 1531, 1410, 1439, 1611, 1542, 1539, 1611, 1542, 1621, 1620,
			1620, 1610, 1556, 1546, 1539, 3100, 3153, 3156, 3100, 3153, 3074, 3075, 3075, 3101, 3139, 3165, 3156, 2768,
			2717, 2712, 2768, 2717, 2759, 2765, 2770, 2766, 2769, 2703, 2705, 2712, 1544, 1605, 1600, 1544, 1605, 1566,
			1556, 1545, 1623, 1609, 1600, 2355, 2366, 2359, 2359, 2294, 2235, 2238, 2294, 2234, 2232, 2208, 2234, 2230,
			2221, 2295, 2217, 2231, 2238, 2953, 3012, 3009, 2953, 3012, 1879, 1801, 1815, 1822, 2511, 2434, 2439, 2511,
			2434, 2311, 1768, 1718, 1704, 1697, 3199, 3122, 3127, 3199, 3122, 530, 524, 594, 588, 581, 1587, 1662, 1659,
			1587, 1662, 2789, 2747, 2725, 2732, 1621, 1560, 1565, 1621, 1560, 1401, 1731, 1693, 1667, 1674, 746, 679,
			674, 746, 679, 1583, 1585, 1647, 1649, 1656, 2225, 3042, 2991, 2986, 3042, 3006, 3000, 2979, 3069, 3043,
			3005, 2979, 2986, 984, 917, 912, 984, 900, 898, 921, 965, 985, 903, 921, 912, 1220, 1161, 1164, 1220, 1176,
			1182, 1157, 1240, 868, 826, 804, 813, 467, 414, 411, 467, 399, 393, 402, 456, 1772, 1714, 1708, 1701, 1719,
			1105, 1629, 1552, 1557, 1629, 1537, 1543, 1564, 1607, 1594, 1636, 1658, 1651, 768, 845, 840, 768, 860, 858,
			833, 793, 1007, 945, 943, 934, 1873, 1766, 1242, 1175, 1170, 1242, 1158, 1152, 1179, 1229, 1752, 1670, 1688,
			1681, 3255, 3322, 3327, 3255, 3307, 3309, 3318, 3247, 689, 751, 753, 760, 1056, 3248, 3255, 3322, 3327,
			3255, 3307, 3309, 3318, 3233, 614, 568, 550, 559, 397, 448, 453, 397, 465, 471, 460, 403, 402, 3115, 3189,
			3179, 3170, 536, 705, 2855, 2922, 2927, 2855, 2939, 2941, 2918, 2873, 2873, 325, 283, 261, 268, 2745, 2804,
			2801, 2745, 2789, 2787, 2808, 2727, 2724, 2418, 2348, 2354, 2363, 2632, 1397, 2047, 1970, 1975, 2047, 1955,
			1957, 1982, 2017, 2019, 2318, 2384, 2382, 2375, 2525, 2448, 2453, 2525, 2433, 2439, 2460, 2499, 2502, 2440,
			2518, 2504, 2497, 609, 1748, 1625, 1556, 1553, 1625, 1541, 1539, 1560, 1607, 1603, 2447, 2513, 2511, 2502,
			2088, 2149, 2144, 2088, 2149, 2102, 2102, 2100, 2822, 2904, 2886, 2895, 333, 1255, 2731, 2790, 2787, 2731,
			2807, 2801, 2794, 1106, 1036, 1042, 1051, 646, 715, 718, 646, 730, 732, 711, 1272, 1190, 1208, 1201, 2754,
			2649, 2670, 2670, 2620, 2668, 2685, 2677, 2674, 2664, 2620, 2686, 2683, 2621, 2621, 2621, 2969, 3004, 2970,
			2957, 2012, 1997, 736, 754, 1385, 1402, 696, 684, 464, 453, 2301, 2231, 2301, 2213, 1316, 1402, 1380, 1389,
			2513, 1355, 1146, 703, 654, 3211, 3259, 2328, 2645, 466, 2874, 3175, 3117, 3175, 3116, 2184, 2262, 2248,
			2241, 1030, 1336, 1019, 974, 1016, 1023, 1023, 989, 994, 1021, 1016, 1021, 2054, 2116, 2120, 2112, 2119,
			2144, 2116, 2120, 2126, 2124, 2054, 2116, 2128, 2173, 2124, 2129, 2141, 2140, 2139, 2124, 2075, 2125, 2127,
			2055, 2137, 2119, 2126, 2145, 2158, 2155, 2151, 2156, 2166, 2166, 2171, 2162, 2151, 661, 666, 671, 659, 664,
			642, 642, 655, 646, 659, 3032, 3039, 3029, 3035, 1263, 1256, 1250, 1260, 796, 862, 850, 858, 861, 890, 862,
			850, 852, 854, 796, 836, 850, 858, 839, 797, 835, 861, 852, 1126, 1108, 1141, 1138, 1125, 1143, 1093, 1120,
			1140, 1137, 1124, 1141, 715, 761, 728, 767, 712, 730, 749, 732, 724, 713, 3267, 3313, 3280, 3287, 3264,
			3282, 3302, 3280, 3270, 3292, 3290, 3291, 2054, 2116, 2120, 2112, 2119, 2144, 2116, 2120, 2126, 2124, 2054,
			2116, 2128, 2173, 2124, 2129, 2141, 2140, 2139, 2124, 2075, 2125, 2123, 2125, 1353, 1303, 1289, 1280, 1510,
			1509, 1533, 1485, 1528, 1515, 1530, 1506, 1507, 1513, 407, 404, 396, 444, 393, 410, 395, 403, 402, 408,
			1721, 1722, 1698, 1682, 1703, 1716, 1701, 1725, 1724, 1718, 1251, 1269, 1250, 1254, 1269, 1250, 1267, 1272,
			1265, 1252, 803, 825, 794, 811, 803, 804, 830, 779, 831, 824, 811, 2347, 2409, 2405, 2413, 2410, 2381, 2409,
			2405, 2403, 2401, 2347, 2357, 2358, 2351, 2346, 2420, 2410, 2403, 385, 459, 456, 456, 459, 461, 474, 458,
			463, 474, 463, 385, 460, 450, 475, 459, 385, 2973, 3011, 3037, 3028, 380, 310, 309, 309, 310, 304, 295, 311,
			306, 295, 306, 380, 293, 314, 316, 319, 310, 295, 380, 1132, 1074, 1068, 1061};
	/**
	 * Fourteen entries, the same count that resetFlags and clearFlags walk, although those two
	 * methods clear arrays held by CallGate and GameBridges rather than this one.
	 */
	public static boolean[] flags = new boolean[14];
	public static boolean[] previousFlags = new boolean[14];
	/**
	 * Four entries, matching the touch slots 0 to 3 that onTouch cycles through before wrapping
	 * back to 0.
	 */
	public static ScreenPoint[] points = new ScreenPoint[4];
	/**
	 * Seven left and seven right entries, the same count as the seven bitmap pairs that initGame
	 * loads in its last loop.
	 */
	public static ImageBitmap[] leftImages = new ImageBitmap[7];
	public static ImageBitmap[] rightImages = new ImageBitmap[7];
	public static ImageBitmap[] topImages = new ImageBitmap[3];
	public static ImageBitmap[] bottomImages = new ImageBitmap[3];
	/**
	 * Starts with five zeros; loadFrames replaces it with a two-entry array set to -1, and
	 * containsPair compares two of its entries.
	 */
	public static int[] slots = new int[5];
	public static int[] steps = {1, 4, 11};
	/**
	 * Returned by getTimeBase while the session state is zero or above.
	 */
	static long timeBase = 0L;
	/**
	 * loadStage declares a local variable with this same name for the item count, so assignments
	 * there do not touch this field.
	 */
	public static int count;
	public static boolean initialized;
	public static boolean firstRun;
	public int[] data;
	public boolean touched;
	public int[] cells;
	/**
	 * Each view gets its own DrawBatch when it is constructed.
	 */
	public CanvasDrawer2 canvasDrawer = new DrawBatch();
	/**
	 * Read from another object through getCounter.
	 */
	int counterC = 0;
	/**
	 * One second after construction; getTimestamp reads it.
	 */
	long timeF = GameClock.now() + 1000L;
	/**
	 * One second after construction; the no-argument update compares the clock with it and moves
	 * it forward by one second each time it has passed, so the gauge changes at most once per
	 * second.
	 */
	long nextCheckTime = GameClock.now() + 1000L;


	static {
		// The objects built here are discarded; only their construction runs.
		new Request(CallGuards.decode(getPackedChars(), 0, 8, 3087));
		// count, initialized and firstRun get their starting values between the constructions, so
		// they are in place before the first view exists.
		count = 0;
		new Request(CallGate.openGate());
		initialized = false;
		new Random();
		firstRun = true;
	}


	/**
	 * Both constructors register the new view with ActivityHelper, and getInstance reads it back
	 * from there.
	 */
	public GameScreen() {
		ActivityHelper.register(this);
	}

	public GameScreen(Context context) {
		// Passes the Android context to GameView before registering, so the view has its context
		// before any helper sees it.
		super(context);
		ActivityHelper.register(this);
	}

	public static long getTimeBase() {
		// Falls back to 0 whenever AppUtils.getSessionState() is negative, so callers get a zero
		// base in that state.
		return AppUtils.getSessionState() >= 0 ? timeBase : 0L;
	}

	public static void setItems(Object o, Object theItems) {
		// Both arguments are cast, so o must be a Message2 and theItems a Unit2 array or a
		// ClassCastException follows; the insert happens only while the guard level is zero or
		// higher. onEvent 88814 calls it with the session and the event payload.
		if (CallGuards.getGuardLevel() >= 0) {
			((Message2)o).insertAll((Unit2[]) theItems);
		}
	}

	public static int getCounter(Object o) {
		// o must be a GameScreen. Its counterC is returned only while the gate level is negative;
		// a level of zero or above gives 0.
		return CallGate.getGateLevel() < 0 ? ((GameScreen) o).counterC : 0;
	}


	public static void triggerFrame(int A66) {
		// Runs only when the decode level is above zero; applyPending then stores A66 in
		// pendingCount, and the next update may overwrite it.
		if (StringDecoder.getDecodeLevel() > 0) applyPending(A66);
	}

	public static long getTimestamp(Object o) {
		// o must be a GameScreen. Its timeF is returned while the helper level is zero or below;
		// any positive level gives 0.
		return AppHelper.getHelperLevel() <= 0 ? ((GameScreen) o).timeF : 0L;
	}

	public static void logEvent(String A2, int A21, Object A22) {
		// The event goes out with no first or third handler and one middle handler built from the
		// board id, activity id, code A21 and payload A22; releasing the gate for the same helper
		// target follows each dispatch, and postEvent forwards here.
		ActivityHelper.dispatchEvent(AppHelper.getHelperTarget(), A2, null, new Handler2(Boards.getBoardId(), ActivityHelper.getActivityId(), A21, A22), null);
		CallGate.releaseGate(AppHelper.getHelperTarget());
	}

	public static void logEventDetailed(String A2, int A21, Object A22, int A23, Object A24) {
		// Three handlers are built: the first two carry A21 with A22 under different ids, and the
		// third carries A23 with A24. show forwards its arguments here unchanged.
		ActivityHelper.dispatchEvent(AppHelper.getHelperTarget(), A2,new Handler2(GameBridges.okText(), ActivityHelper.getActivityId(), A21, A22),
				new Handler2(CallGate.openGate(), ActivityHelper.getActivityId(), A21, A22),
				new Handler2(StringDecoder.getDecodeId(), ActivityHelper.getActivityId(), A23, A24));
		CallGate.releaseGate(AppHelper.getHelperTarget());
	}

	/**
	 * Accepts both arguments and does nothing with them.
	 */
	public static void ignore(int A41, String A40) {}

	public static void dispatchHandlers(String A2, Handler2 A22, Handler2 A23) {
		// The caller's handlers go in the first and third slots and the middle slot stays null,
		// the reverse of logEvent, which fills only the middle slot.
		ActivityHelper.dispatchEvent(AppHelper.getHelperTarget(), A2, A22, null, A23);
		CallGate.releaseGate(AppHelper.getHelperTarget());
	}
    /**
     * showInfo, showModal, showMessage and showDialog assign the dialog they open here, and
     * hideDialog sets it to null.
     */
    public static Scene currentScene;

    /**
     * Has an empty body, so log and the three-argument trace produce no output.
     */
    public static void trace(String s, int p) {
    }

    // Draws background layer "layer" (1-based): tiles its image across the row width,
    // fills the shadow bands above and below it, and adds the extra scenery of some states.
    public static void drawLayers(CanvasDrawer2 g, int layer, int trans_scale,
                                  int shaw_x, int shaw_y) {
        // layer counts from 1 and index from 0, so layer 1 uses entry 0 of every per-layer table:
        // images, offsets, speeds, positions, lengths, shifts and steps.
        int index = 0;
        try {
            index = layer - 1;
            // The last layer takes its own path when the current screen is covered or visible: it
            // fills a panel in the screen colour over the full width and maximum height instead of
            // tiling an image, and then returns without drawing shadow bands or scenery.
            if (index == StringDecoder.images().length - 1 && (
                    ActivityHelper.isCovered(CallGuards.current())
                            || GameBridges.isScreenVisible(CallGuards.current()))) {
                CallDispatcher.dispatch(g, GameBridges.screenColor(CallGuards.current()));
                CallGuards.drawPanel(g, 0, 0, GameBridges.screenWidth(), AppUtils.maxHeight());

                int gameState = AppHelper.state();
                // States 2, 4 and 7 also get the header drawn and the dispatcher finished on top
                // of that panel.
                if (gameState == 2 || gameState == 4 || gameState == 7) {
                    AppUtils.drawHeader(g);
                    CallDispatcher.finish(g);
                }
                // finishFrame runs only while the screen is visible and AppHelper.isReady() is
                // negative.
                if (GameBridges.isScreenVisible(CallGuards.current()) && AppHelper.isReady() < 0) {
                    AndroidCallHelper.finishFrame(g);
                }

                return;
            }
            // A layer without an image table or without an image at its index draws nothing at
            // all, neither bands nor base.
            if (StringDecoder.images() == null) {
                return;
            }
            if (StringDecoder.images()[index] == null) {
                return;
            }
            // A layer's offset advances by its speed only once it is non-zero, so a layer whose
            // offset is still 0 never starts moving here.
            if (CallDispatcher.offsets()[index] != 0) {
                CallDispatcher.offsets()[index] += ActivityHelper.speeds()[index];
            }
            // clipHeight is baseY capped at maxHeight; shifted right by trans_scale it lifts the
            // layer. With baseY 500, maxHeight 480 and trans_scale 2 the lift is 480 >> 2 = 120
            // pixels; trans_scale 0 gives no lift.
            int clipHeight = ActivityHelper.baseY();
            if (ActivityHelper.baseY() > AppUtils.maxHeight()) {
                clipHeight = AppUtils.maxHeight();
            }
            // With a non-zero shift the first tile starts left of 0 so that tiles scroll at a
            // fraction of the camera: baseX 300, offset 20, shift 2 and step 64 give (320 >> 2) =
            // 80 and -80 % 64 = -16, so tiles land at -16, 48, 112 and on up to rowWidth.
            if (Boards.shifts()[index] != 0) {
                for (int j = -((CallGate.baseX() + CallDispatcher.offsets()[index]) >> Boards.shifts()[index]) % Boards.steps()[index]; j < StringDecoder.rowWidth(); j += Boards.steps()[index]) {
                    Navigator.drawSprite(g, StringDecoder.images()[index], j, CallDispatcher.positions()[index] - (trans_scale > 0 ? (clipHeight >> trans_scale) : 0), 0);
                }
            } else {
                // A shift of 0 keeps the layer fixed, with tiles starting at x = 0 and repeating
                // every step pixels.
                for (int j = 0; j < StringDecoder.rowWidth(); j += Boards.steps()[index]) {
                    Navigator.drawSprite(g, StringDecoder.images()[index], j, CallDispatcher.positions()[index] - (trans_scale > 0 ? (clipHeight >> trans_scale) : 0), 0);
                }
            }
            // shaw_x of -1 skips the band above the layer. For the layer at index layers() - 1 the
            // band starts at -(clipHeight >> trans_scale) with a height of this layer's position;
            // for other layers it fills the gap from the previous entry's position plus length
            // down to this layer's position.
            if (shaw_x != -1) {
                if (index == ActivityHelper.layers() - 1) {
                    AndroidCallHelper.drawPiece(g, shaw_x, 0, -(clipHeight >> trans_scale), StringDecoder.rowWidth(), CallDispatcher.positions()[index], trans_scale);
                } else {
                    AndroidCallHelper.drawPiece(g, shaw_x, 0, CallDispatcher.positions()[(index - 1)] + CallDispatcher.lengths()[(index - 1)], StringDecoder.rowWidth(), CallDispatcher.positions()[index] - (CallDispatcher.positions()[(index - 1)] + CallDispatcher.lengths()[(index - 1)]), trans_scale);
                }
            }
            // shaw_y of -1 skips the band below the layer, which starts at this layer's position
            // plus length. For index 0 it reaches down to height(); for other layers its height is
            // the previous entry's position minus that start, plus 80.
            if (shaw_y != -1) {
                if (index == 0) {
                    AndroidCallHelper.drawPiece(g, shaw_y, 0, CallDispatcher.positions()[index] + CallDispatcher.lengths()[index], StringDecoder.rowWidth(), AppUtils.height() - (CallDispatcher.positions()[index] + CallDispatcher.lengths()[index]), trans_scale);
                } else {
                    AndroidCallHelper.drawPiece(g, shaw_y, 0, CallDispatcher.positions()[index] + CallDispatcher.lengths()[index], StringDecoder.rowWidth(), CallDispatcher.positions()[(index - 1)] - (CallDispatcher.positions()[index] + CallDispatcher.lengths()[index]) + 80, trans_scale);
                }
            }

            // Extra scenery is drawn only while the helper state equals the idle code: an icon 400
            // pixels into layer 1 in state 11 at phase 0, image 1 twice about 200 pixels in for
            // state 13, and a column of frame bitmaps on layer 3 in navigator mode 1.
            if (AndroidCallHelper.state() == StringDecoder.idleCode()) {
                if (layer == 1 && AppHelper.state() == 11 && Navigator.phase() == 0) {
                    Navigator.drawSprite(g, ActivityHelper.icon(), -(CallGate.baseX() >> Boards.shifts()[0]) + 400, CallDispatcher.positions()[0] + 30 - (clipHeight >> 2), StringDecoder.layer());
                }
                if (layer == 1 && AppHelper.state() == 13) {
                    Navigator.drawSprite(g, StringDecoder.images()[1], -(CallGate.baseX() >> Boards.shifts()[0]) + 200, CallDispatcher.positions()[0] - (clipHeight >> 3) + 30, 0);
                    AppHelper.drawTile(g, StringDecoder.images()[1], 0, 0, Boards.steps()[1], CallDispatcher.lengths()[1], 2, (-(CallGate.baseX() >> Boards.shifts()[0])) + 200 + Boards.steps()[1], CallDispatcher.positions()[0] - (clipHeight >> 3) + 30, 0);
                }
                if (layer == 3 && Navigator.mode() == 1) {
                    // The copy count is span divided by the bitmap width, rounded down, and copy j
                    // is placed width * j down, so copies touch edge to edge; span 300 with width
                    // 64 gives four copies at 0, 64, 128 and 192 before the lift.
                    for (int j = 0; j < AppHelper.span() / AppUtils.widthOf(CallDispatcher.frameBitmap()); j++) {
                        Navigator.drawSprite(g, CallDispatcher.frameBitmap(), -(CallGate.baseX() >> Boards.shifts()[2]) + 300, AppUtils.widthOf(CallDispatcher.frameBitmap()) * j - (clipHeight >> 3), 0);
                    }
                }
            }
            // The base draw comes last so it lies over the tiles and bands, at the layer's
            // scrolled x and at its position plus length minus the lift.
            AndroidCallHelper.drawBase(g, -((CallGate.baseX() + CallDispatcher.offsets()[index]) >> Boards.shifts()[index]), CallDispatcher.positions()[index] + CallDispatcher.lengths()[index] - (clipHeight >> trans_scale), index);
        } catch (Exception e) {
            // An exception at any step above skips the rest of this layer and is handed to
            // Boards.report; drawing continues with the caller.
            Boards.report(e);
        }
    }

    public static void drawPanelAt(CanvasDrawer2 g, int dis, int x, int y, int w, int h, int need) {
        // need 0 places the panel exactly at (x, y, w, h). A positive need raises its top by
        // clipHeight >> need and adds the same amount to h, so the bottom edge stays put:
        // clipHeight 400 with need 3 moves y up by 50 and makes h 50 taller.
        CallDispatcher.dispatch(g, dis);
        int clipHeight = ActivityHelper.baseY();
        if (ActivityHelper.baseY() > AppUtils.maxHeight()) {
            clipHeight = AppUtils.maxHeight();
        }

        CallGuards.drawPanel(g, x, y - (need == 0 ? 0 : (clipHeight >> need)), w,
                h + (need == 0 ? 0 : (clipHeight >> need)));
    }

    public static void reportState() {
        // The text is built and shown only while the flag key is not set; the same flag key,
        // message and text then go to AppUtils.show.
        if (!ActivityHelper.isSet(CallGuards.flagKey())) {
            StringBuilder data = new StringBuilder();
            Boards.append(data, Boards.pick(key(), 8, 5, 1004));
            Boards.append(data, Navigator.message());
            Boards.append(data, CallGuards.pickText(key(), 13, 9, 1162));
            ActivityHelper.appendLine(data, CallDispatcher.text());
            AppHelper.logText(AppUtils.toText(data));
            AppUtils.show(CallGuards.flagKey(), Navigator.message(), CallDispatcher.text());
        }
    }

    public static boolean isInRange(int x, int y) {
        // Both ranges are inclusive. x must lie within baseX to baseX + rowWidth and y within
        // baseY to baseY + height() + 30, so baseY 100 with height 200 accepts y from 100 up to
        // 330.
        if (x < CallGate.baseX() || x > CallGate.baseX() + StringDecoder.rowWidth()) {
            return false;
        }
        if (y < ActivityHelper.baseY() || y > ActivityHelper.baseY() + AppUtils.height() + 30) {
            return false;
        }
        return true;
    }

    public static void enableFighter() {
        Fighter.ready = true;
    }

    public static boolean canContinue() {
        // Returns true for every call.
        return true;
    }

    public static boolean shouldSkip() {
        // Returns false when the frame limit is above 1 and the split check holds; in every other
        // case the result is whatever Boards.isDisabled() reports.
        return StringDecoder.frameLimit() > 1 && AppUtils.isSplit() ? false : Boards
                .isDisabled();
    }

    public static GameScreen getInstance() {
        // Reads the view registered by the constructors through ActivityHelper, not the instance
        // field that initGame sets.
        return ActivityHelper.instance();
    }

    public static void showInfo(String s) {
        // The dialog's widget carries event 8882, which onEvent handles by cancelling
        // BattleActions and clearing s.
        ActivityHelper.openDialog(AppHelper.newDialog(), s, null,
                new Widget(Boards.defaultType(), ActivityHelper.instance(), 8882, null), null);
        currentScene = AppHelper.newDialog();
    }

    public static void showModal(String s) {
        // Same as showInfo but with an alert-type widget, and the dialog stored in currentScene is
        // then marked modal.
        ActivityHelper.openDialog(AppHelper.newDialog(), s, null,
                new Widget(CallGuards.alertType(), ActivityHelper.instance(), 8882, null), null);
        TimedMessageDialog dialog = AppHelper.newDialog();
        currentScene = dialog;
        dialog.modal = true;
    }

    public static void hideDialog() {
        FighterProxy proxy = CallDispatcher.proxy();
        // A present proxy is scheduled with a delay of 500 before the scene is cleared;
        // currentScene becomes null and the dispatcher is cleared whether or not a proxy existed.
        if (proxy != null) {
            AndroidCallHelper.schedule(AndroidCallHelper.unwrap(proxy), 500);
        }
        currentScene = null;
        CallDispatcher.clear();
    }

    // Fills the shared position table for the given layout, chaining each entry
    // from the previous one minus its offset.
    public static void layout(int index) {
        // base is the screen width from Boards and every case derives its first entry from it, so
        // changing the width shifts the whole chain for that layout.
        int base = Boards.getScreenWidth();
        switch (index) {
            // With base 480 and offsets 100, 50, 40, 30: entry 0 = 480 - 100 + 70 = 450, entry 1 =
            // 450 - 50 + 20 = 420, entry 2 = 420 - 40 + 30 = 410, entry 3 = 410 - 30 + 50 = 430.
            case 0:
                int[] pos0 = CallDispatcher.getPositions();
                int[] off0 = CallDispatcher.getOffsets();
                pos0[0] = base - off0[0] + 70;
                pos0[1] = pos0[0] - off0[1] + 20;
                pos0[2] = pos0[1] - off0[2] + 30;
                pos0[3] = pos0[2] - off0[3] + 50;
                break;
            // Only the first two entries use the offset table; entries 2 and 3 step down by a
            // fixed 90 and then 25.
            case 1:
                int[] pos1 = CallDispatcher.getPositions();
                int[] off1 = CallDispatcher.getOffsets();
                pos1[0] = base - off1[0] + 120;
                pos1[1] = pos1[0] - off1[1] + 40;
                pos1[2] = pos1[1] - 90;
                pos1[3] = pos1[2] - 25;
                break;
            // Writes five entries, so both tables must hold at least five for this layout or an
            // ArrayIndexOutOfBoundsException is thrown.
            case 2:
                int[] pos2 = CallDispatcher.getPositions();
                int[] off2 = CallDispatcher.getOffsets();
                pos2[0] = base - off2[0] + 150;
                pos2[1] = pos2[0] - off2[1] - 60;
                pos2[2] = pos2[1] - off2[2] - 40;
                pos2[3] = pos2[2] - off2[3] - 10;
                pos2[4] = pos2[3] - off2[4];
                break;
            // Entry 1 is entry 0 plus a fixed 80 and does not read off3[1]; only three entries are
            // written.
            case 3:
                int[] pos3 = CallDispatcher.getPositions();
                int[] off3 = CallDispatcher.getOffsets();
                pos3[0] = base - off3[0] + 10;
                pos3[1] = pos3[0] + 80;
                pos3[2] = pos3[1] - off3[2] - 10;
                break;
            // Entries 2 and 3 both derive from entry 1 with the same off4[2], so entry 3 always
            // lies 60 below entry 2.
            case 4:
                int[] pos4 = CallDispatcher.getPositions();
                int[] off4 = CallDispatcher.getOffsets();
                pos4[0] = base - off4[0] + 130;
                pos4[1] = pos4[0] - off4[1];
                pos4[2] = pos4[1] - off4[2] - 20;
                pos4[3] = pos4[1] - off4[2] - 80;
                break;
            case 5:
                int[] pos5 = CallDispatcher.getPositions();
                int[] off5 = CallDispatcher.getOffsets();
                pos5[0] = base - off5[0] + 40;
                pos5[1] = pos5[0] - off5[1] + 10;
                pos5[2] = pos5[1] - off5[2] + 15;
                pos5[3] = pos5[2] - off5[3] + 50;
                break;
            // Also writes five entries, with entry 1 lying 30 below entry 0 minus its offset.
            case 6:
                int[] pos6 = CallDispatcher.getPositions();
                int[] off6 = CallDispatcher.getOffsets();
                pos6[0] = base - off6[0] + 100;
                pos6[1] = pos6[0] - off6[1] - 30;
                pos6[2] = pos6[1] - off6[2] + 10;
                pos6[3] = pos6[2] - off6[3] + 15;
                pos6[4] = pos6[3] - off6[4] + 15;
                break;
            // As in case 4, entries 2 and 3 branch from entry 1 with off7[2], putting entry 3
            // exactly 30 below entry 2.
            case 7:
                int[] pos7 = CallDispatcher.getPositions();
                int[] off7 = CallDispatcher.getOffsets();
                pos7[0] = base - off7[0] + 20;
                pos7[1] = pos7[0] - off7[1] + 15;
                pos7[2] = pos7[1] - off7[2] + 20;
                pos7[3] = pos7[1] - off7[2] - 10;
                break;
            case 8:
                int[] pos8 = CallDispatcher.getPositions();
                // base is lowered by 103 and entry 0 becomes base + 150 with no offset: width 480
                // gives 377 + 150 = 527, or 427 when the navigator's current index is 103.
                base -= 103;
                pos8[0] = base + 150;
                if (Navigator.getCurrentIndex() == 103) {
                    CallDispatcher.getPositions()[0] -= 100;
                }
                // The chain continues from entry 0 as it stands after the possible 100 reduction,
                // so later entries move with it.
                int[] pos9 = CallDispatcher.getPositions();
                int prev = pos9[0];
                int[] off9 = CallDispatcher.getOffsets();
                pos9[1] = prev - off9[1] - 10;
                pos9[2] = pos9[1] - off9[2] + 40;
                pos9[3] = pos9[2] - off9[3] + 10;
                break;
            case 9:
                int[] posA = CallDispatcher.getPositions();
                int[] offA = CallDispatcher.getOffsets();
                // Entry 3 subtracts its offset with no extra constant, unlike the three entries
                // before it.
                posA[0] = base - offA[0] + 100;
                posA[1] = posA[0] - offA[1] + 22;
                posA[2] = posA[1] - offA[2] + 50;
                posA[3] = posA[2] - offA[3];
                break;
            case 10:
                int[] posB = CallDispatcher.getPositions();
                int[] offB = CallDispatcher.getOffsets();
                // Writes only two entries, and the first lies 45 below width minus offset rather
                // than above it.
                posB[0] = base - offB[0] - 45;
                posB[1] = posB[0] - offB[1] - 10;
                break;
            case 11:
                int[] posC = CallDispatcher.getPositions();
                int[] offC = CallDispatcher.getOffsets();
                posC[0] = base - offC[0] + 60;
                posC[1] = posC[0] - offC[1] + 5;
                posC[2] = posC[1] - offC[2] - 15;
                break;
            case 12:
                int[] posD = CallDispatcher.getPositions();
                // Fixed spacing with no offsets: width 480 gives 520, 480 and 440.
                base += 40;
                posD[0] = base;
                posD[1] = posD[0] - 40;
                posD[2] = posD[1] - 40;
                break;
            case 13:
                int[] posE = CallDispatcher.getPositions();
                // Both entries equal width minus 80, so width 480 gives 400 twice.
                base -= 80;
                posE[0] = base;
                posE[1] = posE[0];
                break;
            // Although written before cases 15 and 16, the default still only catches indices that
            // match no case label, such as 14 or negative values; case 16 performs the same
            // arithmetic as this branch.
            default:
                int[] posF = CallDispatcher.getPositions();
                int[] offF = CallDispatcher.getOffsets();
                posF[0] = base - offF[0] + 75;
                posF[1] = posF[0] - offF[1] + 50;
                posF[2] = posF[1] - offF[2] + 50;
                posF[3] = posF[2] - offF[3] + 90;
                break;
            case 15:
                int[] posG = CallDispatcher.getPositions();
                // Width 480 gives 460 and 380.
                base -= 20;
                posG[0] = base;
                posG[1] = posG[0] - 80;
                break;
            case 16:
                int[] posH = CallDispatcher.getPositions();
                int[] offH = CallDispatcher.getOffsets();
                posH[0] = base - offH[0] + 75;
                posH[1] = posH[0] - offH[1] + 50;
                posH[2] = posH[1] - offH[2] + 50;
                posH[3] = posH[2] - offH[3] + 90;
                break;
        }
    }

    public static void showPrompt() {
        // The prompt appears only while both the token and the user are null; its two widgets
        // carry events 8885 and 8882, which onEvent handles by launching AppTools and by
        // cancelling.
        if (StringDecoder.getToken() == null && AppUtils.getUser() == null) {
            CallGate.showDialog(AppUtils.getContext(),
                    new Widget(GameBridges.okText(), ActivityHelper.getPackageName(), 8885, null),
                    new Widget(StringDecoder.getAppId(), ActivityHelper.getPackageName(), 8882, null));
        }
    }

    public static void resetFlags() {
        // Clears the fourteen flags held by CallGate, not the flags field of this class, and then
        // clears pending.
        for (int i = 0; i < 14; i++) {
            CallGate.getFlags()[i] = false;
        }
        pending = false;
    }

    public static void clearFlags() {
        // Clears the fourteen key flags held by GameBridges; unlike resetFlags it leaves pending
        // as it is.
        for (int i = 0; i < 14; i++) {
            GameBridges.keyFlags()[i] = false;
        }
    }
  /**
   * currentLevel is -1 until loadStage reloads a stage; stageKind is set to 12 at each reload and
   * changed by some modes.
   */
  public static int currentLevel = -1, stageKind;
  /**
   * loadStage rebuilds levelIds, levelCounts and levelCaps for the mode and sizes hudX, hudY,
   * tileX and tileY to the item count.
   */
  public static int[] levelIds, levelCounts, levelCaps, hudX, hudY, tileX, tileY, buttonXs, buttonYs;
  /**
   * tileSet comes from the level table or one sampled pixel; buttonX, rowY, labelX and labelY
   * place the title and label images for the mode or stage.
   */
  public static int tileSet, spawnCount, buttonX, rowY, labelX, labelY, screenAnchor;
  public static ImageBitmap backdrop, titleImage, labelImage;
  /**
   * panelImages starts with three slots, is set to null by each stage reload and gets seven slots
   * again only for stage 16.
   */
  public static ImageBitmap[] tiles, panelImages = new ImageBitmap[3];

  /**
   * Loads the images and screen layout for the given stage.
   */
  public static void loadStage(int i) {
    try {
      // running is raised on entry and lowered only in the catch below, so a load that returns
      // normally leaves it true.
      running = true;

      // Mode 12 places the enemy group 100 pixels above the screen height and every other mode
      // 160.
      if (AppHelper.mode() == 12) {
        EnemyGroup.baseY = AppHelper.screenHeight() - 100;
      } else {
        EnemyGroup.baseY = AppHelper.screenHeight() - 160;
      }

      // The status text is built from decoded text, the stage number and the navigator progress,
      // and flushed before any image loading starts.
      StringBuilder stringBuilder1 = new StringBuilder();
      Boards.appendText(stringBuilder1, ActivityHelper.decodeName(textKey(), 22, 12, 2487));
      ActivityHelper.appendValue(stringBuilder1, i);
      Boards.appendText(stringBuilder1, StringDecoder.decodeSegment(textKey(), 34, 8, 1471));
      ActivityHelper.appendValue(stringBuilder1, Navigator.progress());
      AppHelper.setStatus(AppUtils.toText(stringBuilder1));
      AppUtils.flush();

      // prepareLevel clears loaded first; loaded is set again only at the end of a reload, so a
      // call that skips the reload leaves it false.
      prepareLevel(i);
      // Nothing to reload when the same stage is already loaded, or for stage -1
      if ((CallGuards.currentStage() != i || Navigator.phase()
            != Navigator.level()) && i != -1) {

        // 12 is the default stageKind; modes 0 at navigator level 2, 1, 8 and 11 change it.
        stageKind = 12;

        LevelRenderer.levelIndex = (byte) i;
        LevelRenderer.levelKind = (byte) Navigator.level();
        // Defaults used by every mode unless the switch replaces them; levelCounts and levelCaps
        // keep five entries, one for each default levelIds entry.
        levelIds = new int[]{
            1, 2, 3, 7, 8};
        levelCounts = new int[]{0, 0, 0, 0, 0};
        levelCaps = new int[]{0, 0, 0, 0, 0};

        currentLevel = i;
        ready = false;
        // BattlePlanner.seed briefly holds the new seed; the assignment a few lines down leaves it
        // at -1 when the method ends.
        BattlePlanner.seed = ActivityHelper.newSeed();
        // Clearing tiles, labelImage and backdrop up front means a failure later in the load
        // leaves them null rather than still holding the previous stage's images; titleImage is
        // not cleared here.
        tiles = null;
        labelImage = null;
        backdrop = null;
        BattlePlanner.seed = -1;

        // The mode decides spawnCount and, for some modes, replaces levelIds, the level counts and
        // caps, stageKind or the phase.
        switch (AppHelper.mode()) {
          case 0:
            // Mode 0 is the only mode that loads a backdrop.
            backdrop = StringDecoder.toBitmap(TextCodec.decodeStep(
                textKey(), 94, 14, 2265));
            levelIds = new int[]{
                1, 3, 5, 7};
            spawnCount = 4;
            if (Navigator.level() == 2) {
              stageKind = 8;
            }
            break;

          case 1:
            stageKind = 7;
            spawnCount = 4;

            break;

          case 2:
            // Mode 2 marks the third level entry with a count of 1 and a cap of 2.
            levelCounts = new int[]{0, 0, 1, 0, 0};
            levelCaps = new int[]{0, 0, 2, 0, 0};
            spawnCount = 5;
            break;

          case 3:
            spawnCount = 3;
            break;

          case 4:
            AppUtils.setPhase(3);
            levelCounts = new int[]{0, 1, 0, 0, 0};
            levelCaps = new int[]{0, 1, 0, 0, 0};
            spawnCount = 4;

            break;

          case 5:
          case 7:
            spawnCount = 4;

            break;

          case 6:
            levelCounts = new int[]{1, 0, 0, 0, 0};
            levelCaps = new int[]{2, 0, 0, 0, 0};
            spawnCount = 5;
            break;

          case 8:
            stageKind = 8;
            spawnCount = 4;

            break;

          case 9:
            AppUtils.setPhase(9);
            spawnCount = 4;

            break;

          case 15:
            // Case 15 sets an extra status text and then falls through into cases 10 and 13, so it
            // also ends with spawnCount 2.
            AppHelper.setStatus(StringDecoder.decodeSegment(
                textKey(), 90, 4, 2427));
          case 10:
          case 13:
            spawnCount = 2;

            break;

          case 11:
            stageKind = 7;

            // Mode 11 resets the third Boards counter as well as changing stageKind.
            Boards.counters()[2] = 0;

            spawnCount = 3;

            break;

          case 12:
            levelCounts = new int[]{1, 1, 0, 0, 0};
            levelCaps = new int[]{2, 1, 0, 0, 0};
            spawnCount = 3;
            break;
          case 16:
            levelIds = new int[]{
                1, 3, 5, 7
            };
            spawnCount = 4;
            break;
          default:
            levelIds = new int[]{
                1, 3, 5, 7
            };
            spawnCount = 4;
            break;
        }

        // Stages below 16 take the tile set from AppHelper.levelTable() at the mode index; stage
        // 16 and above read it from one pixel of a loaded image.
        if (i < 16) {
          tileSet = AppHelper.levelTable()[AppHelper.mode()];
        } else {

          StringBuilder stringBuilder_0 = new StringBuilder();
          Boards.appendText(stringBuilder_0, GameBridges.decodeString(
              textKey(), 108, 5, 2982));
          ActivityHelper.appendValue(stringBuilder_0, AppHelper.
                                   mode());
          ActivityHelper.appendValue(stringBuilder_0, 3);
          Boards.appendText(stringBuilder_0, TextCodec.decodeStep(
              textKey(), 113, 4, 1913));

          String s = AppUtils.toText(stringBuilder_0);
          // A non-zero navigator level replaces the path with a second one that also carries the
          // level number.
          if (Navigator.level() != 0) {
            StringBuilder stringBuilder_1 = new StringBuilder();
            Boards.appendText(stringBuilder_1, CallDispatcher.decodeCaption(
                textKey(), 117, 5, 2528));
            ActivityHelper.appendValue(stringBuilder_1, AppHelper.
                                     mode());
            ActivityHelper.appendValue(stringBuilder_1, 3);
            Boards.appendText(stringBuilder_1, Boards.decodeSpan(
                textKey(), 122, 1, 2346));
            ActivityHelper.appendValue(stringBuilder_1,
                                     Navigator.level());
            Boards.appendText(stringBuilder_1, AppHelper.decodeHelp(
                textKey(), 123, 4, 1734));
            s = AppUtils.toText(stringBuilder_1);
          }
          // One pixel is read from the top row at the horizontal middle, so an image 64 wide is
          // sampled at x = 32, y = 0, and that value becomes tileSet.
          int tempInt[] = new int[1];
          ImageBitmap bitmap = StringDecoder.toBitmap(s);
          AppUtils.readPixels(bitmap, tempInt, 0, 1,
                      AppUtils.widthOf(bitmap) / 2, 0, 1, 1);

          tileSet = tempInt[0];
        }

        // This local count hides the static field of the same name; each per-item array gets one
        // slot per item.
        int count = ActivityHelper.itemCount();
        tiles = new ImageBitmap[count];
        tileX = new int[count];
        tileY = new int[count];
        hudY = new int[count];
        hudX = new int[count];

        // Navigator level 100 takes its first four bitmaps from fixed texts; the loop still runs
        // up to itemCount, so entries from index 4 on are used as they stand or replaced by the
        // fallback when null.
        if (Navigator.level() == 100) {
          StringDecoder.bitmaps()[0] = StringDecoder.toBitmap(
              CallGate.decodeLine(textKey(), 42, 12, 1636));
          StringDecoder.bitmaps()[1] = StringDecoder.toBitmap(
              CallGuards.decodeBody(textKey(), 54, 12, 3123));
          StringDecoder.bitmaps()[2] = StringDecoder.toBitmap(
              AndroidCallHelper.decodeIcon(textKey(), 66, 13, 2815));
          StringDecoder.bitmaps()[3] = StringDecoder.toBitmap(
              Boards.decodeSpan(textKey(), 79, 11, 1575));
          for (int ix = 0, itemTotal; ix < (itemTotal = ActivityHelper.itemCount()); ix++) {
            ImageBitmap[] bitmaps = StringDecoder.bitmaps();
            if (bitmaps[ix] != null) {
              // Each present bitmap gives two samples at its horizontal middle: the top pixel goes
              // to widths and the bottom pixel, at row height - 1, goes to offsets; its base x and
              // y are stored too.
              int[] p0 = new int[1];
              AppUtils.readPixels(bitmaps[ix], p0, 0, 1, AppUtils.widthOf(bitmaps[ix]) / 2, 0, 1, 1);
              AndroidCallHelper.widths()[ix] = p0[0];
              int[] p1 = new int[1];
              ImageBitmap[] bitmaps1 = StringDecoder.bitmaps();
              AppUtils.readPixels(bitmaps1[ix], p1, 0, 1, AppUtils.widthOf(bitmaps1[ix]) / 2, AppUtils.heightOf(StringDecoder.bitmaps()[ix]) - 1, 1, 1);
              AppHelper.offsets()[ix] = p1[0];
              Boards.xs()[ix] = AppUtils.baseX(StringDecoder.bitmaps()[ix]);
              CallDispatcher.ys()[ix] = AppUtils.baseY(StringDecoder.bitmaps()[ix]);
            } else if (itemTotal > 1) {
              StringBuilder sb = new StringBuilder();
              Boards.appendText(sb, TextCodec.decodeStep(textKey(), 127, 5, 3152));
              ActivityHelper.appendValue(sb, AppHelper.mode());
              Boards.appendText(sb, CallDispatcher.decodeCaption(textKey(), 132, 5, 546));
              bitmaps[ix] = StringDecoder.toBitmap(AppUtils.toText(sb));
              Boards.xs()[ix] = AppUtils.baseX(StringDecoder.bitmaps()[ix]);
              CallDispatcher.ys()[ix] = AppUtils.baseY(StringDecoder.bitmaps()[ix]);
            }
          }

        } else {
          // Outside level 100 every item path is built from the mode and the item index, with the
          // navigator level added when it is non-zero, and each bitmap is sampled the same way as
          // above.
          for (int ix0 = 0; ix0 < ActivityHelper.itemCount(); ix0++) {
            StringBuilder sb0 = new StringBuilder();
            Boards.appendText(sb0, CallDispatcher.decodeCaption(textKey(), 137, 5, 1564));
            ActivityHelper.appendValue(sb0, AppHelper.mode());
            ActivityHelper.appendValue(sb0, ix0);
            Boards.appendText(sb0, StringDecoder.decodeSegment(textKey(), 142, 4, 2763));
            String s0 = AppUtils.toText(sb0);
            if (Navigator.level() != 0) {
              StringBuilder sb1 = new StringBuilder();
              Boards.appendText(sb1, CallGate.decodeLine(textKey(), 146, 5, 1658));
              ActivityHelper.appendValue(sb1, AppHelper.mode());
              ActivityHelper.appendValue(sb1, ix0);
              Boards.appendText(sb1, AppHelper.decodeHelp(textKey(), 151, 1, 1364));
              ActivityHelper.appendValue(sb1, Navigator.level());
              Boards.appendText(sb1, Navigator.decodeNote(textKey(), 152, 4, 1773));
              s0 = AppUtils.toText(sb1);
            }
            StringDecoder.bitmaps()[ix0] = StringDecoder.toBitmap(s0);
            ImageBitmap[] bitmaps = StringDecoder.bitmaps();
            if (bitmaps[ix0] != null) {
              int[] p0 = new int[1];
              AppUtils.readPixels(bitmaps[ix0], p0, 0, 1, AppUtils.widthOf(bitmaps[ix0]) / 2, 0, 1, 1);
              AndroidCallHelper.widths()[ix0] = p0[0];
              int[] p1 = new int[1];
              ImageBitmap[] bitmaps1 = StringDecoder.bitmaps();
              AppUtils.readPixels(bitmaps1[ix0], p1, 0, 1, AppUtils.widthOf(bitmaps1[ix0]) / 2, AppUtils.heightOf(StringDecoder.bitmaps()[ix0]) - 1, 1, 1);
              AppHelper.offsets()[ix0] = p1[0];
              Boards.xs()[ix0] = AppUtils.baseX(StringDecoder.bitmaps()[ix0]);
              CallDispatcher.ys()[ix0] = AppUtils.baseY(StringDecoder.bitmaps()[ix0]);
            } else if (ActivityHelper.itemCount() > 1) {
              StringBuilder sb = new StringBuilder();
              Boards.appendText(sb, Navigator.decodeNote(textKey(), 156, 5, 709));
              ActivityHelper.appendValue(sb, AppHelper.mode());
              Boards.appendText(sb, TextCodec.decodeStep(textKey(), 161, 5, 1567));
              bitmaps[ix0] = StringDecoder.toBitmap(AppUtils.toText(sb));
              Boards.xs()[ix0] = AppUtils.baseX(StringDecoder.bitmaps()[ix0]);
              CallDispatcher.ys()[ix0] = AppUtils.baseY(StringDecoder.bitmaps()[ix0]);
            }
          }
        }
        CallGate.applyMode(AppHelper.mode());
        AppHelper.setStatus(Boards.decodeSpan(
            textKey(), 166, 1, 2180));
        // The five button x values spread around the horizontal centre: width 480 gives n / 2 =
        // 240 and so 200, 280, 140, 160 and 120.
        int n = StringDecoder.screenWidth();

        buttonXs = new int[]{
            n / 2 - 40, n / 2 + 40, n / 2 - 100, n / 2 - 80, n / 2 - 120
        };
        // Fixed y values for the same five buttons; stages 12 and 16 replace them further down.
        buttonYs = new int[]{
            130, 100, 150, 140, 80
        };
        // Cleared for every mode; only the stage 16 branch allocates it again.
        panelImages = null;

        // The chain below tests the mode i2 for 7, 6 and 8 but the stage number i for 5, 9, 10,
        // 11, 12 and 16, so a change to one kind of test must keep that split.
        int i2 = AppHelper.mode();
        switch (i2) {
          case 0:
            break;
          case 2:
            labelImage = StringDecoder.toBitmap(Navigator.decodeNote(
                textKey(), 167, 12, 3021));
            // labelY is taken from the screen width, here half of it plus 50, and buttonX from the
            // fifth layout size minus 40.
            labelY = StringDecoder.screenWidth() / 2 + 50;
            buttonX = CallDispatcher.layoutSizes()[4] - 40;
            break;
          case 4:
            labelImage = StringDecoder.toBitmap(TextCodec.decodeStep(
                textKey(), 179, 12, 1015));
            // Mode 4 uses half the width plus 30 and the fourth layout size unchanged.
            labelY = StringDecoder.screenWidth() / 2 + 30;
            buttonX = CallDispatcher.layoutSizes()[3];
            break;
          default: {
            // s2 stays the empty text unless the navigator level is non-zero, in which case the
            // branches below replace it with a level suffix for the title path.
            String s2 = CallGate.emptyText();
            // Mode 7 builds a label image and a title image, each from decoded text with an
            // optional level suffix, and places them from the width and the fourth layout size.
            if (i2 == 7) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallDispatcher.decodeCaption(
                  textKey(), 191, 8, 1259));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, GameBridges.decodeString(
                    textKey(), 215, 1, 1690));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, CallGuards.decodeBody(
                  textKey(), 199, 4, 842));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, StringDecoder.decodeSegment(
                  textKey(), 203, 8, 508));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, Boards.decodeSpan(
                    textKey(), 216, 1, 1148));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, AppHelper.decodeHelp(
                  textKey(), 211, 4, 1730));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              // With width 480, labelY = 480 - 160 = 320 and labelX = 220.
              labelY = n - n / 3;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[3] - 80;
              labelX = labelY - 100;
              rowY = sizes[3] - 30;
            } else if (i2 == 6) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallGate.decodeLine(
                  textKey(), 217, 8, 1650));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, GameBridges.decodeString(
                    textKey(), 241, 1, 1916));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, Navigator.decodeNote(
                  textKey(), 225, 4, 1556));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, AppHelper.decodeHelp(
                  textKey(), 229, 8, 815));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, AppHelper.decodeHelp(
                    textKey(), 242, 1, 1739));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 237, 4, 961));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n - n / 3;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[4];
              labelX = labelY - 100;
              rowY = sizes[4] + 20;
            } else if (i == 5) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 243, 8, 1269));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, GameBridges.decodeString(
                    textKey(), 267, 1, 1037));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, Boards.decodeSpan(
                  textKey(), 251, 4, 1782));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallGuards.decodeBody(
                  textKey(), 255, 8, 3224));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, TextCodec.decodeStep(
                    textKey(), 268, 1, 3229));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 263, 4, 671));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              // With width 480, labelY = 190 and labelX = 260.
              labelY = n / 2 - 50;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[3] + 20;
              labelX = n / 2 + 20;
              rowY = sizes[3] - 30;
            } else if (i2 == 8 && Navigator.progress() < 90) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, TextCodec.decodeStep(
                  textKey(), 269, 8, 3224));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, Navigator.decodeNote(
                    textKey(), 294, 1, 565));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 277, 4, 584));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 281, 9, 418));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, CallGate.decodeLine(
                    textKey(), 295, 1, 748));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, TextCodec.decodeStep(
                  textKey(), 290, 4, 3077));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n / 2 - 30;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[3] + 60;
              labelX = n / 2 + 20;
              rowY = sizes[3] + 10;
            } else if (i == 9) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, GameBridges.decodeString(
                  textKey(), 296, 9, 2824));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, CallGuards.decodeBody(
                    textKey(), 322, 1, 2661));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, GameBridges.decodeString(
                  textKey(), 305, 4, 363));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, Navigator.decodeNote(
                  textKey(), 309, 9, 2710));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, TextCodec.decodeStep(
                    textKey(), 323, 1, 1368));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, AppHelper.decodeHelp(
                  textKey(), 318, 4, 2396));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              // Width 480 gives labelY 320 and labelX 240.
              labelY = n - n / 3;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[4] + 20;
              labelX = labelY - 80;
              rowY = sizes[4] + 40;
            } else if (i == 10) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallDispatcher.decodeCaption(
                  textKey(), 324, 9, 2000));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, ActivityHelper.decodeName(
                    textKey(), 350, 1, 588));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, CallDispatcher.decodeCaption(
                  textKey(), 333, 4, 2336));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, Navigator.decodeNote(
                  textKey(), 337, 9, 2546));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, StringDecoder.decodeSegment(
                    textKey(), 351, 1, 1785));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, GameBridges.decodeString(
                  textKey(), 346, 4, 2470));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              // Width 480 gives labelY 320 and labelX 240, with buttonX 30 left of the second
              // layout size.
              labelY = n - n / 3;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[1] - 30;
              labelX = labelY - 80;
              rowY = sizes[1];
            } else if (i == 11) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallGuards.decodeBody(
                  textKey(), 352, 9, 1654));
              String part;
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, AndroidCallHelper.decodeIcon(
                    textKey(), 377, 1, 352));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              } else {
                part = CallGate.emptyText();
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, Navigator.decodeNote(
                  textKey(), 361, 4, 2465));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallGate.decodeLine(
                  textKey(), 365, 8, 2055));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, TextCodec.decodeStep(
                    textKey(), 378, 1, 1226));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, CallDispatcher.decodeCaption(
                  textKey(), 373, 4, 2856));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              // Stage 11 sets labelY and buttonX but leaves labelX and rowY as they were.
              labelY = StringDecoder.screenWidth() / 2 - 30;
              buttonX = CallDispatcher.layoutSizes()[2] - 30;
            } else if (i == 12) {
              // Stage 12 only lowers the button row; labelImage stays null from the reset above
              // and titleImage is not touched.
              buttonYs = new int[]{
                  200, 170, 220, 150, 250
              };
            } else if (i == 16) {
              // Stage 16 has seven buttons with fixed x values and y values taken from the third
              // layout size, and gets seven panel slots.
              buttonXs = new int[]{
                  90, 170, 250, 320, 400, 450, 500
              };
              int[] sizes = CallDispatcher.layoutSizes();
              buttonYs = new int[]{
                  sizes[2] + 5, sizes[2] - 20, sizes[2] - 50,
                  sizes[2] - 30, sizes[2] - 50, sizes[2],
                  sizes[2] - 40
              };
              panelImages = new ImageBitmap[7];
              ImageBitmap[] icons;
              for (int k = 0; k < (icons = AndroidCallHelper.icons()).length; k++) {
                // Icons 1 and 3 use tag 161 in their path and all the others 160.
                int tag = k != 1 && k != 3 ? 160 : 161;
                StringBuilder sbPath = new StringBuilder();
                Boards.appendText(sbPath, ActivityHelper.decodeName(textKey(), 379, 7, 2692));
                ActivityHelper.appendValue(sbPath, tag);
                Boards.appendText(sbPath, CallGuards.decodeBody(textKey(), 386, 4, 1148));
                icons[k] = StringDecoder.toBitmap(AppUtils.toText(sbPath));
              }
            } else {
              // Every other case clears both images and builds a label path from the stage number,
              // with labelY two thirds of the width along.
              labelImage = null;
              titleImage = null;
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, StringDecoder.decodeSegment(
                  textKey(), 390, 7, 681));
              ActivityHelper.appendValue(stringBuilder1, i);
              if (Navigator.level() != 0) {
                StringBuilder sbLevel = new StringBuilder();
                Boards.appendText(sbLevel, ActivityHelper.decodeName(textKey(), 401, 1, 2799));
                ActivityHelper.appendValue(sbLevel, Navigator.level());
                s2 = AppUtils.toText(sbLevel);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, ActivityHelper.decodeName(textKey(), 397, 4, 1238));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n - n / 3;
              buttonX = CallDispatcher.layoutSizes()[2] - 30;
            }
            break;
          }
        }

        // loaded ends true only when the reload reaches this point without an exception.
        loaded = false;
        loaded = true;
      }
    } catch (Exception exception_0) {
      // An exception aborts the load, and fields written before it keep their new values.
      running = false;
    }
  }


  private static void pickStage(int stageId) {
    int[] codes;
    // When stageId equals an entry and CallGate.randomInt(0, 2) returns 0, the phase is set to 0
    // and the search stops; a match with any other result moves on to later entries.
    for (int i = 0; i < (codes = CallDispatcher.codes()).length; i++) {
      if (stageId == codes[i]
            && CallGate.randomInt(0, 2) == 0) {
        AppUtils.setPhase(0);
        break;
      }
    }
  }

  /**
   * Simple axis-aligned bounding box check: whether the current touch lies
   * inside the given rectangle.
   */
  public static boolean isPointInRect(int x, int y, int w, int h) {
    // Counts only while touched or holding; both bounds are inclusive, so a touch at exactly x + w
    // or y + h is still inside.
    if (CallGate.isTouched() || Navigator.isHolding()) {
      int tx = CallGuards.touchX();
      if (tx >= x && tx <= x + w) {
        int ty = CallGate.touchY();
        return ty >= y && ty <= y + h;
      }
    }
    return false;
  }

    // 繪製遊戲
    public static void render(CanvasDrawer2 g) {

        // render draws the layered background for the current mode from the back layer forward;
        // when GameBridges.isVisible() is false the slot area is first filled black and drawing
        // continues.
        if (!GameBridges.isVisible()) {

            // 黑色
            CallDispatcher.setColor(g, 0);

            // 塗滿
            CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getSlotHeight());
        }

        // Nothing below runs while paused or while the drawer is locked, so the black fill above
        // may be all that appears.
        if (!StringDecoder.isPaused() && !AppHelper.isLocked(g)) {

            // h is read once per frame and passed as the same argument to the strip draws below.
            int h = StringDecoder.getHeight();

            // beginFrame runs before the scroll translation is cancelled and the layers start.
            AppUtils.beginFrame();

            // 重設偏移
            CallGuards.translate(g, -CallGuards.getScrollX(g), -ActivityHelper.getScrollY(g));

            // Any exception inside the mode drawing is caught, reported as an error text to the
            // activity, and leaves the frame partly drawn.
            try {
                if (Boards.isActive() && !Boards.isBusy()) {

                    // When the helper state matches the current id, key codes 137, 115, 117, 118,
                    // 120 or a highlight fill the screen black and end render before any layer is
                    // drawn.
                    boolean b = (AndroidCallHelper.getState() == CallGuards.getCurrentId());

                    if (b) {
                        int keyCode = Navigator.getKeyCode();
                        if (keyCode == 137 ||
                            keyCode == 115 ||
                            keyCode == 117 ||
                            keyCode == 118 ||
                            keyCode == 120 ||
                            AndroidCallHelper.isHighlighted()) {

                            // 黑色
                            CallDispatcher.setColor(g, 0);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getSlotHeight());

                            return;
                        }

                        else if (Navigator.getKeyCode() == 138) {

                            // Key code 138 fills the screen grey 0x676767 instead and also returns
                            // early.
                            CallDispatcher.setColor(g, 0x676767);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getSlotHeight());

                            return;
                        }
                    }

                    // 檢查模式
                    switch (AppHelper.getMode()) {

                        // Each mode calls setFrame with layer numbers from higher to lower so that
                        // nearer layers are drawn over farther ones, adding strips, layers or
                        // translations between them.
                        case 0:

                            StringDecoder.setFrame(g, 4, 6, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            StringDecoder.setFrame(g, 3, 4, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 1:

                            StringDecoder.setFrame(g, 4, 6, -1, -1);

                            StringDecoder.setFrame(g, 3, 3, -1, -1);

                            // Mode 1 adds two strips between layers 3 and 2: one shifted by a
                            // thirty-second of the screen width and one at the end of span 2,
                            // shifted by an eighth.
                            AndroidCallHelper.drawSprite(g, AndroidCallHelper.getSpriteIds()[2], 0, -((ActivityHelper.getScreenWidth() >> 5)), h, CallDispatcher.getOffsets()[2], 5);

                            AndroidCallHelper.drawSprite(g, AppHelper.getFrameIds()[2], 0, (CallDispatcher.getOffsets()[2] + CallDispatcher.getSpans()[2] - ((ActivityHelper.getScreenWidth() >> 3))), h, 70, 3);

                            StringDecoder.setFrame(g, 2, 2, -1, -1);

                            StringDecoder.setFrame(g, 1, 1, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 2:

                            StringDecoder.setFrame(g, 5, 10, AndroidCallHelper.getSpriteIds()[4], AppHelper.getFrameIds()[4]);

                            StringDecoder.setFrame(g, 4, 8, -1, AndroidCallHelper.getSpriteIds()[2]);

                            StringDecoder.setFrame(g, 3, 5, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 2, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 1, -1, AppHelper.getFrameIds()[0]);

                            // Modes 2 and 12 end by resetting the drawer translation.
                            GameBridges.resetTranslation(g);

                            break;

                        case 3:

                            // x is the screen width minus (325 - board offset): width 480 with
                            // offset 25 gives 180, and the drawer is moved up by that much for the
                            // strip and the three layers.
                            int x = ActivityHelper.getScreenWidth() - (325 - Boards.getBoardOffset());

                            // 偏移
                            CallGuards.translate(g, 0, - x);

                            int bodyColor;

                            // The strip colour is sprite 2 unless the current id is selected or
                            // the screen is visible, in which case the screen colour is used.
                            if (!ActivityHelper.isSelected(CallGuards.getCurrentId()) &&
                                !GameBridges.isScreenVisible(CallGuards.getCurrentId())) {

                                bodyColor = AndroidCallHelper.getSpriteIds()[2];
                            }

                            else {

                                bodyColor = GameBridges.screenColor(CallGuards.getCurrentId());
                            }

                            AndroidCallHelper.drawSprite(g, bodyColor, 0, x - ((ActivityHelper.getScreenWidth() >> 3)), h, CallDispatcher.getOffsets()[2] - x + ((ActivityHelper.getScreenWidth() >> 3)) + 100, 2);

                            StringDecoder.setFrame(g, 3, 2, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 0, -1, -1);

                            StringDecoder.setFrame(g, 1, 0, -1, AppHelper.getFrameIds()[0]);

                            // 偏移
                            CallGuards.translate(g, 0, -ActivityHelper.getScrollY(g));

                            break;

                        case 4:

                            StringDecoder.setFrame(g, 4, 7, AndroidCallHelper.getSpriteIds()[3], -1);

                            // Layer 3's last argument depends on the Boards highlight: frame id 2
                            // when highlighted, sprite id 1 otherwise.
                            StringDecoder.setFrame(g, 3, 3, -1, Boards.isHighlighted() ? AppHelper.getFrameIds()[2] : AndroidCallHelper.getSpriteIds()[1]);

                            StringDecoder.setFrame(g, 2, 2, AndroidCallHelper.getSpriteIds()[1], AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 1, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 5:

                            // Mode 5 pairs each translation with its reverse (+100, +10 then -100,
                            // -10) around the second pushLayer; layer 1 is drawn three times, the
                            // second after a 27 pixel shift and the third after another 20.
                            StringDecoder.setFrame(g, 4, 15, AndroidCallHelper.getSpriteIds()[3], -1);

                            AppUtils.pushLayer(g);

                            // 偏移
                            CallGuards.translate(g, 100, 10);

                            AppUtils.pushLayer(g);

                            // 恢復
                            CallGuards.translate(g, -100, -10);

                            CallDispatcher.beginLayer(g);

                            StringDecoder.setFrame(g, 3, 10, -1, -1);

                            StringDecoder.setFrame(g, 2, 6, -1, -1);

                            StringDecoder.setFrame(g, 1, 4, -1, -1);

                            // 偏移
                            CallGuards.translate(g, 0, 27);

                            // This second layer-1 draw passes no frame id; only the third one
                            // below carries frame id 0.
                            StringDecoder.setFrame(g, 1, 2, -1, -1);

                            CallGuards.translate(g, 0, (int) (2 * 10));

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            // 恢復
                            CallGuards.translate(g, -CallGuards.getScrollX(g), -ActivityHelper.getScrollY(g));

                            break;

                        case 6:

                            StringDecoder.setFrame(g, 5, 10, AndroidCallHelper.getSpriteIds()[4], AppHelper.getFrameIds()[4]);

                            AppUtils.pushLayer(g);

                            CallDispatcher.beginLayer(g);

                            // The 60 by 40 shift (2 * 30, 2 * 20) applies only to the second
                            // beginLayer and is undone right after it.
                            CallGuards.translate(g, (int) (2 * 30), (int) (2 * 20));

                            CallDispatcher.beginLayer(g);

                            // 恢復
                            CallGuards.translate(g, -(int) (2 * 30), -(int) (2 * 20));

                            StringDecoder.setFrame(g, 4, 7, -1, AppHelper.getFrameIds()[3]);

                            CallDispatcher.endLayer(g);

                            StringDecoder.setFrame(g, 3, 4, -1, -1);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 7:

                            StringDecoder.setFrame(g, 4, 6, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            StringDecoder.setFrame(g, 3, 5, -1, -1);

                            StringDecoder.setFrame(g, 2, 4, -1, -1);

                            StringDecoder.setFrame(g, 1, 3, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 8:
                            StringDecoder.setFrame(g, 4, 8, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            AppUtils.pushLayer(g);

                            CallDispatcher.beginLayer(g);

                            StringDecoder.setFrame(g, 3, 4, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 2, -1, AppHelper.getFrameIds()[1]);

                            // 取得按下的鍵
                            int keyCode = Navigator.getKeyCode();

                            // With key codes 92 to 96, 51 or 52 and a helper state other than the
                            // expected one, render returns before layer 1 is drawn.
                            if (((keyCode >= 92 && keyCode <= 96) ||
                                 (keyCode == 51) ||
                                 (keyCode == 52)) &&

                                AndroidCallHelper.getState() != ActivityHelper.getExpectedState()) {

                                // 結束
                                return;
                            }

                            StringDecoder.setFrame(g, 1, 1, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 9:

                            StringDecoder.setFrame(g, 4, 8, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            AppUtils.pushLayer(g);

                            CallDispatcher.beginLayer(g);

                            // 偏移
                            CallGuards.translate(g, (int) (2 * -40), (int) (2 * 10));

                            CallDispatcher.beginLayer(g);

                            // 恢復
                            CallGuards.translate(g, (int) (2 * 40), (int) (2 * -10));

                            CallDispatcher.endLayer(g);

                            StringDecoder.setFrame(g, 3, 5, -1, -1);

                            StringDecoder.setFrame(g, 2, 3, -1, -1);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 10:

                            // Mode 10 follows mode 3's pattern with 380 in place of 325 and a
                            // quarter instead of an eighth of the width; width 480 with offset 0
                            // gives y = 100.
                            int y = ActivityHelper.getScreenWidth() - (380 - Boards.getBoardOffset());

                            // 偏移
                            CallGuards.translate(g, 0, - y);

                            int n;

                            // Here the screen colour is used only when the current id is selected,
                            // and sprite 1 otherwise.
                            if (ActivityHelper.isSelected(CallGuards.getCurrentId())) {

                                n = GameBridges.screenColor(CallGuards.getCurrentId());
                            }

                            else {

                                n = AndroidCallHelper.getSpriteIds()[1];
                            }

                            AndroidCallHelper.drawSprite(g, n, 0, y - ((ActivityHelper.getScreenWidth() >> 2)), h, CallDispatcher.getOffsets()[1] - y + ((ActivityHelper.getScreenWidth() >> 2)) + 100, 2);

                            StringDecoder.setFrame(g, 2, 2, -1, AppHelper.getFrameIds()[1]);

                            AppUtils.pushLayer(g);

                            CallDispatcher.beginLayer(g);

                            StringDecoder.setFrame(g, 1, 0, -1, -1);

                            // 偏移
                            CallGuards.translate(g, 0, -ActivityHelper.getScrollY(g));

                            break;

                        case 11:

                            StringDecoder.setFrame(g, 3, 6, AndroidCallHelper.getSpriteIds()[2], AppHelper.getFrameIds()[2]);

                            AppUtils.pushLayer(g);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 12:

                            // Modes 12, 13 and 15 fill the screen with one flat colour before
                            // drawing their few layers.
                            CallDispatcher.setColor(g, 0x8bcaff);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getSlotHeight());

                            // Mode 12 passes the colour literal 0xdbffff as the last argument for
                            // layers 3 to 1.
                            StringDecoder.setFrame(g, 3, 4, -1, 0xdbffff);

                            StringDecoder.setFrame(g, 2, 3, -1, 0xdbffff);

                            StringDecoder.setFrame(g, 1, 2, -1, 0xdbffff);

                            GameBridges.resetTranslation(g);

                            break;

                        case 13:

                            CallDispatcher.setColor(g, 0xe8f8f8);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getSlotHeight());

                            StringDecoder.setFrame(g, 1, 5, -1, 0xe8f8f8);

                            break;

                        case 15:

                            CallDispatcher.setColor(g, 0x282848);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getSlotHeight());

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        // Mode 16 draws every helper frame at its matching xs and ys entry between
                        // layers 4 and 3, so the frames, xs and ys tables must be at least as long
                        // as the frame list.
                        case 16:

                            StringDecoder.setFrame(g, 4, 6, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            // 依序
                            for (int i = 0; i < AndroidCallHelper.getFrames().length; i++) {

                                // 繪製
                                Navigator.drawBitmap(g, AndroidCallHelper.getFrames()[i], CallDispatcher.getXs()[i], StringDecoder.getYs()[i], 33);
                            }

                            StringDecoder.setFrame(g, 3, 4, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        default:

                            // Any other mode, including 14, first draws a strip from the end of
                            // span 3 to the end of span 2 and then four layers.
                            int offset4 = CallDispatcher.getOffsets()[3];

                            AndroidCallHelper.drawSprite(g, AppHelper.getFrameIds()[3], 0, offset4 + CallDispatcher.getSpans()[3], StringDecoder.getHeight(), CallDispatcher.getOffsets()[2] + CallDispatcher.getSpans()[2], 6);

                            StringDecoder.setFrame(g, 4, 6, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            AppUtils.pushLayer(g);

                            StringDecoder.setFrame(g, 3, 4, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;
                    }
                }

                // 背景
                else {

                    // When the boards are inactive or busy, the screen gets a teal fill, the
                    // current sprite tiled across, and a green band below it.
                    CallDispatcher.setColor(g, 0x235653);

                    // 塗滿
                    CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getSlotHeight());

                    if (AppUtils.getCurrentSprite() != null) {

                        // Tiles start at minus a quarter of the scroll offset modulo the step:
                        // offset 200 with step 64 gives 200 >> 2 = 50, so tiles start at x = -50,
                        // 14, 78 and continue while x is below h.
                        int x1 = -((CallGate.getScrollOffset() >> 2) % AppUtils.getStep(AppUtils.getCurrentSprite()));

                        // 橫向平鋪
                        while (x1 < StringDecoder.getHeight()) {

                            Navigator.drawBitmap(g, AppUtils.getCurrentSprite(), x1, (ActivityHelper.getScreenWidth() >> 3) + AppUtils.getSlotHeight() / 2 - 50, 0);

                            // 遞增
                            x1 += AppUtils.getStep(AppUtils.getCurrentSprite());
                        }

                        CallDispatcher.setColor(g, 0x4d9677);

                        // The green band starts where the tiled sprite ends, at the tile row's y
                        // plus the sprite offset.
                        CallGuards.fillRect(g, 0, ((ActivityHelper.getScreenWidth() >> 3) + AppUtils.getSlotHeight() / 2 - 50 + AppUtils.getSpriteOffset(AppUtils.getCurrentSprite())), h, AppUtils.getSlotHeight());
                    }
                }

            } catch (Exception e) {

                // 顯示錯誤
                CallDispatcher.logError(CallGuards.getActivity(), Navigator.decodeText(getShortTable(), 402, 15, 2588));
            }
        }
    }

	/**
	 * blinkOn and blinkStep drive the white flash in drawOverlay.
	 */
	public static boolean blinkOn;
	/**
	 * Written by drawSpinner, wrapping at 1000, and by update, which resets it after 10000.
	 */
	public static int frameCounter;
	/**
	 * Cleared by resetState with the other pause flags.
	 */
	public static boolean menuOpen;
	public static int blinkStep;
	/**
	 * One second after construction; deadlineOf reads it.
	 */
	long deadline = CallDispatcher.currentTime() + 1000L;

	/**
	 * Has an empty body.
	 */
	public static void drawBackground(CanvasDrawer2 g) {
	}

	// Undoes the current translation and resets the clip to the whole screen
	public static void resetClip(CanvasDrawer2 g) {
		// The translation is read from the drawer and applied negated, so afterwards drawing
		// starts from the screen origin.
		int sx = CallGuards.translateX(g);
		int sy = ActivityHelper.translateY(g);
		CallGuards.translate(g, -sx, -sy);
		Navigator.setClip(g, 0, 0, GameBridges.screenWidth(),
				AppUtils.screenHeight());
	}

	public static void drawOverlay(CanvasDrawer2 g) {
		// A null overlay image is skipped while the flash logic below still runs.
		ImageBitmap img = AppHelper.getOverlayImage();
		if (img != null) {
			Navigator.drawImage(g, img,
					CallGuards.overlayX(),
					CallDispatcher.overlayY(), 0);
		}
		if (ActivityHelper.isFlashEnabled()) {
			// blinkOn is raised on frames whose count is a multiple of 200, which includes frame
			// 0.
			if (CallGuards.frameCount() % 200 == 0) {
				blinkOn = true;
			}
			if (CallGate.isBlinking()) {
				// blinkStep becomes the helper's step plus one and wraps to 0 at 10, which also
				// lowers blinkOn.
				blinkStep = GameBridges.blinkStep() + 1;
				if (blinkStep == 10) {
					blinkStep = 0;
					blinkOn = false;
				}
				// Flash the whole screen white on every other step
				if (GameBridges.blinkStep() % 2 == 0) {
					// Flashes are drawn while the helper's blink step is even, checked after
					// blinkStep has been updated.
					CallDispatcher.setColor(g, 0xffffff);
					CallGuards.fillRect(g, 0, 0,
							GameBridges.screenWidth(),
							AppUtils.screenHeight());
				}
			}
		}
	}

	public static void drawCursor(CanvasDrawer2 g) {
		// A null cursor image draws nothing; the position comes from ActivityHelper.cursorX() and
		// GameBridges.cursorY().
		ImageBitmap img = ActivityHelper.getCursorImage();
		if (img != null) {
			Navigator.drawImage(g, img,
					ActivityHelper.cursorX(),
					GameBridges.cursorY(), 0);
		}
	}

	public static void resetState() {
		paused = false;
		waiting = false;
		active = false;
		menuOpen = false;
		// CallGuards.getState() must return a non-null state here, since its fields are written
		// directly.
		CallGuards.getState().startTime = 0;
		CallGuards.getState().running = false;
	}

	public static boolean isPointerIn(int x, int y, int w, int h) {
		// Same test as isPointInRect but on pointer press or drag; both bounds are inclusive.
		if (CallGate.isPointerPressed() || Navigator.isPointerDragged()) {
			int mx = CallGuards.pointerX();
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
		// frame is read before frameCounter is updated, so the index drawn is the one from before
		// this call.
		int frame = CallGuards.frameIndex();
		// Spinner type 7 cycles 8 frames and the rest 9: frame 20 with 9 frames gives 20 % 9 = 2,
		// a source offset of 2 * 16 = 32 in the strip.
		int maxFrames = CallDispatcher.spinnerType() == 7 ? 8 : 9;
		// frameCounter is frameIndex plus one and wraps to 0 when it reaches 1000.
		frameCounter = CallGuards.frameIndex() + 1;
		if (frameCounter == 1000) {
			frameCounter = 0;
		}
		AppHelper.drawRegion(g, CallGate.spinnerImage(),
				0, frame % maxFrames * 16,
				16, 16, 0, px, py, 3);
	}

	public static void saveShort(String key, short value) {
		// Writes only when the settings store is available; otherwise the call returns without
		// doing anything.
		if (ActivityHelper.isUnavailable(CallDispatcher.settingsStore())) {
		} else {
			AppUtils.putShort(CallDispatcher.settingsStore(), key, value);
		}
	}

	public static void showMessage(String msg, boolean error) {
		// The widget carries event 8882 like showInfo's; the stored dialog is marked keepOpen.
		ActivityHelper.openDialog(AppHelper.getDialog(), msg, null,
				new Widget(CallGuards.getHost(), ActivityHelper.getDisplay(), 8882, null),
				null);
		TimedMessageDialog dialog = AppHelper.getDialog();
		currentScene = dialog;
		dialog.keepOpen = true;
	}

	public static boolean hasSeveral() {
		// True only for a decoder count of 2 or more.
		if (StringDecoder.getCount() > 1) {
			return true;
		}
		return false;
	}

	public static boolean isBusy() {
		// The checks run in order (waiting, a dialog titled with the wait title, loading, a
		// pending helper call) and the first match returns true.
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
		// Stores the sound flag under the setting key, behind the same availability check as
		// saveShort.
		if (ActivityHelper.isUnavailable(CallDispatcher.settingsStore())) {
		} else {
			AppUtils.putShort(CallDispatcher.settingsStore(), StringDecoder.getSettingKey(),
					GameBridges.soundFlag());
		}
	}

	public static long deadlineOf(Object o) {
		// A negative guard value gives 0; otherwise o must be a GameScreen, whose deadline is
		// returned.
		if (CallGuards.guardValue() < 0) {
			return 0L;
		}
		return ((GameScreen) o).deadline;
	}

	public static short[] getShortTable() {
		// Callers get null whenever the gate value is zero or above, and that null is then passed
		// on to the decode helpers.
		if (GameBridges.gate() < 0) {
			return packedChars;
		}
		return null;
	}

	/**
	 * key, textKey, getKey, encodedStrings and getPackedChars all return this same table.
	 */
	public static short[] key() {
		return getShortTable();
	}

	public static short[] textKey() {
		return getShortTable();
	}

	public static short[] getKey() {
		return getShortTable();
	}

	public static short[] encodedStrings() {
		return getShortTable();
	}

    /**
     * Cleared by events 8881 and 8882.
     */
    public static Scene s;

    /**
     * Dispatches numbered events from widgets and dialogs; codes without a case reach default and
     * do nothing. Many cases call CallGuards.hideLoading() before or after acting on the session,
     * the views or navigation.
     */
    @Override
    public void onEvent(int type, Object input) {
        switch (type) {
            case 999: {
                CallGuards.refresh();
                CallGuards.hideLoading();
                break;
            }
            // Resets popups, actions and tools, marks MainScreen passed and loading, switches to
            // the default board, and opens the settings page only when the current page is not the
            // home page.
            case 9000: {
                CallGuards.hideLoading();
                Popups.current = null;
                BattleActions.reset();
                AppTools.clear();
                MainScreen.passed = true;
                MainScreen.loading = true;
                CallGuards.setBoard(Boards.defaultBoard());
                if (CallGuards.currentPage() != ActivityHelper.homePage()) {
                    Boards.open(AppUtils.settingsPage());
                }
                break;
            }
            case 9999: {
                // Resets AppUtils, closes the session writer and shows the home page, in that
                // order.
                CallGuards.hideLoading();
                AppUtils.reset();
                GameBridges.closeWriter(AppUtils.session());
                Navigator.show(ActivityHelper.homePage());
                break;
            }
            case 88814: {
                // input must be a Unit2 array; setItems inserts it only while the guard level
                // allows.
                Unit2[] units = (Unit2[]) input;
                CallGuards.hideLoading();
                setItems(AppUtils.session(), units);
                break;
            }
            case 88839: {
                String text = GameBridges.getText(CallGuards.inputOf(BattleActions.view()));
                CallGuards.hideLoading();
                String message;
                // Input shorter than six characters or left at its default is rejected
                if (CallGuards.length(text) < 6 || AppUtils.sameText(text, CallGate.defaultText())) {
                    // Text such as "abc" has length 3 and is rejected here without a retry.
                    message = CallGate.invalidInputMessage();
                } else {
                    // On success break leaves the switch before any message is shown; only
                    // rejected input or a thrown exception reaches showMessage.
                    try {
                        // The retry carries code 888391, whose case below sends the encoded text
                        // as a code.
                        AppHelper.retry(BattleActions.context(), 888391, text, 8882, null);
                        break;
                    } catch (Exception ex) {
                        message = AppHelper.errorMessage();
                    }
                }
                AppUtils.showMessage(message);
                break;
            }
            case 888361: {
                String text = GameBridges.getText(CallGuards.inputOf(BattleActions.view()));
                CallGuards.hideLoading();
                String message;
                // Same validation as 88839, but valid text is encoded and submitted to the session
                // directly; this event comes from the dialog that 88836 opens.
                if (CallGuards.length(text) < 6 || AppUtils.sameText(text, CallGate.defaultText())) {
                    message = CallGate.invalidInputMessage();
                } else {
                    try {
                        Boards.submit(AppUtils.session(), AppTools.encode(text));
                        break;
                    } catch (Exception ex) {
                        message = AppHelper.errorMessage();
                    }
                }
                AppUtils.showMessage(message);
                break;
            }
            case 8881: {
                // input must be a link string; an open failure is logged, and s is cleared either
                // way.
                String link = (String) input;
                try {
                    Navigator.open(CallGate.current(), link);
                } catch (Exception ex) {
                    AndroidCallHelper.log(ex);
                }
                s = null;
                break;
            }
            case 8882: {
                BattleActions.cancel();
                s = null;
                break;
            }
            case 8884: {
                CallGuards.hideLoading();
                GameBridges.showScreen(ActivityHelper.homePage());
                break;
            }
            case 8885: {
                AppTools.launch(CallGate.current());
                break;
            }
            case 8886: {
                CallGuards.hideLoading();
                String text = (String) input;
                CallGuards.sendText(AppUtils.session(), text);
                break;
            }
            case 8887: {
                CallGuards.hideLoading();
                // input carries an Integer that is sent to the session after hideLoading.
                int value = AppHelper.unboxInt((Integer) input);
                GameBridges.sendIntValue(AppUtils.session(), value);
                break;
            }
            case 8888: {
                // Unlike 8887, the value is sent before hideLoading is called.
                int value = AppHelper.unboxInt((Integer) input);
                GameBridges.sendType37(AppUtils.session(), value);
                CallGuards.hideLoading();
                break;
            }
            case 8889: {
                String text = (String) input;
                CallGuards.hideLoading();
                AppTools.sendText(AppUtils.session(), text);
                break;
            }
            case 88810: {
                int value = AppHelper.unboxInt((Integer) input);
                CallGuards.hideLoading();
                AndroidCallHelper.send(AppUtils.session(), value);
                break;
            }
            case 88811: {
                CallGuards.hideLoading();
                BattleActions.leave(AppUtils.session());
                break;
            }
            case 88817:
            case 88822: {
                // 88817 and 88822 share one path: post the default text for the current key, then
                // send the absolute resolved id with the selection count and 0.
                ActivityHelper.post(CallGate.defaultText(), 1, CallGate.lookup(AppUtils.currentKey()));
                BattleActions.send(AppUtils.session(),
                        GameBridges.abs(BattleActions.resolve(CallGate.lookup(AppUtils.currentKey()))),
                        AndroidCallHelper.countOf(ActivityHelper.selection()), 0);
                break;
            }
            case 88818: {
                // input carries a Short that is applied together with the text from the view's
                // input field.
                short value = AppTools.unboxShort((Short) input);
                AppUtils.applyWithName(AppUtils.session(), value,
                        GameBridges.getText(CallGuards.inputOf(BattleActions.view())));
                CallGuards.hideLoading();
                break;
            }
            case 88819: {
                short value = AppTools.unboxShort((Short) input);
                AppUtils.applyShort(AppUtils.session(), value);
                break;
            }
            case 88820: {
                String[] values = (String[]) input;
                // Stops silently when nothing is stored under the current key.
                if (CallGate.lookup(AppUtils.currentKey()) == null) {
                    break;
                }
                Integer selected = new Integer(AndroidCallHelper.countOf(ActivityHelper.selection()));
                // With two or more strings a list is shown, each item carrying event 88821 and the
                // selection count: values {title, A, B} give items A and B. A single string sends
                // straight away with the count as the value.
                if (values.length > 1) {
                    SyncVector syncVector = new SyncVector(AppHelper.decode(encodedStrings(), 417, 4, 3055));
                    // The first entry is skipped; each further one becomes a selectable item
                    for (int i = 1; i < values.length; i++) {
                        AppHelper.enqueue(syncVector, new Widget(values[i], ActivityHelper.nextId(), 88821, selected));
                    }
                    BattleActions.showList(ActivityHelper.selection(), syncVector, 3);
                    break;
                }
                ActivityHelper.post(CallGate.defaultText(), 1, CallGate.lookup(AppUtils.currentKey()));
                BattleActions.send(AppUtils.session(),
                        GameBridges.abs(BattleActions.resolve(CallGate.lookup(AppUtils.currentKey()))),
                        AppHelper.unboxInt(selected), 0);
                break;
            }
            case 88821: {
                // From a list item: the chosen value goes third and the selection count fourth,
                // the reverse of the direct send in 88820.
                int value = AppHelper.unboxInt((Integer) input);
                ActivityHelper.post(CallGate.defaultText(), 1, CallGate.lookup(AppUtils.currentKey()));
                BattleActions.send(AppUtils.session(),
                        GameBridges.abs(BattleActions.resolve(CallGate.lookup(AppUtils.currentKey()))),
                        value,
                        AndroidCallHelper.countOf(ActivityHelper.selection()));
                break;
            }
            case 88823: {
                AppUtils.showMessage(BattleActions.message());
                break;
            }
            case 88824: {
                AppUtils.showMessage(AppUtils.message());
                break;
            }
            case 88825: {
                // 88825 and 88826 open two different addresses with false as the second argument.
                AppHelper.open(ActivityHelper.address(), false);
                break;
            }
            case 88826: {
                AppHelper.open(Navigator.address(), false);
                break;
            }
            case 88827: {
                AppUtils.showMessage(CallGate.message());
                break;
            }
            case 88828: {
                AppUtils.showMessage(Boards.message());
                break;
            }
            case 88829: {
                String text = GameBridges.getText(CallGuards.inputOf(BattleActions.view()));
                // Sends only when the entered text differs from the default text, with input as an
                // Integer, and then refreshes AppTools.
                if (!AppUtils.sameText(text, CallGate.defaultText())) {
                    ActivityHelper.sendValue(AppUtils.session(), text, AppHelper.unboxInt((Integer) input));
                    AppTools.refresh();
                }
                break;
            }
            case 88836: {
                // The dialog's widget carries 888361, which validates and submits the text the
                // user enters.
                CallGuards.setMode(CallGuards.inputOf(BattleActions.view()), 6);
                AppTools.showDialog(BattleActions.view(), GameBridges.dialogTitle(),
                        new Widget(CallGuards.title(), ActivityHelper.nextId(), 888361, null), 1);
                // The event is finished once the dialog has been shown.
                break;
            }
            case 88837: {
                String text = GameBridges.getText(CallGuards.inputOf(BattleActions.view()));
                CallGuards.hideLoading();
                // The text is hashed and encoded before submit; any exception is dropped and
                // nothing is shown to the user.
                try {
                    AppUtils.submit(AppUtils.session(), AppTools.encode(ActivityHelper.hash(text)));
                } catch (Exception ex) {
                }
                break;
            }
            case 888391: {
                String text = (String) input;
                CallGuards.hideLoading();
                AppTools.sendCode(AppUtils.session(), AppTools.encode(text));
                break;
            }
            case 888392: {
                // Sends a fixed 4 with the selection count and 0.
                BattleActions.send(AppUtils.session(), 4, AndroidCallHelper.countOf(ActivityHelper.selection()), 0);
                break;
            }
            case 888393: {
                Navigator.show(ActivityHelper.homePage());
                break;
            }
            case 888394: {
                CallGuards.hideLoading();
                break;
            }
            case 888395: {
                // Goes home unless the current page is the menu page or the settings page, in
                // which case the settings page is selected instead.
                if (!AppTools.isSame(CallGuards.currentPage(), BattleActions.menuPage())
                        && !AppTools.isSame(CallGuards.currentPage(), AppUtils.settingsPage())) {
                    GameBridges.showScreen(ActivityHelper.homePage());
                } else {
                    Navigator.select(AppUtils.settingsPage());
                }
                CallGuards.hideLoading();
                break;
            }
            case 888396:
            case 888397: {
                // The view is closed, and the event is then finished.
                ActivityHelper.close(BattleActions.view());
                break;
            }
            default: {
                break;
            }
        }
    }
  /**
   * touchX and touchY hold the last position written by any touch callback; inRect and contains
   * test against them.
   */
  public static int touchX;
  public static int touchY;
  /**
   * onTouch clears touchValid and sets touchMoved and touchDragged once a touch strays 10 or more
   * pixels.
   */
  public static boolean touchValid;
  /**
   * Cycles 1, 2, 3, 0 as onTouch is called.
   */
  public static int touchSlot;
  public static boolean touchMoved;
  public static boolean touchDragged;
  public static BoardView3 currentView;
  /**
   * update(CanvasDrawer) resets it to 0 when a window ends and then sets it from the helper's
   * elapsed time plus one.
   */
  public static int frameAccumulator;
  /**
   * End of the current one-second draw window, starting one second after construction.
   */
  long lastDrawTime = CallDispatcher.currentTime() + 1000L;

  @Override
  public void update(CanvasDrawer c) {
    // The incoming drawer is stored in this view's drawer wrapper; every draw below goes through
    // GameBridges.canvasDrawer(this).
    GameBridges.canvasDrawer(this).drawer = c;
    long now = CallGuards.nowMillis();
    long last = lastDrawTimeOf(this);
    // start a new one-second window once the current one has passed
    if (now > last) {
      // The window moves on by 1000 from its old end, not from now: last 5000 and now 7300 give a
      // new end of 6000, so a long gap takes several frames to catch up.
      this.lastDrawTime = 1000 + last;
      frameAccumulator = 0;
    }
    // This runs on every call, so the 0 written just above is replaced in the same frame.
    frameAccumulator = 1 + AndroidCallHelper.elapsedTime();
    try {
      Boards.add(CallGuards.fetchLevel());
      CallGuards.check(Boards.decodeString(encodedStrings(), 421, 2, 1932), 1);
      Mode mode = AndroidCallHelper.currentMode();
      if (mode != null) {
        Boards.register(mode, GameBridges.canvasDrawer(this));
      }
      CallGuards.check(CallDispatcher.decodeText(encodedStrings(), 423, 2, 688), 1);
      CanvasDrawer2 drawer = GameBridges.canvasDrawer(this);
      // The drawer is moved to minus its own width and height before the full-screen rectangle and
      // board draws.
      CallGuards.moveTo(drawer, -CallGuards.widthOf(drawer),
              -ActivityHelper.heightOf(GameBridges.canvasDrawer(this)));
      Navigator.drawRect(GameBridges.canvasDrawer(this), 0, 0,
              GameBridges.screenWidth(), AppUtils.screenWidth());
      Boards.release(GameBridges.canvasDrawer(this));
      Boards.drawAt(GameBridges.canvasDrawer(this), 0, 0,
              GameBridges.screenWidth(), AppUtils.screenWidth());
      // Boards are attached only while the main board view is ready; a second board is attached
      // when present and ready, and each board's menu when present and valid.
      BoardView3 board = AndroidCallHelper.getBoardView();
      if (Boards.isReady(board)) {
        Boards.attachTo(board, GameBridges.canvasDrawer(this));
        BoardView3 nextBoard = CallGate.nextBoard();
        if (nextBoard != null && Boards.isReady(nextBoard)) {
          Boards.attachTo(nextBoard, GameBridges.canvasDrawer(this));
        }
        MenuScreen2 boardMenu = CallGuards.toMenu(AndroidCallHelper.getBoardView());
        if (boardMenu != null && StringDecoder.isValid(boardMenu)) {
          ActivityHelper.addTo(boardMenu, GameBridges.canvasDrawer(this));
        }
        // The second board's menu is added whenever that board exists, without checking whether
        // the board itself is ready.
        BoardView3 otherBoard = CallGate.nextBoard();
        if (otherBoard != null) {
          MenuScreen2 otherMenu = CallGuards.toMenu(otherBoard);
          if (otherMenu != null && StringDecoder.isValid(otherMenu)) {
            ActivityHelper.addTo(otherMenu, GameBridges.canvasDrawer(this));
          }
        }
      }
      if (ActivityHelper.hasPending()) {
        CallDispatcher.tick(GameBridges.canvasDrawer(this));
      }
      Navigator.drawTile(GameBridges.canvasDrawer(this));
      // The screens paint before the scene or menu: the list screen covers the whole frame (its
      // background), so a dialog drawn before it would not show.
      CallDispatcher.bind(AndroidCallHelper.menuHandle(), GameBridges.canvasDrawer(this));
      CallDispatcher.bind(ActivityHelper.mainScreen(), GameBridges.canvasDrawer(this));
      // A pending view is drawn in place of the primary menu; the primary menu appears only when
      // no view is pending and it is enabled.
      if (AppUtils.pendingView() != null) {
        CallGuards.check(ActivityHelper.decodeLabel(encodedStrings(), 425, 2, 1337), 1);
        GameBridges.drawScene(AppUtils.pendingView(), GameBridges.canvasDrawer(this));
      } else if (AppHelper.isEnabled(ActivityHelper.primary())) {
        CallGuards.check(Boards.decodeString(encodedStrings(), 427, 2, 744), 1);
        Navigator.showMenu(ActivityHelper.primary(), GameBridges.canvasDrawer(this));
      }
      // The item list renders only while its dirty flag is set.
      BoardView2 itemList = AppUtils.findMenu(AndroidCallHelper.getBoardView());
      if (itemList != null && itemList.dirty) {
        itemList.render(GameBridges.canvasDrawer(this));
      }
      if (AppUtils.lookup(CallGuards.lastSlot()) != null) {
        AppHelper.bindEvent(AppUtils.lookup(CallGuards.lastSlot()), GameBridges.canvasDrawer(this));
      }
      // The current menu is drawn, the menu area cleared, then the pending menu drawn; the loop
      // below processes every other MenuScreen in the board list, skipping those two so none is
      // drawn twice.
      MenuScreen currentMenu = AppUtils.currentMenu();
      if (currentMenu != null) {
        StringDecoder.dispatch(currentMenu, GameBridges.canvasDrawer(this));
      }
      AppUtils.clearMenu(GameBridges.canvasDrawer(this));
      MenuScreen pendingMenu = StringDecoder.getPending();
      if (pendingMenu != null) {
        StringDecoder.dispatch(pendingMenu, GameBridges.canvasDrawer(this));
      }
      for (int i = 0; i < AndroidCallHelper.size(Boards.list()); i++) {
        Screen screen = (Screen) AndroidCallHelper.get(Boards.list(), i);
        if ((screen instanceof MenuScreen)
                && !AppUtils.sameNode(screen, AppUtils.currentMenu())
                && !AppUtils.sameNode(screen, StringDecoder.getPending())) {
          StringDecoder.process(screen, GameBridges.canvasDrawer(this));
        }
      }
      CallGuards.check(AndroidCallHelper.defaultBoardText(encodedStrings(), 429, 2, 384), 1);
      // onReady runs when any of four conditions holds: decoder work, a busy helper, a cancel, or
      // a needed redraw.
      if (StringDecoder.hasWork() || AndroidCallHelper.isBusy() || AppUtils.hasCancel()
              || Navigator.needsRedraw()) {
        CallDispatcher.onReady(this, GameBridges.canvasDrawer(this));
      }
      AndroidCallHelper.onUpdate(GameBridges.canvasDrawer(this));
      ActivityHelper.onFrame(GameBridges.canvasDrawer(this));
      CallGate.refresh(GameBridges.canvasDrawer(this));
      CallGuards.flush(GameBridges.canvasDrawer(this));
      // Markers appear only while ActivityHelper reports paused and AppUtils does not: at (5, 5)
      // for the default, summary or session mode and at (5, 20) for the helper's mode constant.
      if (ActivityHelper.isPaused() && !AppUtils.isPaused()) {
        Mode activeMode = AndroidCallHelper.currentMode();
        if (activeMode == ActivityHelper.defaultMode()
                || activeMode == StringDecoder.summaryMode()
                || activeMode == CallGate.sessionMode()) {
          Navigator.drawMarker(GameBridges.canvasDrawer(this),
                  CallDispatcher.frameSize(), 5, 5, 0);
        }
        if (AndroidCallHelper.currentMode() == AppHelper.modeConst()) {
          Navigator.drawMarker(GameBridges.canvasDrawer(this),
                  CallDispatcher.frameSize(), 5, 20, 0);
        }
      }
    } catch (Exception e) {
    }
  }

  public void reset(Mode m) {
    // Resets fighter, layer and renderer state, rebuilds the board list in a fixed order, unpauses
    // the primary menu and the board view, and then schedules the default task and the root screen
    // before finishing m; an exception stops the sequence silently.
    try {
      Fighter.flagA = false;
      Fighter.flagB = false;
      AndroidCallHelper.setFlags(Navigator.initialScreen());
      GameLayer.layerReady = false;
      LevelRenderer.renderX = 0;
      LevelRenderer.renderY = 0;
      Navigator.reset();
      // beginFrame and endFrame bracket the layout reset.
      CallDispatcher.beginFrame();
      CallGuards.resetLayout();
      CallDispatcher.endFrame();
      CallGuards.resetTo(AndroidCallHelper.menuHandle());
      CallGuards.resetTo(ActivityHelper.mainScreen());
      ActivityHelper.mainScreen().pending = null;
      MenuScreen.cachedMenu = null;
      ConfigReader.dirty = false;
      CallGuards.setClip(true, -1, -1);
      Boards.add(GameBridges.pendingTimers());
      BattlePlanner.speed = 100;
      BoardView3 gm = AndroidCallHelper.getBoardView();
      gm.stepA = 0;
      // stepB starts at -1 in the alternate setup and at 0 otherwise, while stepA always starts at
      // 0.
      gm.stepB = StringDecoder.isAlternate() ? -1 : 0;
      AppUtils.resetSession(gm);
      currentView = null;
      BattlePlanner.active = true;
      // These eight entries are added in order after the pending timers, and the board view's
      // initial state follows once it is unpaused.
      Boards.add(AppHelper.startScreen());
      Boards.add(Boards.defaultBoard());
      Boards.add(CallGate.currentSession());
      Boards.add(AndroidCallHelper.mainList());
      Boards.add(AndroidCallHelper.elapsedBoard());
      Boards.add(Navigator.menuStatus());
      Boards.add(AppHelper.rootView());
      Boards.add(ActivityHelper.statusScreen());
      ActivityHelper.primary().paused = false;
      BoardView3 current = AndroidCallHelper.getBoardView();
      current.paused = false;
      Boards.add(AppHelper.initState(current));
      BoardView2 menuView = AppUtils.findMenu(AndroidCallHelper.getBoardView());
      if (menuView != null) {
        menuView.ready = false;
      }
      // The session is cleared only in decoder phase 1.
      if (StringDecoder.phase() == 1) {
        AppUtils.clearSession();
      }
      CallDispatcher.schedule(CallDispatcher.defaultTask());
      CallDispatcher.schedule(CallGuards.rootScreen());
      CallDispatcher.finish(m);
    } catch (Exception e) {
    }
  }

  public void onTouch(int x, int y) {
    // A move of 10 or more pixels on either axis from the base point clears touchValid and sets
    // touchMoved and touchDragged; smaller moves leave those flags as they were. Base (100, 100)
    // and touch (105, 112) trigger on y.
    if (AppUtils.abs(x - CallDispatcher.touchBaseX()) >= 10
            || AppUtils.abs(y - CallGate.baseY()) >= 10) {
      touchValid = false;
      touchMoved = true;
      touchDragged = true;
    }
    touchX = x;
    touchY = y;
    // touchSlot is the slot after CallGate.slotIndex() and wraps after 3, so index 3 gives 0.
    touchSlot = CallGate.slotIndex() + 1;
    if (touchSlot > 3) {
      touchSlot = 0;
    }
    // The point is stored at the current slot index, not at touchSlot.
    AppHelper.touchBuffer()[CallGate.slotIndex()] = new ScreenPoint(x, y);
  }
	/**
	 * Raised by each press and cleared by any move; a release leaves it as it is.
	 */
	public static boolean clickPending;
	/**
	 * Level that the no-argument update raises or lowers at most once per second, read through
	 * getLevel, which update also passes to its wait at the start.
	 */
	int gauge = 0;
	/**
	 * downX/downY and startX/startY are both set to the press position by onTouchDown.
	 */
	public static int downX;
	public static int downY;
	public static int startX;
	public static int startY;
	/**
	 * Set by onTouchMove and cleared by the next press.
	 */
	public static boolean dragging;
	/**
	 * True from a press until the next release.
	 */
	public static boolean pressed;
	/**
	 * The last random value update compared against 34.
	 */
	public static int rollValue;

	public void loadFrames() {
		// Runs only while Boards is not ready: frames gets three slots, three bitmaps are loaded
		// into the array returned by GameBridges.frameImages() from decoded text plus the index,
		// and slots is replaced by two entries of -1.
		if (!Boards.isReady()) {
			GameScreen.frames = new ImageBitmap[3];
			for (int i = 0; i < 3; i++) {
				ImageBitmap[] frameArray = GameBridges.frameImages();
				StringBuilder sb = new StringBuilder();
				Boards.appendText(sb, CallDispatcher.decodeText(getKey(), 431, 4, 2258));
				ActivityHelper.appendInt(sb, i);
				Boards.appendText(sb, AndroidCallHelper.decode(getKey(), 435, 4, 1290));
				frameArray[i] = ActivityHelper.loadBitmap(AppUtils.toText(sb));
			}
			int[] initialSlots = slots = new int[2];
			initialSlots[1] = -1;
			initialSlots[0] = -1;
		}
	}

	/**
	 * Starts a press: clears dragging and armed, raises pressed, clickPending and touchActive,
	 * stores the down time and position, and sets pointerEvent to 1. All touch callbacks
	 * synchronize on this view, so their field updates do not interleave.
	 */
	@Override
	public synchronized void onTouchDown(int x, int y) {
		dragging = false;
		pressed = true;
		clickPending = true;
		GameScreen.touchActive = true;
		armed = false;
		downTime = CallDispatcher.uptimeMillis();
		downX = x;
		downY = y;
		startX = x;
		startY = y;
		touchX = x;
		touchY = y;
		pointerEvent = 1;
	}

	/**
	 * Any move cancels the pending click and the list selection (MainScreen2.selectedIndex = -1)
	 * and sets pointerEvent to 2; unlike onTouch there is no distance threshold.
	 */
	@Override
	public synchronized void onTouchMove(int x, int y) {
		clickPending = false;
		dragging = true;
		armed = false;
		MainScreen2.selectedIndex = -1;
		touchX = x;
		touchY = y;
		pointerEvent = 2;
	}

	public void updateSlots() {
		// For each of the two slots that is not -1: advance it by one, set it to -1 once it
		// reaches 5, move offset 0 down or offset 1 up by one, and lower its count by one. A slot
		// at 4 becomes 5 and then -1 in one call, and its offset and count still change in that
		// call.
		if (!Boards.isReady()) {
			int i;
			for (i = 0; i < 2; i = i + 1) {
				int[] slots = CallGate.getSlots(this);
				if (slots[i] == -1) continue;
				int n = i;
				slots[n] = slots[n] + 1;
				if (slots[i] >= 5) {
					slots[i] = -1;
				}
				int[] offsets = ActivityHelper.getOffsets(this);
				if (i == 0 ) offsets[i] = offsets[i] - 1;
                else offsets[i] = offsets[i] + 1;
				int[] counts = StringDecoder.getCounts(this);
				counts[i] = counts[i] - 1;
			}
		}
	}

	@Override
	public void update() {
		try {
			// Waits with the current gauge as argument; an interrupt is ignored and the update
			// goes on.
			StringDecoder.waitFor(getLevel(this));
		}
		catch (InterruptedException interruptedException) {
		}
		// Every fifth tick stores the current uptime in lastCheckTime.
		if (CallGuards.tickCount() % 5 == 0) {
			lastCheckTime = CallDispatcher.uptimeMillis();
		}
		long now = CallGuards.nowMillis();
		long deadline = getDeadline(this);
		if (now > deadline) {
			// Move the gauge up or down at most once per second
			nextCheckTime = deadline + 1000L;
			// A roll above 34 raises the gauge by one; otherwise it falls by one but not below 1,
			// so gauge 3 with a roll of 20 becomes 2, while a gauge of 1 or 0 stays put.
			rollValue = CallGuards.nextRandom();
			if (rollValue > 34) {
				gauge = getLevel(this) + 1;
			} else {
				int level = getLevel(this);
				if (level > 1) {
					gauge = level - 1;
				}
			}
			tick = 0;
		}
		// tick is set on every call, so the 0 written inside the deadline branch never survives
		// the call.
		tick = CallGuards.nextRandom() + 1;
		Boards.setState(Boards.getState());
		long now2 = CallDispatcher.uptimeMillis();
		if (ActivityHelper.needsRefresh()) {
			CallGuards.flushAll();
		}
		try {
			// pollDue is raised when at least 780 ms have passed since the last poll and the
			// helper is not blocked; last poll at 10000 and now 10800 gives 800, so it is raised.
			// The slow poll needs 7800 ms and no pause.
			if (now2 - AppUtils.getLastPoll() < 780 || AndroidCallHelper.isBlocked()) {
				GameScreen.pollDue = false;
			} else {
				GameScreen.lastFastPoll = now2;
				GameScreen.pollDue = true;
			}
			if (!(now2 - AppHelper.getLastSlow() < 7800L || StringDecoder.isPaused())) {
				GameScreen.lastSlowPoll = now2;
				GameScreen.slowPollDue = true;
			} else {
				slowPollDue = false;
			}
			// pendingCount becomes one less than the pending count whenever any are pending; with
			// none pending it keeps its old value.
			int pending = CallDispatcher.countPending();
			if (pending > 0) {
				pendingCount = pending - 1;
			}
			// Above 10000 the counter goes back to 0, and a snapshot is restored first if more
			// than 20000 ms have passed since startTime and the active item is the default id.
			frameCounter = CallGuards.tickCount() + 1;
			if (frameCounter > 10000) {
				if (CallDispatcher.uptimeMillis() - getStartTime() > 20000L && AndroidCallHelper.activeItem() == ActivityHelper.defaultId()) {
					AppUtils.restore(CallGate.getSnapshot());
				}
				frameCounter = 0;
			}
			CallGuards.setStatus(CallGuards.decode(getKey(), 439, 1, 2448), 0);
			// With an active item the next screen is chosen by priority: a peeked menu, a stored
			// menu, a dialog, a pending id, and only then the board queue.
			if (AndroidCallHelper.activeItem() != null) {
				MenuScreen menuScreen = StringDecoder.peekMenu();
				if (menuScreen != null) {
					AppUtils.setMenu(menuScreen);
					MenuScreen next = StringDecoder.peekMenu();
					CallGate.setNextMenu(next);
				} else {
					MenuScreen pendingMenu = AppUtils.getMenu();
					if (pendingMenu != null) {
						AppUtils.setMenu(pendingMenu);
						MenuScreen next = AppUtils.getMenu();
						CallGate.setNextMenu(next);
					} else if (AppUtils.getDialog() != null) {
						CallGuards.setStatus(Boards.decode(getKey(), 447, 1, 2583), 0);
						CallGuards.showDialog(AppUtils.getDialog());
					} else if (AppHelper.hasPendingId(ActivityHelper.getPendingId())) {
						CallGuards.setStatus(ActivityHelper.decode(getKey(), 448, 1, 401), 0);
						AndroidCallHelper.select(ActivityHelper.getPendingId());
						CallGuards.setStatus(GameBridges.decodeString(getKey(), 449, 1, 2942), 0);
						ActivityHelper.clearPending(ActivityHelper.getPendingId());
					} else {
						// Board branch: push the taken board and a playable next board, then
						// remove whichever of the two shows a menu, or pick a target board.
						BoardView3 board = AndroidCallHelper.takeBoard();
						if (Boards.isPlayable(board)) {
							CallDispatcher.pushBoard(board);
							BoardView3 nextBoard = CallGate.peekBoard();
							if (nextBoard != null && Boards.isPlayable(nextBoard)) {
								CallDispatcher.pushBoard(nextBoard);
							}
							board = AndroidCallHelper.takeBoard();
							MenuScreen2 col = CallGuards.asMenu2(board);
							if (col != null && StringDecoder.canShow(col)) {
								CallGuards.removeBoard(board);
							} else {
								BoardView3 peeked = CallGate.peekBoard();
								MenuScreen2 col2;
								if (peeked != null && (col2 = CallGuards.asMenu2(peeked)) != null && StringDecoder.canShow(col2)) {
									CallGuards.removeBoard(peeked);
								} else if (!ActivityHelper.isInRect(AndroidCallHelper.getX(board), GameBridges.boardY(board), CallGate.getWidth(board), GameBridges.boardHeight(board)) || CallGate.peekBoard() == null) {
									BoardView3 candidate = CallGate.peekBoard();
									if (candidate != null) {
										if (candidate != null && Boards.isPlayable(candidate) && ActivityHelper.isInRect(AndroidCallHelper.getX(candidate), GameBridges.boardY(candidate), CallGate.getWidth(candidate), GameBridges.boardHeight(candidate))) {
											BoardView3 target = CallGate.peekBoard();
											CallDispatcher.setTarget(target);
										}
									} else {
										BoardView3 target = AndroidCallHelper.takeBoard();
										CallDispatcher.setTarget(target);
									}
								} else {
									BoardView3 target = AndroidCallHelper.takeBoard();
									CallDispatcher.setTarget(target);
								}
							}
							board = AndroidCallHelper.takeBoard();
							int x = AndroidCallHelper.getX(board);
							int width = CallGate.getWidth(board);
							// The board is applied only if the area right of it, screenWidth - 2 *
							// width wide, passes the rect test, navigation is enabled and the
							// re-taken board can be applied; width 100 on a 480 screen tests a
							// strip from x + 100 that is 280 wide.
							if (ActivityHelper.isInRect(x + width, GameBridges.boardY(board), GameBridges.screenWidth() - width * 2, GameBridges.boardHeight(board)) && Navigator.isEnabled() && AppHelper.canApply(board = AndroidCallHelper.takeBoard())) {
								CallGuards.applyBoard(board);
							}
						}
					}
				}
				CallGuards.setStatus(ActivityHelper.decode(getKey(), 440, 1, 1294), 0);
				if (!AppUtils.isIdle()) {
					StringDecoder.handleMenu(AndroidCallHelper.activeItem());
				}
				CallGuards.setStatus(StringDecoder.decode(getKey(), 441, 1, 1084), 0);
				// The active item is queued again when the current board is not playable and no
				// menu is waiting.
				if (!Boards.isPlayable(AndroidCallHelper.takeBoard()) && StringDecoder.peekMenu() == null) {
					CallDispatcher.enqueue(AndroidCallHelper.activeItem());
				}
				AppHelper.refresh();
				// The navigator's id is marked done at the end of the active-item branch.
				AndroidCallHelper.markDone(Navigator.getId());
			}
			CallGuards.setStatus(StringDecoder.decode(getKey(), 442, 2, 758), 0);
			StringDecoder.flush();
			CallGuards.setStatus(AndroidCallHelper.decode(getKey(), 444, 2, 3267), 0);
			CallGate.advance();
			CallGuards.setStatus(TextCodec.decode(getKey(), 446, 1, 2399), 0);
			// requestPending is cleared before this view is attached to the decoder's mode.
			if (Navigator.shouldRun(this)) {
				requestPending = false;
				Boards.attach(this, StringDecoder.getMode());
			}
			// A fetched update message waits here for a screen that may show it.
			if (UpdateChecker.stored != null) {
				UpdateChecker.checkIfDue();
			}
		}
		catch (Exception exception) {
			try {
				// After any exception the caller pauses for 1000 ms, and an interrupt during that
				// pause is ignored.
				CallGuards.sleepMillis(1000L);
			}
			catch (InterruptedException interruptedException) {
			}
		}
	}

	/**
	 * Cleared whenever the navigator says to run and this view is attached.
	 */
	public boolean requestPending;
	/**
	 * Uptime of the last press, set by onTouchDown.
	 */
	static long downTime = 0L;
	/**
	 * Set by update: pollDue after 780 ms, slowPollDue after 7800 ms.
	 */
	public static boolean pollDue;
	public static boolean slowPollDue;
	/**
	 * Written by applyPending and by update.
	 */
	public static int pendingCount;
	public static long lastFastPoll;
	public static long lastSlowPoll;
	/**
	 * Raised by each press; nothing in this class lowers it.
	 */
	public static boolean touchActive;
	public static long lastCheckTime;
	/**
	 * Cleared by press and by move.
	 */
	public static boolean armed;

    public static int screenWidth;
    public static int centerY;
    public static int centerX;
    /**
     * Pointer id for each of the two slots, -1 when free; loadTiles resets both and claimPointer
     * takes one.
     */
    public int[] touchId;
    public static TimedMessageDialog dialog;
    public static BorderPainter border;
    public static GameBoard board;
    public static SyncVector vectorA;
    public static SyncVector vectorB;
    public static SyncVector vectorC;
    public static ImageBitmap bitmap;
    public static GameState state;
    public static ImageBitmap icon;
    /**
     * tvMode comes from a parsed value of 1, and fastMode, from a value of 2, forces it on as
     * well.
     */
    public static boolean tvMode;
    public static int sessionId;
    /**
     * Set only for large screens: wide at widths of 240 or more and narrow below 320, so widths
     * 240 to 319 set both.
     */
    public static boolean narrow;
    public static boolean wide;
    public static boolean checked;
    public static boolean fastMode;
    public static ImageBitmap[][] tileGrid;
    public int[] touchXs;
    public int[] touchYs;
    public void loadTiles() {
        // Skipped while Boards is ready. When the dispatcher has no tiles, a 2 by 5 array is
        // created into tileGrid and ten bitmaps are loaded into the rows returned by
        // CallDispatcher.getTiles(), each path carrying the row and column digits (row 1, column 3
        // appends 1 then 3).
        if (Boards.isReady()) {
            return;
        }
        if (CallDispatcher.getTiles() == null) {
            tileGrid = (ImageBitmap[][]) CallDispatcher.newArray(ImageBitmap.class, new int[] { 2, 5 });
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 5; j++) {
                    ImageBitmap[] row = CallDispatcher.getTiles()[i];
                    StringBuilder builder = new StringBuilder();
                    Boards.append(builder, TextCodec.decode(key(), 450, 4, 3144));
                    ActivityHelper.appendInt(builder, i);
                    ActivityHelper.appendInt(builder, j);
                    Boards.append(builder, CallGate.decode(key(), 454, 4, 2214));
                    row[j] = ActivityHelper.loadBitmap(AppUtils.asString(builder));
                }
            }
        }
        // Both pointer slots get new x and y arrays each time this runs.
        touchYs = new int[2];
        touchXs = new int[2];
        // -1 marks a free pointer slot
        touchId = new int[2];
        touchId[1] = -1;
        touchId[0] = -1;
    }
    public boolean claimPointer(int x, int y, int pointerId) {
        // Returns false while Boards is ready.
        if (Boards.isReady()) {
            return false;
        }
        // Slot 0 is used when x is 1 and slot 1 for any other value; a slot whose id is not -1 is
        // refused with false.
        int i = x == 1 ? 0 : 1;
        int[] touchId = CallGate.touchIds(this);
        if (touchId[i] != -1) {
            return false;
        }
        // On success the slot id becomes 0, y is stored in the slot's touchXs entry and pointerId
        // in its touchYs entry.
        touchId[i] = 0;
        ActivityHelper.touchXs(this)[i] = y;
        StringDecoder.touchYs(this)[i] = pointerId;
        return true;
    }

    public void drawWaiting(CanvasDrawer2 drawer) {
        // The banner is centred 24 above the middle and the title label 24 below it; height 320
        // puts them at y 136 and 184, with the status text at 160.
        CallGate.clear(drawer);
        CallDispatcher.setLayer(drawer, 0);
        CallGuards.drawBackground(drawer, 0, 0, GameBridges.screenWidth(),
                AppUtils.getHeight());
        Navigator.drawBanner(drawer, Boards.getBannerX(),
                GameBridges.screenWidth() / 2,
                AppUtils.getHeight() / 2 - 24, StringDecoder.color());
        ActivityHelper.drawLabel(AppHelper.title(),
                AppUtils.getHeight() / 2 + 24, drawer);
        BitmapFont font = GameBridges.style4Font();
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, CallGate.getTitle());
        String text;
        // The count text is used while any are pending, and the empty message otherwise, appended
        // after the title.
        if (CallDispatcher.getPendingCount() > 0) {
            StringBuilder countBuilder = new StringBuilder();
            Boards.append(countBuilder, TextCodec.decode(key(), 458, 1, 1062));
            ActivityHelper.appendInt(countBuilder, CallDispatcher.getPendingCount());
            Boards.append(countBuilder, ActivityHelper.decode(key(), 459, 1, 1355));
            text = AppUtils.asString(countBuilder);
        } else {
            text = CallGate.getEmptyMessage();
        }
        Boards.append(builder, text);
        AndroidCallHelper.drawCenteredText(font, drawer,
                AppUtils.asString(builder),
                GameBridges.screenWidth() / 2,
                AppUtils.getHeight() / 2, 2);
    }
    public void markDirty() {
        // Sets the same shared dirty flag that flushAll sets.
        dirty = true;
    }
    public void createBorder() {
        // Replaces any previous border painter.
        border = new BorderPainter();
    }
    public void initGame() {
        // Lookup tables are built first, before anything measures or loads.
        MathHelper.initTables();
        screenWidth = GameBridges.viewWidth(this);
        sessionId = CallDispatcher.getSessionId(this);
        // fontHeight is the measured font size plus 8.
        MainScreen2.fontHeight = CallGate
                .measure(CallGate.fontName()) + 8;
        state = new GameState();
        boardView = new BoardView3();
        // This SyncVector is built and dropped; only its construction runs.
        new SyncVector(StringDecoder.decode(key(), 460, 10, 909));
        centerX = GameBridges.screenWidth() / 2;
        centerY = AppUtils.getHeight() / 2;
        // checked records that the large-screen test passed; wide and narrow are set only in that
        // case.
        if (ActivityHelper.isLargeScreen(this)) {
            checked = true;
            int width = GameBridges.screenWidth();
            if (width >= 240) {
                wide = true;
            }
            if (width < 320) {
                narrow = true;
            }
        }
        dialog = new TimedMessageDialog();
        // Heights of 160 or less get a border width of 15 and a small font size of 17.
        if (AppUtils.getHeight() <= 160) {
            BorderPainter.borderWidth = 15;
            MainScreen2.smallFontSize = 17;
        }
        int width = GameBridges.screenWidth();
        int height = AppUtils.getHeight();
        // The viewport is the larger screen side plus 20, so 480 by 320 gives 500.
        BattlePlanner.viewportWidth = Math.max(width, height) + 20;
        // instance is set here, before the helpers bind to this view, so dispatch works from this
        // point on.
        instance = this;
        createBorder();
        BitmapFont.loadImages();
        Location.initAll();
        AppUtils.initImages();
        CallGuards.bind(this);
        CallGate.attachScreen(this);
        AppHelper.attach(this);
        icon = ActivityHelper.loadBitmap(
                TextCodec.decode(key(), 470, 27, 2089));
        // A parsed value of -1 is ignored; above 7 shows a message with the dispatcher mode; any
        // other value, negatives other than -1 included, becomes the selected slot.
        int mode = CallGate
                .parseInt(CallGate.decode(key(), 497, 10, 2050));
        if (mode != -1) {
            if (mode > 7) {
                AppHelper.showMessage(
                        Boards.decode(key(), 507, 10, 758),
                        CallDispatcher.getMode());
            } else {
                SlotState.selectedSlot = mode;
            }
        }
        // In dispatcher mode 7 the icon is replaced when the looked-up item is missing or is the
        // same object as the empty message.
        if (CallDispatcher.getMode() == 7
                && (CallDispatcher.getItem(
                        ActivityHelper.decode(key(), 517, 4, 3006)) == null
                        || CallDispatcher
                                .getItem(AppHelper.decode(
                                        key(), 521, 4,
                                        1161)) == CallGate
                                                .getEmptyMessage())) {
            icon = ActivityHelper.loadBitmap(
                    StringDecoder.decode(key(), 525, 19,
                            819));
        }
        vectorA = new SyncVector(CallGuards.decode(key(),
                544, 12, 1040));
        vectorB = new SyncVector(TextCodec.decode(key(), 556,
                10, 701));
        vectorC = new SyncVector(AndroidCallHelper.decode(
                key(), 566, 12, 3253));
        // Three sprite rows are loaded, but only rows 0 and 1 are prepared and uploaded below.
        for (int i = 0; i < 3; i++) {
            ImageBitmap[] row = AppUtils.getSpriteRows();
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, AndroidCallHelper.decode(key(), 578, 24, 2089));
            ActivityHelper.appendInt(builder, i);
            Boards.append(builder, GameBridges.decodeString(key(), 602, 4, 1383));
            row[i] = ActivityHelper.loadBitmap(AppUtils.asString(builder));
        }
        AppUtils.prepareSprite(AppUtils.getSpriteRows()[0]);
        AppUtils.uploadSprite(AppUtils.getSpriteRows()[0]);
        AppUtils.prepareSprite(AppUtils.getSpriteRows()[1]);
        AppUtils.uploadSprite(AppUtils.getSpriteRows()[1]);
        // BoardView3.speed comes from a parsed decoded value.
        BoardView3.speed = CallGate
                .parseInt(Navigator.decode(key(), 606, 10,
                        1418));
        tvMode = CallGate.parseInt(
                CallGate.decode(key(), 616, 10, 507)) == 1;
        fastMode = CallGate.parseInt(
                GameBridges.decodeString(key(), 626, 10, 1749)) == 2;
        if (fastMode) {
            tvMode = true;
        }
        // hasBanner is true for any parsed value except 1, and soundEnabled only for exactly 1.
        BattlePlanner.hasBanner = CallGate
                .parseInt(AndroidCallHelper.decode(key(),
                        636, 10, 1168)) != 1;
        Fighter.soundEnabled = CallGate
                .parseInt(
                        StringDecoder.decode(key(), 646, 11,
                                842)) == 1;
        AndroidCallHelper.resetState();
        AppUtils.flushImages();
        GameBridges.resetFlags();
        // maxItems is 176 capped at the screen width, so width 160 gives 160.
        BoardView3.maxItems = 176;
        int screenW = GameBridges.screenWidth();
        if (176 > screenW) {
            BoardView3.maxItems = screenW;
        }
        // The stored list is read back from its file before the list screen is made.
        MainScreen.restoreData();
        mainScreen = new MainScreen();
        bitmap = ActivityHelper
                .loadBitmap(AppHelper.decode(key(), 657, 18, 2308));
        // The list screen's background, drawn over the whole screen under its content (drawOverlay).
        overlay = ActivityHelper.loadBitmap("/mainImage/background.png");
        // Each index loads two bitmaps, one from each of two path prefixes, into two different
        // arrays.
        for (int i = 0; i < 7; i++) {
            ImageBitmap[] row = Navigator.getImageRow();
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, GameBridges.decodeString(key(), 675, 17, 430));
            ActivityHelper.appendInt(builder, i);
            Boards.append(builder, AndroidCallHelper.decode(key(), 692, 4, 2995));
            row[i] = ActivityHelper.loadBitmap(AppUtils.asString(builder));
            ImageBitmap[] otherRow = Boards.createBitmapArray();
            StringBuilder otherBuilder = new StringBuilder();
            Boards.append(otherBuilder, CallDispatcher.decode(key(), 696, 19, 339));
            ActivityHelper.appendInt(otherBuilder, i);
            Boards.append(otherBuilder, StringDecoder.decode(key(), 715, 4, 1090));
            otherRow[i] = ActivityHelper.loadBitmap(AppUtils.asString(otherBuilder));
        }
        // The game board is created last, after every image and the list screen are in place.
        board = new GameBoard();
    }
    public static TimedMessageDialog activeDialog;
    public static int[] bonuses;
    public static int[] colors;
    public static GameScreen current;
    public static MainScreen2 currentScreen;
    public static ImageBitmap emptyBitmap;
    public static boolean enableFusionFlag;
    public static boolean enableInteraction;
    public static int entryCount;
    public static FighterType fighterType;
    public static boolean flagSet;
    public static GameLoop gameLoop;
    public static Image[] images;
    public static int index;
    public static SoftMessage lastMessage;
    public static long lastUpdate;
    public static GameLayer layer;
    // The tile set of each stage mode (0 to 16).
    public static int[] layout = new int[17];
    public static LevelScreen levelScreen;
    public static int lives;
    public static boolean loading;
    public static Image logo;
    public static boolean musicEnabled;
    public static MainScreen2 nextScreen;
    public static Picture picture;
    public static boolean pointerMoved;
    public static Popup popup;
    public static boolean screenFlag;
    public static ImageBitmap[][] sprites;
    public static Theme theme;
    public static int tickRate;
    /**
     * Created once when the class loads.
     */
    public static Ticker ticker = new Ticker();
    public static int time;
    public static Zone[] zones;

    public static short[] getPackedChars() {
        return getShortTable();
    }

    public static long getDeadline(Object o) {
        // Unlike deadlineOf there is no guard check; o must be a GameScreen, and update compares
        // its nextCheckTime with the clock.
        return ((GameScreen) o).nextCheckTime;
    }

    public static int getLevel(Object o) {
        // o must be a GameScreen; the gauge is both the wait argument and the base for the next
        // change.
        return ((GameScreen) o).gauge;
    }

    public static long getStartTime() {
        // Returns the static startTime used by the 20000 ms check in update.
        return startTime;
    }

    public static long lastDrawTimeOf(Object o) {
        // Read by update(CanvasDrawer) to decide when a new one-second window starts.
        return ((GameScreen) o).lastDrawTime;
    }

    public static void applyPending(int count) {
        // update later replaces this whenever the dispatcher reports pending items.
        pendingCount = count;
    }

    public static void prepareLevel(int level) {
        // level is not read; the only effect is clearing loaded.
        loaded = false;
    }

    public static boolean inRect(int x, int y, int width, int height) {
        // Tests the last stored touch point with inclusive bounds, so rect (10, 10, 20, 20)
        // accepts touch (30, 30).
        return touchX >= x && touchX <= x + width && touchY >= y && touchY <= y + height;
    }

    public boolean contains(int x, int y, int size) {
        // A square of side size around (x, y): size 20 around (50, 50) spans 40 to 60; an odd size
        // such as 5 spans x - 2 to x + 3.
        return inRect(x - size / 2, y - size / 2, size, size);
    }

    public static boolean containsPair(int first, int second) {
        // False for a null table or an index outside it; otherwise the two entries are compared,
        // so with {-1, -1} from loadFrames, containsPair(0, 1) is true.
        return slots != null && first >= 0 && second >= 0 && first < slots.length && second < slots.length
                && slots[first] == slots[second];
    }

    public static boolean overlaps(int x, int width, int otherX, int otherWidth) {
        // Ranges that only touch do not overlap: x 0 width 10 with otherX 10 gives false, while
        // otherX 9 gives true.
        return x < otherX + otherWidth && otherX < x + width;
    }

    public static boolean isActive() {
        // Reads the flag that resetState clears.
        return active;
    }

    public static void log(String message) {
        // Forwards with code 0 to trace, whose body is empty.
        trace(message, 0);
    }

    public static void trace(String message, int code, Object value) {
        // value is not passed on.
        trace(message, code);
    }

    public static void drawAt(int x, int y, Painter painter) {
        // The painter draws at (x, y) with its own width and height and true as the last argument.
        painter.drawFrame(x, y, painter.getWidth(), painter.getHeight(), true);
    }

    public static void drawFrame(Graphics g, int x, int y, int width, int height, int color, int style) {
        // Fills one solid rectangle in color at the given bounds.
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }

    public static void drawHud(CanvasDrawer2 g) {
        // Draws only the overlay and the flash handled by drawOverlay.
        drawOverlay(g);
    }

    public void paint(CanvasDrawer2 g) {
        // The view's paint entry; all background drawing happens in render.
        render(g);
    }

    public void put(int value, Object arg) {
        // value becomes pendingCount; arg is not passed on.
        applyPending(value);
    }

    public static void show(String text, int first, Object arg, int second, Object extra) {
        // Forwards all five arguments unchanged to logEventDetailed.
        logEventDetailed(text, first, arg, second, extra);
    }

    @Override
    protected synchronized void onTouchUp(int x, int y) {
        // A release ends the press; a click armed by the press stays pending for the screens.
        pressed = false;
        // touchX and touchY keep the release position until the next touch callback.
        touchX = x;
        touchY = y;
        // Marks the release for whoever reads pointerEvent next.
        pointerEvent = 3;
    }
    public static GameScene activeScene;
    public static int bannerX;
    public static int baseX;
    public static int baseY;
    public static int boardOffset;
    public static int boardState;
    public static String currentKey;
    public static Mode currentMode;
    public static Screen currentPage;
    public static int currentState;
    public static int cursorX;
    public static int cursorY;
    public static Screen defaultBoard;
    public static MenuScreen defaultMenu;
    public static int elapsed;
    public static int expectedState;
    public static String flagKey;
    public static boolean flashEnabled;
    public static boolean frameStarted;
    public static boolean gateHeld;
    public static boolean highlighted;
    public static boolean inBattle;
    public static int itemCount;
    public boolean largeScreen;
    /**
     * -1 until a release is recorded.
     */
    public static int lastReleased = -1;
    public static int lastSlot;
    public static Vector mainList = new Vector();
    public static String message;
    public static MenuScreen nextMenu;
    public static ObjectList overlays = new ObjectList();
    /**
     * -1 means nothing is selected; select sets it, and clearPending and markDone reset it only
     * for a matching id.
     */
    public static int pendingId = -1;
    // The last touch event (1 press, 2 move, 3 release) not yet taken by the popup (GameState).
    public static int pointerEvent;
    public static MenuScreen2 primaryMenu;
    public static SyncVector queue = new SyncVector(null);
    public static int scrollOffset;
    public static Vector selection = new Vector();
    public static Object sessionView;
    public static Object settingsPage;
    /**
     * shifts, speeds and spriteIds hold eight entries each.
     */
    public static int[] shifts = new int[8];
    /**
     * Three entries.
     */
    public static char[] sizesTable = new char[3];
    public static int[] speeds = new int[8];
    public static int[] spriteIds = new int[8];
    public static Screen statusScreen;
    public static int tickMode;
    public static int modeA;
    public static int modeB;
    public static int[] xs;
    public static int[] widths;
    public static ImageBitmap[] spriteRow;

    public static void clearPending(int id) {
        // A stale id leaves a newer selection in place, so only the id currently stored can clear
        // it.
        if (pendingId == id) {
            pendingId = -1;
        }
    }

    public static void select(int id) {
        // Overwrites any earlier pending id without clearing it first.
        pendingId = id;
    }

    public static void markDone(int id) {
        // Same as clearPending: a mismatched id leaves pendingId unchanged.
        clearPending(id);
    }

    public static void setModes(int first, int second) {
        modeA = first;
        modeB = second;
    }

    public static void flushAll() {
        // Sets the same dirty flag as markDirty.
        dirty = true;
    }

    public static void hideLoading() {
        // Clears the loading flag that initGame and event 9000 leave set.
        loading = false;
    }

    public static void dispatch(int eventId) {
        // The event goes to onEvent with a null payload; before initGame has set instance the call
        // is dropped. Codes whose case casts or unboxes input need a payload and are not meant for
        // this path.
        if (instance != null) {
            instance.onEvent(eventId, null);
        }
    }

    public static void postEvent(String text, int type, Object payload) {
        // Forwards to logEvent with the same arguments.
        logEvent(text, type, payload);
    }

    public void showDialog(String text, Handler2 first, Handler2 second, Handler2 third) {
        // The caller's three handlers go to the dialog, and currentScene is set to the result of
        // AppHelper.newDialog().
        ActivityHelper.openDialog(AppHelper.newDialog(), text, first, second, third);
        currentScene = AppHelper.newDialog();
    }

    // Fills a strip of the given colour, width wide and height units high, from (x, y).
    public static void drawSprite(CanvasDrawer2 g, int color, int frame, int x, int y, int width, int height) {
        g.setColor(color);
        // frame is added to y, so a non-zero frame moves the strip down by that many units.
        g.fillRect(x, y + frame, width, height);
    }

    // Draws the base image of layer index with its top-left corner at (x, y).
    public static void drawBase(CanvasDrawer2 g, int x, int y, int index) {
        // Skips silently when tiles is null, index is past its end or the entry is empty, and
        // passes 20 as the last argument to drawImage.
        if (tiles != null && index < tiles.length && tiles[index] != null) {
            g.drawImage(tiles[index], x, y, 20);
        }
    }
}
