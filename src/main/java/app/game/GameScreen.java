/*
 * Drives a loading screen. loadLevel picks a level code and copies that level's start step, delay,
 * scene and title into shared state. update does a one-time setup when the turn counter reaches
 * 30, and draw paints a black screen with a centered sprite before turn 30, then a progress line
 * or a percent text. Every text comes from one table of encoded shorts, read by start offset,
 * length and key through helper calls. The slices run end to end over 68 entries. The constructor
 * records the newest screen in instance.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;
import app.battle.CallDispatcher;
import app.battle.Settings;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

public class GameScreen extends MainScreen2 {
    /*FIELDS*/
    public static GameScreen instance;
    public static int nextTick;
    public static int selectedIndex = -1;
    public static int lastIndex = -1;

    //<editor-fold defaultstate="collapsed" desc="Images and texts">
    private static final short[] encodedStrings = {2449, 2521, 2527, 2515, 2523, 2514, 2513, 2521, 2513, 2448, 2510, 2512, 2521, 3270, 3267, 3270, 3280, 3289, 3280, 3286, 3265, 2081, 2084, 2081, 2103, 2110, 2103, 2097, 2086, 1915, 1918, 1915, 1901, 1892, 1901, 1899, 1916, 1585, 1588, 1585, 1575, 1582, 1575, 1569, 1590, 460, 470, 501, 457, 452, 476, 502, 458, 464, 459, 449, 3153, 3147, 3176, 3156, 3161, 3137, 3179, 3159, 3149, 3158, 3164, 2318};
    //</editor-fold>
    public static ImageBitmap background = ActivityHelper.decodeBitmap(CallDispatcher.loadBytes(getStrings(), 0, 13, 2494));
    boolean pendingFlag = false;

    public static boolean pendingOf(Object o) {
        // The cast requires o to be a GameScreen. When the guard call fails, the result is false.
        return AppHelper.stateCode() < 0 ? ((GameScreen) o).pendingFlag : false;
    }

    public GameScreen() {
        instance = this;
    }

    public static void resetTick() {
        nextTick = 0;
    }

    public static void loadLevel() {

        String title;
        // On the first branch a fresh level is picked: the sum of the level counts of all groups
        // below CallGate.size(), plus a random offset within the current group.
        if (CallGate.compare(AppHelper.decodeChars(getStrings(), 13, 8, 3253)) == -1) {
            //<editor-fold defaultstate="collapsed" desc="Level loading code">
            int sum = 0;
            if (CallGate.size() > 0) {
                for (int i = 0; i < CallGate.size(); i++) {
                    sum += Boards.getLevelCounts()[i];
                }
            }
            byte t = CallGuards.readByte();
            // -1 means no level byte is stored, so a level is picked here. Any other value is used
            // as the level code directly.
            if (t == -1) {
                MainScreen.pendingCode = sum + CallGate.randomRange(0, Boards.getLevelCounts()[CallGate.size()]);
            } else {
                MainScreen.pendingCode = t;
            }

            // Stores the current index under a key read from table entries 21 to 28.
            AppHelper.putValue(Navigator.decode(getStrings(), 21, 8, 2130), ActivityHelper.getIndex());

            // Start step, delay, scene and title all take the same getIndex() value, so these
            // arrays must line up level by level.
            GameApp.startStep = Boards.getKeys()[ActivityHelper.getIndex()];
            GameApp.startDelay = ActivityHelper.getValues()[ActivityHelper.getIndex()];
            Navigator.setScene(CallGuards.getLabels()[ActivityHelper.getIndex()]);

            //</editor-fold>

            title = ActivityHelper.getNames()[ActivityHelper.getIndex()];

        } else {
            // The code is read from stored text. If it points past the last level name, it falls
            // back to readByte, and that byte is saved under a second key.
            int t = CallGate.compare(CallGate.slice(getStrings(), 29, 8, 1800));
            MainScreen.pendingCode = t;

            if (t > ActivityHelper.getNames().length - 1) {
                t = CallGuards.readByte();
                MainScreen.pendingCode = t;
                AppHelper.putValue(AndroidCallHelper.decodeAt(getStrings(), 37, 8, 1602), (byte) t);
            }
            GameApp.startStep = Boards.getKeys()[ActivityHelper.getIndex()];
            GameApp.startDelay = ActivityHelper.getValues()[ActivityHelper.getIndex()];
            Navigator.setScene(CallGuards.getLabels()[ActivityHelper.getIndex()]);
            title = ActivityHelper.getNames()[ActivityHelper.getIndex()];

        }

        // The title is published before commit runs.
        GameLayer.title = title;
        StringDecoder.commit();
    }

    // Hands out the encoded table only while the guard call passes.
    public static short[] getStrings() {
        return AppHelper.stateCode() < 0 ? encodedStrings : null;
    }

    @Override
    public void update() {
        // Runs once only: pendingFlag is set at turn 30, so later calls skip the block. nextTick
        // is updated on every call.
        if (CallGuards.getTurn() == 30 && !pendingOf(this)) {
            pendingFlag = true;
            // The sound setting changes only when the first stored text compares as not -1. It is
            // then on only when the second compares as 1.
            if (CallGate.compare(GameBridges.decodeString(getStrings(), 45, 11, 421)) != -1) {
                Settings.soundOn = (CallGate.compare(GameBridges.decodeString(getStrings(), 56, 11, 3128)) == 1);
            }

            if (AndroidCallHelper.hasFlag()) {
                AndroidCallHelper.setPair(Navigator.getModeA(), Navigator.getModeB());
            }
            AndroidCallHelper.setTick(Navigator.getModeA());
            AppUtils.sync();
        }
        nextTick = CallGuards.getTurn() + 1;
    }

    @Override
    public void draw(CanvasDrawer2 g) {
        CallDispatcher.setColor(g, 0);
        CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getHeight());
        if (Boards.getSprite() != null) {
            // Before turn 30 the sprite is drawn centered with anchor 3. When the state is 3 or 5,
            // it sits over a white flash.
            if (CallGuards.getTurn() < 30) {
                int s = CallDispatcher.getState();
                if (s == 3 || s == 5) {
                    CallDispatcher.setColor(g, 0xffffff);
                    CallGuards.fillRect(g, 0, 0, GameBridges.screenWidth(), AppUtils.getHeight());
                }
                Navigator.drawImage(g, Boards.getSprite(), GameBridges.screenWidth() / 2, AppUtils.getHeight() / 2, 3);
            }
        }
        // A score of -1 means there is no progress to show. Otherwise the percent is score × 100 /
        // maxScore in integer math, so score 30 of 120 gives 25. Multiplying first keeps small
        // scores from rounding down to 0. A one-entry suffix from the table follows the number.
        if (CallGuards.getScore() != -1) {
            Navigator.drawImage(g, Boards.getIcon(), GameBridges.screenWidth() / 2, AppUtils.getHeight() / 2 - 24, StringDecoder.getDefaultColor());
            ActivityHelper.drawFontLine(AppHelper.getDefaultFont(), AppUtils.getHeight() / 2 + 24, g);
            BitmapFont font = GameBridges.style4Font();
            StringBuilder sb = new StringBuilder();
            Boards.appendText(sb, GameBridges.versionText());
            ActivityHelper.appendNumber(sb, CallGuards.getScore() * 100 / CallGuards.getMaxScore());
            Boards.appendText(sb, ActivityHelper.decodeSingle(getStrings(), 67, 1, 2347));
            AndroidCallHelper.drawText(font, g, AppUtils.toText(sb), GameBridges.screenWidth() / 2, AppUtils.getHeight() / 2, 2);
        } else {
            if (CallGuards.getTurn() >= 30) {
                ActivityHelper.drawFontLine(AppHelper.getDefaultFont(), AppUtils.getLineY(), g);
            }
        }

    }

    // Levels per group (the start code picks a random level below this count), the start step of
    // each level, the board's sprite and icon, and the score shown in percent of maxScore.
    public static int[] levelCounts;
    public static int[] keys;
    public static ImageBitmap sprite;
    public static ImageBitmap icon;
    public static int score;
    public static int maxScore;

    /**
     * The stored level byte; -1 means nothing is stored, so the caller picks a level itself.
     */
    public static byte readByte() {
        return -1;
    }
}
