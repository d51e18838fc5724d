/*
 * Static helpers that drive the start and restart flow, draw five slot icons, format counts into
 * short text and load images, sprite strips and fallback assets for the game. The start and
 * restart methods do not return results; they act by setting public static fields on GameScreen,
 * MainScreen and GameLayer and by sending handler messages. Every piece of decoded text, such as
 * labels, postfixes and path parts, is read from STRING_TABLE through getStringTable(), so all of
 * it depends on the current guard level. The loaders turn exceptions into a null result, except
 * where noted below.
 */
package engine;

import lib.core.base.common.calls.CoreCalls;
import lib.core.base.common.calls.GameCalls;
import lib.core.base.common.calls.TextCalls;
import lib.core.base.common.calls.UiCalls;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;
import app.battle.GameScreen;

import game.GameProfile;
import app.game.ImageBitmap;
import app.game.Graphics;
import app.game.AudioBuffer;
import app.game.Cell;
import app.game.Fighter;
import app.game.Painter;
import app.game.Picture;
import app.game.Sound;

public class AppHelper {
    /**
     * Public mutable globals shared with the rest of the game; within this class only reset()
     * writes one of them after start-up.
     */
    public static boolean enabled;
    public static String name;
    public static String title;
    public static int index;
    public static byte mode;
    public static boolean dirty;
    public static boolean flag;
    public static String label;
    public static byte state;
    public static byte stage;

    // Encoded text, read back through the decode helpers.
    private static final short[] STRING_TABLE = {2536, 1010, 2994, 1407, 2948, 1783, 1456, 336, 263, 2982, 3057, 1191, 1206,
            1187, 1215, 1271, 1211, 1208, 1206, 1203, 1271, 1189, 1210, 1188, 1258, 1271, 380, 2710, 730, 951, 946, 951,
            929, 936, 929, 935, 944, 562, 567, 562, 548, 557, 548, 546, 565, 2582, 2579, 2582, 2560, 2569, 2560, 2566,
            2577, 1631, 1603, 1603, 1607, 1549, 1560, 1560, 1625, 1616, 1624, 1620, 1605, 1624, 1625, 1616, 1624, 1625,
            1627, 1630, 1625, 1618, 1561, 1620, 1624, 1626, 1560};

    static {
        // Several of these assignments restate Java defaults; stage is not assigned at all and so
        // keeps 0.
        enabled = true;
        name = null;
        title = null;
        index = 2;
        mode = 5;
        dirty = false;
        flag = false;
        label = null;
        state = 0;
    }

    public static void init() {
    }

    /**
     * Clears only state; the other fields keep whatever values they have.
     */
    public static void reset() {
        state = 0;
    }

    /**
     * Polls once a second for as long as CoreCalls.isBusy() is true. An interrupt is reported but
     * does not end the wait, so the method returns only when the busy check turns false.
     */
    public static void waitUntilReady() {
        while (CoreCalls.isBusy()) {
            try {
                CallGuards.sleep(1000L);
            } catch (InterruptedException e) {
                CallDispatcher.report(e);
            }
        }
    }

    public static void showMainMenu() {
        // The screen title is text decoded from the table, so it depends on getStringTable()
        // returning the table.
        Navigator.showScreen(CoreCalls.getScreenId(), CoreCalls.decode(getStringTable(), 53, 26, 1591));
    }

    public static void showOverlay() {
        CallDispatcher.showOverlay(UiCalls.getMessage());
    }

    public static void uploadPending() {
    }

    /**
     * GameScreen.running is set before the pause check, so it stays set even when the paused path
     * returns early.
     */
    public static void restart(boolean b) {
        GameScreen.running = true;
        CallGuards.setMode(b ? CallDispatcher.getEnabledMode() : CallGuards.getDisabledMode());
        // When paused, the method only posts message 8885 to the handler and skips music,
        // navigation and release.
        if (GameCalls.isPaused()) {
            AndroidCallHelper.sendMessage(AndroidCallHelper.getHandler(), 8885, null);
            return;
        }
        GameCalls.setMusic(CoreCalls.getMusicId());
        Navigator.navigate(MediaCalls.getPending());
        GameCalls.release();
    }

    /**
     * When the two tokens match, each call claims the first unclaimed entry of a two-entry flag
     * array. The first call claims entry 0 and the second claims entry 1. A third call, or a call
     * with a null array, posts message 8885.
     */
    public static void startGame(boolean b) {
        if (TextCalls.isSame(AndroidCallHelper.getToken(), CallDispatcher.getSessionToken())) {
            boolean[] ux = MediaCalls.getFlags();
            if (ux != null) {
                byte limit;
                if (!ux[0]) {
                    ux[0] = true;
                    MainScreen.slot = 0;
                    GameApp.sound = Boards.getSounds()[MediaCalls.getIndex()];
                    UiCalls.showMessage(Boards.decodeKey(getStringTable(), 29, 8, 964), MediaCalls.getIndex());
                    // The slot is clamped to the limit. For example, with an index of 7 and a
                    // limit of 5, the slot ends at 5 and the limit message is shown.
                    int current = MediaCalls.getIndex();
                    limit = CallGuards.getLimit();
                    if (current > limit) {
                        MainScreen.slot = limit;
                        UiCalls.showMessage(StringCalls.decode(getStringTable(), 37, 8, 577), limit);
                    }
                    GameCalls.resetTimer();
                    return;
                }
                // This is the same sequence as for entry 0, but it marks entry 1 and uses slot 1
                // with a different decoded label.
                if (!ux[1]) {
                    ux[1] = true;
                    MainScreen.slot = 1;
                    GameApp.sound = Boards.getSounds()[MediaCalls.getIndex()];
                    UiCalls.showMessage(GameCalls.decode(getStringTable(), 45, 8, 2661), MediaCalls.getIndex());
                    int current = MediaCalls.getIndex();
                    limit = CallGuards.getLimit();
                    if (current > limit) {
                        MainScreen.slot = limit;
                        UiCalls.showMessage(StringCalls.decode(getStringTable(), 37, 8, 577), limit);
                    }
                    GameCalls.resetTimer();
                    return;
                }
            }
            AndroidCallHelper.sendMessage(AndroidCallHelper.getHandler(), 8885, null);
        } else {
            CallGuards.setMode(b ? CallDispatcher.getEnabledMode() : CallGuards.getDisabledMode());
            MainScreen.loading = false;
            if (GameCalls.isPaused()) {
                AndroidCallHelper.sendMessage(AndroidCallHelper.getHandler(), 8885, null);
            } else {
                GameScreen.running = true;
                GameLayer.ready = false;
                // With no active layer, a fresh GameLayer is installed. The label and the suffix
                // are joined and passed as the first argument of sendMessage with code 888395
                // instead of the handler.
                if (MediaCalls.getActiveLayer() != null) {
                    Navigator.navigate(MediaCalls.getPending());
                } else {
                    GameScreen.layer = new GameLayer();
                    StringBuilder builder = new StringBuilder();
                    Boards.append(builder, MediaCalls.getLabel());
                    Boards.append(builder, GameBridges.suffixText());
                    AndroidCallHelper.sendMessage(TextCalls.asString(builder), 888395, null);
                }
                GameCalls.release();
            }
        }
    }

    /**
     * Visits the five slots. Slots whose id is -1, or whose position fails the on-screen check,
     * are skipped. The slot type picks the icon. Types 0, 1, 2 and 5 draw a plain icon, and types
     * 3, 4, 6, 7, 8, 9 and 10 draw an icon with a badge. Any other type draws nothing.
     */
    public static void drawSlots(Graphics g) {
        for (int i = 0; i < 5; i++) {
            if (CoreCalls.getSlotIds()[i] != -1
                    && UiCalls.isOnScreen(AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i])) {
                // The type array is fetched again for each visible slot instead of once per call.
                int[] types = CallDispatcher.getSlotTypes();
                if (types[i] == 0) {
                    GameCalls.drawSlot(Navigator.getDefaultIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2);
                } else if (types[i] == 1) {
                    GameCalls.drawSlot(GameCalls.getPrimaryIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2);
                } else if (types[i] == 2) {
                    GameCalls.drawSlot(Navigator.getSecondaryIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2);
                } else if (types[i] == 3) {
                    CoreCalls.drawSlotWithBadge(GameCalls.getPrimaryIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2,
                            Navigator.getSecondaryIcon());
                } else if (types[i] == 8) {
                    CoreCalls.drawSlotWithBadge(Boards.getSpecialIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2,
                            CallGuards.getMarkerIcon());
                } else if (types[i] == 4) {
                    CoreCalls.drawSlotWithBadge(Boards.getBonusIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2,
                            GameBridges.style1Font());
                } else if (types[i] == 5) {
                    GameCalls.drawSlot(CallDispatcher.getEventIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2);
                } else if (types[i] == 6) {
                    CoreCalls.drawSlotWithBadge(GameCalls.getPrimaryIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2,
                            Navigator.getDefaultIcon());
                } else if (types[i] == 7) {
                    CoreCalls.drawSlotWithBadge(GameBridges.style4Font(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2,
                            CallGuards.getMarkerIcon());
                } else if (types[i] == 9) {
                    CoreCalls.drawSlotWithBadge(Navigator.getExtraIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2,
                            CallGuards.getMarkerIcon());
                } else if (types[i] == 10) {
                    CoreCalls.drawSlotWithBadge(CallGuards.getRareIcon(), g, UiCalls.getSlotLabels()[i],
                            AndroidCallHelper.getSlotXs()[i], CoreCalls.getSlotYs()[i], 2,
                            CallGuards.getMarkerIcon());
                }
            }
        }
    }

    public static void drawFrame(Graphics g, int x, int y, int width, int height) {
        // The filled area is 10 pixels wider than the requested width; the height is used as
        // given.
        GameBridges.fillRectAlpha(g, x, y, width + 10, height, 0, 90);
    }

    public static long getTime() {
        return CallDispatcher.currentTime();
    }

    // Values of a thousand and up are scaled down and given a postfix; the sign is put back in front.
    public static String formatCount(long count) {
        // The flag starts true and is cleared only for non-negative input.
        boolean negative = true;
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, CoreCalls.getPrefix());
        CallGuards.appendLong(builder, count);
        String result = TextCalls.asString(builder);
        // Each failure inside this block breaks out to the sign step with result as it stands at
        // that moment. This is at worst the full unscaled digits.
        formatting:
        {
            String postfix;
            String digits;
            // The count is made positive and result is rebuilt without the minus sign, so the
            // scaling below works on digits only.
            if (count < 0L) {
                count = -count;
                try {
                    StringBuilder positive = new StringBuilder();
                    Boards.append(positive, CoreCalls.getPrefix());
                    CallGuards.appendLong(positive, count);
                    result = TextCalls.asString(positive);
                } catch (Exception e) {
                    break formatting;
                }
            } else {
                negative = false;
            }
            // Each range sets digits to the whole part, such as count / 1000000, behind the same
            // prefix as result. The string lengths therefore line up when result is split.
            if (count >= 1000000000L) {
                postfix = CallDispatcher.decode(getStringTable(), 0, 1, 2442);
                try {
                    StringBuilder scaled = new StringBuilder();
                    Boards.append(scaled, CoreCalls.getPrefix());
                    CallGuards.appendLong(scaled, count / 1000000000L);
                    digits = TextCalls.asString(scaled);
                } catch (Exception e) {
                    break formatting;
                }
            } else if (count >= 1000000L) {
                postfix = UiCalls.decode(getStringTable(), 2, 1, 3039);
                try {
                    StringBuilder scaled = new StringBuilder();
                    Boards.append(scaled, CoreCalls.getPrefix());
                    CallGuards.appendLong(scaled, count / 1000000L);
                    digits = TextCalls.asString(scaled);
                } catch (Exception e) {
                    break formatting;
                }
            } else {
                // Below a thousand there is nothing to shorten. A negative value gets a decoded
                // sign in front and the method returns at once.
                if (count < 1000L) {
                    try {
                        if (negative) {
                            StringBuilder signed = new StringBuilder();
                            Boards.append(signed, StringCalls.decode(getStringTable(), 6, 1, 1437));
                            Boards.append(signed, result);
                            result = TextCalls.asString(signed);
                        }
                        return result;
                    } catch (Exception e) {
                        break formatting;
                    }
                }
                postfix = MediaCalls.decode(getStringTable(), 3, 1, 1300);
                try {
                    StringBuilder scaled = new StringBuilder();
                    Boards.append(scaled, CoreCalls.getPrefix());
                    CallGuards.appendLong(scaled, count / 1000L);
                    digits = TextCalls.asString(scaled);
                } catch (Exception e) {
                    break formatting;
                }
            }
            // The whole part is as long as digits; the characters after it give the fraction. Take
            // 1234567 in the million range: the whole part is 1, the fraction is 23, and the
            // output is 1, a separator, 23 and the postfix. For 1500000 the fraction is 50, which
            // ends in zero, so only one digit, 5, is kept, behind a different separator. For
            // 2000000 the fraction is 0, and only 2 and the postfix remain.
            try {
                int split = AndroidCallHelper.length(digits);
                int fraction = TextCalls.parseInt(Boards.substring(result, split, 2));
                StringBuilder shortened = new StringBuilder();
                Boards.append(shortened, Boards.substring(result, 0, split));
                if (fraction == 0) {
                    Boards.append(shortened, postfix);
                } else if (fraction % 10 != 0) {
                    Boards.append(shortened, GameCalls.decode(getStringTable(), 5, 1, 1755));
                    Boards.append(shortened, Boards.substring(result, split, 2));
                    Boards.append(shortened, postfix);
                } else {
                    Boards.append(shortened, MediaCalls.decode(getStringTable(), 4, 1, 2984));
                    Boards.append(shortened, Boards.substring(result, split, 1));
                    Boards.append(shortened, postfix);
                }
                result = TextCalls.asString(shortened);
            } catch (Exception e) {
            }
        }
        // This step is reached for a thousand and up, and after any break. A negative input gets a
        // decoded sign in front of the shortened text.
        if (negative) {
            StringBuilder signed = new StringBuilder();
            Boards.append(signed, CallGuards.decode(getStringTable(), 1, 1, 991));
            Boards.append(signed, result);
            result = TextCalls.asString(signed);
        }
        return result;
    }

    /**
     * Any exception from the loader becomes null.
     */
    public static ImageBitmap loadBitmapOrNull(String path) {
        ImageBitmap img = null;
        try {
            img = MediaCalls.loadImage(path);
        } catch (Exception e) {
        }
        return img;
    }

    /**
     * Returns null when the parsed cell has no image. The frame count is the image width divided
     * by the cell size and is kept at 1 or more. For example, a width of 96 with a cell size of 32
     * gives 3 frames, and a width of 20 gives 0, which is raised to 1. The image is fetched a
     * second time, and that second result is the one handed to AudioBuffer together with its
     * regions.
     */
    public static AudioBuffer loadAudio(String cellKey) {
        Cell cell = GameBridges.parseCell(cellKey, MediaCalls.getCellDelimiter());
        ImageBitmap img = CallGuards.getImage(cell);
        AudioBuffer audioBuffer = null;
        if (img != null) {
            int frames = AndroidCallHelper.getWidth(img) / Navigator.getCellSize(cell);
            if (frames < 1) {
                frames = 1;
            }
            ImageBitmap ib = CallGuards.getImage(cell);
            audioBuffer = new AudioBuffer(ib, Navigator.getRegions(ib), frames);
        }
        return audioBuffer;
    }

    /**
     * The full path is a decoded folder name, the separator and the given path. A failed load
     * gives null.
     */
    public static ImageBitmap loadAsset(String path) {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, UiCalls.decode(getStringTable(), 7, 2, 383));
        MediaCalls.append(builder, GameCalls.getSeparator());
        Boards.append(builder, path);
        String fullPath = TextCalls.asString(builder);
        ImageBitmap img = null;
        try {
            img = AndroidCallHelper.loadBitmap(fullPath);
        } catch (Exception e) {
        }
        return img;
    }

    /**
     * The built assetPath is not used for the first load, which takes the bare path. That load has
     * no try, so an exception from it propagates.
     */
    public static ImageBitmap loadAssetAlt(String path) {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, Boards.decodeKey(getStringTable(), 9, 2, 2953));
        MediaCalls.append(builder, GameCalls.getSeparator());
        Boards.append(builder, path);
        String assetPath = TextCalls.asString(builder);
        StringBuilder message = new StringBuilder();
        Boards.append(message, StringCalls.decode(getStringTable(), 11, 15, 1239));
        Boards.append(message, path);
        UiCalls.log(TextCalls.asString(message));
        ImageBitmap img = MediaCalls.loadImage(path);
        // The fallback splits assetPath on one decoded delimiter and keeps the first piece. It
        // then splits that piece on a second delimiter and keeps the last segment, which is placed
        // after a decoded folder name. A bitmap is made only when the bytes are non-null, and
        // otherwise null is returned.
        if (img == null) {
            String[] pathSegments = AndroidCallHelper.split(AndroidCallHelper.split(assetPath,
                    Navigator.decode(getStringTable(), 26, 1, 338), 0)[0],
                    MediaCalls.decode(getStringTable(), 27, 1, 2745), 0);
            StringBuilder fallback = new StringBuilder();
            Boards.append(fallback, CoreCalls.decode(getStringTable(), 28, 1, 674));
            MediaCalls.append(fallback, GameCalls.getSeparator());
            Boards.append(fallback, pathSegments[pathSegments.length - 1]);
            byte[] data = CallGuards.toBytes(TextCalls.asString(fallback));
            if (data != null) {
                img = MediaCalls.createBitmap(data, 0, data.length);
            }
        }
        return img;
    }

    /**
     * This no-argument overload only applies a profile and posts the current UI message; it does
     * nothing when there is no profile.
     */
    public static void startGame() {
        GameProfile profile = GameCalls.getProfile();
        if (profile != null) {
            Navigator.applyProfile(profile);
            CoreCalls.postMessage(UiCalls.getMessage());
        }
    }

    /**
     * The lifecycle hooks have empty bodies, so calls to them in any order have no effect.
     */
    public static void onCreate() {
    }

    public static void onStart() {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    // Gives no table once the guard level is above zero.
    public static short[] getStringTable() {
        return CoreCalls.guardLevel() <= 0 ? STRING_TABLE : null;
    }

    // Badge icons drawn on the slots.
    public static ImageBitmap bonusIcon;
    public static ImageBitmap specialIcon;
    public static ImageBitmap markerIcon;
    public static ImageBitmap rareIcon;

    // Sound table indexed by MediaCalls.getIndex().
    public static Object[] sounds;

    public static byte disabledMode;
    public static byte limit;

    // x of each slot; CoreCalls.getSlotYs() holds the y.
    public static int[] slotXs;

    /**
     * Wraps the image in a Picture, or returns null when loadBitmapOrNull fails.
     */
    public static Picture loadBitmap(String name) {
        ImageBitmap image = loadBitmapOrNull(name);
        return image == null ? null : new Picture(image);
    }

    /**
     * Writes a static field on Fighter, so the setting applies to every fighter at once.
     */
    public static void setSoundEnabled(boolean on) {
        Fighter.soundEnabled = on;
    }

    /**
     * Forwards the rectangle to the painter unchanged, with no alpha and no extra width, unlike
     * drawFrame.
     */
    public static void fillRect(Painter painter, int x, int y, int width, int height) {
        painter.fillRect(x, y, width, height);
    }
}
