package app.battle;

import android.content.Context;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

import game.GameView;

import java.util.Random;

import app.game.ActivityHelper;
import app.game.Handler2;
import app.game.BorderPainter;
import app.game.ScreenPoint;
import app.game.EventSink;
import app.game.Unit2;
import app.game.Message2;
import app.game.MainMenuScreen;
import app.game.MainScreen;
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

/**
 * Game view that also receives events. Nearly all of its state is static, so every instance shares
 * it, and the last one assigned to instance is the one other code sees.
 */
public class GameScreen    extends GameView     implements EventSink {
	public static int mode;
	public static int stage;
	public static boolean paused;
	public static boolean ready;
	public static int level;
	public static int phase;
	public static boolean visible;
	public static boolean active;
	public static int step;
	public static int[] values;
	public static int[] offsets;
	public static int[] limits;
	public static boolean loaded;
	public static int cursor;
	public static int frame;
	public static int page;
	public static int rank;
	public static boolean locked;
	public static int round;
	public static int turn;
	public static int wave;
	public static boolean enabled = true;
	public static ImageBitmap background;
	public static int[] scores;
	public static int[] totals;
	public static int tick;
	public static boolean muted;
	public static int score;
	public static int selectedIndex = -1;
	public static int total;
	public static long startTime;
	public static long lastTime;
	public static int delay;
	public static int period;
	public static int amount;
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
	public static boolean pending;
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
	public static GameState gameState;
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
	 * Packed character data read through getPackedChars(). Callers give an offset, a length and a
	 * key, as the static block does with 0, 8 and 3087. Changing any entry changes whatever text
	 * is rebuilt from that range.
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
	 * flags and previousFlags must stay the same length (14) so each entry can be compared against
	 * its previous value by index.
	 */
	public static boolean[] flags = new boolean[14];
	public static boolean[] previousFlags = new boolean[14];
	public static ScreenPoint[] points = new ScreenPoint[4];
	public static ImageBitmap[] leftImages = new ImageBitmap[7];
	public static ImageBitmap[] rightImages = new ImageBitmap[7];
	public static ImageBitmap[] topImages = new ImageBitmap[3];
	public static ImageBitmap[] bottomImages = new ImageBitmap[3];
	public static int[] slots = new int[5];
	/**
	 * The three step values must stay in ascending order if code walks them as thresholds.
	 */
	public static int[] steps = {1, 4, 11};
	/**
	 * Package-private, and read only through getTimeBase(), which can mask it to 0.
	 */
	static long timeBase = 0L;
	public static int count;
	public static boolean initialized;
	public static boolean firstRun;
	public int[] data;
	public int[] state;
	public boolean touched;
	public int[] cells;
	public CanvasDrawer2 canvasDrawer = new CanvasDrawer2();
	int counterC = 0;
	/**
	 * Both deadlines start one second after this instance is built, using GameClock, not the
	 * system clock.
	 */
	long timeF = GameClock.now() + 1000L;
	long nextCheckTime = GameClock.now() + 1000L;


	static {
		// The objects built here are discarded; only their construction runs.
		new Request(CallGuards.decode(getPackedChars(), 0, 8, 3087));
		// count and the flags are reset here, once per class load, not per instance.
		count = 0;
		new Request(CallGate.openGate());
		initialized = false;
		new Random();
		firstRun = true;
	}


	/**
	 * Every instance registers itself with ActivityHelper on creation, including ones built
	 * without a Context.
	 */
	public GameScreen() {
		ActivityHelper.register(this);
	}

	public GameScreen(Context context) {
		super(context);
		ActivityHelper.register(this);
	}

	/**
	 * Returns 0 instead of the stored base while the session state is negative.
	 */
	public static long getTimeBase() {
		return AppUtils.getSessionState() >= 0 ? timeBase : 0L;
	}

	/**
	 * Both arguments are cast unchecked. Passing anything other than a Message2 and a Unit2[]
	 * throws ClassCastException. Nothing is inserted while the guard level is negative.
	 */
	public static void setItems(Object o, Object theItems) {
		if (CallGuards.getGuardLevel() >= 0) {
			((Message2)o).insertAll((Unit2[]) theItems);
		}
	}

	/**
	 * The caller's counter is returned only while the gate level is negative; otherwise the result
	 * is always 0. The argument must be a GameScreen.
	 */
	public static int getCounter(Object o) {
		return CallGate.getGateLevel() < 0 ? ((GameScreen) o).counterC : 0;
	}


	/**
	 * Applies the pending change only while the decode level is positive; otherwise the call is
	 * silently dropped.
	 */
	public static void triggerFrame(int A66) {
		if (StringDecoder.getDecodeLevel() > 0) applyPending(A66);
	}

	/**
	 * Returns the instance's timeF only while the helper level is at most 0, otherwise 0L. The
	 * argument must be a GameScreen.
	 */
	public static long getTimestamp(Object o) {
		return AppHelper.getHelperLevel() <= 0 ? ((GameScreen) o).timeF : 0L;
	}

	/**
	 * Dispatches with a single handler in the second slot, then releases the gate for the same
	 * helper target. The release must follow the dispatch so the gate is not freed before the
	 * event is sent.
	 */
	public static void logEvent(String A2, int A21, Object A22) {
		ActivityHelper.dispatchEvent(AppHelper.getHelperTarget(), A2, null, new Handler2(Boards.getBoardId(), ActivityHelper.getActivityId(), A21, A22), null);
		CallGate.releaseGate(AppHelper.getHelperTarget());
	}

	/**
	 * Three handlers are dispatched. The first two share A21/A22 and differ only in their source
	 * id, and the third carries A23/A24. The gate is released afterwards, as in logEvent.
	 */
	public static void logEventDetailed(String A2, int A21, Object A22, int A23, Object A24) {
		ActivityHelper.dispatchEvent(AppHelper.getHelperTarget(), A2,new Handler2(_u6e7u6e1u6e6u6e6._ۨۧۤۧ(), ActivityHelper.getActivityId(), A21, A22),
				new Handler2(CallGate.openGate(), ActivityHelper.getActivityId(), A21, A22),
				new Handler2(StringDecoder.getDecodeId(), ActivityHelper.getActivityId(), A23, A24));
		CallGate.releaseGate(AppHelper.getHelperTarget());
	}

	/**
	 * Deliberately does nothing. Both arguments are ignored.
	 */
	public static void ignore(int A41, String A40) {}

	/**
	 * The caller supplies the first and third handlers, and the middle slot is always null. The
	 * gate is released after dispatch, as in the other dispatch methods.
	 */
	public static void dispatchHandlers(String A2, Handler2 A22, Handler2 A23) {
		ActivityHelper.dispatchEvent(AppHelper.getHelperTarget(), A2, A22, null, A23);
		CallGate.releaseGate(AppHelper.getHelperTarget());
	}

}
