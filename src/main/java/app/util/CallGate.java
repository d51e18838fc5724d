/*
 * Gives other code one static entry point to game state, Android views and services, settings and
 * output streams. Each bridge casts its Object arguments to the type it needs, then reads a field,
 * writes one, or calls through. The guards rest on gate() and state(), which both return -1, so
 * every gate() < 0 and state() <= 0 test passes and the null, 0 or false fallback is never
 * reached. Many bridges share one target, such as GameScreen.flags or SoftKeyboard.mode, so a
 * change there shows through all of them.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.MainActivity;

import app.battle.CallDispatcher;
import app.battle.GameScreen;
import app.battle.Settings;
import app.game.ActivityBridge;
import app.game.ActivityHelper;
import app.game.Actor;
import app.game.AimTracker;
import app.game.AnimState;
import app.game.AnimationPlayer;
import app.game.AppConfig;
import app.game.BattlePlanner;
import app.game.BattleUnit;
import app.game.BorderPainter;
import app.game.BitmapFont;
import app.game.BoardView;
import app.game.BoardView2;
import app.game.BoardView3;
import app.game.BotController;
import app.game.Bounds2;
import app.game.BubbleGame;
import app.game.BubbleShooterScene;
import app.game.Bullet;
import app.game.CanvasDrawer2;
import app.game.Cell;
import app.game.Character;
import app.game.WatchdogThread2;
import app.game.Combatant;
import app.game.CommandHandler;
import app.game.CooldownIcon;
import app.game.EntryTable;
import app.game.EventSink;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.FileStorage;
import app.game.FrameData;
import app.game.FrameState;
import app.game.GameApp;
import app.game.GameBoard;
import app.game.GameCanvas;
import app.game.GameFont;
import app.game.GameLayer;
import app.game.GameLogic;
import app.game.GameScene;
import app.game.GameScreen2;
import app.game.GameState;
import app.game.Grid;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.Item;
import app.game.ItemRegistry;
import app.game.Layer;
import app.game.LevelRenderer;
import app.game.Location;
import app.game.MainMenuScreen;
import app.game.MainMenuScreen2;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.MenuScreen;
import app.game.MessageBox;
import app.game.MessageOverlay;
import app.game.MessagePanel;
import app.game.MessagePopup;
import app.game.MessageRenderer;
import app.game.Mode;
import app.game.ModelReader;
import app.game.Mover;
import app.game.Node;
import app.game.Overlay;
import app.game.PacketWriter;
import app.game.Paint2;
import app.game.Palette;
import app.game.Particle;
import app.game.PlayScreen;
import app.game.Player;
import app.game.Point2;
import app.game.PurchaseFlowGate;
import app.game.RecordReader;
import app.game.Refresher;
import app.game.Scene;
import app.game.SceneRenderer;
import app.game.ScreenArea;
import app.game.ScreenManager;
import app.game.ScrollController;
import app.game.Scroller;
import app.game.Session2;
import app.game.SetupView;
import app.game.SidePanel;
import app.game.Snapshot;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.game.Sprite;
import app.game.SpriteActor;
import app.game.Strings;
import app.game.SyncHashtable;
import app.game.SyncThread;
import app.game.SyncTimer;
import app.game.SyncVector;
import app.game.TimedMessageDialog;
import app.game.Timer;
import app.game.Tracker;
import app.game.Unit2;
import app.game.WatchdogThread;
import app.game.Widget;
import game.GameView;
import game.InputView;
import game.TextInputTarget;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

// Static bridges; each one forwards its call, field read or write only when its gate check passes.
public class CallGate {
    /**
     * Hands out the shared BitmapFont.STYLE_06 object itself. Any change a caller makes to it is
     * seen by every other user of that style.
     */
    public static BitmapFont accentFont() {
        return gate() < 0 ? BitmapFont.STYLE_06 : null;
    }

    /**
     * Writes SoftKeyboard.mode directly, with no range check on mode. addChild, addItem,
     * attach(Object, int), attachRequest, postMessage and pushState make the same write and differ
     * only in which guard they test. Passing an object that is not a SoftKeyboard throws
     * ClassCastException.
     */
    public static void activateKey(Object key, int mode) {
        if (state() <= 0) {
            ((SoftKeyboard) key).mode = mode;
        }
    }

    /**
     * A null actor passes the cast but throws NullPointerException on the field read.
     */
    public static int actorX(Object actor) {
        return gate() < 0 ? ((Actor) actor).x : 0;
    }

    public static void addChild(Object key, int mode) {
        if (state() <= 0) {
            ((SoftKeyboard) key).mode = mode;
        }
    }

    public static void addItem(Object key, int mode) {
        if (gate() < 0) {
            ((SoftKeyboard) key).mode = mode;
        }
    }

    /**
     * Hands the reader to AnimationPlayer.register. The argument must really be a ModelReader, or
     * the cast throws.
     */
    public static void addModel(Object model) {
        if (state() <= 0) {
            AnimationPlayer.register((ModelReader) model);
        }
    }

    /**
     * Steps the shared GameScreen.ticker once. If that static field is still null, the call throws
     * NullPointerException.
     */
    public static void advance() {
        if (gate() < 0) {
            GameScreen.ticker.advance();
        }
    }

    /**
     * Adds one to Mover.count with no upper bound; countActive reads the same field back. Past
     * Integer.MAX_VALUE the value wraps to a negative number.
     */
    public static void advanceCounter(Object mover) {
        if (state() <= 0) {
            ((Mover) mover).count++;
        }
    }

    /**
     * Steps every registered animation at once. addModel is how a reader joins the set that
     * AnimationPlayer.advanceAll walks.
     */
    public static void advanceFrames() {
        if (gate() < 0) {
            AnimationPlayer.advanceAll();
        }
    }

    /**
     * Returns the shared boxed Boolean.FALSE, never a new instance.
     */
    public static Boolean alreadyDone() {
        return state() <= 0 ? Boolean.FALSE : null;
    }

    /**
     * Only the player is cast here. The action is passed on as a plain Object, so its type is
     * checked inside Player.apply, if at all.
     */
    public static void applyAction(Object player, Object action, int count) {
        if (gate() < 0) {
            ((Player) player).apply(action, count);
        }
    }

    public static void applyFont(Object font, Object canvas) {
        if (state() <= 0) {
            ((CanvasDrawer2) canvas).setFont((Location) font);
        }
    }

    /**
     * Narrows mode to a byte, so only its low 8 bits reach AppConfig.applyMode. For example 300
     * arrives as 44 and 200 arrives as -56.
     */
    public static void applyMode(int mode) {
        if (gate() < 0) {
            AppConfig.applyMode((byte) mode);
        }
    }

    /**
     * Treats ratio as a tangent scaled by 1024, takes the arctangent, and truncates the degrees
     * toward zero. So 1024 gives 45, 512 gives 26.56 and so 26, and -1024 gives -45. Even
     * Integer.MAX_VALUE / 1024 gives under 90 degrees, so the result stays within -89 to 89.
     */
    public static int arcDegrees(int ratio) {
        return state() <= 0 ? (int) Math.toDegrees(Math.atan(ratio / 1024.0)) : 0;
    }

    /**
     * Replaces the static MainActivity.gameApp. Every later reader of that field sees the new app.
     */
    public static void attach(Object app) {
        if (gate() < 0) {
            MainActivity.gameApp = (GameApp) app;
        }
    }

    public static void attach(Object key, int mode) {
        if (state() <= 0) {
            ((SoftKeyboard) key).mode = mode;
        }
    }

    /**
     * Puts the fighter with this id into the scene through Fighter.addToScene. detach(int) undoes
     * this, and link(int) instead uses addToBoard.
     */
    public static void attach(int id) {
        if (gate() < 0) {
            Fighter.addToScene(id);
        }
    }

    public static void attachRequest(Object key, int mode) {
        if (gate() < 0) {
            ((SoftKeyboard) key).mode = mode;
        }
    }

    /**
     * Overwrites GameScreen.current with no check on the previous screen. Code still holding the
     * old screen keeps its own reference.
     */
    public static void attachScreen(Object screen) {
        if (state() <= 0) {
            GameScreen.current = (GameScreen) screen;
        }
    }

    /**
     * Sets GameScreen.layer. getLayer reads it back, and getPanelX passes it to
     * GameLayer.panelXOf, so set it before either of those runs.
     */
    public static void attachView(Object layer) {
        if (gate() < 0) {
            GameScreen.layer = (GameLayer) layer;
        }
    }

    public static int ballRadius() {
        return state() <= 0 ? BubbleShooterScene.ballRadius : 0;
    }

    /**
     * Returns Bounds2.count; isPopped reads landed from the same object.
     */
    public static int ballY(Object ball) {
        return gate() < 0 ? ((Bounds2) ball).count : 0;
    }

    public static int baseX() {
        return state() <= 0 ? GameScreen.baseX : 0;
    }

    public static int baseY() {
        return gate() < 0 ? GameScreen.baseY : 0;
    }

    /**
     * Forwards to BoardView2.updateScroll; nothing else is done.
     */
    public static void beginEvent(Object board) {
        if (state() <= 0) {
            ((BoardView2) board).updateScroll();
        }
    }

    /**
     * Returns a constant literal, not anything read from game state. The other no-argument String
     * helpers below that return a literal behave the same way.
     */
    public static String blank() {
        return gate() < 0 ? "" : null;
    }

    public static int blendFlag() {
        return state() <= 0 ? BattleUnit.blendFlag : 0;
    }

    /**
     * Reads Widget.enabled as it is at the moment of the call. Nothing is cached here.
     */
    public static boolean canDrop(Object widget) {
        return gate() < 0 ? ((Widget) widget).enabled : false;
    }

    public static boolean canMove(Object actor) {
        return state() <= 0 ? ((Actor) actor).canMove : false;
    }

    public static BitmapFont canvas() {
        return gate() < 0 ? BitmapFont.STYLE_02 : null;
    }

    /**
     * A constant with no state read. checkFlag, checkState, getDepth, getFlag, getIndex,
     * heldCount, messageState, pendingCount and preferOld also return 0.
     */
    public static int check() {
        return 0;
    }

    public static int checkFlag() {
        return 0;
    }

    /**
     * A constant -1, like getLevel, getStatus, guard, guardLevel, guardMode, rowFlag, signState,
     * status and stateCode.
     */
    public static int checkQueue() {
        return -1;
    }

    public static int checkState() {
        return 0;
    }

    /**
     * Calls the static CanvasDrawer2.resetTranslation, passing the cast drawer.
     */
    public static void clear(Object drawer) {
        if (state() <= 0) {
            CanvasDrawer2.resetTranslation((CanvasDrawer2) drawer);
        }
    }

    public static void clearFlags() {
        if (gate() < 0) {
            GameScreen.clearFlags();
        }
    }

    public static void clearKeys() {
        if (state() <= 0) {
            GameScreen.resetFlags();
        }
    }

    /**
     * Sets GameScreen.lastReleased to -1 instead of 0, so a released key or slot numbered 0 stays
     * different from "none".
     */
    public static void clearLastReleased() {
        if (gate() < 0) {
            GameScreen.lastReleased = -1;
        }
    }

    /**
     * Vector.removeAllElements empties the list in place and keeps its capacity. Every other
     * holder of the same Vector sees it empty, and sizeOf then returns 0.
     */
    public static void clearList(Object list) {
        if (state() <= 0) {
            ((Vector) list).removeAllElements();
        }
    }

    /**
     * Clears the flag that hasPointerEvent tests for being non-zero.
     */
    public static void clearPointerEvent() {
        if (gate() < 0) {
            GameScreen.pointerEvent = 0;
        }
    }

    /**
     * Returns whatever Unit2.copy gives back, typed as Object, so callers cast it themselves.
     */
    public static Object cloneOf(Object unit) {
        return state() <= 0 ? ((Unit2) unit).copy() : null;
    }

    /**
     * Closes the reader and ignores any IOException, so a failed close goes unreported. A null
     * reader still throws NullPointerException.
     */
    public static void close(BufferedReader reader) {
        if (gate() < 0) {
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Returns the string's length, not a hash: "abc" gives 3. decodeKey, codeOf(String), hashKey,
     * hashOf and countOf do the same. A null string throws NullPointerException.
     */
    public static int code(String key) {
        return state() <= 0 ? key.length() : 0;
    }

    public static int codeOf(ItemRegistry registry) {
        return gate() < 0 ? registry.code : 0;
    }

    public static int codeOf(String key) {
        return state() <= 0 ? key.length() : 0;
    }

    public static int codeOf(Timer timer) {
        return gate() < 0 ? timer.code : 0;
    }

    /**
     * Hands the canvas back through CanvasDrawer2.releaseCanvas. Draw calls go before this and not
     * after.
     */
    public static void commit(Object canvas) {
        if (state() <= 0) {
            ((CanvasDrawer2) canvas).releaseCanvas();
        }
    }

    /**
     * Reads an int setting, with -1 when the key is absent, so a stored -1 and a missing key look
     * the same. parseInt, loadInt and toIndex give the same result. getInt throws
     * ClassCastException when the key holds a value that is not an int.
     */
    public static int compare(String key) {
        return gate() < 0 ? ((SharedPreferences) CallDispatcher.settingsStore()).getInt(key, -1) : 0;
    }

    /**
     * Same read as compare but with a default of 0, so an absent key and a stored 0 can't be told
     * apart. getStateValue does the same.
     */
    public static int compareValue(String key) {
        return state() <= 0 ? ((SharedPreferences) CallDispatcher.settingsStore()).getInt(key, 0) : 0;
    }

    /**
     * Calls GameScreen.resetFlags. clearKeys, resetFlags, resetInput and syncKeys make the very
     * same call under other names.
     */
    public static void consumeKeys() {
        if (gate() < 0) {
            GameScreen.resetFlags();
        }
    }

    public static String contentOf(Object key) {
        return state() <= 0 ? ((SoftKeyboard) key).text : null;
    }

    /**
     * Reads the package name of MainActivity.instance, as keyPrefix does. It throws
     * NullPointerException if the instance is not set yet.
     */
    public static String context() {
        return gate() < 0 ? MainActivity.instance.getPackageName() : null;
    }

    public static int countActive(Object mover) {
        return state() <= 0 ? ((Mover) mover).count : 0;
    }

    public static int countOf(String text) {
        return state() <= 0 ? text.length() : 0;
    }

    /**
     * Builds a new Paint2 on every call, so settings on one paint never leak into another.
     */
    public static Paint2 createPaint() {
        return gate() < 0 ? new Paint2() : null;
    }

    public static Activity current() {
        return state() <= 0 ? MainActivity.instance : null;
    }

    /**
     * Returns Tracker.lastKey as it stands now. It may be null if nothing has set it.
     */
    public static String currentKey() {
        return gate() < 0 ? Tracker.lastKey : null;
    }

    public static Node currentNode() {
        return state() <= 0 ? BoardView2.sharedNode : null;
    }

    public static Object currentSession() {
        return state() <= 0 ? GameScreen.sessionView : null;
    }

    public static int currentTick() {
        return gate() < 0 ? BattlePlanner.tickCount : 0;
    }

    /**
     * Activity.getCurrentFocus returns null when no view has focus. The context must be an
     * Activity, or the cast throws.
     */
    public static View currentViewOf(Context context) {
        return state() <= 0 ? ((Activity) context).getCurrentFocus() : null;
    }

    /**
     * Forwards to ActivityHelper.decode with no guard at all. The other methods here that take
     * (short[], int, int, int) do exactly the same and differ only in name.
     */
    public static String decode(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static int decodeKey(String key) {
        return state() <= 0 ? key.length() : 0;
    }

    public static String decodeLine(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    /**
     * Parses a short with no trimming, so " 12" throws NumberFormatException, while toInt trims. A
     * value outside -32768 to 32767, such as "40000", throws as well.
     */
    public static short decodeNum(String text) {
        return state() <= 0 ? Short.parseShort(text) : 0;
    }

    public static String decodePart(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeRange(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeSlice(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    /**
     * Returns the text unchanged; wrap does the same.
     */
    public static String decodeText(String text) {
        return gate() < 0 ? text : null;
    }

    public static String decodeWord(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeWords(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static int defaultAction() {
        return state() <= 0 ? Player.defaultAction : 0;
    }

    public static ImageBitmap defaultBitmap() {
        return gate() < 0 ? ActivityHelper.defaultBitmap() : null;
    }

    public static BitmapFont defaultFont() {
        return state() <= 0 ? BitmapFont.STYLE_01 : null;
    }

    public static ImageBitmap defaultImage() {
        return gate() < 0 ? Handler2.tileB : null;
    }

    public static String defaultKey() {
        return state() <= 0 ? "" : null;
    }

    // The game server's address: the setting game.host, else the address the code gives.
    public static String defaultString() {
        return gate() < 0 ? System.getProperty("game.host", GameApp.decodedText) : null;
    }

    public static String defaultText() {
        return state() <= 0 ? "" : null;
    }

    public static void detach(int id) {
        if (gate() < 0) {
            Fighter.removeFromScene(id);
        }
    }

    /**
     * Draws the key onto the drawer with SoftKeyboard.draw. drawCell, drawField, drawFrame,
     * drawHud and drawKey make the identical call.
     */
    public static void draw(Object key, Object canvas) {
        if (state() <= 0) {
            ((SoftKeyboard) key).draw((CanvasDrawer2) canvas);
        }
    }

    /**
     * Only sets the drawer's color to 0xffffff and draws nothing. The color stays in force for
     * whatever the caller draws next on the same drawer.
     */
    public static void drawBackground(Object canvas) {
        if (gate() < 0) {
            ((CanvasDrawer2) canvas).setColor(0xffffff);
        }
    }

    /**
     * Passes the caller's font straight on to Tracker.update. drawText is the variant that fixes
     * the font to STYLE_01 and sets a color first.
     */
    public static void drawCaption(Object canvas, String text, int x, int y, int width, int height, Object font) {
        if (state() <= 0) {
            Tracker.update((CanvasDrawer2) canvas, text, x, y, width, height, (BitmapFont) font);
        }
    }

    public static void drawCell(Object cell, Object canvas) {
        if (gate() < 0) {
            ((SoftKeyboard) cell).draw((CanvasDrawer2) canvas);
        }
    }

    /**
     * Draws every MessagePopup onto this drawer through the static drawAll, not just one popup.
     */
    public static void drawExtra(Object canvas) {
        if (state() <= 0) {
            MessagePopup.drawAll((CanvasDrawer2) canvas);
        }
    }

    public static void drawField(Object field, Object canvas) {
        if (gate() < 0) {
            ((SoftKeyboard) field).draw((CanvasDrawer2) canvas);
        }
    }

    public static void drawFrame(Object key, Object canvas) {
        if (state() <= 0) {
            ((SoftKeyboard) key).draw((CanvasDrawer2) canvas);
        }
    }

    public static void drawHud(Object key, Object canvas) {
        if (gate() < 0) {
            ((SoftKeyboard) key).draw((CanvasDrawer2) canvas);
        }
    }

    public static void drawKey(Object key, Object canvas) {
        if (state() <= 0) {
            ((SoftKeyboard) key).draw((CanvasDrawer2) canvas);
        }
    }

    /**
     * Draws the text twice at the same spot. The first pass uses the outline paint; then the fill
     * color is set and the second pass draws on top, so the fill covers the middle of the glyphs.
     * Swapping the two passes would hide the fill. setColor changes the caller's paint object for
     * good.
     */
    public static void drawOutlined(Object paint, Object canvas, String text, int x, int y, int color, Object outline) {
        if (gate() < 0) {
            ((Canvas) canvas).drawText(text, x, y, (Paint) outline);
            ((Paint) paint).setColor(color);
            ((Canvas) canvas).drawText(text, x, y, (Paint) paint);
        }
    }

    public static void drawPaused(Object board, Object canvas) {
        if (state() <= 0) {
            ((BoardView2) board).draw((CanvasDrawer2) canvas);
        }
    }

    // CanvasDrawer.clipRect's one call: the canvas is clipped to the rectangle; the paint is not used.
    public static void drawRect(Object canvas, int left, int top, int right, int bottom, Object paint) {
        // Canvas.clipRect intersects the new rectangle with the current clip. Repeated calls can
        // therefore only narrow the drawable area.
        if (gate() < 0) {
            ((Canvas) canvas).clipRect(left, top, right, bottom);
        }
    }

    /**
     * Sets the color before Tracker.update runs and always uses BitmapFont.STYLE_01. To choose the
     * font, use drawCaption instead.
     */
    public static void drawText(Object canvas, String text, int x, int y, int width, int height, int color) {
        if (gate() < 0) {
            ((CanvasDrawer2) canvas).setColor(color);
            Tracker.update((CanvasDrawer2) canvas, text, x, y, width, height, BitmapFont.STYLE_01);
        }
    }

    /**
     * Calls Scene.draw on this drawer; the scene decides what to paint.
     */
    public static void drawTo(Object scene, Object canvas) {
        if (gate() < 0) {
            ((Scene) scene).draw((CanvasDrawer2) canvas);
        }
    }

    public static GameFont emphasisFont() {
        return state() <= 0 ? GameFont.emphasisFont : null;
    }

    public static String empty() {
        return gate() < 0 ? "" : null;
    }

    public static String emptyString() {
        return state() <= 0 ? "" : null;
    }

    public static String emptyText() {
        return gate() < 0 ? "" : null;
    }

    public static String emptyValue() {
        return state() <= 0 ? "" : null;
    }

    public static String emptyWords() {
        return gate() < 0 ? "" : null;
    }

    /**
     * Encodes the text with the named charset. If that name is unsupported, it falls back to the
     * platform default instead of failing. The byte count can then differ: "é" takes 2 bytes in
     * UTF-8 but 1 in ISO-8859-1.
     */
    public static byte[] encode(String text, String charset) {
        if (gate() < 0) {
            try {
                return text.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                return text.getBytes();
            }
        }
        return null;
    }

    /**
     * Calls CanvasDrawer2.flush, which ends the frame that the drawing calls above built.
     */
    public static void endFrame(Object canvas) {
        if (gate() < 0) {
            ((CanvasDrawer2) canvas).flush();
        }
    }

    public static byte entryValue(Object entry) {
        return state() <= 0 ? ((EntryTable) entry).value : 0;
    }

    /**
     * Turns the numeric session id into its decimal text, so 42 becomes "42".
     */
    public static String errorToken2() {
        return gate() < 0 ? String.valueOf(GameScreen.sessionId) : null;
    }

    public static int extentOf(Object key) {
        return state() <= 0 ? ((SoftKeyboard) key).width : 0;
    }

    public static Object find(Object sprite) {
        return gate() < 0 ? Fighter.findInScene(sprite) : null;
    }

    /**
     * Boxes the tag as a Short before the lookup. A key stored as an Integer would never match,
     * because Short 5 and Integer 5 are not equal. If no entry is found, the cast lets null
     * through.
     */
    public static Fighter3 findByTag(short tag) {
        return state() <= 0 ? (Fighter3) Fighter3.registryTable.get(Short.valueOf(tag)) : null;
    }

    public static Cell findCell(Object game, short id) {
        return gate() < 0 ? Cell.find(game, id) : null;
    }

    /**
     * Looks the kind up with the static ItemRegistry.find and returns the result as Object.
     */
    public static Object findItem(int kind) {
        return state() <= 0 ? ItemRegistry.find(kind) : null;
    }

    public static byte flagOf(Object renderer) {
        return gate() < 0 ? ((MessageRenderer) renderer).tone : 0;
    }

    /**
     * Returns the live GameScreen.flags array, not a copy, so writes through it change the shared
     * state. getFlags, getKeys, getKeyStates, getPressedFlags, keys and keyStates all return this
     * same array.
     */
    public static boolean[] flags() {
        return state() <= 0 ? GameScreen.flags : null;
    }

    /**
     * Calls Fighter.reloadBoard; flush(Object) does something else and acts on a menu screen.
     */
    public static void flush() {
        if (gate() < 0) {
            Fighter.reloadBoard();
        }
    }

    public static void flush(Object screen) {
        if (state() <= 0) {
            ((MainMenuScreen) screen).flush();
        }
    }

    public static GameFont font() {
        return gate() < 0 ? GameFont.defaultFont : null;
    }

    public static String fontName() {
        return state() <= 0 ? "" : null;
    }

    public static String frame(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static int frameCount() {
        return state() <= 0 ? FrameState.frameCount : 0;
    }

    /**
     * Returns the unit's own values array, so changing its elements changes the unit.
     */
    public static int[] frameMap(Object unit) {
        return gate() < 0 ? ((BattleUnit) unit).values : null;
    }

    public static int frameOf(Object state) {
        return state() <= 0 ? ((AnimState) state).step : 0;
    }

    /**
     * Loads the image by name through ActivityHelper.loadImage, the same call setIcon makes.
     */
    public static ImageBitmap fromCache(String name) {
        return gate() < 0 ? ActivityHelper.loadImage(name) : null;
    }

    /**
     * Always returns -1, so every gate() < 0 test in this class passes. If it returned 0 or more,
     * those bridges would skip their work and hand back their fallback values.
     */
    public static int gate() {
        return -1;
    }

    /**
     * Returns 0, as gateLevel does, while gateState, getGateLevel and getGateValue return -1.
     */
    public static int gateEnabled() {
        return 0;
    }

    public static int gateLevel() {
        return 0;
    }

    public static int gateState() {
        return -1;
    }

    /**
     * Reads the player's gems field as it is now.
     */
    public static int gems(Object player) {
        return state() <= 0 ? ((Player) player).gems : 0;
    }

    public static Handler2 getActiveScreen(Object scene) {
        return gate() < 0 ? ((Scene) scene).handlerA : null;
    }

    public static ImageBitmap getArcSprite() {
        return state() <= 0 ? Particle.arcSprite : null;
    }

    public static String getBackCommand() {
        return gate() < 0 ? MainMenuScreen.backCommand : null;
    }

    public static ImageBitmap getBarImage() {
        return state() <= 0 ? Character.barImage : null;
    }

    public static String getBase(String prefix) {
        return gate() < 0 ? prefix : null;
    }

    public static int getBaseX() {
        return state() <= 0 ? ScreenArea.baseX : 0;
    }

    public static int getBaseY() {
        return gate() < 0 ? MessagePopup.baseY : 0;
    }

    // The grid picker screen (MainScreen event 17 makes it when there is none).
    public static GameBoard getBoard() {
        return state() <= 0 ? GameScreen.board : null;
    }

    public static int getBonus(Object game) {
        return gate() < 0 ? ((BubbleGame) game).bonus : 0;
    }

    /**
     * Reads Character.busyCount; getPendingHits reads pendingHits from the same object.
     */
    public static int getBusyCount(Object character) {
        return state() <= 0 ? ((Character) character).busyCount : 0;
    }

    public static int getCameraX() {
        return gate() < 0 ? Character.cameraX : 0;
    }

    public static int getCenter(Object actor) {
        return state() <= 0 ? ((SpriteActor) actor).posX : 0;
    }

    public static Handler2 getCenterButton(Object dialog) {
        return gate() < 0 ? ((TimedMessageDialog) dialog).handlerA : null;
    }

    public static Handler2 getCenterSlot(Object scene) {
        return state() <= 0 ? ((Scene) scene).handlerA : null;
    }

    public static String getClickSound() {
        return gate() < 0 ? MainMenuScreen.clickCommand : null;
    }

    public static int getCount(Object point) {
        return state() <= 0 ? ((Point2) point).count : 0;
    }

    public static ImageBitmap getCrossBitmap() {
        return gate() < 0 ? AimTracker.crossBitmap : null;
    }

    public static Cell getCurrentCell() {
        return state() <= 0 ? Cell.current : null;
    }

    public static int getCycleIndex(Object player) {
        return gate() < 0 ? ((AnimationPlayer) player).cycleIndex : 0;
    }

    /**
     * View.NO_ID is -1, the value Android uses for a view with no id.
     */
    public static int getDefaultId() {
        return state() <= 0 ? View.NO_ID : 0;
    }

    public static String getDefaultImage() {
        return gate() < 0 ? "" : null;
    }

    public static String getDefaultKey() {
        return state() <= 0 ? "" : null;
    }

    public static String getDefaultMessage() {
        return gate() < 0 ? "" : null;
    }

    public static String getDefaultText() {
        return state() <= 0 ? "" : null;
    }

    public static int getDepth() {
        return 0;
    }

    public static GameScene getDialogScene() {
        return gate() < 0 ? GameScene.dialog : null;
    }

    public static int getDisplayMode() {
        return state() <= 0 ? ScreenManager.displayMode : 0;
    }

    public static String getEighthEntry() {
        return gate() < 0 ? "" : null;
    }

    public static String getEmptyMessage() {
        return state() <= 0 ? "" : null;
    }

    public static ImageBitmap getEnemySprite() {
        return gate() < 0 ? Particle.enemySprite : null;
    }

    public static SyncVector getEntries(Object state) {
        return state() <= 0 ? ((GameState) state).entries : null;
    }

    public static int getErrorCode() {
        return gate() < 0 ? LevelRenderer.errorCode : 0;
    }

    /**
     * Each of these sound getters returns a fixed SoundManager slot constant: SLOT_25 here,
     * SLOT_29 for getHit, and SLOT_7 and SLOT_6 for the two rare getters.
     */
    public static int getExplode() {
        return state() <= 0 ? SoundManager.SLOT_25 : 0;
    }

    public static int getFacingAltX(Object actor) {
        return gate() < 0 ? ((SpriteActor) actor).originX : 0;
    }

    public static int getFacingTargetX(Object actor) {
        return state() <= 0 ? ((SpriteActor) actor).destX : 0;
    }

    public static String getFirstEntry() {
        return gate() < 0 ? "" : null;
    }

    public static int getFlag() {
        return 0;
    }

    public static boolean[] getFlags() {
        return state() <= 0 ? GameScreen.flags : null;
    }

    public static BitmapFont getFont() {
        return gate() < 0 ? BitmapFont.STYLE_01 : null;
    }

    /**
     * Asks BitmapFont.getHeight with the font still typed as Object. getLineHeight and
     * lineHeightOf make the same call.
     */
    public static int getFontHeight(Object font) {
        return state() <= 0 ? BitmapFont.getHeight(font) : 0;
    }

    public static BitmapFont getFontId() {
        return gate() < 0 ? BitmapFont.STYLE_03 : null;
    }

    public static String getFrame() {
        return state() <= 0 ? MainMenuScreen.requestFrame : null;
    }

    public static int getFrameIndex(Object point) {
        return gate() < 0 ? ((Point2) point).count : 0;
    }

    /**
     * Returns the faces table of FrameData itself; getTiles returns its vertices table.
     */
    public static short[][] getFrameTable(Object data) {
        return state() <= 0 ? ((FrameData) data).faces : null;
    }

    public static BubbleGame getGame() {
        return gate() < 0 ? BubbleGame.instance : null;
    }

    public static GameBoard getGameBoard() {
        return state() <= 0 ? GameScreen.board : null;
    }

    public static GameView getGameView() {
        return gate() < 0 ? GameApp.screen : null;
    }

    public static int getGateLevel() {
        return -1;
    }

    public static int getGateValue() {
        return -1;
    }

    public static int getGold(Object unit) {
        return state() <= 0 ? ((Unit2) unit).gold : 0;
    }

    public static int getHalf(Object actor) {
        return gate() < 0 ? ((SpriteActor) actor).width : 0;
    }

    public static int getHeight(Object rect) {
        return state() <= 0 ? ((Rect) rect).height() : 0;
    }

    public static SoftKeyboard getHelpButton(Object screen) {
        return gate() < 0 ? ((MainMenuScreen) screen).helpButton : null;
    }

    public static int getHit() {
        return state() <= 0 ? SoundManager.SLOT_29 : 0;
    }

    public static int getHitCount(Object controller) {
        return gate() < 0 ? Character.safeHitCount(controller) : 0;
    }

    public static ImageBitmap getHudBitmap() {
        return state() <= 0 ? BubbleShooterScene.getHudBitmap() : null;
    }

    public static int getIndex() {
        return 0;
    }

    public static int getInputMode() {
        return gate() < 0 ? MainActivity.inputMode : 0;
    }

    /**
     * Returns null both when the gate fails and when the socket is closed or not connected and
     * throws. So a null result means "no stream" and must be checked before reading.
     */
    public static InputStream getInputStream(Socket socket) {
        if (gate() < 0) {
            try {
                return socket.getInputStream();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads GameState.fps, whatever the method's name says.
     */
    public static int getItemHeight(Object state) {
        return gate() < 0 ? ((GameState) state).fps : 0;
    }

    public static boolean getItemVisible() {
        return state() <= 0 ? SyncTimer.syncPending : false;
    }

    /**
     * Allocates a new 7-byte array on every call, so no two callers ever share one.
     */
    public static byte[] getKeyBytes() {
        return gate() < 0 ? new byte[7] : null;
    }

    public static byte getKeyCode() {
        return state() <= 0 ? MainMenuScreen.keyCode : 0;
    }

    public static String getKeyName() {
        return gate() < 0 ? "" : null;
    }

    public static boolean[] getKeys() {
        return gate() < 0 ? GameScreen.flags : null;
    }

    public static boolean[] getKeyStates() {
        return state() <= 0 ? GameScreen.flags : null;
    }

    public static String getLabel() {
        return state() <= 0 ? "" : null;
    }

    public static byte getLanguage() {
        return gate() < 0 ? MainActivity.language : 0;
    }

    public static String getLastText() {
        return state() <= 0 ? MainMenuScreen.lastText : null;
    }

    public static GameLayer getLayer() {
        return gate() < 0 ? GameScreen.layer : null;
    }

    public static Handler2 getLeftButton(Object dialog) {
        return state() <= 0 ? ((TimedMessageDialog) dialog).handlerB : null;
    }

    public static Handler2 getLeftSlot(Object scene) {
        return gate() < 0 ? ((Scene) scene).handlerB : null;
    }

    public static int getLevel() {
        return -1;
    }

    public static int getLimit() {
        return state() <= 0 ? Character.cameraX : 0;
    }

    public static int getLineHeight(Object font) {
        return gate() < 0 ? BitmapFont.getHeight(font) : 0;
    }

    public static ImageBitmap getMarkerSprite() {
        return state() <= 0 ? Particle.markerSprite : null;
    }

    public static int getMaxBonus(Object game) {
        return gate() < 0 ? ((BubbleGame) game).maxBonus : 0;
    }

    public static int getMaxFrame(Object screen) {
        return state() <= 0 ? ((PlayScreen) screen).lastIndex : 0;
    }

    /**
     * Reads the scroller's mMaxScrollY; maxPositionOf reads the same field.
     */
    public static int getMaxScrollY(Object scroller) {
        return gate() < 0 ? ((ScrollController) scroller).mMaxScrollY : 0;
    }

    public static int getMaxX(Object tracker) {
        return state() <= 0 ? ((AimTracker) tracker).width : 0;
    }

    public static int getMaxY() {
        return gate() < 0 ? LevelRenderer.maxY : 0;
    }

    public static ImageBitmap getMessageId() {
        return state() <= 0 ? PlayScreen.messageImage : null;
    }

    public static int getMinX() {
        return gate() < 0 ? Mover.minX : 0;
    }

    public static int getMode() {
        return state() <= 0 ? MessageBox.kind : 0;
    }

    /**
     * Returns Fighter2.phase, while getMode() with no argument reads MessageBox.kind.
     */
    public static int getMode(Object fighter) {
        return gate() < 0 ? ((Fighter2) fighter).phase : 0;
    }

    public static String getName(Object item) {
        return state() <= 0 ? ((Item) item).name : null;
    }

    public static int getOffsetX(Object state) {
        return gate() < 0 ? ((GameState) state).offsetX : 0;
    }

    public static int getPaintState() {
        return -1;
    }

    /**
     * Uses whatever layer attachView last stored in GameScreen.layer.
     */
    public static int getPanelX() {
        return state() <= 0 ? GameLayer.panelXOf(GameScreen.layer) : 0;
    }

    public static Handler2 getPauseScreen(Object scene) {
        return gate() < 0 ? ((Scene) scene).handlerB : null;
    }

    public static int getPendingHits(Object character) {
        return state() <= 0 ? ((Character) character).pendingHits : 0;
    }

    public static int getPosY(Object sprite) {
        return gate() < 0 ? ((Sprite) sprite).posY : 0;
    }

    public static String getPrefix() {
        return state() <= 0 ? AppConfig.prefix : null;
    }

    public static boolean[] getPressedFlags() {
        return gate() < 0 ? GameScreen.flags : null;
    }

    public static int getPrimaryRare() {
        return state() <= 0 ? SoundManager.SLOT_7 : 0;
    }

    /**
     * Returns the GameState's request sink, which may be null if none has been set.
     */
    public static EventSink getRequest(Object state) {
        return gate() < 0 ? ((GameState) state).request : null;
    }

    public static RelativeLayout getRootLayout() {
        return state() <= 0 ? MainActivity.rootLayout : null;
    }

    public static int getScale(Object unit) {
        return gate() < 0 ? ((Unit2) unit).scale : 0;
    }

    public static int getScrollLimit() {
        return state() <= 0 ? LevelRenderer.scrollLimit : 0;
    }

    public static int getScrollOffset() {
        return gate() < 0 ? GameScreen.scrollOffset : 0;
    }

    public static int getScrollY() {
        return state() <= 0 ? LevelRenderer.scrollY : 0;
    }

    public static int getSecondaryRare() {
        return state() <= 0 ? SoundManager.SLOT_6 : 0;
    }

    public static BoardView getSecondaryView() {
        return gate() < 0 ? BoardView.secondary : null;
    }

    public static String getSecondEntry() {
        return gate() < 0 ? "" : null;
    }

    public static int getSelectedColumn() {
        return state() <= 0 ? GameScreen2.selectedCol : 0;
    }

    public static ImageBitmap getShadowImage() {
        return gate() < 0 ? Character.shadowImage : null;
    }

    public static ImageBitmap getShadowSprite() {
        return state() <= 0 ? Particle.shadowSprite : null;
    }

    public static int getSize(Object mover) {
        return gate() < 0 ? ((Mover) mover).size : 0;
    }

    /**
     * Ignores the screen argument and always returns the static GameScreen.slots array.
     */
    public static int[] getSlots(Object screen) {
        return state() <= 0 ? GameScreen.slots : null;
    }

    /**
     * Asks the current watchdog for a snapshot. It throws NullPointerException when
     * WatchdogThread.current is null.
     */
    public static Snapshot getSnapshot() {
        return gate() < 0 ? WatchdogThread.current.snapshot() : null;
    }

    public static String getSoftkeyLabel() {
        return state() <= 0 ? "" : null;
    }

    public static int[] getSoundIds() {
        return gate() < 0 ? SoundPlayer.soundIds : null;
    }

    public static SoundPool[] getSoundPools() {
        return state() <= 0 ? SoundPlayer.pools : null;
    }

    public static String getSpace() {
        return gate() < 0 ? " " : null;
    }

    public static int getSpacing() {
        return state() <= 0 ? Combatant.spacing : 0;
    }

    /**
     * Picks a random int in [from, to): from + nextInt(to - from). With from 3 and to 8,
     * nextInt(5) gives 0 to 4, so the result is 3 to 7. When to <= from, Math.max makes the bound
     * 1 and the result is always from. nextInt, nextRandom, packRange, randomIndex(int, int),
     * randomInt and randomRange compute the same way, each with a new Random.
     */
    public static int getSpan(int from, int to) {
        return gate() < 0 ? from + new Random().nextInt(Math.max(1, to - from)) : 0;
    }

    public static int getSpeed(Object bullet) {
        return state() <= 0 ? ((Bullet) bullet).speed : 0;
    }

    public static int getState() {
        return gate() < 0 ? MainMenuScreen2.formState : 0;
    }

    public static int getState(Object bullet) {
        return state() <= 0 ? ((Bullet) bullet).state : 0;
    }

    /**
     * Takes a typed SpriteActor, so no cast is needed. It reads the same state field as the Object
     * overloads read on their own types.
     */
    public static int getState(SpriteActor actor) {
        return gate() < 0 ? actor.state : 0;
    }

    public static int getStateValue(String key) {
        return state() <= 0 ? ((SharedPreferences) CallDispatcher.settingsStore()).getInt(key, 0) : 0;
    }

    public static int getStatus() {
        return -1;
    }

    public static int getStreamId() {
        return gate() < 0 ? SoundPlayer.streamId : 0;
    }

    public static String getStringC() {
        return state() <= 0 ? "" : null;
    }

    public static String getSuffix() {
        return gate() < 0 ? AppConfig.suffix : null;
    }

    public static String getSuffixText() {
        return state() <= 0 ? "" : null;
    }

    /**
     * Returns the AppConfig.configGrid5 array itself, so changing a row changes the configuration.
     */
    public static String[][] getTableRows() {
        return gate() < 0 ? AppConfig.configGrid5 : null;
    }

    public static Object getTarget() {
        return state() <= 0 ? MainMenuScreen2.labelTarget : null;
    }

    /**
     * Passes the key to Fighter.findTarget as it is. targetOf boxes an int into an Integer first.
     */
    public static Object getTarget(Object key) {
        return gate() < 0 ? Fighter.findTarget(key) : null;
    }

    public static String getText() {
        return state() <= 0 ? "" : null;
    }

    // The update check's address: the setting update.url (the code gives none).
    public static String updateAddress() {
        return state() <= 0 ? System.getProperty("update.url", "") : null;
    }

    public static String[] getTexts() {
        return gate() < 0 ? MainActivity.texts : null;
    }

    public static ImageBitmap getTileA() {
        return state() <= 0 ? Handler2.tileA : null;
    }

    public static short[][] getTiles(Object data) {
        return gate() < 0 ? ((FrameData) data).vertices : null;
    }

    public static int getTimer() {
        return state() <= 0 ? BattlePlanner.ticks : 0;
    }

    public static String getTitle() {
        return gate() < 0 ? "" : null;
    }

    public static int getTouchY() {
        return state() <= 0 ? GameScreen.touchY : 0;
    }

    public static int getTransitionStart() {
        return gate() < 0 ? GameLayer.transitionTimerStart : 0;
    }

    public static int getValue(Object player) {
        return state() <= 0 ? ((AnimationPlayer) player).curX : 0;
    }

    public static int getViewId(Object key) {
        // A field that never showed its native text field has no view to match.
        InputView view = ((SoftKeyboard) key).keyboard;
        // The cast and the field read above happen before the gate test, so a null key throws even
        // if the gate were to fail. When the gate passes, a missing keyboard gives View.NO_ID.
        return gate() < 0 ? (view != null ? view.getId() : View.NO_ID) : 0;
    }

    public static String getWaitTitle() {
        return state() <= 0 ? "" : null;
    }

    public static Widget getWidget(Object board) {
        return gate() < 0 ? ((BoardView3) board).widget : null;
    }

    public static int getWidth() {
        return state() <= 0 ? Tracker.lastHash : 0;
    }

    public static int getWidth(AnimationPlayer player) {
        return gate() < 0 ? player.currentValue : 0;
    }

    /**
     * Gives the board's pixel width as cellSize times columns, for example 32 × 8 = 256. Very
     * large values would overflow an int.
     */
    public static int getWidth(BoardView3 board) {
        return state() <= 0 ? board.cellSize * board.columns : 0;
    }

    public static int getWidth(SoftKeyboard key) {
        return gate() < 0 ? key.width : 0;
    }

    public static Window getWindow(Object activity) {
        return state() <= 0 ? ((Activity) activity).getWindow() : null;
    }

    public static String[] getWords() {
        return gate() < 0 ? SoundManager.words : null;
    }

    public static int getX(Object player) {
        return state() <= 0 ? ((AnimationPlayer) player).posX : 0;
    }

    public static int getY() {
        return gate() < 0 ? SceneRenderer.y : 0;
    }

    public static int getZoneX() {
        return state() <= 0 ? SpriteActor.zoneX : 0;
    }

    public static int guard() {
        return -1;
    }

    public static int guardDepth() {
        return 0;
    }

    public static int guardLevel() {
        return -1;
    }

    /**
     * Returns Palette.mask; the other guard helpers are constants.
     */
    public static int guardMask() {
        return gate() < 0 ? Palette.mask : 0;
    }

    public static int guardMode() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    /**
     * Forwards the editor action to the target. The boolean that onEditorAction returns is
     * dropped, so the caller can't know whether the action was handled.
     */
    public static void handle(Object target, TextView view, int actionId, KeyEvent event) {
        if (state() <= 0) {
            ((TextInputTarget) target).onEditorAction(view, actionId, event);
        }
    }

    public static void handleOverlay(Object overlay) {
        if (gate() < 0) {
            ((Overlay) overlay).handleTouch();
        }
    }

    /**
     * Passes the game to BubbleGame.isFinished as a plain Object.
     */
    public static boolean hasFlag(Object game) {
        return state() <= 0 ? BubbleGame.isFinished(game) : false;
    }

    public static int hashKey(String key) {
        return state() <= 0 ? key.length() : 0;
    }

    public static int hashOf(String text) {
        return gate() < 0 ? text.length() : 0;
    }

    public static boolean hasIcon(Object actor) {
        return gate() < 0 ? ((SpriteActor) actor).icon : false;
    }

    /**
     * Any non-zero pointerEvent counts as pending, until clearPointerEvent sets it back to 0.
     */
    public static boolean hasPointerEvent() {
        return state() <= 0 ? GameScreen.pointerEvent != 0 : false;
    }

    /**
     * Tests the handler's text only for null, not for its length.
     */
    public static boolean hasText(Object handler) {
        return gate() < 0 ? ((Handler2) handler).text != null : false;
    }

    public static int heldCount() {
        return 0;
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view in the window
     * has focus.
     */
    public static void hideSoftInput(Object activity) {
        if (state() <= 0) {
            ((InputMethodManager) ((Activity) activity).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) activity).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static MainActivity host() {
        return gate() < 0 ? MainActivity.instance : null;
    }

    public static int idOf(Object icon) {
        return state() <= 0 ? ((CooldownIcon) icon).code : 0;
    }

    public static int index(Object layer) {
        return gate() < 0 ? ((Layer) layer).depth : 0;
    }

    public static int indexOf(Object unit) {
        return state() <= 0 ? ((Unit2) unit).kind : 0;
    }

    /**
     * String.indexOf returns -1 when find is absent or start is past the end. A negative start is
     * treated as 0.
     */
    public static int indexOfFrom(String source, String find, int start) {
        return gate() < 0 ? source.indexOf(find, start) : 0;
    }

    /**
     * Calls GameView.initGame on the engine. The argument must be a GameView, or the cast throws.
     */
    public static void initEngine(Object engine) {
        if (gate() < 0) {
            ((GameView) engine).initGame();
        }
    }

    public static String initialString() {
        return state() <= 0 ? "" : null;
    }

    public static String invalidInputMessage() {
        return gate() < 0 ? "" : null;
    }

    public static String invalidText() {
        return state() <= 0 ? "" : null;
    }

    public static String invokeFormat(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    /**
     * Hands the screen untyped to GameState.isActive.
     */
    public static boolean isActive(Object screen) {
        return state() <= 0 ? GameState.isActive(screen) : false;
    }

    public static boolean isAlive(Object character) {
        return gate() < 0 ? ((Character) character).alive : false;
    }

    /**
     * Alternates every 500 ms of wall-clock time: true for the first half of each second, false
     * for the second. At 1250 ms, 1250 / 500 = 2, which is even, so the result is true. A clock
     * change shifts the phase, and all callers blink in step.
     */
    public static boolean isBlinking() {
        return state() <= 0 ? (System.currentTimeMillis() / 500) % 2 == 0 : false;
    }

    /**
     * True only when the slot equals PurchaseFlowGate.blockedSlot. No other state is consulted.
     */
    public static boolean isBlocked(int slot) {
        return gate() < 0 ? PurchaseFlowGate.blockedSlot == slot : false;
    }

    public static boolean isBlockedFor(int id) {
        return state() <= 0 ? SyncThread.skipId == id : false;
    }

    public static int isBusy() {
        return -1;
    }

    /**
     * Any cycleIndex of 0 or more counts as cycling, so a negative index means the player is not
     * cycling.
     */
    public static boolean isCycling(Object player) {
        return gate() < 0 ? ((AnimationPlayer) player).cycleIndex >= 0 : false;
    }

    public static boolean isDialogActive() {
        return state() <= 0 ? GameScreen.activeDialog != null : false;
    }

    public static boolean isDisabled() {
        return gate() < 0 ? !Fighter.soundEnabled : false;
    }

    public static boolean isEnabled() {
        return state() <= 0 ? GameScreen.running : false;
    }

    /**
     * True when MainActivity.pendingRequests is above 0, whatever its exact count.
     */
    public static boolean isFirstRequestPending(Object activity) {
        return gate() < 0 ? ((MainActivity) activity).pendingRequests > 0 : false;
    }

    /**
     * Asks Unit2.hasFlag with the fixed argument 1.
     */
    public static boolean isFlagged(Object unit) {
        return state() <= 0 ? ((Unit2) unit).hasFlag(1) : false;
    }

    public static boolean isHidden(Object unit) {
        return gate() < 0 ? ((BattleUnit) unit).hidden : false;
    }

    public static boolean isLoggedIn(Object layer) {
        return state() <= 0 ? ((GameLayer) layer).autoLogin : false;
    }

    public static boolean isPointerPressed() {
        return gate() < 0 ? GameScreen.touchActive : false;
    }

    public static boolean isPopped(Object ball) {
        return state() <= 0 ? ((Bounds2) ball).landed : false;
    }

    public static boolean isPressed(Object handler) {
        return gate() < 0 ? ((Handler2) handler).highlighted : false;
    }

    public static boolean isReady() {
        return state() <= 0 ? SoundPlayer.ready : false;
    }

    // The grid picker's cell was touched (the touch test CallDispatcher.isReady also makes).
    public static boolean isReady(Handler2 handler) {
        return gate() < 0 ? CallDispatcher.isClicked(handler) : false;
    }

    public static boolean isRestockEnabled() {
        return state() <= 0 ? Settings.restock : false;
    }

    public static boolean isStopped() {
        return gate() < 0 ? SyncThread.stopped : false;
    }

    public static boolean isTouchDown() {
        return state() <= 0 ? GameScreen.touchActive : false;
    }

    public static boolean isTouched() {
        return gate() < 0 ? GameScreen.touchActive : false;
    }

    /**
     * Activity.isFinishing turns true once finish() has been called, so the activity is valid
     * until then.
     */
    public static boolean isValid(Activity activity) {
        return state() <= 0 ? !activity.isFinishing() : false;
    }

    public static boolean isVisible(Object unit) {
        return gate() < 0 ? ((BattleUnit) unit).active : false;
    }

    // The button was touched (MainScreen then fires it, as BoardView2 does with canDispatch).
    public static boolean isVisibleHandler(Object handler) {
        return state() <= 0 ? ((CommandHandler) handler).checkReady() : false;
    }

    public static String key() {
        return gate() < 0 ? "" : null;
    }

    /**
     * Gives the same package name as context().
     */
    public static String keyPrefix() {
        return state() <= 0 ? MainActivity.instance.getPackageName() : null;
    }

    public static boolean[] keys() {
        return state() <= 0 ? GameScreen.flags : null;
    }

    public static Enumeration keys(SyncHashtable table) {
        return gate() < 0 ? table.keys() : null;
    }

    public static boolean[] keyStates() {
        return gate() < 0 ? GameScreen.flags : null;
    }

    public static EditText keywordsField(Object view) {
        return state() <= 0 ? ((SetupView) view).keywordsInput : null;
    }

    public static int kindOf(Object renderer) {
        return gate() < 0 ? ((MessageRenderer) renderer).kind : 0;
    }

    public static String label() {
        return state() <= 0 ? "" : null;
    }

    /**
     * Passes productId on to ActivityBridge.updateText. No purchase call is made from here.
     */
    public static void launchPurchase(Object billing, String productId) {
        if (gate() < 0) {
            ((ActivityBridge) billing).updateText(productId);
        }
    }

    public static EditText levelField(Object view) {
        return state() <= 0 ? ((SetupView) view).levelInput : null;
    }

    public static BitmapFont lightFont() {
        return gate() < 0 ? BitmapFont.STYLE_04 : null;
    }

    public static int lineHeightOf(Object font) {
        return state() <= 0 ? BitmapFont.getHeight(font) : 0;
    }

    public static int lineShiftOf(Object menu) {
        return gate() < 0 ? ((MenuScreen) menu).scrollOffset : 0;
    }

    /**
     * Adds the fighter through Fighter.addToBoard, whereas attach(int) uses addToScene.
     */
    public static void link(int id) {
        if (state() <= 0) {
            Fighter.addToBoard(id);
        }
    }

    public static int loadInt(String key) {
        return state() <= 0 ? ((SharedPreferences) CallDispatcher.settingsStore()).getInt(key, -1) : 0;
    }

    /**
     * Reads units through RecordReader.readUnits, passing the resources as Object along with the
     * version.
     */
    public static Object loadUnits(Object resources, int version) {
        return gate() < 0 ? RecordReader.readUnits(resources, version) : null;
    }

    /**
     * Prints the stack trace to standard error; the exception is not rethrown.
     */
    public static void logError(Exception e) {
        if (state() <= 0) {
            e.printStackTrace();
        }
    }

    public static CheckBox loggingBox(Object view) {
        return gate() < 0 ? ((SetupView) view).loggingBox : null;
    }

    /**
     * Looks up by index, while lookup(String) looks up by key. messageOf(int) makes the same call
     * as this one.
     */
    public static String lookup(int index) {
        return state() <= 0 ? Strings.lookup(index) : null;
    }

    public static String lookup(String key) {
        return gate() < 0 ? Strings.lookup(key) : null;
    }

    public static CheckBox loopingBox(Object view) {
        return state() <= 0 ? ((SetupView) view).loopingBox : null;
    }

    public static int margin() {
        return gate() < 0 ? MessagePanel.margin : 0;
    }

    public static int maxPositionOf(Object scroller) {
        return state() <= 0 ? ((ScrollController) scroller).mMaxScrollY : 0;
    }

    /**
     * Always measures with BitmapFont.STYLE_01, so text drawn in another style may have a
     * different width.
     */
    public static int measure(String text) {
        return gate() < 0 ? BitmapFont.STYLE_01.stringWidth(text) : 0;
    }

    public static int measure(SoftKeyboard key) {
        return state() <= 0 ? key.width : 0;
    }

    public static String message() {
        return gate() < 0 ? "" : null;
    }

    public static String messageOf(int index) {
        return state() <= 0 ? Strings.lookup(index) : null;
    }

    public static int messageState() {
        return 0;
    }

    /**
     * Sets the bullet's rotation field to the angle; no position changes here.
     */
    public static void moveTo(Object bullet, int angle) {
        if (gate() < 0) {
            ((Bullet) bullet).rotation = angle;
        }
    }

    public static String[] namesFirst() {
        return state() <= 0 ? ActivityBridge.namesFirst : null;
    }

    public static String[] namesSecond() {
        return gate() < 0 ? ActivityBridge.namesSecond : null;
    }

    public static String networkErrorText() {
        return state() <= 0 ? "" : null;
    }

    /**
     * Post-increment: returns the current Grid.nextLayout and then raises it by one. If it holds
     * 5, the call returns 5 and leaves 6, so successive calls differ until the int wraps.
     */
    public static int newLayout() {
        return gate() < 0 ? Grid.nextLayout++ : 0;
    }

    /**
     * Wall-clock milliseconds since the epoch. This value can jump when the device clock is
     * changed.
     */
    public static long newStamp() {
        return state() <= 0 ? System.currentTimeMillis() : 0L;
    }

    public static BoardView3 nextBoard() {
        return gate() < 0 ? BoardView3.next : null;
    }

    /**
     * Takes each id from MainActivity.nextRequestId.
     */
    public static int nextId() {
        return state() <= 0 ? MainActivity.nextRequestId() : 0;
    }

    public static int nextInt(int min, int max) {
        return gate() < 0 ? min + new Random().nextInt(Math.max(1, max - min)) : 0;
    }

    public static int nextRandom(int min, int max) {
        return state() <= 0 ? min + new Random().nextInt(Math.max(1, max - min)) : 0;
    }

    public static String nextString() {
        return gate() < 0 ? "" : null;
    }

    /**
     * Returns null on both branches.
     */
    public static String nullText() {
        return state() <= 0 ? null : null;
    }

    public static String openGate() {
        return gate() < 0 ? "" : null;
    }

    public static MessageOverlay overlayTarget() {
        return state() <= 0 ? MessageOverlay.instance : null;
    }

    /**
     * Asks the static MessageRenderer.pendingOf for this renderer.
     */
    public static int ownerOf(Object renderer) {
        return gate() < 0 ? MessageRenderer.pendingOf(renderer) : 0;
    }

    public static int packRange(int from, int to) {
        return state() <= 0 ? from + new Random().nextInt(Math.max(1, to - from)) : 0;
    }

    /**
     * Calls BorderPainter.clear on the drawer g.
     */
    public static void paintBar(Object bar, Object g) {
        if (state() <= 0) {
            ((BorderPainter) bar).clear((CanvasDrawer2) g);
        }
    }

    public static int panelWidth(Object panel) {
        return gate() < 0 ? ((SidePanel) panel).width : 0;
    }

    // Every caller passes a setting's key and tests for -1: the stored setting, -1 when none is.
    public static int parseInt(String key) {
        return gate() < 0 ? ((SharedPreferences) CallDispatcher.settingsStore()).getInt(key, -1) : 0;
    }

    /**
     * Reads BoardView3.next just as nextBoard does. Neither one advances the field.
     */
    public static BoardView3 peekBoard() {
        return gate() < 0 ? BoardView3.next : null;
    }

    public static int pendingCount() {
        return 0;
    }

    public static int phaseAOf(Object scroller) {
        return state() <= 0 ? ((Scroller) scroller).phaseA : 0;
    }

    /**
     * The int rate is widened to float. SoundPool accepts rates from 0.5 to 2.0, so whole numbers
     * leave only 1 or 2. The stream id that play returns is dropped. For loop, 0 plays once and -1
     * repeats until stopped.
     */
    public static void play(SoundPool pool, int soundId, float left, float right, int priority, int loop, int rate) {
        if (gate() < 0) {
            pool.play(soundId, left, right, priority, loop, rate);
        }
    }

    public static int pointerY() {
        return state() <= 0 ? GameScreen.touchY : 0;
    }

    /**
     * Posts the text, code, fighter and bold flag to MessagePanel.post in the same order.
     */
    public static void post(Object panel, String text, int code, Object fighter, boolean bold) {
        if (gate() < 0) {
            ((MessagePanel) panel).post(text, code, (Fighter) fighter, bold);
        }
    }

    /**
     * Fills the dialog with the empty default message, the two handlers and null, and only then
     * makes it GameScreen.currentScene. Whatever reads currentScene next therefore finds it
     * already set up.
     */
    public static void post(Object target, Object first, Object second) {
        if (state() <= 0) {
            ((TimedMessageDialog) target).setMessage(getDefaultMessage(), (Handler2) first, (Handler2) second, null);
            GameScreen.currentScene = (TimedMessageDialog) target;
        }
    }

    public static void postMessage(Object key, int mode) {
        if (gate() < 0) {
            ((SoftKeyboard) key).mode = mode;
        }
    }

    /**
     * Returns the same store that the int setting readers use, so a write through it is seen by
     * them.
     */
    public static SharedPreferences preferences() {
        return state() <= 0 ? (SharedPreferences) CallDispatcher.settingsStore() : null;
    }

    public static int preferOld() {
        return 0;
    }

    public static void pushState(Object key, int mode) {
        if (gate() < 0) {
            ((SoftKeyboard) key).mode = mode;
        }
    }

    /**
     * Returns LevelRenderer.overlayBitmap; nothing random is done here.
     */
    public static ImageBitmap randomIndex() {
        return state() <= 0 ? LevelRenderer.overlayBitmap : null;
    }

    public static int randomIndex(int min, int max) {
        return gate() < 0 ? min + new Random().nextInt(Math.max(1, max - min)) : 0;
    }

    public static int randomInt(int min, int max) {
        return state() <= 0 ? min + new Random().nextInt(Math.max(1, max - min)) : 0;
    }

    public static int randomRange(int min, int max) {
        return gate() < 0 ? min + new Random().nextInt(Math.max(1, max - min)) : 0;
    }

    // The int stored in the settings under the key (0 when none).
    public static int readInt(String key) {
        return state() <= 0 ? CallDispatcher.settingsStore().getInt(key, 0) : 0;
    }

    /**
     * Reads four big-endian bytes as an int. On any IOException, including EOFException when the
     * stream ends early, it returns -1, so a stored -1 can't be told apart from a failure.
     */
    public static int readLength(DataInputStream in) {
        if (gate() < 0) {
            try {
                return in.readInt();
            } catch (IOException e) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Logs at warn level, with key as the message text.
     */
    public static void record(String tag, String key) {
        if (state() <= 0) {
            Log.w(tag, key);
        }
    }

    /**
     * Extracts bits 16 to 23. For 0x12AB34CD the shift gives 0x12AB and the mask leaves 0xAB,
     * which is 171. The mask also drops the sign bits that >> copies in, so 0xFF336699 gives 0x33,
     * which is 51.
     */
    public static int red(int color) {
        return gate() < 0 ? (color >> 16) & 0xff : 0;
    }

    /**
     * Calls CanvasDrawer2.reset on the drawer.
     */
    public static void refresh(Object drawer) {
        if (state() <= 0) {
            ((CanvasDrawer2) drawer).reset();
        }
    }

    // A list loaded from the server is stored.
    public static void refreshLevels() {
        if (gate() < 0) {
            MainScreen.saveData();
        }
    }

    /**
     * Ignores target and only clears GameScreen.gateHeld.
     */
    public static void releaseGate(Object target) {
        if (state() <= 0) {
            GameScreen.gateHeld = false;
        }
    }

    /**
     * Empties the shared GameScreen2.imageCache. Images are loaded again the next time they are
     * asked for.
     */
    public static void resetCache() {
        if (gate() < 0) {
            GameScreen2.imageCache.clear();
        }
    }

    /**
     * Calls Cell.reset on the cast cell.
     */
    public static void resetCell(Object cell) {
        if (state() <= 0) {
            ((Cell) cell).reset();
        }
    }

    /**
     * Clips to the full screen, from (0, 0) to GameCanvas.screenWidth by screenHeight.
     */
    public static void resetClip(Object g) {
        if (gate() < 0) {
            ((CanvasDrawer2) g).clipRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
    }

    public static void resetFlags() {
        if (state() <= 0) {
            GameScreen.resetFlags();
        }
    }

    public static void resetInput() {
        if (gate() < 0) {
            GameScreen.resetFlags();
        }
    }

    /**
     * Ignores both arguments and calls MainScreen.clearData.
     */
    public static void resetSession(Object slot, String text) {
        if (state() <= 0) {
            MainScreen.clearData();
        }
    }

    public static int rowFlag() {
        return -1;
    }

    /**
     * Writes the fully qualified app.game.Settings because the imported Settings is
     * app.battle.Settings. The prefs argument is not used.
     */
    public static void save(Object activity, Object prefs) {
        if (gate() < 0) {
            app.game.Settings.save((Context) activity);
        }
    }

    /**
     * Writes the bytes under that name through FileStorage.writeFile.
     */
    public static void saveBytes(String name, byte[] data) {
        if (state() <= 0) {
            FileStorage.writeFile(name, data);
        }
    }

    /**
     * Reads BoardView3.offsetY, whatever the method's name says.
     */
    public static int scaleOf(Object view) {
        return gate() < 0 ? ((BoardView3) view).offsetY : 0;
    }

    public static int screenWidth() {
        return state() <= 0 ? GameCanvas.screenWidth : 0;
    }

    public static int scrollBase() {
        return gate() < 0 ? GameScreen.touchY : 0;
    }

    public static String seed() {
        return state() <= 0 ? "" : null;
    }

    /**
     * Sends the message through Session2.send on the given session.
     */
    public static void send(Object session, String message) {
        if (gate() < 0) {
            ((Session2) session).send(message);
        }
    }

    /**
     * Sends through the static PacketWriter.current, not a writer the caller passes in. It throws
     * NullPointerException when current is null.
     */
    public static void send(int key, byte value) {
        if (state() <= 0) {
            PacketWriter.current.sendIntByteB(key, value);
        }
    }

    /**
     * Sends the two bytes as a pair on the PacketWriter given as game.
     */
    public static void sendCommand(Object game, byte type, byte value) {
        if (gate() < 0) {
            ((PacketWriter) game).sendPair(type, value);
        }
    }

    /**
     * Swaps the argument order for CallDispatcher.sendEvent, with target first and code second,
     * and boxes arg as an Integer.
     */
    public static void sendEvent(int code, Object target, int arg) {
        if (state() <= 0) {
            CallDispatcher.sendEvent(target, code, Integer.valueOf(arg));
        }
    }

    public static Mode sessionMode() {
        return gate() < 0 ? Mode.SESSION : null;
    }

    /**
     * Passes x, y and mode on to Player.setBounds.
     */
    public static void setBounds(Object player, int x, int y, int mode) {
        if (state() <= 0) {
            ((Player) player).setBounds(x, y, mode);
        }
    }

    public static void setClickable(Object view, boolean clickable) {
        if (gate() < 0) {
            ((View) view).setClickable(clickable);
        }
    }

    /**
     * Sets the title field only; nothing is redrawn here.
     */
    public static void setCurrent(Object screen, String text) {
        if (state() <= 0) {
            ((MainScreen2) screen).title = text;
        }
    }

    public static void setFocusable(Object view, boolean focusable) {
        if (gate() < 0) {
            ((View) view).setFocusable(focusable);
        }
    }

    /**
     * Loads the image anew on every call and stores it in the key's icon field.
     */
    public static void setIcon(Object key, String name) {
        if (state() <= 0) {
            ((SoftKeyboard) key).icon = ActivityHelper.loadImage(name);
        }
    }

    /**
     * Map put replaces any earlier limit stored under the same name.
     */
    public static void setLimit(String name, int limit) {
        if (gate() < 0) {
            WatchdogThread2.limits.put(name, Integer.valueOf(limit));
        }
    }

    public static void setNextMenu(Object menu) {
        if (state() <= 0) {
            GameScreen.nextMenu = (MenuScreen) menu;
        }
    }

    /**
     * Sets Node.index directly, with no bounds check.
     */
    public static void setNodeIndex(Object node, int index) {
        if (gate() < 0) {
            ((Node) node).index = index;
        }
    }

    /**
     * Paint.setAlpha takes 0 to 255 and changes only the alpha of the paint's color.
     */
    public static void setPaintAlpha(Object paint, int alpha) {
        if (state() <= 0) {
            ((Paint) paint).setAlpha(alpha);
        }
    }

    /**
     * The ints are widened to float. View.setX and setY move the view's drawn position by
     * adjusting its translation.
     */
    public static void setPosition(Object view, int x, int y) {
        if (gate() < 0) {
            ((View) view).setX(x);
            ((View) view).setY(y);
        }
    }

    /**
     * Sets the window's soft input mode to the given value.
     */
    public static void setSoftInputMode(Window window, int mode) {
        if (state() <= 0) {
            window.setSoftInputMode(mode);
        }
    }

    /**
     * Sets the static BotController.state for every reader.
     */
    public static void setState(int state) {
        if (gate() < 0) {
            BotController.state = state;
        }
    }

    /**
     * Calls SoftKeyboard.setWord just as setWord does.
     */
    public static void setText(Object key, String text) {
        if (state() <= 0) {
            ((SoftKeyboard) key).setWord(text);
        }
    }

    /**
     * MediaPlayer.setVolume takes a scale from 0.0 to 1.0 for each channel.
     */
    public static void setVolume(Object player, float left, float right) {
        if (gate() < 0) {
            ((MediaPlayer) player).setVolume(left, right);
        }
    }

    /**
     * Sets which audio stream the hardware volume keys change while this activity is in front.
     */
    public static void setVolumeControlStream(Object activity, int stream) {
        if (state() <= 0) {
            ((Activity) activity).setVolumeControlStream(stream);
        }
    }

    public static void setWord(Object key, String word) {
        if (gate() < 0) {
            ((SoftKeyboard) key).setWord(word);
        }
    }

    public static int shortsGuard() {
        return -1;
    }

    /**
     * Uses the title as the message, and unlike showDialog it leaves GameScreen.currentScene
     * unchanged.
     */
    public static void showConfirm(String title, Object yes, Object no) {
        if (state() <= 0) {
            GameScreen.dialog.setMessage(title, (Handler2) yes, (Handler2) no, null);
        }
    }

    /**
     * Ignores context. The dialog is filled first and then made the current scene, as post(Object,
     * Object, Object) does.
     */
    public static void showDialog(Object context, Object yes, Object no) {
        if (gate() < 0) {
            GameScreen.dialog.setMessage(getDefaultMessage(), (Handler2) yes, (Handler2) no, null);
            GameScreen.currentScene = GameScreen.dialog;
        }
    }

    // A text box that stays for the given update ticks or until its button closes it.
    public static void showMessage(String text, int duration, Object unit) {
        if (state() <= 0) {
            MenuScreen.showPagedText(text, duration, (BattleUnit) unit);
        }
    }

    /**
     * Can be called from any thread: runOnUiThread runs the lambda at once on the UI thread, or
     * queues it otherwise.
     */
    public static void showToast(Object context, String message, int duration) {
        if (gate() < 0) {
            ((android.app.Activity) context).runOnUiThread(() -> Toast.makeText((Context) context, message, duration).show());
        }
    }

    public static int signState() {
        return -1;
    }

    /**
     * Returns MainScreen.levelGroup, whatever the method's name says.
     */
    public static int size() {
        return state() <= 0 ? MainScreen.levelGroup : 0;
    }

    /**
     * Vector.size counts the elements now in the list.
     */
    public static int sizeOf(Object list) {
        return gate() < 0 ? ((Vector) list).size() : 0;
    }

    /**
     * Uses the same Character.safeHitCount call as getHitCount.
     */
    public static int sizeOf(Character character) {
        return state() <= 0 ? Character.safeHitCount(character) : 0;
    }

    public static CheckBox skipBox(Object view) {
        return gate() < 0 ? ((SetupView) view).skipBox : null;
    }

    public static String slice(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static int slotIndex() {
        return gate() < 0 ? GameScreen.touchSlot : 0;
    }

    /**
     * Keeps only the last decimal digit, so 1234 gives 4. Java's % keeps the sign of the dividend,
     * so -17 gives -7.
     */
    public static int slotKeyOf(int targetId) {
        return state() <= 0 ? targetId % 10 : 0;
    }

    public static BitmapFont smallFont() {
        return gate() < 0 ? BitmapFont.STYLE_03 : null;
    }

    public static int spacing() {
        return state() <= 0 ? SceneRenderer.spacing : 0;
    }

    public static int spawnX() {
        return gate() < 0 ? GameLogic.spawnX : 0;
    }

    public static ImageBitmap spinnerImage() {
        return state() <= 0 ? GameScreen.icon : null;
    }

    public static ImageBitmap spriteId() {
        return gate() < 0 ? BattleUnit.defaultSprite : null;
    }

    /**
     * Calls SpriteActor.startMove on the cast actor.
     */
    public static void startMove(Object actor) {
        if (state() <= 0) {
            ((SpriteActor) actor).startMove();
        }
    }

    public static int startOf(Object character) {
        return gate() < 0 ? ((Character) character).state : 0;
    }

    /**
     * Always returns -1, so every state() <= 0 test in this class passes, just as the gate() < 0
     * tests do.
     */
    public static int state() {
        return -1;
    }

    public static int stateCode() {
        return -1;
    }

    public static int stateOf(Object character) {
        return state() <= 0 ? ((Character) character).state : 0;
    }

    public static int status() {
        return -1;
    }

    /**
     * String.valueOf turns a null key into the text "null" rather than throwing.
     */
    public static String stringOf(Object key) {
        return gate() < 0 ? String.valueOf(key) : null;
    }

    public static int subYOf(Object state) {
        return state() <= 0 ? ((AnimState) state).subY : 0;
    }

    public static String suffix() {
        return gate() < 0 ? AppConfig.suffix : null;
    }

    public static void syncKeys() {
        if (state() <= 0) {
            GameScreen.resetFlags();
        }
    }

    public static SyncVector tableSource() {
        return gate() < 0 ? EntryTable.tables : null;
    }

    public static String tailText() {
        return state() <= 0 ? "" : null;
    }

    /**
     * Boxes the id as an Integer before the lookup. A table keyed by other number types would not
     * match it.
     */
    public static Object targetOf(int targetId) {
        return gate() < 0 ? Fighter.findTarget(Integer.valueOf(targetId)) : null;
    }

    public static String textAt(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String titleZero() {
        return gate() < 0 ? "" : null;
    }

    public static int toByte(Object icon) {
        return state() <= 0 ? ((CooldownIcon) icon).key : 0;
    }

    /**
     * Uses the platform default charset, which can differ from the charset that encode names.
     */
    public static byte[] toBytes(String text) {
        return gate() < 0 ? text.getBytes() : null;
    }

    // The int stored in the settings under the key (-1 when none), as compare reads it.
    public static int toIndex(String key) {
        return state() <= 0 ? compare(key) : 0;
    }

    /**
     * Trims the text before parsing, so " 42 " gives 42. Text such as "4.2" or "abc" throws
     * NumberFormatException.
     */
    public static int toInt(String text) {
        return gate() < 0 ? Integer.parseInt(text.trim()) : 0;
    }

    public static String tooShortText() {
        return state() <= 0 ? "" : null;
    }

    /**
     * Reads touchId from the screen object passed in, not from a static field.
     */
    public static int[] touchIds(Object screen) {
        return gate() < 0 ? ((GameScreen) screen).touchId : null;
    }

    public static int touchY() {
        return state() <= 0 ? GameScreen.touchY : 0;
    }

    /**
     * Turns GameApp.version into its decimal text.
     */
    public static String versionLabel() {
        return gate() < 0 ? String.valueOf(GameApp.version) : null;
    }

    public static int viewWidth() {
        return state() <= 0 ? LevelRenderer.viewWidth : 0;
    }

    /**
     * Reads GameScreen.pressed; nothing here clears it.
     */
    public static boolean wasTapped() {
        return gate() < 0 ? GameScreen.pressed : false;
    }

    public static int width() {
        return state() <= 0 ? SceneRenderer.width : 0;
    }

    /**
     * Rect.width is right minus left, which is negative when the rect is inverted.
     */
    public static int width(Rect rect) {
        return gate() < 0 ? rect.width() : 0;
    }

    public static int widthOf(Object key) {
        return state() <= 0 ? ((SoftKeyboard) key).width : 0;
    }

    public static String wrap(String text) {
        return gate() < 0 ? text : null;
    }

    /**
     * DataOutputStream.write sends only the low 8 bits, so 300 goes out as 44. writeByte and
     * writeTo send the same byte. An IOException is swallowed, so a failed write goes unreported.
     */
    public static void write(Object out, int value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).write(value);
            } catch (IOException e) {
            }
        }
    }

    public static void writeByte(Object out, int value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeByte(value);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Sends one byte through PacketWriter.sendByte.
     */
    public static void writeByteOnly(Object writer, byte value) {
        if (state() <= 0) {
            ((PacketWriter) writer).sendByte(value);
        }
    }

    /**
     * Sends first and then second through PacketWriter.sendBytePair.
     */
    public static void writeBytePair(Object writer, byte first, byte second) {
        if (gate() < 0) {
            ((PacketWriter) writer).sendBytePair(first, second);
        }
    }

    /**
     * Writes the char as two bytes, high byte first.
     */
    public static void writeChar(Object out, char value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeChar(value);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Calls PacketWriter.sendEmpty on the writer.
     */
    public static void writeEmpty(Object writer) {
        if (gate() < 0) {
            ((PacketWriter) writer).sendEmpty();
        }
    }

    /**
     * Writes four big-endian bytes, as writeInt, writeIntField and writeValue(Object, int) do.
     */
    public static void writeField(Object out, int value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeInt(value);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Flushes the PacketWriter, which pushes out anything it is still holding.
     */
    public static void writeFlush(Object writer) {
        if (gate() < 0) {
            ((PacketWriter) writer).flush();
        }
    }

    /**
     * Prints to standard output, not to the Android log that record uses.
     */
    public static void writeInfo(String text) {
        if (state() <= 0) {
            System.out.println(text);
        }
    }

    public static void writeInt(Object out, int value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeInt(value);
            } catch (IOException e) {
            }
        }
    }

    public static void writeIntField(Object out, int value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeInt(value);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Sends the id, the key and the value in that order through PacketWriter.sendIntStringInt.
     */
    public static void writeNamed(Object writer, int id, String key, int value) {
        if (gate() < 0) {
            ((PacketWriter) writer).sendIntStringInt(id, key, value);
        }
    }

    /**
     * Passes a, b, c and d on unchanged to sendAction.
     */
    public static void writeQuad(Object writer, byte a, int b, byte c, int d) {
        if (state() <= 0) {
            ((PacketWriter) writer).sendAction(a, b, c, d);
        }
    }

    /**
     * Calls PacketWriter.sendReset on the writer.
     */
    public static void writeReset(Object writer) {
        if (gate() < 0) {
            ((PacketWriter) writer).sendReset();
        }
    }

    public static void writeTo(Object out, int value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeByte(value);
            } catch (IOException e) {
            }
        }
    }

    /**
     * writeUTF writes a 2-byte length and then the text, so "ab" with its int takes 2 + 2 + 4 = 8
     * bytes. If the encoded text exceeds 65535 bytes, writeUTF throws, the int is skipped, and
     * nothing is reported.
     */
    public static void writeValue(Object out, String key, int value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeUTF(key);
                ((DataOutputStream) out).writeInt(value);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Writes a single byte, as the int overload of writeByte does.
     */
    public static void writeValue(Object out, byte value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeByte(value);
            } catch (IOException e) {
            }
        }
    }

    public static void writeValue(Object out, int value) {
        if (gate() < 0) {
            try {
                ((DataOutputStream) out).writeInt(value);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads AnimState.x; subYOf and frameOf read other fields of the same state.
     */
    public static int xOf(Object state) {
        return state() <= 0 ? ((AnimState) state).x : 0;
    }

    /**
     * Returns a constant literal, like the other string helpers above.
     */
    public static String zero() {
        return gate() < 0 ? "" : null;
    }
}
