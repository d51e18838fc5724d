/*
 * Gathers the game's reads, writes and calls across many classes into one static facade. Because
 * gate() returns 1, every gated method takes its open branch in this code. Most parameters arrive
 * as Object and are cast inside the method, so a wrong argument type fails with ClassCastException
 * at run time, not at compile time. The private static fields form a small shared store read by
 * zero-argument getters; only nextValue, setGlobalTimer and setEventKey reassign any of them. Many
 * methods come in pairs or groups with identical bodies, so a change to one does not carry over to
 * its twins.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import app.battle.GameScreen;
import app.game.ArenaScreen;
import app.game.ActivityBridge;
import app.game.ActivityHelper;
import app.game.AimTracker;
import app.game.AnimState;
import app.game.AnimationPlayer;
import app.game.AppConfig;
import app.game.AudioBuffer;
import app.game.BackgroundWorker;
import app.game.BattlePlanner;
import app.game.BattleUnit;
import app.game.BitmapFont;
import app.game.BoardView2;
import app.game.BorderPainter;
import app.game.BotController;
import app.game.Bounds2;
import app.game.BubbleShooterScene;
import app.game.Bullet;
import app.game.Callback;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Cell;
import app.game.CellGroup;
import app.game.Character;
import app.game.Combatant;
import app.game.CooldownIcon;
import app.game.EnemyGroup;
import app.game.EntryData;
import app.game.EventSink;
import app.game.EventUpdater;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.FrameData;
import app.game.GameApp;
import app.game.GameCanvas;
import app.game.GameLayer;
import app.game.GameScreen2;
import app.game.GameState;
import app.game.GameWorld;
import app.game.Handler2;
import app.game.Hud;
import app.game.ImageBitmap;
import app.game.InputSource;
import app.game.ItemDef;
import app.game.ItemRegistry;
import app.game.KeyboardPanel;
import app.game.LevelRenderer;
import app.game.Location;
import app.game.MainMenuScreen;
import app.game.MainMenuScreen2;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.MenuDialog;
import app.game.MenuScreen;
import app.game.MenuScreen2;
import app.game.Message2;
import app.game.MessageOverlay;
import app.game.MessagePanel;
import app.game.MessagePopup;
import app.game.Mode;
import app.game.ModelReader;
import app.game.MonitorThread2;
import app.game.Mover;
import app.game.PacketCallback;
import app.game.PacketStream;
import app.game.PacketWriter;
import app.game.Paint2;
import app.game.Particle;
import app.game.Player;
import app.game.Popup;
import app.game.Reporter;
import app.game.Request;
import app.game.RequestHelper;
import app.game.ResourceDecoder;
import app.game.SaveSlot;
import app.game.Screen;
import app.game.ScreenArea;
import app.game.ScreenManager;
import app.game.ScrollController;
import app.game.ScrollController2;
import app.game.Session2;
import app.game.SessionState;
import app.game.Settings;
import app.game.SetupView;
import app.game.Shop;
import app.game.Slot;
import app.game.Slot2;
import app.game.Slot3;
import app.game.SlotTable;
import app.game.SocketConnection;
import app.game.SocketConnection2;
import app.game.SoftKeyboard;
import app.game.SoundPlayer;
import app.game.Sprite;
import app.game.SpriteActor;
import app.game.SpriteTable;
import app.game.Strings;
import app.game.SyncThread;
import app.game.SoundManager;
import app.game.SyncVector;
import app.game.TextLabel2;
import app.game.TileSpec;
import app.game.TimedMessageDialog;
import app.game.Unit2;
import app.game.UpdateChecker;
import app.game.Version;
import app.game.WatchdogThread2;
import app.game.Widget;
import com.bradetro.dragonball.MainActivity;
import game.Motion;

/**
 * Static bridges: each one checks the gate and then makes its one call, field read or field
 * write. A closed gate returns the type's default (0, false or null) and skips the call.
 * Decoding methods only forward to ActivityHelper.decode.
 */
public class StringDecoder {
    /**
     * Counter behind nextValue; it starts at 0, so the first value handed out is 1.
     */
    private static int valueCounter;
    /**
     * Starts true, so hasTouch reports true without any setup.
     */
    private static boolean touch = true;
    /**
     * Eight slots, all null at start; bitmaps() and images() both return this same array, so an
     * element stored through one is seen through the other.
     */
    private static ImageBitmap[] layerBitmaps = new ImageBitmap[8];
    private static Object currentWidget;
    private static Cell[][] itemRows;
    private static Object activeObject;
    private static boolean mirrored;
    private static Object source;
    private static AnimationPlayer targetAnimation;
    private static int[] keys;
    private static int currentIndex;
    private static int slotKey;
    private static boolean compact;
    /**
     * Read by getGlobalTimer and replaced by setGlobalTimer; it holds 0 until first set.
     */
    private static long globalTimer;
    private static int key;
    private static int kindCode;
    private static int secondaryCommon;
    private static int loop;
    private static int itemTag;
    private static String token;
    private static Object reportTarget;
    private static long deadline;
    private static byte keyByte;
    private static boolean canDraw;
    private static boolean altLayout;
    private static Object activeSlot;
    private static int zoneW;
    private static int number;
    private static int basePath;
    private static int errorCode;
    private static Object ownerTag;
    private static int span;
    private static int seedCode;
    private static int renderMode;
    /**
     * Read by getEventKey and replaced by setEventKey; it holds 0 until first set.
     */
    private static int eventKey;
    // The id of the unit the player has chosen as its target; none (-1) until one is chosen.
    private static int targetKey = -1;
    private static int slotIndex;
    private static int iconId;
    private static int sessionCount;
    private static Object renderer;
    private static int range;
    private static int stringPart;
    private static int targetId;
    private static Request vector;
    private static Object panel;
    private static int playState;
    private static int frameLimit;
    private static int[] ys;
    private static boolean work;
    private static boolean alternate;
    private static Object requestManager;

    /**
     * Like the other no-argument int methods that return a literal 1 (checkState, guard, level,
     * size, getState, status and the rest), this one has no gate test and reads no field, so it
     * gives the same result on every call.
     */
    public static int state() { return 1; }
    /**
     * Hands back the Location.SMALL reference itself; noticeFont returns Location.MEDIUM the same
     * way.
     */
    public static Location getFont() { return gate() > 0 ? Location.SMALL : null; }
    public static Object currentWidget() { return gate() > 0 ? currentWidget : null; }
    /**
     * list must be a java.util.Vector; an index outside 0..size()-1 makes Vector.elementAt throw
     * ArrayIndexOutOfBoundsException. itemAt and getItem have this same body.
     */
    public static Object elementAt(Object list, int index) { return gate() > 0 ? ((Vector) list).elementAt(index) : null; }
    /**
     * Passes the short id as it is to GameApp.indexOfItem, so what that method returns for an
     * unknown id is what the caller gets.
     */
    public static int findItemIndex(Object gameApp, short itemId) { return gate() > 0 ? ((GameApp) gameApp).indexOfItem(itemId) : 0; }
    public static boolean autoUse383() { return gate() > 0 ? Settings.autoUse383 : false; }
    public static boolean autoUse380Ready() { return gate() > 0 ? Settings.autoUse380 : false; }
    public static Cell[][] itemRows() { return gate() > 0 ? itemRows : null; }
    /**
     * The packet reaches onReceive synchronously, on the caller's thread; sendMessage,
     * dispatch(Object, Object) and send have this same body.
     */
    public static void deliver(Object callback, Object packet) { if (gate() > 0) { ((PacketCallback) callback).onReceive((PacketStream) packet); } }
    /**
     * Handles two kinds of resource: a PacketStream through closeStreams and any other Closeable
     * through close. A null or any other type fails both instanceof tests, so nothing happens and
     * callers can pass a reference that may not be set yet.
     */
    public static void close(Object o) {
        if (gate() > 0) {
            // PacketStream is tested before Closeable, so a PacketStream that also implements
            // Closeable still gets closeStreams rather than close.
            if (o instanceof PacketStream) {
                ((PacketStream) o).closeStreams();
            } else if (o instanceof Closeable) {
                // The IOException is dropped, so the caller cannot tell a failed close from a
                // successful one.
                try { ((Closeable) o).close(); } catch (IOException e) { }
            }
        }
    }
    public static int checkState() { return 1; }
    public static int guard() { return 1; }
    /**
     * Reads the scroller's mTop field directly, without calling any method on it.
     */
    public static int getTop(Object o) { return gate() > 0 ? ((ScrollController) o).mTop : 0; }
    /**
     * Returns null both when the gate is closed and when ImageBitmap.fromAsset throws IOException;
     * loadBitmap, decodeImage and toBitmap have this same body.
     */
    public static ImageBitmap loadImage(String o) { try { return gate() > 0 ? ImageBitmap.fromAsset(o) : null; } catch (IOException e) { return null; } }
    /**
     * This forwarder and its twins with the same four parameters (decode, decodeText, textAt,
     * sliceCodes, pick, decodeRange, decodeAt, getNum and the others) skip gate() and pass data,
     * offset, length and key unchanged, so for equal arguments they all return what
     * ActivityHelper.decode returns.
     */
    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int level() { return 1; }
    /**
     * Returns EnemyGroup.cols itself, not a copy, so writing into the returned array changes the
     * group's shared columns.
     */
    public static int[] getCols() { return gate() > 0 ? EnemyGroup.cols : null; }
    public static void paintGroup(Object group, Object drawer) { if (gate() > 0) { ((EnemyGroup) group).paintOverlay((CanvasDrawer2) drawer); } }
    public static void updateWaves() { if (gate() > 0) { EnemyGroup.updateWaves(); } }
    public static ImageBitmap getSmallImage() { return gate() > 0 ? EnemyGroup.smallImage : null; }
    public static ImageBitmap getLargeImage() { return gate() > 0 ? EnemyGroup.largeImage : null; }
    public static void sendMessage(Object callback, Object packet) { if (gate() > 0) { ((PacketCallback) callback).onReceive((PacketStream) packet); } }
    /**
     * Works like close, with one more case: an object that is neither a PacketStream nor a
     * Closeable but is a ResultListener gets onStart called on it. The order of the instanceof
     * tests decides which single action an object that fits several types receives.
     */
    public static void release(Object o) {
        if (gate() > 0 && o != null) {
            if (o instanceof PacketStream) {
                ((PacketStream) o).closeStreams();
            } else if (o instanceof Closeable) {
                try { ((Closeable) o).close(); } catch (IOException e) { }
            } else if (o instanceof app.game.ResultListener) {
                ((app.game.ResultListener) o).onStart();
            }
        }
    }
    public static void clear() { if (gate() > 0) { SpriteTable.clear(); } }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static InputSource open(Object writer, byte type) { return gate() > 0 ? new InputSource(type) : null; }
    /**
     * Truncates the display density to an int and raises it to at least 1: a density of 2.625
     * gives 2, and 0.75 truncates to 0 and is lifted to 1, so callers can divide by it without
     * getting zero. It reads the system resources, not the activity's, and density() computes the
     * same value.
     */
    public static int getDensity() { return gate() > 0 ? Math.max(1, (int) Resources.getSystem().getDisplayMetrics().density) : 0; }
    public static int size() { return 1; }
    /**
     * Pre-increments the shared counter, so calls return 1, 2, 3 and so on; after
     * Integer.MAX_VALUE the next call wraps to Integer.MIN_VALUE.
     */
    public static int nextValue() { return gate() > 0 ? ++valueCounter : 0; }
    public static String decodeText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * getCurrentId and currentId read the same SyncThread.currentId.
     */
    public static int getCurrentId() { return gate() > 0 ? SyncThread.currentId : 0; }
    public static int expectedState() { return gate() > 0 ? SpriteTable.expectedState : 0; }
    public static int getBaseX() { return gate() > 0 ? ScreenArea.baseX : 0; }
    public static Object getActiveObject() { return gate() > 0 ? activeObject : null; }
    public static boolean isLocked(int o) { return gate() > 0 ? BotController.isLocked(o) : false; }
    public static boolean isMirrored() { return gate() > 0 ? mirrored : false; }
    /**
     * getDaySpan returns this same LevelRenderer.mapWidth.
     */
    public static int getWidth() { return gate() > 0 ? LevelRenderer.mapWidth : 0; }
    public static int getMode() { return gate() > 0 ? BattlePlanner.mode : 0; }
    public static Vector getCharacters() { return gate() > 0 ? BattlePlanner.characters : null; }
    /**
     * Builds a new Handler on the main looper on every call, so task runs on the UI thread after
     * about delay milliseconds, whichever thread called. task must be a Runnable or the cast
     * throws before anything is posted, and a negative delay is treated as zero by postDelayed.
     */
    public static void start(Object task, int delay) { if (gate() > 0) { new Handler(Looper.getMainLooper()).postDelayed((Runnable) task, delay); } }
    public static void startConnection(Object o) { if (gate() > 0) { ((SocketConnection2) o).start(); } }
    /**
     * Canvas.drawText takes y as the text baseline, not the top edge, so glyphs sit above y apart
     * from descenders; the int coordinates widen to float.
     */
    public static void drawTextNative(Object canvas, String text, int x, int y, Object paint) { if (gate() > 0) { ((Canvas) canvas).drawText(text, x, y, (Paint) paint); } }
    /**
     * Rect.height() is bottom minus top, so a Rect whose bottom lies above its top gives a
     * negative height.
     */
    public static int height(Object o) { return gate() > 0 ? ((Rect) o).height() : 0; }
    /**
     * Whether the rectangle is filled or only stroked comes from the Paint's style, not from this
     * method.
     */
    public static void drawRectOutline(Object canvas, int left, int top, int right, int bottom, Object paint) { if (gate() > 0) { ((Canvas) canvas).drawRect(left, top, right, bottom, (Paint) paint); } }
    public static int levelValue() { return 1; }
    // The list screen the grid picker returns to.
    public static MainScreen currentState() { return gate() > 0 ? GameScreen.mainScreen : null; }
    public static boolean isPaused() { return gate() > 0 ? GameWorld.paused : false; }
    public static void closeSocket(Object o) { if (gate() > 0) { ((SocketConnection2) o).close(); } }
    /**
     * Calls equals on value, so a null value throws NullPointerException; sameValue accepts null
     * on either side.
     */
    public static boolean matches(Object value, Object other) { return gate() > 0 ? value.equals(other) : false; }
    public static int mode() { return gate() > 0 ? Hud.mode : 0; }
    /**
     * mode() reads the static Hud.mode, while this overload reads the mode field of the given
     * MessagePanel.
     */
    public static int mode(Object o) { return gate() > 0 ? ((MessagePanel) o).mode : 0; }
    public static boolean flag() { return gate() > 0 ? engine.AppHelper.flag : false; }
    public static int extentOf(Object o) { return gate() > 0 ? ((Fighter3) o).extent : 0; }
    public static int viewWidth() { return gate() > 0 ? LevelRenderer.viewWidth : 0; }
    public static String textAt(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int sizeOf(Object o) { return gate() > 0 ? ((Unit2) o).size : 0; }
    public static String[] labelParts(Object o) { return gate() > 0 ? ((Unit2) o).labelParts : null; }
    /**
     * Negates String.equals: differs("a", "a") is false and differs("a", null) is true; a null
     * text throws NullPointerException.
     */
    public static boolean differs(String text, String other) { return gate() > 0 ? !text.equals(other) : false; }
    public static void dispatch(Object callback, Object packet) { if (gate() > 0) { ((PacketCallback) callback).onReceive((PacketStream) packet); } }
    /**
     * The compiler picks among the dispatch overloads by argument types: this one draws a menu,
     * the (Object, Object) one delivers a packet and the three-argument one posts an event to an
     * EventSink.
     */
    public static void dispatch(MenuScreen menu, CanvasDrawer2 g) { if (gate() > 0) { menu.draw(g); } }
    public static void dispatch(Object sink, int id, Object arg) { if (gate() > 0) { ((EventSink) sink).onEvent(id, arg); } }
    public static int idOf(Object o) { return gate() > 0 ? ((Character) o).id : 0; }
    public static int getPlayerFlag() { return 1; }
    /**
     * equalsName, isNamed, equalsKey, equalsText, sameText and stringEquals share one body: a
     * case-sensitive String.equals with the first argument as receiver, so a null first argument
     * throws NullPointerException while a null second one gives false.
     */
    public static boolean equalsName(String name, String other) { return gate() > 0 ? name.equals(other) : false; }
    public static int getCount() { return 1; }
    /**
     * The no-argument getCount returns the literal 1; this overload reads the character's counter
     * field.
     */
    public static int getCount(Object o) { return gate() > 0 ? ((Character) o).counter : 0; }
    public static int getHp(Object o) { return gate() > 0 ? ((Character) o).hp : 0; }
    /**
     * frames must be an int[], or the cast throws ClassCastException before setFrames runs.
     */
    public static void setFrames(Object character, Object frames) { if (gate() > 0) { ((Character) character).setFrames((int[]) frames); } }
    public static int getCycle(Object o) { return gate() > 0 ? ((Character) o).animCounter : 0; }
    public static int getScreenWidth() { return gate() > 0 ? GameCanvas.screenWidth : 0; }
    public static boolean isValid(Object o) { return gate() > 0 ? ((Fighter) o).valid : false; }

    /**
     * The compiler takes this overload only when the argument's static type is MenuScreen2; it
     * reads pending, the field isPending and canShow also read. An argument typed as Object goes
     * to the Fighter version above and is cast to Fighter.
     */
    public static boolean isValid(MenuScreen2 menu) { return gate() > 0 ? menu.pending : false; }
    public static Fighter getPlayer() { return gate() > 0 ? BattlePlanner.player : null; }
    public static int getLimit(Object o) { return gate() > 0 ? ((Character) o).homeY : 0; }
    public static Sprite getModel(Object o) { return gate() > 0 ? ((EntryData) o).model : null; }
    public static Vector getPlayerList() { return gate() > 0 ? BattlePlanner.players : null; }
    // Dialogs place their keys for touch (the screens' touch mode).
    public static boolean isTablet() { return gate() > 0 ? Settings.touchMode : false; }
    public static Handler2 makeHandler(Object o) { return gate() > 0 ? ((MenuDialog) o).leftWidget : null; }
    public static MenuDialog normalState() { return gate() > 0 ? MenuDialog.instance : null; }
    /**
     * Null-tolerant equality: two nulls count as equal, a null against a non-null does not, and
     * otherwise value.equals(other) decides; textEquals applies the same rule to strings.
     */
    public static boolean sameValue(Object value, Object other) { return gate() > 0 ? (value == null ? other == null : value.equals(other)) : false; }
    /**
     * Closes the dialog it is given; normalState and cancelState both return the single
     * MenuDialog.instance.
     */
    public static void applyState(Object dialog) { if (gate() > 0) { ((MenuDialog) dialog).close(); } }
    public static MenuDialog cancelState() { return gate() > 0 ? MenuDialog.instance : null; }
    public static PacketWriter selectState() { return gate() > 0 ? PacketWriter.current : null; }
    public static int revision() { return 1; }
    public static Object source() { return gate() > 0 ? source : null; }
    /**
     * font must be a Location and canvas an android.graphics.Canvas; drawShadow has this same
     * body.
     */
    public static void drawText(Object font, Object canvas, String text, int x, int y, int color) { if (gate() > 0) { ((Location) font).drawText((Canvas) canvas, text, x, y, color); } }
    public static String[] table(Object o) { return gate() > 0 ? ((Slot) o).names : null; }
    public static Fighter mainFighter() { return gate() > 0 ? BattlePlanner.mainFighter : null; }
    public static int gameMode() { return gate() > 0 ? GameCanvas.gameMode : 0; }
    public static int guardToken() { return 1; }
    /**
     * pathPart and getSeparator return the same File.separator, which is "/" on Android.
     */
    public static String pathPart() { return gate() > 0 ? File.separator : null; }
    /**
     * The opened stream belongs to the caller, who must close it, for example through close or
     * release. An IOException, such as the FileNotFoundException AssetManager throws for an
     * unknown path, becomes null, the same result as a closed gate.
     */
    public static InputStream openStream(Object assets, String path) { try { return gate() > 0 ? ((AssetManager) assets).open(path) : null; } catch (IOException e) { return null; } }
    public static int getPosition(Object o) { return gate() > 0 ? ((ResourceDecoder) o).position : 0; }
    /**
     * The angle is in radians: sinRad(Math.PI / 2) gives 1.0; cos takes radians the same way.
     */
    public static double sinRad(double o) { return gate() > 0 ? Math.sin(o) : 0d; }
    /**
     * Only sets the file.encoding system property; code that reads that property afterwards sees
     * UTF-8.
     */
    public static void installUtf8() { if (gate() > 0) { System.setProperty("file.encoding", "UTF-8"); } }
    public static Player currentPlayer() { return gate() > 0 ? Player.current : null; }
    public static int typeOf(Object o) { return gate() > 0 ? ((Fighter) o).type : 0; }
    public static int rankOf(Object o) { return gate() > 0 ? ((CooldownIcon) o).rank : 0; }
    public static boolean isReady() { return gate() > 0 ? SyncThread.ready : false; }
    public static boolean isReady(Object o) { return gate() > 0 ? ((Unit2) o).ready : false; }
    public static boolean isAborted() { return gate() > 0 ? MonitorThread2.flagged : false; }
    /**
     * Forwards actionType, index and extra in that order to PacketWriter.sendShort; the sendEvent
     * overload with two Objects and two ints posts to an EventSink instead.
     */
    public static void sendEvent(Object writer, byte actionType, int index, int extra) { if (gate() > 0) { ((PacketWriter) writer).sendShort(actionType, index, extra); } }
    public static void postEvent(String message, int code, String detail) { if (gate() > 0) { MonitorThread2.report(message, code, detail); } }
    public static int getScale() { return gate() > 0 ? CanvasDrawer2.unit : 0; }
    public static int getSize() { return 1; }
    public static int isEnabled() { return 1; }
    public static AnimationPlayer getTarget() { return gate() > 0 ? targetAnimation : null; }
    public static Object getTarget(Object o) { return gate() > 0 ? ((Fighter2) o).target : null; }
    public static MainScreen getMainScreen() { return gate() > 0 ? GameScreen.mainScreen : null; }
    /**
     * Writes at debug level under the fixed tag "app".
     */
    public static void log(String o) { if (gate() > 0) { Log.d("app", o); } }
    public static int[] keys() { return gate() > 0 ? keys : null; }
    public static int density() { return gate() > 0 ? Math.max(1, (int) Resources.getSystem().getDisplayMetrics().density) : 0; }
    public static boolean isNamed(String name, String other) { return gate() > 0 ? name.equals(other) : false; }
    public static String keyOf(Object o) { return gate() > 0 ? ((SaveSlot) o).key : null; }
    public static boolean isFast() { return gate() > 0 ? Settings.fast : false; }
    public static int widthOf(Object o) { return gate() > 0 ? ((MessagePanel) o).boxWidth : 0; }
    public static int displayMode() { return gate() > 0 ? ScreenManager.displayMode : 0; }
    public static BitmapFont fontBlank() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    public static int stateOf(Object o) { return gate() > 0 ? ((SaveSlot) o).state : 0; }
    public static String failTag() { return gate() > 0 ? Strings.failTag : null; }
    public static String dataPrefix() { return gate() > 0 ? Strings.dataPrefix : null; }
    /**
     * Dereferences MainActivity.instance without a null test, so it throws NullPointerException
     * while the activity has not set instance yet; commit tests the same field first.
     */
    public static AssetManager resources() { return gate() > 0 ? MainActivity.instance.getAssets() : null; }
    /**
     * Reads Settings.touchMode, the same flag isTablet and isTouchMode read, so all of them change
     * together; isActive and isSupported return this method's value.
     */
    public static boolean isSoundOn() { return gate() > 0 ? Settings.touchMode : false; }
    public static void showBanner(Object o) { if (gate() > 0) { ((GameLayer) o).showBanner(); } }
    public static boolean equalsText(String text, String other) { return gate() > 0 ? text.equals(other) : false; }
    /**
     * Replaces whatever PacketWriter.current held with a new Message2. currentSlot, newMessage and
     * takeMessage cast that field back to Message2 and throw ClassCastException if another kind of
     * PacketWriter has been stored there since.
     */
    public static void clearSlot() { if (gate() > 0) { PacketWriter.current = new Message2(); } }
    public static Message2 currentSlot() { return gate() > 0 ? (Message2) PacketWriter.current : null; }
    /**
     * Shows o through MessageOverlay with null as the second argument and a literal 100 as the
     * third; the five-argument overload instead sends three strings and a kind byte through a
     * PacketWriter.
     */
    public static void showMessage(String o) { if (gate() > 0) { MessageOverlay.showMessage(o, null, 100); } }
    public static void showMessage(Object writer, String first, String second, String third, byte kind) { if (gate() > 0) { ((PacketWriter) writer).sendStringsB(first, second, third, kind); } }
    // The login screen's messages show in the message dialog, which the trailing scene set in
    // GameLayer.handleAction shows as well.
    public static void playMenu(String o) { if (gate() > 0) { GameScreen.showInfo(o); } }
    public static void resetAll() { if (gate() > 0) { BattleUnit.resetAll(); } }
    // The login menu's first entry (2004) opens the nine-field form; the loop enters it.
    public static void resetAll(Object o) { if (gate() > 0) { if (GameScreen.mainMenuScreen == null) { GameScreen.mainMenuScreen = new MainMenuScreen((byte) 0); } GameScreen.nextScreen = GameScreen.mainMenuScreen; } }
    public static String closeText() { return gate() > 0 ? Strings.closeText : null; }
    /**
     * Wall-clock milliseconds, so a change of the device clock shifts it; defaultTimestamp returns
     * the same.
     */
    public static long lastTick() { return gate() > 0 ? System.currentTimeMillis() : 0L; }
    public static void playEffect(Object o) { if (gate() > 0) { ((Message2) o).updateCallback(); } }
    public static String menuText() { return gate() > 0 ? AppConfig.menuText : null; }
    /**
     * Calls SoftKeyboard.wordOf twice; a null word and a zero-length word both count as empty.
     */
    public static boolean isEmpty(Object o) { return gate() > 0 ? (SoftKeyboard.wordOf(o) == null || SoftKeyboard.wordOf(o).length() == 0) : false; }
    public static Popup currentPopup() { return gate() > 0 ? GameScreen.popup : null; }
    public static String backText() { return gate() > 0 ? AppConfig.backText : null; }
    /**
     * Each call returns a new Paint2, so callers never share one through this method.
     */
    public static Paint2 createPaint() { return gate() > 0 ? new Paint2() : null; }
    public static void drawShadow(Object font, Object canvas, String text, int x, int y, int color) { if (gate() > 0) { ((Location) font).drawText((Canvas) canvas, text, x, y, color); } }
    public static EventSink getHandler() { return gate() > 0 ? MenuScreen.instance : null; }
    public static void send(Object callback, Object packet) { if (gate() > 0) { ((PacketCallback) callback).onReceive((PacketStream) packet); } }
    public static int heightOf(Object o) { return gate() > 0 ? ((AnimState) o).height : 0; }
    public static void sendDelayed(Object overlay, Object target, int delay) { if (gate() > 0) { ((MessageOverlay) overlay).postDelayed(target, delay); } }
    public static ImageBitmap getBitmap() { return gate() > 0 ? ScrollController2.bitmap : null; }
    public static ImageBitmap getFrameImage() { return gate() > 0 ? GameScreen.frameImage : null; }
    public static String[] getLines(Object o) { return gate() > 0 ? ((TimedMessageDialog) o).lines : null; }
    // Buttons placed on the screen (the login screen's mode, see isSoundOn).
    public static boolean isActive() { return isSoundOn(); }
    public static String encodeSlot(Object o) { return gate() > 0 ? ((SaveSlot) o).name : null; }
    public static int getCurrentIndex() { return gate() > 0 ? currentIndex : 0; }
    public static int getLabelWidth(Object o) { return gate() > 0 ? ((MessagePanel) o).width : 0; }
    public static int getEnergy(Object o) { return gate() > 0 ? ((SaveSlot) o).energy : 0; }
    public static long getLastTime(Object o) { return gate() > 0 ? ((SaveSlot) o).lastTime : 0L; }
    public static Object getPendingTarget() { return gate() > 0 ? BattleUnit.pendingTarget : null; }
    public static void refreshState() { if (gate() > 0) { BackgroundWorker.refreshState(); } }
    public static int getNewX(Object o) { return gate() > 0 ? ((Combatant) o).newX : 0; }
    public static ImageBitmap getIconImage() { return gate() > 0 ? MessagePopup.iconImage : null; }
    public static int getDaySpan() { return gate() > 0 ? LevelRenderer.mapWidth : 0; }
    public static int getSlotKey() { return gate() > 0 ? slotKey : 0; }
    public static Object itemAt(Object list, int index) { return gate() > 0 ? ((Vector) list).elementAt(index) : null; }
    public static SyncVector syncVectorC() { return gate() > 0 ? EventUpdater.queue : null; }
    /**
     * An interrupt ends the sleep early and is absorbed here; the thread's interrupted status
     * stays cleared afterwards, whereas waitFor passes the exception on to its caller.
     */
    public static void pause(int o) { if (gate() > 0) { try { Thread.sleep(o); } catch (InterruptedException e) { } } }
    /**
     * File.listFiles returns null, not an empty array, when o is not a directory or cannot be
     * read, so a null here does not only mean a closed gate.
     */
    public static File[] listFiles(Object o) { return gate() > 0 ? ((File) o).listFiles() : null; }
    /**
     * The boolean from File.delete is dropped, so a delete that fails, as it does on a non-empty
     * directory, leaves no sign.
     */
    public static void delete(Object o) { if (gate() > 0) { ((File) o).delete(); } }
    public static int guardValue() { return 1; }
    public static boolean isBlocked(Object o) { return gate() > 0 ? ((GameState) o).blocked : false; }
    public static boolean isBusy() { return gate() > 0 ? SyncThread.busy : false; }
    public static boolean isBusy(Object o) { return gate() > 0 ? ((GameState) o).busy : false; }
    public static void tick(Object o) { if (gate() > 0) { ((GameState) o).tick(); } }
    /**
     * Reads the same Settings.touchMode as isTablet and isSoundOn.
     */
    public static boolean isTouchMode() { return gate() > 0 ? Settings.touchMode : false; }
    public static ImageBitmap getSelectedImage() { return gate() > 0 ? GameState.altBitmap : null; }
    public static Fighter current() { return gate() > 0 ? BattlePlanner.player : null; }
    public static int currentId() { return gate() > 0 ? SyncThread.currentId : 0; }
    public static boolean isCompact() { return gate() > 0 ? compact : false; }
    public static SoftKeyboard getFirstCell(Object o) { return gate() > 0 ? ((MainMenuScreen2) o).firstCell : null; }
    // The other of the entry's two buttons (event 1, back), placed beside the right one.
    public static Widget getSecondWidget(Object o) { return gate() > 0 ? (Widget) ((MainMenuScreen2) o).leftWidget : null; }
    public static int getSoundId() { return gate() > 0 ? SoundManager.SLOT_6 : 0; }
    public static boolean equalsKey(String name, String other) { return gate() > 0 ? name.equals(other) : false; }
    public static String getKeyPrefix() { return gate() > 0 ? Strings.keyPrefix : null; }
    // The entry's error shows in the message dialog, as the other screens' messages do.
    public static void setCurrentText(String o) { if (gate() > 0) { GameScreen.showInfo(o); } }
    public static String sliceCodes(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int getState() { return 1; }
    /**
     * map must be a java.util.HashMap; a null entryKey is accepted, since HashMap allows a null
     * key.
     */
    public static boolean containsKey(Object map, String entryKey) { return gate() > 0 ? ((HashMap) map).containsKey(entryKey) : false; }
    public static String getExtra(Object o) { return gate() > 0 ? ((ConfigEntry) o).extra : null; }
    /**
     * Encodes the string's bytes in the default charset as Base64 without line breaks: "hi"
     * becomes "aGk=". A null o throws NullPointerException.
     */
    public static String encode(String o) { return gate() > 0 ? Base64.encodeToString(o.getBytes(), Base64.NO_WRAP) : null; }
    /**
     * Returns the literal 20 when open, the same value as getDefaultFlags and layer() and the
     * anchor drawImage passes; getPaintFlags returns 17 the same way.
     */
    public static int getFlagsB() { return gate() > 0 ? 20 : 0; }
    public static int getPaintFlags() { return gate() > 0 ? 17 : 0; }
    public static void prepare() { if (gate() > 0) { BorderPainter.prepare(); } }
    public static ImageBitmap getAltIcon() { return gate() > 0 ? BorderPainter.altIcon : null; }
    /**
     * The only closing bridge that lets IOException reach its caller; close and release drop it.
     */
    public static void closeStream(Object o) throws IOException { if (gate() > 0) { ((DataInputStream) o).close(); } }
    /**
     * A null o throws NullPointerException, since hashCode is called on it.
     */
    public static int hashOf(Object o) { return gate() > 0 ? o.hashCode() : 0; }
    public static String requestKey() { return gate() > 0 ? Strings.requestKey : null; }
    public static int guardLevel() { return 1; }
    /**
     * Returns the activity itself as the Context, which is null while MainActivity.instance has
     * not been set.
     */
    public static Context hostContext() { return gate() > 0 ? MainActivity.instance : null; }
    public static MenuScreen scrollMenu() { return gate() > 0 ? MenuScreen.scrollMenu : null; }
    // The soft-key bar that text menus draw their buttons in: the game's border painter.
    public static Object buttonBar() { return gate() > 0 ? GameScreen.border : null; }
    public static Widget leftButtonOf(Object o) { return gate() > 0 ? ((MenuScreen) o).leftButton : null; }
    public static Object centerKeyOf(Object o) { return gate() > 0 ? ((MainScreen2) o).pending : null; }
    public static boolean hasTouch() { return gate() > 0 ? touch : false; }
    // The screen's keyboard panel is open (with isModal: a modal keyboard covers the text boxes).
    public static boolean isOpen(Object o) { return gate() > 0 ? ((MainScreen2) o).openPanel.open : false; }
    public static Location noticeFont() { return gate() > 0 ? Location.MEDIUM : null; }
    public static int tableCount() { return 1; }
    public static long getGlobalTimer() { return gate() > 0 ? globalTimer : 0L; }
    /**
     * With the gate open every call replaces the stored value, which getGlobalTimer then reads
     * back.
     */
    public static void setGlobalTimer(long o) { if (gate() > 0) { globalTimer = o; } }
    public static long defaultTimestamp() { return gate() > 0 ? System.currentTimeMillis() : 0L; }
    /**
     * Locale.toString joins language and country with an underscore, as in "en_US", and gives just
     * the language when no country is set.
     */
    public static String currentLocale() { return gate() > 0 ? Locale.getDefault().toString() : null; }
    /**
     * Replaces every literal occurrence, with no regular expressions: replace("a.b.c", ".", "/")
     * gives "a/b/c".
     */
    public static String replace(String text, String target, String replacement) { return gate() > 0 ? text.replace(target, replacement) : null; }
    public static int getKey() { return gate() > 0 ? key : 0; }
    public static int getDelta() { return 1; }
    /**
     * The descriptor can cover a larger file than the asset itself, so readers also need the
     * AssetFileDescriptor's start offset and length, and closing the AssetFileDescriptor closes
     * this descriptor too.
     */
    public static FileDescriptor getFileDescriptor(Object o) { return gate() > 0 ? ((AssetFileDescriptor) o).getFileDescriptor() : null; }
    public static void applyEntry(Object o) { if (gate() > 0) { ((EntryData) o).apply(); } }
    public static String invokeFormat(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String getLabel() { return gate() > 0 ? Strings.label : null; }
    public static int kindCode() { return gate() > 0 ? kindCode : 0; }
    public static BitmapFont highlightFont() { return gate() > 0 ? BitmapFont.STYLE_02 : null; }
    public static String textFor(Object o) { return gate() > 0 ? ((ItemRegistry) o).name : null; }
    public static int extraCount(Object o) { return gate() > 0 ? ((ItemRegistry) o).extra : 0; }
    public static GameState mainState() { return gate() > 0 ? GameScreen.state : null; }
    public static int scrollRemainder(Object o) { return gate() > 0 ? ((BoardView2) o).remainder : 0; }
    public static Message2 newMessage() { return gate() > 0 ? (Message2) PacketWriter.current : null; }
    public static Object itemArray(Object o) { return gate() > 0 ? ((BoardView2) o).items : null; }
    public static int handlerState() { return 1; }
    /**
     * Every gated method in the class tests gate() > 0, so returning 1 keeps all of them on their
     * open branch.
     */
    public static int gate() { return 1; }
    public static int getSecondaryCommon() { return gate() > 0 ? secondaryCommon : 0; }
    public static String getSoundOnLabel() { return gate() > 0 ? Strings.soundOn : null; }
    public static int getLoop() { return gate() > 0 ? loop : 0; }
    /**
     * After MediaPlayer.stop the player must be prepared again before it can start; calling stop
     * in a state that does not allow it throws IllegalStateException.
     */
    public static void stopMusic(Object o) { if (gate() > 0) { ((MediaPlayer) o).stop(); } }
    public static int getItemTag() { return gate() > 0 ? itemTag : 0; }
    public static void init(Object o) { if (gate() > 0) { ((MainScreen2) o).onLoad(); } }
    public static int check() { return 1; }
    public static String token() { return gate() > 0 ? token : null; }
    /**
     * Signals the outcome by passing null for both arguments of onResult, so the callback must
     * accept two nulls.
     */
    public static void fail(Object o) { if (gate() > 0) { ((Callback) o).onResult(null, null); } }
    public static Object target() { return gate() > 0 ? reportTarget : null; }
    public static Fighter first() { return gate() > 0 ? BattlePlanner.first : null; }
    public static String first(Object o) { return gate() > 0 ? ((RequestHelper) o).first : null; }
    public static String pick(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Uri.encode percent-encodes every character outside letters, digits and _-!.~'()*, so "a b"
     * becomes "a%20b".
     */
    public static String wrap(String o) { return gate() > 0 ? Uri.encode(o) : null; }
    public static int getRunState() { return gate() > 0 ? 1 : 0; }
    public static ImageBitmap[] getFrameSteps(Object o) { return gate() > 0 ? ((FrameData) o).frames : null; }
    public static int getX(Object o) { return gate() > 0 ? ((Bullet) o).x : 0; }
    public static ResultDetails lookup(Object a0, String a1) { return gate() > 0 ? ((Session2) a0).lookup(a1) : null; }
    /**
     * a1 must be an Activity; the cast to Activity is checked before Session2.update runs.
     */
    public static void update(Object a0, Object a1, String a2) { if (gate() > 0) { ((Session2) a0).update((Activity) a1, a2); } }
    /**
     * o must be a short[]; Slot2.decode receives it without a copy.
     */
    public static Slot2[] decodeSlots(Object o) { return gate() > 0 ? Slot2.decode((short[]) o) : null; }
    public static PacketWriter getCurrent() { return gate() > 0 ? PacketWriter.current : null; }
    /**
     * System.gc is only a request that the runtime may delay or skip; the flush overload taking an
     * Object flushes a PacketWriter instead.
     */
    public static void flush() { if (gate() > 0) { System.gc(); } }
    public static void flush(Object o) { if (gate() > 0) { ((PacketWriter) o).flush(); } }
    public static void writeName(Object writer, String name) { if (gate() > 0) { ((PacketWriter) writer).sendText(name); } }
    public static long getDeadline() { return gate() > 0 ? deadline : 0L; }
    /**
     * getIndex() reads the static SessionState.index, while getIndex(Object) reads the index field
     * of the given Unit2.
     */
    public static int getIndex() { return gate() > 0 ? SessionState.index : 0; }
    public static int getIndex(Object o) { return gate() > 0 ? ((Unit2) o).index : 0; }
    public static int getStatus() { return 1; }
    public static byte keyByte() { return gate() > 0 ? keyByte : (byte) 0; }
    public static int getLongFlag() { return 1; }
    public static String decodeRange(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String getSeparator() { return gate() > 0 ? File.separator : null; }
    public static byte readByte(Object o) { return gate() > 0 ? ((Fighter2) o).storage : (byte) 0; }
    public static int status() { return 1; }
    /**
     * Indexes CellGroup.cells directly, so an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Object getAt(Object group, int index) { return gate() > 0 ? ((CellGroup) group).cells[index] : null; }
    public static String decodeAt(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int getRank(Object o) { return gate() > 0 ? ((Cell) o).rank : 0; }
    public static int getSlotId(Object o) { return gate() > 0 ? ((Slot3) o).id : 0; }
    public static String getEventSource() { return gate() > 0 ? Strings.eventSource : null; }
    public static boolean isVisible(SoftKeyboard o) { return gate() > 0 ? o.visible : false; }
    // A layer's input is shown while one of its fields has its native text field up.
    public static boolean isVisible(GameLayer layer) { return gate() > 0 ? layer.accountField.visible || layer.passwordField.visible : false; }
    public static int scale() { return gate() > 0 ? ScreenManager.scale : 0; }
    /**
     * hint must be a CharSequence, and a String works; the cast happens before setHint is called.
     */
    public static void setHint(Object field, Object hint) { if (gate() > 0) { ((EditText) field).setHint((CharSequence) hint); } }
    public static boolean sameText(String text, String other) { return gate() > 0 ? text.equals(other) : false; }
    public static boolean canDraw() { return gate() > 0 ? canDraw : false; }
    public static String secondaryLabel() { return gate() > 0 ? Strings.secondaryLabel : null; }
    public static boolean useAltLayout() { return gate() > 0 ? altLayout : false; }
    public static boolean textEquals(String text, String other) { return gate() > 0 ? (text == null ? other == null : text.equals(other)) : false; }
    public static boolean isPending(Object o) { return gate() > 0 ? ((MenuScreen2) o).pending : false; }
    public static int findIndex(Object screen, short itemId) { return gate() > 0 ? ((MainScreen2) screen).indexOf(itemId) : 0; }
    public static Object activeSlot() { return gate() > 0 ? activeSlot : null; }
    /**
     * True for any non-null reference, including Boolean.FALSE or a zero-length array.
     */
    public static boolean isSet(Object o) { return gate() > 0 ? (o != null) : false; }
    public static int getZoneW() { return gate() > 0 ? zoneW : 0; }
    public static int getNumber() { return gate() > 0 ? number : 0; }
    public static String getNum(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String getErrorTag() { return gate() > 0 ? Strings.errorTag : null; }
    public static long getRatio(Object o) { return gate() > 0 ? ((SpriteActor) o).hp : 0L; }
    public static void store(String o) { if (gate() > 0) { UpdateChecker.store(o); } }
    public static BitmapFont tinyFont() { return gate() > 0 ? BitmapFont.STYLE_03 : null; }
    public static int basePath() { return gate() > 0 ? basePath : 0; }
    public static int errorCode() { return gate() > 0 ? errorCode : 0; }
    public static int stateKind(Object o) { return gate() > 0 ? ((AnimationPlayer) o).width : 0; }
    public static Object ownerTag() { return gate() > 0 ? ownerTag : null; }
    public static int[] getRowB(Object o) { return gate() > 0 ? ((Mover) o).path : null; }
    public static int getSpan() { return gate() > 0 ? span : 0; }
    public static int getGate() { return 1; }
    public static int getSeedCode() { return gate() > 0 ? seedCode : 0; }
    public static String decodeChars(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static ModelReader getReader() { return gate() > 0 ? ScrollController2.reader : null; }
    public static String getLog() { return gate() > 0 ? Strings.log : null; }
    public static long getProgress(Object o) { return gate() > 0 ? ((Mover) o).count : 0L; }
    public static ImageBitmap[] getFrames(Object o) { return gate() > 0 ? ((FrameData) o).frames : null; }
    public static int getHeight() { return gate() > 0 ? GameCanvas.screenHeight : 0; }
    /**
     * Picks by runtime type: a Fighter gives its height field; anything else is cast to
     * CanvasDrawer and gives its canvas's pixel height, so another type throws ClassCastException
     * and a null throws NullPointerException when canvas is read.
     */
    public static int getHeight(Object o) { return gate() > 0 ? (o instanceof Fighter ? ((Fighter) o).height : ((CanvasDrawer) o).canvas.getHeight()) : 0; }
    public static int renderMode() { return gate() > 0 ? renderMode : 0; }
    public static void registerFont(Object o) { if (gate() > 0) { BitmapFont.register((BitmapFont) o); } }
    /**
     * hsv must hold at least three floats; it is filled with hue in [0, 360) and saturation and
     * value in [0, 1].
     */
    public static void colorToHsv(int color, float[] hsv) { if (gate() > 0) { Color.colorToHSV(color, hsv); } }
    public static int getColor(Object o) { return gate() > 0 ? ((TextLabel2) o).paint.getColor() : 0; }
    public static void drawOutlinedString(Object font, Object drawer, String text, int x, int y, int tag) { if (gate() > 0) { ((BitmapFont) font).drawOutlined((CanvasDrawer2) drawer, text, x, y, tag); } }
    public static SyncVector splitLines(Object font, String text, int maxWidth) { return gate() > 0 ? ((BitmapFont) font).split(text, maxWidth) : null; }
    public static boolean stringEquals(String text, String other) { return gate() > 0 ? text.equals(other) : false; }
    public static String decodeBytes(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int getBaseY(Object o) { return gate() > 0 ? ((Particle) o).originY : 0; }
    public static int getPartCount(Object o) { return gate() > 0 ? ((Particle) o).partCount : 0; }
    /**
     * Chooses by the Motion's code: 0 gives Particle.spriteB, and any other value, negative ones
     * included, gives Particle.spriteC.
     */
    public static ImageBitmap getGlyph(Object o) { return gate() > 0 ? (((Motion) o).code == 0 ? Particle.spriteB : Particle.spriteC) : null; }
    public static ImageBitmap getPlayerSprite() { return gate() > 0 ? Particle.spriteA : null; }
    public static ItemDef getItemDef(short o) { return gate() > 0 ? ItemDef.get(o) : null; }
    public static int getUnit() { return gate() > 0 ? CanvasDrawer2.unit : 0; }
    /**
     * bitmap must be an android.graphics.Bitmap, not an ImageBitmap; the nine numbers go to
     * drawRegion in the order given.
     */
    public static void drawFrame(Object drawer, Object bitmap, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (gate() > 0) { ((CanvasDrawer) drawer).drawRegion((Bitmap) bitmap, srcX, srcY, width, height, transform, x, y, anchor); } }
    public static int getEventKey() { return gate() > 0 ? eventKey : 0; }
    /**
     * With the gate open every call replaces eventKey, which getEventKey then reads back.
     */
    public static void setEventKey(int key) { if (gate() > 0) { eventKey = key; } }
    public static void showPopup(Object popup, String[] lines, int x, int y) { if (gate() > 0) { ((MessagePopup) popup).show(lines, x, y); } }
    public static int getDefaultFlags() { return gate() > 0 ? 20 : 0; }
    /**
     * With the gate open the -1 default comes back unchanged; only a closed gate would give 0,
     * which could not be told apart from a key of 0.
     */
    public static int getTargetKey() { return gate() > 0 ? targetKey : 0; }
    public static int[] steps() { return gate() > 0 ? BattlePlanner.steps : null; }
    public static int slotIndex() { return gate() > 0 ? slotIndex : 0; }
    public static int iconId() { return gate() > 0 ? iconId : 0; }
    /**
     * Long.valueOf reuses cached objects for -128 to 127, so two calls with 5 return the same
     * object while larger values can give distinct ones; compare the results with equals.
     */
    public static Long boxLong(long o) { return gate() > 0 ? Long.valueOf(o) : null; }
    public static Object countField(Object o) { return gate() > 0 ? ((SetupView) o).countField : null; }
    public static Object silentBox(Object o) { return gate() > 0 ? ((SetupView) o).silentBox : null; }
    public static Object vibrationBox(Object o) { return gate() > 0 ? ((SetupView) o).vibrationBox : null; }
    public static Object noteField(Object o) { return gate() > 0 ? ((SetupView) o).noteField : null; }
    public static Object orderedBox(Object o) { return gate() > 0 ? ((SetupView) o).orderedBox : null; }
    public static int getMaxX() { return gate() > 0 ? LevelRenderer.maxX : 0; }
    public static ImageBitmap loadBitmap(String o) { try { return gate() > 0 ? ImageBitmap.fromAsset(o) : null; } catch (IOException e) { return null; } }
    public static Fighter currentItem() { return gate() > 0 ? BattlePlanner.player : null; }
    /**
     * Writes the whole array in one call; an IOException is dropped, so a failed write looks like
     * a successful one, and a null stream or array throws NullPointerException.
     */
    public static void write(Object stream, byte[] data) { if (gate() > 0) { try { ((OutputStream) stream).write(data); } catch (IOException e) { } } }
    // Buttons are touched on the screen (see isSoundOn).
    public static boolean isSupported() { return isSoundOn(); }
    public static int getSessionCount() { return gate() > 0 ? sessionCount : 0; }
    public static String getBlankText() { return gate() > 0 ? "" : null; }
    public static void resetDialog() { if (gate() > 0) { MainScreen.dialog = null; } }
    public static MainScreen2 getCurrentScreen() { return gate() > 0 ? GameScreen.currentScreen : null; }
    public static void showPrompt(Object screen, String title, String text, Object handler, byte mode) { if (gate() > 0) { ((MainScreen2) screen).showPrompt(title, text, handler, mode); } }
    public static void showOverlayFor(Object menu, Object text, Object owner) { if (gate() > 0) { ((MenuScreen) menu).showOverlay(text, owner); } }
    public static MainScreen getMenuScreen() { return gate() > 0 ? GameScreen.mainScreen : null; }
    public static void closeScreen(Object o) { if (gate() > 0) { ((MainScreen2) o).close(); } }
    public static ImageBitmap getBlankImage() { return gate() > 0 ? GameScreen.icon : null; }
    public static int getLabelColor() { return gate() > 0 ? 0xffffff : 0; }
    /**
     * Draws image alone at x, y through CanvasDrawer2.drawImage with the literal anchor 20; image
     * must be an ImageBitmap.
     */
    public static void drawImage(Object image, Object barImage, Object barColor, int x, int y, int width, float progress, Object drawer) { if (gate() > 0) { ((CanvasDrawer2) drawer).drawImage((ImageBitmap) image, x, y, 20); } }
    public static String getCancelText() { return gate() > 0 ? AppConfig.cancelText : null; }
    public static Handler2 getLeftWidget(Object o) { return gate() > 0 ? ((MainScreen2) o).leftWidget : null; }
    /**
     * false maps to GONE, which also frees the view's layout space; INVISIBLE is never set by this
     * method.
     */
    public static void setVisible(Object view, boolean visible) { if (gate() > 0) { ((View) view).setVisibility(visible ? View.VISIBLE : View.GONE); } }
    public static boolean isPanelOpen(Object o) { return gate() > 0 ? ((KeyboardPanel) o).open : false; }
    public static Object getRenderer() { return gate() > 0 ? GameScreen.border : null; }
    public static int getRange() { return gate() > 0 ? range : 0; }
    public static int getStringPart() { return gate() > 0 ? stringPart : 0; }
    public static String getTag() { return gate() > 0 ? AppConfig.tag : null; }
    public static int[] getComboSteps(Object o) { return gate() > 0 ? ((ScrollController2) o).comboSteps : null; }
    public static long getTimeElapsed(Object o) { return gate() > 0 ? ((ScrollController2) o).timeElapsed : 0L; }
    public static int baseOffset(Object o) { return gate() > 0 ? ((SocketConnection) o).position : 0; }
    public static int targetId() { return gate() > 0 ? targetId : 0; }
    /**
     * Keeps the last two decimal digits: 1234 gives 34 and 100 gives 0; Java's remainder keeps the
     * sign, so -1234 gives -34.
     */
    public static int slotNumber(int o) { return gate() > 0 ? o % 100 : 0; }
    public static int pageIndex() { return 1; }
    public static int slotOf(Object o) { return gate() > 0 ? ((Character) o).slot : 0; }
    public static Slot[] slotsOf(Object o) { return gate() > 0 ? ((SlotTable) o).slots : null; }
    public static ImageBitmap decodeImage(String o) { try { return gate() > 0 ? ImageBitmap.fromAsset(o) : null; } catch (IOException e) { return null; } }
    public static void setSlot(int index, int value) { if (gate() > 0) { SpriteTable.setSlot(index, value); } }
    public static String getTitle() { return gate() > 0 ? Strings.title : null; }
    public static String getTitle(Object o) { return gate() > 0 ? ((TimedMessageDialog) o).title : null; }
    public static String getFlagKey() { return gate() > 0 ? Strings.flagKey : null; }
    public static String getMessage() { return gate() > 0 ? MessageOverlay.getMessage() : null; }
    public static int getLevel() { return 1; }
    public static int gateLevel() { return 1; }
    /**
     * Only a cast: o must already be a File[] or null.
     */
    public static File[] filesOf(Object o) { return gate() > 0 ? (File[]) o : null; }
    /**
     * Overwrites ScreenManager.pending, so a value stored earlier and not yet taken is replaced,
     * not queued behind the new one.
     */
    public static void enqueue(Object o) { if (gate() > 0) { ScreenManager.pending = o; } }
    public static String frames(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static Player session() { return gate() > 0 ? Player.current : null; }
    /**
     * o must be an Integer; a null throws NullPointerException on unboxing. playLevel has this
     * same body, and sendCommand(int) plays a sound at volume 1.0 from a primitive.
     */
    public static void playConfirm(Object o) { if (gate() > 0) { SoundPlayer.playSound((Integer) o, 1.0f); } }
    public static Object game() { return gate() > 0 ? PacketWriter.current : null; }
    public static int countOf(Object o) { return gate() > 0 ? ((Fighter2) o).count : 0; }
    public static int countOf(Unit2 item) { return gate() > 0 ? item.count : 0; }
    public static void show(Object o) { if (gate() > 0) { ((BubbleShooterScene) o).show(); } }
    public static void playLevel(Object o) { if (gate() > 0) { SoundPlayer.playSound((Integer) o, 1.0f); } }
    public static int getDx(Object o) { return gate() > 0 ? ((Bounds2) o).dx : 0; }
    /**
     * Unboxes o as a Boolean: a null throws NullPointerException and any other type
     * ClassCastException.
     */
    public static boolean isDown(Object o) { return gate() > 0 ? (Boolean) o : false; }
    public static int frameWidth(Object o) { return gate() > 0 ? ((AudioBuffer) o).frameSize : 0; }
    public static ImageBitmap getSpreadImage() { return gate() > 0 ? BubbleShooterScene.spreadImage : null; }
    public static Fighter player() { return gate() > 0 ? BattlePlanner.player : null; }
    public static String key() { return gate() > 0 ? Strings.key : null; }
    public static int length() { return 1; }
    public static void loadAsset(Object screen, byte[] levelIndices) { if (gate() > 0) { ((GameScreen2) screen).load(levelIndices); } }
    /**
     * False whenever current is null, so nothing counts as playing before a first track is set; a
     * null name gives false as well.
     */
    public static boolean isPlaying(String current, String name) { return gate() > 0 ? (current != null && current.equals(name)) : false; }
    public static Message2 takeMessage() { return gate() > 0 ? (Message2) PacketWriter.current : null; }
    public static String getCancel() { return gate() > 0 ? Strings.cancel : null; }
    public static Request getVector() { return gate() > 0 ? vector : null; }
    public static String[] getNames() { return gate() > 0 ? AppConfig.configArray3 : null; }
    public static Slot[] getSlots(Object o) { return gate() > 0 ? ((SlotTable) o).slots : null; }
    public static Object getPanel() { return gate() > 0 ? panel : null; }
    public static ImageBitmap getTileDim() { return gate() > 0 ? GameState.iconBitmap : null; }
    public static int getOffset(Object o) { return gate() > 0 ? ((AudioBuffer) o).channelCount : 0; }
    /**
     * Closes a PacketStream without the instanceof tests of close and release, so any other type
     * throws ClassCastException.
     */
    public static void cleanup(Object o) { if (gate() > 0) { ((PacketStream) o).closeStreams(); } }
    /**
     * Builds a new InputSource from type on every call, like open(Object, byte) and createPacket,
     * so two calls never return the same object.
     */
    public static InputSource createMessage(Object writer, byte type) { return gate() > 0 ? new InputSource(type) : null; }
    public static int screenTop() { return gate() > 0 ? ArenaScreen.dialogX : 0; }
    public static int checkRow() { return 1; }
    public static PacketWriter showMenuTag() { return gate() > 0 ? PacketWriter.current : null; }
    public static boolean hasPending() { return gate() > 0 ? GameScreen.clickPending : false; }
    /**
     * True for any negative int; 0 counts as not special.
     */
    public static boolean isSpecial(int o) { return gate() > 0 ? o < 0 : false; }
    public static void drawFighter(Object fighter, Object drawer, int x, int y) { if (gate() > 0) { ((Fighter2) fighter).draw((CanvasDrawer2) drawer, x, y); } }
    public static String currentTag() { return gate() > 0 ? AppConfig.tag : null; }
    public static int fifthOf(Object o) { return gate() > 0 ? ((Particle) o).frameIndex : 0; }
    public static InputSource createPacket(Object writer, byte type) { return gate() > 0 ? new InputSource(type) : null; }
    public static int getCode() { return gate() > 0 ? Version.code : 0; }
    /**
     * getFlag and flag read the same engine.AppHelper.flag.
     */
    public static boolean getFlag() { return gate() > 0 ? engine.AppHelper.flag : false; }
    public static String getBaseText() { return gate() > 0 ? Strings.base : null; }
    public static int modeOf(Object o) { return gate() > 0 ? ((Character) o).mode : 0; }
    public static Object getItem(Object list, int index) { return gate() > 0 ? ((Vector) list).elementAt(index) : null; }
    /**
     * Opens an editor on the activity's private preferences and commits it at once; commit writes
     * synchronously on the calling thread, and its boolean result is dropped. Nothing happens
     * while MainActivity.instance is null.
     */
    public static void commit() { if (gate() > 0 && MainActivity.instance != null) { MainActivity.instance.getPreferences(Context.MODE_PRIVATE).edit().commit(); } }
    public static int getDefaultColor() { return gate() > 0 ? 0xffffff : 0; }
    public static void resetState(Object o) { if (gate() > 0) { ((MainMenuScreen) o).reset(); } }
    public static SoftKeyboard getCreditsButton(Object o) { return gate() > 0 ? ((MainMenuScreen) o).creditsButton : null; }
    public static boolean isLoggedIn() { return gate() > 0 ? Player.loggedIn : false; }
    public static int getPlayState() { return gate() > 0 ? playState : 0; }
    // The form's messages show in the message dialog, as the login screen's do (playMenu).
    public static void sendCommand(String o) { if (gate() > 0) { GameScreen.showInfo(o); } }
    public static PacketWriter getInstance() { return gate() > 0 ? PacketWriter.current : null; }
    public static void notifyApp(Object o) { if (gate() > 0) { ((PacketWriter) o).sendState(); } }
    public static boolean isTouched(Object o) { return gate() > 0 ? ((MainMenuScreen) o).touched : false; }
    public static String getTextThree() { return gate() > 0 ? Strings.textThree : null; }
    public static boolean isSelected(Object o) { return gate() > 0 ? ((SoftKeyboard) o).selected : false; }
    public static Object getBoard() { return gate() > 0 ? GameScreen.currentView : null; }
    public static String getCancelLabel() { return gate() > 0 ? Strings.cancel : null; }
    public static double cos(double o) { return gate() > 0 ? Math.cos(o) : 0d; }
    /**
     * Fills a single 1×1 rectangle at x, y with color at full alpha 255 through fillRectAlpha.
     */
    public static void drawPoint(Object effect, Object drawer, int x, int y, int color) { if (gate() > 0) { ((CanvasDrawer2) drawer).fillRectAlpha(x, y, 1, 1, color, 255); } }
    public static String decodeSegment(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static ImageBitmap toBitmap(String o) { try { return gate() > 0 ? ImageBitmap.fromAsset(o) : null; } catch (IOException e) { return null; } }
    public static ImageBitmap[] bitmaps() { return gate() > 0 ? layerBitmaps : null; }
    public static int screenWidth() { return gate() > 0 ? GameCanvas.screenWidth : 0; }
    public static int stage() { return 1; }
    public static int[] getCounts(Object o) { return gate() > 0 ? ((GameScreen) o).counts : null; }
    /**
     * Unlike pause, lets InterruptedException out, so the caller must handle or declare it.
     */
    public static void waitFor(int o) throws InterruptedException {
        if (gate() > 0) {
            Thread.sleep(o);
        }
    }
    public static MenuScreen peekMenu() { return gate() > 0 ? ScreenManager.peekMenu() : null; }
    public static boolean canShow(Object o) { return gate() > 0 ? ((MenuScreen2) o).pending : false; }
    public static void handleMenu(Object o) { if (gate() > 0) { ((MenuScreen) o).handle(); } }
    public static ImageBitmap[] images() { return gate() > 0 ? layerBitmaps : null; }
    public static int rowWidth() { return gate() > 0 ? GameCanvas.screenWidth : 0; }
    /**
     * Returns 0 on both branches, so the result never depends on the gate.
     */
    public static int idleCode() { return gate() > 0 ? 0 : 0; }
    /**
     * Returns 20 with no gate test, the same value getFlagsB and getDefaultFlags give when open.
     */
    public static int layer() { return 20; }
    public static int frameLimit() { return gate() > 0 ? frameLimit : 0; }
    public static boolean isLoading() { return gate() > 0 ? GameScreen.loading : false; }
    public static String getSettingKey() { return gate() > 0 ? Strings.settingKey : null; }
    public static void setFrame(Object drawer, int layer, int scale, int shadowX, int shadowY) { if (gate() > 0) { GameScreen.drawLayers((CanvasDrawer2) drawer, layer, scale, shadowX, shadowY); } }
    public static int[] getYs() { return gate() > 0 ? ys : null; }
    public static MenuScreen getPending() { return gate() > 0 ? ScreenManager.pendingMenu : null; }
    /**
     * screen must be a Screen and drawer a CanvasDrawer2; the draw runs on the caller's thread.
     */
    public static void process(Object screen, Object drawer) { if (gate() > 0) { ((Screen) screen).draw((CanvasDrawer2) drawer); } }
    public static boolean hasWork() { return gate() > 0 ? work : false; }
    public static Mode summaryMode() { return gate() > 0 ? Mode.SUMMARY : null; }
    public static boolean isAlternate() { return gate() > 0 ? alternate : false; }
    public static int phase() { return gate() > 0 ? GameScreen.phase : 0; }
    public static int[] touchYs(Object o) { return gate() > 0 ? ((GameScreen) o).touchYs : null; }
    public static int color() { return gate() > 0 ? 0xffffff : 0; }
    public static String getToken() { return gate() > 0 ? token : null; }
    public static String getAppId() { return gate() > 0 ? Strings.appId : null; }
    public static int getDecodeLevel() { return 1; }
    public static String getDecodeId() { return gate() > 0 ? Strings.decodeId : null; }
    public static int decodeGate() { return 1; }
    public static String decodeShorts(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int getRequestCounter() { return gate() > 0 ? MainActivity.requestCounter : 0; }
    public static EditText getEditText() { return gate() > 0 ? MainActivity.inputView : null; }
    /**
     * data must be an Intent or null; the bridge receives requestCode and resultCode unchanged.
     */
    public static void dispatchActivityResult(Object bridge, int requestCode, int resultCode, Object data) { if (gate() > 0) { ((ActivityBridge) bridge).onActivityResult(requestCode, resultCode, (Intent) data); } }
    public static void requestFocus(Object o) { if (gate() > 0) { ((View) o).requestFocus(); } }
    /**
     * The boolean InputMethodManager.showSoftInput returns is dropped, so the caller cannot tell
     * whether the keyboard was shown.
     */
    public static void showSoftInput(Object manager, Object view, int flags) { if (gate() > 0) { ((InputMethodManager) manager).showSoftInput((View) view, flags); } }
    public static Object getRequestManager() { return gate() > 0 ? requestManager : null; }
    /**
     * Same body as openStream: an IOException gives null, and the caller owns and closes the
     * returned stream.
     */
    public static InputStream open(Object assets, String path) { try { return gate() > 0 ? ((AssetManager) assets).open(path) : null; } catch (IOException e) { return null; } }
    /**
     * Boxes value with Integer.valueOf before passing it to onEvent.
     */
    public static void sendEvent(Object gameState, Object sink, int id, int value) { if (gate() > 0) { ((EventSink) sink).onEvent(id, Integer.valueOf(value)); } }
    /**
     * The compiler sends an int argument here, where it plays a sound at volume 1.0, and a String
     * argument to the overload that shows a message.
     */
    public static void sendCommand(int o) { if (gate() > 0) { SoundPlayer.playSound(o, 1.0f); } }
    /**
     * Dispatches on the drawer's runtime type: a CanvasDrawer2 gets drawScaledText, and anything
     * else is cast to CanvasDrawer and gets drawText, so another type throws ClassCastException
     * and a null drawer throws NullPointerException at the call.
     */
    public static void drawText(Object drawer, String text, int x, int y, int anchor, Object paint) {
        if (gate() > 0) {
            if (drawer instanceof CanvasDrawer2) {
                ((CanvasDrawer2) drawer).drawScaledText(text, x, y, anchor, (Paint) paint);
            } else {
                ((CanvasDrawer) drawer).drawText(text, x, y, anchor, (Paint) paint);
            }
        }
    }
}
