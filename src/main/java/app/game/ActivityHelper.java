/*
 * Static forwarding methods let other game code reach fields, methods and platform calls through
 * Object-typed parameters. Most of them read an int from a gate() method, which is either this
 * class's own or the one on CallGate, StringDecoder, StringIndex, AppUtils, Navigator, CallGuards,
 * AndroidCallHelper, Boards, GameBridges or Sentinel, and compare it with zero. Only when that
 * comparison holds do they cast their arguments and call the target; otherwise they return null, 0
 * or false, or do nothing. Text comes from decode, which XORs a slice of a short array with a key
 * and has many same-signature aliases, and from decodeHex, which turns hex pairs into bytes and
 * XORs them with a built key. A set of methods return -1 with no test, and the only state owned
 * here is the enabled flag and the registered Vector.
 */
package app.game;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.PasswordTransformationMethod;
import android.view.SurfaceHolder;
import android.view.Window;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.StringIndex;
import app.util.AppUtils;
import app.util.Handle;

import engine.AppHelper;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import app.battle.GameScreen;

import game.GameView;
import game.GameInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Vector;

/**
 * Holds only static members and is never instantiated by the shown code. Each wrapper is one
 * expression, so its result is either the target's own result, unchanged, or the fallback for its
 * return type. A wrong argument type surfaces as a ClassCastException at the cast, and only on the
 * branch where the test passed.
 */
public class ActivityHelper {
    public static boolean enabled;

    /**
     * The pattern used throughout: the gate value is read on every call, never cached, and
     * compared with 0 using the operator written in that method (<, <=, > or >=). Which of these
     * holds can't be seen here, so callers must treat the fallback (here null) as a possible
     * result. The array returned is the static field itself, so writes to its elements change
     * GameCanvas.frameOffsets.
     */
    public static int[] getFrameOffsets() { return CallGate.gate() <= 0 ? GameCanvas.frameOffsets : null; }
    /**
     * Uses this class's own gate(), not CallGate's. When the test fails, update() is skipped
     * silently, and the caller gets no signal that the combatant wasn't updated.
     */
    public static void updateCombatant(Object combatant) { if (gate() <= 0) { ((Combatant) combatant).update(); } }
    /**
     * The fallback is (byte) 0, so a caller can't tell a failed test from a fighter whose alpha
     * really is 0.
     */
    public static byte getFighterAlpha(Object fighter) { return gate() < 0 ? ((Fighter) fighter).alpha : (byte) 0; }
    public static void showMenu() { if (StringDecoder.gate() >= 0) { MenuScreen.show(); } }
    public static int countFighterMoves(Object fighter) { return StringDecoder.gate() > 0 ? FighterStats.moveCount((Fighter) fighter) : 0; }
    /**
     * The layout is cast to RelativeLayout, not just View. Any other view type throws
     * ClassCastException, but only when the StringIndex test passes.
     */
    public static void setLayoutFocusableInTouchMode(Object layout, boolean value) { if (StringIndex.gate() <= 0) { ((RelativeLayout) layout).setFocusableInTouchMode(value); } }
    public static int getSlotIndex(Object slot) { return CallGate.gate() <= 0 ? ((Slot) slot).index : 0; }
    public static boolean isCanvasPaused(Object canvas) { return CallGate.gate() < 0 ? ((GameCanvas) canvas).paused : false; }
    public static boolean fighterHasSkill(Object fighter, int skill) { return AndroidCallHelper.gate() > 0 ? ((Fighter) fighter).hasSkill(skill) : false; }
    /**
     * Casts the tag to String before calling contains. A non-String tag throws ClassCastException
     * here rather than returning false, while a null tag passes the cast.
     */
    public static boolean tagListContains(Object list, Object tag) { return AndroidCallHelper.gate() > 0 ? ((TagList) list).contains((String) tag) : false; }
    public static void pauseGameThread(Object thread) { if (StringDecoder.gate() > 0) { ((GameThread) thread).pauseRunning(); } }
    public static String getKindLabel(Object kind) { return StringDecoder.gate() > 0 ? ((Kind) kind).label : null; }
    public static int countRecord(Object record) { return AndroidCallHelper.gate() >= 0 ? RecordCounter.count((Record) record) : 0; }
    /**
     * Returns the shared Locale.US constant, which is the usual choice for formatting numbers and
     * case conversions that must not change with the device language.
     */
    public static Locale getUsLocale() { return CallGate.gate() <= 0 ? Locale.US : null; }
    public static void drawTimeLabel(int x, int y, Object painter, Object cooldown) { if (StringIndex.gate() <= 0) { TimeOverlay.drawTimeText(x, y, (Painter) painter, (CooldownIcon) cooldown); } }
    public static int getCanvasLayerMode() { return Navigator.gate() < 0 ? CanvasLayer.mode : 0; }

    /**
     * Forwards one binder transaction. The data and reply Parcels and the flags are passed as
     * given, and the boolean is the value returned by IBinder.transact.
     */
    public static boolean transactBinder(Object binder, int code, Object data, Object reply, int flags) {
        try {
            // IBinder.transact declares the checked RemoteException, but this method declares
            // nothing. The catch below lets any failure leave unchanged.
            return CallGuards.gate() >= 0 ? ((IBinder) binder).transact(code, (Parcel) data, (Parcel) reply, flags) : false;
        } catch (Throwable error) {
            // rethrow never returns normally. The throw keyword is there only so the compiler sees
            // the catch block end, and the original Throwable, not a wrapper, reaches the caller.
            throw rethrow(error);
        }
    }

    public static boolean isToggleOn(Object toggle) { return StringIndex.gate() < 0 ? ((Toggle) toggle).on : false; }
    public static int getCounterValue(Object counter) { return Navigator.gate() < 0 ? ((Counter) counter).value : 0; }
    /**
     * Reads the long field timeLong. Compare getCooldownEnd and getBaseTime, which read other time
     * fields of the same CooldownIcon type.
     */
    public static long getCooldownTime(Object cooldown) { return CallGuards.gate() >= 0 ? ((CooldownIcon) cooldown).timeLong : 0L; }
    public static String getTitleText() { return CallGuards.gate() > 0 ? AppConfig.titleText : null; }
    public static String formatName(Object name) { return GameBridges.gate() < 0 ? MathHelper.formatName((String) name) : null; }
    /**
     * Uses Sentinel's gate with a strict > 0 test. Returns 0 on failure, which a layout
     * computation would treat as a zero-width picture.
     */
    public static int getPictureWidth(Object picture) { return Sentinel.gate() > 0 ? ((Picture) picture).getWidth() : 0; }
    public static Request getBackRequest() { return AndroidCallHelper.gate() > 0 ? RequestPool.backRequest : null; }
    public static String getMenuText() { return StringDecoder.gate() >= 0 ? AppConfig.menuText : null; }
    /**
     * All four floats go straight to Canvas.scale(sx, sy, px, py), which scales about the pivot
     * (px, py). A later restore on the same canvas is what undoes it.
     */
    public static void scaleCanvas(Object canvas, float sx, float sy, float px, float py) { if (AppUtils.gate() > 0) { ((Canvas) canvas).scale(sx, sy, px, py); } }
    public static short getRecordType(Object record) { return StringDecoder.gate() > 0 ? ((Record) record).type : (short) 0; }
    public static int getRecordValue(Object record) { return GameBridges.gate() < 0 ? ((Record) record).value : 0; }
    public static void drawFighterShadow(Object fighter, Object painter) { if (Sentinel.gate() > 0) { ((Fighter) fighter).drawShadow((Painter) painter); } }
    public static String getHelpText() { return CallGuards.gate() >= 0 ? AppConfig.helpText : null; }
    public static int getLevelNumber(Object level) { return GameBridges.gate() <= 0 ? ((Level) level).number : 0; }
    /**
     * Long.signum gives -1, 0 or 1. For example -5 gives -1 and 12 gives 1. The fallback 0 is the
     * same value a zero input produces.
     */
    public static int signum(long value) { return Sentinel.gate() > 0 ? Long.signum(value) : 0; }
    /**
     * The threshold and flag are passed to EntryCache.purgeExpired with the table cast to
     * SyncHashtable. Nothing is returned, so a skipped purge is invisible to the caller.
     */
    public static void purgeEntries(Object table, int threshold, boolean flag) { if (Navigator.gate() <= 0) { EntryCache.purgeExpired((SyncHashtable) table, threshold, flag); } }
    /**
     * For a String argument this is String.hashCode, where "ab" gives 97*31+98 = 3105. A null
     * argument passes the cast and then throws NullPointerException on the call.
     */
    public static int hashCodeOf(Object text) { return Sentinel.gate() > 0 ? ((String) text).hashCode() : 0; }
    public static ScreenManager createScreenManager() { return gate() <= 0 ? ScreenFactory.createDefault() : null; }
    public static String getAboutText() { return gate() <= 0 ? AppConfig.aboutText : null; }

    /**
     * Casts all nine fields to String before forwarding, so any non-String value throws
     * ClassCastException, while nulls pass through to PacketWriter.logEvent. showInfo further down
     * forwards to the same nine-argument call under this class's own gate.
     */
    public static void logEvent(Object writer, Object field1, Object field2, Object field3, Object field4, Object field5, Object field6, Object field7, Object field8, Object field9) {
        if (CallGate.gate() < 0) { ((PacketWriter) writer).logEvent((String) field1, (String) field2, (String) field3, (String) field4, (String) field5, (String) field6, (String) field7, (String) field8, (String) field9); }
    }

    /**
     * The params object must really be an Object[] for the cast to work. A task that was already
     * executed makes AsyncTask.execute throw IllegalStateException, because a task can only run
     * once.
     */
    public static AsyncTask executeTask(Object task, Object params) { return StringDecoder.gate() > 0 ? ((AsyncTask) task).execute((Object[]) params) : null; }
    public static int getGameStateCount(Object state) { return Sentinel.gate() > 0 ? ((GameState) state).countValue : 0; }
    public static SyncHashtable getCounterTable() { return AndroidCallHelper.gate() > 0 ? Counter.table : null; }
    public static String[] getSpawnNames(Object spawn) { return gate() < 0 ? ((Spawn) spawn).names : null; }
    public static String getShopText() { return CallGate.gate() <= 0 ? AppConfig.shopText : null; }
    public static int[] getFrameWidths() { return CallGate.gate() < 0 ? GameCanvas.frameWidths : null; }
    public static int getNodeCount(Object node) { return Sentinel.gate() > 0 ? ((Node) node).count : 0; }
    public static void paintBackground(Object painter) { if (GameBridges.gate() <= 0) { GameCanvas.paintBackground((Painter) painter); } }
    public static String getStartText() { return StringDecoder.gate() >= 0 ? AppConfig.startText : null; }
    /**
     * HashMap.put returns the value previously stored under the key, or null if there was none.
     * With this wrapper, null can also mean the test failed. The put wrapper further down drops
     * that previous value.
     */
    public static Object putMapValue(Object map, Object key, Object value) { return AndroidCallHelper.gate() > 0 ? ((HashMap) map).put(key, value) : null; }
    public static String getPackageName(Object context) { return gate() < 0 ? ((Context) context).getPackageName() : null; }
    public static int getMediaLimit() { return Navigator.gate() < 0 ? MediaHelper.limit : 0; }
    public static boolean canRead(Object reader) { return Boards.gate() > 0 ? ((RecordReader) reader).canRead() : false; }
    public static void resetCanvas(Object canvas) { if (AppUtils.gate() >= 0) { ((GameCanvas) canvas).reset(); } }
    /**
     * StringBuilder.append(int) writes the decimal digits and returns the same builder, so calls
     * can be chained. On the fallback path it returns null, and a chained call would then throw.
     */
    public static StringBuilder appendInt(Object builder, int value) { return gate() < 0 ? ((StringBuilder) builder).append(value) : null; }
    /**
     * Intent.setType also clears any data URI already on the intent, and returns the same intent
     * for chaining.
     */
    public static Intent setIntentType(Object intent, Object type) { return gate() < 0 ? ((Intent) intent).setType((String) type) : null; }
    public static boolean isLayerFlagged() { return Sentinel.gate() >= 0 ? GameLayer.flagX : false; }
    public static int clampValue(int value) { return gate() <= 0 ? MathHelper.limitOf(value) : 0; }
    public static Picture loadPicture(Object name) { return Boards.gate() >= 0 ? AppHelper.loadBitmap((String) name) : null; }
    public static boolean isPanelDisabled(Object panel) { return StringDecoder.gate() >= 0 ? ((MessagePanel) panel).disabled : false; }
    public static void fighterSay(Object fighter, Object text, short first, short second, short third) { if (Sentinel.gate() >= 0) { ((Fighter) fighter).say((String) text, first, second, third); } }
    public static boolean isSoundOn() { return StringIndex.gate() <= 0 ? GameCanvas.soundOn : false; }
    public static int getHealth(Object combatant) { return Boards.gate() > 0 ? ((Combatant) combatant).health : 0; }
    /**
     * Sends a one-byte type followed by an int through PacketWriter.sendByteAndInt. The order of
     * the two arguments is the order the writer receives them.
     */
    public static void sendCommand(Object writer, byte type, int value) { if (AppUtils.gate() > 0) { ((PacketWriter) writer).sendByteAndInt(type, value); } }
    public static int getMarkerPosition(Object marker) { return AndroidCallHelper.gate() > 0 ? ((Marker) marker).position : 0; }
    public static void resetPlayer(Object player) { if (CallGate.gate() < 0) { ((Player) player).reset(); } }
    public static short getBufferSize(Object buffer) { return StringIndex.gate() <= 0 ? ((Buffer) buffer).size : (short) 0; }
    public static byte[] getResourceData() { return StringDecoder.gate() >= 0 ? Resources.data : null; }
    public static void stopScroller(Object scroller) { if (AppUtils.gate() > 0) { ((Scroller) scroller).stop(); } }
    /**
     * SoundPool.stop takes the stream id returned by play, not the sound id returned by load.
     * Passing the wrong one stops nothing.
     */
    public static void stopSound(Object pool, int streamId) { if (StringDecoder.gate() >= 0) { ((SoundPool) pool).stop(streamId); } }
    public static int getScreenWidth() { return StringIndex.gate() <= 0 ? GameCanvas.screenWidth : 0; }
    public static int getPositionValue(Object position) { return AndroidCallHelper.gate() >= 0 ? ((Position) position).value : 0; }
    public static int getPositionOrigin() { return Navigator.gate() <= 0 ? Position.origin : 0; }
    public static void drawOverlay(Object overlay, Object painter) { if (Boards.gate() > 0) { ((Overlay) overlay).draw((Painter) painter); } }
    public static short[] getFrameSequence(Object frames) { return CallGate.gate() <= 0 ? ((Frames) frames).sequence : null; }
    public static String[] getMenuItems() { return gate() < 0 ? AppConfig.menuItems : null; }
    public static int getCellColumn(Object cell) { return Sentinel.gate() >= 0 ? ((Cell) cell).column : 0; }
    public static String[] getDialogueLines(Object dialogue) { return Boards.gate() >= 0 ? ((Dialogue) dialogue).lines : null; }
    public static boolean isSettingEnabled() { return StringDecoder.gate() >= 0 ? Settings.enabled : false; }
    public static void drawScreenAt(int x, int y, Object painter) { if (StringIndex.gate() < 0) { GameScreen.drawAt(x, y, (Painter) painter); } }
    public static int[] getFrameHeights() { return Sentinel.gate() > 0 ? GameCanvas.frameHeights : null; }
    public static Audio getMainAudio() { return CallGate.gate() < 0 ? MainActivity.audio : null; }
    public static void startLoader(Object loader) { if (StringIndex.gate() < 0) { ((Loader) loader).start(); } }
    public static Context getViewContext() { return gate() < 0 ? GameView.appContext : null; }
    /**
     * The frames object must be a short[] for the cast. x, y, anchor and flip are forwarded
     * unchanged to Fighter.drawFrames.
     */
    public static void drawFighterFrames(Object fighter, Object painter, Object frames, int x, int y, int anchor, boolean flip) { if (StringIndex.gate() < 0) { ((Fighter) fighter).drawFrames((Painter) painter, (short[]) frames, x, y, anchor, flip); } }
    public static void moveCanvas(Object canvas, int x, int y) { if (gate() < 0) { ((GameCanvas) canvas).moveTo(x, y); } }
    public static Cell getSectionCell() { return GameBridges.gate() < 0 ? Section.cell : null; }
    public static GameState getScreenState() { return CallGuards.gate() >= 0 ? GameScreen.state : null; }
    public static boolean isVibrationOn() { return Navigator.gate() <= 0 ? GameCanvas.vibrationOn : false; }

    // Opaque value tested by the wrappers of this class.
    public static int gate() { return 0xffe54192 ^ CallGate.hashKey("\u06e5\u06e6\u06e8"); }

    public static int getScreenHeight() { return CallGuards.gate() >= 0 ? GameCanvas.screenHeight : 0; }
    public static boolean isAutoSave() { return GameBridges.gate() <= 0 ? Options.autoSave : false; }
    public static int getFighterX(Object fighter) { return StringDecoder.gate() >= 0 ? ((Fighter) fighter).posX : 0; }
    public static void advancePlayer(Object player) { if (Navigator.gate() < 0) { ((Player) player).advance(); } }
    public static boolean isBulletActive(Object bullet) { return Sentinel.gate() >= 0 ? ((Bullet) bullet).isActive() : false; }
    public static RelativeLayout getMainLayout() { return AppUtils.gate() >= 0 ? MainActivity.rootLayout : null; }
    public static int[] getLayoutMargins() { return gate() <= 0 ? Layout.margins : null; }
    public static int getBoundsLeft(Object bounds) { return Sentinel.gate() > 0 ? ((Bounds) bounds).left : 0; }
    /**
     * Each call asks GameThread.getInstance() again, so the caller sees whatever instance that
     * method returns at the time. getRunner further down returns the same call under a different
     * test.
     */
    public static GameThread getGameThread() { return gate() < 0 ? GameThread.getInstance() : null; }

    // XORs a slice of the short array with the key and turns it into text.
    public static String decode(short[] data, int offset, int length, int key) {
        // One char per short: the output length equals length, and a length of 0 gives an empty
        // String.
        char[] chars = new char[length];
        // Reads data[offset] through data[offset + length - 1]. If that range runs past the array,
        // an ArrayIndexOutOfBoundsException is thrown before any String is built.
        for (int i = 0; i < length; i++) {
            // The int XOR is cast to char, which keeps only the low 16 bits. With key 0x20 the
            // short 0x41 becomes 0x61. A key of 0x10020 gives the same result as 0x20, because bit
            // 16 is dropped.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        // Builds the String from the filled char array, so the result has exactly length UTF-16
        // units and no charset conversion takes place.
        return new String(chars);
    }

    public static int getCellRow(Object cell) { return CallGuards.gate() >= 0 ? ((Cell) cell).row : 0; }
    public static int getCooldownDuration(Object cooldown) { return Sentinel.gate() >= 0 ? ((CooldownIcon) cooldown).duration : 0; }
    /**
     * Forwards the point and size to the static GameCanvas.hitTest. No canvas instance is
     * involved, so the result depends on static state only.
     */
    public static boolean hitTest(int x, int y, int size) { return Boards.gate() >= 0 ? GameCanvas.hitTest(x, y, size) : false; }
    public static boolean canFighterAct(Object fighter) { return AppUtils.gate() >= 0 ? ((Fighter) fighter).canAct() : false; }
    public static void drawPopup(Object popup, Object painter) { if (AppUtils.gate() >= 0) { ((Popup) popup).draw((Painter) painter); } }
    public static int getTaskProgress(Object task) { return AndroidCallHelper.gate() > 0 ? ((Task) task).progress : 0; }
    public static Position getLayoutPosition() { return CallGuards.gate() > 0 ? Layout.position : null; }
    public static String getLoadingText() { return StringDecoder.gate() > 0 ? AppConfig.loadingText : null; }
    public static void flushWriter(Object writer) { if (Navigator.gate() <= 0) { ((PacketWriter) writer).flush(); } }
    public static boolean isFlagSet(Object flag) { return Sentinel.gate() >= 0 ? ((Flag) flag).set : false; }
    public static short getTileId(Object tile) { return Boards.gate() > 0 ? ((Tile) tile).id : (short) 0; }
    /**
     * Same writer call, sendStringInt, as sendValue(Object, Object, int) further down. They differ
     * only in which gate is tested and how: CallGuards >= 0 here, this class's own < 0 there.
     */
    public static void sendText(Object writer, Object text, int value) { if (CallGuards.gate() >= 0) { ((PacketWriter) writer).sendStringInt((String) text, value); } }
    /**
     * Casts to MainActivity, not to Activity, so only that activity type is accepted. windowOf
     * further down casts to Activity and accepts any activity.
     */
    public static Window getActivityWindow(Object activity) { return gate() < 0 ? ((MainActivity) activity).getWindow() : null; }
    /**
     * StringBuffer.append(String) with a null argument appends the four letters null rather than
     * failing. The same buffer is returned for chaining.
     */
    public static StringBuffer appendString(Object buffer, Object text) { return CallGuards.gate() >= 0 ? ((StringBuffer) buffer).append((String) text) : null; }
    public static void pauseMedia(Object media) { if (AppUtils.gate() > 0) { ((MediaHelper) media).pause(); } }
    public static void fighterAct(Object fighter) { if (Navigator.gate() < 0) { ((Fighter) fighter).act(); } }
    public static void saveGame() { if (Sentinel.gate() >= 0) { Saver.save(); } }
    public static boolean isChoiceSelected(Object choice) { return gate() <= 0 ? ((Choice) choice).selected : false; }
    public static int getCanvasState() { return AppUtils.gate() >= 0 ? GameCanvas.state : 0; }
    public static int[] getPaletteColors() { return StringIndex.gate() <= 0 ? Palette.colors : null; }
    /**
     * Draws the CanvasLayer onto an android.graphics.Canvas, whereas most other draw wrappers here
     * take a Painter or CanvasDrawer2.
     */
    public static void drawLayer(Object layer, Object canvas) { if (CallGate.gate() <= 0) { ((CanvasLayer) layer).draw((Canvas) canvas); } }
    public static void resetGameState(Object state) { if (CallGuards.gate() > 0) { ((GameState) state).reset(); } }
    public static void setInputType(Object view, int type) { if (StringIndex.gate() < 0) { ((EditText) view).setInputType(type); } }
    public static int[][] getSpriteGrid() { return AppUtils.gate() >= 0 ? SpriteTables.GRID : null; }
    public static Combatant getSlotCombatant(Object slot) { return gate() <= 0 ? ((Slot) slot).combatant : null; }
    /**
     * The six-argument drawFrame. The overloads further down take (drawer, canvas), (drawer) or
     * (drawer, x, y, width, height), and which one runs is chosen at compile time by the argument
     * count and types.
     */
    public static void drawFrame(Object painter, int index, int x, int y, int anchor, boolean flip) { if (Navigator.gate() < 0) { ((Painter) painter).drawFrame(index, x, y, anchor, flip); } }
    public static int getHudMode() { return Navigator.gate() < 0 ? Hud.mode : 0; }
    public static int getBoundsTop(Object bounds) { return Navigator.gate() <= 0 ? ((Bounds) bounds).top : 0; }
    public static boolean isFighterAttacking(Object fighter) { return Sentinel.gate() > 0 ? ((Fighter) fighter).attacking : false; }
    public static String getExitText() { return gate() <= 0 ? AppConfig.exitText : null; }
    public static Integer parseNumber(Object text) { return AndroidCallHelper.gate() >= 0 ? Numbers.parse((String) text) : null; }
    public static int getPlayerLives(Object player) { return Sentinel.gate() >= 0 ? ((Player) player).lives : 0; }
    public static String getRetryText() { return CallGuards.gate() >= 0 ? AppConfig.retryText : null; }
    public static void drawHud(Object painter) { if (StringDecoder.gate() > 0) { Hud.draw((Painter) painter); } }
    public static String formatNumber(int value) { return gate() < 0 ? NumberText.format(value) : null; }
    public static Clock getClock() { return CallGuards.gate() > 0 ? Clock.getInstance() : null; }
    public static void drawPanel(Object panel, int x, int y, int width, int height, Object painter) { if (AndroidCallHelper.gate() > 0) { ((Panel) panel).draw(x, y, width, height, (Painter) painter); } }
    public static int getFighterY(Object fighter) { return Boards.gate() >= 0 ? ((Fighter) fighter).posY : 0; }
    public static int getFighterSpeed(Object fighter) { return gate() < 0 ? ((Fighter) fighter).speed : 0; }
    public static boolean isToggleActive(Object toggle) { return Navigator.gate() < 0 ? ((Toggle) toggle).isActive() : false; }
    public static void setMediaVolume(Object media, boolean on, float volume) { if (Navigator.gate() <= 0) { ((MediaHelper) media).setVolume(on, volume); } }
    public static void fighterThink(Object fighter) { if (Sentinel.gate() > 0) { ((Fighter) fighter).think(); } }
    public static void runJob(Object job) { if (StringIndex.gate() < 0) { ((Job) job).run(); } }
    public static String getOkText() { return CallGate.gate() <= 0 ? AppConfig.okText : null; }
    public static void respawnPlayer(Object player) { if (GameBridges.gate() <= 0) { ((Player) player).respawn(); } }
    public static String getCancelText() { return Sentinel.gate() >= 0 ? AppConfig.cancelText : null; }
    public static CheckBox getRememberBox(Object form) { return GameBridges.gate() < 0 ? ((LoginForm) form).rememberBox : null; }
    /**
     * The cast to byte keeps only the low 8 bits of direction. For example 200 becomes -56 and 257
     * becomes 1, so callers must keep direction within -128..127.
     */
    public static byte getFighterDirection(Object fighter) { return AppUtils.gate() > 0 ? (byte) ((Fighter) fighter).direction : (byte) 0; }
    public static void addMenu(Object menu, Object title, Object first, Object second, Object third) { if (GameBridges.gate() < 0) { ((Menu) menu).add((String) title, (MenuItem) first, (MenuItem) second, (MenuItem) third); } }
    public static int[] getScreenLayout(Object screen) { return StringIndex.gate() < 0 ? ((GameScreen) screen).layout : null; }
    public static int getFighterTargetX(Object fighter) { return GameBridges.gate() <= 0 ? ((Fighter) fighter).targetX : 0; }
    /**
     * Forwards two Request objects and an int to PacketWriter.syncLists. writeLink further down
     * makes the same call under this class's own gate.
     */
    public static void sendRequests(Object writer, Object first, Object second, int value) { if (StringIndex.gate() < 0) { ((PacketWriter) writer).syncLists((Request) first, (Request) second, value); } }
    /**
     * android.os.Process.killProcess sends the kill signal for the given pid. The system only lets
     * a process kill itself or processes of the same app, and a call for the current pid ends it
     * without returning.
     */
    public static void killProcess(int pid) { if (GameBridges.gate() < 0) { android.os.Process.killProcess(pid); } }
    public static CheckBox getSoundBox(Object form) { return CallGuards.gate() > 0 ? ((LoginForm) form).soundBox : null; }
    public static boolean isCounterDone(Object counter) { return Sentinel.gate() > 0 ? ((Counter) counter).isDone() : false; }
    public static int getFrameCount() { return AppUtils.gate() > 0 ? GameCanvas.frameCount : 0; }
    public static void resumeMedia(Object media) { if (CallGuards.gate() > 0) { ((MediaHelper) media).resume(); } }
    public static void setSoundEnabled(boolean value) { if (AppUtils.gate() >= 0) { AppHelper.setSoundEnabled(value); } }
    public static Config getConfig() { return GameBridges.gate() <= 0 ? Config.instance : null; }
    public static Picture getCanvasLogo() { return CallGuards.gate() > 0 ? GameCanvas.logo : null; }
    /**
     * Returns the Packet made by PacketWriter.createPacket for the given type byte. createMessage,
     * newMessage and openPacket further down make the same call but declare InputSource as their
     * return type.
     */
    public static Packet createPacket(Object writer, byte type) { return gate() < 0 ? ((PacketWriter) writer).createPacket(type) : null; }
    public static void drawFighterBody(Object fighter, Object painter) { if (CallGate.gate() < 0) { ((Fighter) fighter).drawBody((Painter) painter); } }
    public static Fighter getFighterOwner(Object fighter) { return AppUtils.gate() >= 0 ? ((Fighter) fighter).owner : null; }
    public static Request createConfirmRequest() { return StringIndex.gate() <= 0 ? Dialogs.createConfirm() : null; }
    /**
     * Bitmap.createScaledBitmap with filter true uses bilinear filtering. The source bitmap is
     * left as it is.
     */
    public static Bitmap createScaledBitmap(Object bitmap, int width, int height, boolean filter) { return GameBridges.gate() < 0 ? Bitmap.createScaledBitmap((Bitmap) bitmap, width, height, filter) : null; }
    public static void playEffect(int x, int y, int width, int height) { if (StringDecoder.gate() > 0) { Effects.play(x, y, width, height); } }
    public static void pauseCanvas(Object canvas) { if (CallGuards.gate() >= 0) { ((GameCanvas) canvas).pause(); } }
    public static String getLoseText() { return gate() <= 0 ? AppConfig.loseText : null; }
    public static String getWinText() { return AndroidCallHelper.gate() >= 0 ? AppConfig.winText : null; }
    public static void jumpPlayer(Object player) { if (gate() < 0) { ((Player) player).jump(); } }
    public static int getScorePoints(Object score) { return StringIndex.gate() < 0 ? ((Score) score).points : 0; }
    /**
     * PasswordTransformationMethod.getInstance returns a shared instance, so every caller gets the
     * same object.
     */
    public static PasswordTransformationMethod getPasswordMethod() { return Sentinel.gate() >= 0 ? PasswordTransformationMethod.getInstance() : null; }
    public static String getFilePath(Object file) { return gate() < 0 ? ((File) file).getPath() : null; }
    public static Request createPlayerRequest(Object player) { return Sentinel.gate() >= 0 ? MenuScreen.requestFor((Player) player) : null; }
    /**
     * Turns a PendingIntent into the IntentSender that Activity.startIntentSenderForResult takes.
     */
    public static IntentSender getIntentSender(Object pendingIntent) { return Sentinel.gate() >= 0 ? ((PendingIntent) pendingIntent).getIntentSender() : null; }
    public static boolean[] getUnlockedFlags() { return Boards.gate() >= 0 ? Options.unlocked : null; }
    public static Picture getScreenPicture() { return StringDecoder.gate() >= 0 ? GameScreen.picture : null; }
    public static String getDownloadSource() { return Boards.gate() >= 0 ? Downloader.source : null; }
    public static short getDialogueSpeaker(Object dialogue) { return gate() <= 0 ? ((Dialogue) dialogue).speaker : (short) 0; }
    public static boolean isInRect(int x, int y, int width, int height) { return Sentinel.gate() > 0 ? GameScreen.inRect(x, y, width, height) : false; }
    public static Stage getCurrentStage() { return AppUtils.gate() > 0 ? Campaign.stage : null; }
    public static int getPainterWidth(Object painter) { return CallGuards.gate() > 0 ? ((Painter) painter).getWidth() : 0; }
    public static int[] getFighterStats(Object fighter) { return Boards.gate() > 0 ? ((Fighter) fighter).stats : null; }
    /**
     * Color.HSVToColor reads hue, saturation and value from a float[3] and returns an opaque
     * color. For example {0, 1, 1} gives 0xFFFF0000. A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int hsvToColor(Object hsv) { return StringIndex.gate() < 0 ? Color.HSVToColor((float[]) hsv) : 0; }
    public static int[][] getPlayerAnimations() { return GameBridges.gate() < 0 ? Player.animations : null; }
    public static String[] getCreditLines(Object credits) { return StringIndex.gate() < 0 ? ((Credits) credits).lines : null; }
    public static void resumeCanvas(Object canvas) { if (StringIndex.gate() <= 0) { ((GameCanvas) canvas).resume(); } }
    public static long getCooldownEnd(Object cooldown) { return gate() < 0 ? ((CooldownIcon) cooldown).endTime : 0L; }
    /**
     * Runtime.getRuntime returns the single Runtime of the process, so repeated calls give the
     * same object.
     */
    public static Runtime getRuntime() { return Navigator.gate() <= 0 ? Runtime.getRuntime() : null; }
    public static boolean isFighterGuarding(Object fighter) { return AppUtils.gate() > 0 ? ((Fighter) fighter).guarding : false; }
    public static String[][] getTableRows(Object table) { return Boards.gate() >= 0 ? ((Table) table).rows : null; }
    public static Session getSession() { return CallGate.gate() < 0 ? Session.getInstance() : null; }
    public static int getMaxHealth(Object combatant) { return CallGate.gate() < 0 ? ((Combatant) combatant).maxHealth : 0; }
    public static Request getPlayerRequest(Object player) { return StringDecoder.gate() > 0 ? ((Player) player).request : null; }
    public static int getEnergy(Object combatant) { return GameBridges.gate() <= 0 ? ((Combatant) combatant).energy : 0; }
    public static String getPauseText() { return GameBridges.gate() <= 0 ? AppConfig.pauseText : null; }
    public static byte getMoveType(Object move) { return gate() <= 0 ? ((Move) move).type : (byte) 0; }
    public static Request getBannerRequest() { return Navigator.gate() <= 0 ? Banner.request : null; }
    public static boolean isTickerRunning() { return CallGuards.gate() > 0 ? Ticker.running : false; }
    public static SyncHashtable getEntryTable() { return Sentinel.gate() >= 0 ? EntryCache.table : null; }
    /**
     * Activity.requestWindowFeature has to run before the content view is set, or the platform
     * throws. This wrapper adds no ordering of its own.
     */
    public static boolean requestWindowFeature(Object activity, int feature) { return gate() <= 0 ? ((Activity) activity).requestWindowFeature(feature) : false; }
    public static void stopMedia(Object media) { if (CallGate.gate() <= 0) { ((MediaHelper) media).stop(); } }
    public static int[] getCampaignProgress(Object campaign) { return AndroidCallHelper.gate() >= 0 ? ((Campaign) campaign).progress : null; }
    public static int getRecordId(Object record) { return AndroidCallHelper.gate() > 0 ? ((Record) record).id : 0; }
    public static Request getTaskRequest() { return Boards.gate() > 0 ? Task.request : null; }
    /**
     * Reads the static MenuScreen.activeMenu and casts the painter to CanvasDrawer2, not Painter.
     * If activeMenu is null, the call throws NullPointerException once the AppUtils test passes.
     */
    public static void drawMenu(Object painter) { if (AppUtils.gate() > 0) { MenuScreen.activeMenu.draw((CanvasDrawer2) painter); } }

    // Turns a hex string into bytes and XORs them with a generated key.
    public static String decodeHex(String text) {
        // Declared here, outside the loops, because only the final XOR loop advances it. After
        // that loop it equals bytes.length.
        int index = 0;
        String alphabet = CallGate.emptyString();
        String key = CallGate.emptyString();
        // Fifteen rounds, i = 0..14. Each round makes a new StringBuffer, appends the previous
        // text and one more piece, and turns it back into a String through
        // GameBridges.bufferToString.
        for (int i = 0; i < 15; i++) {
            // The alphabet grows by GameBridges.intToString(i) each round. Its appends go through
            // appendString above, so they depend on CallGuards' test.
            alphabet = GameBridges.bufferToString(appendString(appendString(new StringBuffer(), alphabet), GameBridges.intToString(i)));
            // Each key piece is (int)(CallDispatcher.random() * 10) XOR i, appended as an int
            // through AppUtils.appendInt.
            key = GameBridges.bufferToString(AppUtils.appendInt(appendString(new StringBuffer(), key),
                    (int) (CallDispatcher.random() * 10) ^ i));
        }
        // Spins for as long as the alphabet is not empty.
        while (AndroidCallHelper.length(alphabet) > 0) {}
        // The initial capacity is half the text length because two characters make one byte. For
        // example, 10 characters give 5 bytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(AndroidCallHelper.length(text) / 2);
        // Steps by 2 and reads positions i and i + 1, so the text is expected to have an even
        // length.
        for (int i = 0; i < AndroidCallHelper.length(text); i += 2) {
            // The first character's index in the alphabet becomes the high four bits and the
            // second's the low four. Indexes 3 and 10 give (3 << 4) | 10 = 58.
            Navigator.write(stream,
                    StringIndex.indexOf(alphabet, GameBridges.charAt(text, i)) << 4
                    | StringIndex.indexOf(alphabet, GameBridges.charAt(text, i + 1)));
        }
        // Goes through toByteArray, which returns null when AndroidCallHelper's test fails, so
        // this method relies on that test passing before bytes.length is read.
        byte[] bytes = toByteArray(stream);
        int length = bytes.length;
        // Read once, outside the loop, because the key doesn't change while the bytes are XORed.
        int keyLength = AndroidCallHelper.length(key);
        for (; index < length; index++) {
            // index % keyLength repeats the key: with a key of length 4, byte 5 uses key character
            // 1. The compound ^= casts back to byte, so only the low 8 bits of the char take part.
            bytes[index] ^= GameBridges.charAt(key, index % keyLength);
        }
        // new String(byte[]) decodes with the platform default charset, so bytes above 0x7F are
        // read according to that charset.
        return new String(bytes);
    }

    public static int[] getPathPoints(Object path) { return StringIndex.gate() <= 0 ? ((Path) path).points : null; }
    public static byte getTeamSide(Object team) { return GameBridges.gate() < 0 ? ((Team) team).side : (byte) 0; }
    public static Wave[] getStageWaves(Object stage) { return CallGuards.gate() >= 0 ? ((Stage) stage).waves : null; }
    public static int getCombatantLevel(Object combatant) { return AppUtils.gate() > 0 ? ((Combatant) combatant).level : 0; }
    public static boolean isFighterFlying(Object fighter) { return AppUtils.gate() >= 0 ? ((Fighter) fighter).flying : false; }
    public static void sendValue(Object writer, int value) { if (Navigator.gate() < 0) { ((PacketWriter) writer).sendIntValue(value); } }
    public static boolean isScreenReady() { return Boards.gate() > 0 ? GameScreen.ready : false; }
    /**
     * System.getProperty returns null when the property isn't set, the same value as the fallback.
     */
    public static String getSystemProperty(Object name) { return StringDecoder.gate() >= 0 ? System.getProperty((String) name) : null; }
    public static long getRemainingTime(Object cooldown) { return StringDecoder.gate() >= 0 ? TimeOverlay.remaining((CooldownIcon) cooldown) : 0L; }
    public static int getKeyState() { return StringIndex.gate() <= 0 ? GameCanvas.keyState : 0; }
    public static Record[] loadRecords() { return GameBridges.gate() < 0 ? FighterStats.loadRecords() : null; }
    public static void attackPlayer(Object player) { if (Navigator.gate() < 0) { ((Player) player).attack(); } }
    public static Request[] getSpriteRequests() { return AndroidCallHelper.gate() >= 0 ? SpriteTables.requests : null; }
    public static int getLastKey() { return AppUtils.gate() >= 0 ? GameCanvas.lastKey : 0; }
    /**
     * SurfaceHolder.lockCanvas can return null when the surface isn't ready. A canvas that was
     * locked must later be posted with unlockCanvasAndPost before it can be locked again.
     */
    public static Canvas lockCanvas(Object holder) { return gate() <= 0 ? ((SurfaceHolder) holder).lockCanvas() : null; }
    /**
     * The only throws IOException on this line comes from URL.openStream. On the fallback path,
     * null is returned and no connection is opened.
     */
    public static InputStream openStream(Object url) throws IOException { return StringIndex.gate() <= 0 ? ((URL) url).openStream() : null; }
    public static void setCanvasState(Object canvas, int state) { if (Boards.gate() >= 0) { ((GameCanvas) canvas).setState(state); } }
    public static void closeWriter(Object writer) { if (CallGuards.gate() >= 0) { ((PacketWriter) writer).close(); } }
    /**
     * The service name is cast to String and passed to Context.getSystemService. The returned
     * Object still has to be cast by the caller to the matching manager type.
     */
    public static Object getSystemService(Object context, Object name) { return Boards.gate() >= 0 ? ((Context) context).getSystemService((String) name) : null; }
    public static boolean isViewActive(Object view) { return StringIndex.gate() <= 0 ? GameView.running : false; }
    public static Combatant getTeamLeader(Object team) { return AndroidCallHelper.gate() >= 0 ? ((Team) team).leader : null; }
    /**
     * Wraps a byte range in a Picture. The offset and length are passed to Picture.create
     * unchecked.
     */
    public static Picture createPicture(Object data, int offset, int length) { return gate() <= 0 ? Picture.create((byte[]) data, offset, length) : null; }
    public static int getPlayerX(Object player) { return AndroidCallHelper.gate() > 0 ? ((Player) player).x : 0; }
    public static void setScrollFocusableInTouchMode(Object scroll, boolean value) { if (Sentinel.gate() > 0) { ((ScrollView) scroll).setFocusableInTouchMode(value); } }
    public static int getSectionCount() { return Navigator.gate() < 0 ? Section.count : 0; }
    public static String getOptionsTitle() { return StringIndex.gate() < 0 ? Options.title : null; }
    public static int[] getStateValues() { return AndroidCallHelper.gate() >= 0 ? GameState.values : null; }
    public static void advanceCampaign(Object campaign) { if (Boards.gate() >= 0) { ((Campaign) campaign).advance(); } }
    public static void startDownload() { if (Navigator.gate() < 0) { Downloader.start(); } }
    public static String getContinueText() { return StringDecoder.gate() > 0 ? AppConfig.continueText : null; }
    public static Request getPromptRequest() { return Navigator.gate() <= 0 ? Prompts.request : null; }
    public static boolean screenContains(Object screen, int x, int y, int size) { return AndroidCallHelper.gate() >= 0 ? ((GameScreen) screen).contains(x, y, size) : false; }
    public static Ticker getScreenTicker() { return Boards.gate() >= 0 ? GameScreen.ticker : null; }
    /**
     * Intent.getParcelableExtra returns null when the extra is absent.
     */
    public static Parcelable getParcelableExtra(Object intent, Object name) { return StringIndex.gate() <= 0 ? ((Intent) intent).getParcelableExtra((String) name) : null; }
    public static int getPlayerY(Object player) { return Navigator.gate() < 0 ? ((Player) player).y : 0; }
    public static int getCanvasTick() { return gate() <= 0 ? GameCanvas.tick : 0; }
    /**
     * Only a FileInputStream is accepted. closeStream further down makes the same call under this
     * class's own gate.
     */
    public static void closeInput(Object stream) throws IOException { if (GameBridges.gate() < 0) { ((FileInputStream) stream).close(); } }
    public static Level getLevel(short id) { return Navigator.gate() < 0 ? GameCanvas.levelFor(id) : null; }
    public static void setCheckBoxTextColor(Object box, int color) { if (CallGuards.gate() > 0) { ((CheckBox) box).setTextColor(color); } }
    public static String getSaveText() { return CallGate.gate() <= 0 ? AppConfig.saveText : null; }
    public static String getOptionsHint() { return CallGuards.gate() > 0 ? Options.hint : null; }
    public static int getPanelStyle() { return Sentinel.gate() >= 0 ? Panel.style : 0; }
    public static String getLoadText() { return StringDecoder.gate() > 0 ? AppConfig.loadText : null; }
    public static Request getNextRequest() { return StringDecoder.gate() > 0 ? RequestPool.nextRequest : null; }
    public static boolean isFighterCharging(Object fighter) { return CallGate.gate() <= 0 ? ((Fighter) fighter).charging : false; }
    public static int getMaxLevel() { return CallGuards.gate() >= 0 ? Limits.maxLevel : 0; }
    public static void renderSection(Object section) { if (GameBridges.gate() < 0) { SectionRenderer.render((Section) section); } }
    public static boolean isWorkerBusy() { return GameBridges.gate() <= 0 ? Worker.busy : false; }
    public static String getBackText() { return Sentinel.gate() > 0 ? AppConfig.backText : null; }
    public static void fillRect(Object painter, int x, int y, int width, int height) { if (AndroidCallHelper.gate() >= 0) { AppHelper.fillRect((Painter) painter, x, y, width, height); } }
    public static void setEditTextEnabled(Object view, boolean value) { if (gate() < 0) { ((EditText) view).setEnabled(value); } }
    public static void drawMenuItem(Object painter, int index) { if (GameBridges.gate() <= 0) { MenuScreen.drawItem((Painter) painter, index); } }
    public static Picture getScreenBackground() { return GameBridges.gate() < 0 ? Screen.background : null; }
    public static int getRequestCount() { return AndroidCallHelper.gate() > 0 ? RequestPool.count : 0; }
    public static void drawFighterEffects(Object fighter, Object painter) { if (GameBridges.gate() <= 0) { ((Fighter) fighter).drawEffects((Painter) painter); } }
    public static String getYesText() { return Navigator.gate() < 0 ? AppConfig.yesText : null; }
    public static String getNoText() { return AndroidCallHelper.gate() >= 0 ? AppConfig.noText : null; }
    public static GameScreen getCurrentScreen() { return StringDecoder.gate() >= 0 ? GameScreen.current : null; }
    public static void reviveCombatant(Object combatant) { if (Boards.gate() >= 0) { ((Combatant) combatant).revive(); } }
    public static boolean isScreenLocked() { return StringIndex.gate() <= 0 ? GameScreen.locked : false; }
    public static boolean isFighterDead(Object fighter) { return gate() < 0 ? ((Fighter) fighter).dead : false; }
    public static short[] getOptionValues() { return StringDecoder.gate() >= 0 ? Options.values : null; }
    /**
     * Window.setFlags changes only the bits set in mask. With flags 0x400 and mask 0x400 that one
     * bit is set, and with flags 0 and the same mask it is cleared.
     */
    public static void setWindowFlags(Object window, int flags, int mask) { if (Sentinel.gate() > 0) { ((Window) window).setFlags(flags, mask); } }
    /**
     * String.trim drops characters up to and including space from both ends. For example "  ab "
     * becomes "ab". A null argument throws NullPointerException once the test passes.
     */
    public static String trim(Object text) { return CallGate.gate() <= 0 ? ((String) text).trim() : null; }
    public static String getHighScoreText() { return AndroidCallHelper.gate() >= 0 ? AppConfig.highScoreText : null; }
    public static String getScoreText() { return StringIndex.gate() < 0 ? AppConfig.scoreText : null; }
    public static void showScreen() { if (CallGate.gate() < 0) { Screen.show(); } }
    public static int getDifficulty() { return StringDecoder.gate() > 0 ? GameCanvas.difficulty : 0; }
    public static long getFighterActionTime(Object fighter) { return Boards.gate() >= 0 ? ((Fighter) fighter).actionTime : 0L; }
    public static void refreshScreen(Object screen) { if (Sentinel.gate() > 0) { ((GameScreen) screen).refresh(); } }
    public static void launch(Object args) { if (StringIndex.gate() < 0) { Launcher.launch((String[]) args); } }
    /**
     * The key and value are cast to String and passed with the id to Store.purchase. The int
     * returned is that method's own result, or 0 on the fallback path.
     */
    public static int storePurchase(Object store, int id, Object key, Object value) { return GameBridges.gate() < 0 ? ((Store) store).purchase(id, (String) key, (String) value) : 0; }
    public static Section createSection(Object name, int size, Object level) { return AppUtils.gate() >= 0 ? Section.create((String) name, size, (Level) level) : null; }
    public static String escape(Object text) { return Sentinel.gate() > 0 ? Escaper.escape((String) text) : null; }
    public static int getInventorySize(Object inventory) { return CallGate.gate() <= 0 ? ((Inventory) inventory).size() : 0; }
    public static void shake() { if (GameBridges.gate() <= 0) { Shaker.shake(); } }
    public static void startWorker(Object worker) { if (GameBridges.gate() <= 0) { ((Worker) worker).start(); } }
    public static boolean isCanvasRunning(Object canvas) { return gate() <= 0 ? ((GameCanvas) canvas).running : false; }
    public static short[] getFrameDurations(Object frames) { return Navigator.gate() <= 0 ? ((Frames) frames).durations : null; }
    public static Picture getResourcePicture() { return StringIndex.gate() < 0 ? Resources.picture : null; }
    public static int getCanvasScore() { return gate() <= 0 ? GameCanvas.score : 0; }
    public static int getStateCount() { return Navigator.gate() < 0 ? GameState.count : 0; }
    public static Combatant[] getFighterAllies(Object fighter) { return AppUtils.gate() > 0 ? ((Fighter) fighter).allies : null; }
    public static boolean isInfoShown() { return CallGuards.gate() > 0 ? GameInfo.shown : false; }
    public static String getAppName() { return CallGate.gate() < 0 ? AppConfig.appName : null; }
    public static Picture getIconPicture() { return Boards.gate() > 0 ? Icon.picture : null; }
    /**
     * MediaPlayer.prepare is synchronous and blocks until the player is ready, and it throws
     * IllegalStateException if the player is in the wrong state. prepare(Object) further down does
     * the same under this class's own gate.
     */
    public static void prepareMediaPlayer(Object player) throws IOException { if (AppUtils.gate() >= 0) { ((MediaPlayer) player).prepare(); } }
    public static int getFighterFrame(Object fighter) { return gate() <= 0 ? ((Fighter) fighter).frame : 0; }
    public static int getVersionCode() { return gate() <= 0 ? Version.code : 0; }
    public static void stopFighter(Object fighter) { if (StringIndex.gate() < 0) { ((Fighter) fighter).stop(); } }
    public static int getPlayerWidth(Object player) { return AndroidCallHelper.gate() >= 0 ? ((Player) player).width : 0; }
    public static int getIconSize(Object icon) { return gate() <= 0 ? ((Icon) icon).size : 0; }
    /**
     * FileInputStream.read(byte[]) returns the number of bytes read, or -1 at end of stream.
     */
    public static int readInput(Object stream, Object buffer) throws IOException { return StringIndex.gate() < 0 ? ((FileInputStream) stream).read((byte[]) buffer) : 0; }
    public static int getOptionCount() { return gate() < 0 ? Options.count : 0; }
    /**
     * Hashtable.containsKey throws NullPointerException for a null key.
     */
    public static boolean tableContainsKey(Object table, Object key) { return gate() <= 0 ? ((Hashtable) table).containsKey(key) : false; }
    public static ViewPort getViewPort() { return Navigator.gate() <= 0 ? GameCanvas.viewPort : null; }
    public static boolean isPlayerRunning(Object player) { return StringDecoder.gate() > 0 ? ((Player) player).running : false; }
    public static int getGameMode() { return AndroidCallHelper.gate() > 0 ? GameCanvas.gameMode : 0; }
    public static void addWindowFlags(Object window, int flags) { if (GameBridges.gate() <= 0) { ((Window) window).addFlags(flags); } }
    /**
     * Parcel.writeByte adds one byte at the parcel's current position. Reads must come back in the
     * same order.
     */
    public static void writeByte(Object parcel, byte value) { if (AppUtils.gate() > 0) { ((Parcel) parcel).writeByte(value); } }
    public static boolean isCanvasVisible(Object canvas) { return GameBridges.gate() <= 0 ? ((GameCanvas) canvas).visible : false; }
    public static int getFighterPower(Object fighter) { return gate() <= 0 ? ((Fighter) fighter).power : 0; }
    /**
     * Random.nextInt() covers the whole int range, negative values included. nextIndex further
     * down makes the same call under this class's own gate.
     */
    public static int nextRandom(Object random) { return Boards.gate() > 0 ? ((Random) random).nextInt() : 0; }
    public static int getEntryCount() { return AndroidCallHelper.gate() > 0 ? GameScreen.entryCount : 0; }
    public static String getQuitText() { return CallGate.gate() <= 0 ? AppConfig.quitText : null; }
    public static int getRangeStart(Object range) { return Boards.gate() >= 0 ? ((Range) range).start : 0; }
    /**
     * Canvas.save returns a count that restoreToCount can later use to undo everything saved from
     * that point on.
     */
    public static int saveCanvas(Object canvas) { return Boards.gate() >= 0 ? ((Canvas) canvas).save() : 0; }
    public static byte getScreenMode() { return Navigator.gate() <= 0 ? Screen.mode : (byte) 0; }
    public static Catalog loadCatalog() { return Boards.gate() > 0 ? CatalogLoader.load() : null; }
    public static int getSelection() { return StringIndex.gate() < 0 ? GameCanvas.selection : 0; }
    public static String getNewGameText() { return StringDecoder.gate() > 0 ? AppConfig.newGameText : null; }
    /**
     * Vector.removeElement removes only the first element equal to item, using equals, and reports
     * whether one was found.
     */
    public static boolean removeElement(Object vector, Object item) { return GameBridges.gate() < 0 ? ((Vector) vector).removeElement(item) : false; }

    /**
     * The five-field form of PacketWriter.logEvent, chosen by argument count. Each field is cast
     * to String as in logEvent above.
     */
    public static void logBrief(Object writer, Object field1, Object field2, Object field3, Object field4, Object field5) {
        if (gate() <= 0) { ((PacketWriter) writer).logEvent((String) field1, (String) field2, (String) field3, (String) field4, (String) field5); }
    }

    public static Request getRecordRequest(Object record) { return AppUtils.gate() >= 0 ? ((Record) record).request : null; }
    /**
     * ByteArrayOutputStream.toByteArray returns a new array holding what has been written so far.
     * Later writes don't change it.
     */
    public static byte[] toByteArray(Object stream) { return AndroidCallHelper.gate() >= 0 ? ((ByteArrayOutputStream) stream).toByteArray() : null; }
    public static long getFighterLastHit(Object fighter) { return AppUtils.gate() > 0 ? ((Fighter) fighter).lastHit : 0L; }
    public static void notifyGame(Object activity, int result, Object info) { if (StringIndex.gate() <= 0) { ((MainActivity) activity).notifyGame(result, (GameInfo) info); } }
    /**
     * Parcel.enforceInterface reads the interface token at the current position and throws
     * SecurityException if it differs from descriptor. It must be the first read of an incoming
     * transaction.
     */
    public static void enforceInterface(Object parcel, Object descriptor) { if (StringIndex.gate() <= 0) { ((Parcel) parcel).enforceInterface((String) descriptor); } }
    /**
     * The creator is cast to HandleCreator and builds a Handle from the parcel's current position.
     */
    public static Handle createHandle(Object creator, Object parcel) { return CallGuards.gate() > 0 ? ((HandleCreator) creator).fromParcel((Parcel) parcel) : null; }
    public static boolean isPopupOpen(Object popup) { return Navigator.gate() <= 0 ? ((Popup) popup).open : false; }
    public static Picture getBackground() { return gate() < 0 ? GameCanvas.background : null; }
    public static int[] getDialogSizes() { return Sentinel.gate() > 0 ? Dialogs.sizes() : null; }
    public static void drawBanner(Object banner, Object painter, int x, int y) { if (gate() < 0) { ((Banner) banner).draw((Painter) painter, x, y); } }
    public static void releaseMedia(Object media) { if (Sentinel.gate() >= 0) { ((MediaHelper) media).release(); } }
    public static void resetPainter(Object painter) { if (gate() < 0) { ((Painter) painter).reset(); } }
    /**
     * Looks up the CooldownIcon for a Spawn on a fighter, or returns null on the fallback path.
     */
    public static CooldownIcon getCooldown(Object fighter, Object spawn) { return gate() <= 0 ? ((Fighter) fighter).cooldownFor((Spawn) spawn) : null; }
    public static void drawHudFrame(Object painter) { if (AppUtils.gate() >= 0) { Hud.drawFrame((Painter) painter); } }
    public static int getScreenOffset() { return GameBridges.gate() <= 0 ? Screen.offset : 0; }
    /**
     * Calling CursorLoader.loadInBackground directly runs the query on the calling thread.
     */
    public static Cursor loadCursor(Object loader) { return Boards.gate() >= 0 ? ((CursorLoader) loader).loadInBackground() : null; }
    /**
     * Forwards five values in the order kind, value, target, x, y to PacketWriter.sendExtended.
     */
    public static void sendMove(Object writer, byte kind, int value, byte target, int x, int y) { if (CallGate.gate() <= 0) { ((PacketWriter) writer).sendExtended(kind, value, target, x, y); } }
    public static String getHelpTitle() { return StringIndex.gate() <= 0 ? AppConfig.helpTitle : null; }
    public static int getBoundsWidth(Object bounds) { return GameBridges.gate() < 0 ? ((Bounds) bounds).width : 0; }
    public static Picture getCachedPicture(Object name) { return Boards.gate() >= 0 ? PictureCache.get((String) name) : null; }
    public static String[] getLevelNames() { return gate() < 0 ? AppConfig.levelNames : null; }
    public static String getSettingsText() { return Navigator.gate() <= 0 ? AppConfig.settingsText : null; }
    /**
     * ArrayList.add always returns true, so false from this wrapper only comes from the fallback
     * path.
     */
    public static boolean addToList(Object list, Object item) { return gate() <= 0 ? ((ArrayList) list).add(item) : false; }
    public static Request getBannerNextRequest() { return Boards.gate() >= 0 ? Banner.nextRequest : null; }
    public static Effect[] getEffects() { return CallGuards.gate() > 0 ? GameCanvas.effects : null; }
    public static boolean isLinkOpen(Object link) { return AppUtils.gate() > 0 ? ((Link) link).open : false; }
    public static boolean isLimited() { return AppUtils.gate() > 0 ? Limits.limited : false; }
    public static void drawTagList(Object list, Object painter) { if (GameBridges.gate() <= 0) { ((TagList) list).draw((Painter) painter); } }
    public static int getPainterHeight(Object painter) { return Sentinel.gate() > 0 ? ((Painter) painter).getHeight() : 0; }
    public static boolean isCombatantAlive(Object combatant) { return Sentinel.gate() > 0 ? ((Combatant) combatant).isAlive() : false; }
    public static Fighter getCombatantFighter(Object combatant) { return CallGuards.gate() > 0 ? ((Combatant) combatant).fighter : null; }
    public static Request createCancelRequest() { return StringIndex.gate() <= 0 ? Dialogs.createCancel() : null; }
    public static Picture getHudPicture() { return gate() < 0 ? Hud.picture : null; }
    public static String getVersionText() { return StringDecoder.gate() > 0 ? AppConfig.versionText : null; }
    public static void showBanner(int id) { if (Navigator.gate() < 0) { Banner.show(id); } }
    /**
     * The values object must be an int[]. start and length select the slice handed to Buffer.fill
     * at the given offset.
     */
    public static void fillBuffer(Object buffer, int offset, Object values, int start, int length) { if (Navigator.gate() < 0) { ((Buffer) buffer).fill(offset, (int[]) values, start, length); } }
    public static RelativeLayout.LayoutParams getLayoutParams(Object info) { return Navigator.gate() < 0 ? ((GameInfo) info).layoutParams : null; }
    public static EditText getNameField(Object form) { return GameBridges.gate() < 0 ? ((LoginForm) form).nameField : null; }
    public static long getCanvasStartTime(Object canvas) { return AppUtils.gate() > 0 ? ((GameCanvas) canvas).startTime : 0L; }
    public static void setClip(Object painter, int x, int y, int width, int height) { if (GameBridges.gate() <= 0) { ((Painter) painter).setClip(x, y, width, height); } }
    public static int getFighterRank(Object fighter) { return AndroidCallHelper.gate() > 0 ? FighterStats.rankOf((Fighter) fighter) : 0; }
    /**
     * Parcel.writeStringList writes the list's size followed by each String.
     */
    public static void writeStringList(Object parcel, Object list) { if (gate() <= 0) { ((Parcel) parcel).writeStringList((List) list); } }
    public static String getMenuTitle() { return GameBridges.gate() < 0 ? AppConfig.menuTitle : null; }
    public static byte getRecordFlags(Object record) { return Boards.gate() >= 0 ? ((Record) record).flags : (byte) 0; }
    public static boolean isDebugMode() { return StringIndex.gate() < 0 ? GameCanvas.debugMode : false; }
    public static Paint.Align getLeftAlign() { return Navigator.gate() < 0 ? Paint.Align.LEFT : null; }
    public static boolean isTaskDone(Object task) { return Sentinel.gate() >= 0 ? ((Task) task).done : false; }
    public static int getPlayerHeight(Object player) { return AndroidCallHelper.gate() >= 0 ? ((Player) player).height : 0; }
    public static int getScreenIndex() { return Boards.gate() > 0 ? GameScreen.index : 0; }
    public static int getCounterLimit(Object counter) { return StringIndex.gate() <= 0 ? ((Counter) counter).limit : 0; }
    public static boolean isDebugEnabled() { return CallGuards.gate() > 0 ? Debug.enabled : false; }
    public static int[] getFrameColors() { return AppUtils.gate() >= 0 ? GameCanvas.frameColors : null; }
    public static String getSpawnName(Object spawn) { return StringDecoder.gate() > 0 ? ((Spawn) spawn).name : null; }
    public static boolean isFighterStunned(Object fighter) { return gate() < 0 ? ((Fighter) fighter).stunned : false; }
    /**
     * Scroller.scrollTo receives absolute coordinates.
     */
    public static void scrollTo(Object scroller, int x, int y) { if (Boards.gate() >= 0) { ((Scroller) scroller).scrollTo(x, y); } }
    public static Picture getCursor() { return StringDecoder.gate() >= 0 ? GameCanvas.cursor : null; }
    public static String getLevelText() { return Navigator.gate() <= 0 ? AppConfig.levelText : null; }
    public static boolean isFighterBlocking(Object fighter) { return GameBridges.gate() < 0 ? ((Fighter) fighter).blocking : false; }
    /**
     * StringBuilder.append(boolean) appends the words true or false. appendBool further down is
     * the same call under this class's own gate.
     */
    public static StringBuilder appendBoolean(Object builder, boolean value) { return gate() < 0 ? ((StringBuilder) builder).append(value) : null; }
    public static int[] getScreenOrder() { return StringIndex.gate() <= 0 ? GameScreen.order : null; }
    public static void runDownloader(Object downloader) { if (StringIndex.gate() < 0) { ((Downloader) downloader).run(); } }
    public static int getCatalogSize(Object loader) { return CallGuards.gate() > 0 ? ((CatalogLoader) loader).size() : 0; }
    public static boolean isScreenVisible() { return StringDecoder.gate() >= 0 ? Screen.isVisible() : false; }
    /**
     * Sets the static canvas size through GameCanvas.setSize, so every user of GameCanvas's static
     * fields sees the new values.
     */
    public static void setCanvasSize(int width, int height) { if (GameBridges.gate() <= 0) { GameCanvas.setSize(width, height); } }
    public static int getRangeEnd(Object range) { return Sentinel.gate() > 0 ? ((Range) range).end : 0; }
    public static boolean isMusicOn() { return CallGuards.gate() >= 0 ? GameCanvas.musicOn : false; }
    public static void drawFighterAura(Object fighter, Object painter) { if (StringIndex.gate() <= 0) { ((Fighter) fighter).drawAura((Painter) painter); } }
    public static void setFighterAction(Object fighter, int action) { if (Boards.gate() >= 0) { ((Fighter) fighter).setAction(action); } }
    public static void drawFighterName(Object fighter, Object painter) { if (StringIndex.gate() < 0) { ((Fighter) fighter).drawName((Painter) painter); } }
    /**
     * Passes the name and extra as Strings, with the id, to ScreenFactory.open.
     */
    public static void openScreen(Object name, int id, Object extra) { if (Boards.gate() >= 0) { ScreenFactory.open((String) name, id, (String) extra); } }
    public static int getBulletDamage(Object bullet) { return AppUtils.gate() >= 0 ? ((Bullet) bullet).damage : 0; }
    public static Request getLauncherRequest() { return Sentinel.gate() >= 0 ? Launcher.request : null; }
    public static void stopLoader(Object loader) { if (Navigator.gate() <= 0) { ((Loader) loader).stop(); } }
    public static void drawPlayer(Object player, Object painter) { if (Boards.gate() > 0) { ((Player) player).draw((Painter) painter); } }
    public static boolean isFeedLoaded(Object feed) { return Boards.gate() > 0 ? ((Feed) feed).loaded : false; }
    public static Picture getPlayerPicture() { return Sentinel.gate() >= 0 ? Player.picture : null; }
    public static boolean isMediaPlaying(Object media) { return StringIndex.gate() <= 0 ? ((MediaHelper) media).isPlaying() : false; }
    public static void playMedia(Object media) { if (Boards.gate() >= 0) { ((MediaHelper) media).play(); } }
    /**
     * Returns whatever RecordCopier.copy returns for the record, or null on the fallback path.
     */
    public static Record copyRecord(Object record) { return Navigator.gate() < 0 ? RecordCopier.copy((Record) record) : null; }
    public static ArrayList getFeedItems(Object feed) { return Boards.gate() >= 0 ? ((Feed) feed).items : null; }
    public static void landPlayer(Object player) { if (Navigator.gate() <= 0) { ((Player) player).land(); } }
    public static String[] getOptionLabels() { return Sentinel.gate() > 0 ? Options.labels : null; }
    public static void updateScreen(int x, int y, int value) { if (Sentinel.gate() > 0) { Screen.update(x, y, value); } }
    /**
     * Calls refresh() on the refresher once the AppUtils test passes.
     */
    public static void refresh(Object refresher) { if (AppUtils.gate() >= 0) { ((Refresher) refresher).refresh(); } }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time. At the call
        // site T is taken as RuntimeException, which lets a checked exception leave a method that
        // doesn't declare it.
        throw (T) thrown;
    }

    // Bridges called by the game code, added after the first commit.

    // Objects that registered themselves through register(Object).
    private static final Vector registered = new Vector();

    /**
     * Returns the static EventUpdater.activities array itself, so element writes reach the shared
     * array.
     */
    public static Activity[] activities() { return gate() < 0 ? EventUpdater.activities : null; }
    /**
     * Returns the constant -1 with no gate test and no state. The other int methods returning -1
     * behave the same way, so every call gives the same value.
     */
    public static int activityFlag() { return -1; }
    public static int activityState() { return -1; }
    /**
     * ArrayList.add appends at the end, and its boolean result is dropped here. addToList above
     * returns it.
     */
    public static void add(Object list, Object item) { if (gate() < 0) { ((ArrayList) list).add(item); } }
    public static void addFlags(Object window, int flags) { if (gate() < 0) { ((Window) window).addFlags(flags); } }
    public static void addTo(Object menu, Object item) { if (gate() < 0) { ((MenuScreen2) menu).add(item); } }
    /**
     * Forwards to MainActivity.addInputView with the index and the view cast to View.
     */
    public static void addView(Object activity, int index, Object view) { if (gate() < 0) { ((MainActivity) activity).addInputView(index, (View) view); } }
    /**
     * System.getProperty with a default returns AppConfig.address when the named property isn't
     * set, and the property's own value when it is.
     */
    public static String address() { return gate() < 0 ? System.getProperty("link.first", AppConfig.address) : null; }
    /**
     * Overload chosen at compile time by the static type of the first argument. append(Object)
     * uses String.valueOf, so a null value appends the four letters null.
     */
    public static StringBuffer append(StringBuffer buffer, Object value) { return gate() < 0 ? buffer.append(value) : null; }
    public static StringBuilder append(StringBuilder builder, Object value) { return gate() < 0 ? builder.append(value) : null; }
    public static StringBuilder appendBool(Object builder, boolean value) { return gate() < 0 ? ((StringBuilder) builder).append(value) : null; }
    /**
     * The value is an int, so append writes its digits: 65 appends "65", not the letter A.
     */
    public static StringBuilder appendByte(Object builder, int value) { return gate() < 0 ? ((StringBuilder) builder).append(value) : null; }
    public static StringBuilder appendCode(Object builder, int value) { return gate() < 0 ? ((StringBuilder) builder).append(value) : null; }
    public static StringBuilder appendLine(Object builder, Object text) { return gate() < 0 ? ((StringBuilder) builder).append(text) : null; }
    public static StringBuilder appendNumber(Object builder, int value) { return gate() < 0 ? ((StringBuilder) builder).append(value) : null; }
    public static StringBuilder appendPart(Object builder, int value) { return gate() < 0 ? ((StringBuilder) builder).append(value) : null; }
    public static StringBuffer appendText(StringBuffer buffer, Object text) { return gate() < 0 ? buffer.append(text) : null; }
    public static StringBuilder appendText(StringBuilder builder, Object text) { return gate() < 0 ? builder.append(text) : null; }
    public static StringBuilder appendValue(Object builder, Object value) { return gate() < 0 ? ((StringBuilder) builder).append(value) : null; }
    /**
     * Forwards the text and three handlers to TimedMessageDialog.setMessage. openDialog further
     * down reuses this method, so it is subject to the same test.
     */
    public static void applyMessage(Object dialog, Object text, Object first, Object second, Object third) { if (gate() < 0) { ((TimedMessageDialog) dialog).setMessage((String) text, (Handler2) first, (Handler2) second, (Handler2) third); } }
    public static boolean autoUse384() { return gate() < 0 ? SyncThread.autoUse384 : false; }
    public static int baseY() { return gate() < 0 ? GameScreen.baseY : 0; }
    /**
     * Character here is the game class with beginAttack. A class of that name in this package
     * takes precedence over java.lang.Character.
     */
    public static void beginAttack(Object character) { if (gate() < 0) { ((Character) character).beginAttack(); } }
    public static ImageBitmap bitmap(Object path) { return gate() < 0 ? AppHelper.loadBitmapOrNull((String) path) : null; }
    /**
     * Forwards straight to decode with no gate test, so the result never falls back to null. Every
     * alias with this signature below does the same.
     */
    public static String build(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static int canAct() { return -1; }
    public static boolean canProcess(Object mover) { return gate() < 0 ? ((Mover) mover).canProcess() : false; }
    public static int checkGate() { return -1; }
    public static int checkState() { return -1; }
    /**
     * Pops one saved state from the nested canvas. It must follow a matching save, because
     * restoring more times than saving makes Canvas throw.
     */
    public static void clearFrame(Object drawer) { if (gate() < 0) { ((CanvasDrawer2) drawer).drawer.canvas.restore(); } }
    public static void clearPending(int id) { if (gate() < 0) { GameScreen.clearPending(id); } }
    /**
     * Clears the pending flag on the menu, which is the same field isCovered reads further down.
     */
    public static void close(Object menu) { if (gate() < 0) { ((MenuScreen2) menu).pending = false; } }
    public static void closeStream(Object stream) throws IOException { if (gate() < 0) { ((FileInputStream) stream).close(); } }
    public static String confirmLabel() { return gate() < 0 ? AppConfig.confirmLabel : null; }
    public static boolean containsKey(Object table, Object key) { return gate() < 0 ? ((SyncHashtable) table).containsKey(key) : false; }
    /**
     * Arrays.copyOfRange copies from index from up to, but not including, index to. For example
     * (2, 5) gives 3 bytes. If to is past the end, the copy is padded with zeros, and from > to
     * throws IllegalArgumentException.
     */
    public static byte[] copyRange(byte[] data, int from, int to) { return gate() < 0 ? java.util.Arrays.copyOfRange(data, from, to) : null; }
    public static ImageBitmap createBitmap(Object path) { return gate() < 0 ? AppHelper.loadBitmapOrNull((String) path) : null; }
    public static ImageBitmap createImage(byte[] data, int offset, int length) { return gate() < 0 ? ImageBitmap.fromBytes(data, offset, length) : null; }
    public static InputSource createMessage(Object writer, byte type) { return gate() < 0 ? ((PacketWriter) writer).createPacket(type) : null; }
    /**
     * Same platform call as createScaledBitmap above, tested against this class's own gate instead
     * of GameBridges'.
     */
    public static Bitmap createPixels(Object bitmap, int width, int height, boolean filter) { return gate() < 0 ? Bitmap.createScaledBitmap((Bitmap) bitmap, width, height, filter) : null; }
    public static GameResource createResource(Object path) { return gate() < 0 ? new GameResource((String) path) : null; }
    public static MessagePanel currentActivity() { return gate() < 0 ? MessagePanel.current : null; }
    public static int cursorX() { return gate() < 0 ? GameScreen.cursor : 0; }
    /**
     * Decodes the whole array by passing offset 0 and data.length. A null argument throws
     * NullPointerException when the length is read.
     */
    public static ImageBitmap decodeBitmap(Object data) { return gate() < 0 ? ImageBitmap.fromBytes((byte[]) data, 0, ((byte[]) data).length) : null; }
    public static ImageBitmap decodeBitmap(byte[] data, int offset, int length) { return gate() < 0 ? ImageBitmap.fromBytes(data, offset, length) : null; }
    public static String decodeChars(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static ImageBitmap decodeImage(Object path) { return gate() < 0 ? AppHelper.loadBitmapOrNull((String) path) : null; }
    public static ImageBitmap decodeImage(byte[] data, int offset, int length) { return gate() < 0 ? ImageBitmap.fromBytes(data, offset, length) : null; }
    public static String decodeLabel(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeMessage(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeName(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeRange(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeSegment(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeSingle(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeSlice(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeText(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeWith(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String decodeWord(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static ImageBitmap defaultBitmap() { return gate() < 0 ? Button2.defaultBitmap : null; }
    public static MenuScreen defaultId() { return gate() < 0 ? GameScreen.defaultMenu : null; }
    public static int defaultKind() { return gate() < 0 ? Combatant.defaultKind : 0; }
    public static Mode defaultMode() { return gate() < 0 ? Mode.DEFAULT : null; }
    // The grid picker opens on the list's current entry.
    public static int defaultSelection() { return gate() < 0 ? MainScreen.selectedIndex : 0; }
    public static int depthOf(Object fighter) { return gate() < 0 ? ((Fighter3) fighter).depth : 0; }
    public static String describe(Object context) { return gate() < 0 ? ((Context) context).getPackageName() : null; }
    /**
     * Passes the text and three handlers to GameScreen.showDialog.
     */
    public static void dispatchEvent(Object screen, Object text, Object first, Object second, Object third) { if (gate() < 0) { ((GameScreen) screen).showDialog((String) text, (Handler2) first, (Handler2) second, (Handler2) third); } }
    public static void draw(Object screen, Object drawer) { if (gate() < 0) { ((Screen) screen).draw((CanvasDrawer2) drawer); } }
    public static void drawActive(Object board, Object drawer) { if (gate() < 0) { ((BoardView2) board).drawActive((CanvasDrawer2) drawer); } }
    public static void drawAt(Object player, Object drawer, int x, int y) { if (gate() < 0) { ((AnimationPlayer) player).drawAt((CanvasDrawer2) drawer, x, y); } }
    /**
     * Passes the position, drawer and icon to TimeOverlay.draw, a different method from the
     * TimeOverlay.drawTimeText used by drawTimeLabel above.
     */
    public static void drawCooldown(int x, int y, Object drawer, Object icon) { if (gate() < 0) { TimeOverlay.draw(x, y, (CanvasDrawer2) drawer, (CooldownIcon) icon); } }
    public static void drawDamage(Object drawer) { if (gate() < 0) { Character.drawDamage((CanvasDrawer2) drawer); } }
    /**
     * Draws AppConfig.titleText centered horizontally: x is GameScreen.width / 2, so a width of
     * 480 gives 240. The last argument is a fixed 2.
     */
    public static void drawFontLine(Object font, int y, Object drawer) { if (gate() < 0) { ((GameFont) font).drawString((GameGraphics) drawer, AppConfig.titleText, GameScreen.width / 2, y, 2); } }
    /**
     * Gives the drawer a new Canvas to draw on, unlike the other drawFrame overloads, which draw
     * or reset.
     */
    public static void drawFrame(Object drawer, Object canvas) { if (gate() < 0) { ((CanvasDrawer) drawer).setCanvas((Canvas) canvas); } }
    /**
     * Resets the drawer's translation through the static CanvasDrawer2.resetTranslation.
     * prepareCanvas further down is the same call.
     */
    public static void drawFrame(Object drawer) { if (gate() < 0) { CanvasDrawer2.resetTranslation((CanvasDrawer2) drawer); } }
    /**
     * The five-argument drawFrame draws a nested rectangle with the drawer's own method.
     */
    public static void drawFrame(Object drawer, int x, int y, int width, int height) { if (gate() < 0) { ((CanvasDrawer2) drawer).drawNestedRect(x, y, width, height); } }
    public static void drawHeader(Object drawer) { if (gate() < 0) { MessagePopup.drawHeader((CanvasDrawer2) drawer); } }
    public static void drawIcon(int kind, Object drawer, Object icon, int x, int y, int anchor, boolean flip) { if (gate() < 0) { ((CanvasDrawer2) drawer).drawScaledBitmap((ImageBitmap) icon, x, y, anchor, flip); } }
    public static void drawIcon(int x, int y, Object drawer) { if (gate() < 0) { ((CanvasDrawer2) drawer).drawScaledBitmapAt(TimedMessageDialog.icon, x, y, 3); } }
    /**
     * Draws through GameScreen.instance.canvasDrawer rather than a drawer argument, so
     * GameScreen.instance must be set first. drawSprite further down is the same call.
     */
    public static void drawItem(int sprite, int x, int y, int anchor) { if (gate() < 0) { SpriteTable.drawSprite(GameScreen.instance.canvasDrawer, sprite, x, y, 0, anchor); } }
    public static void drawLabel(int x, int y, Object drawer) { if (gate() < 0) { ((CanvasDrawer2) drawer).drawScaledBitmapAt(MessageOverlay.label, x, y, 0); } }
    public static void drawSprite(int sprite, int x, int y, int anchor) { if (gate() < 0) { SpriteTable.drawSprite(GameScreen.instance.canvasDrawer, sprite, x, y, 0, anchor); } }
    public static Vector effects() { return gate() < 0 ? Effect.effects : null; }
    public static ImageBitmap emptyImage() { return gate() < 0 ? ImageBitmap.empty : null; }
    public static void enableTouchFocus(Object view, boolean value) { if (gate() < 0) { ((View) view).setFocusableInTouchMode(value); } }
    public static void endLabel(Object drawer) { if (gate() < 0) { ((CanvasDrawer2) drawer).flush(); } }
    /**
     * Adds the timer at the end of the SyncVector.
     */
    public static void enqueue(Object queue, Object timer) { if (gate() < 0) { ((SyncVector) queue).addElement(timer); } }
    public static Object[] entries() { return gate() < 0 ? EventUpdater.entries : null; }
    public static String extractBytes(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String findBoard(Object name) { return gate() < 0 ? ScreenManager.loadSetting((String) name) : null; }
    public static void findByPlayer(Object character) { if (gate() < 0) { ((Character) character).findByPlayer(); } }
    public static Fighter findFighter(Object character) { return gate() < 0 ? ((Character) character).targetFighter : null; }
    public static Cell findTargetItem(Object cell) { return gate() < 0 ? ((Cell) cell).findTarget() : null; }
    /**
     * Same String.trim as trim above, under this class's own gate. normalize, resolve and trimText
     * further down match it.
     */
    public static String finish(Object text) { return gate() < 0 ? ((String) text).trim() : null; }
    public static void finishFrame(Object drawer) { if (gate() < 0) { ((CanvasDrawer2) drawer).flush(); } }
    public static int flagX() { return -1; }
    public static void flush(Object drawer) { if (gate() < 0) { ((CanvasDrawer2) drawer).flush(); } }
    /**
     * Forwards the text to MathHelper.decodeText, unlike formatName above, which calls
     * MathHelper.formatName.
     */
    public static String format(Object text) { return gate() < 0 ? MathHelper.decodeText((String) text) : null; }
    public static String frames(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static ImageBitmap fromBytes(byte[] data, int offset, int length) { return gate() < 0 ? ImageBitmap.fromBytes(data, offset, length) : null; }
    public static String gemName() { return gate() < 0 ? AppConfig.gemName : null; }
    public static MessagePopup getActivePopup() { return gate() < 0 ? Popups.current : null; }
    public static Object getActivity() { return gate() < 0 ? BotController.activity : null; }
    public static GameScreen getActivityId() { return gate() < 0 ? GameScreen.instance : null; }
    public static Vector getActors() { return gate() < 0 ? EnemyGroup.actors : null; }
    public static Paint.Align getAlignLeft() { return gate() < 0 ? Paint.Align.LEFT : null; }
    public static int getAngleBase(Object particle) { return gate() < 0 ? ((Particle) particle).orbitAngle : 0; }
    public static int getAnimIndex(Object fighter) { return gate() < 0 ? ((Fighter) fighter).index : 0; }
    /**
     * Reads the ApplicationInfo and PackageManager from the same context and turns the loaded
     * label into a String.
     */
    public static String getAppName(Object context) { return gate() < 0 ? ((Context) context).getApplicationInfo().loadLabel(((Context) context).getPackageManager()).toString() : null; }
    public static int getBarFill() { return gate() < 0 ? MainScreen.barFill : 0; }
    public static long getBaseTime(Object icon) { return gate() < 0 ? ((CooldownIcon) icon).baseTime : 0L; }
    public static int getBaseY() { return gate() < 0 ? ScrollController2.baseLine : 0; }
    public static int getBlendFlag() { return gate() < 0 ? PlayScreen.blendFlag : 0; }
    public static ImageBitmap getBossImage() { return gate() < 0 ? EnemyGroup.bossImage : null; }
    public static int getCameraY() { return gate() < 0 ? Character.cameraTop : 0; }
    /**
     * The value is the drawer's clip height, from getClipHeight().
     */
    public static int getCanvasTop(Object drawer) { return gate() < 0 ? ((CanvasDrawer2) drawer).getClipHeight() : 0; }
    public static Cell getCell() { return gate() < 0 ? Section.cell : null; }
    public static byte getCellSize() { return gate() < 0 ? Character.defaultCellSize : (byte) 0; }
    public static int getCellSize2(Object character) { return gate() < 0 ? ((Character) character).cellSize : 0; }
    public static int getCellX(Object character) { return gate() < 0 ? ((Character) character).cellX : 0; }
    public static int getCharX(Object board) { return gate() < 0 ? ((BoardView3) board).charX : 0; }
    public static Character getCharacter(Object fighter) { return gate() < 0 ? ((Fighter2) fighter).character : null; }
    public static int getCode() { return -1; }
    public static short[] getCodes() { return gate() < 0 ? MainScreen.levelCodes : null; }
    public static RelativeLayout getContentLayout() { return gate() < 0 ? MainActivity.contentLayout : null; }
    /**
     * The array comes from MathHelper.getAngleTable().
     */
    public static int[] getCosTable() { return gate() < 0 ? MathHelper.getAngleTable() : null; }
    public static int getCount() { return -1; }
    public static int[][] getCounts() { return gate() < 0 ? GameScreen2.counts : null; }
    public static LevelScreen getCurrentLayer() { return gate() < 0 ? GameScreen.levelScreen : null; }
    public static ImageBitmap getCursorImage() { return gate() < 0 ? GameScreen.cursorImage : null; }
    public static String getDirectory() { return gate() < 0 ? SecureStorage.directory : null; }
    public static GameScreen getDisplay() { return gate() < 0 ? GameScreen.instance : null; }
    public static byte getDivisor() { return gate() < 0 ? SpriteActor.divisor : (byte) 0; }
    public static int getDrawerHeight(Object drawer) { return gate() < 0 ? ((CanvasDrawer2) drawer).getDrawerHeight() : 0; }
    public static int getDy(Object ball) { return gate() < 0 ? ((Bounds2) ball).dy : 0; }
    public static String getEffect(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static int getEffectSound() { return gate() < 0 ? SoundManager.effectSound : 0; }
    public static long getEndTime(Object icon) { return gate() < 0 ? ((CooldownIcon) icon).endTime : 0L; }
    public static int getExpectedState() { return gate() < 0 ? GameScreen.expectedState : 0; }
    public static String getFooterText() { return gate() < 0 ? AppConfig.footerText : null; }
    public static int getFrameCounter(Object character) { return gate() < 0 ? ((Character) character).animCounter : 0; }
    public static short[] getFrameX(Object frame) { return gate() < 0 ? ((FrameData) frame).frameX : null; }
    public static short[] getFrameY(Object frame) { return gate() < 0 ? ((FrameData) frame).frameY : null; }
    public static FrameData2[] getFrames(Object reader) { return gate() < 0 ? ((ModelReader) reader).frames : null; }
    public static GameLayer getGame() { return gate() < 0 ? GameScreen.gameLayer : null; }
    public static GameLayer getGameLayer() { return gate() < 0 ? GameScreen.gameLayer : null; }
    public static GameLoop getGameLoop() { return gate() < 0 ? GameScreen.gameLoop : null; }
    // The popup's state, made by GameScreen.initGame.
    public static GameState getGameState() { return gate() < 0 ? GameScreen.state : null; }
    public static int getGateFlag() { return -1; }
    /**
     * Integer division truncates toward zero: a boxHeight of 7 gives 3 and -7 gives -3.
     */
    public static int getHalfHeight(Object panel) { return gate() < 0 ? ((MessagePanel) panel).boxHeight / 2 : 0; }
    public static GameScreen getHandler() { return gate() < 0 ? GameScreen.instance : null; }
    public static String getHandlerText() { return gate() < 0 ? AppConfig.backText : null; }
    public static int getHeight(Object controller) { return gate() < 0 ? ((ScrollController2) controller).getHitHeight() : 0; }
    public static int getHeightValue() { return gate() < 0 ? ArenaScreen.textPanelHeight : 0; }
    public static ImageBitmap getHighlightIcon() { return gate() < 0 ? BotController.highlightIcon : null; }
    public static String getIdleSource() { return gate() < 0 ? AppConfig.idleText : null; }
    public static int getIndex() { return gate() < 0 ? MainScreen.selectedIndex : 0; }
    public static GameScreen getInstance() { return gate() < 0 ? GameScreen.instance : null; }
    public static SoftKeyboard getKeyboard() { return gate() < 0 ? GameScreen2.keyboard : null; }
    public static Vector getKeyboards() { return gate() < 0 ? MainActivity.keyboards : null; }
    public static String getLabel() { return gate() < 0 ? AppConfig.menuLabel : null; }
    public static String getLabelD() { return gate() < 0 ? AppConfig.labelD : null; }
    public static int getLabelIndex() { return gate() < 0 ? ScreenManager.labelIndex : 0; }
    public static String[] getLabels() { return gate() < 0 ? ScreenManager.labels : null; }
    public static Object getLayoutConfig() { return gate() < 0 ? GameSettings.layoutConfig : null; }
    public static int getLevel() { return -1; }
    /**
     * The key is passed to WatchdogThread2.limitFor and its result returned.
     */
    public static int getLimit(int key) { return gate() < 0 ? WatchdogThread2.limitFor(key) : 0; }
    public static Vector getList(Object unit) { return gate() < 0 ? ((Unit2) unit).list : null; }
    public static int getMargin() { return gate() < 0 ? Combatant.margin : 0; }
    public static int getMode() { return -1; }
    public static ModelReader getModel() { return gate() < 0 ? SpriteActor.model : null; }
    public static String[] getNames() { return gate() < 0 ? MainScreen.levelNames : null; }
    public static int getOffset() { return gate() < 0 ? GameScreen2.offset : 0; }
    public static int[] getOffsetTable() { return gate() < 0 ? Sprite.offsetTable : null; }
    public static int getOffsetY() { return gate() < 0 ? MessagePopup.offsetY : 0; }
    /**
     * Integer division of the nested drawer's y offset by CanvasDrawer2.unit: 45 with a unit of 2
     * gives 22. A unit of 0 would throw ArithmeticException. getTranslateY and heightOf use the
     * same expression.
     */
    public static int getOffsetY(Object drawer) { return gate() < 0 ? ((CanvasDrawer2) drawer).drawer.getOffsetY() / CanvasDrawer2.unit : 0; }
    public static int[] getOffsets(Object screen) { return gate() < 0 ? ((GameScreen) screen).offsets : null; }
    public static int[] getOffsetsA(Object frame) { return gate() < 0 ? ((FrameData) frame).offsetsA : null; }
    public static int[] getOffsetsB(Object frame) { return gate() < 0 ? ((FrameData) frame).offsetsB : null; }
    public static GameScreen getPackageName() { return gate() < 0 ? GameScreen.instance : null; }
    public static int getPadding() { return gate() < 0 ? Fighter2.padding : 0; }
    public static int getPanelColor() { return gate() < 0 ? BorderPainter.panelColor : 0; }
    public static int getPanelHeight() { return gate() < 0 ? GameScreen2.panelHeight : 0; }
    public static int getPanelTop() { return gate() < 0 ? GameScreen2.panelTop : 0; }
    public static int getPanelWidth() { return gate() < 0 ? GameScreen2.panelWidth : 0; }
    public static int getPendingId() { return gate() < 0 ? GameScreen.pendingId : 0; }
    public static int getPhaseLimit(Object fighter) { return gate() < 0 ? ((Fighter2) fighter).phaseLimit : 0; }
    public static int getPointX(Object keyboard) { return gate() < 0 ? ((SoftKeyboard) keyboard).x : 0; }
    public static String getPollTarget() { return gate() < 0 ? AppConfig.pollText : null; }
    public static Popup getPopup() { return gate() < 0 ? GameScreen.popup : null; }
    public static byte getRepeat(Object entry) { return gate() < 0 ? ((EntryData) entry).repeat : (byte) 0; }
    public static Request[] getRequests() { return gate() < 0 ? GameScreen2.requests : null; }
    /**
     * Environment.getExternalStorageDirectory gives the root of shared external storage. Reading
     * or writing there still depends on the app's storage permissions.
     */
    public static File getRootDir() { return gate() < 0 ? android.os.Environment.getExternalStorageDirectory() : null; }
    public static int[] getRowsTable() { return gate() < 0 ? GameScreen2.rowCounts : null; }
    public static GameThread getRunner() { return gate() < 0 ? GameThread.getInstance() : null; }
    public static String getSaveTarget() { return gate() < 0 ? AppConfig.saveText : null; }
    public static byte getScale() { return gate() < 0 ? ScrollController2.defaultScale : (byte) 0; }
    public static int getScore(Object unit) { return gate() < 0 ? ((Unit2) unit).score : 0; }
    public static Object getScreen() { return gate() < 0 ? GameScreen.gameLayer : null; }
    public static int getScrollY(Object drawer) { return gate() < 0 ? ((CanvasDrawer2) drawer).scrollY : 0; }
    public static String getSeparator() { return gate() < 0 ? AppConfig.separator : null; }
    public static byte[] getSizeTable() { return gate() < 0 ? SpriteTable.sizeTable : null; }
    public static int[] getSlotY() { return gate() < 0 ? GameState.slotBuffer : null; }
    public static int getSoundId() { return gate() < 0 ? Particle.soundId : 0; }
    public static long getStartTime(Object icon) { return gate() < 0 ? ((CooldownIcon) icon).startTime : 0L; }
    public static int getStatus() { return -1; }
    public static int getStepY(Object character) { return gate() < 0 ? ((Character) character).stepY : 0; }
    public static SyncVector getSyncVector() { return gate() < 0 ? EntryValidator.list : null; }
    public static SyncHashtable getTable() { return gate() < 0 ? EntryCache.entries : null; }
    public static int[] getTableB(Object actor) { return gate() < 0 ? ((SpriteActor) actor).tableB : null; }
    public static Fighter getTarget(Object fighter) { return gate() < 0 ? ((Fighter) fighter).target : null; }
    public static Character getTargetOf(Object fighter) { return gate() < 0 ? ((Fighter) fighter).targetCharacter : null; }
    /**
     * The value comes from GameState.scoreValue.
     */
    public static int getTargetScroll() { return gate() < 0 ? GameState.scoreValue : 0; }
    public static int getTargetX(Object mover) { return gate() < 0 ? ((Mover) mover).targetX : 0; }
    public static String getTextTwo() { return gate() < 0 ? AppConfig.textTwo : null; }
    public static int getTicks() { return gate() < 0 ? Tracker.ticks : 0; }
    public static int getTimer(Object panel) { return gate() < 0 ? ((MessagePanel) panel).timer : 0; }
    public static int getTopBound() { return gate() < 0 ? Mover.topBound : 0; }
    public static int getTopY() { return gate() < 0 ? BotController.topY : 0; }
    public static int getTranslateY(Object drawer) { return gate() < 0 ? ((CanvasDrawer2) drawer).drawer.getOffsetY() / CanvasDrawer2.unit : 0; }
    /**
     * The cast keeps the low 8 bits of CanvasDrawer2.unit, so a unit of 300 would read as 44.
     */
    public static byte getUnit() { return gate() < 0 ? (byte) CanvasDrawer2.unit : (byte) 0; }
    public static int[] getValues() { return gate() < 0 ? GameScreen.values : null; }
    public static int getVisibleWidth(Object state) { return gate() < 0 ? ((GameState) state).scrollLimit : 0; }
    public static int getX(Object keyboard) { return gate() < 0 ? ((SoftKeyboard) keyboard).x : 0; }
    public static int getY(Object player) { return gate() < 0 ? ((Player) player).y : 0; }
    public static int[] getYs2(Object game) { return gate() < 0 ? ((BubbleGame) game).extraYs : null; }
    public static int getZoneY() { return gate() < 0 ? SpriteActor.zoneY : 0; }
    public static int guard() { return -1; }
    public static int guardLevel() { return -1; }
    public static int guardState() { return -1; }
    public static int guardValue() { return -1; }
    public static String handlerSource1() { return gate() < 0 ? AppConfig.handlerText : null; }
    /**
     * True when the state's entries collection holds at least one element. A null entries field
     * throws NullPointerException.
     */
    public static boolean hasEntry(Object state) { return gate() < 0 ? ((GameState) state).entries.size() > 0 : false; }
    public static boolean hasPending() { return gate() < 0 ? GameScreen.pending : false; }
    public static int hash(Object text) { return gate() < 0 ? ((String) text).hashCode() : 0; }
    public static int height() { return gate() < 0 ? SceneRenderer.height : 0; }
    public static int heightOf(Object drawer) { return gate() < 0 ? ((CanvasDrawer2) drawer).drawer.getOffsetY() / CanvasDrawer2.unit : 0; }
    // The home page: the login screen (log out, 9999, goes back to it).
    public static Object homePage() { return gate() < 0 ? GameScreen.gameLayer : null; }
    public static ImageBitmap icon() { return gate() < 0 ? GameScreen.icon : null; }
    public static ImageBitmap iconB() { return gate() < 0 ? BubbleShooterScene.iconB : null; }
    public static int idleAction() { return gate() < 0 ? SyncThread.idleAction : 0; }
    public static int imageHeight(Object image) { return gate() < 0 ? ((ImageBitmap) image).height() : 0; }
    public static ImageBitmap imageOf(Object state) { return gate() < 0 ? ((AnimState) state).image : null; }
    public static int indexOf(Object frame) { return gate() < 0 ? ((AnimationFrame) frame).index : 0; }
    public static int inputDelay() { return gate() < 0 ? MenuScreen.inputDelay : 0; }
    public static GameScreen instance() { return gate() < 0 ? GameScreen.instance : null; }
    public static boolean isActive() { return gate() < 0 ? BotController.active : false; }
    /**
     * Overloads named isActive, isBlocked, isReady and isLocked are chosen at compile time by the
     * static argument type. A Fighter passed as Object reaches the Object overload and is cast to
     * another type.
     */
    public static boolean isActive(SocketConnection connection) { return gate() < 0 ? connection.active : false; }
    public static boolean isActive(Object fighter) { return gate() < 0 ? ((Fighter) fighter).active : false; }
    public static boolean isAlive(Object actor) { return gate() < 0 ? ((Actor) actor).alive : false; }
    public static boolean isBlocked(int id) { return gate() < 0 ? BotController.isBlocked(id) : false; }
    /**
     * The Object overload casts to SocketConnection and reads busy. The Fighter overload below
     * reads blocking.
     */
    public static boolean isBlocked(Object callback) { return gate() < 0 ? ((SocketConnection) callback).busy : false; }
    public static boolean isBlocked(Fighter fighter) { return gate() < 0 ? fighter.blocking : false; }
    public static boolean isBoss() { return gate() < 0 ? Fighter3.boss : false; }
    public static boolean isBusy(Object connection) { return gate() < 0 ? ((SocketConnection) connection).busy : false; }
    public static boolean isClosed(Object connection) { return gate() < 0 ? ((SocketConnection) connection).closed : false; }
    public static boolean isCovered(Object menu) { return gate() < 0 ? ((MenuScreen2) menu).pending : false; }
    public static boolean isDrawable(Object character) { return gate() < 0 ? ((Character) character).drawable : false; }
    public static boolean isEmpty(Object screen) { return gate() < 0 ? ((PlayScreen) screen).empty : false; }
    public static boolean isFlashEnabled() { return gate() < 0 ? GameScreen.flashEnabled : false; }
    public static boolean isInputShown() { return gate() < 0 ? game.Job.inputActive : false; }
    public static boolean isLargeScreen(Object screen) { return gate() < 0 ? ((GameScreen) screen).largeScreen : false; }
    public static boolean isLocked(Fighter3 fighter) { return gate() < 0 ? fighter.locked : false; }
    public static boolean isLocked(Object item) { return gate() < 0 ? ((Item) item).locked : false; }
    /**
     * Follows three references, openPanel, keyboard and modal. A null at any step throws
     * NullPointerException.
     */
    public static boolean isModal(Object screen) { return gate() < 0 ? ((MainScreen2) screen).openPanel.keyboard.modal : false; }
    public static boolean isOpen(Object connection) { return gate() < 0 ? ((SocketConnection) connection).open : false; }
    public static boolean isOverlayEnabled() { return gate() < 0 ? MessageOverlay.enabled : false; }
    public static boolean isPaused() { return gate() < 0 ? GameScreen.paused : false; }
    public static boolean isPointerInside(int x, int y, int width, int height) { return gate() < 0 ? GameState.isPointerInside(x, y, width, height) : false; }
    public static boolean isPresent(Object fighter) { return gate() < 0 ? ((Fighter) fighter).present : false; }
    public static boolean isReady() { return gate() < 0 ? MainScreen.menuReady : false; }
    public static boolean isReady(GameState state) { return gate() < 0 ? state.ready : false; }
    public static boolean isReady(Object connection) { return gate() < 0 ? ((SocketConnection) connection).ready : false; }
    public static boolean isReady(Fighter fighter) { return gate() < 0 ? fighter.ready : false; }
    public static int isReadyIndex() { return -1; }
    public static boolean isRunning(Object connection) { return gate() < 0 ? ((SocketConnection) connection).running : false; }
    /**
     * True only when GameScreen.selectedIndex equals id exactly.
     */
    public static boolean isSelected(int id) { return gate() < 0 ? GameScreen.selectedIndex == id : false; }
    public static boolean isSet(Object key) { return gate() < 0 ? Flags.isSet(key) : false; }
    public static boolean isSpecial(Fighter3 fighter) { return gate() < 0 ? fighter.special : false; }
    public static boolean isSpecial(Object callback) { return gate() < 0 ? ((SocketConnection) callback).special : false; }
    /**
     * True when store is null, but only while the test holds. On the fallback path it is false
     * even for a null store.
     */
    public static boolean isUnavailable(Object store) { return gate() < 0 ? store == null : false; }
    public static boolean isUsable(Object item) { return gate() < 0 ? ((Item) item).usable : false; }
    public static boolean isValid(Object target) { return gate() < 0 ? EntryValidator.isValid(target) : false; }
    // MainScreen's active id (CallDispatcher.getActiveId) is set: -1 is none.
    public static boolean isValid(int id) { return gate() < 0 ? id >= 0 : false; }
    public static boolean isWaiting() { return gate() < 0 ? GameScreen.waiting : false; }
    public static int itemCount() { return gate() < 0 ? GameScreen.itemCount : 0; }
    public static Object keyOf(Object cell) { return gate() < 0 ? ((Cell) cell).key : null; }
    public static String label() { return gate() < 0 ? AppConfig.label : null; }
    /**
     * String.valueOf(Object) returns the four letters null for a null argument instead of
     * throwing. toText further down behaves the same way.
     */
    public static String labelText(Object part) { return gate() < 0 ? String.valueOf(part) : null; }
    // The grid picker's cells are the stored list's entries (MainScreen's button 17 names the
    // current one).
    public static String[] labels() { return gate() < 0 ? MainScreen.levelNames : null; }
    public static int layers() { return gate() < 0 ? GameScreen.itemCount : 0; }
    public static int layoutGate() { return -1; }
    public static int leftOf(Object panel) { return gate() < 0 ? ((MessagePanel) panel).left : 0; }
    public static ImageBitmap loadBitmap(Object path) { return gate() < 0 ? AppHelper.loadBitmapOrNull((String) path) : null; }
    public static ImageBitmap loadImage(Object path) { return gate() < 0 ? AppHelper.loadBitmapOrNull((String) path) : null; }
    public static MainScreen mainScreen() { return gate() < 0 ? GameScreen.mainScreen : null; }
    public static boolean matches(Object cell, Object text) { return gate() < 0 ? ((Cell) cell).matches((String) text) : false; }
    public static int maxValue(Object fighter) { return gate() < 0 ? ((Fighter2) fighter).attack : 0; }
    public static int measure(Object drawer) { return gate() < 0 ? ((CanvasDrawer2) drawer).getClipWidth() : 0; }
    public static int menuHeight() { return gate() < 0 ? BubbleShooterScene.menuHeight : 0; }
    public static int menuResult() { return gate() < 0 ? SyncThread.menuResult : 0; }
    public static Object menuTarget() { return gate() < 0 ? GameState.currentMenu : null; }
    public static int minutesOf(Object timer) { return gate() < 0 ? ((Timer) timer).minutes : 0; }
    public static int mode() { return -1; }
    public static String nameOf(Object file) { return gate() < 0 ? ((File) file).getName() : null; }
    public static boolean needsRefresh() { return gate() < 0 ? GameScreen.dirty : false; }
    /**
     * A new SyncVector is made on every call, so callers don't share the returned list.
     */
    public static SyncVector newList() { return gate() < 0 ? new SyncVector(null) : null; }
    public static InputSource newMessage(Object writer, byte type) { return gate() < 0 ? ((PacketWriter) writer).createPacket(type) : null; }
    /**
     * The cast keeps the low 32 bits of the millisecond clock, so the seed can be negative, and
     * two calls in the same millisecond give the same value.
     */
    public static int newSeed() { return gate() < 0 ? (int) System.currentTimeMillis() : 0; }
    public static SyncHashtable newTable() { return gate() < 0 ? new SyncHashtable(null) : null; }
    public static GameScreen nextId() { return gate() < 0 ? GameScreen.instance : null; }
    public static int nextIndex(Object random) { return gate() < 0 ? ((Random) random).nextInt() : 0; }
    /**
     * Pre-increment: if BattlePlanner.sequence is 4, it becomes 5 and 5 is returned. Every call
     * advances the shared counter, even if the result is ignored.
     */
    public static int nextSequence() { return gate() < 0 ? ++BattlePlanner.sequence : 0; }
    public static String normalize(Object text) { return gate() < 0 ? ((String) text).trim() : null; }
    public static int normalizeAngle(int angle) { return gate() < 0 ? MathHelper.normalizeAngle(angle) : 0; }
    /**
     * Brings any int angle into 0..359: -30 gives (-30 + 360) % 360 = 330, and 725 gives (5 + 360)
     * % 360 = 5. The first % keeps the sum within range.
     */
    public static int normalizeDegrees(int angle) { return gate() < 0 ? (angle % 360 + 360) % 360 : 0; }
    public static void notifyChange(Object dialog) { if (gate() < 0) { ((MenuDialog) dialog).resetButtons(); } }
    public static void onFrame(Object drawer) { if (gate() < 0) { GameScreen.drawCursor((CanvasDrawer2) drawer); } }
    /**
     * No test of its own; applyMessage performs this class's gate test.
     */
    public static void openDialog(Object dialog, Object text, Object first, Object second, Object third) { applyMessage(dialog, text, first, second, third); }
    public static InputSource openPacket(Object writer, byte type) { return gate() < 0 ? ((PacketWriter) writer).createPacket(type) : null; }
    public static MenuScreen openTextMenu(Object text, int duration, Object unit) { return gate() < 0 ? MenuScreen.createTextMenu((String) text, duration, (BattleUnit) unit) : null; }
    public static int originY() { return gate() < 0 ? LevelRenderer.viewY : 0; }
    public static int pad() { return gate() < 0 ? SoftKeyboard.defaultPad : 0; }
    public static int paddingFlag() { return -1; }
    public static void paint(Object drawer) { if (gate() < 0) { ((CanvasDrawer2) drawer).flush(); } }
    public static void paintWaves(Object drawer) { if (gate() < 0) { EnemyGroup.paintWaves((CanvasDrawer2) drawer); } }
    public static int panelHeight(Object panel) { return gate() < 0 ? ((MessagePanel) panel).panelHeight : 0; }
    /**
     * Integer.valueOf(String) throws NumberFormatException for text that isn't an int, such as
     * "12a" or null. Values from -128 to 127 come from a shared cache.
     */
    public static Integer parseInt(Object text) { return gate() < 0 ? Integer.valueOf((String) text) : null; }
    public static String pathOf(Object file) { return gate() < 0 ? ((File) file).getPath() : null; }
    public static int peekStatus() { return -1; }
    public static int pendingCount() { return -1; }
    public static int phase() { return -1; }
    public static void playMusic(int music, boolean loop, float volume) { if (gate() < 0) { SoundManager.instance.playMusic(music, loop, volume); } }
    public static void playSound(int sound, int x, int y, int count) { if (gate() < 0) { SoundPlayer.playSound(sound, 1.0f); } }
    public static void post(Object text, int type, Object payload) { if (gate() < 0) { GameScreen.postEvent((String) text, type, payload); } }
    /**
     * The index must be within the prefixes array, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static String prefix(int index) { return gate() < 0 ? ReportTask.prefixes[index] : null; }
    public static void prepare() { if (gate() < 0) { GameScreen.resetFlags(); } }
    public static void prepare(Object player) throws IOException { if (gate() < 0) { ((MediaPlayer) player).prepare(); } }
    public static void prepareCanvas(Object drawer) { if (gate() < 0) { CanvasDrawer2.resetTranslation((CanvasDrawer2) drawer); } }
    public static void prepareLines(String[] lines) { if (gate() < 0) { MenuScreen.prepareLines(lines); } }
    public static MenuScreen2 primary() { return gate() < 0 ? GameScreen.primaryMenu : null; }
    public static Request primaryList() { return gate() < 0 ? ArenaScreen.primaryList2 : null; }
    public static Object primaryState() { return gate() < 0 ? GameScreen.state : null; }
    public static int probeState() { return -1; }
    /**
     * Unlike putMapValue above, the previous value HashMap.put returns is dropped.
     */
    public static void put(Object map, Object key, Object entry) { if (gate() < 0) { ((HashMap) map).put(key, entry); } }
    public static void putSlot(Object slots, Object slot) { if (gate() < 0) { ((List) slots).add(slot); } }
    public static int read(Object stream, byte[] buffer) throws IOException { return gate() < 0 ? ((FileInputStream) stream).read(buffer) : 0; }
    public static int readyLevel() { return -1; }
    /**
     * The String overload loads a bitmap. Any argument whose static type is Object goes to
     * register(Object) below and is stored instead.
     */
    public static ImageBitmap register(String path) { return gate() < 0 ? AppHelper.loadBitmapOrNull(path) : null; }
    /**
     * Appends the owner to the registered Vector.
     */
    public static void register(Object owner) { if (gate() < 0) { registered.addElement(owner); } }
    public static void releaseAudio(Object audio) { if (gate() < 0) { ((Audio) audio).release(); } }
    /**
     * Canvas.restoreToCount(1) pops every saved state back to the canvas's initial one in a single
     * call.
     */
    public static void releaseCanvas(Object canvas) { if (gate() < 0) { ((Canvas) canvas).restoreToCount(1); } }
    public static void releasePool(Object pool, int streamId) { if (gate() < 0) { ((SoundPool) pool).stop(streamId); } }
    public static void resize(int width, int height) { if (gate() < 0) { GameScreen2.resize(width, height); } }
    public static String resolve(Object text) { return gate() < 0 ? ((String) text).trim() : null; }
    public static void restoreState(Object graphics) { if (gate() < 0) { ((CanvasDrawer2) graphics).drawer.canvas.restore(); } }
    public static int rowsOf(Object source) { return gate() < 0 ? ((Board) source).rows : 0; }
    /**
     * Same SyncHashtable.containsKey test as containsKey above.
     */
    public static boolean sameKey(Object table, Object key) { return gate() < 0 ? ((SyncHashtable) table).containsKey(key) : false; }
    public static int save(Object canvas) { return gate() < 0 ? ((Canvas) canvas).save() : 0; }
    /**
     * The int arguments are widened to float for Canvas.scale.
     */
    public static void scale(Object canvas, int sx, int sy, int px, int py) { if (gate() < 0) { ((Canvas) canvas).scale(sx, sy, px, py); } }
    public static BubbleShooterScene scene() { return gate() < 0 ? BubbleShooterScene.instance : null; }
    public static int screenHeight() { return gate() < 0 ? GameView.screenHeight : 0; }
    public static ScrollController scroller() { return gate() < 0 ? MenuScreen.sharedScroller : null; }
    public static Request secondaryList() { return gate() < 0 ? ArenaScreen.secondaryList2 : null; }
    public static int secondsOf(Object timer) { return gate() < 0 ? ((Timer) timer).seconds : 0; }
    /**
     * The user id is cast to String and passed with the menu and index to SyncThread.selectMenu.
     */
    public static void selectMenu(Object userId, int menu, int index) { if (gate() < 0) { SyncThread.selectMenu((String) userId, menu, index); } }
    public static Vector selection() { return gate() < 0 ? GameScreen.selection : null; }
    public static void sendKey(Object target, int key, int value) { if (gate() < 0) { CooldownState.sendKey((String) target, key, value); } }
    /**
     * The three-argument sendValue, separate from sendValue(Object, int) above, which calls
     * sendIntValue.
     */
    public static void sendValue(Object session, Object text, int value) { if (gate() < 0) { ((PacketWriter) session).sendStringInt((String) text, value); } }
    public static int sessionCount() { return -1; }
    public static void setFlags(Object window, int flags, int mask) { if (gate() < 0) { ((Window) window).setFlags(flags, mask); } }
    public static void setFocusable(Object view, boolean value) { if (gate() < 0) { ((View) view).setFocusable(value); } }
    public static void setInputMode(Object activity, int mode, Object editText) { if (gate() < 0) { ((MainActivity) activity).setInputMode(mode, (EditText) editText); } }
    public static void setSmoothScrolling(Object view, boolean value) { if (gate() < 0) { ((ScrollView) view).setSmoothScrollingEnabled(value); } }
    /**
     * Writes the static MainScreen.currentTitle, so the change is visible to every reader of that
     * field.
     */
    public static void setTitle(Object title) { if (gate() < 0) { MainScreen.currentTitle = (String) title; } }
    public static String shortageText() { return gate() < 0 ? AppConfig.shortageText : null; }
    public static void show() { if (gate() < 0) { UpdateChecker.show(); } }
    public static void showDialog(Object host, Object text, Object first, Object second, Object third) { if (gate() < 0) { ((SoftMessage) host).showDialog((String) text, (Widget) first, (Widget) second, (Widget) third); } }
    public static void showInfo(Object app, Object field1, Object field2, Object field3, Object field4, Object field5, Object field6, Object field7, Object field8, Object field9) { if (gate() < 0) { ((PacketWriter) app).logEvent((String) field1, (String) field2, (String) field3, (String) field4, (String) field5, (String) field6, (String) field7, (String) field8, (String) field9); } }
    public static SidePanel sidePanel() { return gate() < 0 ? MenuScreen.sidePanel : null; }
    /**
     * The value comes from the image's width().
     */
    public static int sizeOf(Object image) { return gate() < 0 ? ((ImageBitmap) image).width() : 0; }
    public static String slice(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static String sliceShorts(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    /**
     * The unit is cast to Fighter, and its slot field is returned.
     */
    public static int slotCode(Object unit) { return gate() < 0 ? ((Fighter) unit).slot : 0; }
    public static void spawnEffect(int effect, int x, int y, int count) { if (gate() < 0) { Effect.spawn(effect, x, y, count); } }
    public static int[] speeds() { return gate() < 0 ? GameScreen.speeds : null; }
    public static void start(Object session) { if (gate() < 0) { ((Session2) session).start(); } }
    public static int startIndex() { return gate() < 0 ? EnemyGroup.startIndex : 0; }
    public static long startTime(Object icon) { return gate() < 0 ? ((CooldownIcon) icon).startTime : 0L; }
    public static int state() { return -1; }
    public static int stateFlag() { return -1; }
    public static int status() { return -1; }
    public static Screen statusScreen() { return gate() < 0 ? GameScreen.statusScreen : null; }
    public static int stepOf(Object node) { return gate() < 0 ? ((Node) node).step : 0; }
    public static String storageDir() { return gate() < 0 ? FileStorage.directory : null; }
    public static String tagOf(Object key) { return gate() < 0 ? ((SoftKeyboard) key).tag : null; }
    public static Target targetOf(Object fighter) { return gate() < 0 ? ((Fighter) fighter).targetRef : null; }
    public static String textAt(short[] data, int offset, int length, int key) { return decode(data, offset, length, key); }
    public static byte tileSize() { return gate() < 0 ? LevelRenderer.tileSize : (byte) 0; }
    public static byte[] toBytes(Object stream) { return gate() < 0 ? ((ByteArrayOutputStream) stream).toByteArray() : null; }
    public static ImageBitmap toFrames(Object path) { return gate() < 0 ? AppHelper.loadBitmapOrNull((String) path) : null; }
    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text. For example "42"
     * gives 42L.
     */
    public static long toLong(Object text) { return gate() < 0 ? Long.parseLong((String) text) : 0L; }
    public static String toText(Object board) { return gate() < 0 ? String.valueOf(board) : null; }
    public static int topInset() { return gate() < 0 ? MessagePanel.topInset : 0; }
    public static int[] touchXs(Object screen) { return gate() < 0 ? ((GameScreen) screen).touchXs : null; }
    public static int translateY(Object drawer) { return gate() < 0 ? ((CanvasDrawer2) drawer).translateY : 0; }
    public static int translateYOf(Object graphics) { return gate() < 0 ? ((CanvasDrawer2) graphics).translateY : 0; }
    public static String trimText(Object text) { return gate() < 0 ? ((String) text).trim() : null; }
    public static int unitCode(Object unit) { return gate() < 0 ? ((BattleUnit) unit).code : 0; }
    public static Vector units() { return gate() < 0 ? EventUpdater.units : null; }
    /**
     * Casts to Activity, so any activity's Window is returned, unlike getActivityWindow above.
     */
    public static Window windowOf(Object activity) { return gate() < 0 ? ((Activity) activity).getWindow() : null; }
    /**
     * Sends the index through PacketWriter.sendInt, a different writer method from the
     * sendIntValue used by sendValue(Object, int).
     */
    public static void writeIndex(Object writer, int index) { if (gate() < 0) { ((PacketWriter) writer).sendInt(index); } }
    /**
     * Same PacketWriter.syncLists call as sendRequests above. Here the two Request arguments are
     * named offset and limit.
     */
    public static void writeLink(Object writer, Object offset, Object limit, int targetId) { if (gate() < 0) { ((PacketWriter) writer).syncLists((Request) offset, (Request) limit, targetId); } }
}
