/*
 * Exposes game state, drawing, list, stream and Android calls as static one-line accessors for
 * other game code to call. Almost every accessor first calls gate() and acts only when the result
 * is negative. gate() returns -1, so the call goes through; the fallback of 0, null, false or no
 * effect covers the other case. Arguments typed Object are cast to the expected class, so a wrong
 * type throws ClassCastException. The decode-style methods pass straight to ActivityHelper.decode
 * without the gate, and a group of others return fixed constants.
 */
package com.bradetro.dragonball;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.Vector;

import app.battle.CallDispatcher;
import app.battle.GameScreen;
import app.game.ActivityBridge;
import app.game.ActivityHelper;
import app.game.Actor;
import app.game.AnimationPlayer;
import app.game.AppConfig;
import app.game.ArenaScreen;
import app.game.AudioBuffer;
import app.game.BackgroundWorker;
import app.game.BattleUnit;
import app.game.BitmapFont;
import app.game.BoardView3;
import app.game.Bullet;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Cell;
import app.game.Character;
import app.game.Combatant;
import app.game.Effect2;
import app.game.EnemyGroup;
import app.game.EntityRegistry;
import app.game.EntryCache;
import app.game.EventSink;
import app.game.EventUpdater;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.FrameData;
import app.game.GameApp;
import app.game.GameCanvas;
import app.game.GameLayer;
import app.game.GameScene;
import app.game.GameState;
import app.game.Grid;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.InputSource;
import app.game.IntentLauncher;
import app.game.ItemRegistry;
import app.game.Layer;
import app.game.LayoutParams;
import app.game.LevelRenderer;
import app.game.MainMenuScreen;
import app.game.MainMenuScreen2;
import app.game.MessageBox;
import app.game.MainScreen2;
import app.game.MenuScreen;
import app.game.MenuScreen2;
import app.game.MessagePanel;
import app.game.MessagePopup;
import app.game.Model;
import app.game.ModelReader;
import app.game.Node;
import app.game.Mover;
import app.game.PacketStream;
import app.game.PacketWriter;
import app.game.MonitorThread2;
import app.game.Paint2;
import app.game.Particle;
import app.game.PlayScreen;
import app.game.Record;
import app.game.RecordSet;
import app.game.Request;
import app.game.Scene;
import app.game.Screen;
import app.game.ScreenPoint;
import app.game.ScrollController;
import app.game.ScrollController2;
import app.game.ScreenManager;
import app.game.SecureStorage;
import app.game.Settings;
import app.game.SetupView;
import app.game.Slot;
import app.game.SocketConnection;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.game.Spawn;
import app.game.Sprite2;
import app.game.SpriteActor;
import app.game.StateHolder;
import app.game.Strings;
import app.game.SyncThread;
import app.game.SyncVector;
import app.game.Timer;
import app.game.Unit2;
import app.game.WatchdogThread;
import game.BattleView;
import game.GameProfile;

// Static accessors; each one goes through only when its guard check passes.
public class Navigator {
    /**
     * Forwards to Fighter.play with the arguments in the same order, so delay lands in play's
     * first slot and frame in its second; drawFighter, drawHudAt and spawnMove reach the same
     * method.
     */
    public static void activate(Object fighter, int delay, int frame, boolean loop, boolean reverse) { if (gate() < 0) { ((Fighter) fighter).play(delay, frame, loop, reverse); } }

    /**
     * Appends to the shared static Character.all vector, not to a list passed in; repeated calls
     * add duplicates, because addElement does not check membership.
     */
    public static void addCharacter(Object character) { if (gate() < 0) { Character.all.addElement(character); } }

    /**
     * Vector.addElement appends at the end under the vector's own lock; addStar, attach, enqueue
     * and register(list, item) make the same call.
     */
    public static void addElement(Object list, Object item) { if (gate() < 0) { ((Vector) list).addElement(item); } }

    public static void addStar(Object list, Object star) { if (gate() < 0) { ((Vector) list).addElement(star); } }

    /**
     * ViewGroup.addView with no index or layout params adds the child last; a child that already
     * has a parent throws IllegalStateException.
     */
    public static void addView(Object parent, Object child) { if (gate() < 0) { ((ViewGroup) parent).addView((View) child); } }

    /**
     * Returns the system property link.second when it is set, and AppConfig.secondAddress
     * otherwise, so a property set at launch overrides the configured value.
     */
    public static String address() { return gate() < 0 ? System.getProperty("link.second", AppConfig.secondAddress) : null; }

    /**
     * StringBuilder.append(Object) writes String.valueOf(e), so a null exception appends the text
     * null rather than throwing.
     */
    public static void appendException(StringBuilder builder, Exception e) { if (gate() < 0) { builder.append(e); } }

    public static void appendText(StringBuilder builder, Object text) { if (gate() < 0) { builder.append(text); } }

    /**
     * Editor.apply updates the in-memory preferences at once and writes to disk in the background,
     * returning no success result.
     */
    public static void apply(SharedPreferences.Editor editor) { if (gate() < 0) { editor.apply(); } }

    public static void applyProfile(Object profile) { if (gate() < 0) { ((GameProfile) profile).apply(); } }

    /**
     * Stores the text as the keyboard's label; a non-String argument throws ClassCastException,
     * while null is stored as is.
     */
    public static void assign(Object target, Object text) { if (gate() < 0) { ((SoftKeyboard) target).label = (String) text; } }

    public static void attach(Object root, Object particle) { if (gate() < 0) { ((Vector) root).addElement(particle); } }

    /**
     * Reads the SyncThread.enabled385 flag; false is only the fallback for a failed gate check.
     */
    public static boolean autoUse385() { return gate() < 0 ? SyncThread.enabled385 : false; }

    /**
     * baseFont, defaultFont and menuFont all return BitmapFont.STYLE_01, so a change to that
     * constant affects all three.
     */
    public static BitmapFont baseFont() { return gate() < 0 ? BitmapFont.STYLE_01 : null; }

    public static String billionSuffix() { return gate() < 0 ? Strings.notice : null; }

    /**
     * Only sink is used: it becomes GameScreen.current after a cast to GameScreen, and target is
     * ignored.
     */
    public static void bind(Object target, Object sink) { if (gate() < 0) { GameScreen.current = (GameScreen) sink; } }

    public static void bindNode(Object node) { if (gate() < 0) { ((Node) node).takeTouch(); } }

    public static int blue(int color) { return gate() < 0 ? Color.blue(color) : 0; }

    /**
     * Returns the connection's own key array, the same field keyOf(SocketConnection) returns;
     * nothing is copied here, so writes into the result change the connection's key.
     */
    public static byte[] bufferOf(Object connection) { return gate() < 0 ? ((SocketConnection) connection).key : null; }

    /**
     * Ignores all three arguments and returns a fresh Cell from its no-argument constructor on
     * each call.
     */
    public static Object buildCell(Object sprite, int kind, int code) { return gate() < 0 ? new Cell() : null; }

    /**
     * removeAllElements empties the vector in place, so every holder of the same Vector sees it
     * empty; clearList is the identical call.
     */
    public static void clear(Vector list) { if (gate() < 0) { list.removeAllElements(); } }

    public static void clearList(Vector list) { if (gate() < 0) { list.removeAllElements(); } }

    /**
     * Forwards the rectangle to CanvasDrawer2.drawClipGrid; setBounds makes the identical call.
     */
    public static void clipRect(CanvasDrawer2 g, int x, int y, int width, int height) { if (gate() < 0) { g.drawClipGrid(x, y, width, height); } }

    /**
     * Passes the text to GameScreen.showInfo; a non-String argument throws ClassCastException, and
     * showScreen reaches the same method.
     */
    public static void closeDialog(Object text) { if (gate() < 0) { GameScreen.showInfo((String) text); } }

    public static CheckBox collectBox(Object view) { return gate() < 0 ? ((SetupView) view).collectBox : null; }

    /**
     * count accepts any List while countOf requires a Vector; Vector implements List, so count
     * works on both.
     */
    public static int count(Object list) { return gate() < 0 ? ((List) list).size() : 0; }

    public static int countOf(Object list) { return gate() < 0 ? ((Vector) list).size() : 0; }

    public static int countdownOf(Object menu) { return gate() < 0 ? ((MenuScreen) menu).countdown : 0; }

    public static Paint2 createPaint() { return gate() < 0 ? new Paint2() : null; }

    /**
     * Delegates to SoundPlayer.loadMusic with the name as given.
     */
    public static MediaPlayer createPlayer(String name) { return gate() < 0 ? SoundPlayer.loadMusic(name) : null; }

    public static WatchdogThread current() { return gate() < 0 ? WatchdogThread.current : null; }

    public static ImageBitmap currentImage() { return gate() < 0 ? GameScreen.bitmap : null; }

    public static String currentKey() { return gate() < 0 ? Strings.prompt : null; }

    /**
     * currentLevel, currentScreen, getKey, getLevel() and level all read the same GameScreen.level
     * field.
     */
    public static int currentLevel() { return gate() < 0 ? GameScreen.level : 0; }

    public static int currentScreen() { return gate() < 0 ? GameScreen.level : 0; }

    public static BoardView3 currentView() { return gate() < 0 ? GameScreen.currentView : null; }

    /**
     * This and the sibling decode methods (decodeChars through decodeWords, getText, invokeFormat,
     * slice and sliceValues) skip the gate and hand all four arguments unchanged to
     * ActivityHelper.decode.
     */
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeChars(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeLabel(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeNote(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeRange(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeRaw(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeSlice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    /**
     * BitmapFactory.decodeStream returns null when the stream holds no decodable image, so callers
     * must check the result.
     */
    public static Bitmap decodeStream(Object in) { return gate() < 0 ? BitmapFactory.decodeStream((InputStream) in) : null; }

    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeWord(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeWords(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static BitmapFont defaultFont() { return gate() < 0 ? BitmapFont.STYLE_01 : null; }

    /**
     * Reads the label field of a Fighter2; any other type throws ClassCastException.
     */
    public static String describe(Object fighter) { return gate() < 0 ? ((Fighter2) fighter).label : null; }

    // The list screen comes back (the game loop enters it).
    public static void dispatch(Object screen) { if (gate() < 0) { GameScreen.nextScreen = (MainScreen2) screen; } }

    /**
     * display, getScreen and screenNow return GameScreen.current typed as Object; getEventTarget
     * returns the same field typed as EventSink.
     */
    public static Object display() { return gate() < 0 ? GameScreen.current : null; }

    public static int displayWidth() { return gate() < 0 ? GameCanvas.screenWidth : 0; }

    public static void dragScroller(Object scroller) { if (gate() < 0) { ((ScrollController) scroller).tick(); } }

    /**
     * drawAt and the many draw methods with the signature (g, image, x, y, anchor) all call
     * drawScaledBitmapAt with the same arguments; they differ only in name.
     */
    public static void drawAt(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawBanner(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawBar(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawBitmap(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawBitmapAt(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    /**
     * Only the rectangle and color reach drawColoredRect, with a fixed alpha of 255 (fully
     * opaque); fill is ignored, and drawFrame, drawPanel and drawTiled with the same parameters
     * behave alike.
     */
    public static void drawBox(CanvasDrawer2 g, int x, int y, int width, int height, int color, boolean fill) { if (gate() < 0) { g.drawColoredRect(x, y, width, height, color, 255); } }

    public static void drawFighter(Object fighter, int pattern, int frame, boolean loop, boolean reverse) { if (gate() < 0) { ((Fighter) fighter).play(pattern, frame, loop, reverse); } }

    public static void drawFrame(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawFrame(Object g, int x, int y, int width, int height, int color, boolean fill) { if (gate() < 0) { ((CanvasDrawer2) g).drawColoredRect(x, y, width, height, color, 255); } }

    public static void drawHint(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawHudAt(Object fighter, int index, int state, boolean loop, boolean reverse) { if (gate() < 0) { ((Fighter) fighter).play(index, state, loop, reverse); } }

    public static void drawIcon(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawImage(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawImageAt(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    /**
     * Passes the nine values through in order to Layer.draw, so their order must keep matching
     * that method's parameters.
     */
    public static void drawLayerAt(Object layer, CanvasDrawer2 g, int alpha, int frame, int nextAlpha, int width, int x, int y, int lastX) { if (gate() < 0) { ((Layer) layer).draw(g, alpha, frame, nextAlpha, width, x, y, lastX); } }

    public static void drawMarker(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    /**
     * This five-argument drawPanel calls drawNestedRect, unlike the seven-argument overload, which
     * draws a coloured rectangle.
     */
    public static void drawPanel(CanvasDrawer2 g, int x, int y, int width, int height) { if (gate() < 0) { g.drawNestedRect(x, y, width, height); } }

    public static void drawPanel(CanvasDrawer2 g, int x, int y, int width, int height, int color, boolean fill) { if (gate() < 0) { g.drawColoredRect(x, y, width, height, color, 255); } }

    public static void drawPath(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    public static void drawRect(Object g, int x, int y, int width, int height) { if (gate() < 0) { ((CanvasDrawer2) g).drawCanvasRect(x, y, width, height); } }

    public static void drawSprite(Object g, Object image, int x, int y, int anchor) { if (gate() < 0) { ((CanvasDrawer2) g).drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }

    /**
     * Calls flush on the drawer and draws nothing itself, unlike the five-argument drawTile
     * overload.
     */
    public static void drawTile(Object g) { if (gate() < 0) { ((CanvasDrawer2) g).flush(); } }

    /**
     * drawScaledRect is always given true as its last argument here.
     */
    public static void drawTile(CanvasDrawer2 g, int x, int y, int width, int height) { if (gate() < 0) { g.drawScaledRect(x, y, width, height, true); } }

    public static void drawTiled(CanvasDrawer2 g, int x, int y, int width, int height, int color, boolean fill) { if (gate() < 0) { g.drawColoredRect(x, y, width, height, color, 255); } }

    public static int durationOf(Object menu) { return gate() < 0 ? ((MenuScreen) menu).displayTime : 0; }

    /**
     * Returns ArenaScreen.largeFrames when the gate passes.
     */
    public static AudioBuffer emptyBuffer() { return gate() < 0 ? ArenaScreen.largeFrames : null; }

    public static void enqueue(Vector queue, Object source) { if (gate() < 0) { queue.addElement(source); } }

    public static ImageBitmap fallbackImage() { return gate() < 0 ? Handler2.tileE : null; }

    /**
     * fillCanvas and fillRect are identical calls to CanvasDrawer2.fillRect.
     */
    public static void fillCanvas(CanvasDrawer2 g, int x, int y, int width, int height) { if (gate() < 0) { g.fillRect(x, y, width, height); } }

    public static void fillRect(CanvasDrawer2 g, int x, int y, int width, int height) { if (gate() < 0) { g.fillRect(x, y, width, height); } }

    /**
     * Calls onStart on the layer, which must already be a GameLayer or the cast throws.
     */
    public static void finishCount(Object layer) { if (gate() < 0) { ((GameLayer) layer).onStart(); } }

    /**
     * flagLevel, gateOpen, getIndex, getLockState, getNavState, getPendingCount, getPhase, guard,
     * guardValue, mode, pollState, position, rank, slotCount, state, stateLevel, tableCount and
     * touchGate all return the constant -1 with no gate check.
     */
    public static int flagLevel() { return -1; }

    /**
     * flush(), refreshState() and tick() all call GameScreen.refresh(); the overload taking a
     * stream flushes that stream instead.
     */
    public static void flush() { if (gate() < 0) { GameScreen.refresh(); } }

    /**
     * Pushes buffered bytes to the underlying stream; an IOException from it propagates to the
     * caller.
     */
    public static void flush(DataOutputStream out) throws IOException { if (gate() < 0) { out.flush(); } }

    public static BitmapFont focusedFont() { return gate() < 0 ? BitmapFont.STYLE_05 : null; }

    public static BitmapFont font() { return gate() < 0 ? BitmapFont.STYLE_06 : null; }

    /**
     * String.valueOf gives the text null for a null session instead of throwing, and the object's
     * toString otherwise.
     */
    public static String formatB(Object session) { return gate() < 0 ? String.valueOf(session) : null; }

    public static int fourthOf(Object particle) { return gate() < 0 ? ((Particle) particle).radius : 0; }

    public static int frameMode(Object unit) { return gate() < 0 ? BattleUnit.modeOf(unit) : 0; }

    /**
     * frameOffsetY and offsetYOf both read Record.rowIndex, while recordHeight reads Record.level.
     */
    public static int frameOffsetY(Object record) { return gate() < 0 ? ((Record) record).rowIndex : 0; }

    public static int frameTick() { return gate() < 0 ? GameScreen.tick : 0; }

    public static int frameTicks(Object panel) { return gate() < 0 ? ((MessagePanel) panel).frameCounter : 0; }

    /**
     * Every gated accessor compares this value with zero; it returns -1, so each gate() < 0 check
     * passes. Returning zero or more would switch every gated accessor to its fallback at once.
     */
    public static int gate() { return -1; }

    public static int gateOpen() { return -1; }

    public static Object getAddress(Object connection) { return gate() < 0 ? ((SocketConnection) connection).address : null; }

    public static ImageBitmap getAimBitmap() { return gate() < 0 ? GameScreen.cursorImage : null; }

    /**
     * getAnchorBottom returns CanvasDrawer.ALIGN_BOTTOM; getAnchorTop and iconAnchor both return
     * ALIGN_START.
     */
    public static int getAnchorBottom() { return gate() < 0 ? CanvasDrawer.ALIGN_BOTTOM : 0; }

    public static int getAnchorTop() { return gate() < 0 ? CanvasDrawer.ALIGN_START : 0; }

    public static int getAngle(Object bullet) { return gate() < 0 ? ((Bullet) bullet).angle : 0; }

    public static int getAnimFrame() { return gate() < 0 ? GameScreen.frame : 0; }

    /**
     * Color.BLACK is 0xFF000000, opaque black, while the fallback 0 is fully transparent black.
     */
    public static int getBackColor() { return gate() < 0 ? Color.BLACK : 0; }

    public static int[] getBase(Object actor) { return gate() < 0 ? SpriteActor.getPatterns(actor) : null; }

    public static int getBaseY(Object panel) { return gate() < 0 ? ((MessagePanel) panel).baseY : 0; }

    /**
     * Looks the unit up by id through EventUpdater.findBattleUnit.
     */
    public static BattleUnit getBattleUnit(int id) { return gate() < 0 ? EventUpdater.findBattleUnit(id) : null; }

    /**
     * getBell, getClickSound, getMenuSound, getMusicId, getPrimaryCommon, getSoundId and sfx
     * return SoundManager.SLOT_1 through SLOT_7 in that order.
     */
    public static int getBell() { return gate() < 0 ? SoundManager.SLOT_1 : 0; }

    /**
     * getBilling calls ActivityBridge.getInstance(), whereas instance() reads the static instance
     * field directly.
     */
    public static ActivityBridge getBilling() { return gate() < 0 ? ActivityBridge.getInstance() : null; }

    public static ImageBitmap getBitmap() { return gate() < 0 ? GameScreen.bitmap : null; }

    public static int getBossY() { return gate() < 0 ? EnemyGroup.bossY : 0; }

    /**
     * getCapacity and getLayerCount both read GameScreen.count.
     */
    public static int getCapacity() { return gate() < 0 ? GameScreen.count : 0; }

    public static int getCellSize(Object cell) { return gate() < 0 ? ((Cell) cell).size : 0; }

    public static Vector getCells() { return gate() < 0 ? BackgroundWorker.cells : null; }

    public static int getClickSound() { return gate() < 0 ? SoundManager.SLOT_2 : 0; }

    /**
     * getColumnCount and getWidth(Object) both return Bitmap.getWidth, in pixels.
     */
    public static int getColumnCount(Object pixels) { return gate() < 0 ? ((Bitmap) pixels).getWidth() : 0; }

    /**
     * ARGB_8888 stores each pixel in 4 bytes, so a 100 by 50 bitmap made with it needs 20,000
     * bytes.
     */
    public static Bitmap.Config getConfig() { return gate() < 0 ? Bitmap.Config.ARGB_8888 : null; }

    public static int getCost(Object unit) { return gate() < 0 ? ((Unit2) unit).cost : 0; }

    /**
     * Returns the constant 1 with no gate check; in the same way getFlag and sign() return 0 and
     * isReady returns true.
     */
    public static int getCount() { return 1; }

    public static BattleView getCurrentGame() { return gate() < 0 ? BattleView.current : null; }

    public static int getCurrentIndex() { return gate() < 0 ? GameScreen.index : 0; }

    public static GameScene getCurrentScene() { return gate() < 0 ? GameScreen.activeScene : null; }

    /**
     * getDefaultIcon, getExtraIcon, getHintFont, getHintIcon, getSecondaryIcon and iconA all
     * return GameScreen.icon.
     */
    public static ImageBitmap getDefaultIcon() { return gate() < 0 ? GameScreen.icon : null; }

    public static String getDefaultLabel() { return gate() < 0 ? Strings.label : null; }

    public static String getDelimiter() { return gate() < 0 ? Strings.caption : null; }

    /**
     * Indexes GameScreen.positions with no range check, so an index outside 0 to length - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getDirection(int index) { return gate() < 0 ? GameScreen.positions[index] : 0; }

    /**
     * Goes from the window to its WindowManager to the default Display; getDisplayWidth then reads
     * that display's width.
     */
    public static Display getDisplay(Object window) { return gate() < 0 ? ((Window) window).getWindowManager().getDefaultDisplay() : null; }

    public static int getDisplayWidth(Display display) { return gate() < 0 ? display.getWidth() : 0; }

    public static int[] getDrawY(Object particle) { return gate() < 0 ? ((Particle) particle).drawY : null; }

    /**
     * Returns the EnemyGroup.syncQueue vector itself.
     */
    public static Vector getEnemies() { return gate() < 0 ? EnemyGroup.syncQueue : null; }

    /**
     * getEventId and getId both read GameScreen.sessionId.
     */
    public static int getEventId() { return gate() < 0 ? GameScreen.sessionId : 0; }

    public static EventSink getEventTarget() { return gate() < 0 ? GameScreen.current : null; }

    public static ImageBitmap getExtraIcon() { return gate() < 0 ? GameScreen.icon : null; }

    /**
     * getExtras and framesOf(ModelReader) both read the reader's extras array.
     */
    public static short[] getExtras(Object reader) { return gate() < 0 ? ((ModelReader) reader).extras : null; }

    /**
     * new File(String) throws NullPointerException for a null path, and the file need not exist;
     * rootFile makes the same call.
     */
    public static File getFile(Object dir) { return gate() < 0 ? new File((String) dir) : null; }

    public static int getFlag() { return 0; }

    /**
     * getFlipMode and getAnimFrame both read GameScreen.frame.
     */
    public static int getFlipMode() { return gate() < 0 ? GameScreen.frame : 0; }

    public static int getFrame(Object point) { return gate() < 0 ? ((ScreenPoint) point).extraZ : 0; }

    /**
     * getFrameCount and frameTicks both read MessagePanel.frameCounter.
     */
    public static int getFrameCount(Object panel) { return gate() < 0 ? ((MessagePanel) panel).frameCounter : 0; }

    /**
     * getFrameGrid and getSpriteTable both return FrameData.grid.
     */
    public static ImageBitmap[][] getFrameGrid(Object frame) { return gate() < 0 ? ((FrameData) frame).grid : null; }

    public static ImageBitmap[] getFrames() { return gate() < 0 ? LevelRenderer.frames : null; }

    public static ImageBitmap getGunImage() { return gate() < 0 ? EnemyGroup.gunImage : null; }

    public static int getHeight(Object mover) { return gate() < 0 ? ((Mover) mover).getHeight() : 0; }

    public static ImageBitmap getHintFont() { return gate() < 0 ? GameScreen.icon : null; }

    public static ImageBitmap getHintIcon() { return gate() < 0 ? GameScreen.icon : null; }

    public static int getHp(Object unit) { return gate() < 0 ? ((Unit2) unit).hp : 0; }

    public static int getId() { return gate() < 0 ? GameScreen.sessionId : 0; }

    public static ImageBitmap[] getImageRow() { return gate() < 0 ? GameScreen.leftImages : null; }

    /**
     * getInactiveLabel and billionSuffix both return Strings.notice.
     */
    public static String getInactiveLabel() { return gate() < 0 ? Strings.notice : null; }

    public static int getIndex() { return -1; }

    public static int getItemType(Object fighter) { return gate() < 0 ? ((Fighter) fighter).type : 0; }

    public static Vector getItems() { return gate() < 0 ? ItemRegistry.request : null; }

    public static int getKey() { return gate() < 0 ? GameScreen.level : 0; }

    /**
     * Reads GameScreen.rollValue.
     */
    public static int getKeyCode() { return gate() < 0 ? GameScreen.rollValue : 0; }

    public static int[] getKeyCodes() { return gate() < 0 ? GameScreen.order : null; }

    /**
     * Reads GameScreen.height.
     */
    public static int getKeyboardHeight() { return gate() < 0 ? GameScreen.height : 0; }

    public static String getLabelB() { return gate() < 0 ? Strings.back : null; }

    public static int getLayerCount() { return gate() < 0 ? GameScreen.count : 0; }

    public static LayoutParams[] getLayouts(Object reader) { return gate() < 0 ? ((ModelReader) reader).layouts : null; }

    public static int getLevel() { return gate() < 0 ? GameScreen.level : 0; }

    public static int getLevel(Object sprite) { return gate() < 0 ? ((Fighter3) sprite).level : 0; }

    public static int getLockState() { return -1; }

    public static int getMaxScrollX(Object controller) { return gate() < 0 ? ((ScrollController) controller).mMaxScrollX : 0; }

    public static String getMenuLabel() { return gate() < 0 ? Strings.next : null; }

    public static int getMenuSound() { return gate() < 0 ? SoundManager.SLOT_3 : 0; }

    /**
     * Reads GameScreen.mode with no gate check, unlike getModeA, kindId and pieceMode, which read
     * the same field behind the gate.
     */
    public static int getMode() { return GameScreen.mode; }

    /**
     * Delegates to Sprite2.getMode with the sprite as given.
     */
    public static int getMode(Object sprite) { return gate() < 0 ? Sprite2.getMode(sprite) : 0; }

    public static int getModeA() { return gate() < 0 ? GameScreen.mode : 0; }

    public static int getModeB() { return gate() < 0 ? GameScreen.stage : 0; }

    /**
     * Returns the first entry of SoundPlayer.players, so an empty array throws
     * ArrayIndexOutOfBoundsException and an unset entry gives null.
     */
    public static MediaPlayer getMusic() { return gate() < 0 ? SoundPlayer.players[0] : null; }

    public static int getMusicId() { return gate() < 0 ? SoundManager.SLOT_4 : 0; }

    /**
     * Returns 1.0f, full volume on MediaPlayer's 0.0 to 1.0 scale, whenever the gate passes; no
     * stored setting is read.
     */
    public static float getMusicVolume() { return gate() < 0 ? 1.0f : 0; }

    /**
     * File.getName returns the last name in the path, so /a/b/c.png gives c.png; nameOf makes the
     * same call.
     */
    public static String getName(File file) { return gate() < 0 ? file.getName() : null; }

    public static int getNavState() { return -1; }

    /**
     * Indexes GameScreen.offsets by code with no bounds check.
     */
    public static int getOffset(int code) { return gate() < 0 ? GameScreen.offsets[code] : 0; }

    /**
     * Delegates to SpriteActor.getPatternValue.
     */
    public static int getOffset(SpriteActor actor) { return gate() < 0 ? SpriteActor.getPatternValue(actor) : 0; }

    /**
     * Throws IOException if the socket is closed or not connected; the stream belongs to the
     * socket, so closing it closes the socket.
     */
    public static OutputStream getOutputStream(Socket socket) throws IOException { return gate() < 0 ? socket.getOutputStream() : null; }

    public static int getPendingCount() { return -1; }

    public static int getPhase() { return -1; }

    public static int getPhaseCode() { return gate() < 0 ? GameScreen.phase : 0; }

    public static int getPhaseCounter(Object state) { return gate() < 0 ? ((GameState) state).phaseCounter : 0; }

    public static int getPrimaryCommon() { return gate() < 0 ? SoundManager.SLOT_5 : 0; }

    /**
     * getProgress and progress both read GameScreen.amount.
     */
    public static int getProgress() { return gate() < 0 ? GameScreen.amount : 0; }

    public static SoftKeyboard getQuitButton(Object screen) { return gate() < 0 ? ((MainMenuScreen) screen).quitButton : null; }

    public static RecordSet getRecordSet(Object screen) { return gate() < 0 ? ((PlayScreen) screen).records : null; }

    public static int getRecordWidth(Object model) { return gate() < 0 ? ((Model) model).width : 0; }

    /**
     * Returns the set's models array; getTable and recordsOf read its records field instead.
     */
    public static Model[] getRecords(Object set) { return gate() < 0 ? ((RecordSet) set).models : null; }

    /**
     * getRefreshFlag, isDirty and needsRedraw all read GameScreen.dirty, which notifyChanged sets
     * to true.
     */
    public static boolean getRefreshFlag() { return gate() < 0 ? GameScreen.dirty : false; }

    /**
     * Returns ImageBitmap.height() for the image.
     */
    public static int getRegions(Object image) { return gate() < 0 ? ((ImageBitmap) image).height() : 0; }

    public static Object getScreen() { return gate() < 0 ? GameScreen.current : null; }

    public static int getScrollY(Object controller) { return gate() < 0 ? ((ScrollController) controller).mScrollY : 0; }

    public static ImageBitmap getSecondaryIcon() { return gate() < 0 ? GameScreen.icon : null; }

    public static String getSecondaryLabel() { return gate() < 0 ? Strings.cancel : null; }

    /**
     * Delegates to ScrollController2.getStepCount.
     */
    public static int getSegment(Object controller) { return gate() < 0 ? ScrollController2.getStepCount(controller) : 0; }

    /**
     * Reads index 6 of Strings.options, so that array must hold at least seven entries.
     */
    public static String getSeventhEntry() { return gate() < 0 ? Strings.options[6] : null; }

    public static char[] getSizes() { return gate() < 0 ? GameScreen.sizesTable : null; }

    public static int getSoundId() { return gate() < 0 ? SoundManager.SLOT_6 : 0; }

    /**
     * getSourceY and getSpanY both read SpriteActor.spanY.
     */
    public static int getSourceY(Object actor) { return gate() < 0 ? ((SpriteActor) actor).spanY : 0; }

    public static int getSpanY(Object actor) { return gate() < 0 ? ((SpriteActor) actor).spanY : 0; }

    /**
     * Returns the character's spawnTime as a long.
     */
    public static long getSpawnTime(Object character) { return gate() < 0 ? ((Character) character).spawnTime : 0; }

    public static int getSpawnX(Object bullet) { return gate() < 0 ? ((Bullet) bullet).spawnX : 0; }

    public static int getSpeed(Object fighter) { return gate() < 0 ? ((Fighter) fighter).speed : 0; }

    public static ImageBitmap[][] getSpriteTable(Object data) { return gate() < 0 ? ((FrameData) data).grid : null; }

    public static int getStart(Object player) { return gate() < 0 ? ((AnimationPlayer) player).lastA : 0; }

    /**
     * Returns the pending GameScreen.nextScreen that dispatch, navigate and showLayer set.
     */
    public static MainScreen2 getStartScreen() { return gate() < 0 ? GameScreen.nextScreen : null; }

    /**
     * Reads GameScreen.stage without the gate, unlike getModeB and playerState, which read it
     * behind the gate.
     */
    public static int getState() { return GameScreen.stage; }
    /**
     * Follows MonitorThread2's instance to its screen and that screen's message; a null screen at
     * that point throws NullPointerException.
     */
    public static String promptText() { return gate() < 0 ? MonitorThread2.getInstance().screen.message : null; }

    public static StateHolder[] getStates() { return gate() < 0 ? StateHolder.all : null; }

    public static int getStepOffset(Object combatant) { return gate() < 0 ? ((Combatant) combatant).xStep : 0; }

    /**
     * SharedPreferences.getString returns the fallback when the key is absent and throws
     * ClassCastException when the stored value is not a String.
     */
    public static String getString(SharedPreferences prefs, String key, String fallback) { return gate() < 0 ? prefs.getString(key, fallback) : null; }

    public static Object[] getTable(Object set) { return gate() < 0 ? ((RecordSet) set).records : null; }

    public static int[] getTableC(Object actor) { return gate() < 0 ? ((SpriteActor) actor).stepTable : null; }

    public static int getTarget() { return gate() < 0 ? GameScreen.target : 0; }

    /**
     * getTargetX reads a ScrollController's mTargetX, while getTargetY reads anchorY from a
     * ScrollController2; the two need controllers of different classes.
     */
    public static int getTargetX(Object controller) { return gate() < 0 ? ((ScrollController) controller).mTargetX : 0; }

    public static int getTargetY(Object controller) { return gate() < 0 ? ((ScrollController2) controller).anchorY : 0; }

    public static String getText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    /**
     * Color.WHITE is 0xFFFFFFFF, which as an int is -1; the fallback 0 is transparent black.
     */
    public static int getTextColor() { return gate() < 0 ? Color.WHITE : 0; }

    public static String[][] getTextTables() { return gate() < 0 ? MainActivity.textTable : null; }

    /**
     * getTop and getY(MessagePopup) both read the popup's posY.
     */
    public static int getTop(Object popup) { return gate() < 0 ? ((MessagePopup) popup).posY : 0; }

    /**
     * MotionEvent.getY gives the first pointer's Y in the view's coordinates, as a float that may
     * carry a fractional part.
     */
    public static float getTouchY(MotionEvent event) { return gate() < 0 ? event.getY() : 0; }

    /**
     * Returns the character's table1 array itself.
     */
    public static int[] getTurnFrames(Object character) { return gate() < 0 ? ((Character) character).table1 : null; }

    public static int getU(Object layout) { return gate() < 0 ? ((LayoutParams) layout).u : 0; }

    public static int getWidth(Object bitmap) { return gate() < 0 ? ((Bitmap) bitmap).getWidth() : 0; }

    /**
     * Returns the popup's frameW.
     */
    public static int getWidth(MessagePopup popup) { return gate() < 0 ? popup.frameW : 0; }

    public static int getX(Object combatant) { return gate() < 0 ? ((Combatant) combatant).x : 0; }

    public static int getY(MessagePopup popup) { return gate() < 0 ? popup.posY : 0; }

    public static int getY(Particle particle) { return gate() < 0 ? particle.y : 0; }

    // Leaves the entry for the screen it was opened from.
    public static void goBack(Object screen) { if (gate() < 0) { ((MainMenuScreen2) screen).clearInstance(); GameScreen.nextScreen = ((MainMenuScreen2) screen).previousScreen; } }

    /**
     * Returns the shared BattleUnit.allUnits vector; grids returns the BattleUnit.grids array.
     */
    public static Vector gridList() { return gate() < 0 ? BattleUnit.allUnits : null; }

    public static Grid[] grids() { return gate() < 0 ? BattleUnit.grids : null; }

    public static int guard() { return -1; }

    public static int guardValue() { return -1; }

    /**
     * Only url is used; host is ignored and a new IntentLauncher is made for each call.
     * sendRequest and startActivity do the same.
     */
    public static void handleCommand(Object host, String url) { if (gate() < 0) { new IntentLauncher().launch(url); } }

    /**
     * Reads the text of the setup input found for view through CallDispatcher and trims
     * surrounding whitespace, so "  host " is stored as "host", into the host of
     * CallDispatcher.connection().
     */
    public static void handleSetupClick(Object view) { if (gate() < 0) { CallDispatcher.connection().host = CallDispatcher.getSetupInput(view).getText().toString().trim(); } }

    /**
     * hasPointer, hasTouch and isPointerDown all read GameScreen.touchActive.
     */
    public static boolean hasPointer() { return gate() < 0 ? GameScreen.touchActive : false; }

    public static boolean hasTouch() { return gate() < 0 ? GameScreen.touchActive : false; }

    public static int heightOf(Object sprite) { return gate() < 0 ? ((Fighter3) sprite).height : 0; }

    public static int heightOf(MessagePanel panel) { return gate() < 0 ? panel.height : 0; }

    // Whether the point lies within range of the stage player's sprite, as it is drawn (its
    // top-left corner at the player's position, its size from the sprite index).
    public static boolean hitsPlayer(int x, int y, int range) {
        // Both are read into locals, so the null and range checks and the bounds test below use
        // the same references.
        Fighter player = app.game.BattlePlanner.player;
        int[][] sprites = app.game.SpriteTable.indexTable;
        // Returns false when the gate fails, nothing is loaded, or player.type cannot index the
        // table, so the outer lookup below stays in range; each row still needs at least five
        // entries, since indices 3 and 4 are read.
        if (gate() >= 0 || player == null || sprites == null || player.type < 0 || player.type >= sprites.length) {
            return false;
        }
        // All comparisons are strict and the box grows by range on every side: a player at (100,
        // 50) whose row holds 32 and 48 at indices 3 and 4, with range 4, is hit for x from 97 to
        // 135 and y from 47 to 101.
        return x > player.x - range && x < player.x + sprites[player.type][3] + range
                && y > player.y - range && y < player.y + sprites[player.type][4] + range;
    }

    public static ImageBitmap iconA() { return gate() < 0 ? GameScreen.icon : null; }

    public static int iconAnchor() { return gate() < 0 ? CanvasDrawer.ALIGN_START : 0; }

    /**
     * initialScreen and selectedIndex both read GameScreen.selectedIndex.
     */
    public static int initialScreen() { return gate() < 0 ? GameScreen.selectedIndex : 0; }

    /**
     * inputLocked and isLocked both read GameScreen.locked.
     */
    public static boolean inputLocked() { return gate() < 0 ? GameScreen.locked : false; }

    public static DataInputStream inputOf(Object connection) { return gate() < 0 ? ((SocketConnection) connection).in : null; }

    /**
     * Vector.insertElementAt shifts later elements up; an index below 0 or above size() throws
     * ArrayIndexOutOfBoundsException, while an index equal to size() appends.
     */
    public static void insert(Object list, Object item, int index) { if (gate() < 0) { ((Vector) list).insertElementAt(item, index); } }

    public static ActivityBridge instance() { return gate() < 0 ? ActivityBridge.instance : null; }

    /**
     * postInvalidate may be called from any thread; it queues a redraw on the UI thread instead of
     * drawing now. requestRedraw makes the same call.
     */
    public static void invalidate(Object view) { if (gate() < 0) { ((View) view).postInvalidate(); } }

    public static String invokeFormat(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static boolean isActive() { return gate() < 0 ? GameScreen.active : false; }

    /**
     * isBlocked and isInRange both ask LevelRenderer.hasFlag with the same three arguments.
     */
    public static boolean isBlocked(int x, int y, int radius) { return gate() < 0 ? LevelRenderer.hasFlag(x, y, radius) : false; }

    // A refresh is pending on the form (as AppUtils.isReady on the login screen); the form clears it.
    public static boolean isBusy() { return gate() < 0 ? MainMenuScreen.started : false; }

    /**
     * isConnected and isOpen both read the connection's enabled flag; isRunning reads its running
     * flag.
     */
    public static boolean isConnected(Object connection) { return gate() < 0 ? ((SocketConnection) connection).enabled : false; }

    public static boolean isDirty() { return gate() < 0 ? GameScreen.dirty : false; }

    public static boolean isDone() { return gate() < 0 ? GameScreen.finished : false; }

    public static boolean isDue(Object unit) { return gate() < 0 ? ((BattleUnit) unit).ready : false; }

    public static boolean isEnabled() { return gate() < 0 ? GameScreen.enabled : false; }

    /**
     * True when CallDispatcher.findByTag finds something for the tag; no field is read.
     */
    public static boolean isEnabled(Object tag) { return gate() < 0 ? CallDispatcher.findByTag(tag) != null : false; }

    /**
     * a.equals(b) throws NullPointerException when a is null, and a null b gives false under the
     * equals contract; same and sameId behave alike.
     */
    public static boolean isEqual(Object a, Object b) { return gate() < 0 ? a.equals(b) : false; }

    public static boolean isFinished() { return gate() < 0 ? GameScreen.finished : false; }

    /**
     * Returns the popup's paused flag.
     */
    public static boolean isHidden(Object popup) { return gate() < 0 ? ((MessagePopup) popup).paused : false; }

    public static boolean isHolding() { return gate() < 0 ? GameScreen.pressed : false; }

    public static boolean isInRange(int x, int y, int radius) { return gate() < 0 ? LevelRenderer.hasFlag(x, y, radius) : false; }

    public static boolean isLocked() { return gate() < 0 ? GameScreen.locked : false; }

    public static boolean isOpen(Object connection) { return gate() < 0 ? ((SocketConnection) connection).enabled : false; }

    public static boolean isPaused() { return gate() < 0 ? GameScreen.paused : false; }

    public static boolean isPointerDown() { return gate() < 0 ? GameScreen.touchActive : false; }

    public static boolean isPointerDragged() { return gate() < 0 ? GameScreen.dragging : false; }

    /**
     * True only while GameScreen.pointerEvent holds 3; any other code gives false.
     */
    public static boolean isPointerReleased() { return gate() < 0 ? GameScreen.pointerEvent == 3 : false; }

    /**
     * isReleased, isTouchReleased and isTouchUp return the negation of GameScreen.pressed, which
     * isHolding returns directly.
     */
    public static boolean isReleased() { return gate() < 0 ? !GameScreen.pressed : false; }

    public static boolean isRunning(Object connection) { return gate() < 0 ? ((SocketConnection) connection).running : false; }

    /**
     * Compares by identity with SocketConnection.getSecondaryInstance(), so a separate connection
     * object gives false even if it is equal.
     */
    public static boolean isSecure(Object connection) { return gate() < 0 ? connection == SocketConnection.getSecondaryInstance() : false; }

    public static boolean isSwitching() { return gate() < 0 ? GameScreen.busy : false; }

    public static boolean isTapped() { return gate() < 0 ? GameScreen.clickPending : false; }

    /**
     * True when GameScreen.tvMode is false.
     */
    public static boolean isTouchMode() { return gate() < 0 ? !GameScreen.tvMode : false; }

    public static boolean isTouchReleased() { return gate() < 0 ? !GameScreen.pressed : false; }

    public static boolean isTouchUp() { return gate() < 0 ? !GameScreen.pressed : false; }

    /**
     * Delegates to CallDispatcher.isTriggered.
     */
    public static boolean isTouching() { return gate() < 0 ? CallDispatcher.isTriggered() : false; }

    /**
     * The overload is chosen at compile time: an argument declared SocketConnection goes to
     * keyOf(SocketConnection) and yields its byte[] key, and one declared Object comes here and is
     * cast to Fighter.
     */
    public static int keyOf(Object fighter) { return gate() < 0 ? ((Fighter) fighter).code : 0; }

    public static byte[] keyOf(SocketConnection connection) { return gate() < 0 ? connection.key : null; }

    public static int kindId() { return gate() < 0 ? GameScreen.mode : 0; }

    public static int kindOf(Object cell) { return gate() < 0 ? ((Cell) cell).flag : 0; }

    public static BitmapFont largeFont() { return gate() < 0 ? BitmapFont.STYLE_03 : null; }

    public static int level() { return gate() < 0 ? GameScreen.level : 0; }

    /**
     * File.listFiles returns null rather than an empty array when the path is not a directory or
     * cannot be read, so callers must check for null.
     */
    public static File[] listDirectory(File dir) { return gate() < 0 ? dir.listFiles() : null; }

    /**
     * Casts whatever EntryCache.cache holds for the key to Cell, so an entry of another type
     * throws ClassCastException.
     */
    public static Cell loadCell(String key) { return gate() < 0 ? (Cell) EntryCache.cache.get(key) : null; }

    /**
     * Logs at error level under GameApp.tag with String.valueOf(e), which is the exception's class
     * name and message but no stack trace.
     */
    public static void logError(Exception e) { if (gate() < 0) { Log.e(GameApp.tag, String.valueOf(e)); } }

    /**
     * Ignores kind and code and returns source itself when the gate passes.
     */
    public static ImageBitmap lookupBitmap(ImageBitmap source, int kind, int code) { return gate() < 0 ? source : null; }

    /**
     * Toast.makeText only builds the toast, which appears after the caller calls show() on it;
     * makeToast takes the text as a String instead of casting it.
     */
    public static Toast makeText(Object context, Object text, int duration) { return gate() < 0 ? Toast.makeText((Context) context, (String) text, duration) : null; }

    public static Toast makeToast(Object context, String text, int duration) { return gate() < 0 ? Toast.makeText((Context) context, text, duration) : null; }

    public static BitmapFont menuFont() { return gate() < 0 ? BitmapFont.STYLE_01 : null; }

    public static Object menuStatus() { return gate() < 0 ? GameScreen.popup : null; }

    public static String message() { return gate() < 0 ? Strings.message : null; }

    public static EditText messageField(Object view) { return gate() < 0 ? ((SetupView) view).messageField : null; }

    public static int mode() { return -1; }

    public static String nameOf(File file) { return gate() < 0 ? file.getName() : null; }

    /**
     * Stores the target as GameScreen.nextScreen; the two-argument overload attaches the target to
     * a Timer instead.
     */
    public static void navigate(Object target) { if (gate() < 0) { GameScreen.nextScreen = (MainScreen2) target; } }

    public static void navigate(Object target, Object timer) { if (gate() < 0) { ((Timer) timer).attach(target); } }

    public static boolean needsRedraw() { return gate() < 0 ? GameScreen.dirty : false; }

    /**
     * Returns KeyguardManager's lock typed as Object, after casting the tag to String.
     */
    public static Object newKeyguardLock(KeyguardManager manager, Object tag) { return gate() < 0 ? manager.newKeyguardLock((String) tag) : null; }

    public static int nextFrame(Object combatant) { return gate() < 0 ? ((Combatant) combatant).animFrame : 0; }

    /**
     * The slot comes first in the arguments but is passed to the actor's onSlot.
     */
    public static void notifyActor(Object slot, Object actor) { if (gate() < 0) { ((Actor) actor).onSlot(slot); } }

    public static void notifyChanged() { if (gate() < 0) { GameScreen.dirty = true; } }

    public static int offsetYOf(Object record) { return gate() < 0 ? ((Record) record).rowIndex : 0; }

    /**
     * Builds an ACTION_VIEW intent for the parsed link and starts it from the given context; no
     * FLAG_ACTIVITY_NEW_TASK is set, so the context is expected to be an Activity.
     */
    public static void open(Object context, String link) { if (gate() < 0) { ((Context) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))); } }

    /**
     * Only text and dialogId reach MenuScreen.createTextMenu, with null as its third argument;
     * fighter is ignored.
     */
    public static void openDialog(Object fighter, int dialogId, String text) { if (gate() < 0) { MenuScreen.createTextMenu(text, dialogId, null); } }

    /**
     * AssetManager.openFd throws FileNotFoundException for a missing path and also for assets
     * stored compressed in the package.
     */
    public static AssetFileDescriptor openFd(AssetManager assets, String path) throws IOException { return gate() < 0 ? assets.openFd(path) : null; }

    public static InputStream openStream(Object source) throws IOException { return gate() < 0 ? ((InputSource) source).open() : null; }

    public static String pathOf(File file) { return gate() < 0 ? file.getPath() : null; }

    /**
     * Returns the packet's data input stream from PacketStream.getDataIn.
     */
    public static DataInputStream payloadOf(Object packet) { return gate() < 0 ? ((PacketStream) packet).getDataIn() : null; }

    public static String pendingText() { return gate() < 0 ? MenuScreen.pendingText : null; }

    public static int phase() { return gate() < 0 ? GameScreen.phase : 0; }

    public static int pieceMode() { return gate() < 0 ? GameScreen.mode : 0; }

    /**
     * Unboxes loop and reverse from Boolean, so a null or non-Boolean argument throws before play
     * is called.
     */
    public static void playAnimation(Object fighter, int index, int frame, Object loop, Object reverse) { if (gate() < 0) { ((Fighter) fighter).play(index, frame, (Boolean) loop, (Boolean) reverse); } }

    /**
     * Ignores state and returns EventUpdater.getPlayScreen().
     */
    public static PlayScreen playOf(Object state) { return gate() < 0 ? EventUpdater.getPlayScreen() : null; }

    public static Settings playSettings() { return gate() < 0 ? Settings.play : null; }

    public static int playerState() { return gate() < 0 ? GameScreen.stage : 0; }

    public static int pollState() { return -1; }

    public static MessagePopup popupOf(Object screen) { return gate() < 0 ? ((PlayScreen) screen).popup : null; }

    public static int position() { return -1; }

    public static int positionOf(Object controller) { return gate() < 0 ? ((ScrollController) controller).position : 0; }

    /**
     * Looper.prepare gives the current thread a message loop and throws RuntimeException if the
     * thread already has one, so it is called once per thread.
     */
    public static void prepare() { if (gate() < 0) { Looper.prepare(); } }

    public static int progress() { return gate() < 0 ? GameScreen.amount : 0; }

    public static int rank() { return -1; }

    /**
     * readFully blocks until the whole buffer is filled and throws EOFException if the stream ends
     * first; a zero-length buffer returns at once.
     */
    public static void readFully(Object in, byte[] buffer) throws IOException { if (gate() < 0) { ((DataInputStream) in).readFully(buffer); } }

    public static int recordHeight(Object record) { return gate() < 0 ? ((Record) record).level : 0; }

    public static Record[] recordsOf(Object set) { return gate() < 0 ? ((RecordSet) set).records : null; }

    /**
     * rect and setClip both call replaceClip with the rectangle.
     */
    public static void rect(CanvasDrawer2 g, int x, int y, int width, int height) { if (gate() < 0) { g.replaceClip(x, y, width, height); } }

    public static void refreshState() { if (gate() < 0) { GameScreen.refresh(); } }

    public static void register(Object list, Object item) { if (gate() < 0) { ((Vector) list).addElement(item); } }

    /**
     * Appends to the shared EntityRegistry.request list, while register(list, item) appends to a
     * list the caller passes.
     */
    public static void register(Object sprite) { if (gate() < 0) { EntityRegistry.request.addElement(sprite); } }

    /**
     * Vector.removeElement removes only the first equal element, does nothing when none matches,
     * and its boolean result is dropped; removeElement, removeFrom and removeScreen make the same
     * call.
     */
    public static void remove(Object list, Object item) { if (gate() < 0) { ((Vector) list).removeElement(item); } }

    /**
     * removeElementAt shifts later elements down by one; an index outside 0 to size() - 1 throws
     * ArrayIndexOutOfBoundsException. setEntry makes the same removal.
     */
    public static void removeAt(Object list, int index) { if (gate() < 0) { ((Vector) list).removeElementAt(index); } }

    public static void removeElement(Object list, Object item) { if (gate() < 0) { ((Vector) list).removeElement(item); } }

    public static void removeFrom(Object list, Object item) { if (gate() < 0) { ((Vector) list).removeElement(item); } }

    public static void removeScreen(Object list, Object screen) { if (gate() < 0) { ((Vector) list).removeElement(screen); } }

    public static void requestRedraw(Object view) { if (gate() < 0) { ((View) view).postInvalidate(); } }

    public static void reset() { if (gate() < 0) { GameScreen.resetState(); } }

    /**
     * Only clears GameScreen.paused; nothing else is changed here.
     */
    public static void resumeGame() { if (gate() < 0) { GameScreen.paused = false; } }

    public static String resumeText() { return gate() < 0 ? Strings.retry : null; }

    public static File rootFile(Object dir) { return gate() < 0 ? new File((String) dir) : null; }

    public static boolean same(String a, String b) { return gate() < 0 ? a.equals(b) : false; }

    public static boolean sameId(Object a, Object b) { return gate() < 0 ? a.equals(b) : false; }

    /**
     * Casts both key and value to String before handing them to SecureStorage.storeString.
     */
    public static void saveString(Object key, Object value) { if (gate() < 0) { SecureStorage.storeString((String) key, (String) value); } }

    public static Object scene() { return gate() < 0 ? GameScreen.currentScene : null; }

    /**
     * Integer division truncates, so a screen height of 1081 gives 540.
     */
    public static int screenHeightHalf() { return gate() < 0 ? GameCanvas.screenHeight / 2 : 0; }

    public static Object screenNow() { return gate() < 0 ? GameScreen.current : null; }

    public static String screenTitle() { return gate() < 0 ? Strings.title : null; }

    /**
     * Unboxes an Integer into GameScreen.mode, so null throws NullPointerException; setMode(byte)
     * writes the same field.
     */
    public static void selectMode(Object mode) { if (gate() < 0) { GameScreen.mode = (Integer) mode; } }

    public static int selectedIndex() { return gate() < 0 ? GameScreen.selectedIndex : 0; }

    /**
     * Only command is used: it becomes the broadcast's action as decimal text, so 42 sends the
     * action "42", and slot, index and amount are not sent.
     */
    public static void sendCommand(Object context, int command, int slot, int index, int amount) { if (gate() < 0) { ((Context) context).sendBroadcast(new Intent(String.valueOf(command))); } }

    /**
     * Passes code and payload to the target's EventSink.onEvent.
     */
    public static void sendEvent(Object target, int code, Object payload) { if (gate() < 0) { ((EventSink) target).onEvent(code, payload); } }

    public static void sendRequest(Object frame, Object url) { if (gate() < 0) { new IntentLauncher().launch((String) url); } }

    public static void setBounds(CanvasDrawer2 g, int x, int y, int width, int height) { if (gate() < 0) { g.drawClipGrid(x, y, width, height); } }

    public static void setClip(Object g, int x, int y, int width, int height) { if (gate() < 0) { ((CanvasDrawer2) g).replaceClip(x, y, width, height); } }

    /**
     * Unboxes an Integer into GameScreen.cursor, so null throws NullPointerException.
     */
    public static void setCursor(Object state) { if (gate() < 0) { GameScreen.cursor = (Integer) state; } }

    /**
     * setDelay and setPhase both pass their int to Request.setSize.
     */
    public static void setDelay(Object request, int delay) { if (gate() < 0) { ((Request) request).setSize(delay); } }

    public static void setEntry(Object list, int index) { if (gate() < 0) { ((Vector) list).removeElementAt(index); } }

    /**
     * Casts to Byte and unboxes into MessageBox.kind, so an Integer argument throws
     * ClassCastException even when its value fits in a byte.
     */
    public static void setKind(Object kind) { if (gate() < 0) { MessageBox.kind = (Byte) kind; } }

    /**
     * setFilters replaces every filter the view had with one LengthFilter, so a limit of 8 cuts
     * input to 8 characters and drops any earlier filter.
     */
    public static void setLimit(Object view, int length) { if (gate() < 0) { ((TextView) view).setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) }); } }

    /**
     * The Sprite2 overload writes the sprite's mode, setMode(byte) writes GameScreen.mode, and
     * setMode(Object, int) writes a SoftKeyboard's mode; the declared argument types decide which
     * runs.
     */
    public static void setMode(Sprite2 sprite, int mode) { if (gate() < 0) { sprite.mode = mode; } }

    public static void setMode(byte mode) { if (gate() < 0) { GameScreen.mode = mode; } }

    /**
     * Only x is stored, in GameScreen.startX; y is ignored.
     */
    public static void setOrigin(int x, int y) { if (gate() < 0) { GameScreen.startX = x; } }

    /**
     * Casts path to int[] and hands it to Mover.setValues.
     */
    public static void setPath(Object mover, Object path) { if (gate() < 0) { ((Mover) mover).setValues((int[]) path); } }

    public static void setPhase(Object handle, int phase) { if (gate() < 0) { ((Request) handle).setSize(phase); } }

    public static void setScene(Object scene) { if (gate() < 0) { GameScreen.currentScene = (Scene) scene; } }

    /**
     * Ignores id and stores state in GameScreen.stage on every call.
     */
    public static void setState(int id, byte state) { if (gate() < 0) { GameScreen.stage = state; } }

    public static int sfx() { return gate() < 0 ? SoundManager.SLOT_7 : 0; }

    /**
     * Adds dx to LevelRenderer.cameraX with no clamping; a negative dx moves the camera the other
     * way.
     */
    public static void shiftCamera(int dx) { if (gate() < 0) { LevelRenderer.cameraX += dx; } }

    public static boolean shouldRun(Object screen) { return gate() < 0 ? ((GameScreen) screen).isRunnable() : false; }

    /**
     * Builds but does not show a toast; the caller must call show() on the result.
     */
    public static Toast showDialog(MainActivity activity, Object text, int duration) { return gate() < 0 ? Toast.makeText(activity, (String) text, duration) : null; }

    public static void showLayer(Object layer) { if (gate() < 0) { GameScreen.nextScreen = (MainScreen2) layer; } }

    /**
     * Draws the MenuScreen2 onto the given drawer.
     */
    public static void showMenu(Object menu, Object g) { if (gate() < 0) { ((MenuScreen2) menu).draw((CanvasDrawer2) g); } }

    public static void showScreen(Object id, Object text) { if (gate() < 0) { GameScreen.showInfo((String) text); } }

    /**
     * Ignores activity and duration and passes only the text to MainActivity.showMessage.
     */
    public static void showToast(MainActivity activity, Object text, int duration) { if (gate() < 0) { MainActivity.showMessage((String) text); } }

    public static int sign() { return 0; }

    /**
     * Integer.signum gives -1, 0 or 1, so sign(-7) is -1 and sign(0) is 0.
     */
    public static int sign(int value) { return gate() < 0 ? Integer.signum(value) : 0; }

    /**
     * Takes degrees and scales the sine by 1024, truncating toward zero: 90 gives 1024, 270 gives
     * -1024, and 180 gives 0 because the tiny remainder of sin(pi) truncates away. sinOf and
     * sineOf make the same computation.
     */
    public static int sin(int angle) { return gate() < 0 ? (int) (Math.sin(Math.toRadians(angle)) * 1024) : 0; }

    public static int sinOf(int angle) { return gate() < 0 ? (int) (Math.sin(Math.toRadians(angle)) * 1024) : 0; }

    public static int sineOf(int angle) { return gate() < 0 ? (int) (Math.sin(Math.toRadians(angle)) * 1024) : 0; }

    /**
     * sizeOf and widthOf(ImageBitmap) both return width(), while imageWidth returns rawWidth().
     */
    public static int sizeOf(ImageBitmap image) { return gate() < 0 ? image.width() : 0; }

    public static String slice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String sliceValues(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static int slotCount() { return -1; }

    public static ImageBitmap slotX(Object slot) { return gate() < 0 ? ((Slot) slot).image : null; }

    public static int spawnId(Object spawn) { return gate() < 0 ? ((Spawn) spawn).id : 0; }

    /**
     * Plays pattern size from frame 0; target is ignored.
     */
    public static void spawnMove(Object fighter, Object target, int size, boolean loop, boolean reverse) { if (gate() < 0) { ((Fighter) fighter).play(size, 0, loop, reverse); } }

    /**
     * delimiter is a regular expression for String.split, so "." matches every character; width is
     * ignored. "a,b,," split on "," gives two entries, since trailing empty strings are dropped.
     */
    public static String[] split(String delimiter, String text, int width) { return gate() < 0 ? text.split(delimiter) : null; }

    /**
     * splitLines and wrapText both hand the text and width to BitmapFont.wrapText.
     */
    public static String[] splitLines(Object font, Object text, int width) { return gate() < 0 ? ((BitmapFont) font).wrapText((String) text, width) : null; }

    public static void startActivity(Object context, Object url) { if (gate() < 0) { new IntentLauncher().launch((String) url); } }

    public static int state() { return -1; }

    public static int stateLevel() { return -1; }

    public static void stepFrame(Object mover) { if (gate() < 0) { ((Mover) mover).advanceAnim(); } }

    /**
     * String.substring takes start inclusive and end exclusive, so ("hello", 1, 3) gives "el"; a
     * start below 0, an end past the length, or start above end throws
     * StringIndexOutOfBoundsException.
     */
    public static String substring(Object text, int start, int end) { return gate() < 0 ? ((String) text).substring(start, end) : null; }

    /**
     * Returns GameScreen.vectorC.
     */
    public static SyncVector syncVectorD() { return gate() < 0 ? GameScreen.vectorC : null; }

    public static int tableCount() { return -1; }

    public static BitmapFont textFont() { return gate() < 0 ? BitmapFont.STYLE_09 : null; }

    public static void tick() { if (gate() < 0) { GameScreen.refresh(); } }

    public static String titleTwo() { return gate() < 0 ? Strings.header : null; }

    public static int touchGate() { return -1; }

    /**
     * Vector.setSize drops elements past the new size or pads with nulls when growing; a negative
     * size throws ArrayIndexOutOfBoundsException.
     */
    public static void trimTo(Object list, int size) { if (gate() < 0) { ((Vector) list).setSize(size); } }

    public static Settings uiSettings() { return gate() < 0 ? Settings.ui : null; }

    /**
     * updateAi and updateState call different Character methods, updateAi() and update()
     * respectively.
     */
    public static void updateAi(Object character) { if (gate() < 0) { ((Character) character).updateAi(); } }

    public static void updateState(Object character) { if (gate() < 0) { ((Character) character).update(); } }

    /**
     * Returns the unit's spare field.
     */
    public static int variantOf(Object unit) { return gate() < 0 ? ((BattleUnit) unit).spare : 0; }

    /**
     * True for any non-null token; its contents are not examined.
     */
    public static boolean verify(Object token) { return gate() < 0 ? token != null : false; }

    public static BitmapFont warningFont() { return gate() < 0 ? BitmapFont.STYLE_04 : null; }

    public static int widthOf(Object sprite) { return gate() < 0 ? ((Fighter3) sprite).width : 0; }

    public static int widthOf(ImageBitmap image) { return gate() < 0 ? image.width() : 0; }

    public static String[] wrapText(Object font, Object text, int width) { return gate() < 0 ? ((BitmapFont) font).wrapText((String) text, width) : null; }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low 8 bits, so 0x1FF stores 0xFF; writeTo
     * makes the same call.
     */
    public static void write(ByteArrayOutputStream out, int value) { if (gate() < 0) { out.write(value); } }

    /**
     * Writes length bytes of data starting at offset; a range beyond the array throws
     * IndexOutOfBoundsException, and I/O failures propagate.
     */
    public static void writeBytes(Object out, byte[] data, int offset, int length) throws IOException { if (gate() < 0) { ((OutputStream) out).write(data, offset, length); } }

    /**
     * writeCount passes one value to PacketWriter.sendIntValue, and writeIntPair passes two to
     * sendIntPair.
     */
    public static void writeCount(Object writer, int value) { if (gate() < 0) { ((PacketWriter) writer).sendIntValue(value); } }

    /**
     * writeUTF writes a two-byte length and then the modified UTF-8 bytes, so "ab" becomes 4
     * bytes; text that encodes to more than 65535 bytes throws UTFDataFormatException. writeString
     * and writeUTF(Object, String) do the same.
     */
    public static void writeEntry(DataOutputStream out, Object name) throws IOException { if (gate() < 0) { out.writeUTF((String) name); } }

    public static void writeIntPair(Object writer, int a, int b) { if (gate() < 0) { ((PacketWriter) writer).sendIntPair(a, b); } }

    public static void writeString(Object out, Object text) throws IOException { if (gate() < 0) { ((DataOutputStream) out).writeUTF((String) text); } }

    public static void writeTo(ByteArrayOutputStream out, int value) { if (gate() < 0) { out.write(value); } }

    public static void writeUTF(Object out, String text) throws IOException { if (gate() < 0) { ((DataOutputStream) out).writeUTF(text); } }

    /**
     * Casts the key to String and hands both values to ScreenManager.saveSetting.
     */
    public static void writeValue(Object key, String value) { if (gate() < 0) { ScreenManager.saveSetting((String) key, value); } }

    public static int xOf(Object actor) { return gate() < 0 ? ((Actor) actor).x : 0; }

    public static String getTitle(Object screen) { return gate() < 0 ? ((PlayScreen) screen).title : null; }

    public static int imageWidth(Object image) { return gate() < 0 ? ((ImageBitmap) image).rawWidth() : 0; }

    public static boolean isReady() { return true; }

    /**
     * The float coordinates are cast to int, truncating toward zero, so 12.7 becomes 12 and -0.6
     * becomes 0.
     */
    public static void drawAligned(CanvasDrawer drawer, Bitmap bitmap, float x, float y, int anchor) { if (gate() < 0) { drawer.drawBitmap(bitmap, (int) x, (int) y, anchor); } }

    /**
     * Passes the value on to CanvasDrawer.setAlpha.
     */
    public static void setRotation(CanvasDrawer drawer, int alpha) { if (gate() < 0) { drawer.setAlpha(alpha); } }

    /**
     * Reads the width of the drawer's own canvas field, not GameCanvas.screenWidth.
     */
    public static int drawerWidth(CanvasDrawer drawer) { return gate() < 0 ? drawer.canvas.getWidth() : 0; }

    /**
     * Delegates to LevelRenderer.getTileAt with column, then row.
     */
    public static int cellAt(int column, int row) { return gate() < 0 ? LevelRenderer.getTileAt(column, row) : 0; }

    public static Record[] framesOf(RecordSet set) { return gate() < 0 ? set.records : null; }

    public static short[] framesOf(ModelReader reader) { return gate() < 0 ? reader.extras : null; }

    /**
     * The recordSetOf overloads read the recordSet field of a BattleUnit or an Effect2, chosen by
     * the argument's declared type.
     */
    public static RecordSet recordSetOf(BattleUnit unit) { return gate() < 0 ? unit.recordSet : null; }

    public static RecordSet recordSetOf(Effect2 effect) { return gate() < 0 ? effect.recordSet : null; }

    public static void setMode(Object keyboard, int mode) { if (gate() < 0) { ((SoftKeyboard) keyboard).mode = mode; } }

    // Shows the page (a screen): it becomes the current screen.
    public static void show(Object page) { if (gate() < 0) { ((MainScreen2) page).show(); } }

    /**
     * Stores the page as GameScreen.currentPage; unlike show(Object), it calls nothing on the
     * page.
     */
    public static void select(Object page) { if (gate() < 0) { GameScreen.currentPage = (Screen) page; } }
}
