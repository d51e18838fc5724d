/*
 * Hosts the game as its main Android activity and sits between the Android platform and the game
 * code. Labels, codes and text tables are filled at class load from slices of one numeric pool,
 * and loadTexts later picks the table row that matches the current language. Text entry moves
 * through a small state machine: showInput, setInputMode and closeInput set the static inputMode
 * and post a task to the UI thread, and updateInput then adds or removes the native field based on
 * that mode. Purchases start in purchase, come back through onActivityResult to the billing
 * object, and end in onPurchased, which consumes them. handlePendingRequests completes pending
 * reward requests and tells the game about them.
 */
package com.bradetro.dragonball;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.EditText;
import android.view.View;
import java.util.Vector;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;

import app.battle.CallDispatcher;
import app.battle.GameScreen;

import game.GameView;
import game.Job;

import app.game.ActivityHelper;
import app.game.TextCodec;
import app.game.InputUpdateTask;
import app.game.InputCloseTask;
import app.game.MessageHandler;
import app.game.PurchaseEvent;
import app.game.GameScene;
import app.game.GameApp;
import app.game.ShopState;
import app.game.MenuScreen;
import app.game.GameLayer;
import app.game.GameLoop;
import app.game.SoftKeyboard;
import app.game.Audio;
import game.GameInfo;

public class MainActivity extends Activity implements Runnable {
    public static String[] localizedLabels;
    /**
     * Shared input state: 1 means the field should be added and the keyboard shown, 2 means it
     * should be removed, and 0 means no change is waiting; updateInput resets it to 0 after
     * acting.
     */
    public static int inputMode;
    public static String[] texts;
    public static RelativeLayout rootLayout;
    public static ScrollView scrollView;
    public static RelativeLayout contentLayout;
    public static AssetManager assetManager;
    /**
     * Set in onCreate before the game app is attached, so static helpers that reach the activity
     * through it find a live instance.
     */
    public static MainActivity instance;
    public static GameApp gameApp;
    public static String[] localizedTexts;
    /**
     * Job that owns the current text entry; showInput sets it and updateInput clears it in mode 2.
     */
    public static Job job;
    // Encoded string pool read by the decoder helpers
    private static final short[] encodedStrings = {1754, 1734, 1771, 1754, 1749, 1732, 1771, 1670, 1665, 2948, 2968, 2997, 2948,
            2955, 2970, 2997, 3035, 3039, 3034, 2715, 2695, 2730, 2715, 2708, 2693, 2730, 2758, 2752, 2757, 3300, 3320,
            3285, 3300, 3307, 3322, 3285, 3250, 3258, 3258, 2201, 2181, 2216, 2201, 2198, 2183, 2216, 2245, 2242, 2247,
            2247, 3016, 3028, 3065, 3016, 3015, 3030, 3065, 2964, 2963, 1370, 1350, 1387, 1370, 1365, 1348, 1387, 1285,
            1281, 1284, 2574, 2578, 2623, 2574, 2561, 2576, 2623, 2643, 2645, 2640, 3172, 3192, 3157, 3172, 3179, 3194,
            3157, 3122, 3130, 3130, 1282, 1310, 1331, 1282, 1293, 1308, 1331, 1374, 1369, 1372, 1372, 2011, 6452, 2021,
            1973, 1959, 1952, 1973, 2043, 2034, 6488, 2038, 2183, 5736, 2233, 2281, 2296, 2300, 2297, 2281, 2215, 2222,
            5636, 2218, 1062, 6857, 1048, 1096, 1115, 1117, 1112, 1096, 1030, 1039, 6821, 1035, 2618, 5333, 2564, 2644,
            2636, 2628, 2628, 2644, 2586, 2579, 5305, 2583, 2151, 5768, 2137, 2057, 2075, 2076, 2073, 2073, 2057, 2119,
            2126, 5860, 2122, 2538, 2536, 2553, 2445, 2463, 2456, 2445, 2538, 2536, 2528, 2558, 881, 883, 866, 790, 775,
            771, 774, 790, 881, 883, 891, 869, 790, 1453, 1455, 1470, 1482, 1497, 1503, 1498, 1482, 1453, 1455, 1447,
            1465, 493, 495, 510, 394, 402, 410, 410, 394, 493, 495, 487, 505, 1612, 1614, 1631, 1579, 1593, 1598, 1595,
            1595, 1579, 1612, 1614, 1606, 1624, 615, 622, 609, 619, 617, 634, 611, 527, 608, 617, 527, 616, 618, 610,
            636, 527, 514, 527, 541, 538, 527, 616, 618, 610, 636, 2363, 2345, 2369, 2376, 2375, 2381, 2383, 2396, 2373,
            2394, 2345, 2374, 2383, 2345, 2382, 2380, 2372, 2394, 2345, 2340, 2345, 2360, 2364, 2361, 2345, 2382, 2380,
            2372, 2394, 2345, 1455, 1452, 1450, 1485, 1442, 1451, 1485, 1450, 1448, 1440, 1470, 1485, 1472, 1485, 1502,
            1496, 1501, 1485, 1450, 1448, 1440, 1470, 2716, 2699, 2717, 2709, 2715, 2698, 2814, 2705, 2712, 2814, 2713,
            2715, 2707, 2701, 2814, 2803, 2814, 2790, 2798, 2798, 2814, 2713, 2715, 2707, 2701, 3082, 3081, 3098, 3098,
            3085, 3076, 3176, 3079, 3086, 3176, 3087, 3085, 3077, 3099, 3176, 3173, 3176, 3194, 3197, 3192, 3192, 3176,
            3087, 3085, 3077, 3099, 2003, 2003, 1999, 2001, 2001, 2001, 1985, 1975, 1967, 1957, 320, 321, 328, 351, 321,
            321, 321, 337, 295, 319, 309, 452, 455, 463, 472, 454, 454, 454, 470, 416, 440, 434, 2089, 2089, 2084, 2099,
            2093, 2093, 2093, 2109, 2123, 2131, 2137, 538, 517, 538, 539, 539, 517, 539, 539, 539, 523, 637, 613, 623,
            1306, 1306, 1286, 1304, 1304, 1304, 1288, 1406, 1382, 1388, 1563, 1562, 1555, 1540, 1562, 1562, 1562, 1546,
            1660, 1636, 1646, 2381, 2382, 2374, 2385, 2383, 2383, 2383, 2399, 2345, 2353, 2363, 3194, 3194, 3191, 3168,
            3198, 3198, 3198, 3182, 3096, 3072, 3082, 2392, 2375, 2393, 2384, 2384, 2375, 2393, 2393, 2393, 2377, 2367,
            2343, 2349, 1821, 1811, 1807, 1809, 1795, 1815, 1796, 1810, 1295, 1281, 1309, 1283, 1297, 1285, 1302, 1280,
            2799, 2792, 2806, 2803, 2802, 2777, 2795, 2787, 2802, 2798, 2793, 2786, 3268, 3303, 3323, 3250, 3326, 3168,
            3324, 3317, 3250, 3302, 3322, 4735, 3250, 3326, 4659, 3323, 3250, 3297, 3315, 3303, 3250, 3239, 3250, 3317,
            3323, 3184, 3307};
    /**
     * Each entry comes from the shared pool using an offset, a length and a key; for example, the
     * first one reads 9 values starting at index 0. The offsets run on without gaps (0, 9, 19, 29,
     * 39), so resizing one slice means shifting every offset after it.
     */
    public static final String[] names = {CallGuards.decodeLabel(getEncodedShorts(), 0, 9, 1716),
            GameBridges.decodeString(getEncodedShorts(), 9, 10, 3050),
            CallGate.decodeWords(getEncodedShorts(), 19, 10, 2805),
            CallGate.decodeWords(getEncodedShorts(), 29, 10, 3210),
            CallDispatcher.decodeTitle(getEncodedShorts(), 39, 11, 2295)};
    public static final String[] codes = {CallGuards.decodeLabel(getEncodedShorts(), 50, 9, 2982),
            Navigator.decodeChars(getEncodedShorts(), 59, 10, 1332),
            AndroidCallHelper.decodeText(getEncodedShorts(), 69, 10, 2656),
            AppHelper.decodeStrings(getEncodedShorts(), 79, 10, 3082),
            AndroidCallHelper.decodeText(getEncodedShorts(), 89, 11, 1388)};
    public static String[] titleRow;
    public static String[] subtitleRow;
    public static String[] descriptionRow;
    /**
     * Each row is also assigned to its named field inside the array initializer, so titleRow,
     * subtitleRow and descriptionRow are the same arrays as textTable[0], [1] and [2], not copies.
     */
    public static final String[][] textTable = {MainActivity.titleRow = new String[]{ActivityHelper.decodeMessage(getEncodedShorts(),
            100, 11, 1941), GameBridges.decodeString(getEncodedShorts(), 111, 12, 2249),
            CallGate.decodeWords(getEncodedShorts(), 123, 12, 1128),
            CallGuards.decodeLabel(getEncodedShorts(), 135, 12, 2676),
            AppHelper.decodeStrings(getEncodedShorts(), 147, 13, 2089)},
            MainActivity.subtitleRow = new String[]{CallDispatcher.decodeTitle(getEncodedShorts(), 160, 11, 2477),
            CallGate.decodeWords(getEncodedShorts(), 171, 13, 822),
            AndroidCallHelper.decodeText(getEncodedShorts(), 184, 12, 1514),
            AppHelper.decodeStrings(getEncodedShorts(), 196, 12, 426),
            GameBridges.decodeString(getEncodedShorts(), 208, 13, 1547)},
            MainActivity.descriptionRow = new String[]{TextCodec.decodeTitles(getEncodedShorts(), 221, 25, 559),
            StringDecoder.decodeShorts(getEncodedShorts(), 246, 30, 2313),
            CallGate.decodeWords(getEncodedShorts(), 276, 22, 1517),
            AndroidCallHelper.decodeText(getEncodedShorts(), 298, 25, 2782),
            Navigator.decodeChars(getEncodedShorts(), 323, 26, 3144)}};
    public static String[] valueRow;
    public static String[] altValueRow;
    public static final String[][] valueTable;
    public static MenuScreen menuScreen;
    /**
     * Last request id issued by nextRequestId; reset to 0 when the class loads.
     */
    public static int requestCounter;
    /**
     * Set elsewhere and cleared by handlePendingRequests once request 1 has been completed.
     */
    public boolean secondRequestPending;
    /**
     * Set elsewhere and cleared by handlePendingRequests once request 0 has been completed.
     */
    public boolean firstRequestPending;
    private Handler handler;
    public static Audio audio = new Audio();
    public boolean paused;
    public static EditText inputView;
    /**
     * Soft keyboards that dispatchTouchEvent walks through; onDestroy empties the list.
     */
    public static Vector keyboards = new Vector();
    public static boolean isTablet;
    public static byte language;
    public static String userName;
    public int pendingRequests;
    public String token;

    static {
        // Static initialiser: the pool slices continue from 349 to 461, right after the ones used
        // by textTable.
        String[] values = valueRow = new String[]{AndroidCallHelper.decodeText(getEncodedShorts(), 349, 10, 2017),
                CallGate.decodeWords(getEncodedShorts(), 359, 11, 369),
                AppHelper.decodeStrings(getEncodedShorts(), 370, 11, 502),
                CallGate.decodeWords(getEncodedShorts(), 381, 11, 2077),
                CallGuards.decodeLabel(getEncodedShorts(), 392, 13, 555)};
        String[] altValues = {CallGuards.decodeLabel(getEncodedShorts(), 405, 10, 1320),
                TextCodec.decodeTitles(getEncodedShorts(), 415, 11, 1578),
                CallDispatcher.decodeTitle(getEncodedShorts(), 426, 11, 2431),
                CallGuards.decodeLabel(getEncodedShorts(), 437, 11, 3150),
                Navigator.decodeChars(getEncodedShorts(), 448, 13, 2409)};
        altValueRow = altValues;
        // Rows 1 and 2 are the same array object, so looking up either index gives the same
        // strings, and a change made through one row shows up in the other.
        valueTable = new String[][]{values, altValues, altValues};
        menuScreen = new MenuScreen();
        requestCounter = 0;
    }

    public MainActivity() {
        // Each activity gets its own message handler bound to it; getHandlerOf hands it out.
        handler = new MessageHandler(this);
    }

    public static short[] getEncodedShorts() {
        // Returns the pool only when Boards.getState() is non-negative; otherwise it returns null,
        // and every slice lookup receives null in place of the pool.
        return Boards.getState() >= 0 ? encodedStrings : null;
    }

    public static Handler getHandlerOf(Object mainActivity) {
        // Returns this activity's handler only when CallGate.preferOld() is zero or less;
        // otherwise the caller gets null and must handle that.
        return CallGate.preferOld() <= 0 ? ((MainActivity) mainActivity).handler : null;
    }

    public static Handler getHandler(MainActivity activity) {
        return getHandlerOf(activity);
    }

    public static void onPurchased(PurchaseEvent purchaseEvent) {
        // The product id is stored as both the current and the last item before consuming, so shop
        // code can still see what was bought. Any exception is caught here, so the billing
        // callback never throws.
        try {
            if (AppHelper.isBillingReady()) {
                String token = GameBridges.purchaseToken(AndroidCallHelper.getPurchase(purchaseEvent));
                ShopState.currentItem = GameBridges.productId(AndroidCallHelper.getPurchase(purchaseEvent));
                ShopState.lastItem = GameBridges.productId(AndroidCallHelper.getPurchase(purchaseEvent));
                CallGuards.consumePurchase(Navigator.getBilling(), token);
            }
        } catch (Exception e) {}
    }

    public static void purchase(String productId) {
        // Does nothing while billing is not ready; the purchase result comes back later through
        // onActivityResult and onPurchased.
        if (AppHelper.isBillingReady()) {
            CallGate.launchPurchase(Navigator.getBilling(), productId);
        }
    }

    public static void loadTexts() {
        texts = CallGate.getTexts();
        String[][] tables = Navigator.getTextTables();
        // The language byte indexes both the text table and the label table, so it must be a valid
        // row in each; a value outside the range throws ArrayIndexOutOfBoundsException.
        byte language = CallGate.getLanguage();
        localizedTexts = tables[language];
        localizedLabels = CallDispatcher.getLabelTables()[language];
    }

    public static int nextRequestId() {
        // Adds one to the counter reported by StringDecoder and stores the result as well as
        // returning it; for example, a reported 4 gives 5, which becomes requestCounter.
        return requestCounter = StringDecoder.getRequestCounter() + 1;
    }

    public static void refreshPurchases() {
        try {
            // Any billing failure while querying is caught and ignored, so a refresh never
            // interrupts the caller.
            CallGuards.queryPurchases(Navigator.getBilling());
        } catch (Exception e) {}
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only matters while the soft input is shown; in every case the event still goes to super,
        // so views receive the touch.
        if (ActivityHelper.isInputShown()) {
            // Checks every keyboard, and only the one whose view id matches the edit text can end
            // input.
            for (int i = 0; i < CallGate.sizeOf(ActivityHelper.getKeyboards()); i++) {
                // A touch above the soft keyboard ends text input
                if (CallGate.getViewId((SoftKeyboard) StringDecoder.itemAt(ActivityHelper.getKeyboards(),
                        i)) == CallDispatcher.getId(StringDecoder.getEditText())
                        && Navigator.getTouchY(event)
                        < AppUtils.getScreenHeight() - Navigator.getKeyboardHeight()) {
                    // A touch counts as above the keyboard when its y is less than screen height
                    // minus keyboard height; for example, with a 1920 screen and an 800 keyboard,
                    // touches with y below 1120 end input. Editing is then cleared on the active
                    // layer, the current scene's layer and the dialog scene's layer, so none of
                    // them keeps taking keys.
                    Job.inputActive = false;
                    CallGate.hideSoftInput(AppHelper.getMainActivity());
                    if (StringDecoder.isVisible(CallGuards.getActiveLayer())) {
                        CallGuards.getActiveLayer().editing = false;
                    }
                    GameScene scene = Navigator.getCurrentScene();
                    if (scene != null) {
                        GameLayer layer = CallGuards.getLayer(scene);
                        if (layer != null) {
                            layer.editing = false;
                        }
                    }
                    GameScene dialogScene = CallGate.getDialogScene();
                    if (dialogScene != null) {
                        GameLayer layer = CallGuards.getLayer(dialogScene);
                        if (layer != null) {
                            layer.editing = false;
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Billing sees the result first, then the platform, then the game's result handler, so
        // purchase results are handled before other request codes are passed on.
        AndroidCallHelper.handleActivityResult(Navigator.getBilling(), requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
        StringDecoder.dispatchActivityResult(CallDispatcher.getResultHandler(), requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window setup happens right after super.onCreate and before any content view is set,
        // because window features must be requested before content is added.
        ActivityHelper.requestWindowFeature(this, 1);
        ActivityHelper.setFlags(CallGate.getWindow(this), 1024, 1024);
        Window window = ActivityHelper.windowOf(this);
        CallGate.setSoftInputMode(window, 32);
        ActivityHelper.addFlags(window, 128);
        assetManager = AppHelper.getAssets(this);
        instance = this;
        // The new GameApp is stored in the static gameApp field and attached to this activity
        // before the engine is initialised, so the engine can reach both.
        Boards.attach(gameApp = new GameApp(), this);
        CallGate.setVolumeControlStream(this, AppUtils.getStreamType());
        GameView.activity = this;
        CallGate.initEngine(CallDispatcher.getEngine());
        // The system service name and the lock tag are both read from pool slices (offsets 461 and
        // 469, 8 values each).
        GameBridges.disableKeyguard(Navigator.newKeyguardLock((KeyguardManager) Boards.getSystemService(this,
                GameBridges.decodeString(getEncodedShorts(), 461, 8, 1910)),
                AppHelper.decodeStrings(getEncodedShorts(), 469, 8, 1380)));
        // Billing is initialised last, once the instance and the game app exist for the purchase
        // callbacks.
        AppUtils.initBilling(Navigator.getBilling(), this);
    }

    @Override
    public void onDestroy() {
        // Keyboards and audio are released before super.onDestroy, and billing after it.
        CallGate.clearList(ActivityHelper.getKeyboards());
        ActivityHelper.releaseAudio(AppUtils.getAudio());
        super.onDestroy();
        CallGuards.releaseBilling(Navigator.getBilling());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Keys 82, 4 and 176 (menu, back and settings) take the else branch; all other keys go to
        // the platform, and key 3 also pauses the game first when a game is running.
        if (keyCode != 82 && keyCode != 4 && keyCode != 176) {
            if (keyCode == 3 && Boards.isInGame()) {
                AppUtils.pauseGame(CallGate.getGameView());
            }
            handled = super.onKeyDown(keyCode, event);
        } else if (AppUtils.getPopup() == null) {
            if (ActivityHelper.isInputShown()) {
                Job.inputActive = false;
                CallGate.hideSoftInput(AppHelper.getMainActivity());
                // Mode 2 queues removal of the edit text on the UI thread; after that each visible
                // layer runs its back action and then its close action.
                ActivityHelper.setInputMode((MainActivity) Boards.getActivity(), 2,
                        StringDecoder.getEditText());
                if (StringDecoder.isVisible(CallGuards.getActiveLayer())) {
                    CallDispatcher.execute(CallDispatcher.getBackAction(CallGuards.getActiveLayer()));
                    AppHelper.runAction(AppUtils.getCloseAction(CallGuards.getActiveLayer()));
                }
                GameScene scene = Navigator.getCurrentScene();
                if (scene != null && Boards.isShown(scene)) {
                    GameLayer layer = CallGuards.getLayer(scene);
                    if (layer != null) {
                        CallDispatcher.execute(CallDispatcher.getBackAction(layer));
                        AppHelper.runAction(AppUtils.getCloseAction(CallGuards.getLayer(Navigator.getCurrentScene())));
                    }
                }
                GameScene dialogScene = CallGate.getDialogScene();
                if (dialogScene != null && Boards.isShown(dialogScene)) {
                    GameLayer layer = CallGuards.getLayer(dialogScene);
                    if (layer != null) {
                        CallDispatcher.execute(CallDispatcher.getBackAction(layer));
                        AppHelper.runAction(AppUtils.getCloseAction(CallGuards.getLayer(CallGate.getDialogScene())));
                    }
                }
            } else if (keyCode == 176) {
                // With no input shown, the settings key opens the auto-play setup screen.
                CallDispatcher.createSetupView().show();
            } else {
                // With no input shown, the menu and back keys open the exit dialog instead.
                AppUtils.showExitDialog();
            }
            // Reached in every no-popup branch, so the menu, back and settings keys never reach
            // the platform's default handling there.
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onResume() {
        // Without an activity the loop is left as it is and only the platform resume runs.
        if (GameBridges.hasActivity()) {
            // A loop is created only when none exists, and then the paused and running flags are
            // reset before it starts again.
            if (ActivityHelper.getGameLoop() == null) {
                GameScreen.gameLoop = new GameLoop();
            }
            GameScreen.paused = false;
            GameLoop.running = true;
            Navigator.resumeGame();
            AndroidCallHelper.startLoop(ActivityHelper.getGameLoop());
        }
        super.onResume();
    }

    @Override
    public void run() {}

    public void showInput(int mode, Job inputJob) {
        // Stores the mode and job in static fields for the UI-thread task to read; nothing changes
        // on screen until that task runs.
        inputMode = mode;
        job = inputJob;
        CallDispatcher.runOnUiThread(new InputUpdateTask(this));
    }

    public void setupLayout(GameView gameView) {
        // Builds this view tree: the root layout holds the game view and the scroll view, and the
        // scroll view holds the content layout. The root becomes the content view only after the
        // tree is complete. The content layout is where updateInput adds the edit text.
        Navigator.addView(rootLayout = new RelativeLayout(this), gameView);
        scrollView = new ScrollView(this);
        RelativeLayout layout = contentLayout = new RelativeLayout(this);
        CallDispatcher.addChild(GameBridges.scrollView(), layout);
        Navigator.addView(CallGate.getRootLayout(), GameBridges.scrollView());
        AndroidCallHelper.setContentView(this, CallGate.getRootLayout());
        GameBridges.setFocusable(CallGate.getRootLayout(), true);
        ActivityHelper.enableTouchFocus(CallGate.getRootLayout(), true);
        AppUtils.setFillViewport(GameBridges.scrollView(), true);
        ActivityHelper.setSmoothScrolling(GameBridges.scrollView(), true);
        GameBridges.setFocusable(ActivityHelper.getContentLayout(), true);
        ActivityHelper.enableTouchFocus(ActivityHelper.getContentLayout(), true);
    }

    public void closeInput() {
        // Without an edit text nothing is queued and the mode is left unchanged.
        if (StringDecoder.getEditText() != null) {
            inputMode = 2;
            CallDispatcher.runOnUiThread(new InputCloseTask(this));
        }
    }

    public void updateInput() {
        // Mode values other than 0, 1 and 2 are ignored. Both the add and the remove path set
        // inputMode back to 0, so running the task again does nothing.
        int mode = CallGate.getInputMode();
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    AppUtils.removeView(ActivityHelper.getContentLayout(), StringDecoder.getEditText());
                    inputMode = 0;
                    job = null;
                }
            } else {
                // The field is added to the layout before it gets focus and before the keyboard is
                // requested, because the input method needs a view that is attached and focused.
                // The service name comes from pool slice 477.
                Navigator.addView(ActivityHelper.getContentLayout(), StringDecoder.getEditText());
                inputMode = 0;
                StringDecoder.requestFocus(StringDecoder.getEditText());
                CallGate.setFocusable(StringDecoder.getEditText(), true);
                AppUtils.setFocusableInTouchMode(StringDecoder.getEditText(), true);
                StringDecoder.showSoftInput((InputMethodManager) Boards.getSystemService(AppHelper.getMainActivity(),
                        StringDecoder.decodeShorts(getEncodedShorts(), 477, 12, 2694)), StringDecoder.getEditText(),
                        0);
            }
        }
    }

    public void handlePendingRequests() {
        // Both requests can complete in one call. Request 0 sets rewardPending before completing,
        // so the reward state already exists when the game is notified.
        if (CallGate.isFirstRequestPending(this)) {
            ShopState.rewardPending = true;
            AppUtils.completeRequest(StringDecoder.getRequestManager(), (byte) 0);
            firstRequestPending = false;
            if (CallGuards.canGrantReward()) {
                // When a reward can be granted, event 999 goes to the event target with no info
                // and the screen is refreshed; otherwise a message from pool slice 489 is shown.
                Navigator.sendEvent(Navigator.getEventTarget(), 999, null);
                AppHelper.refreshScreen();
            } else {
                StringDecoder.showMessage(ActivityHelper.decodeMessage(getEncodedShorts(), 489, 27, 3218));
            }
        }
        if (CallDispatcher.isSecondRequestPending(this)) {
            AppUtils.completeRequest(StringDecoder.getRequestManager(), (byte) 1);
            secondRequestPending = false;
        }
    }

    public static void showMessage(String text) {
        GameScreen.showInfo(text);
    }

    public void refresh() {
        // The only work refresh does is check for pending requests.
        handlePendingRequests();
    }

    public void notifyGame(int result, GameInfo info) {
        // Sends the result code and info to the same event target that handlePendingRequests uses.
        Navigator.sendEvent(Navigator.getEventTarget(), result, info);
    }

    /**
     * The input field of a SoftKeyboard: mode 1 adds it to the content layout and shows the
     * keyboard, as showInput does.
     */
    public void addInputView(int mode, View view) {
        // A field tapped again replaces its native field: the one shown before is removed first.
        final EditText shown = inputView;
        // The old field is captured in a local, so the removal queued for the UI thread removes
        // that field even though inputView is replaced right after.
        if (shown != null) {
            CallDispatcher.runOnUiThread(() -> AppUtils.removeView(ActivityHelper.getContentLayout(), shown));
        }
        inputView = (EditText) view;
        Job.inputActive = true;
        // The static job is passed back unchanged, so only the mode and the field change.
        showInput(mode, job);
    }

    public void setInputMode(int mode, EditText editText) {
        // Works like showInput but replaces the input field instead of the job.
        inputView = editText;
        inputMode = mode;
        CallDispatcher.runOnUiThread(new InputUpdateTask(this));
    }

    // Asks before leaving: OK ends the game's logic and drawing threads and finishes the
    // activity, Cancel closes the dialog and goes back to the game.
    public void showExitDialog() {
        // The OK handler always clears the render thread's running flag, whether or not a game
        // loop exists.
        new AlertDialog.Builder(this)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (ActivityHelper.getGameLoop() != null) {
                        ActivityHelper.getGameLoop().stop();
                    }
                    GameApp.screen.renderThread.setRunning(false);
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
