/*
 * Static helpers that connect game screens to the board view, menus and stored settings. Most
 * methods forward directly to helper classes. The methods that hold state are queueNotification,
 * which fills the board view's menu, creating it if absent; loadMode, which reads a stored unit
 * value; and drawScreen, which sets up saved state and bitmaps and then draws. Setting keys come
 * from encodedTable through decode helpers given an offset, a length and a key. The initialized
 * flag and Navigator's pending count together decide whether drawScreen runs its setup branch.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Navigator;

public class ScreenManager {
    /**
     * Holds -1 when no index is stored; drawScreen sets it from a stored setting, or resets it to
     * -1 after saving a default.
     */
    public static int savedIndex = -1;
    /**
     * The bitmap drawScreen decodes from stored bytes; its row count is compared against the board
     * bitmap's column count.
     */
    public static ImageBitmap lastBitmap;
    // Encoded string data, read by the decode helpers with (offset, length, key)
    private static final short[] encodedTable = new short[]{1213, 1192, 1192, 1194, 2509,
            2520, 2520, 2522, 2535, 540, 521,
            521, 523, 2218, 5681, 2191, 2268,
            2246, 2963, 2975, 2972, 2975, 2946,
            2994, 2999, 267, 263, 260, 263, 282,
            298, 303, 2573, 2574, 2572, 2564,
            2568, 2589, 2560, 2586, 2561, 2571,
            2566, 2562, 2568, 2194, 2193, 2195,
            2203, 2199, 2178, 2207, 2181, 2206,
            2196, 2201, 2205, 2199, 1499, 1496,
            1498, 1490, 1502, 1483, 1494, 1484,
            1495, 1501, 1488, 1492, 1502, 1648,
            1660, 1663, 1660, 1633, 1617, 1620,
            1573, 1593};
    /**
     * Read once when the class initializes; the drawing code calls StringDecoder.getScale()
     * directly instead.
     */
    public static int scale = StringDecoder.getScale();
    /**
     * Set by drawScreen after its setup branch; isReady reports it only when no navigation is
     * pending.
     */
    static boolean initialized = false;

    /**
     * Returns null when StringDecoder's size is zero or less, so every decode call then receives a
     * null table.
     */
    public static short[] getTable() {
        return StringDecoder.getSize() > 0 ? encodedTable
                : null;
    }

    /**
     * Any pending count above zero forces false even after initialization, so drawScreen repeats
     * its setup branch until the count drops to zero.
     */
    public static boolean isReady() {
        return Navigator.getPendingCount() > 0 ? false
                : initialized;
    }

    /**
     * Creates a MenuScreen2 on the board view only if none exists, then fills whichever menu is
     * stored there with the message, the keyboard text and a default id, and attaches request i.
     */
    public static void queueNotification(String key,
                                         int i,
                                         String text) {
        MenuScreen2 menu;
        if (CallGuards.getMenu(AndroidCallHelper.getBoardView()) == null) {
            menu = new MenuScreen2();
            // The assignment inside the call stores the new menu on the board view and also passes
            // it to getKeyboard. Its x becomes screen width minus 35 minus the current menu's text
            // width: width 480 and text width 100 give 345.
            AppUtils.getKeyboard(AndroidCallHelper.getBoardView().menu =
                    menu).x =
                    AppUtils.getScreenWidth() - 35 -
                            Boards.getTextWidth(AppUtils.getKeyboard(CallGuards.getCurrentMenu()));
            AppHelper.initMenu(CallGuards.getMenu(AndroidCallHelper.getBoardView()));
            CallGuards.getMenu(AndroidCallHelper.getBoardView()).owner = CallDispatcher.getOwner();
        }
        MenuScreen2 activeMenu = CallGuards.getMenu(AndroidCallHelper.getBoardView());
        // This refreshes the owner for a menu that already existed; a newly created one got it
        // just above.
        activeMenu.owner = CallDispatcher.getOwner();
        // The menu is re-read from the board view, so both branches continue with the stored
        // instance.
        menu = CallGuards.getMenu(AndroidCallHelper.getBoardView());
        menu.message = key;
        SoftKeyboard keyboard = AppUtils.getKeyboard(menu);
        keyboard.text = text;
        menu.textId =
                CallGate.getDefaultId();
        menu.pending = true;
        CallGate.attachRequest(keyboard, i);
        // The menu is notified only when isEnabled returns a positive value.
        if (StringDecoder.isEnabled() > 0) {
            CallDispatcher.notifyMenu(AppUtils.getKeyboard(CallGuards.getMenu(AndroidCallHelper.getBoardView())));
        }

    }

    public static void dispatchEvent(int i, Object o) {
        AppHelper.dispatch(StringDecoder.getTarget(), i, o);
    }

    /**
     * The request is bound to the current game state, and both integers are passed through
     * unchanged.
     */
    public static void sendRequest(EventSink request, int i, int i2) {
        StringDecoder.sendEvent(ActivityHelper.getGameState(), request, i, i2);
    }

    public static void postRequest(EventSink request, int i) {
        CallDispatcher.postRequest(ActivityHelper.getGameState(), request, i);
    }

    public static int getWidth() {
        return AppUtils.getScreenWidth();
    }

    public static GameLayer getGameLayer() {
        return ActivityHelper.getGameLayer();
    }

    public static GameState getGameState() {
        return ActivityHelper.getGameState();
    }

    public static EventSink getEventSink() {
        return CallGate.getRequest(ActivityHelper.getGameState());
    }

    public static BoardView3 getBoardView() {
        return AndroidCallHelper.getBoardView();
    }

    public static boolean hasBoard() {
        return Boards.hasBoard(AndroidCallHelper.getBoardView());
    }

    public static GameBoard getGameBoard() {
        return CallGate.getGameBoard();
    }

    public static MainScreen getMainScreen() {
        return StringDecoder.getMainScreen();
    }

    public static int getCellCount() {
        return AppUtils.getCellCount(AndroidCallHelper.getBoardView());
    }

    /**
     * Returns GameBridges' screenWidth value.
     */
    public static int getState() {
        return GameBridges.screenWidth();
    }

    public static MainScreen2 getMainScreen2() {
        return AndroidCallHelper.getMainScreen2();
    }

    public static Scene getScene() {
        return AppUtils.getScene();
    }

    public static void resetBoard() {
        AndroidCallHelper.reset();
    }

    public static int getScreenId() {
        return CallGuards.getScreenId();
    }

    /**
     * Returns true only when the stored value parses to 1 through 4, which then becomes
     * CanvasDrawer2.unit. Any exception yields false and shows a toast built from a decoded prefix
     * and the error's description.
     */
    public static boolean loadMode() {
        boolean result = false;

        try {
            // If the first lookup finds no entry, a default setting is saved before the value is
            // read.
            if (ActivityHelper.findBoard(CallDispatcher.decodeString(getTable(), 0, 4, 1223)) ==
                    null) {
                GameBridges.saveSetting(StringDecoder.decode(getTable(), 4, 4, 2487),
                        CallDispatcher.decodeString(getTable(), 8, 1, 2519));
            }

            // A value parsing to 3 passes the range check and is stored, while 0 or 7 leave the
            // result false.
            int value = AppHelper.parseInt(ActivityHelper.toText(ActivityHelper.findBoard(CallGuards.decodeRaw(getTable(), 9, 4, 614))));
            // Only values 1 to 4 are accepted
            if (value > 0 && value < 5) {
                CanvasDrawer2.unit = value;
                result = true;
            }
        } catch (Exception e) {
            MainActivity activity = AppHelper.getActivity();
            StringBuilder builder = new StringBuilder();
            Boards.appendTo(builder, CallGate.decodeText(getTable(), 13, 5, 2278));
            Boards.appendTo(builder, AppUtils.describeError(e));
            Navigator.showToast(activity, AppUtils.toText(builder), 0);
        }

        return result;
    }

    public static String getCurrentLabel() {
        // An index outside the labels array throws ArrayIndexOutOfBoundsException.
        return ActivityHelper.getLabels()[ActivityHelper.getLabelIndex()];
    }

    public static EventSink getRequest() {
        return AppHelper.getBoardRequest(AndroidCallHelper.getBoardView());
    }

    public static void log(String s) {
        StringDecoder.log(s);
    }

    /**
     * Performs setup while not ready, then draws the touch selection if there is one, or otherwise
     * the board bitmap centered horizontally. Returns whether anything was drawn.
     */
    public static boolean drawScreen(CanvasDrawer2 canvas) {
        boolean result = false;
        ImageBitmap bitmap;
        float ratio;
        if (!isReady()) {
            if (GameBridges.loadSetting(Boards.decodeString(getTable(), 18, 7, 3056)) != null) {
                savedIndex = AppHelper.parseInt(GameBridges.loadSetting(TextCodec.decodeWord(getTable(), 25, 7, 360)));
            } else {
                GameBridges.saveSetting(TextCodec.decodeWord(getTable(), 71, 7, 1555),
                        CallDispatcher.decodeString(getTable(), 78, 2, 1544));
                savedIndex = -1;
            }

            // The bitmap work runs only when the decoded byte data is non-null and non-empty.
            if (CallGuards.toBytes(Boards.decodeString(getTable(), 32, 13, 2671)) != null && CallGuards.toBytes(AndroidCallHelper.decodeRaw(getTable(), 45, 13, 2288)).length > 0) {
                byte[] bytes = CallGuards.toBytes(Navigator.decodeRaw(getTable(), 58, 13, 1465));
                lastBitmap = ActivityHelper.decodeBitmap(bytes, 0, bytes.length);
                // When lastBitmap has no more rows than the board bitmap has columns, the board
                // bitmap is first resized to width×scale by height×scale.
                if (CallGuards.getRowCount(AppUtils.getPixels(lastBitmap)) <= Navigator.getColumnCount(AppUtils.getPixels(Boards.getBitmap()))) {
                    bitmap = Boards.getBitmap();
                    bitmap.pixels = ActivityHelper.createPixels(AppUtils.getPixels(bitmap), CallDispatcher.getWidth() * StringDecoder.getScale(), Boards.getBoardHeight() * StringDecoder.getScale(), false);
                }

                // Both fit factors go to roundScale. With width 240, scale 2 and 960 columns, the
                // first factor is 0.5; with height 320, scale 2 and 1280 rows, the second is also
                // 0.5.
                ratio = AppUtils.roundScale((float) CallDispatcher.getWidth() * StringDecoder.getScale() / Navigator.getColumnCount(AppUtils.getPixels(Boards.getBitmap())), (float) Boards.getBoardHeight() * StringDecoder.getScale() / CallGuards.getRowCount(AppUtils.getPixels(Boards.getBitmap())));
                bitmap = Boards.getBitmap();
                // Dimensions are truncated to int, so 960 columns at ratio 0.5 become 480.
                bitmap.pixels = ActivityHelper.createPixels(AppUtils.getPixels(bitmap), (int) (Navigator.getColumnCount(AppUtils.getPixels(Boards.getBitmap())) * ratio), (int) (ratio * CallGuards.getRowCount(AppUtils.getPixels(Boards.getBitmap()))), false);
            }

            // This is set even when no byte data was found and no bitmap was loaded.
            initialized = true;
        }

        // A touch index of -1 means nothing is selected; any other index is drawn over the full
        // board rectangle.
        int selectedIndex = CallGuards.getTouchIndex();
        if (selectedIndex != -1) {
            CallDispatcher.setSelection(canvas, selectedIndex);
            CallGuards.drawRect(canvas, 0, 0, CallDispatcher.getWidth(), Boards.getBoardHeight());
            result = true;
        } else if (Boards.getBitmap() != null) {
            CallDispatcher.setSelection(canvas, 0);
            CallGuards.drawRect(canvas, 0, 0, CallDispatcher.getWidth(), Boards.getBoardHeight());
            // Width 480 gives centeredX 240; with 400 columns and scale 2, halfWidth is 100, so
            // the bitmap is drawn at x 140.
            int centeredX = CallDispatcher.getWidth() / 2;
            int halfWidth = Navigator.getColumnCount(AppUtils.getPixels(Boards.getBitmap())) / StringDecoder.getScale() / 2;
            Navigator.drawBitmap(canvas, Boards.getBitmap(), centeredX - halfWidth, 0, 1);
            result = true;
        }

        // Stays false when there is no touch and no board bitmap.
        return result;
    }

    public static void forwardEvent(String key, int value, Object o) {
        AndroidCallHelper.forward(key, value, o);
    }

    public static ImageBitmap bitmap;
    public static int screenId;

    /**
     * Ignores value and extra, and passes code widened to int with a null payload.
     */
    public void sendEvent(byte code, int value, int extra) {
        dispatchEvent(code, null);
    }

    public static MenuScreen peekMenu() {
        // Reads GameState.currentMenu directly rather than the board view's menu.
        return GameState.currentMenu;
    }

    public static int current() {
        return getScreenId();
    }

    public static void open(String key) {
        // Queues the menu with request 0 and null text.
        queueNotification(key, 0, null);
    }

    public static void dispatch(String key, int value, Object arg) {
        forwardEvent(key, value, arg);
    }

    public static void saveSetting(String key, String value) {
        // Writes through the settings store's editor. loadSetting returns null for any key that
        // was never saved.
        CallDispatcher.settingsStore().edit().putString(key, value).apply();
    }

    public static String loadSetting(String key) {
        return CallDispatcher.settingsStore().getString(key, null);
    }

    public static Object pending;
    public static int displayMode;
    public static MenuScreen pendingMenu;
    public static int labelIndex;
    public static String[] labels;
    public static MessageRenderer2 messages() { return null; }
    public static int boardHeight;
    public static Object activeScreen;
    public static Object currentMenu;
}
