/*
 * Gathers static forwarding methods that let the rest of the game reach fields, methods and
 * Android APIs through one class. Nearly every method first asks a gate method for an int,
 * compares it with zero using its own operator (<, <=, >= or >), and then either casts its Object
 * arguments and forwards the call or field read, or returns a fixed default such as null, 0, false
 * or nothing. The earlier methods consult gates on other classes and gateSeed, whose results are
 * not shown here, while the later methods consult gate(), which always returns 1, so those always
 * forward. Because a cast runs only after its gate passes, a wrongly typed argument fails with
 * ClassCastException only then. Two decoders sit among the bridges: decode turns a
 * two-characters-per-byte text into bytes and XORs them with a key built at run time, and
 * decodeShorts XORs a slice of a short array with a key.
 */
package com.bradetro.dragonball;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.StringGate;
import app.util.HelperGate;
import app.util.CharIndex;
import app.util.BufferCheck;
import app.util.TextDetails;
import app.util.DateDetails;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;

import app.battle.CallDispatcher;
import app.battle.GameScreen;

import game.GameSurface;
import game.GameView;
import game.Glyphs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

import app.game.ActivityBridge;
import app.game.ActivityHelper;
import app.game.Character;
import app.game.Animation;
import app.game.AppConfig;
import engine.AppHelper;
import app.game.AppWatcher;
import app.game.Backdrop;
import app.game.Banner;
import app.game.BattlePlanner;
import app.game.BattleUnit;
import app.game.BitmapFont;
import app.game.Board;
import app.game.BoardRules;
import app.game.BoardView;
import app.game.BorderPainter;
import app.game.BotController;
import app.game.Bullet;
import app.game.BundleReader;
import app.game.ByteQueue;
import app.game.CanvasDrawer;
import app.game.Clock;
import app.game.Combatant;
import app.game.ConfigInfo;
import app.game.CooldownHelper;
import app.game.CooldownIcon;
import app.game.Counter;
import app.game.Cursor;
import app.game.DataHelper;
import app.game.Effects;
import app.game.Enemy;
import app.game.EnemyGroup;
import app.game.EnemyHelper;
import app.game.EntityList;
import app.game.Equipment;
import app.game.EquipmentHelper;
import app.game.EventHandler;
import app.game.Fighter;
import app.game.FrameCounter;
import app.game.FrameData;
import app.game.GameController;
import app.game.GameLayer;
import app.game.GameLogic;
import app.game.GameOptions;
import app.game.GameThread;
import app.game.GameUtils;
import app.game.Glyph;
import app.game.Graphics;
import app.game.Grid;
import app.game.Hero;
import app.game.HitTester;
import app.game.Hud;
import app.game.Image;
import app.game.IndexRange;
import app.game.InputPanel;
import app.game.Intro;
import app.game.Inventory;
import app.game.Item;
import app.game.ItemDef;
import app.game.ItemInfo;
import app.game.KeyMap;
import app.game.KeyboardPanel;
import app.game.Label;
import app.game.Layout;
import app.game.Level;
import app.game.LevelHelper;
import app.game.LevelRenderer;
import app.game.LevelSource;
import app.game.Location;
import app.game.MainMenuScreen;
import app.game.MapManager;
import app.game.MenuDialog;
import app.game.MenuScreen;
import app.game.MessagePopup;
import app.game.MessageRenderer;
import app.game.ModelReader;
import app.game.MonitorThread;
import app.game.Mover;
import app.game.PacketWriter;
import app.game.Palette;
import app.game.Panel;
import app.game.PlayScreen;
import app.game.Playable;
import app.game.Popup;
import app.game.Projectile;
import app.game.Quest;
import app.game.RecordSet;
import app.game.Renderer;
import app.game.ResultListener;
import app.game.Reward;
import app.game.Route;
import app.game.RouteFactory;
import app.game.SaveData;
import app.game.Scene;
import app.game.SceneManager;
import app.game.Score;
import app.game.ScoreCounter;
import app.game.ScrollController;
import app.game.Session;
import app.game.SlotTable;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.Spawn;
import app.game.Spinner;
import app.game.Splash;
import app.game.Sprite;
import app.game.SpriteController;
import app.game.Stage;
import app.game.Starfield;
import app.game.StateListener;
import app.game.Stopwatch;
import app.game.StorageWriter;
import app.game.SyncThread;
import app.game.SyncWorker;
import app.game.Team;
import app.game.TextCodec;
import app.game.TextStyle;
import app.game.Theme;
import app.game.ThemeManager;
import app.game.Tile;
import app.game.TileSpec;
import app.game.TimeFormat;
import app.game.TimedMessageDialog;
import app.game.Timer;
import app.game.Timing;
import app.game.Token;
import app.game.Tracker;
import app.game.Wave;
import app.game.Widget;
import app.game.WidgetHelper;
import app.game.WorkerThread;
import app.game.AimTracker;
import app.game.AnimState;
import app.game.AnimationPlayer;
import app.game.ArenaScreen;
import app.game.AudioBuffer;
import app.game.BackgroundWorker;
import app.game.BoardView2;
import app.game.BoardView3;
import app.game.Bounds2;
import app.game.BubbleGame;
import app.game.BubbleShooterScene;
import app.game.CanvasDrawer2;
import app.game.CommandHandler;
import app.game.Cell;
import app.game.CooldownState;
import app.game.Effect2;
import app.game.EntityRegistry;
import app.game.EntryData;
import app.game.EntryTable;
import app.game.EntryValidator;
import app.game.EventSink;
import app.game.EventUpdater;
import app.game.FighterProxy;
import app.game.GameBoard;
import app.game.GameFont;
import app.game.GameGraphics;
import app.game.GameLoop;
import app.game.GameScreen2;
import app.game.GameState;
import app.game.Handler2;
import app.game.IconDecorator;
import app.game.ImageBitmap;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.MathHelper;
import app.game.MenuScreen2;
import app.game.MessagePanel;
import app.game.Mode;
import app.game.MonitorThread2;
import app.game.Node;
import app.game.Particle;
import app.game.Player;
import app.game.PurchaseEvent;
import app.game.PurchaseFlowGate;
import app.game.Reporter;
import app.game.Request;
import app.game.SaveSlot;
import app.game.SceneEntry;
import app.game.SceneRenderer;
import app.game.Screen;
import app.game.ScreenManager;
import app.game.ScrollController2;
import app.game.Scroller;
import app.game.Settings;
import app.game.SetupView;
import app.game.Slot3;
import app.game.SocketConnection;
import app.game.SoftMessage;
import app.game.SpriteActor;
import app.game.SpriteFinder;
import app.game.SpriteTable;
import app.game.SyncVector;
import app.game.Unit2;
import app.game.WatchdogThread2;

import org.json.JSONObject;

/**
 * Static bridge methods: each one forwards a call or a field access behind an
 * opaque guard check and returns a default value when the guard fails.
 */
public class AndroidCallHelper {
    /**
     * Public and non-final, so any class may reassign it at run time; readers should not treat 10
     * as fixed.
     */
    public static int limit = 10;
    /**
     * Raw values for the short-array decoders. getShortValues hands out this very array, not a
     * copy, so a caller that writes into it changes what every later decode reads; decode reads
     * indexes 0 and 1, so the array must keep at least two entries.
     */
    private static final short[] shortValues = {2756, 2266};

    /**
     * Returns null both when the gate fails and when BitmapFont.defaultText is itself null, so
     * callers cannot tell the two cases apart.
     */
    public static String getFontText() {
        return ActivityHelper.activityState() <= 0 ? BitmapFont.defaultText : null;
    }

    /**
     * A false result is ambiguous: a failed gate and a disabled option give the same answer.
     */
    public static boolean isOptionEnabled() {
        return StreamGuard.state() <= 0 ? GameOptions.enabled : false;
    }

    /**
     * Tests gateSeed inclusively, so a seed of exactly 0 still reads the flag; isSyncEnabled and
     * isGameThreadRunning use a strict test instead.
     */
    public static boolean isPlannerEnabled() {
        return gateSeed() >= 0 ? BattlePlanner.plannerEnabled : false;
    }

    /**
     * A result of 0 stands for a failed gate, and a tick rate of 0 stored in GameScreen looks
     * exactly the same.
     */
    public static int getTickRate() {
        return StringGate.gate() <= 0 ? GameScreen.tickRate : 0;
    }

    /**
     * The cast to MotionEvent runs only after the gate passes, so a wrong argument type throws
     * ClassCastException only then. MotionEvent.getY gives the first pointer's Y in view
     * coordinates.
     */
    public static float getMotionY(Object event) {
        return TextCodec.codecState() >= 0 ? ((MotionEvent) event).getY() : 0.0F;
    }

    /**
     * Reads the enemy's drop field directly; the ItemDef returned is the same object the enemy
     * holds.
     */
    public static ItemDef getEnemyDrop(Object enemy) {
        return gateSeed() >= 0 ? ((Enemy) enemy).drop : null;
    }

    /**
     * Forwards only when GameBridges.gate is strictly negative; for zero or a positive value
     * refresh is skipped silently, with no return value or exception to show it.
     */
    public static void refreshFighter(Object fighter) {
        if (GameBridges.gate() < 0) {
            ((Fighter) fighter).refresh();
        }
    }

    /**
     * Returns the panel's own array reference, so changes made through it are seen by the panel.
     */
    public static SoftKeyboard[] getPanelKeyboards(Object panel) {
        return ViewGuard.state() >= 0 ? ((KeyboardPanel) panel).keyboards : null;
    }

    /**
     * The cast to String throws ClassCastException for any other non-null type; a null message
     * passes the cast and reaches GameScreen.log as null.
     */
    public static void log(Object message) {
        if (StreamGuard.state() <= 0) {
            GameScreen.log((String) message);
        }
    }

    /**
     * Needs a strictly positive gate; a BufferCheck gate of exactly 0 returns null.
     */
    public static String getCaption() {
        return BufferCheck.gate() > 0 ? AppConfig.caption : null;
    }

    /**
     * Calls ThemeManager.getTheme on each use instead of caching the result, so it reflects
     * whatever theme is current at call time.
     */
    public static Theme getTheme() {
        return HelperGate.gate() > 0 ? ThemeManager.getTheme() : null;
    }

    /**
     * Both casts are checked only when the gate passes: icon must be a CooldownIcon and graphics a
     * CanvasDrawer2, the drawer type also used by drawPopup and drawString.
     */
    public static void drawCooldownIcon(Object icon, int x, int y, Object graphics) {
        if (CharIndex.gate() <= 0) {
            ((CooldownIcon) icon).draw(x, y, (CanvasDrawer2) graphics);
        }
    }

    public static ItemDef getEquipmentItem(Object equipment) {
        return TextCodec.codecState() >= 0 ? ((Equipment) equipment).item : null;
    }

    /**
     * Launching is skipped without notice when StreamGuard.state is positive, so code that follows
     * cannot assume the projectile was launched.
     */
    public static void launchProjectile(Object projectile) {
        if (StreamGuard.state() <= 0) {
            ((Projectile) projectile).launch();
        }
    }

    /**
     * A level of 0 from a failed gate is indistinguishable from a stored level of 0.
     */
    public static int getHeroLevel(Object hero) {
        return GameBridges.gate() <= 0 ? ((Hero) hero).level : 0;
    }

    /**
     * params must be a ViewGroup.LayoutParams or a subclass of it; as with any
     * View.setLayoutParams call, the new params cause a relayout of the edit text.
     */
    public static void setEditTextLayoutParams(Object editText, Object params) {
        if (gateSeed() >= 0) {
            ((EditText) editText).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    /**
     * Delegates to CooldownHelper rather than reading a field, so the rule for the remaining time
     * lives there.
     */
    public static int getCooldownRemaining(Object icon) {
        return gateSeed() >= 0 ? CooldownHelper.getRemaining((CooldownIcon) icon) : 0;
    }

    /**
     * keyMap must be a KeyMap; clearing is skipped when StringGate.gate is positive.
     */
    public static void clearKeyMap(Object keyMap) {
        if (StringGate.gate() <= 0) {
            ((KeyMap) keyMap).clear();
        }
    }

    /**
     * Uses a strict test (gateSeed > 0), unlike pauseSound, which also accepts a seed of 0, so at
     * exactly zero pausing runs while ticking does not.
     */
    public static void tickSound(Object sound) {
        if (gateSeed() > 0) {
            ((SoundManager) sound).tick();
        }
    }

    /**
     * Argument order is board then glyph: the glyph is loaded into the board, not the reverse.
     */
    public static void loadGlyph(Object board, Object glyph) {
        if (TextCodec.codecState() > 0) {
            ((Board) board).load((Glyph) glyph);
        }
    }

    /**
     * Integer.valueOf reuses cached boxes for -128 to 127, so identity comparison of two results
     * holds only in that range. A failed gate gives null, and unboxing that null throws
     * NullPointerException.
     */
    public static Integer toInteger(int value) {
        return StreamGuard.state() <= 0 ? Integer.valueOf(value) : null;
    }

    /**
     * Returns the fighter's live equipment array; writing into it changes the fighter.
     */
    public static Equipment[] getFighterEquipment(Object fighter) {
        return HelperGate.gate() > 0 ? ((Fighter) fighter).equipment : null;
    }

    /**
     * Reads the static board on every call; null means either a failed gate or a board field that
     * holds null.
     */
    public static GameBoard getGameBoard() {
        return BufferCheck.gate() > 0 ? GameScreen.board : null;
    }

    /**
     * Strict test: a StreamGuard state of exactly 0 returns null here, although several other
     * StreamGuard bridges, log and launchProjectile among them, accept 0.
     */
    public static Image getHandlerImage(Object handler) {
        return StreamGuard.state() < 0 ? ((EventHandler) handler).image : null;
    }

    /**
     * Returns BattlePlanner's static array itself, shared by every caller.
     */
    public static MessageRenderer[] getMessageRenderers() {
        return CharIndex.gate() < 0 ? BattlePlanner.messageRenderers : null;
    }

    public static int getCursorPosition(Object cursor) {
        return TextCodec.codecState() >= 0 ? ((Cursor) cursor).position : 0;
    }

    /**
     * Binder.queryLocalInterface returns the local implementation only when the binder lives in
     * this process and matches the descriptor; a proxy to another process yields null, which here
     * also stands for a failed gate.
     */
    public static IInterface queryLocalInterface(Object binder, Object descriptor) {
        return BufferCheck.gate() >= 0 ? ((IBinder) binder).queryLocalInterface((String) descriptor) : null;
    }

    public static String getHeading() {
        return ActivityGuard.state() > 0 ? AppConfig.heading : null;
    }

    /**
     * A stored type of 0 and a failed gate both come back as 0.
     */
    public static int getHandlerType(Object handler) {
        return ActivityHelper.activityState() < 0 ? ((EventHandler) handler).type : 0;
    }

    /**
     * Queries the controller live; false covers both a scroller at rest and a failed gate.
     */
    public static boolean isScrolling(Object scroller) {
        return StringGate.gate() <= 0 ? ((ScrollController) scroller).isScrolling() : false;
    }

    /**
     * Editor.putString only stages the value; it reaches storage after the caller runs commit or
     * apply on the returned editor. A failed gate returns null, so chaining on the result then
     * throws NullPointerException.
     */
    public static SharedPreferences.Editor putString(Object editor, Object key, Object value) {
        return GameBridges.gate() < 0 ? ((SharedPreferences.Editor) editor).putString((String) key, (String) value)
                : null;
    }

    public static String[] getPlannerNames(Object planner) {
        return HelperGate.gate() >= 0 ? ((BattlePlanner) planner).names : null;
    }

    /**
     * Vector.size is synchronized, but the size read here can be stale by the time the caller
     * indexes if another thread changes the vector in between.
     */
    public static int vectorSize(Object vector) {
        return ActivityHelper.activityState() <= 0 ? ((Vector) vector).size() : 0;
    }

    /**
     * Experience comes from EnemyHelper rather than a field, so any scaling rule lives there.
     */
    public static int getEnemyExperience(Object enemy) {
        return gateSeed() > 0 ? EnemyHelper.getExperience((Enemy) enemy) : 0;
    }

    public static MessageRenderer getFighterRecords(Object fighter) {
        return ActivityHelper.activityState() < 0 ? ((Fighter) fighter).records : null;
    }

    /**
     * Needs CharIndex.gate strictly negative; both 0 and positive gate values give 0.
     */
    public static int getSoundFlag() {
        return CharIndex.gate() < 0 ? SoundManager.flag : 0;
    }

    /**
     * The default is an explicit byte 0 so that the conditional stays typed byte; a stored type of
     * 0 and a failed gate look alike.
     */
    public static byte getItemType(Object item) {
        return CharIndex.gate() < 0 ? ((ItemDef) item).type : (byte) 0;
    }

    /**
     * Only reads SceneManager's static instance field; nothing here creates an instance.
     */
    public static SceneManager getSceneManager() {
        return TextCodec.codecState() >= 0 ? SceneManager.instance : null;
    }

    public static boolean isPopupShown(Object popup) {
        return ActivityHelper.activityState() <= 0 ? ((Popup) popup).shown : false;
    }

    /**
     * Resets through the static Graphics.reset, passing the object in, rather than through an
     * instance method.
     */
    public static void resetGraphics(Object graphics) {
        if (GameBridges.gate() <= 0) {
            Graphics.reset((Graphics) graphics);
        }
    }

    public static String getPlannerTitle(Object planner) {
        return GameBridges.gate() < 0 ? ((BattlePlanner) planner).title : null;
    }

    public static Spawn getCooldownSpawn(Object icon) {
        return ActivityHelper.activityState() <= 0 ? ((CooldownIcon) icon).spawn : null;
    }

    public static int getSpriteHeight(Object sprite) {
        return ActivityHelper.activityState() < 0 ? ((Sprite) sprite).height : 0;
    }

    /**
     * Looks the equipment up by id through SyncThread; what an unknown id yields is decided there.
     */
    public static Equipment getEquipment(int id) {
        return gateSeed() >= 0 ? SyncThread.getEquipment(id) : null;
    }

    public static Theme getEngineTheme() {
        return HelperGate.gate() > 0 ? GameScreen.theme : null;
    }

    public static int getFrameDelay() {
        return StringGate.gate() <= 0 ? GameView.frameDelay : 0;
    }

    public static int getFighterAttack(Object fighter) {
        return StreamGuard.state() < 0 ? ((Fighter) fighter).attack : 0;
    }

    /**
     * Canvas.translate changes the current matrix until a matching restore, so callers pair it
     * with a save (saveState) beforehand and a restore (restoreCanvas or restore) afterwards.
     */
    public static void translateCanvas(Object canvas, float dx, float dy) {
        if (TextCodec.codecState() > 0) {
            ((Canvas) canvas).translate(dx, dy);
        }
    }

    public static int getMenuFlag() {
        return StringGate.gate() <= 0 ? BattlePlanner.menuFlag : 0;
    }

    public static boolean isGameThreadRunning() {
        return gateSeed() > 0 ? GameThread.running : false;
    }

    public static void resetBoard(Object board) {
        if (TextCodec.codecState() >= 0) {
            ((Board) board).reset();
        }
    }

    /**
     * Vector.removeElementAt shifts every later element down one place, so a loop that removes by
     * index must not step past the element that moved in. An index outside 0..size-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void removeElementAt(Object vector, int index) {
        if (ViewGuard.state() >= 0) {
            ((Vector) vector).removeElementAt(index);
        }
    }

    /**
     * Writes the two bytes in the order given, so swapping the arguments changes what is stored.
     */
    public static void writeBytes(Object writer, byte first, byte second) {
        if (HelperGate.gate() > 0) {
            ((StorageWriter) writer).writeBytes(first, second);
        }
    }

    public static int getPlannerTurn(Object planner) {
        return CharIndex.gate() < 0 ? ((BattlePlanner) planner).turn : 0;
    }

    public static Image getBoardImage() {
        return ActivityGuard.state() > 0 ? Board.image : null;
    }

    public static int[] getPlannerSteps() {
        return TextCodec.codecState() >= 0 ? BattlePlanner.steps : null;
    }

    public static int getBoardColumns(Object board) {
        return BufferCheck.gate() >= 0 ? ((Board) board).columns : 0;
    }

    public static BitmapFont getDefaultFont() {
        return StringGate.gate() < 0 ? BitmapFont.defaultFont : null;
    }

    public static int getFighterDefense(Object fighter) {
        return gateSeed() >= 0 ? ((Fighter) fighter).defense : 0;
    }

    public static int getLevelStars(Object level) {
        return ViewGuard.state() >= 0 ? LevelHelper.getStars((Level) level) : 0;
    }

    public static void spin(Object spinner) {
        if (BufferCheck.gate() >= 0) {
            ((Spinner) spinner).spin();
        }
    }

    /**
     * The (short) 0 default keeps the conditional typed short.
     */
    public static short getTokenId(Object token) {
        return StreamGuard.state() < 0 ? ((Token) token).id : (short) 0;
    }

    /**
     * offset and length select a window inside the file, the pair an AssetFileDescriptor gives
     * through getStartOffset and getLength. An IOException from the player reaches the caller
     * because this method declares it; on a failed gate no source is set and nothing is thrown.
     */
    public static void setDataSource(Object player, Object descriptor, long offset, long length) throws IOException {
        if (CharIndex.gate() < 0) {
            ((MediaPlayer) player).setDataSource((FileDescriptor) descriptor, offset, length);
        }
    }

    public static int getFighterSize(Object fighter) {
        return ViewGuard.state() > 0 ? ((Fighter) fighter).size : 0;
    }

    public static EntityList getPrimaryQueue() {
        return StreamGuard.state() < 0 ? BattlePlanner.primaryQueue : null;
    }

    public static String getPrompt() {
        return StringGate.gate() <= 0 ? AppConfig.prompt : null;
    }

    public static String getHelperLabel() {
        return ActivityGuard.state() >= 0 ? AppHelper.label : null;
    }

    /**
     * The scaling rule lives in GameUtils.scale; a failed gate returns 0, which a caller cannot
     * tell from a scaled result of 0.
     */
    public static int scale(int value) {
        return StringGate.gate() <= 0 ? GameUtils.scale(value) : 0;
    }

    public static GameLogic getGameLogic() {
        return ViewGuard.state() >= 0 ? GameLogic.getInstance() : null;
    }

    public static void fillBackground(Object graphics, int x, int y, int color) {
        if (ActivityHelper.activityState() < 0) {
            Renderer.fillBackground((Graphics) graphics, x, y, color);
        }
    }

    public static void watch(Object watcher) {
        if (StreamGuard.state() <= 0) {
            ((AppWatcher) watcher).watch();
        }
    }

    public static int getBoardViewState(Object view) {
        return HelperGate.gate() >= 0 ? ((BoardView) view).state : 0;
    }

    public static long getStopwatchStart(Object stopwatch) {
        return BufferCheck.gate() >= 0 ? ((Stopwatch) stopwatch).startTime : 0L;
    }

    public static boolean isFlagEnabled() {
        return StringGate.gate() <= 0 ? BattlePlanner.flagEnabled : false;
    }

    /**
     * key must be a String; a null key passes the cast and reaches Session.hasKey as null.
     */
    public static boolean hasSessionKey(Object session, Object key) {
        return StringGate.gate() < 0 ? ((Session) session).hasKey((String) key) : false;
    }

    public static int[] getPaletteColors() {
        return gateSeed() > 0 ? Palette.colors : null;
    }

    public static String getConfigName() {
        return ActivityHelper.activityState() <= 0 ? AppConfig.name : null;
    }

    public static void playIntro(Object intro) {
        if (StreamGuard.state() < 0) {
            ((Intro) intro).play();
        }
    }

    public static void resetCursor(Object cursor) {
        if (ViewGuard.state() > 0) {
            ((Cursor) cursor).reset();
        }
    }

    public static int getFighterScore(Object fighter) {
        return HelperGate.gate() >= 0 ? ((Fighter) fighter).score : 0;
    }

    public static int getHandlerCode(Object handler) {
        return StreamGuard.state() <= 0 ? ((EventHandler) handler).code : 0;
    }

    /**
     * Inside this method the parameter limit hides the static field of the same name. How limit
     * bounds the number of pieces is decided by GameUtils.split; this bridge only checks the gate
     * and casts.
     */
    public static String[] split(Object text, Object separator, int limit) {
        return HelperGate.gate() >= 0 ? GameUtils.split((String) text, (String) separator, limit) : null;
    }

    public static int getSoundCount() {
        return TextCodec.codecState() > 0 ? SoundManager.count : 0;
    }

    /**
     * owner must be a Fighter as well; it is cast before setOwner runs.
     */
    public static void setFighterOwner(Object fighter, Object owner) {
        if (HelperGate.gate() >= 0) {
            ((Fighter) fighter).setOwner((Fighter) owner);
        }
    }

    public static boolean isBoardLocked() {
        return ActivityGuard.state() > 0 ? Board.locked : false;
    }

    /**
     * Goes out through PacketWriter.sendInt, so the wire format is whatever sendInt encodes.
     */
    public static void writeInt(Object writer, int value) {
        if (CharIndex.gate() <= 0) {
            ((PacketWriter) writer).sendInt(value);
        }
    }

    public static int getBoardRows(Object board) {
        return GameBridges.gate() < 0 ? ((Board) board).rows : 0;
    }

    public static Hero[] getLevelHeroes() {
        return ActivityGuard.state() > 0 ? Level.heroes : null;
    }

    public static Image[] getGameImages() {
        return TextCodec.codecState() >= 0 ? GameScreen.images : null;
    }

    public static Grid[] getPlannerGrids() {
        return ActivityHelper.activityState() < 0 ? BattlePlanner.grids : null;
    }

    public static Mover getFighterMover(Object fighter) {
        return CharIndex.gate() < 0 ? ((Fighter) fighter).mover : null;
    }

    public static void drawImage(Object graphics, Object image, int x, int y, int width, int anchor) {
        if (ViewGuard.state() > 0) {
            ((Graphics) graphics).drawImage((Image) image, x, y, width, anchor);
        }
    }

    public static ConfigInfo getBoardInfo(Object board) {
        return BufferCheck.gate() > 0 ? ((Board) board).getInfo() : null;
    }

    public static String getKeyboardText(Object keyboard) {
        return BufferCheck.gate() >= 0 ? ((SoftKeyboard) keyboard).text : null;
    }

    /**
     * Paired with resumeGame, but the two consult different gates (ActivityGuard strictly positive
     * here, ActivityHelper zero or below there), so one may run while the other is skipped.
     */
    public static void pauseGame() {
        if (ActivityGuard.state() > 0) {
            GameController.pause();
        }
    }

    /**
     * Intent.putExtra returns the same Intent, so calls chain; on a failed gate the extra is not
     * added and null comes back.
     */
    public static Intent putIntExtra(Object intent, Object name, int value) {
        return GameBridges.gate() < 0 ? ((Intent) intent).putExtra((String) name, value) : null;
    }

    public static void updateFighter(Object fighter) {
        if (ActivityHelper.activityState() <= 0) {
            ((Fighter) fighter).update();
        }
    }

    public static boolean isScreenFlag() {
        return HelperGate.gate() >= 0 ? GameScreen.screenFlag : false;
    }

    public static void resetFighter(Object fighter) {
        if (CharIndex.gate() < 0) {
            ((Fighter) fighter).reset();
        }
    }

    public static boolean isLevelReady() {
        return BufferCheck.gate() > 0 ? LevelRenderer.isReady() : false;
    }

    public static boolean isSyncing() {
        return gateSeed() > 0 ? SyncWorker.syncing : false;
    }

    public static String getHelperName() {
        return HelperGate.gate() > 0 ? AppHelper.name : null;
    }

    public static int getLevelCode() {
        return ActivityHelper.activityState() <= 0 ? LevelRenderer.code : 0;
    }

    public static int getFighterSpeed(Object fighter) {
        return ActivityHelper.activityState() <= 0 ? ((Fighter) fighter).speed : 0;
    }

    /**
     * String.valueOf gives the decimal form, so -42 becomes "-42"; a failed gate gives null rather
     * than an empty string.
     */
    public static String intToString(int value) {
        return CharIndex.gate() <= 0 ? String.valueOf(value) : null;
    }

    public static int getEnemyHp(Object enemy) {
        return ActivityHelper.activityState() <= 0 ? ((Enemy) enemy).hp : 0;
    }

    public static String getNotice() {
        return gateSeed() > 0 ? AppConfig.notice : null;
    }

    public static Location getCurrentLocation() {
        return GameBridges.gate() <= 0 ? Location.current : null;
    }

    public static int getCanvasOffsetX(Object drawer) {
        return CharIndex.gate() < 0 ? ((CanvasDrawer) drawer).getOffsetX() : 0;
    }

    public static int getHudHeight() {
        return TextCodec.codecState() > 0 ? Hud.height : 0;
    }

    public static void renderStarfield(Object starfield, Object graphics) {
        if (StringGate.gate() <= 0) {
            ((Starfield) starfield).render((Graphics) graphics);
        }
    }

    public static int getLevelNumber(Object level) {
        return BufferCheck.gate() >= 0 ? ((Level) level).number : 0;
    }

    public static int getEnemyMaxHp(Object enemy) {
        return CharIndex.gate() < 0 ? ((Enemy) enemy).maxHp : 0;
    }

    public static int getEquipmentBonus(Object equipment) {
        return StringGate.gate() <= 0 ? EquipmentHelper.getBonus((Equipment) equipment) : 0;
    }

    public static Panel getPanel(int id) {
        return StringGate.gate() <= 0 ? Renderer.getPanel(id) : null;
    }

    /**
     * Sets the offset that getCanvasOffsetX and getTranslateX later read back from the drawer.
     */
    public static void setCanvasOffset(Object drawer, int x, int y) {
        if (BufferCheck.gate() >= 0) {
            ((CanvasDrawer) drawer).setOffset(x, y);
        }
    }

    public static int getSceneCount() {
        return HelperGate.gate() > 0 ? SceneManager.sceneCount : 0;
    }

    public static void resetPlanner() {
        if (StringGate.gate() <= 0) {
            BattlePlanner.reset();
        }
    }

    public static void showKeyboard(Object keyboard) {
        if (CharIndex.gate() <= 0) {
            ((SoftKeyboard) keyboard).show();
        }
    }

    public static int getCanvasMode() {
        return ViewGuard.state() > 0 ? CanvasDrawer.mode : 0;
    }

    /**
     * Color.rgb packs full alpha with the three channels: rgb(255, 128, 0) gives 0xFFFF8000.
     * Channels are expected in 0..255. A failed gate returns 0, which as a color is fully
     * transparent black rather than an error.
     */
    public static int rgb(int red, int green, int blue) {
        return ViewGuard.state() >= 0 ? Color.rgb(red, green, blue) : 0;
    }

    public static int getLevelSize() {
        return TextCodec.codecState() > 0 ? LevelRenderer.size : 0;
    }

    public static boolean isDataReady() {
        return StringGate.gate() < 0 ? DataHelper.isReady() : false;
    }

    public static void trace(Object message, int code, Object value) {
        if (ActivityGuard.state() >= 0) {
            GameScreen.trace((String) message, code, value);
        }
    }

    public static void fillTriangle(Object graphics, int x1, int y1, int x2, int y2, int x3, int y3) {
        if (HelperGate.gate() >= 0) {
            ((Graphics) graphics).fillTriangle(x1, y1, x2, y2, x3, y3);
        }
    }

    public static int[] getLayoutColumns(Object layout) {
        return StreamGuard.state() < 0 ? ((Layout) layout).columns : null;
    }

    /**
     * Writes with a String key, whereas getSaveInt reads with an int key.
     */
    public static void putSaveInt(Object key, int value) {
        if (BufferCheck.gate() > 0) {
            SaveData.putInt((String) key, value);
        }
    }

    public static void drawTrackerBackground(Object tracker, Object graphics) {
        if (gateSeed() > 0) {
            ((Tracker) tracker).drawBackground((Graphics) graphics);
        }
    }

    public static int[] getEnemyStats(Object enemy) {
        return ActivityGuard.state() > 0 ? ((Enemy) enemy).stats : null;
    }

    public static EntityList getSecondaryQueue() {
        return TextCodec.codecState() > 0 ? BattlePlanner.secondaryQueue : null;
    }

    /**
     * Returns the shared shortValues array itself, not a copy; decode passes it to both decoders
     * and reads indexes 0 and 1.
     */
    public static short[] getShortValues() {
        return TextCodec.codecState() >= 0 ? shortValues : null;
    }

    public static int getBoardWidth(Object board) {
        return BufferCheck.gate() >= 0 ? ((Board) board).width : 0;
    }

    public static int getFrameCount() {
        return StreamGuard.state() <= 0 ? FrameCounter.frames : 0;
    }

    public static int getBoardHeight(Object board) {
        return GameBridges.gate() < 0 ? ((Board) board).height : 0;
    }

    public static int getProjectileDamage(Object projectile) {
        return HelperGate.gate() > 0 ? ((Projectile) projectile).damage : 0;
    }

    public static void drawEnemy(Object enemy, Object graphics) {
        if (StreamGuard.state() <= 0) {
            ((Enemy) enemy).draw((Graphics) graphics);
        }
    }

    public static int getSpriteX(Object sprite) {
        return StreamGuard.state() <= 0 ? ((Sprite) sprite).x : 0;
    }

    public static int getPlayableDuration(Object playable) {
        return gateSeed() > 0 ? ((Playable) playable).getDuration() : 0;
    }

    public static int getPopupWidth(Object popup) {
        return HelperGate.gate() > 0 ? ((MessagePopup) popup).width : 0;
    }

    public static int getBoardScore(Object board) {
        return CharIndex.gate() <= 0 ? ((Board) board).score : 0;
    }

    /**
     * Reaches the static GameScreen.instance; if that field is null when the gate passes, the
     * update call throws NullPointerException.
     */
    public static void updateGameScreen() {
        if (StringGate.gate() <= 0) {
            GameScreen.instance.update();
        }
    }

    public static void hideKeyboard(Object keyboard) {
        if (StringGate.gate() <= 0) {
            ((SoftKeyboard) keyboard).hide();
        }
    }

    public static void pauseSound(Object sound) {
        if (gateSeed() >= 0) {
            ((SoundManager) sound).pause();
        }
    }

    /**
     * Reads by int key; putSaveInt writes by String key.
     */
    public static int getSaveInt(int key) {
        return StreamGuard.state() <= 0 ? SaveData.getInt(key) : 0;
    }

    public static void resetGameScreen() {
        if (GameBridges.gate() <= 0) {
            GameScreen.resetState();
        }
    }

    public static int[] getScrollOffsets(Object scroller) {
        return gateSeed() > 0 ? ((ScrollController) scroller).offsets : null;
    }

    public static void writeEntityList(Object writer, Object list) {
        if (StreamGuard.state() <= 0) {
            ((PacketWriter) writer).writeList((EntityList) list);
        }
    }

    public static String getHint() {
        return HelperGate.gate() >= 0 ? AppConfig.hint : null;
    }

    /**
     * The angle is in radians, as Math.sin expects: sin(Math.PI / 2) is 1.0. The failed-gate value
     * 0.0 equals sin(0).
     */
    public static double sin(double angle) {
        return HelperGate.gate() >= 0 ? Math.sin(angle) : 0.0;
    }

    public static byte getHeroJob(Object hero) {
        return TextCodec.codecState() >= 0 ? ((Hero) hero).job : (byte) 0;
    }

    public static void setScrollSteps(Object scroller, Object steps) {
        if (BufferCheck.gate() >= 0) {
            ((ScrollController) scroller).setSteps((int[]) steps);
        }
    }

    public static int getPrimaryColor() {
        return GameBridges.gate() < 0 ? Theme.primaryColor : 0;
    }

    public static void stopSound(Object sound) {
        if (ViewGuard.state() > 0) {
            ((SoundManager) sound).stop();
        }
    }

    // Decodes a hex-encoded string using keys built at runtime.
    public static String decode(String encoded) {
        int index = 0;
        String alphabet = StringGate.emptyString();
        String key = StringGate.emptyString();
        // Fifteen turns build two strings side by side: alphabet gets GameBridges.intToString(i)
        // appended for i from 0 to 14, and key gets one int per turn. That int is (int)
        // (CallDispatcher.random() * 10) XOR i; the cast truncates toward zero, so a random value
        // of 0.57 on turn 3 gives 5 ^ 3 = 6.
        for (int i = 0; i < 15; i++) {
            alphabet = GameBridges.bufferToString(ActivityHelper.append(ActivityHelper.append(new StringBuffer(),
                    alphabet), GameBridges.intToString(i)));
            key = GameBridges.bufferToString(BufferCheck.appendInt(ActivityHelper.append(new StringBuffer(),
                    key), (int) (CallDispatcher.random() * 10) ^ i));
        }
        // Sized at one byte per two input characters, so an 8-character input reserves 4 bytes;
        // the stream grows on its own if that guess is short.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(length(encoded) / 2);
        // Steps two characters at a time, so the input must have even length; with odd length the
        // final turn asks for a character past the end.
        for (int i = 0; i < length(encoded); i += 2) {
            // Each pair becomes one byte: the first character's position in alphabet gives the
            // high four bits and the second's the low four. Positions 3 and 10 give (3 << 4) | 10
            // = 58. A character not found in alphabet contributes whatever CharIndex.indexOf
            // returns for a miss.
            StreamGuard.write(stream,
                    CharIndex.indexOf(alphabet, GameBridges.charAt(encoded, i)) << 4
                    | CharIndex.indexOf(alphabet, GameBridges.charAt(encoded, i + 1)));
        }
        // bytes holds the pair-decoded values; the XOR pass below changes them in place.
        byte[] bytes = ActivityHelper.toByteArray(stream);
        // probe comes from the shared shortValues array through decodeShorts, and its length, not
        // the byte count, later sets how many bytes the XOR pass touches.
        String probe = StreamGuard.decodeShorts(getShortValues(), 0, 1, 2725);
        while (length(probe) > 0) {
            probe = StringGate.emptyString();
            if (length(probe) == 0) {
                probe = CallDispatcher.decodeShorts(getShortValues(), 1, 1, 2235);
            }
        }
        // Only the first count bytes are XORed; any bytes after them keep the values the pair
        // decoding gave. If count exceeded bytes.length, the loop would index past the array.
        int count = length(probe);
        int keyLength = length(key);
        // Byte i is XORed with key character i % keyLength, cycling through the key: with a key of
        // length 5, byte 7 uses key character 2. Because length goes through HelperGate, a failed
        // gate makes keyLength 0, and the modulo then throws ArithmeticException.
        for (int i = 0; i < count; i++) {
            bytes[i] ^= GameBridges.charAt(key, i % keyLength);
        }
        for (; index < bytes.length; index = length(StringGate.emptyString()) + 1) {}
        // new String(bytes) uses the platform default charset, which on Android is UTF-8, so byte
        // runs that are not valid UTF-8 turn into replacement characters.
        return new String(bytes);
    }

    public static boolean isLevelVisible() {
        return GameBridges.gate() <= 0 ? LevelRenderer.visible : false;
    }

    public static void writeString(Object writer, Object text) {
        if (TextCodec.codecState() > 0) {
            ((PacketWriter) writer).sendString((String) text);
        }
    }

    public static int[] getPlannerTargets() {
        return GameBridges.gate() <= 0 ? BattlePlanner.targets : null;
    }

    public static int getEnemyLevel(Object enemy) {
        return HelperGate.gate() >= 0 ? ((Enemy) enemy).level : 0;
    }

    public static String getBannerText() {
        return HelperGate.gate() > 0 ? AppConfig.banner : null;
    }

    public static Handler2 getMenuHandler(Object menu) {
        return CharIndex.gate() < 0 ? ((MenuScreen) menu).handler : null;
    }

    public static int computeFighterHealth(Object fighter) {
        return HelperGate.gate() > 0 ? DataHelper.getHealth((Fighter) fighter) : 0;
    }

    public static byte getEnemyKind(Object enemy) {
        return BufferCheck.gate() >= 0 ? ((Enemy) enemy).kind : (byte) 0;
    }

    public static int hashtableSize(Object table) {
        return TextCodec.codecState() > 0 ? ((Hashtable) table).size() : 0;
    }

    /**
     * toCharArray returns a fresh array on every call, so the caller may change it freely.
     */
    public static char[] toCharArray(Object text) {
        return CharIndex.gate() <= 0 ? ((String) text).toCharArray() : null;
    }

    public static String[] getOptions() {
        return ViewGuard.state() > 0 ? AppConfig.options : null;
    }

    public static void updateSceneManager(Object manager) {
        if (gateSeed() > 0) {
            ((SceneManager) manager).update();
        }
    }

    public static void drawMenu(Object menu, Object graphics, int selection) {
        if (GameBridges.gate() <= 0) {
            ((MenuScreen) menu).paintText((GameGraphics) graphics, selection);
        }
    }

    public static int getSpriteY(Object sprite) {
        return BufferCheck.gate() > 0 ? ((Sprite) sprite).y : 0;
    }

    public static boolean isEquipped(Object equipment) {
        return ActivityHelper.activityState() <= 0 ? ((Equipment) equipment).equipped : false;
    }

    public static String getTitle() {
        return StreamGuard.state() < 0 ? AppConfig.title : null;
    }

    public static boolean listContains(Object list, Object element) {
        return TextCodec.codecState() > 0 ? ((EntityList) list).contains(element) : false;
    }

    public static int getPlannerRound(Object planner) {
        return TextCodec.codecState() > 0 ? ((BattlePlanner) planner).round : 0;
    }

    /**
     * InputStream.read may fill fewer than length bytes and returns -1 at end of stream. A 0 here
     * means either a zero-byte read or a failed gate, never the end of the stream.
     */
    public static int read(Object input, Object buffer, int offset, int length) throws IOException {
        return ActivityGuard.state() >= 0 ? ((DataInputStream) input).read((byte[]) buffer, offset, length) : 0;
    }

    /**
     * Returns MainActivity's static array itself, shared with every reader.
     */
    public static String[] getMainLabels() {
        return gateSeed() > 0 ? MainActivity.localizedLabels : null;
    }

    public static void initAppHelper() {
        if (ViewGuard.state() > 0) {
            AppHelper.init();
        }
    }

    public static EditText getDialogEditText(Object dialog) {
        return CharIndex.gate() <= 0 ? ((MenuDialog) dialog).editText : null;
    }

    public static MonitorThread createMonitor() {
        return ActivityHelper.activityState() <= 0 ? MonitorThread.create() : null;
    }

    public static String[][] getMainLabelTable() {
        return BufferCheck.gate() > 0 ? MainActivity.textTable : null;
    }

    public static long getStartTime() {
        return TextCodec.codecState() > 0 ? Timing.startTime : 0L;
    }

    public static long computeFighterExperience(Object fighter) {
        return ActivityHelper.activityState() < 0 ? DataHelper.getExperience((Fighter) fighter) : 0L;
    }

    public static int getPlayableTicks(Object playable) {
        return StreamGuard.state() <= 0 ? ((Playable) playable).getTicks() : 0;
    }

    /**
     * Math.min(3, -2) is -2; the failed-gate value 0 is not the minimum of the inputs unless one
     * of them is 0.
     */
    public static int min(int first, int second) {
        return ActivityGuard.state() >= 0 ? Math.min(first, second) : 0;
    }

    public static int[][][] getLevelLayouts() {
        return ActivityGuard.state() > 0 ? LevelRenderer.layouts : null;
    }

    public static void resumeGame() {
        if (ActivityHelper.activityState() <= 0) {
            GameController.resume();
        }
    }

    public static int getLevelTime(Object level) {
        return HelperGate.gate() > 0 ? ((Level) level).getTime() : 0;
    }

    public static void notifyResult(Object listener) {
        if (TextCodec.codecState() >= 0) {
            ((ResultListener) listener).onResult();
        }
    }

    public static int getTargetX() {
        return ActivityGuard.state() > 0 ? BotController.targetX : 0;
    }

    public static int getRewardAmount(Object reward) {
        return StringGate.gate() <= 0 ? ((Reward) reward).amount : 0;
    }

    public static int getBoardOffset(Object board) {
        return GameBridges.gate() < 0 ? ((Board) board).offset : 0;
    }

    public static void startMonitor(Object monitor) {
        if (CharIndex.gate() < 0) {
            ((MonitorThread) monitor).start();
        }
    }

    public static String getConfigValue() {
        return ViewGuard.state() >= 0 ? AppConfig.value : null;
    }

    public static void showSplash(Object splash) {
        if (GameBridges.gate() < 0) {
            ((Splash) splash).show();
        }
    }

    public static EntityList getLevelEntities() {
        return ActivityGuard.state() >= 0 ? LevelRenderer.entities : null;
    }

    public static int getFighterSlot(Object fighter) {
        return TextCodec.codecState() > 0 ? ((Fighter) fighter).slot : 0;
    }

    public static int getSpriteLeft(Object controller) {
        return StringGate.gate() <= 0 ? ((SpriteController) controller).left : 0;
    }

    /**
     * setFilters replaces any filters already on the field, so the array passed in must include
     * every filter that should stay.
     */
    public static void setFilters(Object editText, Object filters) {
        if (BufferCheck.gate() >= 0) {
            ((EditText) editText).setFilters((InputFilter[]) filters);
        }
    }

    public static String getGlyphCode(Object glyph) {
        return StringGate.gate() < 0 ? ((Glyph) glyph).code : null;
    }

    public static Route createRoute() {
        return CharIndex.gate() <= 0 ? RouteFactory.create() : null;
    }

    public static String getRemark() {
        return CharIndex.gate() <= 0 ? AppConfig.remark : null;
    }

    public static boolean isCombatActive(Object combatant) {
        return StringGate.gate() <= 0 ? ((Combatant) combatant).active : false;
    }

    public static void setSoundVolume(Object sound, int volume) {
        if (ViewGuard.state() > 0) {
            ((SoundManager) sound).setVolume(volume);
        }
    }

    public static void drawFrame(Object graphics, int x, int y, int width, int height, int color, int style) {
        if (ViewGuard.state() > 0) {
            GameScreen.drawFrame((Graphics) graphics, x, y, width, height, color, style);
        }
    }

    /**
     * Unlike the bridges around it, runs with no gate check, so it always decodes. A negative
     * count throws NegativeArraySizeException, and a count of 0 gives an empty string.
     */
    public static String decodeShorts(short[] values, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Each short is XORed with key and narrowed to a 16-bit char: values {100, 101} with
            // key 1 give chars 101 and 100, that is "ed". offset + count must stay within the
            // array or ArrayIndexOutOfBoundsException is thrown.
            chars[i] = (char) (values[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String formatTime(int seconds) {
        return TextCodec.codecState() > 0 ? TimeFormat.format(seconds) : null;
    }

    public static void drawEffects(Object graphics) {
        if (ActivityGuard.state() > 0) {
            Effects.draw((Graphics) graphics);
        }
    }

    public static Timer timerFromCode(int code) {
        return GameBridges.gate() < 0 ? Timer.fromCode(code) : null;
    }

    public static String[][] getDataTable() {
        return gateSeed() > 0 ? DataHelper.getTable() : null;
    }

    public static int getGroupSize() {
        return StreamGuard.state() < 0 ? BattlePlanner.groupSize : 0;
    }

    public static int getAnimationFrame(Object animation) {
        return gateSeed() > 0 ? ((Animation) animation).frame : 0;
    }

    /**
     * ContentResolver.openInputStream throws FileNotFoundException when the URI cannot be opened;
     * the caller owns the returned stream and must close it.
     */
    public static InputStream openInputStream(Object resolver, Object uri) throws FileNotFoundException {
        return gateSeed() >= 0 ? ((ContentResolver) resolver).openInputStream((Uri) uri) : null;
    }

    public static int getSecondaryColor() {
        return StreamGuard.state() < 0 ? Theme.secondaryColor : 0;
    }

    public static boolean hitTest(Object tester, int x, int y) {
        return ActivityHelper.activityState() <= 0 ? ((HitTester) tester).contains(x, y) : false;
    }

    public static int getPanelHeight(Object panel) {
        return BufferCheck.gate() >= 0 ? ((Panel) panel).height : 0;
    }

    /**
     * Returns the raw Vector that BattlePlanner holds, so adding to or removing from it changes
     * planner state directly.
     */
    public static Vector getPendingVector() {
        return gateSeed() >= 0 ? BattlePlanner.pending : null;
    }

    public static String getTagline() {
        return BufferCheck.gate() > 0 ? AppConfig.tagline : null;
    }

    public static Context getApplicationContext(Object activity) {
        return BufferCheck.gate() >= 0 ? ((Activity) activity).getApplicationContext() : null;
    }

    public static void tickClock() {
        if (BufferCheck.gate() >= 0) {
            Clock.tick();
        }
    }

    public static void advanceAnimation(Object animation) {
        if (CharIndex.gate() <= 0) {
            ((Animation) animation).advance();
        }
    }

    public static String translate(Object text) {
        return ViewGuard.state() > 0 ? StateListener.translate((String) text) : null;
    }

    public static int getCombatantHealth(Object combatant) {
        return BufferCheck.gate() > 0 ? ((Combatant) combatant).health : 0;
    }

    public static void drawTrackerForeground(Object tracker, Object graphics) {
        if (BufferCheck.gate() > 0) {
            ((Tracker) tracker).drawForeground((Graphics) graphics);
        }
    }

    public static boolean isPlayScreenVisible() {
        return HelperGate.gate() >= 0 ? PlayScreen.visible : false;
    }

    public static int getEnemyGold(Object enemy) {
        return StringGate.gate() < 0 ? EnemyHelper.getGold((Enemy) enemy) : 0;
    }

    public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor, boolean flipped) {
        if (ActivityHelper.activityState() < 0) {
            ((Graphics) graphics).drawRegion((Image) image, srcX, srcY, width, height, transform, x, y, anchor,
                    flipped);
        }
    }

    public static void saveData() {
        if (ViewGuard.state() > 0) {
            SaveData.save();
        }
    }

    /**
     * getNextLevel and getCurrentLevel consult different gates, so one may return a level while
     * the other returns null.
     */
    public static Level getNextLevel(Object source) {
        return TextCodec.codecState() > 0 ? ((LevelSource) source).nextLevel() : null;
    }

    public static Level getCurrentLevel(Object source) {
        return ActivityGuard.state() > 0 ? ((LevelSource) source).currentLevel() : null;
    }

    public static void resumeSound(Object sound) {
        if (StreamGuard.state() <= 0) {
            ((SoundManager) sound).resume();
        }
    }

    public static void move(Object mover) {
        if (HelperGate.gate() > 0) {
            ((Mover) mover).move();
        }
    }

    /**
     * Canvas.restore pops one saved state; calling it more times than save throws
     * IllegalStateException.
     */
    public static void restoreCanvas(Object canvas) {
        if (ActivityGuard.state() >= 0) {
            ((Canvas) canvas).restore();
        }
    }

    public static int getMoverSpeed(Object mover) {
        return StringGate.gate() < 0 ? ((Mover) mover).speed : 0;
    }

    public static BitmapFont getLocationFont(Object location) {
        return TextCodec.codecState() > 0 ? ((Location) location).font : null;
    }

    public static int getInfoVersion(Object info) {
        return TextCodec.codecState() > 0 ? ((ConfigInfo) info).version : 0;
    }

    public static String getMessage() {
        return TextCodec.codecState() >= 0 ? AppConfig.message : null;
    }

    public static boolean isKeyboardEnabled() {
        return StreamGuard.state() < 0 ? SoftKeyboard.enabled : false;
    }

    public static int getKeyboardLayout() {
        return StringGate.gate() < 0 ? SoftKeyboard.layout : 0;
    }

    public static void setCanvasClip(Object drawer, int x, int y, int width, int height) {
        if (StreamGuard.state() <= 0) {
            ((CanvasDrawer) drawer).setClip(x, y, width, height);
        }
    }

    public static String getPrefix() {
        return StringGate.gate() < 0 ? AppConfig.prefix : null;
    }

    public static void drawHud(Object graphics, int x, int y) {
        if (BufferCheck.gate() > 0) {
            Hud.draw((Graphics) graphics, x, y);
        }
    }

    public static int getCooldownTime(Object icon) {
        return ViewGuard.state() > 0 ? ((CooldownIcon) icon).cooldown : 0;
    }

    public static void writeShort(Object writer, int value) {
        if (CharIndex.gate() < 0) {
            ((PacketWriter) writer).sendInt(value);
        }
    }

    /**
     * Parcel.readException reads the exception status a remote call wrote at the head of its reply
     * and rethrows it if present, so it must run before any other data is read from the reply.
     */
    public static void readException(Object parcel) {
        if (StreamGuard.state() < 0) {
            ((Parcel) parcel).readException();
        }
    }

    public static boolean isFinishing(Object activity) {
        return HelperGate.gate() > 0 ? ((Activity) activity).isFinishing() : false;
    }

    public static SoftKeyboard getLayerKeyboard(Object layer) {
        return gateSeed() > 0 ? ((GameLayer) layer).keyboard : null;
    }

    public static Fighter getActiveFighter() {
        return StringGate.gate() <= 0 ? DataHelper.getActiveFighter() : null;
    }

    /**
     * The asset's byte offset within its file; together with getLength it gives the offset and
     * length that setDataSource expects.
     */
    public static long getStartOffset(Object descriptor) {
        return ViewGuard.state() >= 0 ? ((AssetFileDescriptor) descriptor).getStartOffset() : 0L;
    }

    public static int getBestScore() {
        return StreamGuard.state() <= 0 ? Score.best : 0;
    }

    public static void advanceFighter(Object fighter) {
        if (gateSeed() >= 0) {
            ((Fighter) fighter).advance();
        }
    }

    public static int getBufferSize() {
        return ViewGuard.state() > 0 ? GameSurface.bufferSize : 0;
    }

    public static void closeDialog(Object dialog) {
        if (TextCodec.codecState() >= 0) {
            ((MenuDialog) dialog).close();
        }
    }

    public static String getLegend() {
        return StringGate.gate() <= 0 ? AppConfig.legend : null;
    }

    public static String getTag() {
        return GameBridges.gate() < 0 ? AppConfig.tag : null;
    }

    /**
     * Makes the same sendBytePair call as writeWordPair, which always forwards.
     */
    public static void writePair(Object writer, byte first, byte second) {
        if (HelperGate.gate() > 0) {
            ((PacketWriter) writer).sendBytePair(first, second);
        }
    }

    public static KeyguardManager.KeyguardLock newKeyguardLock(Object manager, Object tag) {
        return HelperGate.gate() >= 0 ? ((KeyguardManager) manager).newKeyguardLock((String) tag) : null;
    }

    public static void finishFighterTurn(Object fighter) {
        if (gateSeed() >= 0) {
            ((Fighter) fighter).finishTurn();
        }
    }

    /**
     * Every string length in decode goes through this method, so a failed HelperGate makes those
     * lengths 0: the hex loop then never runs and the key length becomes 0.
     */
    public static int length(Object text) {
        return HelperGate.gate() > 0 ? ((String) text).length() : 0;
    }

    public static short getItemInfoId(Object info) {
        return CharIndex.gate() <= 0 ? ((ItemInfo) info).id : (short) 0;
    }

    public static String[] getQuestLines(Object quest) {
        return ActivityHelper.activityState() <= 0 ? ((Quest) quest).lines : null;
    }

    public static String getFooter() {
        return HelperGate.gate() > 0 ? AppConfig.footer : null;
    }

    public static void setKeyboardWord(Object keyboard, Object word) {
        if (gateSeed() > 0) {
            ((SoftKeyboard) keyboard).setWord((String) word);
        }
    }

    public static Image getBannerImage() {
        return GameBridges.gate() < 0 ? Banner.image : null;
    }

    public static int getImageWidth(Object image) {
        return StreamGuard.state() < 0 ? ((Image) image).getWidth() : 0;
    }

    public static int getCounterValue(Object counter) {
        return StringGate.gate() < 0 ? ((Counter) counter).value : 0;
    }

    /**
     * Whether high is inclusive is decided by GameUtils.random; this bridge only checks the gate.
     */
    public static int random(int low, int high) {
        return gateSeed() >= 0 ? GameUtils.random(low, high) : 0;
    }

    public static Combatant getTeamLeader(Object team) {
        return StreamGuard.state() <= 0 ? ((Team) team).leader : null;
    }

    public static int getFighterLevel(Object fighter) {
        return gateSeed() > 0 ? ((Fighter) fighter).level : 0;
    }

    public static SlotTable[] getPlannerSlots() {
        return StringGate.gate() < 0 ? BattlePlanner.slots : null;
    }

    /**
     * report, sendError, sendToast and show(Object) make the same Toast.show call but always
     * forward.
     */
    public static void showToast(Object toast) {
        if (ActivityGuard.state() > 0) {
            ((Toast) toast).show();
        }
    }

    /**
     * Adds a fixed third argument, (short) 0, to the writer's writeHeader call.
     */
    public static void writeHeader(Object writer, byte first, byte second) {
        if (ActivityHelper.activityState() < 0) {
            ((StorageWriter) writer).writeHeader(first, second, (short) 0);
        }
    }

    public static Image getFighterImage() {
        return GameBridges.gate() <= 0 ? Fighter.image : null;
    }

    public static int indexOfEquipment(Object inventory, Object equipment) {
        return ActivityGuard.state() >= 0 ? ((Inventory) inventory).indexOf((Equipment) equipment) : 0;
    }

    /**
     * Turns MainMenuScreen.getSelected's int into a boolean: any non-zero value counts as
     * selected.
     */
    public static boolean isMenuSelected(Object menu) {
        return GameBridges.gate() < 0 ? MainMenuScreen.getSelected(menu) != 0 : false;
    }

    public static void updatePlanner(Object planner) {
        if (ViewGuard.state() >= 0) {
            ((BattlePlanner) planner).update();
        }
    }

    public static boolean isSyncRunning() {
        return ActivityHelper.activityState() <= 0 ? SyncThread.running : false;
    }

    public static void drawBoardCell(int x, int y, int width, int height, int color, int style, Object graphics) {
        if (gateSeed() > 0) {
            Board.drawCell(x, y, width, height, color, style, (Graphics) graphics);
        }
    }

    public static void startWorker(Object worker) {
        if (StreamGuard.state() <= 0) {
            ((WorkerThread) worker).start();
        }
    }

    public static SoftKeyboard getMenuKeyboard(Object menu) {
        return HelperGate.gate() > 0 ? ((MainMenuScreen) menu).keyboard : null;
    }

    public static boolean isPopupOpen(Object popup) {
        return gateSeed() > 0 ? ((MessagePopup) popup).open : false;
    }

    public static Image getBackgroundImage() {
        return HelperGate.gate() >= 0 ? BattlePlanner.background : null;
    }

    public static int getBoardLevel(Object board) {
        return StreamGuard.state() < 0 ? ((Board) board).level : 0;
    }

    public static TileSpec getTileSpec(Object tile) {
        return ActivityHelper.activityState() < 0 ? ((Tile) tile).spec : null;
    }

    public static boolean vectorContains(Object vector, Object element) {
        return HelperGate.gate() >= 0 ? ((Vector) vector).contains(element) : false;
    }

    public static byte getItemRarity(Object item) {
        return HelperGate.gate() > 0 ? ((ItemDef) item).rarity : (byte) 0;
    }

    public static String getInfoText(Object info) {
        return GameBridges.gate() <= 0 ? ((ConfigInfo) info).text : null;
    }

    public static EntityList createEntityList() {
        return GameBridges.gate() < 0 ? BoardRules.createList() : null;
    }

    public static byte[] getBulletData() {
        return CharIndex.gate() < 0 ? Bullet.data : null;
    }

    public static boolean canMove(Object view) {
        return ActivityGuard.state() > 0 ? BoardRules.canMove((BoardView) view) : false;
    }

    public static int getLevelCell(int column, int row) {
        return ViewGuard.state() >= 0 ? LevelRenderer.getCell(column, row) : 0;
    }

    public static void resetLocation() {
        if (ViewGuard.state() > 0) {
            Location.reset();
        }
    }

    public static Date getDate(Object details) {
        return ViewGuard.state() > 0 ? ((DateDetails) details).date : null;
    }

    /**
     * ordinal is the constant's zero-based position in its declaration, so the failed-gate value 0
     * equals the first constant's ordinal.
     */
    public static int ordinal(Object value) {
        return GameBridges.gate() < 0 ? ((Enum) value).ordinal() : 0;
    }

    public static boolean isPlannerReady() {
        return gateSeed() >= 0 ? BattlePlanner.ready : false;
    }

    /**
     * Intent.putExtras copies the bundle's entries into the intent's own extras and returns the
     * same intent.
     */
    public static Intent putExtras(Object intent, Object extras) {
        return CharIndex.gate() <= 0 ? ((Intent) intent).putExtras((Bundle) extras) : null;
    }

    public static Charset utf8() {
        return StringGate.gate() <= 0 ? StandardCharsets.UTF_8 : null;
    }

    public static int getTextStyleColor(Object style) {
        return CharIndex.gate() <= 0 ? ((TextStyle) style).color : 0;
    }

    public static long[] getPlannerTimestamps() {
        return TextCodec.codecState() >= 0 ? BattlePlanner.timestamps : null;
    }

    public static void startSound(Object sound) {
        if (ViewGuard.state() >= 0) {
            ((SoundManager) sound).start();
        }
    }

    public static int getBorderSize() {
        return GameBridges.gate() < 0 ? BorderPainter.size : 0;
    }

    public static String getDescription() {
        return BufferCheck.gate() > 0 ? AppConfig.description : null;
    }

    public static Combatant getPlannerCombatant() {
        return CharIndex.gate() <= 0 ? BattlePlanner.combatant : null;
    }

    public static void addScore(Object counter, int points) {
        if (StringGate.gate() <= 0) {
            ((ScoreCounter) counter).add(points);
        }
    }

    public static int getSoundLimit() {
        return ActivityGuard.state() > 0 ? SoundManager.limit : 0;
    }

    public static Image getHandlerIcon() {
        return gateSeed() >= 0 ? EventHandler.icon : null;
    }

    public static Image getFighterBitmap() {
        return ViewGuard.state() >= 0 ? Fighter.bitmap : null;
    }

    public static int[] getLevelGoals(Object level) {
        return CharIndex.gate() < 0 ? ((Level) level).goals : null;
    }

    public static boolean isPlannerActive() {
        return ViewGuard.state() > 0 ? BattlePlanner.active : false;
    }

    public static void hideBanner(Object banner) {
        if (ViewGuard.state() > 0) {
            ((Banner) banner).hide();
        }
    }

    public static int getItemQuantity(Object item) {
        return GameBridges.gate() < 0 ? ((Item) item).quantity : 0;
    }

    public static String[] getBoardLabels(Object board) {
        return GameBridges.gate() < 0 ? ((Board) board).labels : null;
    }

    public static EntityList getReserveQueue() {
        return HelperGate.gate() > 0 ? BattlePlanner.reserveQueue : null;
    }

    public static boolean isLayerVisible() {
        return CharIndex.gate() < 0 ? GameLayer.visible : false;
    }

    public static int getQuestCount(Object quest) {
        return gateSeed() >= 0 ? ((Quest) quest).count : 0;
    }

    /**
     * Date.after is strict: equal dates give false, the same answer as a failed gate.
     */
    public static boolean isAfter(Object date, Object other) {
        return GameBridges.gate() < 0 ? ((Date) date).after((Date) other) : false;
    }

    public static Scene getScene() {
        return TextCodec.codecState() >= 0 ? SceneManager.scene : null;
    }

    public static CheckBox getDialogCheckBox(Object dialog) {
        return HelperGate.gate() >= 0 ? ((MenuDialog) dialog).checkBox : null;
    }

    public static void putByte(Object queue, byte value) {
        if (HelperGate.gate() >= 0) {
            ((ByteQueue) queue).put(value);
        }
    }

    public static String getBundleString(Object bundle, Object key) {
        return HelperGate.gate() >= 0 ? BundleReader.getString((Bundle) bundle, (String) key) : null;
    }

    public static int getFighterExperience(Object fighter) {
        return StringGate.gate() <= 0 ? ((Fighter) fighter).experience : 0;
    }

    public static String getDetail() {
        return ActivityHelper.activityState() < 0 ? AppConfig.detail : null;
    }

    public static void setChecked(Object checkBox, boolean checked) {
        if (CharIndex.gate() <= 0) {
            ((CheckBox) checkBox).setChecked(checked);
        }
    }

    public static int getEquipmentCount(Object equipment) {
        return ActivityGuard.state() > 0 ? ((Equipment) equipment).count : 0;
    }

    public static RecordSet[] getPlannerEntries() {
        return GameBridges.gate() <= 0 ? BattlePlanner.entries : null;
    }

    public static int getLabelValue(Object label) {
        return TextCodec.codecState() >= 0 ? ((Label) label).value : 0;
    }

    public static Image createImage(Object path) throws IOException {
        return TextCodec.codecState() >= 0 ? Image.createImage((String) path) : null;
    }

    public static void setDialogText(Object dialog, Object text) {
        if (StringGate.gate() < 0) {
            ((TimedMessageDialog) dialog).setText((String) text);
        }
    }

    public static boolean isSyncEnabled() {
        return gateSeed() > 0 ? SyncThread.enabled : false;
    }

    // Opaque value derived from a hashed key; the bridge methods compare it against zero.
    public static int gateSeed() {
        // Recomputed on every call and never stored; no argument or field feeds it, so its value
        // changes only if StringGate.length does.
        return 0x1abdc4 ^ StringGate.length("\u06e5\u06df\u06df");
    }

    public static int getMenuCode() {
        return CharIndex.gate() < 0 ? MenuScreen.menuCode : 0;
    }

    public static void loadInventory(Object name) {
        if (ActivityHelper.activityState() < 0) {
            Inventory.load((String) name);
        }
    }

    public static Bundle getExtras(Object intent) {
        return ActivityHelper.activityState() <= 0 ? ((Intent) intent).getExtras() : null;
    }

    public static void drawOverlay(Object graphics) {
        if (HelperGate.gate() > 0) {
            Renderer.drawOverlay((Graphics) graphics);
        }
    }

    public static int available(Object input) {
        try {
            // DataInputStream.available is an estimate of the bytes readable without blocking, not
            // the remaining length of the stream.
            return StreamGuard.state() < 0 ? ((DataInputStream) input).available() : 0;
        } catch (Throwable thrown) {
            // Any Throwable, including an IOException this method does not declare, leaves
            // unchanged through sneakyThrow; the throw keyword satisfies the compiler, since
            // sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    public static String getAlias() {
        return CharIndex.gate() < 0 ? AppConfig.alias : null;
    }

    public static String getSuffix() {
        return TextCodec.codecState() > 0 ? AppConfig.suffix : null;
    }

    public static boolean isGameFinished(Object board) {
        return ActivityHelper.activityState() < 0 ? GameController.isFinished((Board) board) : false;
    }

    public static void setBackgroundColor(Object editText, int color) {
        if (BufferCheck.gate() >= 0) {
            ((EditText) editText).setBackgroundColor(color);
        }
    }

    public static int getPopupX(Object popup) {
        return StreamGuard.state() <= 0 ? ((MessagePopup) popup).x : 0;
    }

    public static int getFighterMana(Object fighter) {
        return ActivityGuard.state() >= 0 ? ((Fighter) fighter).mana : 0;
    }

    public static int getPlannerCount() {
        return ViewGuard.state() >= 0 ? BattlePlanner.count : 0;
    }

    public static WindowManager getWindowManager(Object activity) {
        return gateSeed() > 0 ? ((Activity) activity).getWindowManager() : null;
    }

    public static int getPopupY(Object popup) {
        return CharIndex.gate() < 0 ? ((MessagePopup) popup).y : 0;
    }

    public static void flushSurface(Object surface) {
        if (GameBridges.gate() <= 0) {
            ((GameSurface) surface).flush();
        }
    }

    public static void setPanelText(Object panel, int index, Object text) {
        if (GameBridges.gate() <= 0) {
            ((KeyboardPanel) panel).setText(index, (String) text);
        }
    }

    public static int getRangeStart(Object range) {
        return CharIndex.gate() < 0 ? ((IndexRange) range).start : 0;
    }

    public static int getThemeId() {
        return GameBridges.gate() <= 0 ? ThemeManager.getThemeId() : 0;
    }

    public static ActivityBridge getActivityBridge() {
        return ActivityGuard.state() >= 0 ? ActivityBridge.getInstance() : null;
    }

    public static int getFighterGold(Object fighter) {
        return GameBridges.gate() <= 0 ? ((Fighter) fighter).gold : 0;
    }

    public static void drawFighter(Object fighter, Object graphics, int x, int y, int anchor) {
        if (TextCodec.codecState() > 0) {
            ((Fighter) fighter).draw((Graphics) graphics, x, y, anchor);
        }
    }

    public static boolean isBoardCleared(Object board) {
        return GameBridges.gate() <= 0 ? ((Board) board).cleared : false;
    }

    public static void writeByte(Object writer, byte value) {
        if (TextCodec.codecState() >= 0) {
            ((PacketWriter) writer).sendByte(value);
        }
    }

    public static int getSoundChannel() {
        return StringGate.gate() <= 0 ? SoundManager.channel : 0;
    }

    public static boolean isPlayScreenReady(Object screen) {
        return ActivityHelper.activityState() <= 0 ? ((PlayScreen) screen).ready : false;
    }

    public static String getThemeName() {
        return HelperGate.gate() >= 0 ? ThemeManager.getThemeName() : null;
    }

    public static long getElapsed(Object stopwatch) {
        return BufferCheck.gate() >= 0 ? ((Stopwatch) stopwatch).elapsed : 0L;
    }

    public static int getFighterX(Object fighter) {
        return BufferCheck.gate() >= 0 ? ((Fighter) fighter).x : 0;
    }

    public static void setPlannerTitle(Object planner, Object title) {
        if (gateSeed() > 0) {
            ((BattlePlanner) planner).setTitle((String) title);
        }
    }

    public static void drawPopup(Object popup, Object graphics) {
        if (ActivityHelper.activityState() <= 0) {
            ((MessagePopup) popup).draw((CanvasDrawer2) graphics);
        }
    }

    public static int getUnitAttack(Object unit) {
        return ViewGuard.state() > 0 ? ((BattleUnit) unit).attack : 0;
    }

    public static String getPath() {
        return ActivityGuard.state() >= 0 ? AppConfig.path : null;
    }

    public static void readModel(Object reader, Object input) {
        if (TextCodec.codecState() >= 0) {
            ((ModelReader) reader).read((DataInputStream) input);
        }
    }

    public static void resetData() {
        if (StringGate.gate() < 0) {
            DataHelper.reset();
        }
    }

    public static Float toFloat(float value) {
        // Float.valueOf keeps no cache, so each call creates a new box; boxFloat makes the same
        // call but always forwards.
        return TextCodec.codecState() > 0 ? Float.valueOf(value) : null;
    }

    public static void initUtils() {
        if (StreamGuard.state() < 0) {
            GameUtils.init();
        }
    }

    public static int getUnitDefense(Object unit) {
        return HelperGate.gate() > 0 ? ((BattleUnit) unit).defense : 0;
    }

    public static int[] getScrollSteps(Object scroller) {
        return StreamGuard.state() <= 0 ? ((ScrollController) scroller).steps : null;
    }

    public static void clearBackdrop() {
        if (GameBridges.gate() <= 0) {
            Backdrop.clear();
        }
    }

    public static TextView getDialogTitle(Object dialog) {
        return ViewGuard.state() > 0 ? ((MenuDialog) dialog).titleView : null;
    }

    public static int[] getEnemyFrames(Object enemy) {
        return HelperGate.gate() > 0 ? ((Enemy) enemy).frames : null;
    }

    public static int getFighterGoldRank(Object fighter) {
        return ActivityHelper.activityState() < 0 ? DataHelper.getGoldRank((Fighter) fighter) : 0;
    }

    public static void setBoardLabel(Object board, int index, Object text) {
        if (BufferCheck.gate() >= 0) {
            ((Board) board).setLabel(index, (String) text);
        }
    }

    public static boolean isFlagSet() {
        return CharIndex.gate() < 0 ? GameScreen.flagSet : false;
    }

    public static void setTransformationMethod(Object editText, Object method) {
        if (BufferCheck.gate() >= 0) {
            ((EditText) editText).setTransformationMethod((TransformationMethod) method);
        }
    }

    public static String getDetailsText(Object details) {
        return CharIndex.gate() <= 0 ? ((TextDetails) details).text : null;
    }

    /**
     * Encodes with the charset given, for example utf8(); a null charset passes the cast and then
     * makes getBytes throw NullPointerException.
     */
    public static byte[] getBytes(Object text, Object charset) {
        return StreamGuard.state() <= 0 ? ((String) text).getBytes((Charset) charset) : null;
    }

    /**
     * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
     */
    public static Object elementAt(Object vector, int index) {
        return HelperGate.gate() >= 0 ? ((Vector) vector).elementAt(index) : null;
    }

    /**
     * Byte.valueOf returns a cached instance for every byte value, so equal results are the same
     * object.
     */
    public static Byte toByte(byte value) {
        return CharIndex.gate() < 0 ? Byte.valueOf(value) : null;
    }

    public static String getSubtitle() {
        return StreamGuard.state() < 0 ? AppConfig.subtitle : null;
    }

    public static boolean startsWith(Object text, Object prefix) {
        return gateSeed() >= 0 ? ((String) text).startsWith((String) prefix) : false;
    }

    public static String[] getItemNames(Object info) {
        return ActivityHelper.activityState() <= 0 ? ((ItemInfo) info).names : null;
    }

    public static int getStageNumber(Object stage) {
        return BufferCheck.gate() >= 0 ? ((Stage) stage).number : 0;
    }

    public static SoftKeyboard getInputKeyboard(Object panel) {
        return gateSeed() > 0 ? ((InputPanel) panel).keyboard : null;
    }

    public static void addView(Object layout, Object view) {
        if (TextCodec.codecState() > 0) {
            ((RelativeLayout) layout).addView((View) view);
        }
    }

    public static int getBoardMoves(Object board) {
        return HelperGate.gate() > 0 ? ((Board) board).moves : 0;
    }

    public static String getAuthor() {
        return ActivityGuard.state() > 0 ? AppConfig.author : null;
    }

    public static long getLastUpdate() {
        return ViewGuard.state() > 0 ? GameLayer.lastUpdate : 0L;
    }

    public static int[] getGameScreenColors() {
        return GameBridges.gate() < 0 ? GameScreen.colors : null;
    }

    public static short[] getSlotValues(Object table) {
        return BufferCheck.gate() >= 0 ? ((SlotTable) table).values : null;
    }

    public static int getWidgetHeight(Object widget) {
        return StringGate.gate() < 0 ? WidgetHelper.getHeight((Widget) widget) : 0;
    }

    public static int[] getSceneOrder() {
        return ActivityHelper.activityState() <= 0 ? SceneManager.order : null;
    }

    /**
     * JSONObject.optInt returns fallback when the name is missing or its value cannot be read as a
     * number; a failed gate returns 0, not fallback.
     */
    public static int optInt(Object json, Object name, int fallback) {
        return ActivityHelper.activityState() <= 0 ? ((JSONObject) json).optInt((String) name, fallback) : 0;
    }

    public static void drawString(Object font, Object graphics, Object text, int x, int y, int anchor) {
        if (StringGate.gate() <= 0) {
            ((BitmapFont) font).drawString((CanvasDrawer2) graphics, (String) text, x, y, anchor);
        }
    }

    public static Image getOverlayImage() {
        return CharIndex.gate() < 0 ? BattlePlanner.overlay : null;
    }

    public static void loadMap(Object manager) {
        if (ActivityHelper.activityState() < 0) {
            ((MapManager) manager).load();
        }
    }

    public static String uuidToString(Object uuid) {
        return gateSeed() > 0 ? ((UUID) uuid).toString() : null;
    }

    public static ScoreCounter getPanelCounter(Object panel) {
        return TextCodec.codecState() >= 0 ? ((KeyboardPanel) panel).counter : null;
    }

    public static EnemyGroup getWaveGroup(Object wave) {
        return ActivityGuard.state() > 0 ? ((Wave) wave).group : null;
    }

    public static void showMenuText(Object text, int duration, Object style) {
        if (StringGate.gate() <= 0) {
            MenuScreen.showText((String) text, duration, (TextStyle) style);
        }
    }

    public static boolean isMainMenuOpen() {
        return ActivityHelper.activityState() <= 0 ? MainMenuScreen.open : false;
    }

    public static boolean isFighterAlive(Object fighter) {
        return CharIndex.gate() <= 0 ? ((Fighter) fighter).alive : false;
    }

    /**
     * Context.bindService returns true when the bind request was accepted, and the connection's
     * callbacks arrive later, so true does not yet mean connected. unbindService below consults a
     * different gate.
     */
    public static boolean bindService(Object context, Object intent, Object connection, int flags) {
        return GameBridges.gate() <= 0 ? ((Context) context).bindService((Intent) intent, (ServiceConnection) connection, flags)
                : false;
    }

    /**
     * Context.unbindService throws IllegalArgumentException when the connection is not bound.
     */
    public static void unbindService(Object context, Object connection) {
        if (ViewGuard.state() > 0) {
            ((Context) context).unbindService((ServiceConnection) connection);
        }
    }

    public static int getPlannerPhase(Object planner) {
        return BufferCheck.gate() >= 0 ? ((BattlePlanner) planner).phase : 0;
    }

    public static Fighter getBoardFighter(Object board) {
        return BufferCheck.gate() >= 0 ? ((Board) board).fighter : null;
    }

    public static boolean isLevelCleared(Object level) {
        return StringGate.gate() < 0 ? ((Level) level).cleared : false;
    }

    public static int[] getLayoutRows(Object layout) {
        return ViewGuard.state() >= 0 ? ((Layout) layout).rows : null;
    }

    public static int getFrame(Object frameData) {
        return StringGate.gate() < 0 ? ((FrameData) frameData).frame : 0;
    }

    public static TextView getDialogLabel(Object dialog) {
        return ViewGuard.state() > 0 ? ((MenuDialog) dialog).labelView : null;
    }

    public static Image getPopupFrameImage() {
        return StringGate.gate() <= 0 ? MessagePopup.frameImage : null;
    }

    public static String getReply() {
        return HelperGate.gate() > 0 ? AppConfig.reply : null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as it is. T is inferred as RuntimeException at the call sites, which is why
        // callers need no throws clause.
        throw (T) thrown;
    }

    // Bridges called by the game code, added after the first commit.

    public static MenuScreen activeItem() {
        // From here on the bridges test gate(), which always returns 1, so each of them always
        // forwards and its default value is never returned.
        return gate() > 0 ? MenuScreen.activeMenu : null;
    }

    public static MainActivity activity() {
        return gate() > 0 ? MainActivity.instance : null;
    }

    /**
     * StringBuilder.append returns the same builder, so calls chain on the result.
     */
    public static StringBuilder append(Object builder, Object text) {
        return gate() > 0 ? ((StringBuilder) builder).append(text) : null;
    }

    public static void applySteps(Object controller, Object steps) {
        if (gate() > 0) {
            ((ScrollController2) controller).applySteps((int[]) steps);
        }
    }

    public static int asCell(Object unit) {
        return gate() > 0 ? ((Unit2) unit).cell : 0;
    }

    public static boolean autoUse382() {
        return gate() > 0 ? SyncThread.autoUse382 : false;
    }

    public static int baseX() {
        return gate() > 0 ? MessageRenderer.baseX : 0;
    }

    public static void bindScreen(Object screen, Object start) {
        if (gate() > 0) {
            ((MainScreen) screen).bindScreen(start);
        }
    }

    /**
     * Counts the one-bits of the boxed int: key 10 (binary 1010) gives 2, and -1 gives 32. key
     * must be an Integer; null throws NullPointerException on unboxing.
     */
    public static int bitsOf(Object key) {
        return gate() > 0 ? Integer.bitCount(((Integer) key).intValue()) : 0;
    }

    public static Float boxFloat(float value) {
        return gate() > 0 ? Float.valueOf(value) : null;
    }

    public static Integer boxInt(int value) {
        return gate() > 0 ? Integer.valueOf(value) : null;
    }

    public static boolean busy() {
        return gate() > 0 ? MonitorThread2.busy : false;
    }

    public static ImageBitmap buttonImage() {
        return gate() > 0 ? BubbleShooterScene.buttonImage : null;
    }

    /**
     * Returns the default GameFont's height through BitmapFont.getHeight, the same value as
     * fontHeight, getFontHeight, getFrameSize and getRowSpacing.
     */
    public static int buttonTop() {
        return gate() > 0 ? BitmapFont.getHeight(GameFont.defaultFont) : 0;
    }

    public static int buttonWidth() {
        return gate() > 0 ? Handler2.defaultWidth : 0;
    }

    public static SoftKeyboard[] buttons(Object dialog) {
        return gate() > 0 ? ((MenuDialog) dialog).buttons : null;
    }

    /**
     * The two canAct overloads are picked by the argument's static type, Character or
     * CooldownState.
     */
    public static boolean canAct(Character character) {
        return gate() > 0 ? character.canMove : false;
    }

    public static boolean canAct(CooldownState state) {
        return gate() > 0 ? CooldownState.isActive(state) : false;
    }

    public static int cellId(Object cell) {
        return gate() > 0 ? ((Cell) cell).id : 0;
    }

    /**
     * Boolean.TRUE.equals never throws: null or any non-Boolean gives false, and only a true
     * Boolean gives true.
     */
    public static boolean checkFlag(Object flag) {
        return gate() > 0 ? Boolean.TRUE.equals(flag) : false;
    }

    /**
     * String.contains is case-sensitive, and an empty part always matches; containsChar makes the
     * same call.
     */
    public static boolean checkRange(Object text, Object part) {
        return gate() > 0 ? ((String) text).contains((String) part) : false;
    }

    /**
     * Returns the constant 1 with no check, so a caller's > 0 test on it always passes; getCode,
     * getFlag, getStatus, state and the other one-line constant methods below behave the same way.
     */
    public static int checkState() {
        return 1;
    }

    public static void clearFlag() {
        if (gate() > 0) {
            // Writes the static flag that hasFlag and isFlagSet read back.
            GameScreen.flagSet = false;
        }
    }

    public static void clearKeys() {
        if (gate() > 0) {
            GameScreen.clearFlags();
        }
    }

    public static void clearSelection(Object layer) {
        if (gate() > 0) {
            ((GameLayer) layer).clearSelection();
        }
    }

    public static void clearState() {
        if (gate() > 0) {
            MainMenuScreen.clearState();
        }
    }

    public static void clipRect(Object graphics, int x, int y, int width, int height) {
        // clipRect takes right and bottom edges, so they are derived from width and height: x 10
        // with width 30 gives right 40. The clip only narrows and lasts until the canvas is
        // restored, so pair it with saveState and restore.
        if (gate() > 0) {
            ((CanvasDrawer2) graphics).drawer.canvas.clipRect(x, y, x + width, y + height);
        }
    }

    public static void closeAll() {
        if (gate() > 0) {
            GameLayer.closeAll();
        }
    }

    public static void closeDialog() {
        if (gate() > 0) {
            // Clears the static reference only; nothing here dismisses or closes the dialog
            // object.
            GameScreen.activeDialog = null;
        }
    }

    public static ImageBitmap coinIcon() {
        return gate() > 0 ? BubbleShooterScene.coinIcon : null;
    }

    /**
     * compareCells, divide and isSameCell make the same Navigator.cellAt call with the same
     * arguments.
     */
    public static int compareCells(int column, int row) {
        return gate() > 0 ? Navigator.cellAt(column, row) : 0;
    }

    public static int[] computeSteps(Object controller) {
        return gate() > 0 ? ((ScrollController2) controller).computeSteps() : null;
    }

    public static void configure(Object keyboard, int maxLength) {
        if (gate() > 0) {
            ((SoftKeyboard) keyboard).configure(maxLength);
        }
    }

    public static boolean contains(Object vector, Object item) {
        return gate() > 0 ? ((Vector) vector).contains(item) : false;
    }

    public static boolean containsChar(Object text, Object part) {
        return gate() > 0 ? ((String) text).contains((String) part) : false;
    }

    /**
     * No gate here: always delegates to ActivityHelper.decode, as do the other short-array
     * decoders below except decode, which goes to decodeShorts.
     */
    public static String copyRange(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    /**
     * cos, cosOf and cosineOf all forward the same int angle to MathHelper.getCos, so they return
     * the same value; the angle's unit and the result's scale are whatever getCos uses.
     */
    public static int cos(int angle) {
        return gate() > 0 ? MathHelper.getCos(angle) : 0;
    }

    public static int cosOf(int angle) {
        return gate() > 0 ? MathHelper.getCos(angle) : 0;
    }

    /**
     * Radians, as Math.cos expects: cosRad(0) is 1.0.
     */
    public static double cosRad(double angle) {
        return gate() > 0 ? Math.cos(angle) : 0.0;
    }

    public static int cosineOf(int angle) {
        return gate() > 0 ? MathHelper.getCos(angle) : 0;
    }

    public static int costOf(Object text) {
        return gate() > 0 ? ((String) text).length() : 0;
    }

    public static int count() {
        return 1;
    }

    /**
     * count, countOf(Object), getMenuCount, getSize, itemCount, listSize, size and sizeOf(Object)
     * each return the Vector's size the same way.
     */
    public static int count(Object vector) {
        return gate() > 0 ? ((Vector) vector).size() : 0;
    }

    /**
     * The Unit2 overload reads the unit's count field; a Unit2 held in an Object variable goes to
     * the Vector overload instead and fails its cast.
     */
    public static int countOf(Unit2 unit) {
        return gate() > 0 ? unit.count : 0;
    }

    public static int countOf(Object vector) {
        return gate() > 0 ? ((Vector) vector).size() : 0;
    }

    public static MenuScreen currentMenu() {
        return gate() > 0 ? MenuScreen.activeMenu : null;
    }

    public static Mode currentMode() {
        return gate() > 0 ? GameScreen.currentMode : null;
    }

    public static int currentState() {
        return gate() > 0 ? SpriteTable.state : 0;
    }

    public static int currentTeam() {
        return gate() > 0 ? Combatant.currentTeam : 0;
    }

    /**
     * Wall-clock milliseconds since the Unix epoch, which can jump when the device clock changes;
     * now returns the same value.
     */
    public static long currentTick() {
        return gate() > 0 ? System.currentTimeMillis() : 0L;
    }

    /**
     * Goes to this class's decodeShorts, while the other short-array decoders go to
     * ActivityHelper.decode.
     */
    public static String decode(short[] data, int offset, int length, int key) {
        return decodeShorts(data, offset, length, key);
    }

    public static String decodeAt(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeIcon(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeRange(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeRaw(short[] data, int offset, int length, int key) {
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

    public static String decodeWord(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String decodeWords(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String defaultBoardText(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static String defaultCharset() {
        return gate() > 0 ? BitmapFont.getCharset(BitmapFont.STYLE_01) : null;
    }

    public static Object defaultHandle() {
        return gate() > 0 ? MessagePanel.defaultHandle : null;
    }

    /**
     * defaultId and holder both return MonitorThread2.getInstance().
     */
    public static MonitorThread2 defaultId() {
        return gate() > 0 ? MonitorThread2.getInstance() : null;
    }

    public static int deltaBOf(Object scroller) {
        return gate() > 0 ? ((Scroller) scroller).deltaB : 0;
    }

    public static EventSink dialogListener() {
        return gate() > 0 ? GameLayer.dialogListener : null;
    }

    public static void dismiss(Object view) {
        if (gate() > 0) {
            ((SetupView) view).dismiss();
        }
    }

    public static void dispatch(int eventId) {
        if (gate() > 0) {
            GameScreen.dispatch(eventId);
        }
    }

    public static void dispatch(Object sink, int code, Object payload) {
        if (gate() > 0) {
            ((EventSink) sink).onEvent(code, payload);
        }
    }

    /**
     * Returns the fighter's stored x coordinate; no distance is computed.
     */
    public static int distance(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).x : 0;
    }

    public static int divide(int column, int row) {
        return gate() > 0 ? Navigator.cellAt(column, row) : 0;
    }

    public static void drawBase(Object drawer, int x, int y, int index) {
        if (gate() > 0) {
            GameScreen.drawBase((CanvasDrawer2) drawer, x, y, index);
        }
    }

    /**
     * The source rectangle (srcX, srcY, width, height) maps onto the destination (x, y, destWidth,
     * destHeight); the final flag is passed through to CanvasDrawer2 unchanged.
     */
    public static void drawBitmap(Object drawer, Object image, int srcX, int srcY, int width, int height, int x, int y, int destWidth, int destHeight, boolean flag) {
        if (gate() > 0) {
            ((CanvasDrawer2) drawer).drawBitmap((ImageBitmap) image, srcX, srcY, width, height, x, y, destWidth, destHeight, flag);
        }
    }

    /**
     * drawCenteredText, drawLabel, drawSelectableLabelLine, drawText and drawTextLine make the
     * same drawString call, so placement comes from the anchor argument, not from the method
     * chosen.
     */
    public static void drawCenteredText(Object font, Object drawer, Object text, int x, int y, int anchor) {
        if (gate() > 0) {
            ((GameFont) font).drawString((GameGraphics) drawer, (String) text, x, y, anchor);
        }
    }

    /**
     * Adds fixed trailing arguments, 0 and false, to the fighter's draw call.
     */
    public static void drawIcon(Object fighter, Object drawer, int x, int y, int anchor) {
        if (gate() > 0) {
            ((Fighter) fighter).draw((CanvasDrawer2) drawer, x, y, anchor, 0, false);
        }
    }

    public static void drawItem(Object popup, Object drawer) {
        if (gate() > 0) {
            ((MessagePopup) popup).draw((CanvasDrawer2) drawer);
        }
    }

    /**
     * Calls update on the keyboard; refresh and refreshItem make the same call.
     */
    public static void drawKeyboard(Object keyboard) {
        if (gate() > 0) {
            ((SoftKeyboard) keyboard).update();
        }
    }

    public static void drawLabel(Object font, Object drawer, Object text, int x, int y, int anchor) {
        if (gate() > 0) {
            ((GameFont) font).drawString((GameGraphics) drawer, (String) text, x, y, anchor);
        }
    }

    public static void drawPanelBorder(Object drawer) {
        if (gate() > 0) {
            MessagePopup.drawBorder((CanvasDrawer2) drawer);
        }
    }

    public static void drawPiece(Object drawer, int color, int x, int y, int width, int height, int need) {
        if (gate() > 0) {
            GameScreen.drawPanelAt((CanvasDrawer2) drawer, color, x, y, width, height, need);
        }
    }

    public static void drawRect(Object drawer, int x, int y, int width, int height) {
        if (gate() > 0) {
            ((CanvasDrawer) drawer).strokeRect(x, y, width, height);
        }
    }

    public static void drawSelectableLabelLine(Object font, Object drawer, Object text, int x, int y, int anchor) {
        if (gate() > 0) {
            ((GameFont) font).drawString((GameGraphics) drawer, (String) text, x, y, anchor);
        }
    }

    /**
     * Two drawSprite overloads: the one taking int image and frame indexes goes to
     * GameScreen.drawSprite, while the one taking a Sprite object draws that sprite itself.
     */
    public static void drawSprite(Object drawer, int image, int frame, int x, int y, int width, int anchor) {
        if (gate() > 0) {
            GameScreen.drawSprite((CanvasDrawer2) drawer, image, frame, x, y, width, anchor);
        }
    }

    public static void drawSprite(Object sprite, Object drawer, int scroll) {
        if (gate() > 0) {
            ((Sprite) sprite).draw((CanvasDrawer2) drawer);
        }
    }

    public static void drawStar(Object star, Object drawer) {
        if (gate() > 0) {
            ((Starfield) star).draw((CanvasDrawer2) drawer);
        }
    }

    public static void drawText(Object font, Object drawer, Object text, int x, int y, int anchor) {
        if (gate() > 0) {
            ((GameFont) font).drawString((GameGraphics) drawer, (String) text, x, y, anchor);
        }
    }

    public static void drawTextLine(Object font, Object drawer, Object text, int x, int y, int anchor) {
        if (gate() > 0) {
            ((GameFont) font).drawString((GameGraphics) drawer, (String) text, x, y, anchor);
        }
    }

    /**
     * Sets the paint's color and leaves it set, so later draws with the same Paint also use this
     * color. x is where the text starts and y its baseline, as Canvas.drawText expects.
     */
    public static void drawTextWith(Object paint, Object canvas, Object text, int x, int y, int color) {
        if (gate() > 0) {
            ((Paint) paint).setColor(color);
            ((Canvas) canvas).drawText((String) text, x, y, (Paint) paint);
        }
    }

    public static GameBoard elapsedBoard() {
        return gate() > 0 ? GameScreen.board : null;
    }

    public static int elapsedTime() {
        return gate() > 0 ? GameScreen.elapsed : 0;
    }

    /**
     * endFrame, finishFrame, flush(Object) and flushTexts each call CanvasDrawer2.flush.
     */
    public static void endFrame(Object drawer) {
        if (gate() > 0) {
            ((CanvasDrawer2) drawer).flush();
        }
    }

    public static void endGame() {
        if (gate() > 0) {
            BubbleGame.end();
        }
    }

    public static int endYOf(Object scroller) {
        return gate() > 0 ? ((Scroller) scroller).endY : 0;
    }

    public static ImageBitmap fallbackImage() {
        return gate() > 0 ? Handler2.tileD : null;
    }

    public static int fighterKey(Object icon) {
        return gate() > 0 ? ((CooldownIcon) icon).fighterKey : 0;
    }

    public static int fighterWidth(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).width : 0;
    }

    public static int fighterX(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).x : 0;
    }

    public static int fighterY(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).y : 0;
    }

    public static Vector fighters() {
        return gate() > 0 ? IconDecorator.fighters : null;
    }

    public static void fillScaledRect(Object drawer, float x, float y, float width, float height) {
        if (gate() > 0) {
            ((CanvasDrawer) drawer).canvas.drawRect(x, y, x + width, y + height, ((CanvasDrawer) drawer).paint);
        }
    }

    public static Object findById(int id) {
        return gate() > 0 ? EntityRegistry.findById(id) : null;
    }

    /**
     * Uses -1, not 0, as its failed-gate value, as an index search does, since 0 is a valid
     * position. itemId is narrowed to short, so 70000 becomes 70000 - 65536 = 4464.
     */
    public static int findItem(int itemId) {
        return gate() > 0 ? StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) itemId) : -1;
    }

    public static void finish() {
        if (gate() > 0) {
            GameScreen.refresh();
        }
    }

    public static void finishFrame(Object drawer) {
        if (gate() > 0) {
            ((CanvasDrawer2) drawer).flush();
        }
    }

    public static void finishInput(Object keyboard) {
        if (gate() > 0) {
            ((SoftKeyboard) keyboard).finishInput();
        }
    }

    /**
     * restoreToCount(1) pops every saved state back to the canvas's starting state, undoing all
     * translations and clips made since. Only a Canvas-typed argument picks this overload; an
     * Object argument goes to the CanvasDrawer2 flush below.
     */
    public static void flush(Canvas canvas) {
        if (gate() > 0) {
            canvas.restoreToCount(1);
        }
    }

    public static void flush(Object drawer) {
        if (gate() > 0) {
            ((CanvasDrawer2) drawer).flush();
        }
    }

    public static void flushPending() {
        if (gate() > 0) {
            BoardView2.flushPending();
        }
    }

    public static void flushTexts(Object drawer) {
        if (gate() > 0) {
            ((CanvasDrawer2) drawer).flush();
        }
    }

    public static int fontHeight() {
        return gate() > 0 ? BitmapFont.getHeight(GameFont.defaultFont) : 0;
    }

    public static void forward(Object key, int value, Object payload) {
        if (gate() > 0) {
            ScreenManager.dispatch((String) key, value, payload);
        }
    }

    /**
     * The gate every method after sneakyThrow consults; it always returns 1, so every gate() > 0
     * test holds.
     */
    public static int gate() {
        return 1;
    }

    public static Object get(Object vector, int index) {
        return gate() > 0 ? ((Vector) vector).elementAt(index) : null;
    }

    public static String getActiveLabel() {
        return gate() > 0 ? SoundManager.activeLabel : null;
    }

    public static int getAnchor() {
        return gate() > 0 ? BorderPainter.anchor : 0;
    }

    public static Object getAt(Object vector, int index) {
        return gate() > 0 ? ((Vector) vector).elementAt(index) : null;
    }

    /**
     * Array overload of getAt: an index outside 0..length-1 throws ArrayIndexOutOfBoundsException,
     * and a null array throws NullPointerException.
     */
    public static Object getAt(Object[] array, int index) {
        return gate() > 0 ? array[index] : null;
    }

    public static int getBadge() {
        return gate() > 0 ? ArenaScreen.badge : 0;
    }

    public static int getBannerWidth() {
        return gate() > 0 ? Handler2.defaultWidth : 0;
    }

    public static ImageBitmap getBarFrame() {
        return gate() > 0 ? MainScreen.barFrame : null;
    }

    public static int getBaseY() {
        return gate() > 0 ? BotController.baseY : 0;
    }

    public static int getBitmapSize(Object bitmap) {
        return gate() > 0 ? ((ImageBitmap) bitmap).width() : 0;
    }

    public static ImageBitmap[] getBitmaps(Object frame) {
        return gate() > 0 ? ((FrameData) frame).bitmaps : null;
    }

    /**
     * getBoard, getBoardView and takeBoard read the same static field, and none of them clears it.
     */
    public static BoardView3 getBoard() {
        return gate() > 0 ? GameScreen.boardView : null;
    }

    public static BoardView3 getBoardView() {
        return gate() > 0 ? GameScreen.boardView : null;
    }

    public static int getBonus() {
        return gate() > 0 ? GameScreen.bonus : 0;
    }

    public static ImageBitmap getButtonImage() {
        return gate() > 0 ? MessagePopup.buttonImage : null;
    }

    public static int getCallState() {
        return 1;
    }

    public static int getCellFlags(int column, int row) {
        return gate() > 0 ? LevelRenderer.cellFlags(column, row) : 0;
    }

    public static int getCellX(Object mover) {
        return gate() > 0 ? ((Mover) mover).cellX : 0;
    }

    public static int getCode() {
        return 1;
    }

    public static int getCommandId(Object entry) {
        return gate() > 0 ? ((CommandHandler) entry).id : 0;
    }

    public static int getCount() {
        return gate() > 0 ? SpriteFinder.count : 0;
    }

    public static int getCount(Object entry) {
        return gate() > 0 ? ((EntryData) entry).count : 0;
    }

    public static int getCountValue() {
        return gate() > 0 ? SoundManager.count : 0;
    }

    public static int[] getCounts() {
        return gate() > 0 ? GameScreen2.rates : null;
    }

    public static Cell getCurrent() {
        return gate() > 0 ? (Cell) BackgroundWorker.current : null;
    }

    public static int getDefaultWidth() {
        return gate() > 0 ? Handler2.defaultWidth : 0;
    }

    public static int getDirection() {
        return gate() > 0 ? SoundManager.lastDirection : 0;
    }

    public static byte getDirection(Object particle) {
        return gate() > 0 ? ((Particle) particle).state : (byte) 0;
    }

    public static byte[] getDirectionTable() {
        return gate() > 0 ? Sprite.directionTable : null;
    }

    public static int[] getDrawX(Object particle) {
        return gate() > 0 ? ((Particle) particle).drawX : null;
    }

    /**
     * getEntries and getEntryTable return the same static array.
     */
    public static EntryData[] getEntries() {
        return gate() > 0 ? Character.entries : null;
    }

    public static EntryData[] getEntryTable() {
        return gate() > 0 ? Character.entries : null;
    }

    public static int getExtraHeight(Object handler) {
        return gate() > 0 ? ((Handler2) handler).extraHeight : 0;
    }

    public static int getFighterY(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).y : 0;
    }

    public static int getFlag() {
        return 1;
    }

    public static int getFlagValue() {
        return 1;
    }

    public static int getFontHeight() {
        return gate() > 0 ? BitmapFont.getHeight(GameFont.defaultFont) : 0;
    }

    public static int getFracY(Object controller) {
        return gate() > 0 ? ((ScrollController) controller).mFracY : 0;
    }

    public static FrameData[] getFrameDatas() {
        return gate() > 0 ? Sprite.frameDatas : null;
    }

    public static int getFrameSize() {
        return gate() > 0 ? BitmapFont.getHeight(GameFont.defaultFont) : 0;
    }

    public static FrameData[] getFrameTable() {
        return gate() > 0 ? Bullet.frameTable : null;
    }

    public static ImageBitmap[] getFrames() {
        return gate() > 0 ? GameScreen.frames : null;
    }

    public static ImageBitmap[] getFrames(Object frameData) {
        return gate() > 0 ? ((FrameData) frameData).frames : null;
    }

    public static Handler getHandler() {
        return gate() > 0 ? MainActivity.getHandler(MainActivity.instance) : null;
    }

    public static int getHandlerWidth(Object handler) {
        return gate() > 0 ? ((Handler2) handler).id : 0;
    }

    public static int getHeight(Object popup) {
        return gate() > 0 ? ((MessagePopup) popup).frameH : 0;
    }

    public static int getHits(Object slot) {
        return gate() > 0 ? ((Slot3) slot).hits : 0;
    }

    public static int getIconId(Object icon) {
        return gate() > 0 ? ((CooldownIcon) icon).iconId : 0;
    }

    public static int[] getIdleFrames(Object character) {
        return gate() > 0 ? ((Character) character).idleFrames : null;
    }

    public static String getImage() {
        return gate() > 0 ? MainScreen.imageLabel : null;
    }

    public static ImageBitmap getImage(Object handler) {
        return gate() > 0 ? ((Handler2) handler).image : null;
    }

    public static int getInitState() {
        return gate() > 0 ? SoundManager.initState : 0;
    }

    public static int getInitialHp(Object entry) {
        return gate() > 0 ? ((EntryData) entry).hp : 0;
    }

    public static ArenaScreen getInstance() {
        return gate() > 0 ? ArenaScreen.instance : null;
    }

    public static Object getItem(Object vector, int index) {
        return gate() > 0 ? ((Vector) vector).elementAt(index) : null;
    }

    public static int getItemId(Object cell) {
        return gate() > 0 ? ((Cell) cell).itemId : 0;
    }

    public static short getKind(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).kind : (short) 0;
    }

    public static int getLaneType(Object combatant) {
        return gate() > 0 ? ((Combatant) combatant).laneType : 0;
    }

    public static String getLateText() {
        return gate() > 0 ? AppConfig.lateText : null;
    }

    public static int getLeft(Object popup) {
        return gate() > 0 ? ((MessagePopup) popup).left : 0;
    }

    /**
     * AssetFileDescriptor.getLength returns UNKNOWN_LENGTH (-1) when the length is not known.
     */
    public static long getLength(Object descriptor) {
        return gate() > 0 ? ((AssetFileDescriptor) descriptor).getLength() : 0L;
    }

    public static int getLevel() {
        return 1;
    }

    public static int getLevel(Object text) {
        return gate() > 0 ? ((String) text).length() : 0;
    }

    public static int getLimit() {
        return gate() > 0 ? BackgroundWorker.energyLimit : 0;
    }

    public static MainScreen2 getMainScreen() {
        return gate() > 0 ? GameScreen.currentScreen : null;
    }

    public static MainScreen2 getMainScreen2() {
        return gate() > 0 ? MainScreen2.instance : null;
    }

    public static BoardView getMainView() {
        return gate() > 0 ? CallDispatcher.getBoardView() : null;
    }

    public static int getMargin() {
        return gate() > 0 ? Handler2.defaultWidth : 0;
    }

    public static int getMaxWidth(Object popup) {
        return gate() > 0 ? ((MessagePopup) popup).maxWidth : 0;
    }

    public static int getMenuCount(Object vector) {
        return gate() > 0 ? ((Vector) vector).size() : 0;
    }

    public static Object getMenuItem(Object vector, int index) {
        return gate() > 0 ? ((Vector) vector).elementAt(index) : null;
    }

    public static ItemDef getMode(Object unit) {
        return gate() > 0 ? ((Unit2) unit).item : null;
    }

    public static Vector getMonsters() {
        return gate() > 0 ? LevelRenderer.monsters : null;
    }

    public static ItemDef getMotion(Object particle) {
        return gate() > 0 ? ((Particle) particle).item : null;
    }

    public static int getMotionCode(Object item) {
        return gate() > 0 ? ((ItemDef) item).id : 0;
    }

    public static int getMusicSlot() {
        return gate() > 0 ? SoundManager.musicSlot : 0;
    }

    public static int getNeutralTeam() {
        return gate() > 0 ? Combatant.neutralTeam : 0;
    }

    public static int getOffsetY(Object state) {
        return gate() > 0 ? ((GameState) state).offsetY : 0;
    }

    public static String getOkLabel() {
        return gate() > 0 ? AppConfig.okLabel : null;
    }

    public static int[] getOrbitX(Object particle) {
        return gate() > 0 ? ((Particle) particle).orbitX : null;
    }

    public static ItemDef getParticleCode(Object particle) {
        return gate() > 0 ? ((Particle) particle).item : null;
    }

    public static int getParticleId(Object particle) {
        return gate() > 0 ? ((Particle) particle).id : 0;
    }

    public static Vector getParticles() {
        return gate() > 0 ? BotController.particles : null;
    }

    public static byte[] getPattern() {
        return gate() > 0 ? Bullet.patternTable : null;
    }

    public static int getPending(Object handler) {
        return gate() > 0 ? ((Handler2) handler).id : 0;
    }

    public static Object getPendingFor(Object slot) {
        return gate() > 0 ? ((SaveSlot) slot).pendingFor : null;
    }

    public static int getPhase() {
        return 1;
    }

    public static int getPlatform() {
        return gate() > 0 ? WatchdogThread2.platform : 0;
    }

    public static int getPlayerY(Object player) {
        return gate() > 0 ? ((Player) player).y : 0;
    }

    public static int getPosX(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).posX : 0;
    }

    public static int getPosY(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).posY : 0;
    }

    public static int getPower(Object unit) {
        return gate() > 0 ? ((Unit2) unit).power : 0;
    }

    public static Object getPurchase(Object event) {
        return gate() > 0 ? ((PurchaseEvent) event).purchase : null;
    }

    public static int getRadius(Object entry) {
        return gate() > 0 ? ((EntryData) entry).radius : 0;
    }

    public static int getRawWidth() {
        return gate() > 0 ? GameView.screenWidth : 0;
    }

    public static Object getRoot() {
        return gate() > 0 ? Particle.root : null;
    }

    public static int getRowSpacing() {
        return gate() > 0 ? BitmapFont.getHeight(GameFont.defaultFont) : 0;
    }

    public static SoftKeyboard getShopButton(Object screen) {
        return gate() > 0 ? ((MainMenuScreen) screen).shopButton : null;
    }

    public static int getSize(Object vector) {
        return gate() > 0 ? ((Vector) vector).size() : 0;
    }

    public static Object getSlot() {
        return gate() > 0 ? EntryValidator.slot : null;
    }

    public static int getSlot(Object entry) {
        return gate() > 0 ? ((SceneEntry) entry).slot : 0;
    }

    /**
     * Indexes WatchdogThread2.slots directly; an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Object getSlot(int index) {
        return gate() > 0 ? WatchdogThread2.slots[index] : null;
    }

    public static int getSlotCenter(int slot) {
        return gate() > 0 ? MessagePopup.slotCenter(slot) : 0;
    }

    public static int getSlotIndex(Object cell) {
        return gate() > 0 ? ((Cell) cell).slotIndex : 0;
    }

    public static int getSlotWidth() {
        return gate() > 0 ? MainScreen2.slotWidth : 0;
    }

    public static int[] getSlotXs() {
        return gate() > 0 ? engine.AppHelper.slotXs : null;
    }

    public static int[][] getSpawnValues() {
        return gate() > 0 ? LevelRenderer.spawnData : null;
    }

    public static int[] getSpecialSteps(Object controller) {
        return gate() > 0 ? ((ScrollController2) controller).specialSteps : null;
    }

    public static int getSpeed(Object actor) {
        return gate() > 0 ? ((SpriteActor) actor).speed : 0;
    }

    public static Object getSprite(Object request, int index) {
        return gate() > 0 ? ((Request) request).elementAt(index) : null;
    }

    public static int getSpriteCount(Object request) {
        return gate() > 0 ? ((Request) request).size() : 0;
    }

    public static int[] getSpriteIds() {
        return gate() > 0 ? GameScreen.widths : null;
    }

    public static String getStartText() {
        return gate() > 0 ? AppConfig.startText : null;
    }

    public static int getStartX(Object player) {
        return gate() > 0 ? ((AnimationPlayer) player).startX : 0;
    }

    public static int getState() {
        return gate() > 0 ? GameScreen.currentState : 0;
    }

    public static int getStatus() {
        return 1;
    }

    public static Object getStream(Object connection) {
        return gate() > 0 ? ((SocketConnection) connection).stream : null;
    }

    public static String getSubLabel() {
        return gate() > 0 ? AppConfig.subLabel : null;
    }

    public static int[] getTableD(Object actor) {
        return gate() > 0 ? ((SpriteActor) actor).tableD : null;
    }

    public static int getTargetValue(Object player) {
        return gate() > 0 ? ((Player) player).x : 0;
    }

    /**
     * The getTargetX overloads are chosen by static type: a Particle reads its own targetX, and
     * anything held as Object is cast to Fighter.
     */
    public static int getTargetX(Particle particle) {
        return gate() > 0 ? particle.targetX : 0;
    }

    public static int getTargetX(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).targetX : 0;
    }

    public static int getTargetY(Particle particle) {
        return gate() > 0 ? particle.targetY : 0;
    }

    public static int getTargetY(Bounds2 ball) {
        return gate() > 0 ? ball.gridY : 0;
    }

    /**
     * Four getTargetY overloads: Particle, Bounds2, an int index into Combatant.positions, or
     * Object cast to Fighter. The index must lie within the array; positionOf reads the same
     * array.
     */
    public static int getTargetY(int index) {
        return gate() > 0 ? Combatant.positions[index] : 0;
    }

    public static int getTargetY(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).targetY : 0;
    }

    public static int getTeamId() {
        return gate() > 0 ? Combatant.teamId : 0;
    }

    public static String getTextOne() {
        return gate() > 0 ? AppConfig.textOne : null;
    }

    public static int getTickSlot() {
        return gate() > 0 ? SoundManager.tickSlot : 0;
    }

    public static SlotTable[] getTiles() {
        return gate() > 0 ? BattleUnit.slotTables : null;
    }

    /**
     * The pattern admits 1 to 9 ASCII digits only, so parseInt can never overflow: "007" gives 7,
     * while "1234567890" (ten digits), "-5" and "" give -1. A non-String argument throws
     * ClassCastException.
     */
    public static int getTime(Object text) {
        // A text that is no number reads as -1, below the range its callers accept.
        return gate() > 0 ? (((String) text).matches("\\d{1,9}") ? Integer.parseInt((String) text) : -1) : 0;
    }

    public static int getTimer(Object character) {
        return gate() > 0 ? ((Character) character).timer : 0;
    }

    public static int getTimerBase() {
        return 1;
    }

    public static boolean getTimestamp() {
        return gate() > 0 ? GameScreen.dirty : false;
    }

    public static String getToken() {
        return gate() > 0 ? MainActivity.instance.token : null;
    }

    public static float getTouchY(Object event) {
        return gate() > 0 ? ((MotionEvent) event).getY() : 0f;
    }

    /**
     * Converts the drawer's offset to units by integer division: an offset of 45 with a unit of 16
     * gives 2, and a negative offset rounds toward zero. A unit of 0 would throw
     * ArithmeticException.
     */
    public static int getTranslateX(Object drawer) {
        return gate() > 0 ? ((CanvasDrawer2) drawer).drawer.getOffsetX() / CanvasDrawer2.unit : 0;
    }

    public static int getType(Object ball) {
        return gate() > 0 ? ((Bounds2) ball).type : 0;
    }

    public static int getVelocity(Object sprite) {
        return gate() > 0 ? ((Sprite) sprite).velocity : 0;
    }

    /**
     * The CanvasDrawer overload of getWidth; a drawer held as Object goes to the ImageBitmap
     * overload and fails its cast.
     */
    public static int getWidth(CanvasDrawer drawer) {
        return gate() > 0 ? drawer.clipWidth() : 0;
    }

    public static int getWidth(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).width() : 0;
    }

    public static int getWidthOf(Object popup) {
        return gate() > 0 ? ((MessagePopup) popup).width : 0;
    }

    public static Window getWindow(Object activity) {
        return gate() > 0 ? ((Activity) activity).getWindow() : null;
    }

    public static int getX() {
        return gate() > 0 ? BotController.x : 0;
    }

    /**
     * The getX overloads are chosen by the argument's static type; anything held as Object is cast
     * to Fighter.
     */
    public static int getX(MessagePopup popup) {
        return gate() > 0 ? popup.posX : 0;
    }

    public static int getX(Bounds2 ball) {
        return gate() > 0 ? ball.score : 0;
    }

    public static int getX(BoardView3 board) {
        return gate() > 0 ? board.x : 0;
    }

    public static int getX(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).x : 0;
    }

    /**
     * Looks the fighter up by id on every call, as getXOf(int) and getYOf(int) do; if the lookup
     * yields null the field read throws NullPointerException, and a non-Fighter throws
     * ClassCastException.
     */
    public static int getX(int id) {
        return gate() > 0 ? ((Fighter) CallDispatcher.findById(id)).x : 0;
    }

    public static int getXOf(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).x : 0;
    }

    public static int getXOf(int id) {
        return gate() > 0 ? ((Fighter) CallDispatcher.findById(id)).x : 0;
    }

    public static int getY(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).y : 0;
    }

    public static int getYOf(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).y : 0;
    }

    public static int getYOf(int id) {
        return gate() > 0 ? ((Fighter) CallDispatcher.findById(id)).y : 0;
    }

    public static int guard() {
        return 1;
    }

    public static int guardCheck() {
        return 1;
    }

    public static int guardCode() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    /**
     * Passes requestCode, resultCode and the intent through unchanged to the ActivityBridge.
     */
    public static void handleActivityResult(Object billing, int requestCode, int resultCode, Object intent) {
        if (gate() > 0) {
            ((ActivityBridge) billing).handleActivityResult(requestCode, resultCode, (Intent) intent);
        }
    }

    public static boolean hasFlag() {
        return gate() > 0 ? GameScreen.flagSet : false;
    }

    /**
     * True only when the screen's pending field is not null.
     */
    public static boolean hasPending(Object screen) {
        return gate() > 0 ? ((PlayScreen) screen).pending != null : false;
    }

    public static int hasSlots() {
        return 1;
    }

    public static int heightOf(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).height() : 0;
    }

    public static CheckBox hintsBox(Object view) {
        return gate() > 0 ? ((SetupView) view).hintsBox : null;
    }

    public static MonitorThread2 holder() {
        return gate() > 0 ? MonitorThread2.getInstance() : null;
    }

    public static Fighter iconOf(Object slot) {
        return gate() > 0 ? (Fighter) ((SaveSlot) slot).icon : null;
    }

    public static ImageBitmap[] icons() {
        return gate() > 0 ? GameScreen.icons : null;
    }

    public static int indexFlag() {
        return 1;
    }

    public static GameFont infoFont() {
        return gate() > 0 ? MenuScreen.infoFont : null;
    }

    public static void initScroller(Object controller, int lines, int lineHeight, int x, int y, int width, int height, boolean wrap, int speed) {
        if (gate() > 0) {
            ((ScrollController) controller).init(lines, lineHeight, x, y, width, height, wrap, speed);
        }
    }

    public static Integer integerOf(int value) {
        return gate() > 0 ? Integer.valueOf(value) : null;
    }

    public static String invokeFormat(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static int isActive() {
        return 1;
    }

    /**
     * Two isBlocked overloads: without an argument it reads GameScreen's static flag, with one it
     * reads the combatant's own field.
     */
    public static boolean isBlocked() {
        return gate() > 0 ? GameScreen.blocked : false;
    }

    public static boolean isBlocked(Object combatant) {
        return gate() > 0 ? ((Combatant) combatant).blocked : false;
    }

    public static boolean isBusy() {
        return gate() > 0 ? GameScreen.isBusy() : false;
    }

    public static boolean isCompact() {
        return gate() > 0 ? MessagePanel.compact : false;
    }

    /**
     * A cell counts as empty only when count is exactly 0; a negative count reads as not empty.
     */
    public static boolean isEmpty(Object cell) {
        return gate() > 0 ? ((Cell) cell).count == 0 : false;
    }

    public static boolean isEnabled() {
        return gate() > 0 ? Settings.enabled : false;
    }

    public static boolean isFlagged() {
        return gate() > 0 ? MonitorThread2.flagged : false;
    }

    public static boolean isHidden() {
        return gate() > 0 ? TimedMessageDialog.hidden : false;
    }

    public static boolean isHighlighted() {
        return gate() > 0 ? GameScreen.highlighted : false;
    }

    public static boolean isHolding() {
        return gate() > 0 ? Tracker.holding : false;
    }

    public static boolean isMusicOn() {
        return gate() > 0 ? GameScreen.musicEnabled : false;
    }

    public static boolean isMusicOn(Object screen) {
        return gate() > 0 ? ((MainMenuScreen) screen).musicOn : false;
    }

    public static boolean isPaused() {
        return gate() > 0 ? GameScreen.paused : false;
    }

    public static boolean isPending() {
        return gate() > 0 ? WatchdogThread2.isPending() : false;
    }

    /**
     * The three isReady overloads read different flags: LevelRenderer's static one, a
     * MessagePopup's, or a ScrollController2's.
     */
    public static boolean isReady() {
        return gate() > 0 ? LevelRenderer.ready : false;
    }

    public static boolean isReady(MessagePopup popup) {
        return gate() > 0 ? popup.ready : false;
    }

    public static boolean isReady(Object controller) {
        return gate() > 0 ? ((ScrollController2) controller).ready : false;
    }

    public static int isSameCell(int column, int row) {
        return gate() > 0 ? Navigator.cellAt(column, row) : 0;
    }

    public static boolean isShift() {
        return gate() > 0 ? SoftKeyboard.shift : false;
    }

    public static boolean isTablet() {
        return gate() > 0 ? MainActivity.isTablet : false;
    }

    public static int isValid() {
        return 1;
    }

    public static Object itemAt(Object vector, int index) {
        return gate() > 0 ? ((Vector) vector).elementAt(index) : null;
    }

    public static int itemCount(Object vector) {
        return gate() > 0 ? ((Vector) vector).size() : 0;
    }

    public static ItemDef itemData(Object unit) {
        return gate() > 0 ? ((Unit2) unit).item : null;
    }

    public static Unit2[] items(Object player) {
        return gate() > 0 ? ((Player) player).items : null;
    }

    public static int keyOf(Object unit) {
        return gate() > 0 ? ((Unit2) unit).key : 0;
    }

    public static Object keyOfParticle(Object particle) {
        return gate() > 0 ? ((Particle) particle).key : null;
    }

    public static long lastPress() {
        return gate() > 0 ? GameLayer.lastPress : 0L;
    }

    public static long lastSync() {
        return gate() > 0 ? MonitorThread.lastSync : 0L;
    }

    public static int lengthOf(Object text) {
        return gate() > 0 ? ((String) text).length() : 0;
    }

    /**
     * The Vector overload; a Vector held in an Object variable goes to the String overload above
     * and fails its cast.
     */
    public static int lengthOf(Vector vector) {
        return gate() > 0 ? vector.size() : 0;
    }

    public static int level() {
        return 1;
    }

    public static int level(Object icon) {
        return gate() > 0 ? ((CooldownIcon) icon).level : 0;
    }

    public static int limitIndex() {
        return gate() > 0 ? SoftKeyboard.limitIndex : 0;
    }

    public static String[] linesOf(Object renderer) {
        return gate() > 0 ? ((MessageRenderer) renderer).lines : null;
    }

    public static Object listGet(Object vector, int index) {
        return gate() > 0 ? ((Vector) vector).elementAt(index) : null;
    }

    public static int[] listPositions() {
        return gate() > 0 ? ArenaScreen.buttonXs : null;
    }

    public static int listSize(Object vector) {
        return gate() > 0 ? ((Vector) vector).size() : 0;
    }

    public static StateListener listenerOf(Object connection) {
        return gate() > 0 ? ((SocketConnection) connection).listener : null;
    }

    public static ImageBitmap loadBitmap(Object path) {
        return gate() > 0 ? AppHelper.loadBitmapOrNull((String) path) : null;
    }

    public static void loadFromStream(Object reader, Object stream) {
        if (gate() > 0) {
            ((ModelReader) reader).load((DataInputStream) stream);
        }
    }

    public static ImageBitmap loadImage(Object path) throws IOException {
        return gate() > 0 ? ImageBitmap.fromAsset((String) path) : null;
    }

    public static String loadingText() {
        return gate() > 0 ? AppConfig.loadingText : null;
    }

    public static Location location() {
        return gate() > 0 ? PurchaseFlowGate.getInstance().location : null;
    }

    public static Object logger() {
        return gate() > 0 ? EventUpdater.logger : null;
    }

    public static Vector mainList() {
        return gate() > 0 ? GameScreen.mainList : null;
    }

    /**
     * Same packing as rgb, but always forwards: makeColor(0, 0, 255) gives 0xFF0000FF.
     */
    public static int makeColor(int red, int green, int blue) {
        return gate() > 0 ? Color.rgb(red, green, blue) : 0;
    }

    public static void markDone(int id) {
        if (gate() > 0) {
            GameScreen.markDone(id);
        }
    }

    public static String matchTable(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static int maxMp(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).maxMp : 0;
    }

    /**
     * Paint.measureText returns a float advance width, and the int cast truncates it, so 12.9
     * becomes 12.
     */
    public static int measureText(Object text) {
        return gate() > 0 ? (int) CallDispatcher.getPaint(null).measureText((String) text) : 0;
    }

    public static Object menuHandle() {
        return gate() > 0 ? GameScreen.currentScreen : null;
    }

    public static String menuIdFor() {
        return gate() > 0 ? AppConfig.menuLabel : null;
    }

    public static String message() {
        return gate() > 0 ? BattleUnit.message : null;
    }

    public static Object messageArg() {
        return gate() > 0 ? MessagePanel.messageArg : null;
    }

    public static int modeB() {
        return gate() > 0 ? EnemyGroup.modeB : 0;
    }

    public static void moveCursor(Object keyboard) {
        if (gate() > 0) {
            ((SoftKeyboard) keyboard).moveCursor();
        }
    }

    public static String nameOf(Object entry) {
        return gate() > 0 ? ((SceneEntry) entry).name : null;
    }

    public static EditText namesField(Object view) {
        return gate() > 0 ? ((SetupView) view).namesField : null;
    }

    public static AudioBuffer newAudioBuffer() {
        return gate() > 0 ? new AudioBuffer(null, 0, 0) : null;
    }

    public static byte normalize(Object item) {
        return gate() > 0 ? ((ItemDef) item).kind : (byte) 0;
    }

    public static void notifyListener(Object listener) {
        if (gate() > 0) {
            ((ResultListener) listener).onComplete();
        }
    }

    public static long now() {
        return gate() > 0 ? System.currentTimeMillis() : 0L;
    }

    /**
     * slot indexes SceneRenderer.offsets directly; an out-of-range slot throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int offsetOf(int slot) {
        return gate() > 0 ? SceneRenderer.offsets[slot] : 0;
    }

    public static void onToggled(Object manager) {
        if (gate() > 0) {
            ((SoundManager) manager).onToggled();
        }
    }

    // Draws nothing known: the overlay it drew at the frame's end is the list screen's background,
    // which the list screen draws under its content (CallDispatcher.drawOverlay).
    public static void onUpdate(Object drawer) {
    }

    public static GameFont overlayFont() {
        return gate() > 0 ? MenuScreen.overlayFont : null;
    }

    public static Vector overlays() {
        return gate() > 0 ? GameScreen.overlays : null;
    }

    public static void paintBack(Object group, Object drawer) {
        if (gate() > 0) {
            ((EnemyGroup) group).paintUnder((CanvasDrawer2) drawer);
        }
    }

    public static void paintEntity(Object group, Object drawer) {
        if (gate() > 0) {
            ((EnemyGroup) group).paintTank((CanvasDrawer2) drawer);
        }
    }

    public static int panelY(Object panel) {
        return gate() > 0 ? ((MessagePanel) panel).panelY : 0;
    }

    /**
     * Unlike getTime, nothing is checked before parsing: "12a" or a value above 2147483647 throws
     * NumberFormatException, while "-5" parses to -5.
     */
    public static int parseInt(Object text) {
        return gate() > 0 ? Integer.parseInt((String) text) : 0;
    }

    public static SoftKeyboard passwordFieldOf(Object layer) {
        return gate() > 0 ? ((GameLayer) layer).passwordField : null;
    }

    public static Object pending() {
        return gate() > 0 ? ScreenManager.pending : null;
    }

    public static int percentBase(Object player) {
        return gate() > 0 ? ((Player) player).percentBase : 0;
    }

    public static void playItem(Object dialog, Object name) {
        if (gate() > 0) {
            ((TimedMessageDialog) dialog).setText((String) name);
        }
    }

    public static int positionOf(int index) {
        return gate() > 0 ? Combatant.positions[index] : 0;
    }

    public static int pow(int base, int exponent) {
        return gate() > 0 ? MathHelper.pow(base, exponent) : 0;
    }

    public static int power(Object icon) {
        return gate() > 0 ? ((CooldownIcon) icon).power : 0;
    }

    public static void preloadSound(int sound) {
        if (gate() > 0) {
            SoundManager.preload(sound);
        }
    }

    public static int primarySlot(Object grid) {
        return gate() > 0 ? ((Grid) grid).primarySlot : 0;
    }

    public static int probe() {
        return 1;
    }

    /**
     * Calls SoundManager.preload, the same call preloadSound makes.
     */
    public static void pushState(int sound) {
        if (gate() > 0) {
            SoundManager.preload(sound);
        }
    }

    public static void putSlot(Object table, byte slot, byte value) {
        if (gate() > 0) {
            ((SlotTable) table).put(slot, value);
        }
    }

    /**
     * readFully blocks until length bytes have arrived and throws EOFException if the stream ends
     * first, unlike read, which may return fewer.
     */
    public static void readFully(Object stream, byte[] buffer, int offset, int length) throws IOException {
        if (gate() > 0) {
            ((DataInputStream) stream).readFully(buffer, offset, length);
        }
    }

    /**
     * readInt takes four bytes, high byte first: bytes 0, 0, 1, 2 give 258. An IOException,
     * EOFException included, escapes unchecked through sneakyThrow.
     */
    public static int readInt(Object stream) {
        try {
            return gate() > 0 ? ((DataInputStream) stream).readInt() : 0;
        } catch (IOException error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Accepts any InputStream, not only DataInputStream; -1 means the end of the stream.
     */
    public static int readInto(Object stream, byte[] buffer, int offset, int length) throws IOException {
        return gate() > 0 ? ((InputStream) stream).read(buffer, offset, length) : 0;
    }

    /**
     * readShort takes two bytes, high byte first, and keeps the sign: 0xFF then 0xFE gives -2.
     */
    public static short readShortValue(Object stream) {
        try {
            return gate() > 0 ? ((DataInputStream) stream).readShort() : (short) 0;
        } catch (IOException error) {
            throw sneakyThrow(error);
        }
    }

    public static int ready() {
        return 1;
    }

    public static RecordSet[] recordSets() {
        return gate() > 0 ? Effect2.recordSets : null;
    }

    public static void refresh(Object button) {
        if (gate() > 0) {
            ((SoftKeyboard) button).update();
        }
    }

    public static void refreshItem(Object cell) {
        if (gate() > 0) {
            ((SoftKeyboard) cell).update();
        }
    }

    public static void refreshList() {
        if (gate() > 0) {
            MainScreen.refreshList();
        }
    }

    public static void register(Object mover) {
        if (gate() > 0) {
            ((Mover) mover).register();
        }
    }

    public static void remove(Object vector, int index) {
        if (gate() > 0) {
            ((Vector) vector).removeElementAt(index);
        }
    }

    public static long repeatTime() {
        return gate() > 0 ? MenuScreen.repeatTime : 0L;
    }

    public static void report(Object toast) {
        if (gate() > 0) {
            ((Toast) toast).show();
        }
    }

    /**
     * Only the error's text reaches Reporter, and String.valueOf turns a null error into "null".
     */
    public static void report(Object error, int code) {
        if (gate() > 0) {
            Reporter.report(String.valueOf(error));
        }
    }

    /**
     * error must be a Throwable; printStackTrace writes the trace to standard error.
     */
    public static void reportError(Object error) {
        if (gate() > 0) {
            ((Throwable) error).printStackTrace();
        }
    }

    public static void requestUpdate(Object screen) {
        if (gate() > 0) {
            ((ArenaScreen) screen).refreshSlots();
        }
    }

    public static void reset() {
        if (gate() > 0) {
            GameScreen.resetFlags();
        }
    }

    public static void resetAim() {
        if (gate() > 0) {
            GameScreen.clearFlags();
        }
    }

    public static void resetDelay(Object keyboard, int delay) {
        if (gate() > 0) {
            ((SoftKeyboard) keyboard).setRepeatDelay(delay);
        }
    }

    public static void resetKey(Object key) {
        if (gate() > 0) {
            ((SoftKeyboard) key).reset();
        }
    }

    public static void resetSelection() {
        if (gate() > 0) {
            MainScreen2.selection = 0;
        }
    }

    public static void resetState() {
        if (gate() > 0) {
            GameScreen.resetState();
        }
    }

    /**
     * The resetState overload that takes a drawer resets its translation; the no-argument overload
     * above resets GameScreen's state.
     */
    public static void resetState(Object drawer) {
        if (gate() > 0) {
            CanvasDrawer2.resetTranslation((CanvasDrawer2) drawer);
        }
    }

    public static void resetTimer() {
        if (gate() > 0) {
            GameScreen2.resetTimer();
        }
    }

    public static void restore(Object canvas) {
        if (gate() > 0) {
            ((Canvas) canvas).restore();
        }
    }

    public static String retryText() {
        return gate() > 0 ? AppConfig.retryText : null;
    }

    /**
     * String.equals is true only for another String with the same characters; a null other gives
     * false.
     */
    public static boolean sameText(Object text, Object other) {
        return gate() > 0 ? ((String) text).equals(other) : false;
    }

    /**
     * Pushes the canvas state; each save needs a later restore, or a restoreToCount through
     * flush(Canvas), to pop it.
     */
    public static void saveState(Object graphics) {
        if (gate() > 0) {
            ((CanvasDrawer2) graphics).drawer.canvas.save();
        }
    }

    /**
     * Makes the same setRepeatDelay call as resetDelay.
     */
    public static void schedule(Object keyboard, int delay) {
        if (gate() > 0) {
            ((SoftKeyboard) keyboard).setRepeatDelay(delay);
        }
    }

    public static MenuScreen2 screenOf(Object dialog) {
        return gate() > 0 ? ((MenuDialog) dialog).screen : null;
    }

    // The open menus join the board list that each frame draws.
    public static Vector screens() {
        return gate() > 0 ? Boards.list() : null;
    }

    public static int secondOf(Object particle) {
        return gate() > 0 ? ((Particle) particle).second : 0;
    }

    public static void select(int id) {
        if (gate() > 0) {
            GameScreen.select(id);
        }
    }

    public static int selectedIndex() {
        return gate() > 0 ? EntryValidator.selectedIndex : 0;
    }

    public static void send(Object session, int value) {
        if (gate() > 0) {
            ((PacketWriter) session).sendInt(value);
        }
    }

    public static void sendCode(Object sink, int code, Object payload) {
        if (gate() > 0) {
            ((EventSink) sink).onEvent(code, payload);
        }
    }

    public static void sendCommand(Object command, int value) {
        if (gate() > 0) {
            SocketConnection.sendCommand((String) command, value);
        }
    }

    public static void sendError(Object toast) {
        if (gate() > 0) {
            ((Toast) toast).show();
        }
    }

    /**
     * obtainMessage takes a Message from the shared pool, and sendToTarget queues it on the
     * handler's thread, so the payload is handled there later, not during this call.
     */
    public static void sendMessage(Object handler, int what, Object payload) {
        if (gate() > 0) {
            ((Handler) handler).obtainMessage(what, payload).sendToTarget();
        }
    }

    /**
     * A String first argument picks this overload over the Handler one above, since String is the
     * more specific parameter type.
     */
    public static void sendMessage(String text, int code, Object payload) {
        if (gate() > 0) {
            GameScreen.postEvent(text, code, payload);
        }
    }

    public static void sendMessage(Object message, Object text) {
        if (gate() > 0) {
            ((SoftMessage) message).send((String) text);
        }
    }

    public static void sendToast(Object toast) {
        if (gate() > 0) {
            ((Toast) toast).show();
        }
    }

    /**
     * Activity.setContentView changes views, so it must run on the UI thread.
     */
    public static void setContentView(Object activity, Object view) {
        if (gate() > 0) {
            ((Activity) activity).setContentView((View) view);
        }
    }

    public static void setCurrent(Object screen) {
        if (gate() > 0) {
            GameBoard.current = (Screen) screen;
        }
    }

    /**
     * setFlags and switchTo write the same GameScreen.nextScreen field; the cast to MainScreen2 is
     * their only check.
     */
    public static void setFlags(Object screen) {
        if (gate() > 0) {
            GameScreen.nextScreen = (MainScreen2) screen;
        }
    }

    public static void setLastTeam(int team) {
        if (gate() > 0) {
            Combatant.lastTeam = team;
        }
    }

    /**
     * MediaPlayer.setVolume takes left and right gains from 0.0 to 1.0; the same value goes to
     * both channels.
     */
    public static void setMusicOn(Object player, float volume) {
        if (gate() > 0) {
            ((MediaPlayer) player).setVolume(volume, volume);
        }
    }

    public static void setPair(int modeA, int modeB) {
        if (gate() > 0) {
            GameScreen.setModes(modeA, modeB);
        }
    }

    /**
     * key must be a String and values a SyncVector.
     */
    public static void setRequest(Object key, Object values) {
        if (gate() > 0) {
            EntryTable.put((String) key, (SyncVector) values);
        }
    }

    public static void setSize(Object drawer, int width, int height) {
        if (gate() > 0) {
            ((CanvasDrawer) drawer).setSize(width, height);
        }
    }

    public static void setSlot(Object userId, byte kind, byte index) {
        if (gate() > 0) {
            SyncThread.setSlot((String) userId, kind, index);
        }
    }

    public static void setText(Object text) {
        if (gate() > 0) {
            GameLayer.accountText = (String) text;
        }
    }

    public static void setTick(int mode) {
        if (gate() > 0) {
            GameScreen.tickMode = mode;
        }
    }

    public static void setTitle(Object title) {
        if (gate() > 0) {
            GameLayer.title = (String) title;
        }
    }

    public static void setWorker(Object worker) {
        if (gate() > 0) {
            MonitorThread2.worker = (MonitorThread2) worker;
        }
    }

    public static void show(Object toast) {
        if (gate() > 0) {
            ((Toast) toast).show();
        }
    }

    /**
     * show(Object, int), showMessage and showText each call GameScreen.showMessage with false, so
     * they behave alike.
     */
    public static void show(Object text, int duration) {
        if (gate() > 0) {
            GameScreen.showMessage((String) text, false);
        }
    }

    public static void showMessage(Object text, int duration) {
        if (gate() > 0) {
            GameScreen.showMessage((String) text, false);
        }
    }

    public static void showText(Object text, int duration) {
        if (gate() > 0) {
            GameScreen.showMessage((String) text, false);
        }
    }

    /**
     * Unlike show, this passes the duration on to Toast.makeText, where Android reads it as
     * Toast.LENGTH_SHORT or LENGTH_LONG. MainActivity.instance is read again when the runnable
     * runs, so it must still be set then.
     */
    public static void showToast(Object text, int duration) {
        if (gate() > 0) {
            // The buying thread has no looper: the toast is made and shown on the UI thread.
            MainActivity.instance.runOnUiThread(() -> Toast.makeText(MainActivity.instance, (String) text, duration).show());
        }
    }

    public static int signal() {
        return 1;
    }

    public static int size(Object vector) {
        return gate() > 0 ? ((Vector) vector).size() : 0;
    }

    public static int sizeFlag() {
        return 1;
    }

    public static int sizeOf(Object vector) {
        return gate() > 0 ? ((Vector) vector).size() : 0;
    }

    /**
     * Array overload; a null array throws NullPointerException on length.
     */
    public static int sizeOf(Object[] array) {
        return gate() > 0 ? array.length : 0;
    }

    public static String sliceCodes(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    /**
     * resources must be an array of reference type; a primitive array such as int[] fails the
     * Object[] cast.
     */
    public static int slotCount(Object resources) {
        return gate() > 0 ? ((Object[]) resources).length : 0;
    }

    public static SlotTable[] slotTables() {
        return gate() > 0 ? BattleUnit.slotTables : null;
    }

    public static int stage() {
        return gate() > 0 ? GameScreen.stage : 0;
    }

    public static void startLoop(Object loop) {
        if (gate() > 0) {
            ((GameLoop) loop).start();
        }
    }

    /**
     * A thread may be started only once; calling start again on the same Thread throws
     * IllegalThreadStateException.
     */
    public static void startTask(Object thread) {
        if (gate() > 0) {
            ((Thread) thread).start();
        }
    }

    public static int state() {
        return 1;
    }

    public static void storeText(Object text) {
        if (gate() > 0) {
            MainMenuScreen.storedText = (String) text;
        }
    }

    public static void switchTo(Object screen) {
        if (gate() > 0) {
            GameScreen.nextScreen = (MainScreen2) screen;
        }
    }

    public static SyncVector syncVectorB() {
        return gate() > 0 ? GameScreen.vectorB : null;
    }

    public static int tableCount() {
        return 1;
    }

    public static BoardView3 takeBoard() {
        return gate() > 0 ? GameScreen.boardView : null;
    }

    public static String text(int value) {
        return gate() > 0 ? String.valueOf(value) : null;
    }

    public static String textAt(short[] data, int offset, int length, int key) {
        return ActivityHelper.decode(data, offset, length, key);
    }

    public static void tickState(Object keyboard) {
        if (gate() > 0) {
            ((SoftKeyboard) keyboard).tick();
        }
    }

    /**
     * value must be an Integer: null throws NullPointerException on unboxing, and a Long throws
     * ClassCastException.
     */
    public static int toInt(Object value) {
        return gate() > 0 ? ((Integer) value).intValue() : 0;
    }

    /**
     * The two unwrap overloads are picked by the static argument type, FighterProxy or Location.
     */
    public static SoftKeyboard unwrap(FighterProxy proxy) {
        return gate() > 0 ? proxy.keyboard : null;
    }

    public static Paint unwrap(Location location) {
        return gate() > 0 ? location.paint : null;
    }

    public static void update(Object unit) {
        if (gate() > 0) {
            ((BattleUnit) unit).update();
        }
    }

    public static void updateAnimation() {
        if (gate() > 0) {
            GameScreen2.updateAnimation();
        }
    }

    public static void updateNode(Object node) {
        if (gate() > 0) {
            ((Node) node).update();
        }
    }

    public static int widthOf(Object state) {
        return gate() > 0 ? ((AnimState) state).width : 0;
    }

    /**
     * Returns the same static array as getSpriteIds.
     */
    public static int[] widths() {
        return gate() > 0 ? GameScreen.widths : null;
    }

    public static String wordFor(Object key) {
        return gate() > 0 ? ((SoftKeyboard) key).label : null;
    }

    /**
     * Uri.encode percent-escapes every character except letters, digits and _-!.~'()*, so "a b"
     * becomes "a%20b".
     */
    public static String wrap(Object text) {
        return gate() > 0 ? Uri.encode((String) text) : null;
    }

    /**
     * Makes the same sendBytePair call as writePair, but always forwards.
     */
    public static void writeWordPair(Object writer, byte first, byte second) {
        if (gate() > 0) {
            ((PacketWriter) writer).sendBytePair(first, second);
        }
    }

    // A text menu's box: its left and top as its update places it.
    public static int xOf(MenuScreen screen) {
        return gate() > 0 ? screen.frameLeft : 0;
    }

    public static int xOf(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).x : 0;
    }

    /**
     * xOf and yOf overloads taking a MenuScreen read its frame fields; any argument held as Object
     * goes to the Fighter overloads instead.
     */
    public static int yOf(MenuScreen screen) {
        return gate() > 0 ? screen.frameTop : 0;
    }

    public static int yOf(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).y : 0;
    }
}
