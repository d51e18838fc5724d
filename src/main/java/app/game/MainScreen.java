/*
 * Runs a game's main menu screen. It builds a column of command buttons, turns their numeric event
 * keys into screen changes, popups, toasts and player-count starts, and draws a header, a session
 * counter, a footer and either the button list or a progress bar. It also writes the level list
 * (name, text, short code and kind byte for each level, plus mode bytes) to a byte record, reads
 * that record back, or parses the same data from a delimited string. Most state is static, so
 * every instance and the helper classes share it. The per-instance button array comes from
 * buildMenu, and start, onEnter, tick, handleInput and draw index into it, so it must be built
 * before any of them runs. Text comes from slices of the encoded table returned by strings().
 */
package app.game;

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
import app.battle.GameScreen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Acts as the EventSink for every CommandHandler it creates, since each one is built with this as
 * its second argument. Apart from saveFlag, buttons and startButton, all fields are static and
 * outlive any single instance.
 */
public class MainScreen extends MainScreen2 implements EventSink {
    /**
     * Sized by loadData and restoreData together with levelTexts, levelCodes and levelKinds to the
     * same count. Index i in each of the four arrays describes one level.
     */
    public static String[] levelNames;
    public static String statusText;
    public static boolean dialogOpen;
    public static String infoText;
    public static boolean resumed;
    public static int selectedIndex;
    public static int chosenLevel;
    /**
     * Set to 30 by showMessage and resetSelection. tick overwrites it with one less than
     * Boards.getProgress() whenever that value is positive.
     */
    public static int messageTimer;
    public static short lastCode;
    public static int endCount;
    public static boolean resumeLast;
    public static String currentTitle;
    public static int waitCount;
    public static int lastKey = -1;
    public static boolean pendingCheck;
    public static int tickCount;
    public static int frameCount;
    public static boolean menuReady;
    public static boolean menuVisible;
    public static CommandHandler subMenu;
    /**
     * Holds the final mode byte of a saved record or parsed string, read after all level entries.
     */
    public static byte savedMode;
    /**
     * Replaced by two false values on every loadData call.
     */
    public static boolean[] flags;
    public static short[] levelCodes;
    public static byte[] levelKinds;
    public static String[] levelTexts;
    // Encoded string table read by the decode helpers; must be set up before the fields below.
    private static final short[] encodedStrings = {1247, 1252, 1251, 1276, 1263, 1272, 1273, 1263, 1194, 1211, 1200, 1215, 1214,
            1188, 1211, 1213, 1203, 1188, 1208, 1215, 1215, 1188, 1208, 1213, 1200, 1211, 1214, 1214, 1214, 1215, 1200,
            1211, 1190, 1211, 1190, 1210, 2847, 2592, 2921, 2877, 2875, 5548, 2921, 2936, 2931, 2936, 2936, 2939, 2919,
            2939, 2936, 2938, 2919, 2928, 2941, 2919, 2939, 2938, 2931, 2936, 2941, 2941, 2941, 2940, 2931, 2937, 2917,
            2847, 2592, 2921, 2877, 2875, 5548, 2921, 2939, 2931, 2939, 2936, 2937, 2919, 2939, 2936, 2936, 2919, 2936,
            2937, 2928, 2919, 2936, 2928, 2928, 2931, 2936, 2941, 2941, 2941, 2940, 2931, 2937, 2917, 2847, 2592, 2921,
            2877, 2875, 5548, 2921, 2938, 2931, 2936, 2936, 2939, 2919, 2939, 2936, 2938, 2919, 2929, 2940, 2919, 2929,
            2929, 2931, 2936, 2941, 2941, 2941, 2940, 2931, 2937, 2917, 2847, 2592, 2921, 2877, 2875, 5548, 2921, 2941,
            2931, 2939, 2942, 2919, 2937, 2919, 2936, 2939, 2919, 2936, 2943, 2941, 2931, 2936, 2941, 2941, 2941, 2940,
            2931, 2937, 2917, 2847, 2592, 2921, 2877, 2875, 5548, 2921, 2940, 2931, 2939, 2942, 2919, 2937, 2919, 2936,
            2939, 2919, 2936, 2943, 2931, 2936, 2941, 2941, 2941, 2940, 2931, 2937, 2917, 2847, 2592, 2921, 2877, 2875,
            5548, 2921, 2943, 2931, 2939, 2942, 2919, 2937, 2919, 2936, 2939, 2919, 2936, 2942, 2938, 2931, 2936, 2941,
            2941, 2941, 2940, 2931, 2937, 2917, 2847, 2592, 2921, 2877, 2875, 5548, 2921, 2942, 2931, 2936, 2936, 2939,
            2919, 2939, 2936, 2938, 2919, 2928, 2941, 2919, 2939, 2939, 2938, 2931, 2936, 2941, 2941, 2941, 2940, 2931,
            2937, 2917, 2847, 3004, 2921, 2648, 2985, 2848, 2921, 2853, 2848, 2979, 2855, 2921, 2879, 2592, 2921, 2877,
            2875, 5548, 2931, 2939, 2942, 2919, 2937, 2919, 2936, 2939, 2919, 2936, 2942, 2938, 2931, 2939, 2937, 2937,
            2937, 2937, 2931, 2937, 2917, 2844, 2855, 2848, 2879, 2860, 2875, 2874, 2860, 2921, 2936, 2931, 2940, 2941,
            2919, 2936, 2942, 2928, 2919, 2939, 2940, 2940, 2919, 2939, 2942, 2931, 2936, 2941, 2941, 2941, 2940, 2931,
            2936, 2917, 2937, 2917, 2943, 1461, 1162, 1475, 1431, 1425, 6918, 1475, 1490, 1497, 1490, 1490, 1489, 1485,
            1489, 1490, 1488, 1485, 1498, 1495, 1485, 1489, 1488, 1497, 1490, 1495, 1495, 1495, 1494, 1497, 1491, 1487,
            1461, 1162, 1475, 1431, 1425, 6918, 1475, 1489, 1497, 1489, 1490, 1491, 1485, 1489, 1490, 1490, 1485, 1490,
            1491, 1498, 1485, 1490, 1498, 1498, 1497, 1490, 1495, 1495, 1495, 1494, 1497, 1491, 1487, 1461, 1162, 1475,
            1431, 1425, 6918, 1475, 1488, 1497, 1490, 1490, 1489, 1485, 1489, 1490, 1488, 1485, 1499, 1494, 1485, 1499,
            1499, 1497, 1490, 1495, 1495, 1495, 1494, 1497, 1491, 1487, 1461, 1162, 1475, 1431, 1425, 6918, 1475, 1495,
            1497, 1489, 1492, 1485, 1491, 1485, 1490, 1489, 1485, 1490, 1493, 1495, 1497, 1490, 1495, 1495, 1495, 1494,
            1497, 1491, 1487, 1461, 1162, 1475, 1431, 1425, 6918, 1475, 1494, 1497, 1489, 1492, 1485, 1491, 1485, 1490,
            1489, 1485, 1490, 1493, 1497, 1490, 1495, 1495, 1495, 1494, 1497, 1491, 1487, 1461, 1162, 1475, 1431, 1425,
            6918, 1475, 1493, 1497, 1489, 1492, 1485, 1491, 1485, 1490, 1489, 1485, 1490, 1492, 1488, 1497, 1490, 1495,
            1495, 1495, 1494, 1497, 1491, 1487, 1461, 1162, 1475, 1431, 1425, 6918, 1475, 1492, 1497, 1490, 1490, 1489,
            1485, 1489, 1490, 1488, 1485, 1498, 1495, 1485, 1489, 1489, 1488, 1497, 1490, 1495, 1495, 1495, 1494, 1497,
            1491, 1487, 1461, 1302, 1475, 1266, 1283, 1418, 1475, 1423, 1418, 1289, 1421, 1475, 1429, 1162, 1475, 1431,
            1425, 6918, 1497, 1489, 1492, 1485, 1491, 1485, 1490, 1489, 1485, 1490, 1492, 1488, 1497, 1489, 1491, 1491,
            1491, 1491, 1497, 1491, 1487, 1462, 1421, 1418, 1429, 1414, 1425, 1424, 1414, 1475, 1490, 1497, 1494, 1495,
            1485, 1490, 1492, 1498, 1485, 1489, 1494, 1494, 1485, 1489, 1492, 1497, 1490, 1495, 1495, 1495, 1494, 1497,
            1490, 1487, 1491, 1487, 1493, 665, 934, 751, 699, 701, 7210, 751, 766, 757, 766, 766, 765, 737, 765, 766,
            764, 737, 758, 763, 737, 765, 764, 757, 766, 763, 763, 763, 762, 757, 767, 739, 665, 934, 751, 699, 701,
            7210, 751, 765, 757, 765, 766, 767, 737, 765, 766, 766, 737, 766, 767, 758, 737, 766, 758, 758, 757, 766,
            763, 763, 763, 762, 757, 767, 739, 665, 934, 751, 699, 701, 7210, 751, 764, 757, 766, 766, 765, 737, 765,
            766, 764, 737, 759, 762, 737, 759, 759, 757, 766, 763, 763, 763, 762, 757, 767, 739, 665, 934, 751, 699,
            701, 7210, 751, 763, 757, 765, 760, 737, 767, 737, 766, 765, 737, 766, 761, 763, 757, 766, 763, 763, 763,
            762, 757, 767, 739, 665, 934, 751, 699, 701, 7210, 751, 762, 757, 765, 760, 737, 767, 737, 766, 765, 737,
            766, 761, 757, 766, 763, 763, 763, 762, 757, 767, 739, 665, 934, 751, 699, 701, 7210, 751, 761, 757, 765,
            760, 737, 767, 737, 766, 765, 737, 766, 760, 764, 757, 766, 763, 763, 763, 762, 757, 767, 739, 665, 934,
            751, 699, 701, 7210, 751, 760, 757, 766, 766, 765, 737, 765, 766, 764, 737, 758, 763, 737, 765, 765, 764,
            757, 766, 763, 763, 763, 762, 757, 767, 739, 665, 570, 751, 990, 559, 678, 751, 675, 678, 549, 673, 751,
            697, 934, 751, 699, 701, 7210, 757, 765, 760, 737, 767, 737, 766, 765, 737, 766, 760, 764, 757, 765, 767,
            767, 767, 767, 757, 767, 739, 666, 673, 678, 697, 682, 701, 700, 682, 751, 766, 757, 762, 763, 737, 766,
            760, 758, 737, 765, 762, 762, 737, 765, 760, 757, 766, 763, 763, 763, 762, 757, 766, 739, 767, 739, 761,
            3097, 3126, 3120, 3126, 3181, 3123, 3109, 3126, 3120, 3128, 3129, 3193, 3134, 3129, 3123, 3128, 3129, 3126,
            3120, 3126, 3193, 3124, 3128, 3130, 3181, 3174, 3171, 3171, 3171, 3169, 3181, 3173, 3195, 3173, 3195, 3175,
            1129, 1094, 1088, 1094, 1053, 1042, 1043, 1033, 1046, 1040, 1054, 1033, 1045, 1042, 1042, 1033, 1045, 1040,
            1053, 1046, 1043, 1043, 1043, 1041, 1053, 1045, 1035, 1045, 1035, 1047, 1090, 1145, 1150, 1121, 1138, 1125,
            1124, 1138, 1079, 1062, 1069, 1058, 1059, 1081, 1062, 1056, 1070, 1081, 1061, 1058, 1058, 1081, 1061, 1056,
            1069, 1062, 1059, 1059, 1059, 1058, 1069, 1062, 1083, 1062, 1083, 1063, 3319, 3323, 3321, 3258, 3303, 3323,
            3322, 3309, 3313, 3302, 3325, 3319, 3303, 3303, 3323, 3322, 3258, 3325, 3321, 3313, 3325, 1942, 6428, 1976,
            2033, 1977, 1982, 1957, 1981, 1976, 1983, 1972, 2519, 2507, 2549, 2544, 2551, 2546, 3246, 1700, 2322, 2320,
            2320, 1955, 1957, 1971, 1956, 1943, 1977, 2287, 2281, 2303, 2280, 2267, 2293, 1205, 1203, 1189, 1202, 1153,
            1199, 1286, 1280, 1302, 1281, 1330, 1308, 1315, 1337, 2405, 2405, 2405, 1399, 1396, 1402, 1407, 1339, 1352,
            1400, 1385, 1406, 1406, 1397, 1318, 1339, 2506, 2457, 2447, 2438, 2447, 2441, 2462, 2519, 2506, 1418, 1430,
            1448, 1453, 1450, 1455, 2520, 2509, 2522, 2510, 2503, 2522, 2501, 2440, 2609, 2602, 2604, 2661, 2593, 2596,
            2620, 1406, 1404, 1404, 3079, 3073, 3095, 3072, 3123, 3101, 2048, 2054, 2064, 2055, 2100, 2074, 1245, 1224,
            1222, 1161, 1244, 1242, 1228, 1243, 1161, 1224, 1222, 2093, 2104, 2102, 2169, 2092, 2090, 2108, 2091, 2169,
            2104, 2102, 2172, 2174, 2174, 776, 782, 792, 783, 828, 786, 1753, 1733, 1754, 1733, 1754, 1329, 1330, 1322,
            1306, 1327, 1340, 1325, 1333, 1332, 1342, 2253, 2255, 2267, 2190, 2246, 2247, 2240, 2246, 628, 631, 623,
            607, 618, 633, 616, 624, 625, 635, 1024, 1027, 1051, 1067, 1054, 1037, 1052, 1028, 1029, 1039, 2261, 2262,
            2254, 2302, 2251, 2264, 2249, 2257, 2256, 2266, 1916, 1914, 1900, 1915, 1864, 1894, 830, 811, 805, 874, 831,
            825, 815, 824, 874, 811, 805, 3263, 3235, 3260, 3235, 3260, 2408, 2399, 2377, 2412, 2399, 2376, 2377, 2387,
            2389, 2388, 2321, 2315, 398, 441, 431, 394, 441, 430, 431, 437, 435, 434, 2884, 2910, 1894, 1889, 1839,
            1895, 1888, 1914, 1916, 1898, 1839, 1915, 1898, 1916, 1915, 2328, 2396, 2368, 2397, 2368, 2399, 2374, 1178,
            2819};
    /**
     * Each of these fields decodes its own run of the table while the class initializes, and the
     * runs follow one another: 0 for 36 ends at 36, then 36 for 288 ends at 324, then 612, 900,
     * 936, 966 and 1002. The constructor continues at 1002. strings() is called here too, so the
     * result depends on AppUtils.readyState() at class initialization time.
     */
    public static String headerText = CallGuards.decode(strings(), 0, 36, 1162);
    public static String backLabel = CallGate.decode(strings(), 36, 288, 2889);
    public static String presetList = CallGate.decode(strings(), 324, 288, 1507);
    public static String altPresetList = AndroidCallHelper.decode(strings(), 612, 288, 719);
    public static String configText = GameBridges.decodeString(strings(), 900, 36, 3159);
    public static String altConfigText = CallDispatcher.decode(strings(), 936, 30, 1063);
    public static String extraConfigText = StringDecoder.decode(strings(), 966, 36, 1047);
    /**
     * Three counters that loadData and restoreData reset to zero before counting level kinds.
     */
    public static int[] kindCounts = new int[3];
    /**
     * Set to 0 or 1 by buildMenu. getFlag exposes it only while Boards.flagState() is positive,
     * and that value both sizes the button array (4 or 5 entries) and shifts which slot holds
     * which button.
     */
    int saveFlag;
    /**
     * Menu buttons in top-to-bottom order. Without the flag, the slots carry events 3, 7, 17 and
     * 8. With it, they carry 3, 10100, 7, 17 and 8.
     */
    CommandHandler[] buttons;
    /**
     * Button that sends event 13, the player-count start, when dispatched.
     */
    CommandHandler startButton;

    public MainScreen() {
        // The title text takes the run at table position 1002 with length 21, so the next run
        // starts at 1023.
        ActivityHelper.setTitle(Boards.decode(strings(), 1002, 21, 3220));
        GameBridges.screenWidth();
        // Must run before ensureSubMenu below, because buildSubMenu indexes the button array that
        // buildMenu creates.
        init(this);
        if (!StringDecoder.isSupported()) {
            selectedIndex = 0;
            ensureSubMenu(this);
        }
        CallGuards.configure(true, -1, -1);
        // The constructor seeds the transition timers at 100 and 200. start, onEnter and exit set
        // both back to 0, and tick advances the start value by one each frame.
        GameLayer.transitionTimerStart = 100;
        GameLayer.transitionTimerEnd = 200;
        // startButton is still null at this point, so getFocus returns null in both of its
        // branches and the start button is always created here.
        if (getFocus(this) == null) {
            CommandHandler handler = new CommandHandler(Boards.decode(strings(), 1023, 11, 2001), this, 13, null);
            startButton = handler;
            // Places the button 75 pixels in from the right edge. With a width of 480, x is 405.
            handler.x = GameBridges.screenWidth() - 75;
            int y;
            // A single player on an unsupported device puts the button 20 pixels above the screen
            // bottom. Otherwise y starts at 2, or 19 when a header is shown, and then gains 6,
            // giving 8 or 25.
            if (CallDispatcher.getPlayerCount() == 1 && !StringDecoder.isSupported()) {
                y = AppUtils.getScreenHeight() - 20;
            } else {
                y = 2;
                if (Boards.showHeader()) {
                    y = 19;
                }
                y += 6;
            }
            handler.y = y;
        }
        AndroidCallHelper.bindScreen(this, Navigator.getStartScreen());
    }

    /**
     * Returns saveFlag only while Boards.flagState() is positive, and 0 otherwise. The cast runs
     * only in the positive case, and a non-MainScreen argument then throws ClassCastException.
     */
    public static int getFlag(Object obj) {
        return Boards.flagState() > 0 ? ((MainScreen) obj).saveFlag : 0;
    }

    /**
     * Every decode call in this class passes this result. It is the encoded table while
     * AppUtils.readyState() is positive, and null otherwise.
     */
    public static short[] strings() {
        return AppUtils.readyState() > 0 ? encodedStrings : null;
    }

    /**
     * Returns the instance's button array only while CallGate.guardLevel() is negative, and null
     * otherwise. The methods below read its length and elements straight from the result.
     */
    public static CommandHandler[] getButtons(Object obj) {
        return CallGate.guardLevel() < 0 ? ((MainScreen) obj).buttons : null;
    }

    /**
     * Builds the menu only while ActivityHelper.sessionCount() is zero or below. With a positive
     * count, the existing buttons and saveFlag are left as they are. The constructor, showMessage,
     * start, onEnter, exit and resetSelection all route through here.
     */
    public static void init(Object obj) {
        if (ActivityHelper.sessionCount() <= 0) {
            ((MainScreen) obj).buildMenu();
        }
    }

    /**
     * Writes, in order, the mode byte, a count byte, then for each level its name string, text
     * string, short code and kind byte, and finally the saved-mode byte. restoreData reads the
     * same fields in the same order, so the two must change together. For two levels the record
     * holds 1 + 1 + 2 × (two strings + 2 + 1) + 1 bytes of fields.
     */
    public static void saveData() {
        ByteArrayOutputStream saveDataStream = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(saveDataStream);

        try {
            CallGate.writeByte(dos, CallGate.getMode());

            // The level count goes out as one byte, and restoreData reads it back as a signed byte
            // that sizes the arrays.
            CallGate.writeByte(dos, ActivityHelper.getNames().length);
            // The count and each loop step read ActivityHelper.getNames(), while texts, codes and
            // kinds come from other getters. Those arrays must be at least as long as the names
            // array, or indexing throws.
            for (int i = 0; i < ActivityHelper.getNames().length; i++) {
                Navigator.writeString(dos, ActivityHelper.getNames()[i]);
                Navigator.writeString(dos, Boards.getTexts()[i]);
                Boards.writeShort(dos, ActivityHelper.getCodes()[i]);
                CallGate.writeByte(dos, CallGuards.getKinds()[i]);
            }
            CallGate.writeByte(dos, CallGuards.getSavedMode());

            // The bytes are taken from the buffer before the stream is closed. Closing afterwards
            // does not change the stored array.
            Boards.storeData(StringDecoder.decode(strings(), 1034, 6, 2457), ActivityHelper.toByteArray(saveDataStream));
            CallGuards.closeStream(dos);
            AppUtils.commitSave();
        } catch (Exception e) {
            Boards.logError(e);
        }
    }

    /**
     * The input is split on a one-element separator from table position 1040, and each entry is
     * split again on the separator at 1041. All entries except the last two must have at least
     * four fields (name, text, code, kind). For example, five entries give three levels plus the
     * two trailing bytes. Fewer than two entries throws ArrayIndexOutOfBoundsException when the
     * mode is read.
     */
    public static void loadData(String data) {
        // Counts start from zero on every load, so reloading does not add to earlier totals.
        kindCounts = new int[3];
        String[] cfg = AndroidCallHelper.split(ActivityHelper.normalize(data),
                StringDecoder.decode(strings(), 1040, 1, 3202), 0);
        // The last two entries hold the mode and the saved byte; the rest are levels.
        Navigator.setKind(Boards.parseByte(cfg[cfg.length - 2]));
        // All four level arrays are sized to the number of level entries before the loop fills
        // them through the getters.
        levelNames = new String[cfg.length - 2];
        levelTexts = new String[cfg.length - 2];
        levelCodes = new short[cfg.length - 2];
        levelKinds = new byte[cfg.length - 2];
        flags = new boolean[2];
        for (int i = 0; i < cfg.length - 2; i++) {
            String[] parts = AndroidCallHelper.split(ActivityHelper.normalize(cfg[i]),
                    AppHelper.decode(strings(), 1041, 1, 1694), 0);
            ActivityHelper.getNames()[i] = parts[0];
            Boards.getTexts()[i] = parts[1];
            // A non-numeric code field makes the parse fail and the whole load stop partway
            // through, with some arrays already replaced.
            ActivityHelper.getCodes()[i] = AppUtils.parseShort(parts[2]);
            CallGuards.getKinds()[i] = Boards.parseByte(ActivityHelper.normalize(parts[3]));
            // Each level's kind byte serves as an index into the counts array, so it must lie
            // inside that array's bounds.
            Boards.getCounts()[CallGuards.getKinds()[i]]++;
        }
        savedMode = Boards.parseByte(cfg[cfg.length - 1]);
        // The level list and the visible list are refreshed only after every array has been
        // filled.
        CallGate.refreshLevels();
        AndroidCallHelper.refreshList();
    }

    /**
     * Stores whatever CallGuards.getSaveBytes() returns, the same call restoreData uses when no
     * saved record exists.
     */
    public static void clearData() {
        byte[] data = CallGuards.getSaveBytes();
        AppHelper.saveToStorage(data);
    }

    /**
     * Chooses saveFlag first, because getFlag reads it to size and arrange the buttons. A missing
     * setting checks for a stored entry under one prefix plus the current index. A setting equal
     * to the empty text checks under a second prefix. Any other value sets the flag to 1 directly.
     */
    private void buildMenu() {
        saveFlag = 0;

        String setLevelName = CallDispatcher.readSetting(GameBridges.decodeString(strings(), 1042, 3, 2419));
        // A null setting and an empty one take different prefixes from the table (positions 1045
        // and 1051), but both end in the current level index.
        if (setLevelName == null) {
            StringBuilder n019 = new StringBuilder();
            Boards.appendText(n019, CallGuards.decode(strings(), 1045, 6, 2006));
            ActivityHelper.appendInt(n019, ActivityHelper.getIndex());
            if (CallGuards.lookup(AppUtils.toText(n019)) != null) {
                saveFlag = 1;
            }
        } else if (StringDecoder.matches(setLevelName, CallGate.emptyText())) {
            StringBuilder n020 = new StringBuilder();
            Boards.appendText(n020, StringDecoder.decode(strings(), 1051, 6, 2202));
            ActivityHelper.appendInt(n020, ActivityHelper.getIndex());
            if (CallGuards.lookup(AppUtils.toText(n020)) != null) {
                saveFlag = 1;
            }
        } else {
            saveFlag = 1;
        }

        // Triggers the CallGuards refresh only once more than one session has been counted.
        if (StringDecoder.getSessionCount() > 1) {
            CallGuards.refresh();
        }

        // Four buttons, or five when getFlag reports 1. The switch below fills slots 0 to 3, and
        // slot 4 exists only in the five-button case.
        CommandHandler[] created = this.buttons = new CommandHandler[getFlag(this) + 4];
        // The column starts 15 pixels higher for each button, then moves down 28. With a view
        // height of 300 and four buttons, the first y is 300 − 60 + 28 = 268, and the others
        // follow at 298, 328 and 358.
        int startHeight = AppUtils.getViewHeight() - created.length * 15 + 28;
        for (int i = 0; i < getButtons(this).length; i++) {
            CommandHandler[] list = getButtons(this);
            switch (i) {
                case 0: {
                    // Slot 0 sends event 3 in every case. Only its label depends on the setting: a
                    // blank label that turns into the OK text when a stored entry exists, or a
                    // prefixed copy of the setting's value.
                    list[0] = new CommandHandler(CallGate.emptyText(), this, 3, null);
                    if (setLevelName == null) {
                        getButtons(this)[0].text = StringDecoder.getBlankText();
                        StringBuilder n027 = new StringBuilder();
                        Boards.appendText(n027, CallGate.decode(strings(), 1057, 6, 1216));
                        ActivityHelper.appendInt(n027, ActivityHelper.getIndex());
                        if (CallGuards.lookup(AppUtils.toText(n027)) != null) {
                            getButtons(this)[0].text = CallGuards.getOkText();
                        }
                    } else if (!StringDecoder.matches(setLevelName, CallGate.emptyText())) {
                        CommandHandler first = getButtons(this)[0];
                        StringBuilder n029b = new StringBuilder();
                        // The label is built from the sound-flag text, a two-element separator
                        // from table position 1069, and the setting's value.
                        Boards.appendText(n029b, GameBridges.soundFlag());
                        Boards.appendText(n029b, CallGuards.decode(strings(), 1069, 2, 1305));
                        Boards.appendText(n029b, setLevelName);
                        first.text = AppUtils.toText(n029b);
                        // Long names are shortened to 23 characters plus a suffix
                        if (AndroidCallHelper.lengthOf(Boards.getTextLength(getButtons(this)[0])) > 23) {
                            CommandHandler[] current = getButtons(this);
                            // Keeps the first 23 characters, then appends the three-element suffix
                            // from table position 1071. A 30-character label ends up as 23
                            // characters plus that suffix.
                            current[0].text = Boards.substring(Boards.getTextLength(current[0]), 0, 23);
                            StringBuilder n032 = new StringBuilder();
                            CommandHandler button = getButtons(this)[0];
                            Boards.appendText(n032, Boards.getTextLength(button));
                            Boards.appendText(n032, StringDecoder.decode(strings(), 1071, 3, 2379));
                            button.text = AppUtils.toText(n032);
                        }
                    } else {
                        getButtons(this)[0].text = StringDecoder.getBlankText();
                        StringBuilder n028 = new StringBuilder();
                        Boards.appendText(n028, AndroidCallHelper.decode(strings(), 1063, 6, 1395));
                        ActivityHelper.appendInt(n028, ActivityHelper.getIndex());
                        if (CallGuards.lookup(AppUtils.toText(n028)) != null) {
                            getButtons(this)[0].text = CallGuards.getOkText();
                        }
                    }
                } break;
                case 1:
                    // Slot 1 sends event 7 without the flag. With the flag it sends event 10100,
                    // which opens the level screen without the help check that event 3 makes.
                    if (getFlag(this) != 1) {
                        list[1] = new CommandHandler(AppUtils.getCaption(), this, 7, null);
                    } else {
                        list[1] = new CommandHandler(CallGate.emptyText(), this, 10100, null);
                        getButtons(this)[1].text = StringDecoder.getBlankText();
                    }
                    break;
                case 2:
                    // Slot 2 sends event 7 with the flag and event 17 without it, so the event-7
                    // and event-17 buttons move down one slot when the extra button is present.
                    if (getFlag(this) == 1) {
                        list[2] = new CommandHandler(AppUtils.getCaption(), this, 7, null);
                    } else {
                        list[2] = new CommandHandler(CallGate.emptyText(), this, 17, null);
                    }
                    break;
                case 3:
                    if (getFlag(this) == 1) {
                        list[3] = new CommandHandler(CallGate.emptyText(), this, 17, null);
                    } else {
                        // The last slot always sends event 8, the options popup, whether it is
                        // slot 3 or slot 4.
                        list[3] = new CommandHandler(CallGate.nullText(), this, 8, null);
                    }
                    break;
                case 4:
                    list[4] = new CommandHandler(CallGate.nullText(), this, 8, null);
                    break;
            }
            CommandHandler[] placed = getButtons(this);
            placed[i].y = startHeight;
            // The button is queued after its y is set but before its x is centered. Both values
            // are assigned on the same object, so the queue entry sees the final x as well.
            CallDispatcher.enqueue(placed[i]);
            CommandHandler[] centered = getButtons(this);
            // Centers the button horizontally. A 480-pixel screen and a 200-pixel box give x =
            // 140.
            centered[i].x = (GameBridges.screenWidth() - CallGuards.getBoxWidth(centered[i])) / 2;
            // Buttons are placed 30 pixels apart, even though the start height above allows only
            // 15 per button.
            startHeight += 30;
        }
    }

    /**
     * Runs when AppUtils.readyState() is zero or above. strings() still returns null at zero, so
     * the decode calls inside buildSubMenu receive a null table in that case.
     */
    public static void ensureSubMenu(Object obj) {
        if (AppUtils.readyState() >= 0) {
            ((MainScreen) obj).buildSubMenu();
        }
    }

    /**
     * Logs the ready flag and cursor, then replaces rightWidget. When ready, the new handler gets
     * the width reported for the button under the cursor, in the argument slot where buildMenu
     * passes 3, 7, 8, 17 or 10100. When not ready, rightWidget becomes the shared Boards handler.
     */
    private void buildSubMenu() {
        StringBuilder n019 = new StringBuilder();
        Boards.appendText(n019, CallDispatcher.decode(strings(), 1074, 13, 1307));
        ActivityHelper.appendBool(n019, ActivityHelper.isReady());
        Boards.appendText(n019, StringTable.decode(strings(), 1087, 9, 2538));
        ActivityHelper.appendInt(n019, CallDispatcher.getCursor());
        AppHelper.log(AppUtils.toText(n019));
        // CallDispatcher.getCursor() indexes the button array directly, so the cursor must be
        // below the array length.
        rightWidget = ActivityHelper.isReady()
                ? new CommandHandler(CallGate.emptyText(), this,
                AndroidCallHelper.getHandlerWidth(getButtons(this)[CallDispatcher.getCursor()]), null)
                : Boards.getHandler();
    }

    public static CommandHandler getFocus(Object obj) {
        // Returns startButton only while GameBridges.gate() is negative, and null otherwise.
        // Callers treat null as having no start button.
        return GameBridges.gate() < 0 ? ((MainScreen) obj).startButton : null;
    }

    /**
     * Reads the record in the layout saveData writes. The level count comes back as a signed byte,
     * so a stored value above 127 turns negative, and new String[negative] throws
     * NegativeArraySizeException, which the IOException handler below does not catch.
     */
    public static void restoreData() {
        byte[] data = CallGuards.lookup(AndroidCallHelper.decode(strings(), 1096, 6, 1476));

        // With no stored record, the default bytes are saved instead and the in-memory level
        // arrays are left unchanged.
        if (data == null) {
            AppHelper.saveToStorage(CallGuards.getSaveBytes());
        } else {
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));

            try {
                kindCounts = new int[3];
                Navigator.setKind(GameBridges.readByte(dis));
                byte saveDataLevels = GameBridges.readByte(dis);
                levelNames = new String[saveDataLevels];
                levelTexts = new String[saveDataLevels];
                levelCodes = new short[saveDataLevels];
                levelKinds = new byte[saveDataLevels];
                for (int i = 0; i < saveDataLevels; i++) {
                    // Strings are read with readUTF, so the string writer used in saveData must
                    // produce the matching length-prefixed form.
                    ActivityHelper.getNames()[i] = GameBridges.readUTF(dis);
                    Boards.getTexts()[i] = GameBridges.readUTF(dis);
                    ActivityHelper.getCodes()[i] = AppHelper.readShortValue(dis);
                    CallGuards.getKinds()[i] = GameBridges.readByte(dis);
                    Boards.getCounts()[CallGuards.getKinds()[i]]++;
                }
                savedMode = GameBridges.readByte(dis);
                StringDecoder.closeStream(dis);
                AppUtils.commitSave();
            } catch (IOException e) {
                AppUtils.logException(e);
            }
        }
    }

    @Override
    public void onEvent(int key, Object sender) {
        StringBuilder n019 = new StringBuilder();
        Boards.appendText(n019, CallGate.decode(strings(), 1102, 8, 2472));
        ActivityHelper.appendInt(n019, key);
        AppHelper.log(AppUtils.toText(n019));

        if (key == 1000) {
            StringDecoder.resetDialog();
        }
        // Keys 1 and 4 both enter the screen through AppHelper. Key 4 is also the event that the
        // handlers built under key 2 send.
        if (key == 1 || key == 4) {
            AppHelper.enterScreen(this);
        }
        // Builds the banner handler (event 4), centered by the banner width, and moves the shared
        // Boards handler 65 pixels below the view height. Unsupported devices instead pin it one
        // row height above the screen bottom. dialogOpen becomes true only off tablets, after
        // event byte 1 is sent to the current screen.
        if (key == 2) {
            menuReady = false;
            (subMenu = new CommandHandler(AppHelper.getLabel(), this, 4, null)).x = GameBridges.screenWidth()
                    / 2 - AndroidCallHelper.getBannerWidth() / 2;
            Boards.getHandler().y = AppUtils.getViewHeight() + 65;
            leftWidget = null;
            if (!StringDecoder.isSupported()) {
                Boards.getHandler().x = GameBridges.screenWidth() / 2 - AndroidCallHelper.getBannerWidth() / 2;
                Boards.getHandler().y = AppUtils.getScreenHeight() - GameBridges.rowHeight() - 1;
            }
            rightWidget = new CommandHandler(CallGate.emptyText(), this, 4, null);
            if (!AppUtils.isTablet()) {
                AppHelper.sendEvent(StringDecoder.getCurrentScreen(), (byte) 1, null);
                if (!StringDecoder.isSupported()) {
                    Boards.getHandler().visible = true;
                    rightWidget = new CommandHandler(CallGate.emptyText(), this, 4, null);
                }
                dialogOpen = true;
            }
        }
        // Opens the level screen, creating a LevelScreen into GameScreen.levelScreen when
        // ActivityHelper.getCurrentLayer() reports none. It then decides between the help path and
        // showing the layer directly.
        if (key == 3) {
            if (ActivityHelper.getCurrentLayer() == null) {
                GameScreen.levelScreen = new LevelScreen();
            }
            GameBridges.showScreen(ActivityHelper.getCurrentLayer());
            AppHelper.log(AppHelper.decode(strings(), 1110, 7, 2629));
            // opened1 is 0 when the first setting is missing or the second equals the empty text,
            // and 1 otherwise.
            int opened1 = CallDispatcher.readSetting(StringTable.decode(strings(), 1117, 3, 1311)) == null
                    || StringDecoder.matches(CallDispatcher.readSetting(Boards.decode(strings(), 1154, 3, 2077)),
                    CallGate.emptyText()) ? 0 : 1;
            StringBuilder n071 = new StringBuilder();
            Boards.appendText(n071, CallDispatcher.decode(strings(), 1120, 6, 3186));
            ActivityHelper.appendInt(n071, ActivityHelper.getIndex());
            // opened2 is 1 only when the per-level setting exists and the second per-level setting
            // is not the empty text. Both keys end in the current level index.
            int opened2;
            if (CallDispatcher.readSetting(AppUtils.toText(n071)) != null) {
                StringBuilder n071a = new StringBuilder();
                Boards.appendText(n071a, GameBridges.decodeString(strings(), 1157, 6, 893));
                ActivityHelper.appendInt(n071a, ActivityHelper.getIndex());
                if (!StringDecoder.matches(CallDispatcher.readSetting(AppUtils.toText(n071a)),
                        CallGate.emptyText())) {
                    opened2 = 1;
                } else {
                    opened2 = 0;
                }
            } else {
                opened2 = 0;
            }
            // Only when neither flag is set does the help path run. A non-empty per-level help
            // text marks the layer ready and shows a prompt. Otherwise the current text is cleared
            // and a log line is written.
            if (opened1 == 0 && opened2 == 0) {
                StringDecoder.resetDialog();
                StringBuilder n076 = new StringBuilder();
                Boards.appendText(n076, GameBridges.decodeString(strings(), 1126, 6, 2165));
                ActivityHelper.appendInt(n076, ActivityHelper.getIndex());
                String helpText = CallDispatcher.readSetting(AppUtils.toText(n076));
                if (helpText != null && !StringDecoder.matches(helpText, CallGate.emptyText())) {
                    ActivityHelper.getCurrentLayer().ready = true;
                    StringDecoder.resetDialog();
                    GameBridges.closeScreen(StringDecoder.getCurrentScreen());
                    StringDecoder.showPrompt(StringDecoder.getCurrentScreen(), helpText, CallGate.emptyText(),
                            GameBridges.decodeString(strings(), 1163, 5, 1771), (byte) 1);
                } else {
                    CallGate.setCurrent(StringDecoder.getCurrentScreen(), CallGate.emptyText());
                    AppHelper.log(StringTable.decode(strings(), 1132, 11, 1193));
                }
                Boards.getGameState();
            } else {
                Navigator.showLayer(ActivityHelper.getCurrentLayer());
            }
            // Runs after either path, so the level screen always receives the current level's
            // name.
            LevelScreen.currentName = ActivityHelper.getNames()[ActivityHelper.getIndex()];
        }
        // Same as key 3 without either setting check, so no help prompt is ever shown. This is the
        // event slot 1 sends when the flag is set.
        if (key == 10100) {
            if (ActivityHelper.getCurrentLayer() == null) {
                GameScreen.levelScreen = new LevelScreen();
            }
            GameBridges.showScreen(ActivityHelper.getCurrentLayer());
            StringDecoder.resetDialog();
            CallGate.setCurrent(StringDecoder.getCurrentScreen(), CallGate.emptyText());
            AppHelper.log(StringDecoder.decode(strings(), 1143, 11, 2137));
            Boards.getGameState();
            LevelScreen.currentName = ActivityHelper.getNames()[ActivityHelper.getIndex()];
        }
        // Pending queue entries are cleared even when only one level exists. In that case the
        // method returns, because a list of one gives nothing to choose.
        if (key == 5) {
            AppUtils.clearQueue();
            if (ActivityHelper.getNames().length == 1) {
                return;
            }

            SyncVector commands = new SyncVector(CallGate.emptyText());
            for (int i = 0; i < ActivityHelper.getNames().length; i++) {
                // Every level name becomes an event-6 entry in the popup, in array order, so the
                // popup position matches the level index.
                AppHelper.addHandler(commands, new CommandHandler(ActivityHelper.getNames()[i], this, 6, null));
            }
            CallDispatcher.createPopup(ActivityHelper.getGameState(), commands, 0);
            if (!StringDecoder.isSupported()) {
                // On unsupported devices the popup starts on the current level, so key presses
                // move from there.
                ActivityHelper.getGameState().selection = ActivityHelper.getIndex();
            }
        }
        if (key == 6) {
            // Stores the popup's reported state id as chosenLevel before the screen is initialized
            // again.
            chosenLevel = Boards.getStateId(ActivityHelper.getGameState());
            AppHelper.initScreen(this);
        }
        if (key == 7) {
            if (ActivityHelper.getCurrentLayer() == null) {
                GameScreen.levelScreen = new LevelScreen();
            }
            GameBridges.showScreen(ActivityHelper.getCurrentLayer());
        }
        if (key == 8) {
            // Builds a three-entry popup with events 9, 10 and 14.
            int option = CallGate.toIndex(CallDispatcher.decode(strings(), 1168, 10, 1373));
            SyncVector commands = new SyncVector(ActivityHelper.decode(strings(), 1178, 8, 2222));
            AppHelper.addHandler(commands, new CommandHandler(Navigator.getMenuLabel(), this, 9, null));
            AppHelper.addHandler(commands, new CommandHandler(CallDispatcher.getListLabel(), this, 10, null));
            AppHelper.addHandler(commands, new CommandHandler(AndroidCallHelper.getSubLabel(), this, 14, null));
            CallDispatcher.createPopup(ActivityHelper.getGameState(), commands, 0);
            GameState popup = ActivityHelper.getGameState();
            // Maps the option index onto the popup: option 1 selects entry 0 (event 9), option 0
            // selects entry 2 (event 14), and any other value, such as -1, selects entry 1 (event
            // 10).
            if (option == 1) {
                popup.selection = 0;
            } else if (option == 0) {
                popup.selection = 2;
            } else {
                popup.selection = 1;
            }
        }
        if (key == 9) {
            AppHelper.showToast(ActivityHelper.decode(strings(), 1186, 10, 536), 1);
            // Keys 9, 10 and 14 differ only in the toast text and its numeric argument (1, 2 and
            // 0). Each then sends code 8885 to the active screen.
            AndroidCallHelper.sendCode(CallDispatcher.getActiveScreen(), 8885, null);
        }
        if (key == 10) {
            AppHelper.showToast(CallDispatcher.decode(strings(), 1196, 10, 1132), 2);
            AndroidCallHelper.sendCode(CallDispatcher.getActiveScreen(), 8885, null);
        }
        if (key == 14) {
            AppHelper.showToast(GameBridges.decodeString(strings(), 1206, 10, 2233), 0);
            AndroidCallHelper.sendCode(CallDispatcher.getActiveScreen(), 8885, null);
        }
        // Like the help branch of key 3, but it skips both setting checks, and it always clears
        // the layer selection and writes a log line afterwards.
        if (key == 11) {
            if (ActivityHelper.getCurrentLayer() == null) {
                GameScreen.levelScreen = new LevelScreen();
            }
            GameBridges.showScreen(ActivityHelper.getCurrentLayer());
            StringBuilder n215 = new StringBuilder();
            Boards.appendText(n215, CallDispatcher.decode(strings(), 1216, 6, 1801));
            ActivityHelper.appendInt(n215, ActivityHelper.getIndex());
            String helpText = CallDispatcher.readSetting(AppUtils.toText(n215));
            if (helpText != null && !StringDecoder.matches(helpText, CallGate.emptyText())) {
                ActivityHelper.getCurrentLayer().ready = true;
                StringDecoder.resetDialog();
                GameBridges.closeScreen(StringDecoder.getCurrentScreen());
                StringDecoder.showPrompt(StringDecoder.getCurrentScreen(), helpText,
                        CallGate.emptyText(), StringDecoder.decode(strings(), 1233, 5, 3213), (byte) 1);
            } else {
                CallGate.setCurrent(StringDecoder.getCurrentScreen(), CallGate.emptyText());
            }
            AndroidCallHelper.clearSelection(CallGate.getLayer());
            AppHelper.log(CallGuards.decode(strings(), 1222, 11, 842));
        }
        if (key == 12) {
            AppUtils.setMode(CallGate.getDisplayMode());
        }
        // On a tablet, key 13 does nothing until the screen is ready.
        if (key == 13 && (!AppUtils.isTablet() || ActivityHelper.isReady())) {
            // Player counts 1, 2, 3, 5 and 6 start a game. Counts 3 and 5 share a start, and any
            // other count, such as 4, does nothing.
            switch (CallDispatcher.getPlayerCount()) {
                case 1:
                    Boards.startOnePlayer();
                    break;
                case 2:
                    Boards.startTwoPlayers();
                    break;
                case 3:
                case 5:
                    Boards.startMultiPlayer();
                    break;
                case 6:
                    Boards.startSixPlayers();
                    break;
            }
        }
        // Creates a GameBoard into GameScreen.board when CallGate.getBoard() reports none, then
        // attaches it.
        if (key == 17) {
            if (CallGate.getBoard() == null) {
                GameScreen.board = new GameBoard();
            }
            CallDispatcher.attach(CallGate.getBoard());
        }
    }

    /**
     * Gives the message 30 frames on messageTimer, clears the layer selection and fills MessageBox
     * before posting. init runs between those steps, so the menu is rebuilt first when no session
     * has been counted.
     */
    public void showMessage(String msg, short duration) {
        messageTimer = 30;
        AndroidCallHelper.clearSelection(CallGate.getLayer());
        MessageBox.text = msg;
        MessageBox.duration = duration;
        init(this);
        AppUtils.postMessage(msg, duration);
    }

    @Override
    public void tick() {
        if (AppUtils.isActive()) {
            // The overlay fires only on the frame where the sum is exactly 50, so it shows once
            // per pass through that count and not on every later frame.
            if ((tickCount = GameBridges.tickCount() + 1) == 50) {
                StringDecoder.showOverlayFor(StringDecoder.getMenuScreen(), Boards.getLevelId(), AppHelper.getPending());
            }
            // The switch to the level layer tests GameBridges.tickCount() directly, not the field
            // set just above. From 100 on, it repeats on every active frame while the active id
            // stays valid.
            if (GameBridges.tickCount() >= 100
                    && ActivityHelper.isValid(CallDispatcher.getActiveId())) {
                if (ActivityHelper.getCurrentLayer() == null) {
                    GameScreen.levelScreen = new LevelScreen();
                }
                Navigator.showLayer(ActivityHelper.getCurrentLayer());
                StringDecoder.closeScreen(StringDecoder.getCurrentScreen());
                pendingCheck = false;
            }
        }

        // A positive progress value is decremented into messageTimer, and reaching 0 refreshes the
        // list. For example, a value of 1 gives 0 and triggers the refresh, while 0 or below
        // leaves messageTimer untouched.
        int timer = Boards.getProgress();
        if (timer > 0) {
            timer--;
            messageTimer = timer;
            if (timer == 0) {
                AndroidCallHelper.refreshList();
            }
        }
        // Only the button at the cursor stays visible. For a cursor of 2 in a four-button menu,
        // buttons 0, 1 and 3 are hidden.
        for (int i = 0; i < getButtons(this).length; i++) {
            if (i == CallDispatcher.getCursor())
                getButtons(this)[i].visible = true;
            else
                getButtons(this)[i].visible = false;
        }
        GameLayer.transitionTimerStart = CallGate.getTransitionStart() + 1;
        // The banner handler is dropped when the screen is not ready and either AppHelper is busy
        // or Navigator's progress has reached 100.
        if (!ActivityHelper.isReady()
                && (AppHelper.isBusy()
                || Navigator.getProgress() == 100)) {
            subMenu = null;
        }
        // The base tick runs last, after visibility and timers for this frame are settled.
        super.tick();
    }

    /**
     * Follows the same steps as onEnter without the dialog reset, reads its setting from table
     * position 1238, and ends by calling super.onEnter.
     */
    public void start() {
        GameLayer.transitionTimerEnd = 0;
        GameLayer.transitionTimerStart = 0;
        init(this);
        resumed = false;
        GameScreen.levelScreen = null;

        String widthValue = CallDispatcher.readSetting(GameBridges.decodeString(strings(), 1238, 10, 2362));
        // A missing or empty setting counts as -1. Only a parsed value above zero sets resumeLast
        // and moves the index to 0.
        if ((widthValue != null && !StringDecoder.matches(widthValue, CallGate.emptyText()) ? AppUtils.parseInt(widthValue) : -1) > 0) {
            resumeLast = true;
            AppUtils.setIndex(0);
        }

        menuVisible = true;
        // getFlag + 2 is slot 2 without the flag and slot 3 with it, the event-17 button in both
        // layouts. Its label becomes the softkey text, a two-element separator and the current
        // level's name.
        CommandHandler nameButton = getButtons(this)[getFlag(this) + 2];
        StringBuilder n019 = new StringBuilder();
        Boards.appendText(n019, CallGate.getSoftkeyLabel());
        Boards.appendText(n019, Navigator.decode(strings(), 1248, 2, 2347));
        Boards.appendText(n019, ActivityHelper.getNames()[ActivityHelper.getIndex()]);
        nameButton.text = AppUtils.toText(n019);

        rightWidget = new CommandHandler(CallGate.emptyText(), this,
                AndroidCallHelper.getHandlerWidth(getButtons(this)[CallDispatcher.getCursor()]), null);
        CommandHandler[] list = getButtons(this);
        int flag = getFlag(this);
        // getFlag + 1 selects the event-7 button in either layout.
        list[flag + 1].text = AppUtils.getCaption();
        // This equality holds whenever getFlag returns the value it had in buildMenu, so the last
        // slot, the event-8 button, receives the null text.
        if (list.length == flag + 4) {
            flag += 3;
            list[flag].text = CallGate.nullText();
        }
        Boards.refreshAll();
        super.onEnter();
    }

    @Override
    public void onEnter() {
        StringDecoder.resetDialog();
        GameLayer.transitionTimerEnd = 0;
        GameLayer.transitionTimerStart = 0;
        init(this);
        resumed = false;
        GameScreen.levelScreen = null;

        String widthValue = CallDispatcher.readSetting(CallDispatcher.decode(strings(), 1250, 10, 476));
        if ((widthValue != null && !StringDecoder.matches(widthValue, CallGate.emptyText()) ? AppUtils.parseInt(widthValue) : -1) > 0) {
            resumeLast = true;
            AppUtils.setIndex(0);
        }

        menuVisible = true;
        CommandHandler nameButton = getButtons(this)[getFlag(this) + 2];
        StringBuilder n019 = new StringBuilder();
        Boards.appendText(n019, CallGate.getSoftkeyLabel());
        Boards.appendText(n019, StringDecoder.decode(strings(), 1260, 2, 2942));
        Boards.appendText(n019, ActivityHelper.getNames()[ActivityHelper.getIndex()]);
        nameButton.text = AppUtils.toText(n019);

        rightWidget = new CommandHandler(CallGate.emptyText(), this,
                AndroidCallHelper.getHandlerWidth(getButtons(this)[CallDispatcher.getCursor()]), null);
        CommandHandler[] list = getButtons(this);
        int flag = getFlag(this);
        list[flag + 1].text = AppUtils.getCaption();
        if (list.length == flag + 4) {
            flag += 3;
            list[flag].text = CallGate.nullText();
        }
        Boards.refreshAll();
        super.onEnter();
    }

    /**
     * Creates a MainScreen into GameScreen.mainScreen when StringDecoder.getMenuScreen() reports
     * none. It then resets the counters and shows the screen. rightWidget becomes an event-2
     * handler, so using it runs the key-2 block of onEvent.
     */
    public void showMenu() {
        if (StringDecoder.getMenuScreen() == null)
            GameScreen.mainScreen = new MainScreen();
        endCount = 0;
        waitCount = 0;
        menuReady = true;
        CallGuards.showScreen(StringDecoder.getMenuScreen());
        dialogOpen = false;
        Boards.getHandler().visible = true;
        rightWidget = new CommandHandler(CallGate.emptyText(), this, 2, null);
    }

    public void showDialog() {
        // When not ready, the banner handler sends event 2. The shared Boards handler goes 45
        // pixels below the view height, 20 pixels higher than the key-2 block places it.
        if (!ActivityHelper.isReady()) {
            CommandHandler handler = new CommandHandler(AndroidCallHelper.getImage(), this, 2, null);
            subMenu = handler;
            handler.visible = true;
            handler.x = GameBridges.screenWidth() / 2 - AndroidCallHelper.getBannerWidth() / 2;
            Boards.getHandler().y = AppUtils.getViewHeight() + 45;
            int w5 = GameBridges.buttonY(Boards.getHandler());
            int w = AppUtils.getScreenHeight();
            // Keep the dialog button above the bottom edge
            if (w5 > w - 26) {
                CommandHandler current = Boards.getHandler();
                w -= 26;
                current.y = w;
            }
        }
        if (!StringDecoder.isSupported()) {
            selectedIndex = 0;
            ensureSubMenu(this);
        }
    }

    /**
     * Clears the resume, wait and end counters and both visibility flags, then detaches this
     * screen from the dispatcher before entering the base screen.
     */
    public void exit() {
        GameLayer.transitionTimerStart = 0;
        GameLayer.transitionTimerEnd = 0;
        init(this);
        resumeLast = false;
        waitCount = 0;
        menuVisible = false;
        dialogOpen = false;
        endCount = 0;
        CallGate.getLayer();
        CallDispatcher.detach(this);
        super.onEnter();
    }

    @Override
    public void handleInput() {
        if (StringDecoder.isSupported()) {
            CommandHandler handler = getFocus(this);
            if (handler != null
                    && CallGate.isVisibleHandler(handler)) {
                CallDispatcher.dispatch(getFocus(this));
            }
            if (!ActivityHelper.isReady()) {
                handler = Boards.getHandler();
                if (handler != null
                        && CallGate.isVisibleHandler(handler)) {
                    CallDispatcher.dispatch(Boards.getHandler());
                }
                super.handleInput();
                return;
            }
            for (int i = 0; i < getButtons(this).length; i++) {
                if (getButtons(this)[i] != null
                        && CallGate.isVisibleHandler(getButtons(this)[i])) {
                    CallDispatcher.dispatch(getButtons(this)[i]);
                }
            }
        } else {
            if (CallDispatcher.getPlayerCount() == 1) {
                boolean[] keys = CallGate.getFlags();
                // The flag is cleared before dispatching, so one press sends event 13 only once
                // even if the flag is read again later in the same frame.
                if (keys[13]) {
                    keys[13] = false;
                    CallDispatcher.dispatch(getFocus(this));
                }
            }
            if (ActivityHelper.isReady()) {
                boolean[] keys = CallGate.getFlags();
                if (keys[8]) {
                    int count = getButtons(this).length;
                    keys[8] = false;
                    // Moves down and wraps. With four buttons, a cursor of 3 gives 4, which is
                    // above 3, so selectedIndex becomes 0.
                    if ((selectedIndex = CallDispatcher.getCursor() + 1) > count - 1) {
                        selectedIndex = 0;
                    }
                    ensureSubMenu(this);
                }
                boolean[] keys2 = CallGate.getFlags();
                if (keys2[2]) {
                    int count = getButtons(this).length;
                    keys2[2] = false;
                    // Moves up and wraps. A cursor of 0 gives -1, so selectedIndex becomes the
                    // last slot, 3 with four buttons.
                    if ((selectedIndex = CallDispatcher.getCursor() - 1) < 0) {
                        selectedIndex = count - 1;
                    }
                    ensureSubMenu(this);
                }
            }
        }
        // The base input handling is skipped once Navigator reports done.
        if (!Navigator.isDone()) {
            super.handleInput();
        }
    }

    /**
     * Loads the current level's text and code into MessageBox and switches the kind only when it
     * differs from the current mode. The level name is also handed to the level screen.
     */
    public void resetSelection() {
        messageTimer = 30;
        AndroidCallHelper.clearSelection(CallGate.getLayer());
        if (ActivityHelper.isValid(CallDispatcher.getActiveId())) {
            CallDispatcher.setActive(CallDispatcher.getActiveId());
        }
        MessageBox.text = Boards.getTexts()[ActivityHelper.getIndex()];
        MessageBox.duration = ActivityHelper.getCodes()[ActivityHelper.getIndex()];
        // Avoids calling setKind when the level's kind already matches the current mode.
        if (CallGuards.getKinds()[ActivityHelper.getIndex()] != CallGate.getMode()) {
            Navigator.setKind(CallGuards.getKinds()[ActivityHelper.getIndex()]);
        }
        LevelScreen.currentName = ActivityHelper.getNames()[ActivityHelper.getIndex()];
        init(this);
        StringDecoder.resetDialog();
    }

    @Override
    public void draw(CanvasDrawer2 g) {
        // When not ready, the full screen is filled as background. Otherwise only the overlay is
        // drawn over the previous contents.
        if (!ActivityHelper.isReady()) {
            CallDispatcher.beginDraw(g, 0);
            CallGuards.fillBackground(g, 0, 0, GameBridges.screenWidth(), AppUtils.getScreenHeight());
            AppHelper.isBusy();
        } else {
            CallDispatcher.drawOverlay(g);
        }
        int height;
        // With a header, the header text sits at y 2 and the counter line below it at 17 + 15 =
        // 32. Without one, the counter sits at 2 + 15 = 17.
        if (Boards.showHeader()) {
            GameBridges.drawText(Boards.getFont(), g, Boards.decode(strings(), 1262, 13, 1807),
                    GameBridges.screenWidth() - 2, 2, 1, GameBridges.style1Font());
            height = 17;
        } else {
            height = 2;
        }
        BitmapFont font = Boards.getFont();
        StringBuilder n019 = new StringBuilder();
        Boards.appendText(n019, CallGate.decode(strings(), 1275, 7, 2414));
        ActivityHelper.appendInt(n019, StringDecoder.getSessionCount());
        Boards.appendText(n019, AppHelper.decode(strings(), 1282, 1, 1203));
        GameBridges.drawText(font, g, AppUtils.toText(n019),
                GameBridges.screenWidth() - 2, height + 15, 1, GameBridges.style1Font());
        BitmapFont footerFont;
        String footer;
        int footerX;
        BitmapFont footerShade;
        // The footer stays at the current height unless the device is unsupported, the game has
        // one player, and the case of a tablet that is not ready does not apply. In that case it
        // moves to 15 pixels above the screen bottom. Both branches use the same font, text and x.
        if (AppUtils.isTablet() && !ActivityHelper.isReady()
                || CallDispatcher.getPlayerCount() != 1
                || StringDecoder.isSupported()) {
            footerFont = Boards.getFont();
            footer = ActivityHelper.getFooterText();
            footerX = GameBridges.screenWidth() - 2;
            footerShade = GameBridges.style1Font();
        } else {
            footerFont = Boards.getFont();
            footer = ActivityHelper.getFooterText();
            footerX = GameBridges.screenWidth() - 2;
            height = AppUtils.getScreenHeight() - 15;
            footerShade = GameBridges.style1Font();
        }
        GameBridges.drawText(footerFont, g, footer, footerX, height, 1, footerShade);
        GameBridges.screenWidth();
        // Drawing stops after the footer whenever AppUtils.getOffsetX() returns a value.
        if (AppUtils.getOffsetX() != null) {
            return;
        }

        if (ActivityHelper.isReady()) {
            // The list top is 15 pixels per button plus 15 above the view height, but never above
            // 25. With a view height of 100 and five buttons, 100 − 75 − 15 = 10 is raised to 25.
            int startHeight = AppUtils.getViewHeight() - getButtons(this).length * 15 - 15;
            if (startHeight < 25) {
                startHeight = 25;
            }
            ImageBitmap sprite = Boards.getBackground();
            if (sprite != null) {
                Navigator.drawBar(g, sprite, AppHelper.getAnchorY(), startHeight, 3);
            }

            for (int i = 0; i < getButtons(this).length; i++) {
                AppHelper.drawHandler(getButtons(this)[i], g);
            }
            Navigator.setClip(g, 0, 0, GameBridges.screenWidth(), AppUtils.getScreenHeight());
            ImageBitmap icon;
            int iconY;
            int iconX;
            int top;
            if (CallDispatcher.getIconIndex() == -1) {
                // Blinking marker while nothing is picked
                if (CallGuards.getBlinkTick() % 20 <= 10) {
                    return;
                }
                icon = StringDecoder.getBlankImage();
                iconY = 14;
                // Puts the marker 10 pixels left of where the centered name label starts. A
                // 480-pixel screen and a 200-pixel label give (280 >> 1) − 10 = 130.
                iconX = (GameBridges.screenWidth()
                        - CallGuards.measureWidth(CallGuards.getBaseWidth(),
                        Boards.getTextLength(getButtons(this)[getFlag(this) + 2])) >> 1) - 10;
                top = GameBridges.buttonY(getButtons(this)[getFlag(this) + 2]) + 10;
            } else {
                icon = StringDecoder.getBlankImage();
                // The source offset moves in steps of 7, matching the 7 and 7 passed to drawPanel
                // below. Index 2 gives 14, the same offset the blinking case uses.
                iconY = CallDispatcher.getIconIndex() * 7;
                iconX = (GameBridges.screenWidth()
                        - CallGuards.measureWidth(CallGuards.getBaseWidth(),
                        Boards.getTextLength(getButtons(this)[getFlag(this) + 2])) >> 1) - 10;
                top = GameBridges.buttonY(getButtons(this)[getFlag(this) + 2]) + 9;
            }
            AppHelper.drawPanel(g, icon, 0, iconY, 7, 7, 0, iconX, top, 0);
            return;
        }

        // Without the ready state, the bar is drawn only when AppHelper is not busy. Tablets also
        // get a progress label and a frame and fill pair, each 100 pixels wide and centered by
        // starting at half the width minus 50.
        if (!AppHelper.isBusy()) {
            Navigator.drawBar(g, Boards.getBackground(),
                    AppHelper.getAnchorY(), AppUtils.getViewHeight() - 32, 3);
            if (!AppUtils.isTablet()) {
                AndroidCallHelper.drawLabel(GameBridges.style4Font(), g,
                        StringDecoder.getLabelColor(), AppHelper.getAnchorY(),
                        AppUtils.getViewHeight() + 24, 2);
                CommandHandler handler = Boards.getHandler();
                if (handler != null) {
                    AppHelper.drawHandler(handler, g);
                }
            } else {
                CommandHandler handler = Boards.getHandler();
                if (handler != null) {
                    AppHelper.drawHandler(handler, g);
                }
                Navigator.setClip(g, 0, 0, GameBridges.screenWidth(),
                        AppUtils.getScreenHeight());
                BitmapFont labelFont = GameBridges.style4Font();
                StringBuilder n153 = new StringBuilder();
                Boards.appendText(n153, GameBridges.versionText());
                ActivityHelper.appendInt(n153, Navigator.getProgress());
                Boards.appendText(n153,
                        GameBridges.decodeString(strings(), 1283, 1, 2854));
                AndroidCallHelper.drawLabel(labelFont, g, AppUtils.toText(n153),
                        GameBridges.screenWidth() / 2, AppUtils.getViewHeight() + 24, 2);
                StringDecoder.drawImage(AndroidCallHelper.getBarFrame(), GameBridges.buttonImage(),
                        AppUtils.getBarBackground(), GameBridges.screenWidth() / 2 - 50,
                        AppUtils.getViewHeight() + 45, 100, 100.0F, g);
                // The frame is drawn with 100.0F and the fill with Navigator's progress in the
                // same argument position. A progress of 40 therefore pairs 40 with the frame's
                // 100.
                StringDecoder.drawImage(ActivityHelper.getBarFill(),
                        CallGate.getBarImage(), AppHelper.getBarColor(),
                        GameBridges.screenWidth() / 2 - 50, AppUtils.getViewHeight() + 45, 100,
                        Navigator.getProgress(), g);
            }
        }
    }

    /**
     * Picks the back label for the given mode.
     */
    public void updateLabel(byte mode) {
        // Modes 1 and 0 assign backLabel early, but the final assignment overwrites it with label.
        // Any mode other than 1 or 2 takes the last branch.
        String label;
        if (mode == 2) {
            label = CallDispatcher.getPlayerCount() == 1 ? Navigator.getSecondaryLabel()
                    : StringDecoder.getCancelText();
        } else if (mode == 1) {
            backLabel = Boards.getAnyText();
            label = CallDispatcher.getPlayerCount() == 1 ? Boards.getAnyText()
                    : Navigator.getDefaultLabel();
        } else {
            backLabel = ActivityHelper.getHandlerText();
            label = CallDispatcher.getPlayerCount() == 1 ? ActivityHelper.getHandlerText()
                    : GameBridges.confirmText();
        }
        backLabel = label;
    }

    public static BitmapFont font;
    public static Widget[] widgets;

    /**
     * Rebuilds the buttons unconditionally, unlike init, which skips buildMenu once a session has
     * been counted.
     */
    public void refresh() {
        buildMenu();
    }

    public void bindScreen(Object screen) {
        // Any object that is not a MainScreen2 makes the cast throw ClassCastException.
        GameScreen.nextScreen = (MainScreen2) screen;
    }

    /**
     * Does nothing until GameScreen.mainScreen has been assigned, for example by showMenu.
     */
    public static void refreshList() {
        if (GameScreen.mainScreen != null) {
            GameScreen.mainScreen.refresh();
        }
    }

    public static void refreshAll() {
        refreshList();
    }

    /**
     * Sets the number of players (1, 3 or 6; CallDispatcher.getPlayerCount reads it) and opens the
     * level screen, as menu event 3 does.
     */
    public static void startGame(int players) {
        // The count is stored even when no main screen exists. In that case the event is skipped,
        // and only a later event 3 or 13 acts on it.
        GameScreen.count = players;
        if (GameScreen.mainScreen != null) {
            GameScreen.mainScreen.onEvent(3, null);
        }
    }

    public static boolean loading;
    public static int page;
    public static boolean passed;
    public static int pendingCode;
    public static String screenText;
    public static int state;
    public static ImageBitmap barBackground;
    public static MainScreen2 home;
    public static int levelGroup;
    public static TimedMessageDialog dialog;
    public static int barFill;
    public static int bannerWidth;
    public static ImageBitmap barFrame;
    public static String imageLabel;
    public static boolean showHeader;
    // The default stored list, in the layout saveData writes: mode 0, no entries, saved mode 0.
    public static byte[] saveBytes = {0, 0, 0};
}
