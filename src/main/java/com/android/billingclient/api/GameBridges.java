/*
 * Funnels many small accesses to game screens, fighters, packet writers, drawers, settings and
 * Android objects through one static class, so callers hold only Object references and this class
 * does the casting. gate() returns -1, so every guarded bridge takes its live branch. Most bridges
 * cast their Object argument to one fixed type and make a single call or field read, so a caller
 * passing any other type gets a ClassCastException. A set of private static fields, such as quick
 * slots, timer vectors, flags and counters, is handed out by same-named accessors as live
 * references. Calls need no particular order, and the stream and file bridges turn IOException
 * into 0 or null.
 */
package com.android.billingclient.api;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import app.battle.GameScreen;
import app.game.ArenaScreen;
import app.game.ActivityHelper;
import app.game.AnimState;
import app.game.AnimationPlayer;
import app.game.BitmapFont;
import app.game.BoardView3;
import app.game.BotController;
import app.game.Bounds2;
import app.game.Callback;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Scene;
import app.game.Cell;
import app.game.Character;
import app.game.CooldownIcon;
import app.game.EnemyGroup;
import app.game.EntryData;
import app.game.EventSink;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.GameApp;
import app.game.GameCanvas;
import app.game.GameScreen2;
import app.game.Grid2;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.Item;
import app.game.Layer;
import app.game.LayoutParams;
import app.game.LevelRenderer;
import app.game.MainMenuScreen2;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.MenuScreen;
import app.game.MessagePopup;
import app.game.MessageRenderer;
import app.game.Node;
import app.game.PacketWriter;
import app.game.Particle;
import app.game.PlayScreen;
import app.game.Player;
import app.game.Purchase;
import app.game.SceneEntry;
import app.game.ScreenManager;
import app.game.ScrollController;
import app.game.ScrollController2;
import app.game.Session2;
import app.game.Settings;
import app.game.SetupView;
import app.game.Slot2;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.game.Sprite;
import app.game.SpriteController;
import app.game.Strings;
import app.game.SyncThread;
import app.game.SyncVector;
import app.game.Unit2;
import app.game.WatchdogThread2;
import app.game.Widget;
import app.util.ResultDetails;
import com.bradetro.dragonball.MainActivity;
import game.GameView;

/**
 * Static bridges kept in this package: each one checks the gate and then makes its one call,
 * field read or field write. A closed gate returns the type's default and skips the call. This is
 * not the billing library.
 */
public class GameBridges {
    /**
     * Eight-element array whose entries start as null; quickSlots() returns this same array
     * object, so a caller storing into it changes what every later caller sees.
     */
    private static CooldownIcon[] quickSlots = new CooldownIcon[8];
    /**
     * Shared vector returned as-is by timers(); elements added or removed through that reference
     * stay in this field for every other caller.
     */
    private static Vector timers = new Vector();
    private static SyncVector pendingTimers = new SyncVector("");
    /**
     * Table of 16 rows by 8 columns of ints, all zero at class load.
     */
    private static int[][] spriteInfo = new int[16][8];
    /**
     * The flags, counters and references below are read only through their matching zero-argument
     * bridges, which return the field while the gate is open and false, 0 or null when it is not.
     */
    private static boolean autoFlag;
    private static Object menuHost;
    private static int dialogMode;
    private static int barOffset;
    private static boolean readyFlag;
    private static int rowHeight;
    private static short[] specialIds;
    private static Shader shader;
    private static int pendingSlot;
    private static CooldownIcon lastIcon;
    private static int specialKind;
    private static int barColor;
    private static boolean visibleFlag;

    /**
     * Constant -1, so the test gate() < 0 in every bridge below is always true. If this returned 0
     * or more, every bridge would fall back to its default and the sends, draws, writes and closes
     * would be skipped without any error.
     */
    public static int gate() { return -1; }
    /**
     * The cast requires a real StringBuffer: a StringBuilder or String argument throws
     * ClassCastException, and null throws NullPointerException on toString.
     */
    public static String bufferToString(Object o) { return gate() < 0 ? ((StringBuffer) o).toString() : null; }
    /**
     * String.valueOf gives the decimal form with a leading minus for negatives, for example -42
     * becomes "-42".
     */
    public static String intToString(int o) { return gate() < 0 ? String.valueOf(o) : null; }
    /**
     * An index outside 0 to length minus 1 throws StringIndexOutOfBoundsException. The char 0
     * fallback only applies when the gate is closed, not when the index is bad.
     */
    public static char charAt(String text, int index) { return gate() < 0 ? text.charAt(index) : (char) 0; }
    public static boolean isAuto(Object o) { return gate() < 0 ? ((GameApp) o).auto : false; }
    public static boolean isAutoEnabled() { return gate() < 0 ? autoFlag : false; }
    public static Object menuHost() { return gate() < 0 ? menuHost : null; }
    /**
     * The one bridge that never consults gate(): it always forwards its four arguments unchanged
     * to ActivityHelper.decode and returns whatever that returns.
     */
    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static void applyMenuResult(int o) { if (gate() < 0) { SyncThread.applyMenuResult(o); } }
    public static int dialogMode() { return gate() < 0 ? dialogMode : 0; }
    public static int screenWidth() { return gate() < 0 ? GameCanvas.screenWidth : 0; }
    public static void updateGroup(Object o) { if (gate() < 0) { ((EnemyGroup) o).update(); } }
    public static int barOffset() { return gate() < 0 ? barOffset : 0; }
    /**
     * Narrows the id to a short, so ids above 32767 wrap around; for example 40000 minus 65536
     * gives -25536.
     */
    public static short fighterId(Object o) { return gate() < 0 ? (short) ((Fighter3) o).id : (short) 0; }
    public static int boardX(Object o) { return gate() < 0 ? ((BoardView3) o).x : 0; }
    public static int widgetY(Object o) { return gate() < 0 ? ((Widget) o).y : 0; }
    /**
     * Adds the handler's base y and its offset, for example y 100 and offsetY 12 give 112.
     */
    public static int buttonY(Handler2 h) { return gate() < 0 ? h.y + h.offsetY : 0; }
    public static void resetBot() { if (gate() < 0) { BotController.reset(); } }
    public static boolean isReady() { return gate() < 0 ? readyFlag : false; }
    public static ImageBitmap jumpIcon() { return gate() < 0 ? BotController.jumpIcon : null; }
    public static int itemId(Object o) { return gate() < 0 ? ((Item) o).id : 0; }
    public static int particleX(Object o) { return gate() < 0 ? ((Particle) o).x : 0; }
    public static boolean isPopupVisible(Object o) { return gate() < 0 ? ((MessagePopup) o).visible : false; }
    /**
     * Returns the shared vector itself, not a copy.
     */
    public static Vector timers() { return gate() < 0 ? timers : null; }
    public static SyncVector pendingTimers() { return gate() < 0 ? pendingTimers : null; }
    /**
     * The extra argument is ignored. The anchor is passed straight to drawString, and the drawer
     * must be a CanvasDrawer2.
     */
    public static void drawText(Object font, Object drawer, String text, int x, int y, int anchor, Object extra) { if (gate() < 0) { ((BitmapFont) font).drawString((CanvasDrawer2) drawer, text, x, y, anchor); } }
    public static BitmapFont style4Font() { return gate() < 0 ? BitmapFont.STYLE_04 : null; }
    public static int rowHeight() { return gate() < 0 ? rowHeight : 0; }
    public static short[] specialIds() { return gate() < 0 ? specialIds : null; }
    public static int fighterOffset(Object o) { return gate() < 0 ? ((Fighter3) o).offset : 0; }
    public static int fighterFrame(Object o) { return gate() < 0 ? ((Fighter3) o).frame : 0; }
    public static int screenHeight() { return gate() < 0 ? GameView.screenHeight : 0; }
    public static Slot2 slotOf(Object o) { return gate() < 0 ? ((SceneEntry) o).entry : null; }
    public static String describeEntry(Object o) { return gate() < 0 ? ((SceneEntry) o).describe() : null; }
    public static Vector requests() { return gate() < 0 ? Character.requests : null; }
    public static Fighter targetFighter(Object o) { return gate() < 0 ? ((Character) o).targetFighter : null; }
    public static boolean isJumping(Object o) { return gate() < 0 ? ((Character) o).jumping : false; }
    public static void land(Object o) { if (gate() < 0) { ((Character) o).land(); } }
    /**
     * Vector.removeElementAt shifts every later element down by one. A caller removing while
     * walking forward must therefore not advance its index after a removal. An index outside the
     * vector throws ArrayIndexOutOfBoundsException.
     */
    public static void removeAt(Object vector, int index) { if (gate() < 0) { ((Vector) vector).removeElementAt(index); } }
    public static int entryRadius(Object o) { return gate() < 0 ? ((EntryData) o).radius : 0; }
    public static boolean isFalling(Object o) { return gate() < 0 ? ((Character) o).falling : false; }
    public static int maxHp(Object o) { return gate() < 0 ? ((Fighter) o).maxHp : 0; }
    public static int gridWidth(Object o) { return gate() < 0 ? ((Grid2) o).width : 0; }
    /**
     * Reads GameApp.screen at the moment of the call, so the event reaches whichever screen is
     * current then; a null screen throws NullPointerException.
     */
    public static void sendScreenEvent(int eventId, Object data) { if (gate() < 0) { GameApp.screen.onEvent(eventId, data); } }
    public static CooldownIcon[] quickSlots() { return gate() < 0 ? quickSlots : null; }
    public static CooldownIcon cooldownOf(Object o) { return gate() < 0 ? ((Fighter) o).cooldown : null; }
    public static String formatDate(Object formatter, Object date) { return gate() < 0 ? ((SimpleDateFormat) formatter).format((Date) date) : null; }
    public static String substring(String text, int start) { return gate() < 0 ? text.substring(start) : null; }
    /**
     * DataInputStream.readInt consumes four bytes, high byte first. End of stream or any other
     * IOException returns 0, which callers cannot tell apart from a stored zero. The stream may
     * also have been partly consumed.
     */
    public static int readInt(Object o) { try { return gate() < 0 ? ((DataInputStream) o).readInt() : 0; } catch (IOException e) { return 0; } }
    public static void saveSetting(String key, String value) { if (gate() < 0) { ScreenManager.saveSetting(key, value); } }
    public static String loadSetting(String o) { return gate() < 0 ? ScreenManager.loadSetting(o) : null; }
    public static void setStrokeWidth(Object paint, float width) { if (gate() < 0) { ((Paint) paint).setStrokeWidth(width); } }
    public static Shader shader() { return gate() < 0 ? shader : null; }
    public static String unitName(Object o) { return gate() < 0 ? ((Unit2) o).name : null; }
    /**
     * Same handling as readInt: a failed read of the single byte yields 0 instead of an exception.
     */
    public static byte readByte(DataInputStream o) { try { return gate() < 0 ? o.readByte() : (byte) 0; } catch (IOException e) { return (byte) 0; } }
    public static int getH(Object o) { return gate() < 0 ? ((LayoutParams) o).h : 0; }
    public static int getV(Object o) { return gate() < 0 ? ((LayoutParams) o).v : 0; }
    public static String getText(Object o) { return gate() < 0 ? SoftKeyboard.wordOf(o) : null; }
    /**
     * Unlike showScreen and activateScreen, this checks instanceof before casting, so null or any
     * non-MainScreen2 argument is silently ignored.
     */
    public static void closeScreen(Object o) { if (gate() < 0 && o instanceof MainScreen2) { ((MainScreen2) o).close(); } }

    public static void closeWriter(PacketWriter writer) { if (gate() < 0) { writer.close(); } }
    public static String okText() { return gate() < 0 ? Strings.ok : null; }
    public static BitmapFont style1Font() { return gate() < 0 ? BitmapFont.STYLE_01 : null; }
    public static String suffixText() { return gate() < 0 ? Strings.suffix : null; }
    public static int animWidth(Object o) { return gate() < 0 ? ((AnimState) o).width : 0; }
    public static void drawFrame(Object image, int x, int y, int width, int height, Object drawer) { if (gate() < 0) { ((CanvasDrawer2) drawer).drawFrame((ImageBitmap) image, x, y, width, height); } }
    public static void fillRectAlpha(Object drawer, int x, int y, int width, int height, int color, int alpha) { if (gate() < 0) { ((CanvasDrawer2) drawer).fillRectAlpha(x, y, width, height, color, alpha); } }
    /**
     * Math.abs(Integer.MIN_VALUE) overflows and stays negative, so this can still return a value
     * below zero.
     */
    public static int abs(int o) { return gate() < 0 ? Math.abs(o) : 0; }
    public static MessagePopup popupOf(Object o) { return gate() < 0 ? ((SpriteController) o).popup : null; }
    public static String closeLabel() { return gate() < 0 ? Strings.close : null; }
    public static MainMenuScreen2 mainMenuInstance() { return gate() < 0 ? MainMenuScreen2.instance : null; }
    public static int selection() { return gate() < 0 ? MainScreen2.selection : 0; }
    public static int maxOffset(Object o) { return gate() < 0 ? ((MenuScreen) o).maxOffset : 0; }
    public static boolean[] keyFlags() { return gate() < 0 ? GameScreen.flags : null; }
    public static boolean isScrolling(Object o) { return gate() < 0 ? ((ScrollController) o).isScrolling() : false; }
    public static int scrollY(Object o) { return gate() < 0 ? ((Node) o).scrollY : 0; }
    public static ImageBitmap gameIcon() { return gate() < 0 ? GameScreen.icon : null; }
    public static void clearLastState() { if (gate() < 0) { WatchdogThread2.lastState = -1; } }
    public static String resultMessage(Object o) { return gate() < 0 ? ((ResultDetails) o).message : null; }
    public static void closeSession(Object o) { if (gate() < 0) { ((Session2) o).close(); } }
    /**
     * Forwards the request and result codes unchanged. A null data argument passes the Intent
     * cast, and false comes back only from the session itself or a closed gate.
     */
    public static boolean handleActivityResult(Object session, int requestCode, int resultCode, Object data) { return gate() < 0 ? ((Session2) session).handleActivityResult(requestCode, resultCode, (Intent) data) : false; }
    public static String slotLabel(Object o) { return gate() < 0 ? ((Slot2) o).label : null; }
    public static void sendByte(Object writer, byte value) { if (gate() < 0) { ((PacketWriter) writer).sendByte(value); } }
    /**
     * The parameters are taken as index then actionType, but sendShort receives actionType first,
     * index second and a fixed 0 third. Swapping them at a call site would send the wrong values.
     */
    public static void sendShort(Object writer, short index, byte actionType) { if (gate() < 0) { ((PacketWriter) writer).sendShort(actionType, index, 0); } }
    public static EventSink appScreen() { return gate() < 0 ? GameApp.screen : null; }
    public static int unitLevel(Object o) { return gate() < 0 ? ((Unit2) o).level : 0; }
    public static int panelTopY() { return gate() < 0 ? ArenaScreen.panelTopY : 0; }
    public static int hp(Object o) { return gate() < 0 ? ((Fighter) o).hp : 0; }
    public static int hpPercent() { return gate() < 0 ? Settings.hpPercent : 0; }
    public static int pendingSlot() { return gate() < 0 ? pendingSlot : 0; }
    public static CooldownIcon lastIcon() { return gate() < 0 ? lastIcon : null; }
    public static Fighter createFighter(Object o) { return gate() < 0 ? ((Bounds2) o).createFighter() : null; }
    public static byte tone(Object o) { return gate() < 0 ? ((MessageRenderer) o).tone : (byte) 0; }
    public static String titleOf(Object o) { return gate() < 0 ? ((MessageRenderer) o).title : null; }
    public static int frameCounter(Object o) { return gate() < 0 ? ((AnimationPlayer) o).frameCounter : 0; }
    /**
     * The eventId is unboxed from an Integer: null throws NullPointerException, and any other
     * boxed type throws ClassCastException before the sink is reached.
     */
    public static void sendEvent(Object sink, Object eventId, Object data) { if (gate() < 0) { ((EventSink) sink).onEvent(((Integer) eventId).intValue(), data); } }
    public static int specialKind() { return gate() < 0 ? specialKind : 0; }
    public static int handlerStyle(Object o) { return gate() < 0 ? ((Handler2) o).style : 0; }
    public static void updateFighter(Object o) { if (gate() < 0) { ((Fighter) o).update(); } }
    public static boolean isAlive(Object o) { return gate() < 0 ? ((Fighter) o).alive : false; }
    public static int animSpeed(Object o) { return gate() < 0 ? ((Fighter) o).animSpeed : 0; }
    public static boolean isSpriteActive(Object o) { return gate() < 0 ? ((Sprite) o).active : false; }
    /**
     * Java's % keeps the sign of the dividend, so adding 360 and taking the remainder again maps
     * any int into 0 to 359. For example -30 becomes -30, then 330, then 330, and 725 becomes 5,
     * then 365, then 5. Intermediate values stay within plus or minus 720, so nothing overflows.
     */
    public static int normalizeDegrees(int o) { return gate() < 0 ? (o % 360 + 360) % 360 : 0; }
    public static int originX(Object o) { return gate() < 0 ? ((Particle) o).originX : 0; }
    /**
     * Asks the drawer's canvas for its current width on every call rather than caching it.
     */
    public static int canvasWidth(Object o) { return gate() < 0 ? ((CanvasDrawer) o).canvas.getWidth() : 0; }
    public static int[][] spriteTable() { return gate() < 0 ? app.game.SpriteTable.indexTable : null; }
    public static ImageBitmap defaultImage() { return gate() < 0 ? PlayScreen.DEFAULT_IMAGE : null; }
    public static String titleOne() { return gate() < 0 ? Strings.titleOne : null; }
    public static Object limitField(Object o) { return gate() < 0 ? ((SetupView) o).limitField : null; }
    public static Object[] checkBoxes(Object o) { return gate() < 0 ? ((SetupView) o).checkBoxes : null; }
    public static Object retryBox(Object o) { return gate() < 0 ? ((SetupView) o).retryBox : null; }
    public static char[] levelCells() { return gate() < 0 ? LevelRenderer.cells : null; }
    public static int[] levelFlags() { return gate() < 0 ? LevelRenderer.flags : null; }
    public static int levelMinX() { return gate() < 0 ? LevelRenderer.minX : 0; }
    public static void spawn(int index, Object value, Object row) { if (gate() < 0) { LevelRenderer.spawn(index, value, row); } }
    public static int fighterSpeed(Object o) { return gate() < 0 ? ((Fighter) o).speed : 0; }
    /**
     * A missing file raises FileNotFoundException, which is an IOException, so it returns null
     * just like a closed gate. Callers must check for null and close any stream they get back.
     */
    public static FileInputStream openFileInput(Object context, Object fileName) { try { return gate() < 0 ? ((Context) context).openFileInput((String) fileName) : null; } catch (IOException e) { return null; } }
    /**
     * The stream grows as needed. An offset or length reaching outside the byte array throws
     * IndexOutOfBoundsException.
     */
    public static void writeBytes(Object stream, byte[] bytes, int offset, int length) { if (gate() < 0) { ((ByteArrayOutputStream) stream).write(bytes, offset, length); } }
    /**
     * Turns the boolean into a short, 1 for enabled and 0 for disabled. A closed gate also gives
     * 0, so it looks the same as sound being off.
     */
    public static short soundFlag() { return gate() < 0 ? (short) (Fighter.soundEnabled ? 1 : 0) : (short) 0; }
    /**
     * readUTF reads a two-byte length and then modified UTF-8 bytes. Truncated data (EOFException)
     * or malformed bytes (UTFDataFormatException) are both IOExceptions and give null.
     */
    public static String readUTF(DataInputStream o) { try { return gate() < 0 ? o.readUTF() : null; } catch (IOException e) { return null; } }
    public static void showScreen(Object o) { if (gate() < 0) { ((MainScreen2) o).show(); } }
    public static int tickCount() { return gate() < 0 ? MainScreen.tickCount : 0; }
    public static String versionText() { return gate() < 0 ? Strings.version : null; }
    public static ImageBitmap buttonImage() { return gate() < 0 ? GameScreen.buttonImage : null; }
    public static String confirmText() { return gate() < 0 ? Strings.confirm : null; }
    /**
     * A closed gate returns false rather than the caller's defaultValue. Only the open path
     * honours the default for a missing key.
     */
    public static boolean getBoolean(Object prefs, String key, boolean defaultValue) { return gate() < 0 ? ((SharedPreferences) prefs).getBoolean(key, defaultValue) : false; }
    public static void activateScreen(Object o) { if (gate() < 0) { ((MainScreen2) o).activate(); } }
    public static void resetState(Object o) { if (gate() < 0) { ((ScrollController2) o).reset(); } }
    public static int[] steps(Object o) { return gate() < 0 ? ((ScrollController2) o).steps : null; }
    public static int barColor() { return gate() < 0 ? barColor : 0; }
    public static void advanceMove(Object o) { if (gate() < 0) { ((ScrollController2) o).advance(); } }
    public static void clearLayer(Object o) { if (gate() < 0) { ((Layer) o).clear(); } }
    public static ImageBitmap iconImage(int o) { return gate() < 0 ? CooldownIcon.icons : null; }
    /**
     * The argument is unboxed from an Integer, so null throws NullPointerException. The second
     * argument to playSound is always 1.0f.
     */
    public static void playSound(Object o) { if (gate() < 0) { SoundPlayer.playSound((Integer) o, 1.0f); } }
    public static PacketWriter currentWriter() { return gate() < 0 ? PacketWriter.current : null; }
    public static int targetX(Object o) { return gate() < 0 ? ((Bounds2) o).target : 0; }
    public static int tickets(Object o) { return gate() < 0 ? ((Player) o).tickets : 0; }
    public static void loadTables(byte[] o) { if (gate() < 0) { GameScreen2.loadTables(o); } }
    public static int[][] tableSizes() { return gate() < 0 ? GameScreen2.tableSizes : null; }
    public static int[] colCounts() { return gate() < 0 ? GameScreen2.colCounts : null; }
    public static int dialogY() { return gate() < 0 ? ArenaScreen.dialogY : 0; }
    /**
     * The fighter list must be a SyncVector; the search itself is done by Fighter2.findFighter.
     */
    public static Fighter2 findFighter(Object fighters, int id) { return gate() < 0 ? Fighter2.findFighter((SyncVector) fighters, id) : null; }
    public static int fighterLevel(Object o) { return gate() < 0 ? ((Fighter2) o).level : 0; }
    /**
     * The extra argument is ignored. The text and byte go to PacketWriter.current as it is at call
     * time, and if no writer is set the call throws NullPointerException.
     */
    public static void sendTextAndByte(String text, byte value, Object extra) { if (gate() < 0) { PacketWriter.current.sendStringB(text, value); } }
    public static ImageBitmap[] frameImages() { return gate() < 0 ? GameScreen.frames : null; }
    public static int boardY(Object o) { return gate() < 0 ? ((BoardView3) o).y : 0; }
    public static int boardHeight(Object o) { return gate() < 0 ? ((BoardView3) o).height : 0; }
    public static boolean isScreenVisible(Object o) { return gate() < 0 ? ((MainScreen2) o).visible : false; }
    public static int screenColor(Object o) { return gate() < 0 ? ((MainScreen2) o).color : 0; }
    public static int blinkStep() { return gate() < 0 ? GameScreen.blinkStep : 0; }
    public static int cursorY() { return gate() < 0 ? GameScreen.cursorY : 0; }
    public static boolean isVisible() { return gate() < 0 ? visibleFlag : false; }
    public static void resetTranslation(Object o) { if (gate() < 0) { ((CanvasDrawer2) o).reset(); } }
    public static CanvasDrawer2 canvasDrawer(Object o) { return gate() < 0 ? ((GameScreen) o).canvasDrawer : null; }
    public static void drawScene(Object scene, Object drawer) { if (gate() < 0) { ((Scene) scene).draw((CanvasDrawer2) drawer); } }
    public static void sendIntValue(Object writer, int value) { if (gate() < 0) { ((PacketWriter) writer).sendIntValue(value); } }
    public static void sendType37(Object writer, int value) { if (gate() < 0) { ((PacketWriter) writer).sendType37(value); } }
    public static String dialogTitle() { return gate() < 0 ? Strings.dialogTitle : null; }
    public static int viewWidth(Object o) { return gate() < 0 ? ((View) o).getWidth() : 0; }
    public static void resetFlags() { if (gate() < 0) { GameScreen.resetFlags(); } }
    public static Cell parseCell(String key, Object value) { return gate() < 0 ? Cell.parse(key, (String) value) : null; }
    public static Display display(Object o) { return gate() < 0 ? ((GameView) o).display : null; }
    /**
     * The callback object must implement SurfaceHolder.Callback, otherwise the cast throws before
     * anything is registered.
     */
    public static void addCallback(Object holder, Object callback) { if (gate() < 0) { ((SurfaceHolder) holder).addCallback((SurfaceHolder.Callback) callback); } }
    public static int pointerCount(Object o) { return gate() < 0 ? ((MotionEvent) o).getPointerCount() : 0; }
    /**
     * MotionEvent.getX() with no index gives the first pointer's x, so on a multi-touch event the
     * other pointers are not reflected.
     */
    public static float touchX(Object o) { return gate() < 0 ? ((MotionEvent) o).getX() : 0f; }
    public static void disableKeyguard(Object o) { if (gate() < 0) { ((KeyguardManager.KeyguardLock) o).disableKeyguard(); } }
    /**
     * True only while MainActivity.instance is non-null. A closed gate also reports false, which
     * reads as no activity.
     */
    public static boolean hasActivity() { return gate() < 0 ? (MainActivity.instance != null) : false; }
    public static ScrollView scrollView() { return gate() < 0 ? MainActivity.scrollView : null; }
    public static void setFocusable(Object view, boolean focusable) { if (gate() < 0) { ((View) view).setFocusable(focusable); } }
    /**
     * Reads the product id field of app.game.Purchase. The argument must be that class, or the
     * cast throws ClassCastException.
     */
    public static String productId(Object o) { return gate() < 0 ? ((Purchase) o).productId : null; }
    public static String purchaseToken(Object o) { return gate() < 0 ? ((Purchase) o).token : null; }
}
