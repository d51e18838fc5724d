/*
 * Provides a flat set of static entry points that the game's screens, fighters, battle planner,
 * packet writers, sound, storage and drawing code call instead of reaching into each other's
 * fields and methods directly. Most methods first compare one of several gate values, read from
 * helper classes, against zero. Only when that test passes do they cast their Object arguments,
 * read a field or call the target; otherwise getters yield null, false or zero and void methods do
 * nothing. The later block, all gated on TextCodec.phase() being positive, reads and writes shared
 * GameScreen statics such as currentScreen, nextScreen, touchActive, clickPending and
 * pendingCount, so several methods here take part in screen switching and touch handling. A family
 * of text helpers turns XOR-masked slices of short arrays into strings, one of them feeding an
 * asset loader, and convertHexPayload turns a two-characters-per-byte string into bytes masked
 * with a freshly generated key.
 */
package app.battle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DialogState;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import game.GameView;
import game.TextEntry;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Vector;

import app.game.ArenaScreen;
import app.game.ActivityHelper;
import app.game.TextCodec;
import app.game.Session;
import app.game.MessageRenderer;
import app.game.TimeOverlay;
import app.game.NotificationHelper;
import app.game.WatchdogThread;
import app.game.MapManager;
import app.game.ItemEntry;
import app.game.Location;
import app.game.Graphics;
import app.game.BundleReader;
import app.game.Result;
import app.game.ConfigInfo;
import app.game.RequestHelper;
import app.game.PacketStream;
import app.game.InputSource;
import app.game.Level;
import app.game.EnemyGroup;
import app.game.FighterSlot;
import app.game.MenuAction;
import app.game.Cell;
import app.game.Grid;
import app.game.SpriteController;
import app.game.Handler2;
import app.game.AppConfig;
import app.game.MenuScreen;
import app.game.BorderPainter;
import app.game.Record;
import app.game.Sprite;
import app.game.MessagePopup;
import app.game.EntityRegistry;
import app.game.StateHolder;
import app.game.Button2;
import app.game.BotController;
import app.game.ScreenPoint;
import app.game.ScrollController;
import app.game.Target;
import app.game.Unit2;
import app.game.Node;
import app.game.Snapshot;
import app.game.Tile;
import app.game.Marker;
import app.game.Slot;
import app.game.RecordSource;
import app.game.TileGrid;
import app.game.RecordInfo;
import app.game.Layer;
import app.game.ShopTable;
import app.game.AnimationPlayer;
import app.game.SpriteTables;
import app.game.SceneRenderer;
import app.game.Stats;
import app.game.ModelReader;
import app.game.EntryData;
import app.game.Actor;
import app.game.ConfigReader;
import app.game.PacketWriter;
import app.game.AnimState;
import app.game.Progress;
import app.game.BoardView;
import app.game.Mover;
import app.game.MainMenuScreen;
import app.game.SpriteActor;
import app.game.MathHelper;
import app.game.Fighter;
import app.game.MainScreen;
import app.game.MenuDialog;
import app.game.MessageRenderer2;
import app.game.Tone;
import app.game.GameLogic;
import app.game.GameSession;
import app.game.LevelRenderer;
import app.game.BattlePlanner;
import app.game.Callback;
import app.game.IconSet;
import app.game.TypeParser;
import app.game.MessageOverlay;
import app.game.Combatant;
import app.game.Fighter2;
import app.game.FighterType;
import app.game.Updater;
import app.game.EntryList;
import app.game.Character;
import app.game.KeyboardHost;
import app.game.Animator;
import app.game.BoardView3;
import app.game.CanvasDrawer;
import app.game.ImageBitmap;
import app.game.ViewMetrics;
import app.game.AimTracker;
import app.game.FileStorage;
import app.game.GameLoop;
import app.game.AssetLoader;
import app.game.CanvasDrawer2;
import app.game.SocketConnection2;
import app.game.GameConfig;
import app.game.Fighter3;
import app.game.ImageEncoder;
import app.game.MenuScreen2;
import app.game.TextLabel2;
import app.game.KeyboardPanel;
import app.game.SyncHashtable;
import app.game.SyncVector;
import app.game.SpriteTable;
import app.game.SoundManager;
import app.game.SoftKeyboard;
import app.game.BitmapFont;
import app.game.MainScreen2;
import app.game.DataStore;
import app.game.Counters;
import app.game.MonitorThread;
import app.game.MonitorThread2;
import app.game.WorkerThread;
import app.game.LoaderThread;
import app.game.Reporter;
import app.game.Bullet;
import app.game.Tracker;
import app.game.Settings;
import app.game.ListStore;
import app.game.EntryCache;
import app.game.Effect2;
import app.game.DataHelper;
import app.game.ScreenManager;
import app.game.EventUpdater;
import app.game.RecordReader;
import app.game.FeatureFlags;
import app.game.CharacterStats;
import app.game.Countdown;
import app.game.GameScreen3;
import app.game.Options;
import app.game.InputForm;
import app.game.StorageWriter;
import app.game.SetupView;

import org.json.JSONException;
import org.json.JSONObject;
import app.game.SlotTable;
import app.game.ActivityBridge;
import app.game.BackgroundWorker;
import app.game.BattleUnit;
import app.game.BubbleGame;
import app.game.CommandHandler;
import app.game.CooldownIcon;
import app.game.EventSink;
import app.game.FighterProxy;
import app.game.GameApp;
import app.game.GameBoard;
import app.game.GameFont;
import app.game.GameGraphics;
import app.game.GameLayer;
import app.game.GameScreen2;
import app.game.GameState;
import app.game.Grid2;
import java.util.Hashtable;
import app.game.ItemDef;
import android.os.Looper;
import app.game.MainMenuScreen2;
import app.game.MenuList;
import app.game.Message2;
import app.game.MessagePanel;
import app.game.Model;
import app.game.PacketCallback;
import app.game.Particle;
import android.widget.RelativeLayout;
import app.game.Scene;
import app.game.ScrollController2;
import app.game.Scroller;
import android.content.SharedPreferences;
import app.game.Slot2;
import app.game.Slot3;
import app.game.SocketConnection;
import app.game.SoundPlayer;
import app.game.Sprite2;
import app.game.SyncThread;
import android.os.SystemClock;
import app.game.TextFont;
import app.game.Widget;

/**
 * Static bridge methods; each one forwards its call or field read only when its gate check passes,
 * otherwise it does nothing or returns the type's default value.
 */
public class CallDispatcher {
    /**
     * Public, non-final static with a starting value of 55, so any class can read or overwrite it
     * directly; unlike the methods below, access to it passes through no gate.
     */
    public static int seed = 55;

    /**
     * Passes step straight to BoardView3.scroll. The host is cast only after the test passes, so a
     * wrong type throws ClassCastException on the open path but goes unnoticed on the blocked one.
     * The test here is >= 0, so a zero signal also lets the scroll through.
     */
    public static void notifyBoardView(Object host, int step) {
        if (AndroidCallHelper.signal() >= 0) {
            ((BoardView3) host).scroll(step);
        }
    }

    /**
     * Returns the StateHolder's state byte, or 0 when the mode test fails. A caller cannot tell a
     * blocked read from a genuine zero state, so code that branches on 0 must allow for both.
     */
    public static byte readStateByte(Object obj) {
        return ActivityHelper.mode() < 0 ? ((StateHolder) obj).state : (byte) 0;
    }

    /**
     * Forwards code and arg in the order MainScreen.onEvent takes them. A strictly positive phase
     * is needed, so a phase of exactly 0 drops the event just as a negative one does.
     */
    public static void sendEvent(Object screen, int code, Object arg) {
        if (TextCodec.phase() > 0) {
            ((MainScreen) screen).onEvent(code, arg);
        }
    }

    /**
     * Yields the EDITABLE buffer type for use with TextView.setText, or null when the guard is not
     * positive. Callers must check for the null enum value before passing it on.
     */
    public static TextView.BufferType createBufferType() {
        return CallGuards.guard() > 0 ? TextView.BufferType.EDITABLE : null;
    }

    /**
     * Hands back the shared GameScreen.emptyBitmap reference itself, not a new bitmap. Anything
     * drawn into the returned object is therefore seen by every other reader of that static.
     */
    public static ImageBitmap getEmptyBitmap() {
        return Navigator.position() < 0 ? GameScreen.emptyBitmap : null;
    }

    /**
     * Builds a multi-dimensional array through reflection: elementType must be a Class and dims an
     * int[] of sizes. For example, int.class with {3, 4} gives an int[3][4]. An empty dims array
     * makes Array.newInstance throw IllegalArgumentException, and a negative size throws
     * NegativeArraySizeException.
     */
    public static Object newArray(Object elementType, Object dims) {
        return AppHelper.status() < 0 ? Array.newInstance((Class<?>) elementType, (int[]) dims) : null;
    }

    /**
     * Calls Fighter.reset only on a negative GameBridges gate. Here zero blocks the call, whereas
     * invokeSpriteTable and setBoundsOn also accept zero.
     */
    public static void resetFighter(Object fighter) {
        if (GameBridges.gate() < 0) {
            ((Fighter) fighter).reset();
        }
    }

    /**
     * Reads the static BattlePlanner.autoBattle. A false result means either that auto battle is
     * off or that the signal was negative; the two cases look the same to the caller.
     */
    public static boolean readFlag() {
        return AndroidCallHelper.signal() >= 0 ? BattlePlanner.autoBattle : false;
    }

    /**
     * Reads ScreenPoint.value. The StringDecoder stage must be strictly positive here, while
     * readConst just below also accepts a stage of zero.
     */
    public static int readCounter(Object obj) {
        return StringDecoder.stage() > 0 ? ((ScreenPoint) obj).value : 0;
    }

    /**
     * Reads the static SoundManager.volume, the same field that setVolume near the end of this
     * class writes under the phase gate. A read here and a write there can therefore be blocked
     * independently.
     */
    public static int readConst() {
        return StringDecoder.stage() >= 0 ? SoundManager.volume : 0;
    }

    /**
     * Returns the live AppConfig.title reference, or null. This getter accepts a zero mode (<= 0),
     * while readConfigStringB needs a strictly negative one, so the two can disagree for the same
     * mode value.
     */
    public static String readConfigStringA() {
        return ActivityHelper.mode() <= 0 ? AppConfig.title : null;
    }

    public static String readConfigStringB() {
        return ActivityHelper.mode() < 0 ? AppConfig.subtitle : null;
    }

    /**
     * Casts value to String before logging it through DataHelper.log. A non-String argument throws
     * ClassCastException, but only when the gate passes.
     */
    public static void dispatchString(Object value) {
        if (CallGate.gate() < 0) {
            DataHelper.log((String) value);
        }
    }

    /**
     * Starts GameScreen3 through its static start method. Its counterpart runGameScreen3b stops it
     * under a Navigator test, so the start and the stop are gated by different values.
     */
    public static void runGameScreen3() {
        if (AppHelper.status() <= 0) {
            GameScreen3.start();
        }
    }

    /**
     * Returns the menu field of a Fighter2, or null. Callers that go on to use the menu must
     * handle null from both an unset field and a failed mode test.
     */
    public static MenuScreen getMenuScreen(Object obj) {
        return ActivityHelper.mode() < 0 ? ((Fighter2) obj).menu : null;
    }

    /**
     * Reads Fighter.active under a strictly positive guard. A false result does not prove the
     * fighter is inactive.
     */
    public static boolean isFighterActive(Object fighter) {
        return CallGuards.guard() > 0 ? ((Fighter) fighter).active : false;
    }

    /**
     * Triggers SpriteTable.load on the given table instance. This is separate from the static
     * SpriteTable.clear reached through resetSpriteTable, which uses a different gate.
     */
    public static void invokeSpriteTable(Object table) {
        if (GameBridges.gate() <= 0) {
            ((SpriteTable) table).load();
        }
    }

    public static String getConfigStringC() {
        return CallGate.gate() < 0 ? AppConfig.prompt : null;
    }

    /**
     * Reads the current frame field of an AnimationPlayer; readAnimFrameCount further down reads
     * its frameCount. A zero frame is also what a failed guard returns.
     */
    public static int readAnimInt(Object table) {
        return CallGuards.guard() > 0 ? ((AnimationPlayer) table).frame : 0;
    }

    public static String getConfigStringE() {
        return AppUtils.tick() > 0 ? AppConfig.caption : null;
    }

    /**
     * Fetches element idx from an ArrayList. An index outside 0..size-1 throws
     * IndexOutOfBoundsException when the gate passes, while a failed gate returns null whatever
     * the index.
     */
    public static Object getListItem(Object list, int idx) {
        return Navigator.position() <= 0 ? ((ArrayList<?>) list).get(idx) : null;
    }

    /**
     * Calls ItemEntry.getName. Null comes back both when the stage is negative and when getName
     * itself yields null.
     */
    public static String readItemName(Object entry) {
        return StringDecoder.stage() >= 0 ? ((ItemEntry) entry).getName() : null;
    }

    public static String getConfigStringD() {
        return AppHelper.status() <= 0 ? AppConfig.notice : null;
    }

    /**
     * Reads BoardView3.columns; readBoardField2 reads rows under the Boards gate. The two
     * dimensions can come back from different gates, one real and one zero.
     */
    public static int readBoardField(Object host) {
        return AndroidCallHelper.signal() > 0 ? ((BoardView3) host).columns : 0;
    }

    /**
     * Loads a region of an open file descriptor into the SoundPool: offset and length select the
     * bytes, and priority is passed through unchanged. The returned sound ID is what later
     * playback needs, and 0 comes back when the gate fails.
     */
    public static int loadSound(Object pool, Object fd, long offset, long length, int priority) {
        return CallGate.gate() < 0 ? ((SoundPool) pool).load((FileDescriptor) fd, offset, length, priority) : 0;
    }

    /**
     * Starts the given Thread. Starting a thread that was already started throws
     * IllegalThreadStateException, so each Thread object can pass through here successfully only
     * once.
     */
    public static void startThread(Object obj) {
        if (ActivityHelper.mode() <= 0) {
            ((Thread) obj).start();
        }
    }

    /**
     * Reads the static PacketWriter.timeB; getLastReceived further down reads timeA. A failed test
     * yields 0L, which callers comparing timestamps must treat as no value.
     */
    public static long getLongConst() {
        return Navigator.position() < 0 ? PacketWriter.timeB : 0L;
    }

    public static boolean getBoolConst() {
        return ActivityHelper.mode() <= 0 ? WatchdogThread.running : false;
    }

    public static int getIntConst2() {
        return AppUtils.tick() > 0 ? SoundManager.channels : 0;
    }

    /**
     * Calls show on a MessageRenderer2. The object must be of that exact hierarchy; a plain
     * MessageRenderer would throw ClassCastException here.
     */
    public static void invokeMessage(Object handler) {
        if (CallGuards.guard() > 0) {
            ((MessageRenderer2) handler).show();
        }
    }

    /**
     * Passes the rectangle in left, top, right, bottom order to Unit2.setBounds. Callers holding
     * x, y, width and height must convert first.
     */
    public static void setBoundsOn(Object widget, int left, int top, int right, int bottom) {
        if (GameBridges.gate() <= 0) {
            ((Unit2) widget).setBounds(left, top, right, bottom);
        }
    }

    /**
     * Makes the Combatant attack. This call accepts a zero guard, while the Combatant readers
     * below, getCombatantField and getCombatantInt, need strictly positive values.
     */
    public static void invokeCombatant(Object obj) {
        if (CallGuards.guard() >= 0) {
            ((Combatant) obj).attack();
        }
    }

    /**
     * Reads Record.size under a non-negative guard; readRecordId uses the mode gate instead.
     */
    public static int readRecordField(Object rec) {
        return CallGuards.guard() >= 0 ? ((Record) rec).size : 0;
    }

    public static String getConfigStringF() {
        return StringDecoder.stage() > 0 ? AppConfig.banner : null;
    }

    /**
     * Draws text through a TextLabel2. The canvas must be a CanvasDrawer2 and the text a String,
     * and the last int is forwarded as drawText's width argument.
     */
    public static void drawTextOn(Object label, Object canvas, Object text, int x, int y, int width) {
        if (Navigator.position() <= 0) {
            ((TextLabel2) label).drawText((CanvasDrawer2) canvas, (String) text, x, y, width);
        }
    }

    /**
     * Delegates to DataHelper.isReady. A false result covers both "not ready" and a negative
     * phase.
     */
    public static boolean isReady() {
        return TextCodec.phase() >= 0 ? DataHelper.isReady() : false;
    }

    /**
     * Reads GameScreen.visible; getFlagC reads GameScreen.loading under a different gate.
     */
    public static boolean getFlagA() {
        return StringDecoder.stage() >= 0 ? GameScreen.visible : false;
    }

    public static int getIntConst3() {
        return Navigator.position() <= 0 ? SoundManager.track : 0;
    }

    public static boolean readActorFlag(Object actor) {
        return Navigator.position() <= 0 ? ((Actor) actor).visible : false;
    }

    /**
     * Reads the static BattlePlanner.turn. Despite the method name, the result is an int counter
     * value, and 0 means either turn zero or a failed guard.
     */
    public static int getPlannerFlag() {
        return CallGuards.guard() >= 0 ? BattlePlanner.turn : 0;
    }

    /**
     * Reads the static GameScreen.frame, which is separate from the frameCounter that beginFrame
     * increments further down.
     */
    public static int getGameFrame() {
        return ActivityHelper.mode() <= 0 ? GameScreen.frame : 0;
    }

    /**
     * Passes the name to FileStorage.delete. readStoredFile reads through the same FileStorage
     * under the Boards gate, so deleting and reading can be enabled independently.
     */
    public static void handleFileName(Object value) {
        if (AppHelper.status() <= 0) {
            FileStorage.delete((String) value);
        }
    }

    /**
     * Runs BoardView3.layout; refreshBoard and invokeBoardView3b reach refresh and clear on the
     * same host under other gates.
     */
    public static void invokeBoardView3(Object host) {
        if (StringDecoder.stage() >= 0) {
            ((BoardView3) host).layout();
        }
    }

    public static int readBulletField(Object bullet) {
        return ActivityHelper.mode() <= 0 ? ((Bullet) bullet).speed : 0;
    }

    /**
     * Returns the handler held by a MenuScreen. This needs a strictly positive board count, so a
     * count of zero yields null.
     */
    public static Handler2 getHandler(Object dialog) {
        return Boards.count() > 0 ? ((MenuScreen) dialog).handler : null;
    }

    public static int readBoardField2(Object host) {
        return Boards.count() > 0 ? ((BoardView3) host).rows : 0;
    }

    /**
     * Pauses the given SoundManager instance. resumeSound further down resumes it under the Boards
     * gate, so a pause here is not guaranteed to be matched by a resume.
     */
    public static void invokeSoundManager(Object sound) {
        if (CallGate.gate() <= 0) {
            ((SoundManager) sound).pause();
        }
    }

    public static String getConfigStringG() {
        return AppHelper.status() < 0 ? AppConfig.footer : null;
    }

    /**
     * Reads SoundManager.maxStreams under a non-negative board count; the SoundPool that loadSound
     * feeds is a separate object passed in by the caller.
     */
    public static int getBoardConst() {
        return Boards.count() >= 0 ? SoundManager.maxStreams : 0;
    }

    public static int readModelInt(Object model) {
        return AndroidCallHelper.signal() > 0 ? ((ModelReader) model).count : 0;
    }

    public static String getConfigStringH() {
        return Boards.count() >= 0 ? AppConfig.heading : null;
    }

    /** Decodes a hex string against a generated digit table and XORs it with a generated key. */
    public static String convertHexPayload(String input) {
        // i is declared here because the XOR loop further down starts from it. It must stay 0 so
        // that the first output byte is masked with the first key character.
        int i = 0;
        // Both tables start from the same initial string and only diverge inside the loop below.
        String base1 = CallGate.initialString();
        String base2 = CallGate.initialString();
        // Fifteen passes, j = 0 to 14. base1 gains a piece derived from j alone, so its content is
        // the same on every call, while base2 gains a piece that also depends on a random digit,
        // so the key changes from call to call.
        for (int j = 0; j < 15; j++) {
            base1 = GameBridges.bufferToString(ActivityHelper.append(ActivityHelper.append(new StringBuffer(),
                    base1), GameBridges.intToString(j)));
            // (int) (randomDouble() * 10) is a digit from 0 to 9, and XOR with j keeps the result
            // within 0 to 15. For example, digit 3 at j = 5 gives 3 ^ 5 = 6. When randomDouble's
            // gate fails it returns 0.0, so the piece is just j.
            base2 = GameBridges.bufferToString(AppUtils.appendInt(ActivityHelper.append(new StringBuffer(),
                    base2), (int) (randomDouble() * 10) ^ j));
        }
        // The starting capacity assumes two input characters per output byte, so a 40-character
        // input reserves 20 bytes. The value only sizes the buffer and does not cap it.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(AndroidCallHelper.lengthOf(input) / 2);
        while (AndroidCallHelper.lengthOf(input) > 0) {
            // Each written byte is the first lookup shifted into the high four bits ORed with the
            // second lookup. For example, lookups 1 and 10 give 0x1A, which is 26.
            Navigator.write(bos,
                    AppHelper.indexOf(base1, GameBridges.charAt(input, -2)) << 4
                    | AppHelper.indexOf(base1, GameBridges.charAt(input, -1)));
        }
        // From here on the work is on a plain byte array, so the masking loop below can change the
        // bytes in place.
        byte[] bytes = ActivityHelper.toBytes(bos);
        int length = bytes.length;
        // The key length depends on how many characters the random pieces added, so it can differ
        // between calls.
        int keyLength = AndroidCallHelper.lengthOf(base2);
        // The key repeats cyclically: with a 20-character key, byte 23 is XORed with key character
        // 3. Because XOR is its own inverse, applying the same key again restores the original
        // bytes.
        for (; i < length; i++) {
            bytes[i] ^= GameBridges.charAt(base2, i % keyLength);
        }
        // new String(bytes) uses the platform default charset, so bytes above 0x7F are interpreted
        // by that charset rather than taken as raw values.
        return new String(bytes);
    }

    /**
     * Returns the shared small BitmapFont; fontOne further down returns the same static under the
     * phase gate.
     */
    public static BitmapFont getGameStateA() {
        return TextCodec.phase() >= 0 ? BitmapFont.small : null;
    }

    /**
     * Asks an EntryCache whether it contains the entry, which must be a Unit2. The result is false
     * on a positive status as well as on a real miss.
     */
    public static boolean invokeRecordMatch(Object entryTable, Object entry) {
        return AppHelper.status() <= 0 ? ((EntryCache) entryTable).contains((Unit2) entry) : false;
    }

    public static boolean getBoolConst2() {
        return GameBridges.gate() <= 0 ? MapManager.loaded : false;
    }

    /**
     * Sends cmd, id, cols and rows through PacketWriter.sendTriple in that order. cmd is already a
     * byte, so callers narrow it before calling.
     */
    public static void sendTripleTo(Object writer, byte cmd, int id, int cols, int rows) {
        if (CallGuards.guard() >= 0) {
            ((PacketWriter) writer).sendTriple(cmd, id, cols, rows);
        }
    }

    /**
     * Returns the number of processors the Runtime reports. That figure is at least one, so a
     * result of 0 here can only mean the mode test failed.
     */
    public static int countCpus(Object runtime) {
        return ActivityHelper.mode() < 0 ? ((Runtime) runtime).availableProcessors() : 0;
    }

    public static String getConfigStringI() {
        return AndroidCallHelper.signal() > 0 ? AppConfig.tagline : null;
    }

    /**
     * Reads Sprite.width; readSpriteHeight reads height under the CallGate gate, so a caller can
     * get one real dimension and one zero.
     */
    public static int readSpriteField(Object sprite) {
        return Boards.count() >= 0 ? ((Sprite) sprite).width : 0;
    }

    /**
     * Forwards every argument, in order, to SoftKeyboard.drawKeyButton. The label and extra
     * arguments are cast to String, and canvas must be a CanvasDrawer2.
     */
    public static void drawKeyButtonOn(Object kb, Object canvas, boolean shift, int keyX, int keyY, int w, int h,
            int fontSize, int icon, Object label, Object extra) {
        if (AndroidCallHelper.signal() > 0) {
            ((SoftKeyboard) kb).drawKeyButton((CanvasDrawer2) canvas, shift, keyX, keyY, w, h, fontSize, icon,
                    (String) label, (String) extra);
        }
    }

    /**
     * Reads the static BattlePlanner.round, with 0 returned on a non-positive signal.
     */
    public static int getFieldC() {
        return AndroidCallHelper.signal() > 0 ? BattlePlanner.round : 0;
    }

    /**
     * Clips a CanvasDrawer to the given rectangle. The cast here is to CanvasDrawer, not
     * CanvasDrawer2, so the two drawer types are not interchangeable across these bridges.
     */
    public static void clipCanvas(Object canvas, int left, int top, int right, int bottom) {
        if (AppHelper.status() < 0) {
            ((CanvasDrawer) canvas).clip(left, top, right, bottom);
        }
    }

    /**
     * Returns the GameScreen.layout array itself; getXs at the end of the class returns the same
     * array under the phase gate. Writes into it are seen by both.
     */
    public static int[] getIntArrayA() {
        return AndroidCallHelper.signal() > 0 ? GameScreen.layout : null;
    }

    public static ImageBitmap getBitmapA() {
        return Navigator.position() <= 0 ? BattlePlanner.cursor : null;
    }

    public static boolean getFlagB() {
        return CallGuards.guard() >= 0 ? BattlePlanner.waiting : false;
    }

    /**
     * Sets one HTTP request header. HttpURLConnection accepts headers only before the connection
     * is made; afterwards setRequestProperty throws IllegalStateException, so this must run before
     * any connect or stream access.
     */
    public static void setHeader(Object connection, Object nameField, Object valueField) {
        if (CallGuards.guard() > 0) {
            ((HttpURLConnection) connection).setRequestProperty((String) nameField, (String) valueField);
        }
    }

    /**
     * Returns SetupView.getInstance() under a strictly negative gate; getSetupInput and slotField
     * read fields of such a view.
     */
    public static SetupView createSetupView() {
        return GameBridges.gate() < 0 ? SetupView.getInstance() : null;
    }

    /**
     * Delegates to RecordReader.labelOf, casting the widget to Unit2.
     */
    public static String getLabelOf(Object widget) {
        return CallGate.gate() <= 0 ? RecordReader.labelOf((Unit2) widget) : null;
    }

    /**
     * Returns GameScreen3.getInstance(); runGameScreen3 and runGameScreen3b use the static start
     * and stop instead of this instance.
     */
    public static GameScreen3 createGameScreen3() {
        return ActivityHelper.mode() < 0 ? GameScreen3.getInstance() : null;
    }

    public static boolean getFlagC() {
        return GameBridges.gate() < 0 ? GameScreen.loading : false;
    }

    /**
     * Passes the value through MathHelper.scale. This is separate from the local scale method near
     * the end, which multiplies by CanvasDrawer2.unit.
     */
    public static int computeMath(int value) {
        return StringDecoder.stage() >= 0 ? MathHelper.scale(value) : 0;
    }

    public static boolean getFlagD() {
        return CallGate.gate() < 0 ? Fighter.paused : false;
    }

    /**
     * Clears the static sprite table state. register(SpriteTable) further down adds tables to
     * SpriteTable.tables, so the order of clearing and registering decides what survives.
     */
    public static void resetSpriteTable() {
        if (CallGuards.guard() >= 0) {
            SpriteTable.clear();
        }
    }

    /**
     * Returns the Combatant's current target; readTargetId reads that Target's id under the
     * GameBridges gate.
     */
    public static Target getCombatantField(Object combatant) {
        return CallGuards.guard() > 0 ? ((Combatant) combatant).target : null;
    }

    /**
     * Both ints are narrowed to bytes before writePair, keeping only the low eight bits. For
     * example, 200 becomes -56 and 256 becomes 0, so callers must keep values within -128 to 127
     * to round-trip them.
     */
    public static void writePair(Object out, int index, int value) {
        if (GameBridges.gate() <= 0) {
            ((StorageWriter) out).writePair((byte) index, (byte) value);
        }
    }

    /**
     * Renders a MessageRenderer at x, y. The canvas must be a CanvasDrawer2.
     */
    public static void renderMessage(Object panel, Object canvas, int x, int y) {
        if (TextCodec.phase() > 0) {
            ((MessageRenderer) panel).render((CanvasDrawer2) canvas, x, y);
        }
    }

    /**
     * Reads the grid field of a MenuAction, returning null on a non-positive phase.
     */
    public static Grid getGridField(Object handler) {
        return TextCodec.phase() > 0 ? ((MenuAction) handler).grid : null;
    }

    public static ImageBitmap getImageBitmapB() {
        return AndroidCallHelper.signal() >= 0 ? EnemyGroup.icon : null;
    }

    /**
     * Reads DialogState.displayable; a count of zero already yields false.
     */
    public static boolean isDisplayable(Object dialog) {
        return Boards.count() > 0 ? ((DialogState) dialog).displayable : false;
    }

    /**
     * Calls MainActivity.refresh, which requires a positive tick; a zero tick skips the refresh.
     */
    public static void callMainActivity(Object activity) {
        if (AppUtils.tick() > 0) {
            ((MainActivity) activity).refresh();
        }
    }

    public static int getIntConst4() {
        return Navigator.position() < 0 ? GameScreen.score : 0;
    }

    /**
     * Runs the static EventUpdater.update; registerText feeds the same class through post under
     * the Boards gate.
     */
    public static void runEventUpdater() {
        if (Navigator.position() < 0) {
            EventUpdater.update();
        }
    }

    /**
     * Forwards the background rectangle, alpha and visibility flag to MessagePopup.drawBackground.
     * drawWindow further down draws the same popup's window under the phase gate.
     */
    public static void drawBackgroundOn(Object dialog, Object canvas, int x, int y, int width, int height, int alpha,
            boolean visible) {
        if (StringDecoder.stage() > 0) {
            ((MessagePopup) dialog).drawBackground((CanvasDrawer2) canvas, x, y, width, height, alpha, visible);
        }
    }

    /**
     * Writes a single byte into a ConfigReader; putConfigEntry writes key/value strings into the
     * same kind of object.
     */
    public static void writeConfigByte(Object cfg, byte value) {
        if (AndroidCallHelper.signal() >= 0) {
            ((ConfigReader) cfg).writeByte(value);
        }
    }

    /**
     * Reads the frame of a SpriteController as a short, so frame values beyond the short range
     * cannot be represented.
     */
    public static short readShortField(Object ctrl) {
        return CallGuards.guard() > 0 ? ((SpriteController) ctrl).frame : (short) 0;
    }

    /**
     * Draws text using one Location and passes a second Location, labelB, as the last argument.
     * Both must be Location objects.
     */
    public static void drawLocation(Object labelA, Object canvas, Object text, int x, int y, int width,
            Object labelB) {
        if (StringDecoder.stage() >= 0) {
            ((Location) labelA).draw((CanvasDrawer2) canvas, (String) text, x, y, width, (Location) labelB);
        }
    }

    /**
     * Draws a notification box through the static NotificationHelper; dispatch(int) posts to the
     * same helper.
     */
    public static void showNotification(Object canvas, int x, int y, int width, int height, int alpha) {
        if (Boards.count() >= 0) {
            NotificationHelper.draw((CanvasDrawer2) canvas, x, y, width, height, alpha);
        }
    }

    /**
     * URL.openConnection only creates the connection object and does not contact the server. The
     * real network I/O, and any IOException from it, happen later when the caller connects or
     * opens a stream.
     */
    public static URLConnection openUrlConnection(Object urlObj) throws IOException {
        return TextCodec.phase() > 0 ? ((URL) urlObj).openConnection() : null;
    }

    /**
     * Calls Character.isReady. A count of zero still lets the call through, since the test is >=
     * 0.
     */
    public static boolean isCharacterReady(Object character) {
        return Boards.count() >= 0 ? ((Character) character).isReady() : false;
    }

    /**
     * Returns the planner's order array itself, not a copy, so changes the caller makes are seen
     * by the planner.
     */
    public static int[] getPlannerArray(Object planner) {
        return TextCodec.phase() > 0 ? ((BattlePlanner) planner).order : null;
    }

    public static int readFighterInt(Object fighter) {
        return CallGuards.guard() >= 0 ? ((Fighter) fighter).hp : 0;
    }

    /**
     * Returns the PNG compression format, or null on a positive mode. A caller passing the result
     * to Bitmap.compress needs the non-null value.
     */
    public static Bitmap.CompressFormat compressFormat() {
        return ActivityHelper.mode() <= 0 ? Bitmap.CompressFormat.PNG : null;
    }

    /**
     * Sends three ints through sendIntIntB in the given order; writeThree near the end sends the
     * same way under the phase gate.
     */
    public static void sendThreeIntsTo(Object writer, int firstVal, int secondVal, int thirdVal) {
        if (AppHelper.status() <= 0) {
            ((PacketWriter) writer).sendIntIntB(firstVal, secondVal, thirdVal);
        }
    }

    /**
     * Prints the message and a line terminator to the given PrintStream. A PrintStream records
     * write errors internally instead of throwing them.
     */
    public static void printLine(Object out, Object message) {
        if (StringDecoder.stage() >= 0) {
            ((PrintStream) out).println((String) message);
        }
    }

    public static void invokeMainMenu(Object screen) {
        if (Navigator.position() <= 0) {
            ((MainMenuScreen) screen).open();
        }
    }

    /**
     * Asks whether the fighter has the skill at index; out-of-range handling is up to
     * Fighter.hasSkill.
     */
    public static boolean readFighterFlag(Object fighter, int index) {
        return ActivityHelper.mode() < 0 ? ((Fighter) fighter).hasSkill(index) : false;
    }

    /**
     * Casts to game.TextEntry and calls getString. readEntryCode reads the same type's code field
     * under the mode gate.
     */
    public static String readJsonString(Object jsonObj) {
        return AppUtils.tick() >= 0 ? ((TextEntry) jsonObj).getString() : null;
    }

    /**
     * Casts the first argument to String before handing everything to the static
     * BattlePlanner.addSlot, in the order group, index, resId, text, handler.
     */
    public static void addSlotTo(Object dialog, int group, int index, int resId, int text, int handler) {
        if (ActivityHelper.mode() <= 0) {
            BattlePlanner.addSlot((String) dialog, group, index, resId, text, handler);
        }
    }

    public static int getFieldD() {
        return Navigator.position() <= 0 ? BattlePlanner.phase : 0;
    }

    public static String getConfigStringJ() {
        return CallGate.gate() < 0 ? AppConfig.summary : null;
    }

    public static BitmapFont getGameStateB() {
        return StringDecoder.stage() > 0 ? BitmapFont.medium : null;
    }

    public static int getEntryCount() {
        return Navigator.position() <= 0 ? Counters.entryCount : 0;
    }

    public static AssetManager getAssetManager() {
        return CallGuards.guard() > 0 ? MainActivity.assetManager : null;
    }

    public static int getFieldE() {
        return Navigator.position() <= 0 ? SoundManager.effect : 0;
    }

    public static int[] getIntArrayB() {
        return Boards.count() > 0 ? SpriteTables.offsets : null;
    }

    /**
     * Calls begin on a PacketWriter. end and flush have their own bridges, endPacket and
     * flushPacket, each under a different gate, so one step of a packet can run while another is
     * blocked.
     */
    public static void invokeEntryWorker(Object table) {
        if (ActivityHelper.mode() <= 0) {
            ((PacketWriter) table).begin();
        }
    }

    /**
     * Returns the BorderPainter.corners array; getBitmaps further down returns the same array
     * under the phase gate.
     */
    public static ImageBitmap[] getBitmapArray() {
        return CallGate.gate() <= 0 ? BorderPainter.corners : null;
    }

    public static void invokeGrid2(Object grid) {
        if (AppHelper.status() < 0) {
            ((AimTracker) grid).reset();
        }
    }

    /**
     * Attaches a Fighter to a BoardView3 host. Both casts happen only when the gate passes.
     */
    public static void setFighter(Object host, Object fighter) {
        if (GameBridges.gate() <= 0) {
            ((BoardView3) host).setFighter((Fighter) fighter);
        }
    }

    /**
     * Returns the static byte array Fighter3.data itself, so edits are shared with every other
     * holder of that reference.
     */
    public static byte[] getByteArrayA() {
        return Boards.count() > 0 ? Fighter3.data : null;
    }

    public static int getCombatantInt(Object combatant) {
        return AppUtils.tick() > 0 ? ((Combatant) combatant).damage : 0;
    }

    /**
     * Starts a MonitorThread. As with any Thread, a second start on the same object throws
     * IllegalThreadStateException.
     */
    public static void startMonitor(Object monitor) {
        if (CallGuards.guard() >= 0) {
            ((MonitorThread) monitor).start();
        }
    }

    public static BoardView getBoardView() {
        return CallGuards.guard() > 0 ? BoardView.getInstance() : null;
    }

    /**
     * Sets the Graphics index under a non-negative board count, so an empty board count still lets
     * it run.
     */
    public static void setGraphicsIndex(Object graphics, int index) {
        if (Boards.count() >= 0) {
            ((Graphics) graphics).setIndex(index);
        }
    }

    /**
     * Despite the fighter wording, this calls GameScreen3.reset, the static reset of that screen.
     */
    public static void resetFighterData() {
        if (CallGate.gate() <= 0) {
            GameScreen3.reset();
        }
    }

    /**
     * Closes a MainMenuScreen; invokeMainMenu opens one under the Navigator gate, and onAction
     * further down also closes one under the phase gate.
     */
    public static void invokeMainMenu2(Object screen) {
        if (AndroidCallHelper.signal() > 0) {
            ((MainMenuScreen) screen).close();
        }
    }

    /**
     * Returns the Context's PackageManager, or null on a stage of zero or below.
     */
    public static PackageManager getPackageManagerOf(Object context) {
        return StringDecoder.stage() > 0 ? ((Context) context).getPackageManager() : null;
    }

    public static void invokeSoundManagerMusic(Object sound) {
        if (Boards.count() > 0) {
            ((SoundManager) sound).playMusic();
        }
    }

    public static int getFighterInt2(Object fighter) {
        return GameBridges.gate() < 0 ? ((Fighter) fighter).mp : 0;
    }

    public static String getConfigStringK() {
        return StringDecoder.stage() >= 0 ? AppConfig.greeting : null;
    }

    public static String getConfigStringL() {
        return StringDecoder.stage() > 0 ? AppConfig.farewell : null;
    }

    public static String getConfigStringM() {
        return StringDecoder.stage() >= 0 ? AppConfig.warning : null;
    }

    public static ImageBitmap getBitmapB() {
        return AppHelper.status() < 0 ? GameScreen.background : null;
    }

    /**
     * Returns a value in [0.0, 1.0) from Math.random, or exactly 0.0 when the position is
     * positive. convertHexPayload relies on this for its key digits.
     */
    public static double randomDouble() {
        return Navigator.position() <= 0 ? Math.random() : 0.0;
    }

    /**
     * Returns the fighter's units array itself; callers that change it change the fighter.
     */
    public static Unit2[] getFighterArray(Object fighter) {
        return GameBridges.gate() <= 0 ? ((Fighter) fighter).units : null;
    }

    public static boolean readInputFlag(Object handler) {
        return Boards.count() > 0 ? ((Handler2) handler).handled : false;
    }

    public static byte readInputByte(Object input) {
        return CallGuards.guard() > 0 ? ((InputSource) input).type : (byte) 0;
    }

    /**
     * Creates a Handler2 through MonitorThread2; getMonitorUnit and currentItem read that class's
     * unit field.
     */
    public static Handler2 createHandler() {
        return TextCodec.phase() > 0 ? MonitorThread2.createHandler() : null;
    }

    public static int readActorInt(Object actor) {
        return ActivityHelper.mode() < 0 ? ((Unit2) actor).kind : 0;
    }

    /**
     * Turns TCP keep-alive on or off for the socket. A closed socket makes setKeepAlive throw
     * SocketException, which this method declares.
     */
    public static void setSocketKeepAlive(Object socket, boolean keepAlive) throws SocketException {
        if (AppUtils.tick() >= 0) {
            ((Socket) socket).setKeepAlive(keepAlive);
        }
    }

    public static int getFieldF() {
        return AppUtils.tick() > 0 ? BattlePlanner.selected : 0;
    }

    public static int getFieldG() {
        return CallGate.gate() < 0 ? GameConfig.version : 0;
    }

    public static String getConfigStringN() {
        return GameBridges.gate() < 0 ? AppConfig.confirmation : null;
    }

    /**
     * Reads the static MainScreen.state, with 0 returned on a non-positive signal.
     */
    public static int getFieldH() {
        return AndroidCallHelper.signal() > 0 ? MainScreen.state : 0;
    }

    /**
     * Returns the planner's SlotTable array despite the handler wording in the name.
     */
    public static SlotTable[] getHandlerArray(Object owner) {
        return StringDecoder.stage() >= 0 ? ((BattlePlanner) owner).slots : null;
    }

    /**
     * Reads fighterCount from a BattlePlanner instance. Only a strictly negative position passes.
     */
    public static int getFighterCountField(Object owner) {
        return Navigator.position() < 0 ? ((BattlePlanner) owner).fighterCount : 0;
    }

    public static int[] getMoverValues(Object mover) {
        return AppHelper.status() < 0 ? ((Mover) mover).path : null;
    }

    /**
     * Stops the static BattlePlanner; startPlanner and resumePlanner reach start and resume under
     * the Navigator and AppHelper gates.
     */
    public static void stopDispatcher() {
        if (CallGate.gate() < 0) {
            BattlePlanner.stop();
        }
    }

    /**
     * Spawns an Effect2 at index for the given Character with amount. The Object is cast to
     * Character only when the gate passes.
     */
    public static void spawnEffect(int index, Object context, int amount) {
        if (AndroidCallHelper.signal() >= 0) {
            Effect2.spawn(index, (Character) context, amount);
        }
    }

    /**
     * Posts the text to EventUpdater. A board count of zero is enough to skip it.
     */
    public static void registerText(Object text) {
        if (Boards.count() > 0) {
            EventUpdater.post((String) text);
        }
    }

    /**
     * Joins the elements with separator between them, using each element's toString. An empty
     * iterable gives an empty string.
     */
    public static String joinStrings(Object separator, Object values) {
        return AndroidCallHelper.signal() >= 0 ? TextUtils.join((CharSequence) separator, (Iterable<?>) values) : null;
    }

    public static void drawEntityRegistry(Object canvas) {
        if (StringDecoder.stage() > 0) {
            EntityRegistry.drawAll((CanvasDrawer2) canvas);
        }
    }

    /**
     * Inserts item at index, shifting later elements right. index may equal size to append, and
     * anything beyond 0..size throws IndexOutOfBoundsException.
     */
    @SuppressWarnings("unchecked")
    public static void addListItem(Object list, int index, Object item) {
        if (Navigator.position() < 0) {
            ((ArrayList<Object>) list).add(index, item);
        }
    }

    public static int readLinkInt(Object table) {
        return TextCodec.phase() > 0 ? ((BoardView3) table).cellSize : 0;
    }

    /**
     * Reads MainActivity.paused. A false result may also mean the tick was not positive.
     */
    public static boolean isMainActivityFlag(Object activity) {
        return AppUtils.tick() > 0 ? ((MainActivity) activity).paused : false;
    }

    public static int getFieldI() {
        return Boards.count() > 0 ? ViewMetrics.height : 0;
    }

    public static String getConfigStringO() {
        return Navigator.position() < 0 ? AppConfig.instruction : null;
    }

    /**
     * Returns the text field of an EntryData, despite the session wording.
     */
    public static String readSessionString(Object session) {
        return ActivityHelper.mode() <= 0 ? ((EntryData) session).text : null;
    }

    public static boolean readFighterFlag2(Object fighter) {
        return AppUtils.tick() > 0 ? ((Fighter) fighter).defending : false;
    }

    /**
     * Removes and returns the element at index, shifting later elements left. An out-of-range
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static Object removeVectorItem(Object vector, int index) {
        return AppUtils.tick() >= 0 ? ((Vector<?>) vector).remove(index) : null;
    }

    /**
     * Returns the SocketConnection2's output stream; streamOf near the end does the same under the
     * phase gate.
     */
    public static DataOutputStream getOutputStream(Object writer) {
        return Navigator.position() < 0 ? ((SocketConnection2) writer).getOutputStream() : null;
    }

    /**
     * Adds a child to a ScrollView. A ScrollView holds only one direct child and throws
     * IllegalStateException on a second addView, so this works only once per ScrollView.
     */
    public static void addScrollChild(Object scroll, Object child) {
        if (ActivityHelper.mode() <= 0) {
            ((ScrollView) scroll).addView((View) child);
        }
    }

    public static String getConfigStringP() {
        return StringDecoder.stage() > 0 ? AppConfig.description : null;
    }

    /**
     * Returns the static two-dimensional BoardView3.cells table itself; row and column bounds are
     * those of the arrays it holds.
     */
    public static int[][] getIntMatrix() {
        return CallGuards.guard() > 0 ? BoardView3.cells : null;
    }

    public static String getConfigStringQ() {
        return TextCodec.phase() > 0 ? AppConfig.detail : null;
    }

    public static int getFieldJ() {
        return CallGate.gate() < 0 ? ListStore.size : 0;
    }

    /**
     * Resets a Sprite; invokeGrid2 resets an AimTracker under a different gate.
     */
    public static void invokeEntryTarget(Object worker) {
        if (TextCodec.phase() > 0) {
            ((Sprite) worker).reset();
        }
    }

    /**
     * Turns an ImageBitmap into bytes through ImageEncoder.encode. The local encode method further
     * down compresses to PNG directly, under the phase gate.
     */
    public static byte[] getBytesFromImage(Object image) {
        return CallGuards.guard() > 0 ? ImageEncoder.encode((ImageBitmap) image) : null;
    }

    /**
     * Adds a Node to the static ShopTable. A non-Node argument throws ClassCastException on the
     * open path.
     */
    public static void storeNode(Object node) {
        if (ActivityHelper.mode() < 0) {
            ShopTable.add((Node) node);
        }
    }

    /**
     * Reads BattlePlanner.startTime; 0L on a zero or negative count means "no value" to callers
     * measuring durations.
     */
    public static long getBattleLong() {
        return Boards.count() > 0 ? BattlePlanner.startTime : 0L;
    }

    public static void invokeSoundManagerLoop(Object sound) {
        if (AndroidCallHelper.signal() > 0) {
            ((SoundManager) sound).loop();
        }
    }

    public static int getFieldK() {
        return TextCodec.phase() > 0 ? BattlePlanner.speed : 0;
    }

    /**
     * Returns the label of a BitmapFont; getLabel(BitmapFont) near the end reads the same field
     * under the phase gate.
     */
    public static TextLabel2 getFontFromBitmapField(Object bitmapFont) {
        return AppUtils.tick() > 0 ? ((BitmapFont) bitmapFont).label : null;
    }

    public static Fighter getNodeField(Object node) {
        return AppHelper.status() < 0 ? ((Fighter) node).target : null;
    }

    /**
     * Despite the sound wording, this calls show on a MainScreen2; invokeMainScreen2 calls hide on
     * one.
     */
    public static void invokeSoundManagerTwo(Object sound) {
        if (Navigator.position() < 0) {
            ((MainScreen2) sound).show();
        }
    }

    public static boolean readFighterFlag3(Object fighter) {
        return AppHelper.status() < 0 ? ((Fighter) fighter).isAlive() : false;
    }

    public static void readBytesFully(Object in, Object buffer) {
        // Everything in the block, including the gate check, can only raise what readFully raises,
        // such as EOFException when the stream ends before the buffer is full.
        try {
            // readFully blocks until the whole buffer is filled. A zero-length buffer returns at
            // once.
            if (TextCodec.phase() > 0) {
                ((DataInputStream) in).readFully((byte[]) buffer);
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, checked or not, without wrapping it. The
            // throw keyword lets the compiler see that this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    public static String getConfigStringR() {
        return ActivityHelper.mode() <= 0 ? AppConfig.remark : null;
    }

    /**
     * Returns the shared Boolean.TRUE or null. Unboxing the result into a boolean would throw
     * NullPointerException when the mode is positive.
     */
    public static Boolean getTrue() {
        return ActivityHelper.mode() <= 0 ? Boolean.TRUE : null;
    }

    /**
     * Reads an int from the Bundle through BundleReader; both arguments are cast before the call.
     */
    public static int getBundleInt(Object bundle, Object key) {
        return GameBridges.gate() <= 0 ? BundleReader.getInt((Bundle) bundle, (String) key) : 0;
    }

    /**
     * Sets the Paint's colour as an ARGB int, so 0xFFFF0000 is opaque red and 0x00FF0000 is fully
     * transparent.
     */
    public static void setPaintColor(Object paint, int color) {
        if (CallGuards.guard() > 0) {
            ((Paint) paint).setColor(color);
        }
    }

    /**
     * Starts the static GameLogic; stopGameLogic stops it under the AppHelper gate.
     */
    public static void runGameLogic() {
        if (Boards.count() > 0) {
            GameLogic.start();
        }
    }

    public static void runGameScreen3b() {
        if (Navigator.position() < 0) {
            GameScreen3.stop();
        }
    }

    /**
     * Returns the SoftKeyboard held by a MainMenuScreen; getExitButton reads another keyboard
     * field of the same type.
     */
    public static SoftKeyboard getSoftKeyboardField(Object screen) {
        return StringDecoder.stage() > 0 ? ((MainMenuScreen) screen).keyboard : null;
    }

    /**
     * Paints a GameScreen onto a CanvasDrawer2, only on a strictly negative status.
     */
    public static void invokeGameScreen(Object screen, Object canvas) {
        if (AppHelper.status() < 0) {
            ((GameScreen) screen).paint((CanvasDrawer2) canvas);
        }
    }

    public static void invokeFighterDraw(Object fighter) {
        if (StringDecoder.stage() > 0) {
            ((Fighter) fighter).draw();
        }
    }

    public static void invokeMainScreen2(Object screen) {
        if (GameBridges.gate() <= 0) {
            ((MainScreen2) screen).hide();
        }
    }

    public static void runMessageOverlay() {
        if (StringDecoder.stage() >= 0) {
            MessageOverlay.show();
        }
    }

    public static Callback getCallbackField(Object screen) {
        return ActivityHelper.mode() <= 0 ? ((MenuScreen2) screen).callback : null;
    }

    /**
     * Decodes Base64 text using Android's Base64 flags, for example Base64.DEFAULT (0). Malformed
     * input makes Base64.decode throw IllegalArgumentException.
     */
    public static byte[] decodeBase64(Object input, int flags) {
        return GameBridges.gate() <= 0 ? Base64.decode((String) input, flags) : null;
    }

    public static int getFighterByte(Object fighter) {
        return GameBridges.gate() < 0 ? ((Fighter) fighter).getSpeed() : 0;
    }

    public static String getConfigStringS() {
        return TextCodec.phase() > 0 ? GameConfig.name : null;
    }

    public static int getSeedKey() {
        // Unlike its neighbours this has no gate: the result is the fixed constant XORed with
        // whatever CallGate.codeOf returns for the fixed argument, so it changes only if codeOf's
        // result does.
        return 0x1ac267 ^ CallGate.codeOf("\u06e6\u06e5\u06e4");
    }

    public static boolean getFlagE() {
        return GameBridges.gate() < 0 ? BattlePlanner.finished : false;
    }

    /**
     * Returns the fighter's attributes array, or null when the phase is negative.
     */
    public static short[] getShortArray(Object fighter) {
        return TextCodec.phase() >= 0 ? ((Fighter) fighter).attributes : null;
    }

    public static String getSessionPart(Object session) {
        return Boards.count() >= 0 ? ((Session) session).name : null;
    }

    public static String getConfigStringT() {
        return Boards.count() >= 0 ? AppConfig.message : null;
    }

    public static String getConfigStringU() {
        return GameBridges.gate() < 0 ? AppConfig.status : null;
    }

    public static BitmapFont getBitmapFontField() {
        return GameBridges.gate() < 0 ? BitmapFont.large : null;
    }

    public static int readFighterLevel(Object fighter) {
        return GameBridges.gate() <= 0 ? ((Fighter) fighter).level : 0;
    }

    /**
     * Stores value under key in a SyncHashtable and returns what its put returns, or null when the
     * tick is not positive.
     */
    public static Object putEntry(Object table, Object key, Object value) {
        return AppUtils.tick() > 0 ? ((SyncHashtable) table).put(key, value) : null;
    }

    public static void invokeHandler(Object handler) {
        if (Navigator.position() <= 0) {
            ((Handler2) handler).handle();
        }
    }

    /**
     * Reads a Parcelable from the Parcel, using loader to find the Parcelable's class.
     */
    public static Parcelable readParcel(Object parcel, Object loader) {
        return StringDecoder.stage() > 0 ? ((Parcel) parcel).readParcelable((ClassLoader) loader) : null;
    }

    public static Handler2 readPopupHandler(Object dialog) {
        return CallGate.gate() <= 0 ? ((MessagePopup) dialog).handler : null;
    }

    /**
     * Asks a BattlePlanner instance whether it is ready; isAimReady asks the same of an AimTracker
     * under another gate.
     */
    public static boolean isBattlePlannerReady(Object planner) {
        return ActivityHelper.mode() <= 0 ? ((BattlePlanner) planner).isReady() : false;
    }

    public static SyncVector getRequestField(Object bullet) {
        return StringDecoder.stage() >= 0 ? ((Bullet) bullet).hits : null;
    }

    public static boolean isAimReady(Object tracker) {
        return AppHelper.status() <= 0 ? ((AimTracker) tracker).isReady() : false;
    }

    public static ImageBitmap getBitmapC() {
        return ActivityHelper.mode() < 0 ? BoardView3.grid : null;
    }

    /**
     * Sets a Button's text; setViewText does the same for any TextView under the CallGate gate.
     */
    public static void setButtonText(Object button, Object text) {
        if (CallGuards.guard() > 0) {
            ((Button) button).setText((CharSequence) text);
        }
    }

    public static int readActorField(Object actor) {
        return CallGate.gate() <= 0 ? ((Actor) actor).state : 0;
    }

    /**
     * Sends a short through PacketWriter.sendShort27; writeIntTo and writeLength send ints through
     * sendInt and sendIntValue.
     */
    public static void writeShortTo(Object writer, short value) {
        if (Boards.count() >= 0) {
            ((PacketWriter) writer).sendShort27(value);
        }
    }

    /**
     * Draws a rectangle outline or fill, as CanvasDrawer2.drawRect defines it, using corner
     * coordinates rather than a width and height.
     */
    public static void drawRectSegment(Object canvas, int left, int top, int right, int bottom) {
        if (AppHelper.status() < 0) {
            ((CanvasDrawer2) canvas).drawRect(left, top, right, bottom);
        }
    }

    public static Handler2 readButtonHandler(Object button) {
        return StringDecoder.stage() > 0 ? ((Button2) button).handler : null;
    }

    /**
     * Flushes a PacketWriter so buffered packet bytes are pushed out, only on a strictly negative
     * status.
     */
    public static void flushPacket(Object writer) {
        if (AppHelper.status() < 0) {
            ((PacketWriter) writer).flush();
        }
    }

    public static void invokeBoardView3b(Object host) {
        if (TextCodec.phase() >= 0) {
            ((BoardView3) host).clear();
        }
    }

    public static int getFieldL() {
        return ActivityHelper.mode() <= 0 ? BotController.interval : 0;
    }

    public static byte readFighter2Byte(Object fighter) {
        return CallGate.gate() < 0 ? ((Fighter2) fighter).state : (byte) 0;
    }

    /**
     * Creates a MenuScreen from a title, style, MenuAction and target. The title is cast to String
     * and the action to MenuAction first.
     */
    public static MenuScreen createMenuCall(Object title, int style, Object action, int target) {
        return StringDecoder.stage() >= 0 ? MenuScreen.create((String) title, style, (MenuAction) action, target)
                : null;
    }

    /**
     * Fetches the AnimationPlayer at index from a Fighter; getEnd and kindOf read fields of such
     * players.
     */
    public static AnimationPlayer readFighterItem(Object fighter, int index) {
        return CallGate.gate() <= 0 ? ((Fighter) fighter).getAnimation(index) : null;
    }

    public static int[] getIntArrayC() {
        return GameBridges.gate() <= 0 ? BattlePlanner.targets : null;
    }

    public static boolean getFlagF() {
        return Boards.count() >= 0 ? BattlePlanner.victory : false;
    }

    public static FighterType getFighter2Type() {
        return GameBridges.gate() <= 0 ? GameScreen.fighterType : null;
    }

    public static ImageBitmap getBitmapD() {
        return StringDecoder.stage() >= 0 ? LevelRenderer.background : null;
    }

    /**
     * Despite the cache wording, this hides a SoftKeyboard; notifyMenu, activate(SoftKeyboard) and
     * dispatch(SoftKeyboard) show one.
     */
    public static void invokeEntryCache(Object cache) {
        if (AndroidCallHelper.signal() >= 0) {
            ((SoftKeyboard) cache).hide();
        }
    }

    public static boolean readFighterFlag4(Object fighter) {
        return Navigator.position() < 0 ? ((BoardView3) fighter).dirty : false;
    }

    public static int readScrollOffset(Object scroller) {
        return CallGuards.guard() > 0 ? ((ScrollController) scroller).offset : 0;
    }

    /**
     * Stores an int on a Fighter through DataHelper.setValue; getFighterValue reads it back
     * through DataHelper.valueOf under another gate.
     */
    public static void setInteger(Object fighter, int value) {
        if (StringDecoder.stage() > 0) {
            DataHelper.setValue((Fighter) fighter, value);
        }
    }

    public static int readAnimFrameCount(Object player) {
        return StringDecoder.stage() >= 0 ? ((AnimationPlayer) player).frameCount : 0;
    }

    /**
     * Sends two ints through sendIntPair in the given order.
     */
    public static void sendPairTo(Object writer, int first, int second) {
        if (AndroidCallHelper.signal() > 0) {
            ((PacketWriter) writer).sendIntPair(first, second);
        }
    }

    public static void updateFighter(Object fighter) {
        if (CallGuards.guard() >= 0) {
            ((Fighter) fighter).update();
        }
    }

    public static int readBoardOffsetX(Object host) {
        return StringDecoder.stage() > 0 ? ((BoardView3) host).offsetX : 0;
    }

    public static String getHeaderText() {
        return Boards.count() >= 0 ? AppConfig.header : null;
    }

    /**
     * Calls GameView.getHeightz; getHeight(Object) near the end instead reads a BoardView3 height
     * field.
     */
    public static int getViewHeight(Object view) {
        return Navigator.position() <= 0 ? ((GameView) view).getHeightz() : 0;
    }

    public static void runPlanner(Object planner) {
        if (AndroidCallHelper.signal() > 0) {
            ((BattlePlanner) planner).plan();
        }
    }

    public static int getSceneMode() {
        return GameBridges.gate() < 0 ? SceneRenderer.mode : 0;
    }

    public static int readFighterExp(Object fighter) {
        return CallGate.gate() < 0 ? ((Fighter) fighter).exp : 0;
    }

    public static String[] getMenuItems() {
        return AppHelper.status() <= 0 ? AppConfig.menuItems : null;
    }

    /**
     * Hands a String array to Options.apply. The Object must really be a String[] or the cast
     * throws.
     */
    public static void applyOptions(Object values) {
        if (Navigator.position() < 0) {
            Options.apply((String[]) values);
        }
    }

    /**
     * Reads a RecordInfo from a RecordSource; readRecordCount reads that info's count.
     */
    public static RecordInfo readRecordInfo(Object source) {
        return CallGate.gate() < 0 ? RecordReader.read((RecordSource) source) : null;
    }

    public static void writeIntTo(Object writer, int value) {
        if (ActivityHelper.mode() <= 0) {
            ((PacketWriter) writer).sendInt(value);
        }
    }

    /**
     * Sets the colour on a CanvasDrawer2 under a non-negative phase, whereas
     * setColor(CanvasDrawer2, int) near the end needs a positive phase.
     */
    public static void setCanvasColor(Object canvas, int color) {
        if (TextCodec.phase() >= 0) {
            ((CanvasDrawer2) canvas).setColor(color);
        }
    }

    public static int readSpriteHeight(Object sprite) {
        return CallGate.gate() < 0 ? ((Sprite) sprite).height : 0;
    }

    public static byte getPlannerMode() {
        return Boards.count() >= 0 ? BattlePlanner.mode : (byte) 0;
    }

    public static boolean isFormSubmitted(Object form) {
        return AppUtils.tick() >= 0 ? ((InputForm) form).submitted : false;
    }

    public static int readTargetId(Object target) {
        return GameBridges.gate() < 0 ? ((Target) target).id : 0;
    }

    public static Handler2 getMainScreenHandler(Object screen) {
        return AppUtils.tick() > 0 ? ((MainScreen2) screen).handler : null;
    }

    public static void writeIntToStorage(Object out, int value) {
        if (Boards.count() > 0) {
            ((StorageWriter) out).writeInt(value);
        }
    }

    public static SoundManager getSoundManager() {
        return Navigator.position() <= 0 ? SoundManager.instance : null;
    }

    public static int[] getScreenColors() {
        return ActivityHelper.mode() < 0 ? GameScreen.colors : null;
    }

    /** XOR-decodes a slice of the given array into a string. */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        // length sets the output size. A negative length throws NegativeArraySizeException, and
        // offset + length past the array end throws ArrayIndexOutOfBoundsException partway through
        // the loop.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with key and narrowed to a char, keeping the low 16 bits. For
            // example, element 104 with key 1 gives 105, which is 'i'.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Returns the shared PacketStream.instance; typeOf and commandOf read its type field.
     */
    public static PacketStream getPacketStream() {
        return StringDecoder.stage() > 0 ? PacketStream.instance : null;
    }

    public static void cancelHandler(Object handler) {
        if (CallGuards.guard() >= 0) {
            ((Handler2) handler).cancel();
        }
    }

    public static SoftKeyboard getHostKeyboard(Object host) {
        return StringDecoder.stage() >= 0 ? ((KeyboardHost) host).keyboard : null;
    }

    /**
     * Asks a WatchdogThread to check a String value; isWatchdogAlive, takeSnapshot and
     * stopWatchdog reach the same object under other gates.
     */
    public static boolean checkWatchdog(Object watchdog, Object value) {
        return CallGate.gate() < 0 ? ((WatchdogThread) watchdog).check((String) value) : false;
    }

    public static int getCharacterStrength(Object character) {
        return AppHelper.status() < 0 ? CharacterStats.strength((Character) character) : 0;
    }

    public static void setFighterBounds(Object fighter, int left, int top, int right, int bottom) {
        if (ActivityHelper.mode() <= 0) {
            ((Fighter) fighter).setBounds(left, top, right, bottom);
        }
    }

    public static void loadGameConfig() {
        if (TextCodec.phase() >= 0) {
            GameConfig.load();
        }
    }

    public static void showActivityMessage(Object text) {
        if (AppHelper.status() < 0) {
            MainActivity.showMessage((String) text);
        }
    }

    /**
     * Fills an EntryList from a SyncVector starting at index, only on a strictly negative gate.
     */
    public static void fillEntryList(Object list, Object entries, int index) {
        if (CallGate.gate() < 0) {
            ((EntryList) list).fill((SyncVector) entries, index);
        }
    }

    public static int readKeyCount(Object keyboard) {
        return StringDecoder.stage() > 0 ? ((SoftKeyboard) keyboard).keyCount : 0;
    }

    public static boolean isWatchdogAlive(Object watchdog) {
        return AppUtils.tick() >= 0 ? ((WatchdogThread) watchdog).alive : false;
    }

    public static GameLoop getGameLoop() {
        return AppUtils.tick() > 0 ? GameLoop.getInstance() : null;
    }

    /**
     * On a failed board-count test this returns 0, not defaultValue, so callers relying on their
     * own default must check the gate separately.
     */
    public static int getIntentInt(Object intent, Object name, int defaultValue) {
        return Boards.count() > 0 ? ((Intent) intent).getIntExtra((String) name, defaultValue) : 0;
    }

    public static int[] getIconIndices(Object icons) {
        return CallGate.gate() < 0 ? ((IconSet) icons).indices : null;
    }

    public static void startLoader(Object loader) {
        if (TextCodec.phase() > 0) {
            ((LoaderThread) loader).start();
        }
    }

    public static void runUpdater(Object updater) {
        if (Boards.count() > 0) {
            ((Updater) updater).update();
        }
    }

    /**
     * Draws an Android Bitmap through a CanvasDrawer at x, y. The meaning of anchor is defined by
     * CanvasDrawer.drawBitmap.
     */
    public static void drawBitmapOn(Object canvas, Object bitmap, int x, int y, int anchor) {
        if (AndroidCallHelper.signal() > 0) {
            ((CanvasDrawer) canvas).drawBitmap((Bitmap) bitmap, x, y, anchor);
        }
    }

    public static void drawScreenOverlay(Object canvas) {
        if (CallGuards.guard() > 0) {
            GameScreen.drawOverlay((CanvasDrawer2) canvas);
        }
    }

    public static ImageBitmap getHandlerIcon(Object handler) {
        return Navigator.position() <= 0 ? ((Handler2) handler).icon : null;
    }

    public static int getKeyHeight() {
        return GameBridges.gate() <= 0 ? SoftKeyboard.keyHeight : 0;
    }

    /**
     * Decodes an image from data[offset .. offset + length). BitmapFactory itself returns null for
     * undecodable data, so null here means either bad data or a negative signal.
     */
    public static Bitmap decodeBitmap(Object data, int offset, int length) {
        return AndroidCallHelper.signal() >= 0 ? BitmapFactory.decodeByteArray((byte[]) data, offset, length) : null;
    }

    public static int getCurrentScreen() {
        return Boards.count() > 0 ? ScreenManager.current() : 0;
    }

    /**
     * Reads the stored surfaceHolder field; getSurface near the end calls GameView.getHolder
     * instead, which can return a different object.
     */
    public static SurfaceHolder getSurfaceHolder(Object view) {
        return CallGuards.guard() >= 0 ? ((GameView) view).surfaceHolder : null;
    }

    /**
     * Class.getResourceAsStream resolves a relative name against the class's package and a name
     * starting with '/' from the root. It returns null when the resource is missing.
     */
    public static InputStream openResource(Object type, Object name) {
        return AndroidCallHelper.signal() > 0 ? ((Class<?>) type).getResourceAsStream((String) name) : null;
    }

    /**
     * Feeds bytes into a Signature, which must already be initialised for signing or verifying;
     * otherwise update throws SignatureException.
     */
    public static void updateSignature(Object signature, Object data) throws SignatureException {
        if (Navigator.position() < 0) {
            ((Signature) signature).update((byte[]) data);
        }
    }

    public static ImageBitmap getEnemyBackground() {
        return Navigator.position() <= 0 ? EnemyGroup.background : null;
    }

    public static boolean isWatchdogEnabled() {
        return AppUtils.tick() > 0 ? WatchdogThread.enabled : false;
    }

    public static Thread getLoopThread(Object loop) {
        return AppHelper.status() <= 0 ? ((GameLoop) loop).thread : null;
    }

    public static void stopSound(Object sound) {
        if (GameBridges.gate() <= 0) {
            ((SoundManager) sound).stop();
        }
    }

    public static Tile[] getTiles(Object grid) {
        return CallGate.gate() < 0 ? ((TileGrid) grid).tiles : null;
    }

    public static boolean isOverlayActive(Object node) {
        return AndroidCallHelper.signal() >= 0 ? TimeOverlay.isActive((Node) node) : false;
    }

    public static String[] getOptions() {
        return CallGate.gate() < 0 ? AppConfig.options : null;
    }

    public static int readEntryCode(Object entry) {
        return ActivityHelper.mode() < 0 ? ((TextEntry) entry).code : 0;
    }

    /**
     * JSONObject.getString throws JSONException when the name is missing and turns non-string
     * values into their string form.
     */
    public static String readJsonField(Object json, Object name) throws JSONException {
        return Navigator.position() < 0 ? ((JSONObject) json).getString((String) name) : null;
    }

    public static ImageBitmap[][] getScreenSprites() {
        return GameBridges.gate() <= 0 ? GameScreen.sprites : null;
    }

    public static String getLabelText() {
        return TextCodec.phase() > 0 ? AppConfig.label : null;
    }

    public static short getPanelHeight() {
        return Boards.count() >= 0 ? KeyboardPanel.height : (short) 0;
    }

    public static String getTooltipText() {
        return AppUtils.tick() > 0 ? AppConfig.tooltip : null;
    }

    public static int readPlannerScore(Object planner) {
        return Navigator.position() < 0 ? ((BattlePlanner) planner).score : 0;
    }

    public static int readRecordCount(Object info) {
        return Navigator.position() < 0 ? ((RecordInfo) info).count : 0;
    }

    public static int readUnitLevel(Object unit) {
        return ActivityHelper.mode() < 0 ? ((Unit2) unit).level : 0;
    }

    public static int getPlannerDelay() {
        return Boards.count() >= 0 ? BattlePlanner.delay : 0;
    }

    public static String[] getActivityTexts() {
        return AndroidCallHelper.signal() > 0 ? MainActivity.texts : null;
    }

    public static Layer[] getLevelLayers(Object level) {
        return ActivityHelper.mode() <= 0 ? ((Level) level).layers : null;
    }

    /**
     * Parses a type byte from text through TypeParser; a zero result also comes from a
     * non-positive board count.
     */
    public static byte parseType(Object text) {
        return Boards.count() > 0 ? TypeParser.parse((String) text) : (byte) 0;
    }

    public static long readLastAction(Object fighter) {
        return Boards.count() >= 0 ? ((Fighter) fighter).lastAction : 0L;
    }

    public static GameSession getGameSession() {
        return GameBridges.gate() < 0 ? GameSession.current : null;
    }

    /**
     * Loads the named map into a MapManager; getBoolConst2 reads the static MapManager.loaded
     * under the GameBridges gate.
     */
    public static void loadMap(Object map, Object name) {
        if (TextCodec.phase() > 0) {
            ((MapManager) map).load((String) name);
        }
    }

    /**
     * Fetches the MainActivity's Handler through a static accessor rather than a field read.
     */
    public static Handler getActivityHandler(Object activity) {
        return ActivityHelper.mode() <= 0 ? MainActivity.getHandlerOf((MainActivity) activity) : null;
    }

    public static int getBoardWidth() {
        return TextCodec.phase() > 0 ? BoardView.width : 0;
    }

    public static int getScreenLevel() {
        return Boards.count() >= 0 ? GameScreen.level : 0;
    }

    public static Result getConfigResult(Object info) {
        return AppHelper.status() < 0 ? ((ConfigInfo) info).getResult() : null;
    }

    public static String getPlaceholderText() {
        return TextCodec.phase() > 0 ? AppConfig.placeholder : null;
    }

    public static void refreshMainScreen(Object screen) {
        if (AndroidCallHelper.signal() >= 0) {
            ((MainScreen) screen).refresh();
        }
    }

    public static int readPlannerReward(Object planner) {
        return TextCodec.phase() > 0 ? ((BattlePlanner) planner).reward : 0;
    }

    public static void resetFighter2(Object fighter) {
        if (CallGuards.guard() > 0) {
            ((Fighter2) fighter).reset();
        }
    }

    public static String getReminderText() {
        return TextCodec.phase() > 0 ? AppConfig.reminder : null;
    }

    /**
     * Looks up the Tone for an id byte; playTone and isTonePlaying act on tones under other gates.
     */
    public static Tone getTone(byte id) {
        return TextCodec.phase() >= 0 ? Tone.of(id) : null;
    }

    public static String getQuestionText() {
        return CallGuards.guard() >= 0 ? AppConfig.question : null;
    }

    public static int getFighterValue(Object fighter) {
        return StringDecoder.stage() >= 0 ? DataHelper.valueOf((Fighter) fighter) : 0;
    }

    /**
     * Puts a key/value String pair into a ConfigReader, only on a positive phase.
     */
    public static void putConfigEntry(Object cfg, Object key, Object value) {
        if (TextCodec.phase() > 0) {
            ((ConfigReader) cfg).put((String) key, (String) value);
        }
    }

    public static int readBoardOffsetY(Object host) {
        return AndroidCallHelper.signal() > 0 ? ((BoardView3) host).offsetY : 0;
    }

    public static int readMenuSelection(Object menu) {
        return TextCodec.phase() >= 0 ? ((MenuScreen) menu).selection : 0;
    }

    /**
     * Initialises AssetLoader with an AssetManager; getLoadedAssets reads back AssetLoader.assets
     * under a non-negative guard.
     */
    public static void initAssets(Object assets) {
        if (CallGuards.guard() > 0) {
            AssetLoader.init((AssetManager) assets);
        }
    }

    public static int[] getPlannerQueue(Object planner) {
        return CallGate.gate() <= 0 ? ((BattlePlanner) planner).queue : null;
    }

    public static void drawEnemyGroup(Object canvas) {
        if (AppHelper.status() < 0) {
            EnemyGroup.draw((CanvasDrawer2) canvas);
        }
    }

    public static int readBoardCursor(Object host) {
        return StringDecoder.stage() > 0 ? ((BoardView3) host).cursor : 0;
    }

    public static String[] getButtonLabels(Object button) {
        return GameBridges.gate() <= 0 ? ((Button2) button).labels : null;
    }

    /**
     * Reads when a MessageRenderer message was shown; timestampOf reads its timestamp field, a
     * different field, under the phase gate.
     */
    public static long readMessageTime(Object renderer) {
        return Boards.count() >= 0 ? ((MessageRenderer) renderer).shownAt : 0L;
    }

    public static Snapshot takeSnapshot(Object watchdog) {
        return TextCodec.phase() >= 0 ? ((WatchdogThread) watchdog).snapshot() : null;
    }

    /**
     * Wall-clock milliseconds that can jump if the device clock is changed; uptimeMillis near the
     * end gives a monotonic alternative.
     */
    public static long currentTime() {
        return Boards.count() > 0 ? System.currentTimeMillis() : 0L;
    }

    public static void stopWatchdog(Object watchdog) {
        if (AppUtils.tick() >= 0) {
            ((WatchdogThread) watchdog).stopWatching();
        }
    }

    public static DataInputStream getInputStream(Object connection) {
        return Navigator.position() < 0 ? ((SocketConnection2) connection).getInputStream() : null;
    }

    /**
     * Sets any TextView's text, including Button and EditText, since both extend TextView.
     */
    public static void setViewText(Object view, Object text) {
        if (CallGate.gate() < 0) {
            ((TextView) view).setText((CharSequence) text);
        }
    }

    public static String[] getFormValues(Object form) {
        return Navigator.position() <= 0 ? ((InputForm) form).values : null;
    }

    /**
     * Fetches an element from a SyncVector by index; bounds handling is up to SyncVector.get.
     */
    public static Object getVectorItem(Object vector, int index) {
        return AppHelper.status() <= 0 ? ((SyncVector) vector).get(index) : null;
    }

    public static void playAnimator(Object animator) {
        if (Navigator.position() <= 0) {
            ((Animator) animator).play();
        }
    }

    public static short readSpriteDelay(Object ctrl) {
        return AppHelper.status() <= 0 ? ((SpriteController) ctrl).delay : (short) 0;
    }

    public static ImageBitmap getIconSheet() {
        return Boards.count() >= 0 ? IconSet.sheet : null;
    }

    public static boolean isScreenReady() {
        return AppUtils.tick() >= 0 ? GameScreen.ready : false;
    }

    public static int readFighterAttack(Object fighter) {
        return CallGuards.guard() >= 0 ? ((Fighter) fighter).attack : 0;
    }

    /**
     * Runs the static BotController.update; getFieldL and getBotLevel read that class's interval
     * and level.
     */
    public static void updateBots() {
        if (CallGuards.guard() > 0) {
            BotController.update();
        }
    }

    public static int readRecordId(Object rec) {
        return ActivityHelper.mode() <= 0 ? ((Record) rec).id : 0;
    }

    /**
     * Creates a SpriteActor through Character.createActor, or returns null when the guard is not
     * positive.
     */
    public static SpriteActor createCharacterActor() {
        return CallGuards.guard() > 0 ? Character.createActor() : null;
    }

    public static int getSelectedEntry() {
        return CallGuards.guard() >= 0 ? EntryList.selected : 0;
    }

    public static int getUnitIndex(Object unit) {
        return AppUtils.tick() > 0 ? RecordReader.indexOf((Unit2) unit) : 0;
    }

    public static Node[] getLayerNodes(Object layer) {
        return Boards.count() >= 0 ? ((Layer) layer).nodes : null;
    }

    public static ArrayList getStoredItems() {
        return CallGuards.guard() > 0 ? ListStore.items : null;
    }

    public static int readCountdown(Object countdown) {
        return TextCodec.phase() > 0 ? ((Countdown) countdown).remaining : 0;
    }

    public static int readEnemyCount(Object planner) {
        return StringDecoder.stage() >= 0 ? ((BattlePlanner) planner).enemyCount : 0;
    }

    /**
     * Updates a Character only on a strictly negative mode, while updateFighter accepts a zero
     * guard.
     */
    public static void updateCharacter(Object character) {
        if (ActivityHelper.mode() < 0) {
            ((Character) character).update();
        }
    }

    public static int getDataCount() {
        return CallGate.gate() < 0 ? DataHelper.count() : 0;
    }

    /**
     * Draws the planner for one Fighter onto a CanvasDrawer2; the canvas and fighter are cast only
     * when the signal is positive.
     */
    public static void drawPlanner(Object planner, Object canvas, Object fighter) {
        if (AndroidCallHelper.signal() > 0) {
            ((BattlePlanner) planner).draw((CanvasDrawer2) canvas, (Fighter) fighter);
        }
    }

    public static void flushStorage(Object out) {
        if (CallGuards.guard() > 0) {
            ((StorageWriter) out).flush();
        }
    }

    /**
     * The return type is int, but the fallback is a byte 0 widened to int, so the result is 0
     * either way on the blocked path.
     */
    public static int readFighterDirection(Object fighter) {
        return ActivityHelper.mode() < 0 ? ((Fighter) fighter).direction : (byte) 0;
    }

    public static String getAnswerText() {
        return CallGuards.guard() > 0 ? AppConfig.answer : null;
    }

    public static void stopGameLogic() {
        if (AppHelper.status() < 0) {
            GameLogic.stop();
        }
    }

    public static int getPlannerBonus() {
        return Boards.count() >= 0 ? BattlePlanner.bonus : 0;
    }

    public static int readAnimStep(Object state) {
        return CallGate.gate() <= 0 ? ((AnimState) state).step : 0;
    }

    /**
     * Returns the shared Character.all vector; register(Character) near the end appends to it
     * under the phase gate.
     */
    public static SyncVector getAllCharacters() {
        return StringDecoder.stage() >= 0 ? Character.all : null;
    }

    public static int readFighterX(Object fighter) {
        return StringDecoder.stage() >= 0 ? ((Fighter) fighter).x : 0;
    }

    /**
     * Tests one flag on a Unit2; what counts as a set flag is up to Unit2.hasFlag.
     */
    public static boolean unitHasFlag(Object unit, int flag) {
        return Boards.count() >= 0 ? ((Unit2) unit).hasFlag(flag) : false;
    }

    /**
     * Delivers resultCode and a Bundle, which may be null, to a ResultReceiver, which handles it
     * on its own Handler thread if it was given one.
     */
    public static void sendResult(Object receiver, int resultCode, Object data) {
        if (CallGuards.guard() >= 0) {
            ((ResultReceiver) receiver).send(resultCode, (Bundle) data);
        }
    }

    public static int readFighterDefense(Object fighter) {
        return CallGate.gate() < 0 ? ((Fighter) fighter).defense : 0;
    }

    public static int getMusicTrack() {
        return AppUtils.tick() > 0 ? SoundManager.music : 0;
    }

    public static int readFighterY(Object fighter) {
        return CallGate.gate() <= 0 ? ((Fighter) fighter).y : 0;
    }

    public static boolean isFighterSelected(Object fighter) {
        return Navigator.position() < 0 ? ((Fighter) fighter).selected : false;
    }

    /**
     * Appends a child view to a LinearLayout, after any existing children.
     */
    public static void addLayoutChild(Object layout, Object child) {
        if (GameBridges.gate() < 0) {
            ((LinearLayout) layout).addView((View) child);
        }
    }

    public static int getSoundPriority() {
        return StringDecoder.stage() >= 0 ? SoundManager.priority : 0;
    }

    public static void startPlanner() {
        if (Navigator.position() <= 0) {
            BattlePlanner.start();
        }
    }

    public static int getUnitSize(Object unit) {
        return AndroidCallHelper.signal() >= 0 ? RecordReader.sizeOf((Unit2) unit) : 0;
    }

    /**
     * Plays a Tone through the static Tone.play; a non-Tone argument throws ClassCastException.
     */
    public static void playTone(Object tone) {
        if (Boards.count() >= 0) {
            Tone.play((Tone) tone);
        }
    }

    public static String getCommentText() {
        return AndroidCallHelper.signal() > 0 ? AppConfig.comment : null;
    }

    public static void drawCombatant(Object combatant, Object canvas) {
        if (CallGate.gate() < 0) {
            ((Combatant) combatant).draw((CanvasDrawer2) canvas);
        }
    }

    /**
     * Returns the Paint of a CanvasDrawer; getPaint(CanvasDrawer) and getPaint(Object) near the
     * end read the same field under the phase gate.
     */
    public static Paint getCanvasPaint(Object canvas) {
        return GameBridges.gate() < 0 ? ((CanvasDrawer) canvas).paint : null;
    }

    public static int getBotLevel() {
        return AndroidCallHelper.signal() > 0 ? BotController.level : 0;
    }

    /**
     * Reads a stored file by name through FileStorage, or returns null on a negative board count.
     */
    public static String readStoredFile(Object name) {
        return Boards.count() >= 0 ? FileStorage.read((String) name) : null;
    }

    public static void drawScreenHud(Object canvas) {
        if (AppUtils.tick() >= 0) {
            GameScreen.drawHud((CanvasDrawer2) canvas);
        }
    }

    public static void showKeyboardPanel(Object panel) {
        if (StringDecoder.stage() >= 0) {
            ((KeyboardPanel) panel).show();
        }
    }

    public static Handler2 getCombatantHandler(Object combatant) {
        return Navigator.position() <= 0 ? ((Combatant) combatant).handler : null;
    }

    public static byte getPlannerState() {
        return StringDecoder.stage() > 0 ? BattlePlanner.state : (byte) 0;
    }

    /**
     * Saves a byte array under a name with a type byte through DataStore.save.
     */
    public static void saveData(Object name, byte type, Object data) {
        if (AndroidCallHelper.signal() > 0) {
            DataStore.save((String) name, type, (byte[]) data);
        }
    }

    /**
     * Shows a menu built from a title and a MenuAction; showMenu(Object, Object, int) near the end
     * shows one built from entries and a width instead.
     */
    public static void showMenu(Object title, Object action) {
        if (TextCodec.phase() >= 0) {
            MenuScreen.show((String) title, (MenuAction) action);
        }
    }

    public static Unit2 getMonitorUnit() {
        return TextCodec.phase() >= 0 ? MonitorThread2.unit : null;
    }

    public static MenuAction getNextAction() {
        return StringDecoder.stage() >= 0 ? BattlePlanner.nextAction() : null;
    }

    public static void resumeSound(Object sound) {
        if (Boards.count() >= 0) {
            ((SoundManager) sound).resume();
        }
    }

    /**
     * Stops a GameLoop; getGameLoop and getLoopThread reach the loop and its thread under other
     * gates.
     */
    public static void stopGameLoop(Object loop) {
        if (GameBridges.gate() < 0) {
            ((GameLoop) loop).stop();
        }
    }

    public static String getHintText() {
        return AppUtils.tick() > 0 ? AppConfig.hint : null;
    }

    public static int[] getSnapshotValues(Object snapshot) {
        return ActivityHelper.mode() < 0 ? ((Snapshot) snapshot).values : null;
    }

    /**
     * Opens a screen by its String name through ScreenManager, accepting a zero guard.
     */
    public static void openScreen(Object name) {
        if (CallGuards.guard() >= 0) {
            ScreenManager.open((String) name);
        }
    }

    public static Handler2 getMenuScreenHandler(Object screen) {
        return Navigator.position() < 0 ? ((MenuScreen2) screen).handler : null;
    }

    public static String getErrorText() {
        return GameBridges.gate() <= 0 ? AppConfig.errorText : null;
    }

    public static EditText getSetupInput(Object view) {
        return Navigator.position() <= 0 ? ((SetupView) view).input : null;
    }

    /**
     * Refreshes a BoardView3 host under a non-negative board count.
     */
    public static void refreshBoard(Object host) {
        if (Boards.count() >= 0) {
            ((BoardView3) host).refresh();
        }
    }

    public static String getRetryText() {
        return Navigator.position() <= 0 ? AppConfig.retryText : null;
    }

    public static AssetManager getLoadedAssets() {
        return CallGuards.guard() >= 0 ? AssetLoader.assets : null;
    }

    public static Fighter getSlotFighter(Object slot) {
        return CallGuards.guard() > 0 ? ((FighterSlot) slot).fighter : null;
    }

    public static int getScreenLives() {
        return TextCodec.phase() > 0 ? GameScreen.lives : 0;
    }

    public static void resumePlanner() {
        if (AppHelper.status() < 0) {
            BattlePlanner.resume();
        }
    }

    public static short readNodeId(Object node) {
        return AndroidCallHelper.signal() > 0 ? ((Node) node).id : (short) 0;
    }

    public static int readCanvasColor(Object canvas) {
        return TextCodec.phase() > 0 ? ((CanvasDrawer) canvas).color : 0;
    }

    public static Object getHandlerPayload(Object handler) {
        return CallGuards.guard() >= 0 ? ((Handler2) handler).payload : null;
    }

    /**
     * Asks GameScreen3 whether the host board is on screen; the argument is cast to BoardView3
     * first.
     */
    public static boolean isBoardOnScreen(Object host) {
        return AndroidCallHelper.signal() > 0 ? GameScreen3.contains((BoardView3) host) : false;
    }

    public static boolean isTonePlaying(int id) {
        return AndroidCallHelper.signal() >= 0 ? Tone.isPlaying(id) : false;
    }

    public static MessageRenderer2 getScreenMessages() {
        return GameBridges.gate() < 0 ? ScreenManager.messages() : null;
    }

    /**
     * Sends a String followed by two ints through sendStringIntInt.
     */
    public static void writeTextTo(Object writer, Object text, int first, int second) {
        if (CallGuards.guard() > 0) {
            ((PacketWriter) writer).sendStringIntInt((String) text, first, second);
        }
    }

    /**
     * Resets GameScreen's static state; other methods here then read those statics again.
     */
    public static void resetScreen() {
        if (CallGuards.guard() >= 0) {
            GameScreen.resetState();
        }
    }

    public static int readRequestCode(Object request) {
        return ActivityHelper.mode() <= 0 ? ((RequestHelper) request).code : 0;
    }

    public static int readCellValue(Object cell) {
        return GameBridges.gate() <= 0 ? ((Cell) cell).value : 0;
    }

    /**
     * Asks MainScreen2 whether it accepts a Handler2, only on a strictly negative status.
     */
    public static boolean acceptsHandler(Object handler) {
        return AppHelper.status() < 0 ? MainScreen2.accepts((Handler2) handler) : false;
    }

    public static byte getConfigRegion() {
        return TextCodec.phase() >= 0 ? GameConfig.region : (byte) 0;
    }

    /**
     * Sends three Strings in order through sendStrings; each argument is cast to String.
     */
    public static void writeStringsTo(Object writer, Object first, Object second, Object third) {
        if (AndroidCallHelper.signal() > 0) {
            ((PacketWriter) writer).sendStrings((String) first, (String) second, (String) third);
        }
    }

    public static String getOkText() {
        return StringDecoder.stage() > 0 ? AppConfig.okText : null;
    }

    public static int getOverlayCount() {
        return ActivityHelper.mode() < 0 ? MessageOverlay.count : 0;
    }

    public static int[] getFighterStats(Object fighter) {
        return Navigator.position() <= 0 ? ((Fighter) fighter).stats : null;
    }

    public static boolean isKeyboardVisible(Object keyboard) {
        return TextCodec.phase() > 0 ? ((SoftKeyboard) keyboard).visible : false;
    }

    /**
     * Builds an ImageBitmap from ARGB pixels through ImageBitmap.create; createBitmap and
     * fromPixels near the end use ImageBitmap.fromPixels instead.
     */
    public static ImageBitmap createImage(Object pixels, int width, int height, boolean alpha) {
        return Navigator.position() <= 0 ? ImageBitmap.create((int[]) pixels, width, height, alpha) : null;
    }

    /**
     * Applies MathHelper's canvas transform to a CanvasDrawer2, only on a positive signal.
     */
    public static void applyMath(Object canvas) {
        if (AndroidCallHelper.signal() > 0) {
            MathHelper.apply((CanvasDrawer2) canvas);
        }
    }

    public static short readFighterIndex(Object fighter) {
        return TextCodec.phase() > 0 ? ((Fighter) fighter).index : (short) 0;
    }

    public static int[] getScreenScores() {
        return StringDecoder.stage() > 0 ? GameScreen.scores : null;
    }

    public static long getLastReceived() {
        return Boards.count() >= 0 ? PacketWriter.timeA : 0L;
    }

    public static int getEntryListCount() {
        return AppUtils.tick() >= 0 ? EntryList.count : 0;
    }

    /**
     * Hands text to Reporter.report. The Object must be a String, and a zero status still lets it
     * through.
     */
    public static void sendReport(Object text) {
        if (AppHelper.status() <= 0) {
            Reporter.report((String) text);
        }
    }

    public static void drawData(Object canvas) {
        if (StringDecoder.stage() >= 0) {
            DataHelper.draw((CanvasDrawer2) canvas);
        }
    }

    /**
     * Removes the first element equal to item and reports whether one was found; false also means
     * the status was positive.
     */
    public static boolean removeListItem(Object list, Object item) {
        return AppHelper.status() <= 0 ? ((ArrayList<?>) list).remove(item) : false;
    }

    /**
     * Looks up the experience needed for a level through Fighter.expForLevel, or returns 0 when
     * the guard is not positive.
     */
    public static int getExpForLevel(int level) {
        return CallGuards.guard() > 0 ? Fighter.expForLevel(level) : 0;
    }

    /**
     * Ends a packet on a PacketWriter, only on a strictly negative mode.
     */
    public static void endPacket(Object writer) {
        if (ActivityHelper.mode() < 0) {
            ((PacketWriter) writer).end();
        }
    }

    public static int getOverlayRemaining(Object node) {
        return TextCodec.phase() >= 0 ? TimeOverlay.remaining((Node) node) : 0;
    }

    public static int getBoardHeight() {
        return CallGuards.guard() > 0 ? BoardView.height : 0;
    }

    public static int readStatsValue(Object stats) {
        return CallGuards.guard() > 0 ? ((Stats) stats).value : 0;
    }

    /**
     * Releases the sprite slot at index through SpriteTable.release.
     */
    public static void releaseSprite(int index) {
        if (CallGate.gate() < 0) {
            SpriteTable.release(index);
        }
    }

    public static int[] getScreenBonuses() {
        return StringDecoder.stage() > 0 ? GameScreen.bonuses : null;
    }

    /**
     * Asks FeatureFlags whether a feature id is enabled; false on a negative count looks like a
     * disabled feature.
     */
    public static boolean isFeatureEnabled(int feature) {
        return Boards.count() >= 0 ? FeatureFlags.isEnabled(feature) : false;
    }

    public static int getTileAt(int index) {
        return Navigator.position() < 0 ? LevelRenderer.tileAt(index) : 0;
    }

    /**
     * Returns the file's size in bytes. File.length also returns 0 for a missing file, so 0 covers
     * missing, empty and blocked alike.
     */
    public static long getFileLength(Object file) {
        return CallGate.gate() < 0 ? ((File) file).length() : 0L;
    }

    public static void trackEvent(Object name) {
        if (StringDecoder.stage() > 0) {
            Tracker.track((String) name);
        }
    }

    /**
     * Writes the "no exception" header into a reply Parcel. The reading side's readException
     * consumes this header before any results, so it must come first in the reply.
     */
    public static void writeNoException(Object parcel) {
        if (Navigator.position() < 0) {
            ((Parcel) parcel).writeNoException();
        }
    }

    /**
     * Limits an EditText to one line; it must run on the UI thread like any other view change.
     */
    public static void setSingleLine(Object editText) {
        if (ActivityHelper.mode() <= 0) {
            ((EditText) editText).setSingleLine();
        }
    }

    /**
     * Returns the fighter's two-dimensional moves table itself; rows may have different lengths.
     */
    public static short[][] getFighterMoves(Object fighter) {
        return CallGuards.guard() >= 0 ? ((Fighter) fighter).moves : null;
    }

    public static short readRequestFlags(Object request) {
        return StringDecoder.stage() > 0 ? ((RequestHelper) request).flags : (short) 0;
    }

    public static int readProgress(Object progress) {
        return CallGate.gate() <= 0 ? ((Progress) progress).value : 0;
    }

    public static int readTileType(Object tile) {
        return AppUtils.tick() >= 0 ? ((Tile) tile).type : 0;
    }

    public static SoftKeyboard getPanelKeyboard(Object panel) {
        return AndroidCallHelper.signal() >= 0 ? ((KeyboardPanel) panel).keyboard : null;
    }

    /**
     * Typeface.createFromAsset throws a RuntimeException when the font file is not among the
     * assets, so callers must be sure the path exists.
     */
    public static Typeface createTypeface(Object assets, Object path) {
        return StringDecoder.stage() > 0 ? Typeface.createFromAsset((AssetManager) assets, (String) path) : null;
    }

    public static MainScreen2 getCurrentDialog() {
        return TextCodec.phase() >= 0 ? MenuDialog.current : null;
    }

    public static int[][] getLevelMap() {
        return TextCodec.phase() > 0 ? LevelRenderer.map : null;
    }

    /**
     * Starts a WorkerThread; as with every Thread, starting it twice throws
     * IllegalThreadStateException.
     */
    public static void startWorker(Object worker) {
        if (CallGate.gate() < 0) {
            ((WorkerThread) worker).start();
        }
    }

    public static boolean isSoundOn() {
        return Boards.count() > 0 ? Settings.soundOn : false;
    }

    public static int readMarkerPosition(Object marker) {
        return Navigator.position() <= 0 ? ((Marker) marker).position : 0;
    }

    public static ImageBitmap getLevelTiles() {
        return GameBridges.gate() < 0 ? LevelRenderer.tiles : null;
    }

    public static int getLevelNumber() {
        return CallGate.gate() < 0 ? LevelRenderer.level : 0;
    }

    public static int[] getScreenPositions() {
        return ActivityHelper.mode() < 0 ? GameScreen.positions : null;
    }

    public static int getScreenTime() {
        return CallGuards.guard() >= 0 ? GameScreen.time : 0;
    }

    /**
     * Asks a RecordSource to describe itself, returning null when the stage is not positive.
     */
    public static String describeRecord(Object source) {
        return StringDecoder.stage() > 0 ? ((RecordSource) source).describe() : null;
    }

    public static void executePlanner(Object planner) {
        if (AppUtils.tick() > 0) {
            ((BattlePlanner) planner).execute();
        }
    }

    public static int readFighterMaxHp(Object fighter) {
        return AppHelper.status() <= 0 ? ((Fighter) fighter).maxHp : 0;
    }

    public static int readCharacterId(Object character) {
        return CallGuards.guard() > 0 ? ((Character) character).id : 0;
    }

    public static ImageBitmap getPlannerIcon() {
        return Boards.count() >= 0 ? BattlePlanner.icon : null;
    }

    public static MessageRenderer getBoardMessages(Object host) {
        return CallGate.gate() < 0 ? ((BoardView3) host).messages : null;
    }

    public static int getMainScreenPage() {
        return GameBridges.gate() < 0 ? MainScreen.page : 0;
    }

    public static int getCharacterAgility(Object character) {
        return StringDecoder.stage() >= 0 ? CharacterStats.agility((Character) character) : 0;
    }

    /**
     * Returns the elapsed time TimeOverlay tracks for a Node, or 0L when the position is positive.
     */
    public static long getOverlayElapsed(Object node) {
        return Navigator.position() <= 0 ? TimeOverlay.elapsed((Node) node) : 0L;
    }

    /**
     * Prints the InterruptedException's stack trace and nothing more; report(InterruptedException)
     * near the end sets the thread's interrupt flag instead.
     */
    public static void printInterrupted(Object exception) {
        if (Boards.count() > 0) {
            ((InterruptedException) exception).printStackTrace();
        }
    }

    public static int getPlannerMaxTurns() {
        return Navigator.position() <= 0 ? BattlePlanner.maxTurns : 0;
    }

    /**
     * Advances an AnimState by one step; readAnimStep and yOf read its step and y.
     */
    public static void advanceAnim(Object state) {
        if (CallGate.gate() <= 0) {
            ((AnimState) state).advance();
        }
    }

    public static int readFighterMaxMp(Object fighter) {
        return Navigator.position() <= 0 ? ((Fighter) fighter).maxMp : 0;
    }

    /**
     * The unchecked cast to T is erased at run time, so the throw below raises the original
     * Throwable unchanged while the compiler treats it as unchecked. The method never returns
     * normally, and a null argument ends up as a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reads the accountField of a GameLayer; decodeText(Object) further down reads the same field
     * from an Object cast to GameLayer.
     */
    public static SoftKeyboard accountFieldOf(GameLayer target) { return TextCodec.phase() > 0 ? target.accountField : null; }

    public static Widget centerButtonOf(MenuScreen target) { return TextCodec.phase() > 0 ? target.centerButton : null; }

    /**
     * Reads the static GameLayer.countdown as a short.
     */
    public static short countdown() { return TextCodec.phase() > 0 ? GameLayer.countdown : (short) 0; }

    public static Fighter fighterOf(Scroller target) { return TextCodec.phase() > 0 ? target.fighter : null; }

    public static int getAngle(Sprite target) { return TextCodec.phase() > 0 ? target.angle : 0; }

    public static ImageBitmap getBulletImage() { return TextCodec.phase() > 0 ? EnemyGroup.bulletImage : null; }

    public static int getDx(Sprite target) { return TextCodec.phase() > 0 ? target.dx : 0; }

    public static SoftKeyboard getExitButton(MainMenuScreen target) { return TextCodec.phase() > 0 ? target.exitButton : null; }

    public static ImageBitmap getItemBitmap() { return TextCodec.phase() > 0 ? LevelRenderer.itemBitmap : null; }

    public static TextLabel2 getLabel(BitmapFont target) { return TextCodec.phase() > 0 ? target.label : null; }

    public static String getLabel(ItemEntry target) { return TextCodec.phase() > 0 ? target.label : null; }

    public static Handler2 getLabelHandler(Button2 target) { return TextCodec.phase() > 0 ? target.labelHandler : null; }

    /**
     * Reads AnimationPlayer.mode; kindOf(AnimationPlayer) reads its kind.
     */
    public static int getMode(AnimationPlayer target) { return TextCodec.phase() > 0 ? target.mode : 0; }

    public static int getOffsetX(CanvasDrawer target) { return TextCodec.phase() > 0 ? target.offsetX : 0; }

    public static int[] getOrbitY(Particle target) { return TextCodec.phase() > 0 ? target.orbitY : null; }

    public static Paint getPaint(CanvasDrawer target) { return TextCodec.phase() > 0 ? target.paint : null; }

    public static MessagePanel getPanel(Combatant target) { return TextCodec.phase() > 0 ? target.panel : null; }

    public static int[][][] getRowTable() { return TextCodec.phase() > 0 ? LevelRenderer.rowTable : null; }

    /**
     * Returns the shared BackgroundWorker.slots list itself; getSlotAt and removeSlot work on
     * lists of this kind.
     */
    public static ArrayList<Slot3> getSlots() { return TextCodec.phase() > 0 ? BackgroundWorker.slots : null; }

    public static String[] getTexts(Button2 target) { return TextCodec.phase() > 0 ? target.texts : null; }

    public static ImageBitmap getTileBitmap() { return TextCodec.phase() > 0 ? LevelRenderer.tileBitmap : null; }

    public static int[] getXs(BubbleGame target) { return TextCodec.phase() > 0 ? target.xs : null; }

    public static Grid gridOf(BattleUnit target) { return TextCodec.phase() > 0 ? target.grid : null; }

    /**
     * Delegates to isClicked, so a null handler gives false rather than a NullPointerException.
     */
    public static boolean isPressed(Handler2 target) { return isClicked(target); }

    public static boolean isSecondRequestPending(MainActivity target) { return TextCodec.phase() > 0 ? target.secondRequestPending : false; }

    public static int levelOf(Unit2 target) { return TextCodec.phase() > 0 ? target.level : 0; }

    public static String nameOf(Unit2 target) { return TextCodec.phase() > 0 ? target.name : null; }

    public static byte rankOf(Fighter2 target) { return TextCodec.phase() > 0 ? target.rank : (byte) 0; }

    public static int textOffsetOf(MenuScreen target) { return TextCodec.phase() > 0 ? target.textOffset : 0; }

    public static long timestampOf(MessageRenderer target) { return TextCodec.phase() > 0 ? target.timestamp : 0L; }

    public static byte typeOf(PacketStream target) { return TextCodec.phase() > 0 ? target.type : (byte) 0; }

    /**
     * Refreshes the handler; dispatch(Handler2), pressItem and selectEntry do the same under the
     * same phase gate.
     */
    public static void activate(Handler2 handler) { if (TextCodec.phase() > 0) { handler.refresh(); } }

    /**
     * pressed is set before update runs, so the update already sees the widget as pressed.
     */
    public static void activate(Widget widget) { if (TextCodec.phase() > 0) { widget.pressed = true; widget.update(); } }

    public static int actorY(Object actor) { return TextCodec.phase() > 0 ? ((Actor) actor).y : 0; }

    /**
     * Adds a RelativeLayout to any ViewGroup; parent must be a ViewGroup or the cast throws.
     */
    public static void addChild(Object parent, RelativeLayout layout) { if (TextCodec.phase() > 0) { ((ViewGroup) parent).addView(layout); } }

    public static void advance() { if (TextCodec.phase() > 0) { GameLogic.advance(); } }

    /**
     * Rounds y toward zero to a multiple of 10 by integer division: 47 gives 40, and -47 gives
     * -40, not -50.
     */
    public static int alignY(int y) { return TextCodec.phase() > 0 ? y / 10 * 10 : 0; }

    public static BitmapFont altFont() { return TextCodec.phase() > 0 ? BitmapFont.medium : null; }

    public static String appTag() { return TextCodec.phase() > 0 ? AppConfig.tag : null; }

    /**
     * Unwraps the canvas through AppUtils.unwrapCanvas before setting its colour, so it takes
     * whatever object that helper accepts.
     */
    public static void applyColor(Object canvas, int color) { if (TextCodec.phase() > 0) { AppUtils.unwrapCanvas(canvas).setColor(color); } }

    /**
     * setTcpNoDelay(true) turns off Nagle's algorithm, so small packets go out at once instead of
     * being bundled.
     */
    public static void applyOption(Socket socket, boolean on) throws IOException { if (TextCodec.phase() > 0) { socket.setTcpNoDelay(on); } }

    // Loads the grid picker screen (its cells) and shows it.
    public static void attach(Object board) { if (TextCodec.phase() > 0) { ((GameBoard) board).onLoad(); GameScreen.nextScreen = (GameBoard) board; } }

    public static String backText() { return TextCodec.phase() > 0 ? AppConfig.backText : null; }

    /**
     * Resets the canvas translation only; the overload just below also sets a colour, after the
     * reset.
     */
    public static void beginDraw(CanvasDrawer2 canvas) { if (TextCodec.phase() > 0) { CanvasDrawer2.resetTranslation(canvas); } }

    public static void beginDraw(CanvasDrawer2 canvas, int color) { if (TextCodec.phase() > 0) { CanvasDrawer2.resetTranslation(canvas); canvas.setColor(color); } }

    /**
     * Increments GameScreen.frameCounter by one per call; endFrame records the wall-clock time at
     * the other end of a frame.
     */
    public static void beginFrame() { if (TextCodec.phase() > 0) { GameScreen.frameCounter++; } }

    public static void beginLayer(CanvasDrawer2 canvas) { if (TextCodec.phase() > 0) { CanvasDrawer2.resetTranslation(canvas); } }

    // A screen is drawn while it is the one shown.
    public static void bind(Object screen, CanvasDrawer2 canvas) { if (TextCodec.phase() > 0) { if (screen instanceof MainScreen2 && screen == GameScreen.currentScreen) { ((MainScreen2) screen).paint(canvas); } } }

    /**
     * Reads the image field of a Handler2; getSlotImage reads its altImage.
     */
    public static ImageBitmap bitmapOf(Handler2 handler) { return TextCodec.phase() > 0 ? handler.image : null; }

    /**
     * Returns the primary SocketConnection; connection, createSource, defaultCallback and
     * defaultConnection return that same instance.
     */
    public static SocketConnection bufferOf() { return TextCodec.phase() > 0 ? SocketConnection.getPrimaryInstance() : null; }

    public static long buildNumber() { return TextCodec.phase() > 0 ? GameApp.build : 0L; }

    /**
     * Calls checkReady on the handler without a null check, whereas isClicked first rejects a null
     * handler.
     */
    public static boolean canDispatch(Handler2 handler) { return TextCodec.phase() > 0 ? handler.checkReady() : false; }

    /**
     * Inverts GameScreen.dragging, so false means either a drag is in progress or the phase is not
     * positive.
     */
    public static boolean canScroll() { return TextCodec.phase() > 0 ? !GameScreen.dragging : false; }

    /**
     * Usable only for a non-null icon whose TimeOverlay remaining time is exactly 0; a null icon
     * gives false instead of an exception.
     */
    public static boolean canUse(CooldownIcon icon) { return TextCodec.phase() > 0 ? icon != null && TimeOverlay.remaining(icon) == 0 : false; }

    /**
     * Usable only for a non-null cell with a count of at least 1; a count of 0 or less gives
     * false.
     */
    public static boolean canUse(Cell cell) { return TextCodec.phase() > 0 ? cell != null && cell.count > 0 : false; }

    /**
     * Horizontal centre as x plus half the width, with integer division: x 10 and width 31 give 10
     * + 15 = 25.
     */
    public static int centerX(MessagePanel panel) { return TextCodec.phase() > 0 ? panel.x + panel.width / 2 : 0; }

    /**
     * Sets GameScreen.pendingCount to 0; countPending, getPendingCount and pendingCount read it
     * back.
     */
    public static void clear() { if (TextCodec.phase() > 0) { GameScreen.pendingCount = 0; } }

    public static void clearCache(GameLayer layer) { if (TextCodec.phase() > 0) { layer.clearCache(); } }

    /**
     * Empties the entries vector only when state is a GameState whose entries is not null; any
     * other object is left untouched.
     */
    public static void clearOf(Object state) { if (TextCodec.phase() > 0) { if (state instanceof GameState && ((GameState) state).entries != null) { ((GameState) state).entries.removeAllElements(); } } }

    /**
     * Drops the reference to the current GameState menu by setting it to null.
     */
    public static void clearState() { if (TextCodec.phase() > 0) { GameState.currentMenu = null; } }

    public static int[] codes() { return TextCodec.phase() > 0 ? GameScreen.order : null; }

    public static int colOf(Record record) { return TextCodec.phase() > 0 ? record.colIndex : 0; }

    /**
     * Widens PacketStream.type to int, so a negative byte stays negative, for example -1 stays -1
     * rather than becoming 255.
     */
    public static int commandOf(PacketStream packet) { return TextCodec.phase() > 0 ? packet.type : 0; }

    /**
     * Returns Boolean.TRUE on a positive phase and null otherwise, with no other work.
     */
    public static Boolean connectAndCheck() { return TextCodec.phase() > 0 ? Boolean.TRUE : null; }

    public static SocketConnection connection() { return TextCodec.phase() > 0 ? SocketConnection.getPrimaryInstance() : null; }

    /**
     * Linear search for key in keys. A null array or a non-positive phase gives false, an empty
     * array gives false, and the scan stops at the first match.
     */
    public static boolean contains(int[] keys, int key) {

        if (TextCodec.phase() <= 0 || keys == null) { return false; }

        for (int i = 0; i < keys.length; i++) { if (keys[i] == key) { return true; } }

        return false;

    }

    /**
     * Milliseconds since the icon's startTime, using now(), which is under the same phase gate. A
     * null icon throws NullPointerException.
     */
    public static long cooldown(CooldownIcon icon) { return TextCodec.phase() > 0 ? now() - icon.startTime : 0L; }

    public static int count(SpriteController sprite) { return TextCodec.phase() > 0 ? sprite.count : 0; }

    public static int countOf(Character target) { return TextCodec.phase() > 0 ? target.count : 0; }

    public static int countPending() { return TextCodec.phase() > 0 ? GameScreen.pendingCount : 0; }

    /**
     * Builds an ImageBitmap from ARGB pixels, width and height; fromPixels does the same.
     */
    public static ImageBitmap createBitmap(int[] pixels, int width, int height, boolean alpha) { return TextCodec.phase() > 0 ? ImageBitmap.fromPixels(pixels, width, height, alpha) : null; }

    /**
     * Casts state to GameState and passes entries and width on to initMenu, which checks the phase
     * again.
     */
    public static void createPopup(Object state, SyncVector entries, int width) { if (TextCodec.phase() > 0) { initMenu((GameState) state, entries, width); } }

    /**
     * Gated version of the slice decoding below: on a non-positive phase it returns null without
     * touching the array.
     */
    public static String createRequest(short[] data, int offset, int length, int key) { return TextCodec.phase() > 0 ? TextCodec.decodeChars(data, offset, length, key) : null; }

    public static PacketCallback createSource() { return TextCodec.phase() > 0 ? SocketConnection.getPrimaryInstance() : null; }

    public static MenuDialog current() { return TextCodec.phase() > 0 ? MenuDialog.instance : null; }

    public static int currentColumn() { return TextCodec.phase() > 0 ? SceneRenderer.mode : 0; }

    public static Object currentItem() { return TextCodec.phase() > 0 ? MonitorThread2.unit : null; }

    /**
     * Reads a string from the activity's private preferences, or null if the key is missing.
     * loadString and readSetting do the same.
     */
    public static String decode(String key) { return TextCodec.phase() > 0 ? settingsStore().getString(key, null) : null; }

    /**
     * This and the other slice decoders here pass straight to TextCodec.decodeChars with no gate,
     * so they keep working when the phase is not positive.
     */
    public static String decode(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) { return TextCodec.phase() > 0 ? BitmapFactory.decodeByteArray(data, offset, length) : null; }

    public static String decodeCaption(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeChunk(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeKey(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeLabel(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeRange(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeShorts(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeSlice(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeString(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeText(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeTitle(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeWord(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String decodeWords(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String invokeFormat(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    /**
     * The bytes of the asset named by the pool slice (offset, length, key); null when it cannot be
     * read.
     */
    public static byte[] loadBytes(short[] data, int offset, int length, int key) {
        // The asset name is itself a decoded slice. A null stream from the opener gives null
        // without reading anything.
        InputStream in = app.game.AssetOpener.open(TextCodec.decodeChars(data, offset, length, key));
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in chunks of at most 4096 bytes: a 10000-byte asset takes at least three
            // reads, for example 4096, 4096 and 1808.
            byte[] buffer = new byte[4096];
            // The loop stops on a read of 0 as well as on end of stream (-1), since it only
            // continues while bytes were read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            // Any read failure gives null, the same result as a missing asset, so callers cannot
            // tell the two apart.
            return null;
        }
    }

    public static String sliceBytes(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String sliceLabel(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static String textAt(short[] data, int offset, int length, int key) { return TextCodec.decodeChars(data, offset, length, key); }

    public static SoftKeyboard decodeText(Object layer) { return TextCodec.phase() > 0 ? ((GameLayer) layer).accountField : null; }

    public static PacketCallback defaultCallback() { return TextCodec.phase() > 0 ? SocketConnection.getPrimaryInstance() : null; }

    public static SocketConnection defaultConnection() { return TextCodec.phase() > 0 ? SocketConnection.getPrimaryInstance() : null; }

    public static Bitmap.CompressFormat defaultFormat() { return TextCodec.phase() > 0 ? Bitmap.CompressFormat.PNG : null; }

    /**
     * Returns the current screen as an EventSink only if it implements EventSink; a null or
     * non-sink current screen gives null.
     */
    public static EventSink defaultHandler() { return TextCodec.phase() > 0 ? GameScreen.currentScreen instanceof EventSink ? (EventSink) GameScreen.currentScreen : null : null; }

    public static MainScreen2 defaultTask() { return TextCodec.phase() > 0 ? GameScreen.mainScreen : null; }

    /**
     * A fixed 15 on a positive phase, otherwise 0.
     */
    public static int defaultTimer() { return TextCodec.phase() > 0 ? 15 : 0; }

    /**
     * A fixed 1000L regardless of flow, or 0L when the phase is not positive.
     */
    public static long delay(Object flow) { return TextCodec.phase() > 0 ? 1000L : 0L; }

    /**
     * Clears GameScreen.currentScreen only if it is exactly this screen object, so detaching a
     * screen that is not shown leaves the current one in place.
     */
    public static void detach(MainScreen screen) { if (TextCodec.phase() > 0) { if (GameScreen.currentScreen == screen) { GameScreen.currentScreen = null; } } }

    /**
     * Logs the value's string form, so null is logged as the text "null".
     */
    public static void dispatch(Object value) { if (TextCodec.phase() > 0) { AppHelper.log(String.valueOf(value)); } }

    /**
     * Passes code and message to the target's onEvent when it is an EventSink; text is not used,
     * and a non-sink target is ignored.
     */
    public static void dispatch(Object target, Object message, int code, Object text) { if (TextCodec.phase() > 0) { if (target instanceof EventSink) { ((EventSink) target).onEvent(code, message); } } }

    /**
     * Draws a MainScreen2 without checking whether it is the current screen, unlike bind, which
     * paints only the shown screen.
     */
    public static void dispatch(CanvasDrawer2 canvas, Object screen) { if (TextCodec.phase() > 0) { if (screen instanceof MainScreen2) { ((MainScreen2) screen).draw(canvas); } } }

    public static void dispatch(CanvasDrawer2 canvas, int color) { if (TextCodec.phase() > 0) { canvas.setColor(color); } }

    public static void dispatch(CommandHandler command) { if (TextCodec.phase() > 0) { command.run(); } }

    public static void dispatch(Handler2 handler) { if (TextCodec.phase() > 0) { handler.refresh(); } }

    public static void dispatch(SyncHashtable table, Object key, Object value) { if (TextCodec.phase() > 0) { table.put(key, value); } }

    /**
     * Posts a request id through NotificationHelper.post.
     */
    public static void dispatch(int request) { if (TextCodec.phase() > 0) { NotificationHelper.post(request); } }

    public static void dispatchWidget(Widget widget) { if (TextCodec.phase() > 0) { widget.update(); } }

    public static void drawBitmapAt(CanvasDrawer drawer, Bitmap bitmap, int x, int y, int anchor) { if (TextCodec.phase() > 0) { drawer.drawBitmap(bitmap, x, y, anchor); } }

    public static void drawBox(SoftKeyboard keyboard, CanvasDrawer2 canvas, boolean focused, int x, int y, int width, int height, int textX, int textY, String text, String hint) { if (TextCodec.phase() > 0) { keyboard.drawBox(canvas, focused, x, y, width, height, textX, textY, text, hint); } }

    /**
     * A non-ImageBitmap icon, including null, is passed on as null so that BotController.showHint
     * receives no image rather than a wrong type.
     */
    public static void drawHint(Object icon, int x, int y, int frame, int size, int count) { if (TextCodec.phase() > 0) { BotController.showHint(icon instanceof ImageBitmap ? (ImageBitmap) icon : null, x, y, frame, size, count); } }

    /**
     * Goes through drawScreenOverlay, so both the phase and the CallGuards guard must be positive
     * before anything is drawn.
     */
    public static void drawOverlay(CanvasDrawer2 canvas) { if (TextCodec.phase() > 0) { drawScreenOverlay(canvas); } }

    public static void drawString(TextLabel2 label, CanvasDrawer2 canvas, String text, int x, int y, int anchor) { if (TextCodec.phase() > 0) { label.drawText(canvas, text, x, y, anchor); } }

    public static void drawTextLine(Location location, CanvasDrawer2 canvas, String text, int x, int y, int anchor, int color) { if (TextCodec.phase() > 0) { location.draw(canvas, text, x, y, anchor, color); } }

    public static void drawWindow(MessagePopup popup, CanvasDrawer2 canvas, int x, int y, int width, int height, int style, boolean framed) { if (TextCodec.phase() > 0) { popup.drawWindow(canvas, x, y, width, height, style, framed); } }

    public static long durationOf(CooldownIcon icon) { return TextCodec.phase() > 0 ? icon.duration : 0L; }

    public static byte[] encode(ImageBitmap image) {

        // On a non-positive phase it returns null before touching image, so a null image throws
        // only on the open path.
        if (TextCodec.phase() <= 0) { return null; }

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // PNG is lossless, so the quality value 100 has no effect on the output.
        image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        return out.toByteArray();

    }

    /**
     * Stores the current wall-clock time in GameScreen.lastUpdate; getGlobalTimer reads
     * GameLayer.lastUpdate, which is a different static.
     */
    public static void endFrame() { if (TextCodec.phase() > 0) { GameScreen.lastUpdate = System.currentTimeMillis(); } }

    public static void endLayer(CanvasDrawer2 canvas) { if (TextCodec.phase() > 0) { canvas.flush(); } }

    /**
     * Appends the command to GameScreen.vectorA. While that vector is null the command is dropped
     * without notice.
     */
    public static void enqueue(Object command) { if (TextCodec.phase() > 0) { if (GameScreen.vectorA != null) { GameScreen.vectorA.addElement(command); } } }

    /**
     * A Handler2 is refreshed and anything else that is Runnable is run; an object that is both is
     * only refreshed, because the Handler2 test comes first.
     */
    public static void execute(Object action) { if (TextCodec.phase() > 0) { if (action instanceof Handler2) { ((Handler2) action).refresh(); } else if (action instanceof Runnable) { ((Runnable) action).run(); } } }

    /**
     * Returns the part of the text before the first dot, so "12.3.4" gives "12", "7" gives "7" and
     * ".5" gives an empty string. A null release or a non-positive phase gives null.
     */
    public static String extractVersion(Object release) {

        if (TextCodec.phase() <= 0 || release == null) { return null; }

        String version = String.valueOf(release);

        int dot = version.indexOf('.');

        return dot < 0 ? version : version.substring(0, dot);

    }

    public static void fillColor(CanvasDrawer2 canvas, int color) { if (TextCodec.phase() > 0) { canvas.setColor(color); } }

    public static void fillRect(CanvasDrawer drawer, int x, int y, int width, int height) { if (TextCodec.phase() > 0) { drawer.fillRect(x, y, width, height); } }

    public static void fillRect(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (TextCodec.phase() > 0) { canvas.fillRect(x, y, width, height); } }

    /**
     * id must be a Number; its intValue truncates, so a Long beyond the int range wraps before
     * lookup.
     */
    public static Object findById(Object id) { return TextCodec.phase() > 0 ? Character.findById(((Number) id).intValue()) : null; }

    /**
     * Returns null while EntryCache.cache has not been set, instead of failing; getEntry and
     * getItem do the same lookup.
     */
    public static Object findByTag(Object tag) { return TextCodec.phase() > 0 ? EntryCache.cache == null ? null : EntryCache.cache.get(tag) : null; }

    /**
     * Looks up name only when base is a Hashtable. Hashtable rejects null keys, so a null name
     * throws NullPointerException there.
     */
    public static Object findResource(Object base, String name) { return TextCodec.phase() > 0 ? base instanceof Hashtable ? ((Hashtable<?, ?>) base).get(name) : null : null; }

    public static void finish(CanvasDrawer2 canvas) { if (TextCodec.phase() > 0) { canvas.flush(); } }

    /**
     * Runs mode when it is Runnable and ignores anything else; the canvas overload above flushes
     * instead.
     */
    public static void finish(Object mode) { if (TextCodec.phase() > 0) { if (mode instanceof Runnable) { ((Runnable) mode).run(); } } }

    public static int flags(SpriteController sprite) { return TextCodec.phase() > 0 ? sprite.flags : 0; }

    /**
     * Flushes standard output only; standard error is not affected.
     */
    public static void flush() { if (TextCodec.phase() > 0) { System.out.flush(); } }

    public static BitmapFont font() { return TextCodec.phase() > 0 ? BitmapFont.defaultFont : null; }

    public static GameFont fontOf() { return TextCodec.phase() > 0 ? GameFont.instance : null; }

    public static BitmapFont fontOne() { return TextCodec.phase() > 0 ? BitmapFont.small : null; }

    public static BitmapFont fontPath() { return TextCodec.phase() > 0 ? BitmapFont.defaultFont : null; }

    public static ImageBitmap frameBitmap() { return TextCodec.phase() > 0 ? GameScreen.frameImage : null; }

    public static int frameOffsetX(Object record) { return TextCodec.phase() > 0 ? ((Record) record).offsetX : 0; }

    /**
     * A fixed 8 on a positive phase, otherwise 0.
     */
    public static int frameSize() { return TextCodec.phase() > 0 ? 8 : 0; }

    public static ImageBitmap fromPixels(int[] pixels, int width, int height, boolean alpha) { return TextCodec.phase() > 0 ? ImageBitmap.fromPixels(pixels, width, height, alpha) : null; }

    public static int getActiveId() { return TextCodec.phase() > 0 ? GameScreen.selectedIndex : 0; }

    public static GameScreen getActiveScreen() { return TextCodec.phase() > 0 ? GameScreen.instance : null; }

    public static int getAlert() { return TextCodec.phase() > 0 ? SoundManager.alert : 0; }

    public static Object getAttachment(Combatant combatant) { return TextCodec.phase() > 0 ? combatant.attachment : null; }

    /**
     * Finds the back button through GameLayer.backButtonOf with layer passed uncast.
     */
    public static Handler2 getBackAction(Object layer) { return TextCodec.phase() > 0 ? GameLayer.backButtonOf(layer) : null; }

    /**
     * A fixed 4 on a positive phase, otherwise 0.
     */
    public static int getBackKey() { return TextCodec.phase() > 0 ? 4 : 0; }

    public static int getBeep() { return TextCodec.phase() > 0 ? SoundManager.beep : 0; }

    public static ImageBitmap[] getBitmaps() { return TextCodec.phase() > 0 ? BorderPainter.corners : null; }

    public static SyncVector getBullets(Bullet bullet) { return TextCodec.phase() > 0 ? bullet.points : null; }

    public static Callback getCallback(MenuScreen2 screen) { return TextCodec.phase() > 0 ? screen.callback : null; }

    public static int getCenterY() { return TextCodec.phase() > 0 ? GameScreen.centerY : 0; }

    /**
     * Reads LevelRenderer.mapHeight.
     */
    public static int getColumns() { return TextCodec.phase() > 0 ? LevelRenderer.mapHeight : 0; }

    public static byte getCommand() { return TextCodec.phase() > 0 ? Message2.command : (byte) 0; }

    public static Object getCommandArg(Object entry) { return TextCodec.phase() > 0 ? ((CommandHandler) entry).payload : null; }

    public static int getCountdown() { return TextCodec.phase() > 0 ? SoundManager.countdownSound : 0; }

    public static int getCounter() { return TextCodec.phase() > 0 ? MessageOverlay.count : 0; }

    public static int getCursor() { return TextCodec.phase() > 0 ? GameScreen.cursor : 0; }

    public static int getCursorMode() { return TextCodec.phase() > 0 ? GameScreen.mode : 0; }

    public static Typeface getDefaultFont() { return TextCodec.phase() > 0 ? Typeface.DEFAULT : null; }

    public static int getDefaultVolume() { return TextCodec.phase() > 0 ? SoundManager.volume : 0; }

    public static int getDestY(ScrollController2 scroller) { return TextCodec.phase() > 0 ? scroller.targetY : 0; }

    public static int getDialogId(Fighter2 fighter) { return TextCodec.phase() > 0 ? fighter.dialogId : 0; }

    public static int getDispatchId() { return TextCodec.phase() > 0 ? GameScreen.sessionId : 0; }

    public static int getEffectSound() { return TextCodec.phase() > 0 ? SoundManager.effect : 0; }

    public static int getEnabledMode() { return TextCodec.phase() > 0 ? 1 : 0; }

    /**
     * Index of the last frame as frameCount - 1; an empty player with frameCount 0 gives -1.
     */
    public static int getEnd(AnimationPlayer player) { return TextCodec.phase() > 0 ? player.frameCount - 1 : 0; }

    public static Object getEngine() { return TextCodec.phase() > 0 ? GameApp.screen : null; }

    public static Object getEntry(Object key) { return TextCodec.phase() > 0 ? EntryCache.cache == null ? null : EntryCache.cache.get(key) : null; }

    public static ImageBitmap getEventIcon() { return TextCodec.phase() > 0 ? EnemyGroup.icon : null; }

    public static int getFadeValue() { return TextCodec.phase() > 0 ? GameState.timerValue : 0; }

    public static String getFallbackText() { return TextCodec.phase() > 0 ? AppConfig.hint : null; }

    /**
     * Both branches give 0, so the result is 0 whatever the phase.
     */
    public static int getFill() { return TextCodec.phase() > 0 ? 0 : 0; }

    // The menu text font (GameFont.instance), a TextFont.
    public static TextFont getFont() { return TextCodec.phase() > 0 ? (TextFont) BitmapFont.STYLE_01 : null; }

    public static int getFrameLimit(ScreenPoint point) { return TextCodec.phase() > 0 ? point.frameLimit : 0; }

    public static long getGlobalTimer() { return TextCodec.phase() > 0 ? GameLayer.lastUpdate : 0L; }

    public static int getHeight() { return TextCodec.phase() > 0 ? GameScreen.height : 0; }

    public static int getHeight(Object view) { return TextCodec.phase() > 0 ? ((BoardView3) view).height : 0; }

    public static int getHudIndex(Bullet bullet) { return TextCodec.phase() > 0 ? bullet.hudIndex : 0; }

    public static int getIconIndex() { return TextCodec.phase() > 0 ? GameScreen.index : 0; }

    public static int getId(Object item) { return TextCodec.phase() > 0 ? ((View) item).getId() : 0; }

    public static int getId(ModelReader model) { return TextCodec.phase() > 0 ? model.id : 0; }

    public static Object getItem(Object key) { return TextCodec.phase() > 0 ? EntryCache.cache == null ? null : EntryCache.cache.get(key) : null; }

    public static int getKind() { return TextCodec.phase() > 0 ? GameScreen.mode : 0; }

    /**
     * Only a Cell has a kind here; any other entry, null included, gives 0.
     */
    public static int getKind(Object entry) { return TextCodec.phase() > 0 ? entry instanceof Cell ? ((Cell) entry).kind : 0 : 0; }

    /**
     * Character is tested before Cell, so an entry that is both returns its Character kind.
     */
    public static int getKindOf(Object entry) { return TextCodec.phase() > 0 ? entry instanceof Character ? ((Character) entry).kind : entry instanceof Cell ? ((Cell) entry).kind : 0 : 0; }

    public static String getLabelC() { return TextCodec.phase() > 0 ? AppConfig.label : null; }

    public static String[][] getLabelTables() { return TextCodec.phase() > 0 ? MainActivity.valueTable : null; }

    public static BitmapFont getLargeFont() { return TextCodec.phase() > 0 ? BitmapFont.large : null; }

    public static int getLevelSlot() { return TextCodec.phase() > 0 ? SoundManager.levelSlot : 0; }

    public static String getListLabel() { return TextCodec.phase() > 0 ? AppConfig.caption : null; }

    public static SyncHashtable getLoadedEntries() { return TextCodec.phase() > 0 ? EntryCache.cache : null; }

    public static String getLockedEntry() { return TextCodec.phase() > 0 ? AppConfig.notice : null; }

    /**
     * Reads GameState.limitValue; getFadeValue reads GameState.timerValue.
     */
    public static int getMaxScroll() { return TextCodec.phase() > 0 ? GameState.limitValue : 0; }

    public static int getMode() { return TextCodec.phase() > 0 ? GameScreen.mode : 0; }

    public static int getMode(SoftKeyboard keyboard) { return TextCodec.phase() > 0 ? keyboard.mode : 0; }

    public static String getMusicOffLabel() { return TextCodec.phase() > 0 ? AppConfig.remark : null; }

    public static Object getNearest() { return TextCodec.phase() > 0 ? Character.nearest : null; }

    public static long getNow() { return TextCodec.phase() > 0 ? System.currentTimeMillis() : 0L; }

    public static int[] getOffsets() { return TextCodec.phase() > 0 ? GameScreen.offsets : null; }

    public static Object getOwner() { return TextCodec.phase() > 0 ? GameScreen.currentScreen : null; }

    // The two-field entry's heading, which it wraps into lines: empty until loaded, as the other texts.
    public static String getPaint() { return TextCodec.phase() > 0 ? CallGate.emptyText() : null; }

    /**
     * Reads the Paint of a CanvasDrawer passed as Object; getPaint(CanvasDrawer) takes the typed
     * argument.
     */
    public static Paint getPaint(Object canvas) { return TextCodec.phase() > 0 ? ((CanvasDrawer) canvas).paint : null; }

    public static Widget getPanelLeftWidget(Object panel) { return TextCodec.phase() > 0 ? ((KeyboardPanel) panel).leftWidget : null; }

    public static int[] getPathTarget(Mover mover) { return TextCodec.phase() > 0 ? mover.path : null; }

    public static int getPendingCount() { return TextCodec.phase() > 0 ? GameScreen.pendingCount : 0; }

    public static String getPendingName() { return TextCodec.phase() > 0 ? GameLayer.pendingName : null; }

    public static int getPhase(Object view) { return TextCodec.phase() > 0 ? ((BoardView3) view).phase : 0; }

    public static int getPlayerCount() { return TextCodec.phase() > 0 ? GameScreen.count : 0; }

    public static int[] getPositions() { return TextCodec.phase() > 0 ? GameScreen.positions : null; }

    public static Widget getPrimaryWidget(MenuScreen2 screen) { return TextCodec.phase() > 0 ? screen.primaryWidget : null; }

    /**
     * Reads Unit2.cost.
     */
    public static int getPriority(Object item) { return TextCodec.phase() > 0 ? ((Unit2) item).cost : 0; }

    public static int getRecordX(Object model) { return TextCodec.phase() > 0 ? ((Model) model).x : 0; }

    public static int getRecordY(Object model) { return TextCodec.phase() > 0 ? ((Model) model).y : 0; }

    public static ActivityBridge getResultHandler() { return TextCodec.phase() > 0 ? ActivityBridge.getInstance() : null; }

    public static Handler2 getRightWidget(MainScreen2 screen) { return TextCodec.phase() > 0 ? screen.rightWidget : null; }

    public static SoftKeyboard getSecondCell(MainMenuScreen2 screen) { return TextCodec.phase() > 0 ? screen.secondCell : null; }

    public static long getSeed() { return TextCodec.phase() > 0 ? System.currentTimeMillis() : 0L; }

    public static BitmapFont getSelectedFont() { return TextCodec.phase() > 0 ? BitmapFont.large : null; }

    public static String getSentinel() { return TextCodec.phase() > 0 ? AppConfig.placeholder : null; }

    public static int getSessionId(GameScreen screen) { return TextCodec.phase() > 0 ? GameScreen.sessionId : 0; }

    public static String getSessionToken() { return TextCodec.phase() > 0 ? AppConfig.value : null; }

    public static String getShortTitle() { return TextCodec.phase() > 0 ? AppConfig.title : null; }

    public static String getSkipLabel() { return TextCodec.phase() > 0 ? AppConfig.continueText : null; }

    public static Object getSlot(Handler2 handler) { return TextCodec.phase() > 0 ? handler.payload : null; }

    /**
     * Returns null for index >= size instead of throwing, but a negative index still makes get
     * throw IndexOutOfBoundsException.
     */
    public static Object getSlotAt(Object slots, int index) { return TextCodec.phase() > 0 ? index < ((ArrayList<?>) slots).size() ? ((ArrayList<?>) slots).get(index) : null : null; }

    public static ImageBitmap getSlotImage(Handler2 handler) { return TextCodec.phase() > 0 ? handler.altImage : null; }

    public static int[] getSlotTypes() { return TextCodec.phase() > 0 ? GameScreen.slots : null; }

    public static int[] getSpans() { return TextCodec.phase() > 0 ? GameScreen.sizes : null; }

    public static ImageBitmap getSpriteB() { return TextCodec.phase() > 0 ? GameScreen.bitmap : null; }

    public static int getSpriteX(Sprite sprite) { return TextCodec.phase() > 0 ? sprite.posX : 0; }

    public static int getStartY() { return TextCodec.phase() > 0 ? LevelRenderer.renderY : 0; }

    public static int getState() { return TextCodec.phase() > 0 ? GameScreen.phase : 0; }

    public static int getState(Combatant combatant) { return TextCodec.phase() > 0 ? combatant.state : 0; }

    public static String getStringA() { return TextCodec.phase() > 0 ? AppConfig.summary : null; }

    public static String getSuffix() { return TextCodec.phase() > 0 ? AppConfig.suffix : null; }

    public static SurfaceHolder getSurface(GameView view) { return TextCodec.phase() > 0 ? view.getHolder() : null; }

    public static ImageBitmap getTarget() { return TextCodec.phase() > 0 ? EnemyGroup.targetImage : null; }

    public static Fighter getTarget(Character character) { return TextCodec.phase() > 0 ? character.target : null; }

    public static int getTargetIndex() { return TextCodec.phase() > 0 ? BackgroundWorker.targetIndex : 0; }

    public static int getTargetOffset(ScrollController scroller) { return TextCodec.phase() > 0 ? scroller.targetOffset : 0; }

    public static ImageBitmap[][] getTiles() { return TextCodec.phase() > 0 ? GameScreen.tileGrid : null; }

    public static long getTime() { return TextCodec.phase() > 0 ? System.currentTimeMillis() : 0L; }

    /**
     * Milliseconds since GameLogic.startTime by the wall clock; if startTime is 0 this is the full
     * epoch time.
     */
    public static long getTimer() { return TextCodec.phase() > 0 ? System.currentTimeMillis() - GameLogic.startTime : 0L; }

    public static char[] getTitles() { return TextCodec.phase() > 0 ? GameScreen2.titles : null; }

    public static int getTouchX() { return TextCodec.phase() > 0 ? GameScreen.downX : 0; }

    public static int getTurn() { return TextCodec.phase() > 0 ? SoundManager.turn : 0; }

    /**
     * Derives a normal-style typeface from family; name is not used.
     */
    public static Typeface getTypeface(Typeface family, String name) { return TextCodec.phase() > 0 ? Typeface.create(family, Typeface.NORMAL) : null; }

    public static int getValue(Cell cell) { return TextCodec.phase() > 0 ? cell.value : 0; }

    public static int getWarning() { return TextCodec.phase() > 0 ? SoundManager.warning : 0; }

    public static int getWidth() { return TextCodec.phase() > 0 ? GameScreen.screenWidth : 0; }

    public static int getWidth(Object view) { return TextCodec.phase() > 0 ? ((BoardView3) view).width : 0; }

    // The form menu's first entry (2004), as the login menu's opens the form, goes back to the login screen.
    public static void handleMenu(MainMenuScreen screen) { if (TextCodec.phase() > 0) { GameScreen.nextScreen = GameScreen.gameLayer; } }

    public static boolean hasEffect(int id) { return TextCodec.phase() > 0 ? SyncThread.hasEffect(id) : false; }

    public static boolean hasFlag(Handler2 handler) { return TextCodec.phase() > 0 ? handler.dirty : false; }

    public static int heightOf(Grid2 grid) { return TextCodec.phase() > 0 ? grid.height : 0; }

    public static GameFont highlightFont() { return TextCodec.phase() > 0 ? GameFont.highlight : null; }

    public static String hintOf() { return TextCodec.phase() > 0 ? AppConfig.hint : null; }

    public static GameScreen hubId() { return TextCodec.phase() > 0 ? GameScreen.instance : null; }

    public static BitmapFont hugeFont() { return TextCodec.phase() > 0 ? BitmapFont.large : null; }

    public static int[] idsOf(Object state) { return TextCodec.phase() > 0 ? GameState.values : null; }

    public static ImageBitmap imageOf(Object record) { return TextCodec.phase() > 0 ? ((Record) record).image : null; }

    /**
     * Integer division of the node's index by its step: index 25 with step 10 gives 2, and a step
     * of 0 throws ArithmeticException.
     */
    public static int indexOf(Object node) { return TextCodec.phase() > 0 ? ((Node) node).index / ((Node) node).step : 0; }

    public static void initMenu(GameState state, SyncVector entries, int width) { if (TextCodec.phase() > 0) { state.initMenu(entries, width); } }

    public static String invalidFormatText() { return TextCodec.phase() > 0 ? AppConfig.errorText : null; }

    /**
     * True for any non-null handle on a positive phase.
     */
    public static boolean isActive(Object handle) { return TextCodec.phase() > 0 ? handle != null : false; }

    public static boolean isActive(SoftKeyboard keyboard) { return TextCodec.phase() > 0 ? keyboard.visible : false; }

    public static boolean isBlocked() { return TextCodec.phase() > 0 ? GameScreen.blocked : false; }

    public static boolean isBusy() { return TextCodec.phase() > 0 ? GameScreen.busy : false; }

    /**
     * A null handler gives false without calling checkReady; isPressed and isReady(Handler2) go
     * through here.
     */
    public static boolean isClicked(Handler2 handler) { return TextCodec.phase() > 0 ? handler != null && handler.checkReady() : false; }

    public static boolean isLocked(Object game) { return TextCodec.phase() > 0 ? GameScreen.locked : false; }

    public static boolean isLocked(int slot) { return TextCodec.phase() > 0 ? GameScreen.locked : false; }

    public static boolean isPaused() { return TextCodec.phase() > 0 ? GameScreen.paused : false; }

    public static boolean isPointerReleased() { return TextCodec.phase() > 0 ? !GameScreen.pressed : false; }

    public static boolean isReady(Handler2 button) { return isClicked(button); }

    public static boolean isSuspended() { return TextCodec.phase() > 0 ? GameScreen.paused : false; }

    public static boolean isTap() { return TextCodec.phase() > 0 ? !GameScreen.dragging : false; }

    public static boolean isTouchActive() { return TextCodec.phase() > 0 ? GameScreen.touchActive : false; }

    public static boolean isTouching() { return TextCodec.phase() > 0 ? GameScreen.touchActive : false; }

    // The click a press armed (GameScreen.onTouchDown); the button it lands on takes it, once, and
    // with it the touch (its release is not taken again by what the button opens).
    public static boolean isTriggered() {
        if (TextCodec.phase() > 0 && GameScreen.clickPending) {
            // Clearing the flag makes the click one-shot: a second call returns false until a new
            // press sets clickPending again.
            GameScreen.clickPending = false;
            // Clearing touchActive also makes isTouchActive and isTouching report no touch after a
            // click has been taken.
            GameScreen.touchActive = false;
            return true;
        }
        return false;
    }

    /**
     * Joins parts with separator using each part's toString; the overload below accepts an Object
     * and casts it to Iterable.
     */
    public static String join(String separator, Iterable<?> parts) { return TextCodec.phase() > 0 ? TextUtils.join(separator, parts) : null; }

    public static String join(String separator, Object parts) { return TextCodec.phase() > 0 ? TextUtils.join(separator, (Iterable<?>) parts) : null; }

    public static short keyOf(CooldownIcon icon) { return TextCodec.phase() > 0 ? icon.code : (short) 0; }

    /**
     * Reads the mode of the MenuDialog instance returned by getInstance; current() reads
     * MenuDialog.instance directly.
     */
    public static int kind() { return TextCodec.phase() > 0 ? MenuDialog.getMode(MenuDialog.getInstance()) : 0; }

    public static int kindOf(AnimationPlayer player) { return TextCodec.phase() > 0 ? player.kind : 0; }

    /**
     * String form of the argument, with null becoming the text "null".
     */
    public static String labelOf(Object text) { return TextCodec.phase() > 0 ? String.valueOf(text) : null; }

    public static BitmapFont largeFont() { return TextCodec.phase() > 0 ? BitmapFont.large : null; }

    public static int[] layoutSizes() { return TextCodec.phase() > 0 ? GameScreen.sizes : null; }

    public static short left(SpriteController sprite) { return TextCodec.phase() > 0 ? sprite.x1 : (short) 0; }

    public static Handler2 leftKeyOf(Object screen) { return TextCodec.phase() > 0 ? ((MainScreen2) screen).leftWidget : null; }

    /**
     * Returns the socket's data input stream through dataInput().
     */
    public static DataInputStream lengthOf(SocketConnection2 socket) { return TextCodec.phase() > 0 ? socket.dataInput() : null; }

    public static int[] lengths() { return TextCodec.phase() > 0 ? GameScreen.offsets : null; }

    public static int levelOf(Cell cell) { return TextCodec.phase() > 0 ? cell.level : 0; }

    public static void loadSoundAssets(AssetManager assets) { if (TextCodec.phase() > 0) { SoundPlayer.assets = assets; } }

    public static String loadString(String key) { return TextCodec.phase() > 0 ? settingsStore().getString(key, null) : null; }

    public static void logError(Object message) { if (TextCodec.phase() > 0) { AppHelper.log(String.valueOf(message)); } }

    public static void logError(Object context, Object message) { if (TextCodec.phase() > 0) { AppHelper.log(String.valueOf(message)); } }

    /**
     * Returns the activity's main Looper.
     */
    public static Looper look(MainActivity activity) { return TextCodec.phase() > 0 ? activity.getMainLooper() : null; }

    /**
     * Reads maxHealth only from a Combatant; any other slot gives 0.
     */
    public static int maxHp(Object slot) { return TextCodec.phase() > 0 ? slot instanceof Combatant ? ((Combatant) slot).maxHealth : 0 : 0; }

    public static int maxY(SpriteController sprite) { return TextCodec.phase() > 0 ? sprite.y2 : 0; }

    public static int minX(SpriteController sprite) { return TextCodec.phase() > 0 ? sprite.x1 : 0; }

    public static String nameOf(Object unit) { return TextCodec.phase() > 0 ? ((Unit2) unit).name : null; }

    public static long nanoTime() { return TextCodec.phase() > 0 ? System.nanoTime() : 0L; }

    /**
     * Masking with Long.MAX_VALUE clears the sign bit, so the result is never negative: -1 becomes
     * Long.MAX_VALUE.
     */
    public static long nextSeed() { return TextCodec.phase() > 0 ? Bullet.random.nextLong() & Long.MAX_VALUE : 0L; }

    public static void notifyMenu(Object keyboard) { if (TextCodec.phase() > 0) { ((SoftKeyboard) keyboard).show(); } }

    public static long now() { return TextCodec.phase() > 0 ? System.currentTimeMillis() : 0L; }

    public static long nowMillis() { return TextCodec.phase() > 0 ? System.currentTimeMillis() : 0L; }

    public static int offsetXOf(Record record) { return TextCodec.phase() > 0 ? record.offsetX : 0; }

    public static int[] offsets() { return TextCodec.phase() > 0 ? GameScreen.offsets : null; }

    public static void onAction(MainMenuScreen screen) { if (TextCodec.phase() > 0) { screen.close(); } }

    /**
     * Sets GameScreen.ready to true; screen and target are not used.
     */
    public static void onReady(GameScreen screen, Object target) { if (TextCodec.phase() > 0) { GameScreen.ready = true; } }

    public static void onStateThree(ScrollController2 scroller) { if (TextCodec.phase() > 0) { scroller.startWalk(); } }

    public static int overlayY() { return TextCodec.phase() > 0 ? GameScreen.offset : 0; }

    public static void paintFlock(EnemyGroup group, CanvasDrawer2 canvas, ImageBitmap image) { if (TextCodec.phase() > 0) { group.paintFrontLayer(canvas, image); } }

    public static int pendingCount() { return TextCodec.phase() > 0 ? GameScreen.pendingCount : 0; }

    /**
     * Only the slot matters: a Combatant attacks, and mode and action are not used.
     */
    public static void perform(Object mode, int action, Object slot) { if (TextCodec.phase() > 0) { if (slot instanceof Combatant) { ((Combatant) slot).attack(); } } }

    /**
     * Moves a Fighter to x; any other player object is ignored.
     */
    public static void placeFighter(Object player, int x) { if (TextCodec.phase() > 0) { if (player instanceof Fighter) { ((Fighter) player).x = x; } } }

    public static int platform() { return TextCodec.phase() > 0 ? GameScreen.mode : 0; }

    /**
     * Plays effect id through SoundManager; character and count are not used.
     */
    public static void playFx(int id, Character character, int count) { if (TextCodec.phase() > 0) { SoundManager.playEffect(id); } }

    public static void playSound(int id) { if (TextCodec.phase() > 0) { SoundManager.playEffect(id); } }

    public static Widget pollWidget(MessagePopup popup) { return TextCodec.phase() > 0 ? popup.pendingWidget : null; }

    public static int[] positions() { return TextCodec.phase() > 0 ? GameScreen.positions : null; }

    /**
     * Passes code first and state second to onEvent; a null sink throws NullPointerException.
     */
    public static void postRequest(Object state, EventSink sink, int code) { if (TextCodec.phase() > 0) { sink.onEvent(code, state); } }

    public static void prepareParticles(Fighter2 fighter) { if (TextCodec.phase() > 0) { fighter.reset(); } }

    public static void pressItem(Handler2 handler) { if (TextCodec.phase() > 0) { handler.refresh(); } }

    public static FighterProxy proxy() { return TextCodec.phase() > 0 ? GameScreen.fighterProxy : null; }

    public static void pushBoard(Object board) { if (TextCodec.phase() > 0) { GameScreen.boardView = (BoardView3) board; } }

    /**
     * Writes only into a Hashtable, which rejects null keys and values with NullPointerException;
     * any other table is ignored.
     */
    public static void put(Object table, Short key, Object value) { if (TextCodec.phase() > 0) { if (table instanceof Hashtable) { ((Hashtable<Object, Object>) table).put(key, value); } } }

    public static void put(SyncHashtable table, Object key, Cell cell) { if (TextCodec.phase() > 0) { table.put(key, cell); } }

    public static void putBitmap(SyncHashtable table, String key, ImageBitmap image) { if (TextCodec.phase() > 0) { table.put(key, image); } }

    public static void putCode(CanvasDrawer2 canvas, int color) { if (TextCodec.phase() > 0) { canvas.setColor(color); } }

    /**
     * Stores the image's PNG bytes on the cell; key is not used, and encode repeats the phase
     * check.
     */
    public static void putImage(Cell cell, Object key, ImageBitmap image) { if (TextCodec.phase() > 0) { cell.data = encode(image); } }

    public static double random() { return TextCodec.phase() > 0 ? Math.random() : 0.0; }

    public static double randomScale() { return TextCodec.phase() > 0 ? Math.random() : 0.0; }

    public static String readSetting(String key) { return TextCodec.phase() > 0 ? settingsStore().getString(key, null) : null; }

    public static void register(Character character) { if (TextCodec.phase() > 0) { Character.all.addElement(character); } }

    public static void register(Sprite2 sprite) { if (TextCodec.phase() > 0) { Sprite2.all.addElement(sprite); } }

    public static void register(SpriteTable table) { if (TextCodec.phase() > 0) { SpriteTable.tables.addElement(table); } }

    /**
     * Inserts label into list at index.
     */
    public static void registerCallback(Object label, MenuList list, int index) { if (TextCodec.phase() > 0) { list.insertElementAt(label, index); } }

    public static void removeSlot(Object slots, Object slot) { if (TextCodec.phase() > 0) { ((ArrayList<?>) slots).remove(slot); } }

    /**
     * Logs the code's string form with id appended, so code 7 and id 12 log "712".
     */
    public static void report(Object code, short id) { if (TextCodec.phase() > 0) { AppHelper.log(String.valueOf(code) + id); } }

    /**
     * Restores the current thread's interrupt flag so that code further up can still see the
     * interruption; the exception itself is not logged.
     */
    public static void report(InterruptedException e) { if (TextCodec.phase() > 0) { Thread.currentThread().interrupt(); } }

    /**
     * Adds delta to SpriteTable.missing, so a negative delta lowers the count.
     */
    public static void reportMissing(int delta) { if (TextCodec.phase() > 0) { SpriteTable.missing += delta; } }

    public static void resetCharacter(Character character) { if (TextCodec.phase() > 0) { character.reset(); } }

    public static void resetCounter() { if (TextCodec.phase() > 0) { MessageOverlay.count = 0; } }

    /**
     * Sets the connection's status to null; the argument must be a SocketConnection.
     */
    public static void resetHint(Object connection) { if (TextCodec.phase() > 0) { ((SocketConnection) connection).status = null; } }

    public static String resolve(Object name) { return TextCodec.phase() > 0 ? String.valueOf(name) : null; }

    public static int rowOf(Record record) { return TextCodec.phase() > 0 ? record.rowIndex : 0; }

    /**
     * Needs MainActivity.instance to be set. Activity.runOnUiThread runs the task at once when
     * called from the UI thread and posts it otherwise.
     */
    public static void runOnUiThread(Runnable task) { if (TextCodec.phase() > 0) { MainActivity.instance.runOnUiThread(task); } }

    // A dialog button closes the dialog, then sends its event (which may open the next one).
    public static void safeEvictElement(Handler2 button) { if (TextCodec.phase() > 0) { GameScreen.currentScene = null; button.refresh(); } }

    /**
     * Multiplies by CanvasDrawer2.unit, so 15 with a unit of 2 gives 30; large products overflow
     * int.
     */
    public static int scale(int value) { return TextCodec.phase() > 0 ? value * CanvasDrawer2.unit : 0; }

    public static Scene sceneOf(Object player) { return TextCodec.phase() > 0 ? GameScreen.currentScene : null; }

    /**
     * A MainScreen2 becomes the next screen; any other Runnable runs on a new thread. An object
     * that is both only becomes the next screen.
     */
    public static void schedule(Object next) { if (TextCodec.phase() > 0) { if (next instanceof MainScreen2) { GameScreen.nextScreen = (MainScreen2) next; } else if (next instanceof Runnable) { new Thread((Runnable) next).start(); } } }

    public static int screenWidth() { return TextCodec.phase() > 0 ? GameScreen.screenWidth : 0; }

    public static void selectEntry(Object entry) { if (TextCodec.phase() > 0) { ((Handler2) entry).refresh(); } }

    /**
     * A Number arg wins over row: arg 7 with row 3 sends 7, while a non-number arg sends 3.
     */
    public static void sendMessage(Message2 message, String text, int row, Object arg) { if (TextCodec.phase() > 0) { message.sendStringWithInt(text, arg instanceof Number ? ((Number) arg).intValue() : row); } }

    /**
     * type is narrowed to a byte, so 300 is sent as 44.
     */
    public static void sendMessage(Object writer, int type, int value) { if (TextCodec.phase() > 0) { ((PacketWriter) writer).sendByteAndInt((byte) type, value); } }

    public static String separator() { return TextCodec.phase() > 0 ? AppConfig.tag : null; }

    public static void setActive(int id) { if (TextCodec.phase() > 0) { GameScreen.selectedIndex = id; } }

    /**
     * Passes baseline to Paint.setTextSize as a size in pixels.
     */
    public static void setBaseline(Object paint, int baseline) { if (TextCodec.phase() > 0) { ((Paint) paint).setTextSize(baseline); } }

    public static void setCanvas(CanvasDrawer2 canvas) { if (TextCodec.phase() > 0) { CanvasDrawer2.resetTranslation(canvas); } }

    public static void setColor(CanvasDrawer2 canvas, int color) { if (TextCodec.phase() > 0) { canvas.setColor(color); } }

    public static void setColor(GameGraphics graphics, int color) { if (TextCodec.phase() > 0) { ((CanvasDrawer2) graphics).setColor(color); } }

    public static void setFocus(SoftKeyboard keyboard) { if (TextCodec.phase() > 0) { keyboard.visible = true; } }

    /**
     * Only resets the translation; layer is not used.
     */
    public static void setLayer(CanvasDrawer2 canvas, int layer) { if (TextCodec.phase() > 0) { CanvasDrawer2.resetTranslation(canvas); } }

    public static void setMode(int mode) { if (TextCodec.phase() > 0) { GameScreen.mode = mode; } }

    /**
     * Sets GameScreen.selectedIndex; the canvas is not used. setActive does the same.
     */
    public static void setSelection(CanvasDrawer2 canvas, int index) { if (TextCodec.phase() > 0) { GameScreen.selectedIndex = index; } }

    public static void setSource(String source) { if (TextCodec.phase() > 0) { LevelRenderer.source = source; } }

    public static void setState(int state) { if (TextCodec.phase() > 0) { GameScreen.phase = state; } }

    public static void setTarget(Object board) { if (TextCodec.phase() > 0) { GameScreen.altBoardView = (BoardView3) board; } }

    public static void setVolume(int volume) { if (TextCodec.phase() > 0) { SoundManager.volume = volume; } }

    /**
     * MainActivity's private preferences: getPreferences names the file after the activity, so
     * only that activity's settings are read.
     */
    public static SharedPreferences settingsStore() { return TextCodec.phase() > 0 ? MainActivity.instance.getPreferences(Context.MODE_PRIVATE) : null; }

    public static String shortLabel() { return TextCodec.phase() > 0 ? AppConfig.label : null; }

    public static void showMenu(Object title, Object entries, int width) { if (TextCodec.phase() > 0) { GameState.showMenu((String) title, (SyncVector) entries, width); } }

    /**
     * Shows the message's string form, passing null and a fixed 3000 as the other arguments.
     */
    public static void showOverlay(Object message) { if (TextCodec.phase() > 0) { MessageOverlay.showMessage(String.valueOf(message), null, 3000); } }

    public static EditText slotField(Object view) { return TextCodec.phase() > 0 ? ((SetupView) view).slotField : null; }

    public static int spinnerType() { return TextCodec.phase() > 0 ? GameScreen.mode : 0; }

    /**
     * Only a Fighter2 has a sprite here; any other object gives null.
     */
    public static Sprite spriteOf(Object fighter) { return TextCodec.phase() > 0 ? fighter instanceof Fighter2 ? ((Fighter2) fighter).sprite : null : null; }

    public static ImageBitmap spriteSheet() { return TextCodec.phase() > 0 ? GameScreen.bitmap : null; }

    /**
     * Integer square root truncated toward zero: 17 gives 4. A negative value gives NaN from
     * Math.sqrt, which casts to 0.
     */
    public static int sqrt(int value) { return TextCodec.phase() > 0 ? (int) Math.sqrt(value) : 0; }

    public static void start(Thread thread) { if (TextCodec.phase() > 0) { thread.start(); } }

    public static DataOutputStream streamOf(SocketConnection2 socket) { return TextCodec.phase() > 0 ? socket.getOutputStream() : null; }

    public static Character targetOf(int id) { return TextCodec.phase() > 0 ? Character.findById(id) : null; }

    /**
     * Returns null while GameScreen.lastMessage is unset instead of throwing.
     */
    public static String text() { return TextCodec.phase() > 0 ? GameScreen.lastMessage == null ? null : GameScreen.lastMessage.text : null; }

    public static int textPanelWidth() { return TextCodec.phase() > 0 ? GameScreen.width : 0; }

    public static int textPanelX() { return TextCodec.phase() > 0 ? ArenaScreen.panelRightX : 0; }

    public static void tick(CanvasDrawer2 canvas) { if (TextCodec.phase() > 0) { MessageOverlay.draw(canvas); } }

    public static int top(SpriteController sprite) { return TextCodec.phase() > 0 ? sprite.y1 : 0; }

    public static int touchBaseX() { return TextCodec.phase() > 0 ? GameScreen.downX : 0; }

    public static int unitKey(BattleUnit unit) { return TextCodec.phase() > 0 ? unit.tag : 0; }

    /**
     * Reads level only from a Record; anything else gives 0.
     */
    public static int unitOf(Object record) { return TextCodec.phase() > 0 ? record instanceof Record ? ((Record) record).level : 0 : 0; }

    /**
     * Milliseconds since boot, not counting deep sleep; unlike the wall-clock methods it cannot
     * jump backwards.
     */
    public static long uptimeMillis() { return TextCodec.phase() > 0 ? SystemClock.uptimeMillis() : 0L; }

    /**
     * Throws IllegalArgumentException for a null name only when the phase is positive; otherwise
     * null passes without error.
     */
    public static void validateName(String name) { if (TextCodec.phase() > 0) { if (name == null) { throw new IllegalArgumentException(); } } }

    /**
     * Hash of the string form, so null hashes as the text "null".
     */
    public static int valueHash(Object name) { return TextCodec.phase() > 0 ? String.valueOf(name).hashCode() : 0; }

    /**
     * Sleeps 50 ms; if interrupted it wakes early and sets the interrupt flag again.
     */
    public static void waitTurn() { if (TextCodec.phase() > 0) { try { Thread.sleep(50L); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } } }

    public static Thread workerOf(SocketConnection connection) { return TextCodec.phase() > 0 ? connection.thread : null; }

    /**
     * Sends length through sendIntValue, only on a positive phase.
     */
    public static void writeLength(Object out, int length) { if (TextCodec.phase() > 0) { ((PacketWriter) out).sendIntValue(length); } }

    public static void writeThree(Object out, int a, int b, int c) { if (TextCodec.phase() > 0) { ((PacketWriter) out).sendIntIntB(a, b, c); } }

    public static int yOf(AnimState state) { return TextCodec.phase() > 0 ? state.y : 0; }

    public static int[] ys() { return TextCodec.phase() > 0 ? GameScreen.offsets : null; }

    public static void activate(SoftKeyboard keyboard) { if (TextCodec.phase() > 0) { keyboard.show(); } }

    public static void setColor(Paint paint, int color) { if (TextCodec.phase() > 0) { paint.setColor(color); } }

    public static int[] getXs() { return TextCodec.phase() > 0 ? GameScreen.layout : null; }

    public static int kindOf(Slot2 slot) { return TextCodec.phase() > 0 ? slot.code : 0; }

    /**
     * Stores the holder in the static GameView.attachedHolder, shared by all GameViews.
     */
    public static void attachHolder(Object holder) { if (TextCodec.phase() > 0) { GameView.attachedHolder = (SurfaceHolder) holder; } }

    public static void dispatch(SoftKeyboard keyboard) { if (TextCodec.phase() > 0) { keyboard.show(); } }

    /**
     * The AssetManager of MainActivity.instance; getAssetManager reads the static
     * MainActivity.assetManager instead.
     */
    public static AssetManager getAssets() { return TextCodec.phase() > 0 ? MainActivity.instance.getAssets() : null; }

    public static Sprite spriteOf(MessagePanel panel) { return TextCodec.phase() > 0 ? panel.sprite : null; }
}
