package app.battle;

import app.game.ActivityHelper;
import app.game.BattlePlanner;
import app.game.BitmapFont;
import app.game.BoardView3;
import app.game.BorderPainter;
import app.game.CanvasDrawer2;
import app.game.EventSink;
import app.game.Fighter;
import app.game.GameBoard;
import app.game.GameState;
import app.game.ImageBitmap;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.SlotState;
import app.game.SyncVector;
import app.game.TextCodec;
import app.game.TimedMessageDialog;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import game.GameView;

public class GameScreen extends GameView implements EventSink {

    public static int screenWidth;
    public static int centerY;
    public static int centerX;
    public boolean dirty;
    public int[] touchId;
    public static TimedMessageDialog dialog;
    public static BorderPainter border;
    public static GameScreen instance;
    public static GameBoard board;
    public static SyncVector vectorA;
    public static SyncVector vectorB;
    public static SyncVector vectorC;
    public static ImageBitmap bitmap;
    public static GameState state;
    public static BoardView3 boardView;
    public static MainScreen mainScreen;
    public static ImageBitmap icon;
    public static boolean tvMode;
    public static int sessionId;
    public static boolean narrow;
    public static boolean wide;
    public static boolean checked;
    public static boolean fastMode;
    public static ImageBitmap[][] tiles;
    public int[] touchX;
    public int[] touchY;
    /**
     * Builds the 2 by 5 tile grid once and then resets both pointer slots to free.
     */
    public void loadTiles() {
        // Once the boards are ready, neither the tiles nor the pointer arrays are touched.
        if (Boards.isReady()) {
            return;
        }
        // Tiles are loaded only while none exist, so a repeat call keeps the grid it already has.
        if (CallDispatcher.getTiles() == null) {
            tiles = (ImageBitmap[][]) CallDispatcher.newArray(ImageBitmap.class, new int[] { 2, 5 });
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 5; j++) {
                    ImageBitmap[] row = CallDispatcher.getTiles()[i];
                    StringBuilder builder = new StringBuilder();
                    Boards.append(builder, TextCodec.decode(key(), 450, 4, 3144));
                    ActivityHelper.appendInt(builder, i);
                    ActivityHelper.appendInt(builder, j);
                    Boards.append(builder, CallGate.decode(key(), 454, 4, 2214));
                    // Each tile name carries its row then its column, for example row 1, column 3.
                    row[j] = ActivityHelper.loadBitmap(AppUtils.asString(builder));
                }
            }
        }
        // The pointer arrays are replaced on every call that gets past the ready check, which
        // drops any claimed pointers.
        touchY = new int[2];
        touchX = new int[2];
        // -1 marks a free pointer slot
        touchId = new int[2];
        touchId[1] = -1;
        touchId[0] = -1;
    }
    /**
     * Claims one of the two pointer slots: x equal to 1 picks slot 0, any other x picks slot 1. A
     * slot already holding something other than -1 is refused.
     */
    public boolean claimPointer(int x, int y, int pointerId) {
        // Nothing can be claimed once the boards are ready.
        if (Boards.isReady()) {
            return false;
        }
        int i = x == 1 ? 0 : 1;
        int[] touchId = CallGate.touchIds(this);
        if (touchId[i] != -1) {
            return false;
        }
        touchId[i] = 0;
        ActivityHelper.touchXs(this)[i] = y;
        StringDecoder.touchYs(this)[i] = pointerId;
        return true;
    }

    public void drawOverlay(CanvasDrawer2 drawer) {
        CallGate.clear(drawer);
        CallDispatcher.setLayer(drawer, 0);
        CallGuards.drawBackground(drawer, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(),
                AppUtils.getHeight());
        // The banner sits 24 pixels above the vertical centre and the label 24 below, framing the
        // centred text.
        Navigator.drawBanner(drawer, Boards.getBannerX(),
                _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ() / 2,
                AppUtils.getHeight() / 2 - 24, StringDecoder.color());
        ActivityHelper.drawLabel(AppHelper.title(),
                AppUtils.getHeight() / 2 + 24, drawer);
        BitmapFont font = _u6e7u6e1u6e6u6e6._ۢۥۡۥ();
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, CallGate.getTitle());
        String text;
        // The pending count is added to the title only when it is above zero; otherwise the empty
        // message is shown.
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
                _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ() / 2,
                AppUtils.getHeight() / 2, 2);
    }
    public void markDirty() {
        dirty = true;
    }
    public void createBorder() {
        border = new BorderPainter();
    }
    public void initGame() {
        screenWidth = _u6e7u6e1u6e6u6e6._۠ۥۥۧ(this);
        sessionId = CallDispatcher.getSessionId(this);
        // The line height is the measured font size plus 8 pixels of spacing.
        MainScreen2.fontHeight = CallGate
                .measure(CallGate.fontName()) + 8;
        state = new GameState();
        boardView = new BoardView3();
        new SyncVector(StringDecoder.decode(key(), 460, 10, 909));
        centerX = _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ() / 2;
        centerY = AppUtils.getHeight() / 2;
        if (ActivityHelper.isLargeScreen(this)) {
            checked = true;
            int width = _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ();
            // Both flags can be set at once: a width from 240 to 319 counts as wide and narrow.
            if (width >= 240) {
                wide = true;
            }
            if (width < 320) {
                narrow = true;
            }
        }
        dialog = new TimedMessageDialog();
        // Screens 160 high or less get a thinner border and a smaller font.
        if (AppUtils.getHeight() <= 160) {
            BorderPainter.borderWidth = 15;
            MainScreen2.smallFontSize = 17;
        }
        int width = _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ();
        int height = AppUtils.getHeight();
        // The viewport takes the longer side plus a 20 margin, so a 240x320 screen gives 340
        // whichever way it is held.
        BattlePlanner.viewportWidth = Math.max(width, height) + 20;
        // The static instance is set before the helpers below are bound to this screen.
        instance = this;
        AppUtils.initImages();
        CallGuards.bind(this);
        CallGate.attachScreen(this);
        AppHelper.attach(this);
        icon = ActivityHelper.loadBitmap(
                TextCodec.decode(key(), 470, 27, 2089));
        int mode = CallGate
                .parseInt(CallGate.decode(key(), 497, 10, 2050));
        // -1 means no mode is set. Values above 7 only show a message; every other value, 7
        // included, becomes the selected slot.
        if (mode != -1) {
            if (mode > 7) {
                AppHelper.showMessage(
                        Boards.decode(key(), 507, 10, 758),
                        CallDispatcher.getMode());
            } else {
                SlotState.selectedSlot = mode;
            }
        }
        // In mode 7 the icon is swapped when the item is missing or is the same value as the empty
        // message.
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
        // The three sprite images are named by index, giving rows 0 to 2.
        for (int i = 0; i < 3; i++) {
            ImageBitmap[] row = AppUtils.getSpriteRows();
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, AndroidCallHelper.decode(key(), 578, 24, 2089));
            ActivityHelper.appendInt(builder, i);
            Boards.append(builder, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(key(), 602, 4, 1383));
            row[i] = ActivityHelper.loadBitmap(AppUtils.asString(builder));
        }
        // Only sprite rows 0 and 1 are prepared and uploaded here; row 2 is loaded but left as it
        // is.
        AppUtils.prepareSprite(AppUtils.getSpriteRows()[0]);
        AppUtils.uploadSprite(AppUtils.getSpriteRows()[0]);
        AppUtils.prepareSprite(AppUtils.getSpriteRows()[1]);
        AppUtils.uploadSprite(AppUtils.getSpriteRows()[1]);
        BoardView3.speed = CallGate
                .parseInt(Navigator.decode(key(), 606, 10,
                        1418));
        tvMode = CallGate.parseInt(
                CallGate.decode(key(), 616, 10, 507)) == 1;
        fastMode = CallGate.parseInt(
                _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(key(), 626, 10, 1749)) == 2;
        // Fast mode always turns on tvMode as well, whatever the tvMode setting read above says.
        if (fastMode) {
            tvMode = true;
        }
        // The banner is on for every parsed value except 1.
        BattlePlanner.hasBanner = CallGate
                .parseInt(AndroidCallHelper.decode(key(),
                        636, 10, 1168)) != 1;
        Fighter.soundEnabled = CallGate
                .parseInt(
                        StringDecoder.decode(key(), 646, 11,
                                842)) == 1;
        AndroidCallHelper.resetState();
        AppUtils.flushImages();
        _u6e7u6e1u6e6u6e6.ۦۦۨۨ();
        BoardView3.maxItems = 176;
        int screenW = _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ();
        // Caps maxItems at the screen width: a 128-wide screen gives 128, while anything 176 or
        // wider keeps 176.
        if (176 > screenW) {
            BoardView3.maxItems = screenW;
        }
        mainScreen = new MainScreen();
        bitmap = ActivityHelper
                .loadBitmap(AppHelper.decode(key(), 657, 18, 2308));
        // Each pass fills the same index in two image rows, so both rows end with 7 entries,
        // indexes 0 to 6.
        for (int i = 0; i < 7; i++) {
            ImageBitmap[] row = Navigator.getImageRow();
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(key(), 675, 17, 430));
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
        board = new GameBoard();
    }
}
