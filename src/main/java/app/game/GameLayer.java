package app.game;

import java.util.Vector;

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

public class GameLayer extends MainScreen2 implements EventListener, EventSink {
    public static String statusText;
    public static boolean startFlag;
    public static boolean resumeFlag;
    public static ImageBitmap logoImage;
    public static boolean loadFlag;
    public static boolean loginFlag;
    public static long lastCountdownTime;
    public static long currentTime;
    public static boolean connectFlag;
    public static boolean exitFlag;
    public static boolean pendingRefresh;
    public static short countdown;

    // 编码字符串数据
    private static final short[] cache = {
            2087,5805,2057,2112,2056,2063,2068,2060,2057,2062,2053,1597,538,529,540,538,530,694,692,692,1818,1803,1817,1817,1678,1682,1682,1686,1756,1737,1737,1672,1665,1673,1669,1684,1673,1672,1665,1673,1672,1674,1679,1672,1667,1736,1669,1673,1675,1757,1755,1741,1754,1769,1735,2996,2984,2999,2984,2999,2162,2161,2153,2137,2156,2175,2158,2166,2167,2173,1519,1516,1524,1476,1521,1506,1523,1515,1514,1504,2420,2422,2422,2205,2188,2206,2206,1052,554,1907,1912,1898,1806,2906,2897,2883,2852,1213,1206,1188,1218,2474,2465,2483,2514,2721,2730,2744,2776,1975,1980,1966,1997,637,1145,1151,1129,1150,1101,1123,499,482,496,496,450,492,2668,2672,2671,2672,2671,2915,2913,2913,2510,2527,2509,2509,2769,2775,2753,2774,2692,2757,2763,2713,2692,781,779,797,778,825,791,1727,1725,1725,1520,1505,1523,1523,1678,1684,1707,1672,1664,1678,1673,1735,1749,1754,1735,1165,1163,1181,1162,1209,1175,2572,425,431,441,430,508,481,508,2370,2322,2307,2321,2321,2399,2370,462,456,478,457,506,468,1474,1476,1490,1477,1526,1496,1919,1891,1916,1891,1916,2444,1117,1105,1701,837,648,658,2115,392,402,1699,1704,1701,1699,1707,2071,2069,2069,780,797,783,783,451,456,453,451,459,2176,2178,2178,2430,2402,2409,2335,1100,1104,1115,1070,2440,2508,2512,2509,2512,2511,1282,1310,1310,1306,1360,1349,1349,1284,1293,1285,1289,1304,1285,1284,1293,1285,1284,1286,1283,1284,1295,1348,1289,1285,1287,1105,1101,1094,1077,3137,2655,617,627,2721,2714,2738,2745,2722,2807,2715,2744,2736,2750,2745,2497,2498,2522,2538,2527,2508,2525,2501,2500,2510
    };

    String cachedText;
    String nameCache;
    int scrollY;
    public boolean active = false;
    public boolean proActive = false;
    int _menuIndex = -1;
    public boolean autoLogin = false;
    int slotCount = 2;
    int animStep = 0;
    int animOffset = -40;
    int animDir = 1;
    int menuY = AppUtils.screenHeight() - 30;
    int lastCanvasHeight;
    int menuRowHeight;
    Handler2 backButton;
    int fieldTop;
    public SoftKeyboard accountField;
    public SoftKeyboard passwordField;
    int selectedField;
    Handler2 pendingDialog;
    Handler2 titleHandler;
    Handler2 progressHandler;
    Handler2 loadingHandler;
    int menuWidth;
    int panelX;
    Handler2 menuLabel;
    Handler2 resumeButton;

    public GameLayer() {
        byte levelIdx = (byte) (int) (CallDispatcher.now() % 9L);
        BattlePlanner.level = levelIdx;
        if (levelIdx == 5 || levelIdx == 6) {
            BattlePlanner.level = 4;
        }
        CallGuards.resetState(true, -1, -1);
        FrameState.frameCount = 100;
        FrameState.limit = 200;
        lastCanvasHeight = AppUtils.screenWidth() > 200 ? AppUtils.screenHeight() - 80
                : AppUtils.screenHeight() - 65;
        CallGate.attachView(this);
        menuRowHeight = GameBridges.screenWidth() >= 200 ? 160 : 140;
        if (backButtonOf(this) == null) {
            Handler2 button = new Handler2(CallDispatcher.decode(wordTable(), 0, 11, 2144), this,
                    13, null);
            backButton = button;
            button.x = GameBridges.screenWidth() - 75;
            if (CallDispatcher.platform() == 1 && !StringDecoder.isSoundOn()) {
                button.y = AppUtils.screenWidth() - 20;
            } else {
                int top;
                if (Boards.isLandscape()) {
                    top = 19;
                } else {
                    top = 2;
                }
                top += 6;
                button.y = top;
            }
        }
        fieldTop = AppUtils.screenHeight() - AndroidCallHelper.fontHeight() - 5;
        if (AppUtils.screenWidth() <= 160) {
            fieldTop = 20;
        }
        SoftKeyboard first = new SoftKeyboard();
        accountField = first;
        int base = AppUtils.screenHeight();
        int fontHeight = AndroidCallHelper.fontHeight();
        first.y = base - fontHeight - 9;
        first.width = panelBaseY(this);
        first.height = fontHeight + 2;
        first.focused = true;
        CallGate.pushState(first, 0);
        SoftKeyboard account = CallDispatcher.accountFieldOf(this);
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, CallDispatcher.appTag());
        Boards.append(builder, CallGate.decode(wordTable(), 11, 1, 1554));
        Boards.append(builder, CallGate.tailText());
        account.label = AppUtils.buildString(builder);
        SoftKeyboard second = new SoftKeyboard();
        passwordField = second;
        second.y = AppUtils.screenHeight() - 4;
        CallGate.pushState(second, 2);
        SoftKeyboard password = AndroidCallHelper.passwordFieldOf(this);
        password.width = panelBaseY(this);
        password.height = AndroidCallHelper.fontHeight() + 2;
        fieldTop = fieldTopOf(this) + 35;
        active = true;
        int saved = CallGate.loadInt(GameBridges.decodeString(wordTable(), 12, 5, 633));
        if (saved == 1) {
            active = true;
        } else if (saved == 2) {
            active = false;
        }
        CallGate.setText(CallDispatcher.accountFieldOf(this),
                CallDispatcher.loadString(AppHelper.decode(wordTable(), 17, 3, 727)));
        CallGate.setText(AndroidCallHelper.passwordFieldOf(this),
                CallDispatcher.loadString(GameContext.decode(wordTable(), 20, 4, 1898)));
        CallGate.setText(CallDispatcher.accountFieldOf(this), cachedTextOf(this));
        CallGate.setText(AndroidCallHelper.passwordFieldOf(this), nameCacheOf(this));
        selectedField = 0;
        String label = GameBridges.screenWidth() > 200 ? AppUtils.longLabel()
                : CallDispatcher.shortLabel();
        pendingDialog = new Handler2(label, GameContext.app(), 888393, null);
        new Handler2(AppUtils.titleFor(), this, 2001, null);
        titleHandler = new Handler2(AppHelper.helpText(), this, 2002, null);
        progressHandler = new Handler2(CallGuards.progressText(), this, 10021, null);
        Handler2 loading = new Handler2(AndroidCallHelper.loadingText(), this, 2003, null);
        loadingHandler = loading;
        rightWidget = loading;
        if (StringDecoder.isSoundOn()) {
            Handler2 pending = pendingDialogOf(this);
            int width = GameBridges.screenWidth();
            pending.x = width / 2 + 8;
            loading.x = width / 2 - AndroidCallHelper.buttonWidth() - 8;
            if (AppUtils.screenWidth() >= 200) {
                int y = menuYOf(this);
                pending.y = y + 110;
                loading.y = y + 110;
            }
            Handler2 progress = progressHandlerOf(this);
            int width2 = GameBridges.screenWidth();
            progress.x = width2 / 2 + 3;
            progress.y = menuYOf(this) + 110;
            Handler2 title = titleHandlerOf(this);
            title.x = width2 / 2 - 84;
            title.y = GameBridges.buttonY(loading);
        }
        menuWidth = 170;
        AppHelper.iconTint();
        SoftKeyboard field = CallDispatcher.accountFieldOf(this);
        CallGuards.yOf(field);
        int screenW = GameBridges.screenWidth();
        int panelWidth = 184 >= screenW ? 152 : 184;
        int left = panelX = screenW / 2 - panelWidth / 2;
        int top = menuY = AppUtils.screenHeight() - 30;
        GameBridges.screenWidth();
        field.x = left + 10;
        field.y = top + 20;
        Handler2 save = new Handler2(Boards.saveText(), this, 2008, null);
        menuLabel = save;
        save.x = GameBridges.screenWidth() / 2 - 84;
        save.y = GameBridges.buttonY(pendingDialogOf(this));
        Handler2 resume = new Handler2(Navigator.resumeText(), this, 1003, null);
        resumeButton = resume;
        resume.x = GameBridges.screenWidth() / 2 + 3;
        resume.y = GameBridges.buttonY(pendingDialogOf(this));
        leftWidget = menuLabelOf(this);
        rightWidget = resume;
    }

    public static int lastCanvasHeightOf(Object o) {
        return GameContext.guard() < 0 ? ((GameLayer) o).lastCanvasHeight : 0;
    }

    public static int panelBaseY(Object o) {
        return StringDecoder.guard() > 0 ? ((GameLayer) o).menuRowHeight : 0;
    }

    public static Handler2 pendingDialogOf(Object o) {
        return CallGate.guard() <= 0 ? ((GameLayer) o).pendingDialog : null;
    }

    public static int fieldTopOf(Object o) {
        return AppHelper.guard() <= 0 ? ((GameLayer) o).fieldTop : 0;
    }

    public static int panelXOf(Object o) {
        return Navigator.guard() <= 0 ? ((GameLayer) o).panelX : 0;
    }

    public static Handler2 progressHandlerOf(Object o) {
        return AndroidCallHelper.guard() >= 0 ? ((GameLayer) o).progressHandler : null;
    }

    public static int selectedIndexOf(Object o) {
        return Boards.guard() >= 0 ? ((GameLayer) o)._menuIndex : 0;
    }

    public static short[] wordTable() {
        return AppUtils.guard() > 0 ? cache : null;
    }

    public static Handler2 menuLabelOf(Object o) {
        return CallGuards.guard() > 0 ? ((GameLayer) o).menuLabel : null;
    }

    public static int selectedFieldOf(Object o) {
        return AndroidCallHelper.guard() > 0 ? ((GameLayer) o).selectedField : 0;
    }

    public static String cachedTextOf(Object o) {
        return CallGate.guard() <= 0 ? ((GameLayer) o).cachedText : null;
    }

    public static void runAction(Object o) {
        if (GameBridges.gate() <= 0) {
            ((GameLayer) o).handleAction();
        }
    }

    public static void runToggle(Object o) {
        if (CallGate.guard() < 0) {
            ((GameLayer) o).openPanel();
        }
    }

    public static Handler2 loadingHandlerOf(Object o) {
        return Navigator.guard() <= 0 ? ((GameLayer) o).loadingHandler : null;
    }

    public static int menuYOf(Object o) {
        return CallGuards.guard() >= 0 ? ((GameLayer) o).menuY : 0;
    }

    public static Handler2 titleHandlerOf(Object o) {
        return Navigator.guard() <= 0 ? ((GameLayer) o).titleHandler : null;
    }

    public static Handler2 resumeButtonOf(Object o) {
        return GameContext.guard() <= 0 ? ((GameLayer) o).resumeButton : null;
    }

    public static String nameCacheOf(Object o) {
        return GameContext.guard() < 0 ? ((GameLayer) o).nameCache : null;
    }

    public static int animStepOf(Object o) {
        return TextTable.guard() >= 0 ? ((GameLayer) o).animStep : 0;
    }

    public static void handleTextOf(Object o, Object text) {
        if (GameContext.guard() <= 0) {
            ((GameLayer) o).handleText((String) text);
        }
    }

    private void openPanel() {
        if ((_menuIndex = selectedIndexOf(this) + 1) >= CallGuards.itemNames().length) {
            _menuIndex = 0;
        }
        Displayable scene = AppUtils.currentScene();
        TimedMessageDialog dialog = AppHelper.currentDialog();
        if (scene == dialog && AppUtils.isDialogOpen(dialog)) {
            AndroidCallHelper.playItem(dialog, CallGuards.itemNames()[selectedIndexOf(this)]);
        }
    }

    public static int slotCountOf(Object o) {
        return CallGuards.guard() > 0 ? ((GameLayer) o).slotCount : 0;
    }

    public static Handler2 backButtonOf(Object o) {
        return Navigator.guard() <= 0 ? ((GameLayer) o).backButton : null;
    }

    public static int animOffsetOf(Object o) {
        return AppUtils.guard() >= 0 ? ((GameLayer) o).animOffset : 0;
    }

    public static int scrollYOf(Object o) {
        return GameContext.guard() <= 0 ? ((GameLayer) o).scrollY : 0;
    }

    public static void buildMenuOf(Object o) {
        if (AppUtils.guard() >= 0) {
            ((GameLayer) o).buildMenu();
        }
    }

    public static int animDirOf(Object o) {
        return GameBridges.gate() <= 0 ? ((GameLayer) o).animDir : 0;
    }

    @Override
    public void onEvent(int event, Object arg) {
        if (event != 13) {
            if (event != 2008) {
                if (event == 4000) {
                    handleTextOf(this, GameBridges.getText(CallDispatcher.accountFieldOf(this)));
                    return;
                }
                if (event == 10021) {
                    StringDecoder.showBanner(this);
                    return;
                }
                if (event == 10041) {
                    AppHelper.saveInt(CallGuards.decode(wordTable(), 70, 10, 1411), 0);
                    AndroidCallHelper.dispatch(CallDispatcher.hubId(), 8885, null);
                    return;
                }
                if (event == 10042) {
                    AppHelper.saveInt(Boards.decode(wordTable(), 60, 10, 2078), 1);
                    AndroidCallHelper.dispatch(CallDispatcher.hubId(), 8885, null);
                    return;
                }
                switch (event) {
                    case 1000:
                        try {
                            Navigator.startActivity(CallGate.context(), (String) arg);
                        } catch (Exception e) {
                            Boards.logError(e);
                        }
                        AndroidCallHelper.closeAll();
                        return;
                    case 1001:
                        AndroidCallHelper.closeAll();
                        proActive = false;
                        return;
                    case 1002:
                        {
                            Boards.showWaiting();
                            StringBuilder builder = new StringBuilder();
                            Boards.append(builder, Boards.decode(wordTable(), 49, 6, 1704));
                            GameContext.appendText(builder, GameContext.userKey());
                            String saved = CallDispatcher.loadString(AppUtils.buildString(builder));
                            if (saved != null && !StringDecoder.equalsText(saved, CallGate.emptyText())) {
                                GameContext.loginScreen().autoLogin = true;
                                StringDecoder.clearSlot();
                                GameBridges.closeWriter(StringDecoder.currentSlot());
                                StringDecoder.showMessage(StringDecoder.currentSlot(), saved,
                                        CallGate.emptyText(),
                                        CallGate.decode(wordTable(), 55, 5, 2950), (byte) 1);
                                return;
                            }
                            CallGate.resetSession(StringDecoder.currentSlot(), CallGate.emptyText());
                            return;
                        }
                    case 1003:
                        StringDecoder.playMenu(Boards.aboutText());
                        return;
                    case 1004:
                        AppUtils.stopAllSounds();
                        break;
                    case 1005:
                        try {
                            Navigator.startActivity(CallGate.context(),
                                    CallDispatcher.decode(wordTable(), 24, 25, 1766));
                            return;
                        } catch (Exception e) {
                            Boards.logError(e);
                            return;
                        }
                    default:
                        switch (event) {
                            case 2001:
                                if (Boards.isVisible(this)) {
                                    active = false;
                                    return;
                                }
                                active = true;
                                return;
                            case 2002:
                                runAction(this);
                                return;
                            case 2003:
                                buildMenuOf(this);
                                return;
                            case 2004:
                                StringDecoder.resetAll(this);
                                return;
                            default:
                                return;
                        }
                }
            } else {
                Navigator.saveString(GameContext.decode(wordTable(), 80, 3, 2325),
                        GameContext.encode(GameBridges.getText(CallDispatcher.accountFieldOf(this))));
                Navigator.saveString(AppHelper.decode(wordTable(), 83, 4, 2285),
                        GameContext.encode(GameBridges.getText(AndroidCallHelper.passwordFieldOf(this))));
                if (!GameContext.isOnline()) {
                    CallGuards.sendPing(StringDecoder.closeText());
                    return;
                }
            }
            Navigator.closeDialog(StringDecoder.closeText());
        } else {
            // 按平台处理返回键
            int platform = CallDispatcher.platform();
            if (platform != 1) {
                if (platform != 2) {
                    if (platform != 3 && platform != 5) {
                        if (platform == 6) {
                            Boards.resetFlow();
                        }
                    } else {
                        Boards.pauseFlow();
                    }
                } else {
                    Boards.startFlow();
                }
            } else {
                Boards.resumeFlow();
            }
        }
    }

    @Override
    public void update() {
        // 倒计时每秒减一
        if (CallDispatcher.countdown() > 0
                && (currentTime = CallDispatcher.now()) - AndroidCallHelper.lastPress() >= 1000L) {
            short left = (short) (CallDispatcher.countdown() - 1);
            countdown = (short) left;
            if (left == 0) {
                Navigator.finishCount(GameContext.loginScreen());
            }
            lastCountdownTime = StringDecoder.lastTick();
        }
        if (CallGate.isLoggedIn(this) && !AppUtils.isPaused(this)) {
            SoftKeyboard account = CallDispatcher.accountFieldOf(this);
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, CallDispatcher.appTag());
            Boards.append(builder, CallGuards.decode(wordTable(), 87, 1, 1075));
            Boards.append(builder, CallGate.tailText());
            account.label = AppUtils.buildString(builder);
            SoftKeyboard password = AndroidCallHelper.passwordFieldOf(this);
            password.label = GameContext.passwordLabel();
            SoftKeyboard accountAgain = CallDispatcher.accountFieldOf(this);
            accountAgain.editable = false;
            password.editable = false;
            AndroidCallHelper.drawKeyboard(accountAgain);
        } else {
            SoftKeyboard account = CallDispatcher.accountFieldOf(this);
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, CallDispatcher.appTag());
            Boards.append(builder, CallGate.decode(wordTable(), 88, 1, 517));
            Boards.append(builder, CallGate.tailText());
            account.label = AppUtils.buildString(builder);
            AndroidCallHelper.passwordFieldOf(this).label = GameContext.passwordLabel();
            AndroidCallHelper.drawKeyboard(CallDispatcher.accountFieldOf(this));
        }
        AndroidCallHelper.drawKeyboard(AndroidCallHelper.passwordFieldOf(this));
        for (int i = 0; i < AndroidCallHelper.itemCount(Boards.itemList()); i++) {
            AppHelper.updateScreen((Screen) AndroidCallHelper.itemAt(Boards.itemList(), i));
        }
        if (AppUtils.isReady() && !AppUtils.isBusy() && !AppHelper.isLocked()
                && !Boards.isActive() && !GameContext.isDone()) {
            pendingRefresh = false;
            AppUtils.resetTimers();
            StringDecoder.playEffect(StringDecoder.currentSlot());
        }
        if ((FrameState.frameCount = CallGate.frameCount() + 1)
                > GameBridges.screenWidth() * 3 + 100) {
            FrameState.frameCount = 100;
        }
        if (AppUtils.currentLevel() == null) {
            CallGuards.setAlpha(AppHelper.decode(wordTable(), 89, 4, 1855), 0);
            CallGuards.setAlpha(StringDecoder.decode(wordTable(), 93, 4, 2838), 0);
            CallGuards.setAlpha(TextTable.decode(wordTable(), 97, 4, 1265), 0);
            CallDispatcher.clearCache(this);
            CallGuards.setAlpha(Boards.decode(wordTable(), 101, 4, 2534), 0);
            CallGuards.setAlpha(Boards.decode(wordTable(), 105, 4, 2797), 0);
            // 来回摆动的动画偏移
            int step = animStepOf(this);
            if (step >= 0) {
                int offset = animOffsetOf(this);
                int dir = animDirOf(this);
                int newOffset = animOffset = offset + dir * step;
                int speed = slotCountOf(this);
                int newStep = step + dir * speed;
                animStep = newStep;
                if (newStep <= 0) {
                    animDir = dir * -1;
                }
                if (newOffset > 0) {
                    animDir = animDirOf(this) * -1;
                    animStep = newStep - speed * 2;
                }
            }
            CallGuards.setAlpha(Boards.decode(wordTable(), 109, 4, 2043), 0);
            if (selectedIndexOf(this) >= 0 && CallGuards.frameCounter() % 100 == 0) {
                runToggle(this);
            }
            SoftKeyboard field;
            if (CallGate.isLoggedIn(this) && !AppUtils.isPaused(this)) {
                field = CallDispatcher.accountFieldOf(this);
                field.editable = false;
                AndroidCallHelper.passwordFieldOf(this).editable = false;
            } else {
                SoftKeyboard account = CallDispatcher.accountFieldOf(this);
                StringBuilder builder = new StringBuilder();
                Boards.append(builder, CallDispatcher.appTag());
                Boards.append(builder, Navigator.decode(wordTable(), 113, 1, 594));
                Boards.append(builder, CallGate.tailText());
                account.label = AppUtils.buildString(builder);
                AndroidCallHelper.passwordFieldOf(this).label = GameContext.passwordLabel();
                field = CallDispatcher.accountFieldOf(this);
            }
            AndroidCallHelper.drawKeyboard(field);
            AndroidCallHelper.drawKeyboard(AndroidCallHelper.passwordFieldOf(this));
            Handler2 handler;
            if (StringDecoder.isSoundOn() ? !AppUtils.isPaused(this)
                    : !AppUtils.isPaused(this)) {
                leftWidget = menuLabelOf(this);
                handler = resumeButtonOf(this);
            } else {
                leftWidget = titleHandlerOf(this);
                // Not logged in, the right key is the menu (2003), as returnToLogin sets it.
                handler = CallGate.isLoggedIn(this) ? progressHandlerOf(this) : loadingHandlerOf(this);
            }
            rightWidget = handler;
        }
    }

    protected void handleText(String card) {
        AndroidCallHelper.switchTo(AppHelper.loadingScreen());
        StringDecoder.clearSlot();
        AndroidCallHelper.switchTo(AppUtils.homeScreen());
        GameBridges.getText(AndroidCallHelper.passwordFieldOf(this));
        Message2 msg = StringDecoder.currentSlot();
        String password = GameBridges.getText(AndroidCallHelper.passwordFieldOf(this));
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, TextTable.decode(wordTable(), 114, 6, 1036));
        GameContext.appendText(builder, GameContext.userKey());
        GameContext.sendCard(msg, card, password,
                CallDispatcher.loadString(AppUtils.buildString(builder)),
                CallDispatcher.loadString(AndroidCallHelper.decode(wordTable(), 120, 6, 387)),
                TextTable.decode(wordTable(), 126, 5, 2654));
        Navigator.saveString(CallGate.decode(wordTable(), 131, 3, 2818), card);
        Navigator.saveString(CallGate.decode(wordTable(), 134, 4, 2494),
                GameBridges.getText(AndroidCallHelper.passwordFieldOf(this)));
    }

    public void updateScroll() {
        int target = lastCanvasHeightOf(this);
        int current = scrollYOf(this);
        if (target != current) {
            scrollY = (target - current >> 1) + current;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void returnToLogin() {
        if (CallGate.isLoggedIn(this)) {
            Navigator.finishCount(this);
        } else {
            proActive = false;
            AndroidCallHelper.passwordFieldOf(this).focused = false;
            CallDispatcher.accountFieldOf(this).focused = true;
            rightWidget = loadingHandlerOf(this);
        }
    }

    @Override
    public void onShow() {
        AndroidCallHelper.setTitle(Navigator.screenTitle());
        SoftKeyboard account = CallDispatcher.accountFieldOf(this);
        account.focused = true;
        AndroidCallHelper.passwordFieldOf(this).focused = false;
        if (StringDecoder.isSoundOn()) {
            account.focused = false;
        }
        AppUtils.setMode(0);
        super.onShow();
    }

    public void showNotice() {
        AndroidCallHelper.closeAll();
        StringDecoder.playMenu(CallGuards.noticeText());
        proActive = true;
        AndroidCallHelper.passwordFieldOf(this).focused = false;
        CallDispatcher.accountFieldOf(this).focused = true;
    }

    // 读取保存的数据，必要时自动登录
    public void loadSaved() {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, Boards.decode(wordTable(), 138, 9, 2724));
        StringBuilder keyBuilder = new StringBuilder();
        Boards.append(keyBuilder, CallGuards.decode(wordTable(), 147, 6, 888));
        GameContext.appendText(keyBuilder, GameContext.userKey());
        Boards.append(builder, CallDispatcher.loadString(AppUtils.buildString(keyBuilder)));
        AppHelper.log(AppUtils.buildString(builder));
        String savedName = CallDispatcher.loadString(CallDispatcher.decode(wordTable(), 153, 3, 1758));
        String savedCode = CallDispatcher.loadString(GameBridges.decodeString(wordTable(), 156, 4, 1408));
        if (savedName == null || StringDecoder.equalsText(savedName, CallGate.emptyText())) {
            StringBuilder checkBuilder = new StringBuilder();
            Boards.append(checkBuilder, StringDecoder.decode(wordTable(), 192, 6, 443));
            GameContext.appendText(checkBuilder, GameContext.userKey());
            if (CallDispatcher.loadString(AppUtils.buildString(checkBuilder)) != null) {
                StringBuilder valueBuilder = new StringBuilder();
                Boards.append(valueBuilder, Navigator.decode(wordTable(), 198, 6, 1463));
                GameContext.appendText(valueBuilder, GameContext.userKey());
                if (!StringDecoder.equalsText(CallDispatcher.loadString(AppUtils.buildString(valueBuilder)),
                        CallGate.emptyText())) {
                    autoLogin = true;
                } else {
                    autoLogin = false;
                }
            } else {
                autoLogin = false;
            }
        } else {
            autoLogin = false;
        }
        StringBuilder stateBuilder = new StringBuilder();
        Boards.append(stateBuilder, CallGate.decode(wordTable(), 160, 11, 1767));
        GameContext.appendBool(stateBuilder, CallGate.isLoggedIn(this));
        AppHelper.log(AppUtils.buildString(stateBuilder));
        if ((savedName == null || StringDecoder.equalsText(savedName, CallGate.emptyText()))
                && CallGate.isLoggedIn(this)) {
            StringBuilder sessionBuilder = new StringBuilder();
            Boards.append(sessionBuilder, AndroidCallHelper.decode(wordTable(), 171, 6, 1272));
            GameContext.appendText(sessionBuilder, GameContext.userKey());
            savedName = CallDispatcher.loadString(AppUtils.buildString(sessionBuilder));
            savedCode = TextTable.decode(wordTable(), 177, 1, 2669);
        }
        StringBuilder logBuilder = new StringBuilder();
        Boards.append(logBuilder, AndroidCallHelper.decode(wordTable(), 178, 7, 476));
        Boards.append(logBuilder, savedName);
        Boards.append(logBuilder, GameBridges.decodeString(wordTable(), 185, 7, 2402));
        Boards.append(logBuilder, savedCode);
        AppHelper.log(AppUtils.buildString(logBuilder));
        if (savedName != null && savedCode != null
                && !StringDecoder.equalsText(savedName, CallGate.emptyText())) {
            if (StringDecoder.equalsText(savedCode, CallGate.emptyText())) {
                selectedField = 1;
                CallDispatcher.accountFieldOf(this).focused = false;
                SoftKeyboard password = AndroidCallHelper.passwordFieldOf(this);
                password.focused = true;
                if (!StringDecoder.isSoundOn()) {
                    demoTimer = AppHelper.clampTime(password);
                }
            } else {
                StringDecoder.clearSlot();
                StringDecoder.showMessage(StringDecoder.currentSlot(), savedName, savedCode,
                        CallGate.decode(wordTable(), 204, 5, 1869),
                        CallGate.isLoggedIn(this) ? (byte) 1 : (byte) 0);
                if (Navigator.isConnected(CallDispatcher.connection())) {
                    Boards.showWaiting();
                } else {
                    StringDecoder.playMenu(CallGate.networkErrorText());
                }
                selectedField = 0;
                if (!CallGate.isLoggedIn(this)) {
                    StringDecoder.showBanner(this);
                }
            }
        }
    }

    // 校验输入后弹出确认对话框
    protected void handleAction() {
        if (StringDecoder.equalsText(GameBridges.getText(CallDispatcher.accountFieldOf(this)),
                CallGate.emptyText())) {
            StringDecoder.playMenu(AppUtils.stateText());
        } else {
            AndroidCallHelper.setText(GameBridges.getText(CallDispatcher.accountFieldOf(this)));
            if (StringDecoder.equalsText(GameBridges.getText(AndroidCallHelper.passwordFieldOf(this)),
                    CallGate.emptyText())) {
                StringDecoder.playMenu(AppHelper.errorText());
            } else if (AndroidCallHelper.lengthOf(GameBridges.getText(CallDispatcher.accountFieldOf(this)))
                    < 5) {
                StringDecoder.playMenu(CallGate.tooShortText());
            } else {
                String error;
                int parsed;
                try {
                    Boards.checkCode(GameBridges.getText(CallDispatcher.accountFieldOf(this)));
                    error = AndroidCallHelper.lengthOf(GameBridges.getText(CallDispatcher.accountFieldOf(this)))
                            >= 8
                            && AndroidCallHelper.lengthOf(GameBridges.getText(CallDispatcher.accountFieldOf(this)))
                            <= 12
                            && (AndroidCallHelper.containsChar(GameBridges.getText(CallDispatcher.accountFieldOf(this)),
                            TextTable.decode(wordTable(), 209, 1, 2492))
                            || AndroidCallHelper.containsChar(GameBridges.getText(CallDispatcher.accountFieldOf(this)),
                            TextTable.decode(wordTable(), 210, 2, 1125))) ? null
                            : CallGate.invalidText();
                    parsed = 1;
                } catch (Exception e) {
                    error = AppHelper.indexText(GameBridges.getText(CallDispatcher.accountFieldOf(this)),
                            AndroidCallHelper.decode(wordTable(), 212, 1, 1765)) != -1
                            && AppHelper.indexText(GameBridges.getText(CallDispatcher.accountFieldOf(this)),
                            Navigator.decode(wordTable(), 213, 1, 875)) != -1 ? null
                            : CallDispatcher.invalidFormatText();
                    parsed = 0;
                }
                if (error != null) {
                    StringDecoder.playMenu(error);
                } else {
                    TimedMessageDialog dialog = AppHelper.currentDialog();
                    StringBuilder builder = new StringBuilder();
                    Boards.append(builder, CallGuards.headerText());
                    StringBuilder prefixBuilder;
                    String prefix;
                    if (parsed == 1) {
                        prefixBuilder = new StringBuilder();
                        prefix = CallDispatcher.appTag();
                    } else {
                        prefixBuilder = new StringBuilder();
                        prefix = CallGate.tailText();
                    }
                    Boards.append(prefixBuilder, prefix);
                    Boards.append(prefixBuilder,
                            GameBridges.decodeString(wordTable(), 214, 2, 690));
                    Boards.append(builder, AppUtils.buildString(prefixBuilder));
                    Boards.append(builder,
                            GameBridges.getText(CallDispatcher.accountFieldOf(this)));
                    Boards.append(builder,
                            Navigator.decode(wordTable(), 216, 1, 2121));
                    Boards.append(builder, GameContext.passwordLabel());
                    Boards.append(builder,
                            GameContext.decode(wordTable(), 217, 2, 434));
                    Boards.append(builder,
                            GameBridges.getText(AndroidCallHelper.passwordFieldOf(this)));
                    GameContext.showDialog(dialog, AppUtils.buildString(builder),
                            new Handler2(AndroidCallHelper.menuIdFor(), this, 4000, null), null,
                            new Handler2(StringDecoder.menuText(), GameContext.app(),
                            8882, null));
                }
                GameScreen.currentScene = AppHelper.currentDialog();
            }
        }
    }

    public void onStart() {
        if (CallGate.isLoggedIn(GameContext.loginScreen())) {
            CallGate.showConfirm(AppHelper.titleOf(),
                    new Handler2(GameBridges.okText(), AndroidCallHelper.dialogListener(), 10019, null),
                    new Handler2(StringDecoder.menuText(), AndroidCallHelper.dialogListener(), 10020,
                    null));
        } else {
            Boards.showNote(GameContext.app(), GameContext.loginScreen());
            CallDispatcher.resetHint(CallDispatcher.connection());
            // The login screen opens the game connection; the server's address is a setting.
            SocketConnection connection = CallDispatcher.connection();
            connection.setListener(new SessionListener());
            connection.connect(connection.host, Integer.getInteger("game.port", GameApp.count));
        }
    }

    @Override
    public void tick() {
        // While the menu (2003) is up, the base tick gives it the keys and touches.
        GameState menu = GameScreen.state;
        if (menu != null && menu.ready) {
            super.tick();
            return;
        }
        if (!AndroidCallHelper.isBlocked()) {
            if (StringDecoder.isSoundOn()) {
                Handler2 back = backButtonOf(this);
                if (back != null && CallGate.isPressed(back)) {
                    CallDispatcher.pressItem(backButtonOf(this));
                }
            }
            if (!StringDecoder.isSoundOn()) {
                SoftKeyboard account = CallDispatcher.accountFieldOf(this);
                demoTimer = AppHelper.clampTime(!StringDecoder.isEmpty(account)
                        ? AndroidCallHelper.passwordFieldOf(this) : account);
            }
            boolean[] keys = CallGate.keyStates();
            if (keys[2] ? (selectedField = selectedFieldOf(this) - 1) < 0
                    : keys[8] && (selectedField = selectedFieldOf(this) + 1) > 1) {
                selectedField = 1;
            }
            if (keys[2] || keys[8]) {
                CallGate.clearKeys();
                if (!CallGate.isLoggedIn(this) || AppUtils.isPaused(this)) {
                    int index = selectedFieldOf(this);
                    if (index == 1) {
                        CallDispatcher.accountFieldOf(this).focused = false;
                        AndroidCallHelper.passwordFieldOf(this).focused = true;
                    } else {
                        if (index == 0) {
                            CallDispatcher.accountFieldOf(this).focused = true;
                        } else {
                            CallDispatcher.accountFieldOf(this).focused = false;
                        }
                        AndroidCallHelper.passwordFieldOf(this).focused = false;
                    }
                }
            }
            Handler2 handler;
            if (StringDecoder.isSoundOn() ? !AppUtils.isPaused(this)
                    : !AppUtils.isPaused(this)) {
                leftWidget = menuLabelOf(this);
                handler = resumeButtonOf(this);
            } else {
                leftWidget = titleHandlerOf(this);
                // Not logged in, the right key is the menu (2003), as returnToLogin sets it.
                handler = CallGate.isLoggedIn(this) ? progressHandlerOf(this) : loadingHandlerOf(this);
            }
            rightWidget = handler;
            if (Navigator.hasTouch()
                    && (!CallGate.isLoggedIn(this) || AppUtils.isPaused(this))) {
                SoftKeyboard account = CallDispatcher.accountFieldOf(this);
                SoftKeyboard other;
                if (AppHelper.isTapInside(GameContext.xOf(account),
                        CallGuards.yOf(account), CallGate.widthOf(account),
                        Boards.heightOf(account))) {
                    selectedField = 0;
                    CallDispatcher.accountFieldOf(this).focused = true;
                    other = AndroidCallHelper.passwordFieldOf(this);
                    other.focused = false;
                } else {
                    SoftKeyboard password = AndroidCallHelper.passwordFieldOf(this);
                    if (AppHelper.isTapInside(GameContext.xOf(password),
                            CallGuards.yOf(password),
                            CallGate.widthOf(password), Boards.heightOf(password))) {
                        selectedField = 1;
                        AndroidCallHelper.passwordFieldOf(this).focused = true;
                        other = CallDispatcher.accountFieldOf(this);
                        other.focused = false;
                    }
                }
            }
            super.update();
            // The touch on the menu key that opened the menu stays the screen's (see the base tick).
            openingTouch = GameScreen.state != null && GameScreen.state.ready;
            CallGate.clearKeys();
        }
    }

    public void resetScroll() {
        scrollY = -50;
    }

    // 保存或清除输入内容
    public void refreshInfo() {
        String value;
        if (Boards.isVisible(this)) {
            AppHelper.saveInt(Boards.decode(wordTable(), 219, 5, 1728), 1);
            Navigator.saveString(CallGate.decode(wordTable(), 224, 3, 2166),
                    GameContext.encode(Boards.scramble(GameBridges.getText(CallDispatcher.accountFieldOf(this)))));
            value = GameContext.encode(Boards.scramble(GameBridges.getText(AndroidCallHelper.passwordFieldOf(this))));
        } else {
            AppHelper.saveInt(CallGate.decode(wordTable(), 231, 5, 416), 2);
            value = CallGate.emptyText();
            Navigator.saveString(AppHelper.decode(wordTable(), 236, 3, 2273),
                    CallGate.emptyText());
        }
        Navigator.saveString(GameBridges.decodeString(wordTable(), 227, 4, 892), value);
    }

    @Override
    public void draw(CanvasDrawer2 g) {
        CallGuards.setAlpha(GameContext.decode(wordTable(), 239, 4, 2350), 1);
        CallDispatcher.setCanvas(g);
        CallGuards.setAlpha(Navigator.decode(wordTable(), 243, 4, 1052), 2);
        int iconY = CallGuards.yOf(CallDispatcher.accountFieldOf(this)) - 50;
        if (AppUtils.screenWidth() <= 220) {
            iconY += 5;
        }
        GameBridges.drawText(Boards.smallFont(), g,
                AndroidCallHelper.decode(wordTable(), 247, 6, 2558), GameBridges.screenWidth() - 2, 17,
                1, GameBridges.style1Font());
        GameFont font;
        int textX;
        int textY;
        if (CallDispatcher.platform() == 1 && !StringDecoder.isSoundOn()) {
            font = Boards.smallFont();
            textX = GameBridges.screenWidth() - 2;
            textY = AppUtils.screenWidth() - 15;
        } else {
            font = Boards.smallFont();
            textX = GameBridges.screenWidth() - 2;
            textY = 2;
        }
        GameBridges.drawText(font, g, CallDispatcher.decode(wordTable(), 253, 25, 1386),
                textX, textY, 1, GameBridges.style1Font());
        if (AppUtils.currentLevel() == null && StringDecoder.currentPopup() == null) {
            if (AppUtils.currentScene() == null) {
                int panelWidth = GameBridges.screenWidth() >= 200 ? 180 : 160;
                Navigator.drawPanel(g, panelXOf(this), menuYOf(this) - 10, panelWidth, 105, -1, true);
                if (AppUtils.screenWidth() > 160) {
                    ImageBitmap namePic = Boards.iconImage();
                    if (namePic != null) {
                        Navigator.drawIcon(g, namePic, AppHelper.iconTint(), iconY, 3);
                    }
                }
                CallGuards.setAlpha(CallGate.decode(wordTable(), 278, 4, 1025), 1);
                int width = GameBridges.screenWidth();
                int boxWidth = 184 >= width ? 152 : 184;
                int left = width / 2 - boxWidth / 2;
                panelX = left;
                SoftKeyboard account = CallDispatcher.accountFieldOf(this);
                account.x = left + 10;
                int top = menuYOf(this);
                account.y = top + 20;
                SoftKeyboard password = AndroidCallHelper.passwordFieldOf(this);
                password.x = left + 10;
                password.y = top + 55;
                CallGate.drawField(account, g);
                CallGate.drawField(AndroidCallHelper.passwordFieldOf(this), g);
                if (GameBridges.screenWidth() < 176) {
                    GameFont labelFont = CallDispatcher.fontOf();
                    StringBuilder builder = new StringBuilder();
                    Boards.append(builder, CallDispatcher.hintOf());
                    Boards.append(builder,
                            CallGuards.decode(wordTable(), 282, 1, 3195));
                    String accountLabel = AppUtils.buildString(builder);
                    SoftKeyboard accountAgain = CallDispatcher.accountFieldOf(this);
                    AndroidCallHelper.drawString(labelFont, g, accountLabel,
                            GameContext.xOf(accountAgain) - 35,
                            CallGuards.yOf(accountAgain) + 7, 0);
                    GameFont labelFont2 = CallDispatcher.fontOf();
                    StringBuilder builder2 = new StringBuilder();
                    Boards.append(builder2, CallGuards.titleText());
                    Boards.append(builder2,
                            TextTable.decode(wordTable(), 283, 1, 2661));
                    String passwordLabel = AppUtils.buildString(builder2);
                    SoftKeyboard passwordAgain = AndroidCallHelper.passwordFieldOf(this);
                    AndroidCallHelper.drawString(labelFont2, g, passwordLabel,
                            GameContext.xOf(passwordAgain) - 35,
                            CallGuards.yOf(passwordAgain) + 7, 0);
                    GameFont versionFont = CallDispatcher.fontOf();
                    StringBuilder builder3 = new StringBuilder();
                    Boards.append(builder3, CallGate.versionLabel());
                    Boards.append(builder3,
                            AppHelper.decode(wordTable(), 284, 2, 595));
                    Boards.append(builder3, GameBridges.suffixText());
                    AndroidCallHelper.drawString(versionFont, g, AppUtils.buildString(builder3),
                            GameBridges.screenWidth() / 2,
                            CallGuards.yOf(AndroidCallHelper.passwordFieldOf(this)) + 32, 2);
                }
            }
            super.draw(g);
        }
    }

    // 创建菜单
    protected void buildMenu() {
        SyncVector slot = new SyncVector(Boards.decode(wordTable(), 286, 11, 2775));
        AppHelper.addItem(slot, new Handler2(GameContext.startText(), this, 2004, null));
        if (!CallGate.isLoggedIn(this)) {
            AppHelper.addItem(slot,
                    new Handler2(Boards.soundText(), this, 1004, null));
        }
        AppHelper.addItem(slot,
                new Handler2(Navigator.resumeText(), this, 1003, null));
        AppHelper.addItem(slot, new Handler2(CallDispatcher.backText(), this, 1005, null));
        AppHelper.addItem(slot,
                CallGate.loadInt(TextTable.decode(wordTable(), 297, 10, 2477)) == 1
                ? new Handler2(AndroidCallHelper.retryText(), this, 10041, null)
                : new Handler2(GameContext.doneText(), this, 10042, null));
        AppHelper.addItem(slot,
                new Handler2(StringDecoder.backText(), GameContext.app(), 8885, null));
        CallDispatcher.showMenu(GameContext.menuTitle(), slot, 0);
    }

    public void clearCache() {
        this.cachedText = null;
        this.nameCache = null;
    }

    public void showDialog(String text, Object owner, int duration) {
        MenuScreen.showPagedText(text, duration, null);
    }

    /**
     * Starts the rotating banner (event 10021): openPanel shows the first item and update() moves
     * on every 100 frames.
     */
    public void showBanner() {
        if (itemNames != null) {
            _menuIndex = -1;
            openPanel();
        }
    }

    public void clearSelection() {
        this.selectedField = 0;
        this.activeWidget = null;
    }

    void endInput() {
        accountField.hide();
        passwordField.hide();
        editing = false;
    }

    public static void closeAll() {
        MenuScreen.shutdown();
    }

    public static void showWaiting() {
        loadFlag = true;
    }

    public static void startFlow() {
        startFlag = true;
    }

    public static void pauseFlow() {
        resumeFlag = false;
    }

    public static void resumeFlow() {
        resumeFlag = true;
    }

    public static void resetFlow() {
        startFlag = false;
        resumeFlag = false;
        loadFlag = false;
    }

    public boolean editing;
    public SoftKeyboard keyboard;
    public static boolean flagX;
    public static String gameText;
    public static long lastUpdate;
    public static boolean layerReady;
    public static boolean requestStarted;
    public static String title;
    public static int transitionTimerEnd;
    public static int transitionTimerStart;
    public static boolean visible;
    // Run when back ends the text input: the fields drop their native text field.
    public Runnable closeAction = this::endInput;
    public static String pendingName;
    public static int buttonWidth;
    public static EventSink dialogListener;
    public static int defaultFontHeight;
    public static long lastPress;
    public static String accountText;
    public static ImageBitmap iconImage;
    public static boolean landscape;
    public static Vector items = new Vector();
    public static String[] itemNames;
}
