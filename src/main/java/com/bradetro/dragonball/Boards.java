/*
 * Wraps field reads, method calls and casts on game, drawing, text, file, stream and packet
 * objects in one-line static methods, so callers reach all of them through this class. Almost
 * every method first checks gate(), which always returns 1, so the wrapped action always runs and
 * the null, 0 or false fallback is never reached. The string helpers that take a short array,
 * offset, length and key skip that check and pass their arguments straight to
 * ActivityHelper.decode. The only state kept here is the boards vector, filled by add and handed
 * out by list.
 */
package com.bradetro.dragonball;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import app.battle.GameScreen;
import app.game.ActivityHelper;
import app.game.Actor;
import app.game.AimTracker;
import app.game.AnimState;
import app.game.Animation;
import app.game.AnimationPlayer;
import app.game.AppConfig;
import app.game.ArenaScreen;
import app.game.AssetOpener;
import app.game.AudioBuffer;
import app.game.BattleUnit;
import app.game.BitmapFont;
import app.game.BoardView2;
import app.game.BoardView3;
import app.game.BotController;
import app.game.Bounds2;
import app.game.BubbleGame;
import app.game.BubbleShooterScene;
import app.game.Bullet;
import app.game.Button2;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Cell;
import app.game.Character;
import app.game.Combatant;
import app.game.CommandHandler;
import app.game.CooldownIcon;
import app.game.Effect2;
import app.game.EnemyGroup;
import app.game.EntryCreator;
import app.game.EventSink;
import app.game.EventUpdater;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.FileStorage;
import app.game.FrameData;
import app.game.FrameData2;
import app.game.GameApp;
import app.game.GameContext;
import app.game.GameFont;
import app.game.GameGraphics;
import app.game.GameLayer;
import app.game.GameLogic;
import app.game.GameScene;
import app.game.GameScreen2;
import app.game.GameState;
import app.game.GameWorld;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.InputSource;
import app.game.Item;
import app.game.ItemCreator;
import app.game.ItemDef;
import app.game.ItemRegistry;
import app.game.KeyboardPanel;
import app.game.LevelRenderer;
import app.game.MainMenuScreen;
import app.game.MainMenuScreen2;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.MathHelper;
import app.game.MenuDialog;
import app.game.MenuEntry;
import app.game.MenuScreen;
import app.game.MenuScreen2;
import app.game.MessageOverlay;
import app.game.MessagePanel;
import app.game.MessagePopup;
import app.game.Mode;
import app.game.ModelReader;
import app.game.MonitorThread2;
import app.game.Mover;
import app.game.Node;
import app.game.Overlay;
import app.game.PacketStream;
import app.game.PacketWriter;
import app.game.Paint2;
import app.game.Particle;
import app.game.PlayScreen;
import app.game.Player;
import app.game.Request;
import app.game.ResourceChecker;
import app.game.ResourceDecoder;
import app.game.SaveSlot;
import app.game.SceneRenderer;
import app.game.Screen;
import app.game.ScreenManager;
import app.game.ScrollController;
import app.game.ScrollController2;
import app.game.Scroller;
import app.game.SecureStorage;
import app.game.Session;
import app.game.Settings;
import app.game.SetupView;
import app.game.SocketConnection;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.Sprite;
import app.game.Sprite2;
import app.game.SpriteActor;
import app.game.SpriteController;
import app.game.SpriteTable;
import app.game.StateListener;
import app.game.SyncHashtable;
import app.game.SyncThread;
import app.game.Target;
import app.game.Team;
import app.game.TextLabel2;
import app.game.Unit2;
import app.game.Widget;
import game.GameView;

// Static bridges (boards, drawing, text and stream helpers); each call goes through only when its gate passes.
public class Boards {
    /** The board list that the game screen walks each frame, in the order the boards were added. */
    private static final Vector boards = new Vector();

    /**
     * Reads AppConfig.aboutText on every call, so a later change to that field shows up the next
     * time this is called.
     */
    public static String aboutText() { return gate() > 0 ? AppConfig.aboutText : null; }
    /**
     * Math.abs cannot negate the smallest int: abs(-2147483648) returns -2147483648, while abs(-7)
     * returns 7.
     */
    public static int abs(int value) { return gate() > 0 ? Math.abs(value) : 0; }
    /**
     * The contains check compares with equals, so adding the same board twice leaves one entry.
     * The game screen sees boards in the order their first add happened.
     */
    public static void add(Object board) { if (gate() > 0 && !boards.contains(board)) { boards.addElement(board); } }
    public static int angleDelta(int delta) { return gate() > 0 ? MathHelper.angleDelta(delta) : 0; }
    /**
     * StringBuilder.append(Object) goes through String.valueOf, so a null value appends the four
     * letters "null". A first argument that is not a StringBuilder throws ClassCastException. The
     * other append methods below repeat this body exactly.
     */
    public static StringBuilder append(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    /**
     * A boxed Character appends as that one character: appending 'x' gives "x", not its code 120.
     */
    public static StringBuilder appendChar(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    public static StringBuilder appendPart(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    public static StringBuilder appendString(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    public static StringBuilder appendText(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    public static StringBuilder appendTo(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    public static StringBuilder appendWord(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    public static void applySelection(GameScreen2 screen) { if (gate() > 0) { screen.applySelection(); } }
    /**
     * The screen must be a MainScreen2; the only call made is resetButtons.
     */
    public static void applyValue(Object screen) { if (gate() > 0) { ((MainScreen2) screen).resetButtons(); } }
    /**
     * The startup steps run in a fixed order: settings from the activity, app init, texts, screen
     * mode, app setup with the activity, boot, and finally the layout. setupLayout reads
     * GameApp.screen only after all earlier steps have run, so it gets whatever value those steps
     * leave in that field.
     */
    public static void attach(GameApp gameApp, MainActivity activity) { if (gate() > 0) { Settings.load(activity); gameApp.init(); MainActivity.loadTexts(); ScreenManager.loadMode(); gameApp.setup(activity); gameApp.bootGame(); activity.setupLayout(GameApp.screen); } }
    /**
     * Only stores the mode number on the screen; nothing here reacts to the new value.
     */
    public static void attach(GameScreen screen, int mode) { if (gate() > 0) { screen.mode = mode; } }
    /**
     * Pairs with clear and removeFromBoard, which empty the same Request through
     * removeAllElements.
     */
    public static void attachSlot(Object request, SaveSlot slot) { if (gate() > 0) { ((Request) request).addElement(slot); } }
    public static void attachTo(BoardView3 board, Object drawer) { if (gate() > 0) { board.attach((CanvasDrawer2) drawer); } }
    /**
     * Reads one of two separate SyncThread flags; autoUse380 reads the other one, and neither
     * method changes them.
     */
    public static boolean autoUse379() { return gate() > 0 ? SyncThread.enabled379 : false; }
    public static boolean autoUse380() { return gate() > 0 ? SyncThread.enabled380 : false; }
    public static void beginFrame(GameView view) { if (gate() > 0) { view.beginFrame(); } }
    /**
     * Only calls setColor(0) on the drawer. beginText, clearFrame and prepare have the same body,
     * so none of these four draws or clears anything by itself.
     */
    public static void beginLabel(CanvasDrawer2 canvas) { if (gate() > 0) { canvas.setColor(0); } }
    public static void beginText(CanvasDrawer2 canvas) { if (gate() > 0) { canvas.setColor(0); } }
    /**
     * The screen must be a MainScreen2; it paints itself onto the given drawer.
     */
    public static void bind(Object screen, CanvasDrawer2 canvas) { if (gate() > 0) { ((MainScreen2) screen).paint(canvas); } }
    /**
     * Like every other no-argument int method here that has no gate check (boardFlag, checkGate,
     * count, getLevel, state and so on), this returns the constant 1.
     */
    public static int boardEnabled() { return 1; }
    public static int boardFlag() { return 1; }
    public static int boardIndex(BattleUnit unit) { return gate() > 0 ? unit.recordIndex : 0; }
    public static int boardState() { return 1; }
    /**
     * Adds the panel's top and height. For example, boxY 40 with boxHeight 120 gives 160. A sum
     * past Integer.MAX_VALUE wraps to a negative number.
     */
    public static int bottomOf(MessagePanel panel) { return gate() > 0 ? panel.boxY + panel.boxHeight : 0; }
    public static boolean canRelease() { return gate() > 0 ? SpriteTable.releasable : false; }
    /**
     * True only while the keyboard is not locked.
     */
    public static boolean canShowCursor(SoftKeyboard keyboard) { return gate() > 0 ? !keyboard.locked : false; }
    public static int characterX(Character character) { return gate() > 0 ? character.x : 0; }
    /**
     * The parsed number is thrown away, so the only effect is the NumberFormatException that
     * Integer.parseInt raises for input such as "12a", an empty string or null.
     */
    public static void checkCode(String code) { if (gate() > 0) { Integer.parseInt(code); } }
    public static int checkGate() { return 1; }
    public static int checkLevel() { return 1; }
    public static int checkState() { return 1; }
    public static void clear(Object request) { if (gate() > 0) { ((Request) request).removeAllElements(); } }
    public static void clearFrame(CanvasDrawer2 canvas) { if (gate() > 0) { canvas.setColor(0); } }
    /**
     * After this call isOpen on the same board returns true, because isOpen reads the negated
     * paused flag.
     */
    public static void clearPaused(Object board) { if (gate() > 0) { ((BoardView3) board).paused = false; } }
    /**
     * Stores the text as ArenaScreen.statusText; drawBg is the helper that takes a text to draw.
     */
    public static void clearSomething(Object text) { if (gate() > 0) { ArenaScreen.statusText = (String) text; } }
    public static void close(GameState state) { if (gate() > 0) { state.close(); } }
    public static String coinName() { return gate() > 0 ? AppConfig.coinName : null; }
    /**
     * The session must be a Player; the result is its gold field.
     */
    public static int coins(Object session) { return gate() > 0 ? ((Player) session).gold : 0; }
    // The soft keys (see CallGuards.softKeys).
    public static Object commandBar() { return gate() > 0 ? GameScreen.currentScreen : null; }
    /**
     * notifyState passes the same flag to onClosed instead.
     */
    public static void connected(StateListener listener, boolean secure) { if (gate() > 0) { listener.onConnected(secure); } }
    /**
     * Unlike the gated methods, this helper and every other one with a (short[], offset, length,
     * key) signature calls ActivityHelper.decode directly. It returns that result unchanged, so it
     * keeps working even if gate() stops passing.
     */
    public static String copyRange(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int count() { return 1; }
    /**
     * Hands out the GameScreen.counts array itself, so element writes by a caller change the
     * shared counts.
     */
    public static int[] counters() { return gate() > 0 ? GameScreen.counts : null; }
    public static int countOf(Object cell) { return gate() > 0 ? ((Cell) cell).count : 0; }
    /**
     * Allocates nothing; it returns the existing GameScreen.rightImages array reference.
     */
    public static ImageBitmap[] createBitmapArray() { return gate() > 0 ? GameScreen.rightImages : null; }
    /**
     * Has the same body as createPaint: a new default Paint2 with no setting changed here.
     */
    public static Paint2 createBoldPaint() { return gate() > 0 ? new Paint2() : null; }
    /**
     * Each call builds a new InputSource from the one type byte.
     */
    public static InputSource createPacket(byte type) { return gate() > 0 ? new InputSource(type) : null; }
    public static Paint2 createPaint() { return gate() > 0 ? new Paint2() : null; }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Unlike the string helpers, this byte decode is gated and yields 0 when the gate fails.
     */
    public static byte decodeByte(ResourceDecoder resourceDecoder, byte b) { return gate() > 0 ? resourceDecoder.decodeByte(b) : (byte) 0; }
    public static String decodeChars(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeKey(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeMessage(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeSpan(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static Screen defaultBoard() { return gate() > 0 ? GameScreen.defaultBoard : null; }
    /**
     * defaultType, getBoardId and primaryLabel all return the same AppConfig.okText string.
     */
    public static String defaultType() { return gate() > 0 ? AppConfig.okText : null; }
    public static int delayOf(Character character) { return gate() > 0 ? character.delay : 0; }
    public static int dotLimit() { return gate() > 0 ? MenuScreen.dotLimit : 0; }
    /**
     * The width and height are unboxed from Integer: a null throws NullPointerException and
     * another type throws ClassCastException.
     */
    public static void drawAt(Object canvas, int x, int y, Object width, Object height) { if (gate() > 0) { ((CanvasDrawer2) canvas).setFrame(x, y, (Integer) width, (Integer) height); } }
    public static void drawBackdrop(CanvasDrawer2 canvas) { if (gate() > 0) { MessagePopup.drawBackdrop(canvas); } }
    /**
     * This overload calls a static BoardView2 method; the two-argument overload below asks a
     * BoardView3 instance to draw itself.
     */
    public static void drawBackground(CanvasDrawer2 canvas) { if (gate() > 0) { BoardView2.drawBackground(canvas); } }
    public static void drawBackground(Object board, CanvasDrawer2 canvas) { if (gate() > 0) { ((BoardView3) board).draw(canvas); } }
    public static void drawBg(Object text, CanvasDrawer2 canvas) { if (gate() > 0) { ArenaScreen.drawBackground((String) text, canvas); } }
    /**
     * drawBorder, drawRect, frame and strokeRect all make the same drawCanvasRect call. drawGlow
     * and drawOverlay share drawNestedRect instead, and drawLabelBox uses fillRect.
     */
    public static void drawBorder(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.drawCanvasRect(x, y, width, height); } }
    public static void drawElement(AnimationPlayer player, CanvasDrawer2 canvas) { if (gate() > 0) { player.draw(canvas); } }
    public static void drawEnemy(EnemyGroup group, CanvasDrawer2 canvas) { if (gate() > 0) { group.paintOver(canvas); } }
    /**
     * The drawer comes last here but is moved to the first argument of drawFrame; drawScaledBitmap
     * and the seven-argument drawSprite do the same.
     */
    public static void drawFrameAt(AudioBuffer frames, int frame, int x, int y, int anchor, int transform, CanvasDrawer2 canvas) { if (gate() > 0) { frames.drawFrame(canvas, frame, x, y, anchor, transform); } }
    public static void drawGlow(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.drawNestedRect(x, y, width, height); } }
    public static void drawLabelBox(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.fillRect(x, y, width, height); } }
    public static void drawOverlay(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.drawNestedRect(x, y, width, height); } }
    public static void drawRect(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.drawCanvasRect(x, y, width, height); } }
    public static void drawScaledBitmap(AudioBuffer sprite, int frame, int x, int y, int anchor, int transform, CanvasDrawer2 canvas) { if (gate() > 0) { sprite.drawFrame(canvas, frame, x, y, anchor, transform); } }
    /**
     * This drawSprite overload takes the drawer first and draws a whole ImageBitmap instead of a
     * numbered frame; the image must be an ImageBitmap.
     */
    public static void drawSprite(CanvasDrawer2 canvas, Object image, int x, int y, int anchor, boolean flag) { if (gate() > 0) { canvas.drawScaledBitmap((ImageBitmap) image, x, y, anchor, flag); } }
    public static void drawSprite(AudioBuffer sprite, int frame, int x, int y, int anchor, int transform, CanvasDrawer2 canvas) { if (gate() > 0) { sprite.drawFrame(canvas, frame, x, y, anchor, transform); } }
    public static void drawString(GameFont font, GameGraphics g, String text, int x, int y, int anchor) { if (gate() > 0) { font.drawString(g, text, x, y, anchor); } }
    public static void drawTile(CanvasDrawer2 canvas, int index, int x, int y, int width, int height) { if (gate() > 0) { LevelRenderer.drawTile(canvas, index, x, y, width, height); } }
    /**
     * The editor only collects changes; they reach storage once a caller invokes commit or apply
     * on it.
     */
    public static SharedPreferences.Editor edit(SharedPreferences prefs) { return gate() > 0 ? prefs.edit() : null; }
    public static Vector effects() { return gate() > 0 ? Effect2.effects : null; }
    /**
     * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index below 0 or not below
     * size().
     */
    public static Object elementAt(Object vector, int index) { return gate() > 0 ? ((Vector) vector).elementAt(index) : null; }
    public static Object[] entries() { return gate() > 0 ? EventUpdater.entries : null; }
    public static String extractBytes(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String extractPart(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int fighterLevel(Fighter2 fighter) { return gate() > 0 ? fighter.rank : 0; }
    /**
     * Only builds a File object and touches nothing on disk; joinPath and moveFile do the same. A
     * null dir gives the plain relative name, while a null name throws NullPointerException.
     */
    public static File fileIn(Object dir, Object name) { return gate() > 0 ? new File((File) dir, (String) name) : null; }
    public static Object find(Object key) { return gate() > 0 ? SpriteController.find(key) : null; }
    /**
     * opponentOf returns the same lastTarget field.
     */
    public static Fighter findTarget(Fighter owner) { return gate() > 0 ? owner.lastTarget : null; }
    public static Object flags() { return gate() > 0 ? MenuScreen.flags : null; }
    public static int flagState() { return 1; }
    public static void flushDraw(CanvasDrawer2 canvas) { if (gate() > 0) { canvas.flush(); } }
    public static BitmapFont fontCheck() { return gate() > 0 ? BitmapFont.itemFont : null; }
    public static void frame(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.drawCanvasRect(x, y, width, height); } }
    public static int frameCount(FrameData data) { return gate() > 0 ? data.frameCount : 0; }
    /**
     * Returns Scroller.STEPS; transformTable returns the separate Scroller.SHIFTS array.
     */
    public static int[] frameTable() { return gate() > 0 ? Scroller.STEPS : null; }
    /**
     * The one check every gated method uses. If it returned 0 or less, all of them would switch to
     * their fallback (null, 0, false, or doing nothing), while the decode helpers and getVersion
     * would keep running.
     */
    public static int gate() { return 1; }
    public static int gateLevel() { return 1; }
    public static int gateState() { return 1; }
    /**
     * Gives null both for a missing key and for a key mapped to null.
     */
    public static Object get(HashMap map, String key) { return gate() > 0 ? map.get(key) : null; }
    /**
     * getAction keeps the pointer index bits, so a second finger going down reads 0x105, not the
     * plain ACTION_POINTER_DOWN value 5.
     */
    public static int getAction(MotionEvent event) { return gate() > 0 ? event.getAction() : 0; }
    /**
     * getContext returns the same MainActivity.instance, typed as Context instead of Object.
     */
    public static Object getActivity() { return gate() > 0 ? MainActivity.instance : null; }
    public static Paint.Align getAlignCenter() { return gate() > 0 ? Paint.Align.CENTER : null; }
    public static int getAnchorY(AnimationPlayer player) { return gate() > 0 ? player.curY : 0; }
    public static String getAnyText() { return gate() > 0 ? AppConfig.anyText : null; }
    /**
     * The fully qualified name reads app.game.GameScreen, while the unqualified GameScreen used
     * elsewhere in this class is the imported app.battle.GameScreen.
     */
    public static ImageBitmap getBackground() { return gate() > 0 ? app.game.GameScreen.background : null; }
    public static int getBannerX() { return gate() > 0 ? GameScreen.bannerX : 0; }
    public static ImageBitmap getBitmap() { return gate() > 0 ? ScreenManager.bitmap : null; }
    public static ImageBitmap[] getBitmaps() { return gate() > 0 ? SpriteTable.images : null; }
    public static int getBoardHeight() { return gate() > 0 ? ScreenManager.boardHeight : 0; }
    public static String getBoardId() { return gate() > 0 ? AppConfig.okText : null; }
    public static int getBoardOffset() { return gate() > 0 ? GameScreen.boardOffset : 0; }
    public static int getBoardsState() { return 1; }
    public static int getBoardState() { return 1; }
    public static int getBodyY(ModelReader model) { return gate() > 0 ? model.bodyY : 0; }
    public static ImageBitmap getBonusIcon() { return gate() > 0 ? engine.AppHelper.bonusIcon : null; }
    /**
     * Only the overlay's x field is returned, as one int.
     */
    public static int getBounds(Overlay overlay) { return gate() > 0 ? overlay.x : 0; }
    public static Vector getBulletList() { return gate() > 0 ? Bullet.bullets : null; }
    public static Cell[] getCells() { return gate() > 0 ? SyncThread.cells : null; }
    public static int getCharges(Combatant combatant) { return gate() > 0 ? combatant.counter : 0; }
    public static int getCharX(Character character) { return gate() > 0 ? character.x : 0; }
    public static int getCheckValue() { return 1; }
    /**
     * Unboxes an Integer; null throws NullPointerException and another type throws
     * ClassCastException.
     */
    public static int getCode(Object code) { return gate() > 0 ? ((Integer) code).intValue() : 0; }
    public static int getCoin() { return gate() > 0 ? SoundManager.coin : 0; }
    public static Context getContext() { return gate() > 0 ? MainActivity.instance : null; }
    public static int getCount(Fighter2 fighter) { return gate() > 0 ? fighter.count : 0; }
    /**
     * getIndex reads the matching pendingIndex from the same screen.
     */
    public static int getCount(PlayScreen screen) { return gate() > 0 ? screen.pendingCount : 0; }
    public static int[] getCounts() { return gate() > 0 ? MainScreen.kindCounts : null; }
    public static int getDeltaX(Particle particle) { return gate() > 0 ? particle.vx : 0; }
    public static int getDeltaY(Particle particle) { return gate() > 0 ? particle.vy : 0; }
    public static String getEnabledEntry() { return gate() > 0 ? AppConfig.enabledEntry : null; }
    public static int getExp(Unit2 unit2) { return gate() > 0 ? unit2.exp : 0; }
    public static Fighter getFighter(Fighter2 fighter2) { return gate() > 0 ? fighter2.fighter : null; }
    public static ImageBitmap getFighterBitmap() { return gate() > 0 ? LevelRenderer.fighterBitmap : null; }
    public static Object getFirstAnimation() { return gate() > 0 ? GameState.firstAnimation : null; }
    public static int getFlag() { return 1; }
    public static int getFlags(int x, int y) { return gate() > 0 ? LevelRenderer.getFlagAt(x, y) : 0; }
    public static BitmapFont getFont() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    public static int getFrameCount(FrameData data) { return gate() > 0 ? data.frameCount : 0; }
    public static int getFrameCounter() { return gate() > 0 ? GameScreen2.frameCounter : 0; }
    public static void getGameState() { if (gate() > 0) { ScreenManager.getGameState(); } }
    /**
     * The value comes from the character's homeX field.
     */
    public static int getGroundY(Character character) { return gate() > 0 ? character.homeX : 0; }
    public static CommandHandler getHandler() { return gate() > 0 ? MainScreen.subMenu : null; }
    public static Handler2 getHandler(Button2 button2) { return gate() > 0 ? button2.handler : null; }
    /**
     * getHeight on a SoftKeyboard, heightOf and hitOf all read the same height field; the
     * TextLabel2 overload measures text instead.
     */
    public static int getHeight(Object keyboard) { return gate() > 0 ? ((SoftKeyboard) keyboard).height : 0; }
    public static int getHeight(TextLabel2 label) { return gate() > 0 ? label.getTextHeight() : 0; }
    public static ImageBitmap getHighlight() { return gate() > 0 ? GameScreen2.highlight : null; }
    public static ImageBitmap getHudImage() { return gate() > 0 ? EnemyGroup.hudImage : null; }
    public static ImageBitmap getIcon() { return gate() > 0 ? app.game.GameScreen.icon : null; }
    public static int getIconOf(Object model) { return gate() > 0 ? ((ModelReader) model).iconIndex : 0; }
    public static int getImageId() { return gate() > 0 ? MainMenuScreen2.imageId : 0; }
    public static int getIndex(PlayScreen screen) { return gate() > 0 ? screen.pendingIndex : 0; }
    public static Vector getItems() { return gate() > 0 ? BotController.items : null; }
    /**
     * Reads from app.game.GameScreen, not from the imported app.battle.GameScreen.
     */
    public static int[] getKeys() { return gate() > 0 ? app.game.GameScreen.keys : null; }
    /**
     * kindOf returns the same kind byte.
     */
    public static byte getKind(Fighter3 fighter3) { return gate() > 0 ? fighter3.kind : (byte) 0; }
    public static String getLabel(Handler2 entry) { return gate() > 0 ? entry.text : null; }
    public static String getLabelA() { return gate() > 0 ? AppConfig.labelA : null; }
    public static String[] getLabels(MessagePanel panel) { return gate() > 0 ? panel.labels : null; }
    public static int[][][] getLayout() { return gate() > 0 ? BattleUnit.offsets : null; }
    public static int getLeft(ScrollController controller) { return gate() > 0 ? controller.mLeft : 0; }
    public static int getLength(ModelReader reader) { return gate() > 0 ? reader.length : 0; }
    public static int getLevel() { return 1; }
    public static int getLevel(Object item) { return gate() > 0 ? ((Item) item).level : 0; }
    public static int[] getLevelCounts() { return gate() > 0 ? app.game.GameScreen.levelCounts : null; }
    public static int getLevelId() { return gate() > 0 ? MainScreen.chosenLevel : 0; }
    public static int getLimit(SpriteActor actor) { return gate() > 0 ? actor.spanX : 0; }
    public static String[] getLines(Object panel) { return gate() > 0 ? ((MessagePanel) panel).lines : null; }
    public static String[] getLines(Handler2 entry) { return gate() > 0 ? entry.lines : null; }
    // The screens' list that the login screen walks too (itemList).
    public static Object getList() { return gate() > 0 ? GameLayer.items : null; }
    public static EventSink getListener(Handler2 handler2) { return gate() > 0 ? handler2.listener : null; }
    public static String getLogoText() { return gate() > 0 ? AppConfig.logoText : null; }
    public static int getMaxY(AimTracker tracker) { return gate() > 0 ? tracker.height : 0; }
    public static String getMessage(MenuScreen2 screen) { return gate() > 0 ? screen.message : null; }
    public static int getMinY(AimTracker tracker) { return gate() > 0 ? tracker.minY : 0; }
    public static ModelReader getModelReader() { return gate() > 0 ? ScrollController2.reader : null; }
    public static Object getModels() { return gate() > 0 ? AnimationPlayer.models : null; }
    public static String getMusicOnLabel() { return gate() > 0 ? AppConfig.musicOnLabel : null; }
    public static Object getOwner(CommandHandler entry) { return gate() > 0 ? entry.listener : null; }
    public static Widget getPanelRightWidget(Object panel) { return gate() > 0 ? ((KeyboardPanel) panel).rightWidget : null; }
    public static int getPhase() { return gate() > 0 ? BotController.phase : 0; }
    public static int getPhase(Fighter2 fighter2) { return gate() > 0 ? fighter2.phase : 0; }
    public static ImageBitmap getPlayerImage() { return gate() > 0 ? EnemyGroup.dotImage : null; }
    public static Object getPopups() { return gate() > 0 ? MessagePopup.decodedVector : null; }
    public static Widget getPrimaryWidget(MenuScreen2 screen) { return gate() > 0 ? screen.primaryWidget : null; }
    /**
     * The value comes from MainScreen.messageTimer.
     */
    public static int getProgress() { return gate() > 0 ? MainScreen.messageTimer : 0; }
    public static int[][] getRows() { return gate() > 0 ? GameScreen2.levelRows : null; }
    public static int getScale(Particle particle) { return gate() > 0 ? particle.radius : 0; }
    public static SoftKeyboard getScoresButton(MainMenuScreen mainMenuScreen) { return gate() > 0 ? mainMenuScreen.scoresButton : null; }
    /**
     * Reads a static field of app.game.GameCanvas, which is named in full because it is not
     * imported.
     */
    public static int getScreenWidth() { return gate() > 0 ? app.game.GameCanvas.screenWidth : 0; }
    public static int getScrollX(ScrollController controller) { return gate() > 0 ? controller.mScrollX : 0; }
    /**
     * Build.VERSION.SDK_INT is the API level of the device the game runs on.
     */
    public static int getSdkInt() { return gate() > 0 ? Build.VERSION.SDK_INT : 0; }
    public static Object getSecondAnimation() { return gate() > 0 ? GameState.secondAnimation : null; }
    public static int getSelectedIndex(PlayScreen screen) { return gate() > 0 ? screen.selectedIndex : 0; }
    public static int getSelection(GameState gameState) { return gate() > 0 ? gameState.selection : 0; }
    public static int getShield() { return gate() > 0 ? SoundManager.shield : 0; }
    public static int getSize() { return 1; }
    public static int[] getSlotData() { return gate() > 0 ? EnemyGroup.slotData : null; }
    public static String getSoundOffLabel() { return gate() > 0 ? AppConfig.soundOffLabel : null; }
    public static Object[] getSounds() { return gate() > 0 ? engine.AppHelper.sounds : null; }
    public static ImageBitmap getSpecialIcon() { return gate() > 0 ? engine.AppHelper.specialIcon : null; }
    public static ImageBitmap getSprite() { return gate() > 0 ? app.game.GameScreen.sprite : null; }
    public static int getState() { return 1; }
    public static byte getState(Sprite2 sprite) { return gate() > 0 ? sprite.state : (byte) 0; }
    public static int getStateId(Object state) { return gate() > 0 ? ((GameState) state).stateId : 0; }
    public static String getString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Android returns null for a service name it does not know, and a non-String name throws
     * ClassCastException.
     */
    public static Object getSystemService(MainActivity activity, Object name) { return gate() > 0 ? activity.getSystemService((String) name) : null; }
    public static Object getTarget() { return gate() > 0 ? GameScreen.dialog : null; }
    public static int getTargetX(Object target) { return gate() > 0 ? ((Character) target).targetX : 0; }
    public static String getText(Handler2 handler2) { return gate() > 0 ? handler2.text : null; }
    /**
     * Returns the handler's text string itself, not a number.
     */
    public static String getTextLength(CommandHandler handler) { return gate() > 0 ? handler.text : null; }
    public static String[] getTexts() { return gate() > 0 ? MainScreen.levelTexts : null; }
    public static int getTextWidth(Object keyboard) { return gate() > 0 ? ((SoftKeyboard) keyboard).getTextWidth() : 0; }
    public static int getTick() { return 1; }
    public static ImageBitmap getTileLit() { return gate() > 0 ? GameState.altBitmap : null; }
    public static int getTimer() { return gate() > 0 ? LevelRenderer.spawnTimer : 0; }
    public static int getTouchX() { return gate() > 0 ? GameScreen.touchX : 0; }
    public static int getTranslateX(CanvasDrawer2 canvas) { return gate() > 0 ? canvas.translateX : 0; }
    /**
     * Has no gate check. Only NameNotFoundException is caught and turned into 0, so a null
     * MainActivity.instance still throws NullPointerException.
     */
    public static int getVersion() { try { return MainActivity.instance.getPackageManager().getPackageInfo(MainActivity.instance.getPackageName(), 0).versionCode; } catch (PackageManager.NameNotFoundException e) { return 0; } }
    public static int getVictory() { return gate() > 0 ? SoundManager.victory : 0; }
    public static String getWidgetId() { return gate() > 0 ? AppConfig.backText : null; }
    public static int getWidth(Unit2 unit2) { return gate() > 0 ? unit2.width : 0; }
    public static int getX(Object character) { return gate() > 0 ? ((Character) character).x : 0; }
    public static int getY(AnimationPlayer player) { return gate() > 0 ? player.posY : 0; }
    public static int getY(Bullet bullet) { return gate() > 0 ? bullet.y : 0; }
    public static int getY(Combatant combatant) { return gate() > 0 ? combatant.y : 0; }
    public static int getY(Handler2 handler) { return gate() > 0 ? handler.offsetY : 0; }
    public static short[] getYs(FrameData2 frame) { return gate() > 0 ? frame.ys : null; }
    public static int getYStep(Combatant combatant) { return gate() > 0 ? combatant.yStep : 0; }
    public static int guard() { return 1; }
    public static int guardCount() { return 1; }
    public static int guardFlag() { return 1; }
    public static int guardMark() { return 1; }
    public static int guardValue() { return 1; }
    /**
     * Every exception helper in this class (handleError, log, report, printStackTrace and so on)
     * does only this stack trace print.
     */
    public static void handle(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    public static void handleDefault(AnimationPlayer player) { if (gate() > 0) { player.advance(); } }
    public static void handleError(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    public static void handleException(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    /**
     * Only a null test; the object is not cast or inspected.
     */
    public static boolean hasBoard(Object board) { return gate() > 0 ? board != null : false; }
    public static boolean hasCurrentTarget(Object game) { return gate() > 0 ? ((GameWorld) game).currentTarget != null : false; }
    public static boolean hasMore(Enumeration keys) { return gate() > 0 ? keys.hasMoreElements() : false; }
    public static boolean hasNext(Iterator iterator) { return gate() > 0 ? iterator.hasNext() : false; }
    public static boolean hasTarget(Mover mover) { return gate() > 0 ? Mover.isFound(mover) : false; }
    public static int heightOf(SoftKeyboard keyboard) { return gate() > 0 ? keyboard.height : 0; }
    public static int hitOf(Object button) { return gate() > 0 ? ((SoftKeyboard) button).height : 0; }
    public static short[] iconFor(ItemRegistry item) { return gate() > 0 ? item.encoded : null; }
    public static ImageBitmap iconImage() { return gate() > 0 ? GameLayer.iconImage : null; }
    public static CooldownIcon[] icons() { return gate() > 0 ? EventUpdater.icons : null; }
    /**
     * The Handler2 overload returns its text; the Object overload below casts to ItemDef and
     * returns its id widened to int.
     */
    public static String idOf(Handler2 widget) { return gate() > 0 ? widget.text : null; }
    public static int idOf(Object item) { return gate() > 0 ? ((ItemDef) item).id : 0; }
    public static Object intervalField(SetupView view) { return gate() > 0 ? view.intervalField : null; }
    public static String invokeFormat(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * The size goes straight to the creator; these Parcel helpers add no checks of their own.
     */
    public static Object[] invokeNewArray(ItemCreator creator, int size) { return gate() > 0 ? creator.newItemArray(size) : null; }
    public static Object invokeReadEntry(EntryCreator creator, Parcel parcel) { return gate() > 0 ? creator.readEntry(parcel) : null; }
    public static Object invokeReadItem(ItemCreator creator, Parcel parcel) { return gate() > 0 ? creator.readItem(parcel) : null; }
    public static boolean isActive() { return gate() > 0 ? GameScreen.active : false; }
    /**
     * Casts to Player and reads running; the no-argument isActive reads GameScreen.active, and the
     * Handler2 overload returns a height.
     */
    public static boolean isActive(Object player) { return gate() > 0 ? ((Player) player).running : false; }
    // A button without its own height is one tile row high (24 px, as drawTiledRow draws it).
    public static int isActive(Handler2 handler) { return gate() > 0 ? (handler.height > 0 ? handler.height : 24) : 0; }
    public static boolean isAnimating() { return gate() > 0 ? BotController.animating : false; }
    public static boolean isAutoSwitch() { return gate() > 0 ? Settings.autoSwitch : false; }
    /**
     * trim drops every character up to U+0020, so "  \t " counts as blank; a null text throws
     * NullPointerException.
     */
    public static boolean isBlank(Object text) { return gate() > 0 ? ((String) text).trim().length() == 0 : false; }
    public static boolean isBlinking(CooldownIcon icon) { return gate() > 0 ? icon.blinking : false; }
    public static boolean isBlocked(Character character) { return gate() > 0 ? character.blocked : false; }
    public static boolean isBlocked2(Character character) { return gate() > 0 ? character.blocked : false; }
    public static boolean isBusy() { return gate() > 0 ? GameScreen.busy : false; }
    /**
     * Looks up SocketConnection.primary() again on each call, so the answer follows whichever
     * connection that returns.
     */
    public static boolean isClosed() { return gate() > 0 ? SocketConnection.primary().closed : false; }
    /**
     * True when GameScreen.enabled is false.
     */
    public static boolean isDisabled() { return gate() > 0 ? !GameScreen.enabled : false; }
    public static boolean isDisabled(Object item) { return gate() > 0 ? ((Item) item).disabled : false; }
    public static boolean isDone() { return gate() > 0 ? MonitorThread2.done : false; }
    /**
     * The object must be a Team; true only when its size is exactly 0.
     */
    public static boolean isEmptyCell(Object team) { return gate() > 0 ? ((Team) team).size == 0 : false; }
    public static int isEnabled() { return 1; }
    public static boolean isEquipped(Object item) { return gate() > 0 ? ((Item) item).equipped : false; }
    public static boolean isFlagged(Fighter3 fighter) { return gate() > 0 ? fighter.isListedA() : false; }
    public static boolean isFlipped(SpriteActor actor) { return gate() > 0 ? actor.flipped : false; }
    public static boolean isGameOver() { return gate() > 0 ? EnemyGroup.gameOver : false; }
    public static boolean isHighlighted() { return gate() > 0 ? BotController.highlighted : false; }
    public static boolean isInGame() { return gate() > 0 ? GameScreen.running : false; }
    public static boolean isInRange(SpriteActor actor) { return gate() > 0 ? actor.isInZone() : false; }
    public static boolean isLandscape() { return gate() > 0 ? GameLayer.landscape : false; }
    public static boolean isLayoutFrozen() { return gate() > 0 ? BubbleShooterScene.layoutFrozen : false; }
    public static boolean isLocked() { return gate() > 0 ? MessageOverlay.locked : false; }
    public static boolean isMoving(Mover mover) { return gate() > 0 ? mover.moving : false; }
    /**
     * Reads the same paused flag that clearPaused resets.
     */
    public static boolean isOpen(BoardView3 board) { return gate() > 0 ? !board.paused : false; }
    public static boolean isPlayable(BoardView3 board) { return gate() > 0 ? board.isPlayable() : false; }
    /**
     * MediaPlayer.isPlaying throws IllegalStateException if the player was released or never set
     * up.
     */
    public static boolean isPlaying(MediaPlayer player) { return gate() > 0 ? player.isPlaying() : false; }
    public static boolean isReady() { return gate() > 0 ? BotController.ready : false; }
    public static boolean isReady(Object board) { return gate() > 0 ? ((BoardView3) board).isReady() : false; }
    public static boolean isRestockNeeded() { return gate() > 0 ? SyncThread.restockNeeded : false; }
    public static boolean isSelected(ScrollController2 controller) { return gate() > 0 ? controller.selected : false; }
    public static int isSet() { return 1; }
    public static boolean isShown(GameScene scene) { return gate() > 0 ? scene.shown : false; }
    /**
     * Unboxing a null Boolean throws NullPointerException; unbox below behaves the same.
     */
    public static boolean isSuccess(Boolean result) { return gate() > 0 ? result.booleanValue() : false; }
    public static boolean isTurn(Character character) { return gate() > 0 ? character.turn : false; }
    public static boolean isVertical(ScrollController controller) { return gate() > 0 ? controller.mVertical : false; }
    public static boolean isVisible(GameLayer layer) { return gate() > 0 ? layer.active : false; }
    public static boolean isWaveOnTop() { return gate() > 0 ? EnemyGroup.waveOnTop : false; }
    /**
     * Returns the same GameLayer.items reference as getList.
     */
    public static Object itemList() { return gate() > 0 ? GameLayer.items : null; }
    /**
     * For example, join("a", "-", "b") gives "a-b". concat throws NullPointerException for a null
     * b or c, and a null a fails first.
     */
    public static String join(String a, String b, String c) { return gate() > 0 ? a.concat(b).concat(c) : null; }
    public static File joinPath(Object dir, Object name) { return gate() > 0 ? new File((File) dir, (String) name) : null; }
    /**
     * toLowerCase without a locale follows the device default, so under a Turkish locale "I"
     * becomes a dotless i and such keys may not match.
     */
    public static String keyOf(String key) { return gate() > 0 ? key.toLowerCase() : null; }
    /**
     * Returns the same ItemDef id that idOf widens to int.
     */
    public static short keyOf(ItemDef item) { return gate() > 0 ? item.id : (short) 0; }
    public static Set keySet(HashMap map) { return gate() > 0 ? map.keySet() : null; }
    public static byte kindOf(Fighter3 fighter3) { return gate() > 0 ? fighter3.kind : (byte) 0; }
    public static int lastIndex(Character character) { return gate() > 0 ? character.lastTick : 0; }
    /**
     * Any object is measured through toString: the Integer 1234 gives 4. A null text throws
     * NullPointerException.
     */
    public static int lengthOf(Object text) { return gate() > 0 ? text.toString().length() : 0; }
    public static int levelOf(Unit2 unit2) { return gate() > 0 ? unit2.level : 0; }
    /**
     * Hands out the live vector, not a copy; elements added through it skip the duplicate check in
     * add.
     */
    public static Vector list() { return gate() > 0 ? boards : null; }
    public static String loadEncoded(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static void loadSprites(boolean flag, int x, int y) { if (gate() > 0) { GameScreen2.loadSprites(flag, x, y); } }
    public static void log(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    public static void logError(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    public static void logException(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    /**
     * String.equals returns false for any other that is not a String, and a null text throws
     * NullPointerException.
     */
    public static boolean matches(String text, Object other) { return gate() > 0 ? text.equals(other) : false; }
    /**
     * The Paint's current text size and typeface decide the width in pixels.
     */
    public static float measureText(Object paint, String text) { return gate() > 0 ? ((Paint) paint).measureText(text) : 0; }
    public static Object menuItems() { return gate() > 0 ? SyncThread.menuItems : null; }
    public static String message() { return gate() > 0 ? GameScreen.message : null; }
    public static String millionSuffix() { return gate() > 0 ? AppConfig.millionSuffix : null; }
    /**
     * The index may range from 0 to size(); later elements shift up by one. An entry that is
     * already present is not removed, so it can end up listed twice.
     */
    public static void moveEntry(Object owner, int index, Object entry) { if (gate() > 0) { ((Vector) owner).insertElementAt(entry, index); } }
    public static File moveFile(Object dir, Object name) { return gate() > 0 ? new File((File) dir, (String) name) : null; }
    public static int mp(Object slot) { return gate() > 0 ? ((Unit2) slot).mp : 0; }
    public static String nameOf(Object entry) { return gate() > 0 ? ((MenuEntry) entry).name : null; }
    public static boolean needsRespawn(Character character) { return gate() > 0 ? character.needsRespawn : false; }
    /**
     * Narrows MathHelper.randomBelow(128) to a byte; any result from 0 to 127 keeps its value
     * after the cast.
     */
    public static byte nextByte() { return gate() > 0 ? (byte) MathHelper.randomBelow(128) : (byte) 0; }
    public static String normalize(Object text) { return gate() > 0 ? ((String) text).trim() : null; }
    public static void notifyState(StateListener listener, boolean secure) { if (gate() > 0) { listener.onClosed(secure); } }
    /**
     * Wall-clock time that moves if the device clock is changed, so the difference between two
     * calls can jump or go negative.
     */
    public static long now() { return gate() > 0 ? System.currentTimeMillis() : 0L; }
    public static int offsetOf(Object keyboard) { return gate() > 0 ? ((SoftKeyboard) keyboard).getTextWidth() : 0; }
    /**
     * Writes GameScreen.currentPage, which is not the field that commandBar reads.
     */
    public static void open(Object page) { if (gate() > 0) { GameScreen.currentPage = (Screen) page; } }
    public static Fighter opponentOf(Fighter fighter) { return gate() > 0 ? fighter.lastTarget : null; }
    public static Fighter ownerOf(Sprite sprite) { return gate() > 0 ? sprite.owner : null; }
    /**
     * The drawer and image are passed on in the same order to paintBackLayer.
     */
    public static void paintFlock(EnemyGroup group, CanvasDrawer2 canvas, ImageBitmap image) { if (gate() > 0) { group.paintBackLayer(canvas, image); } }
    public static int paintPhase() { return 1; }
    public static int panelTop(Object panel) { return gate() > 0 ? ((MessagePanel) panel).boxY : 0; }
    /**
     * Byte.parseByte accepts only -128 to 127, so "200" throws NumberFormatException; parseLong
     * below throws the same way on bad input.
     */
    public static byte parseByte(String text) { return gate() > 0 ? Byte.parseByte(text) : (byte) 0; }
    public static long parseLong(String text) { return gate() > 0 ? Long.parseLong(text) : 0L; }
    /**
     * "1.5" gives 1.5 and "abc" gives null. Float.valueOf also accepts forms such as "NaN",
     * "Infinity" and "2f". A null text throws NullPointerException and a non-String throws
     * ClassCastException; neither is caught.
     */
    public static Float parseNumber(Object text) { try { return gate() > 0 ? Float.valueOf((String) text) : null; } catch (NumberFormatException e) { return null; } }
    public static Object pausedBox(SetupView view) { return gate() > 0 ? view.pausedBox : null; }
    public static void pauseFlow() { if (gate() > 0) { GameLayer.pauseFlow(); } }
    public static byte[] payloadOf(PacketStream packet) { return gate() > 0 ? packet.getBytes() : null; }
    public static int phase() { return 1; }
    /**
     * An index outside GameLogic.lengths throws ArrayIndexOutOfBoundsException.
     */
    public static int pick(int index) { return gate() > 0 ? GameLogic.lengths[index] : 0; }
    public static String pick(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    // The one player (StringDecoder.session() reads the same).
    public static Player player() { return gate() > 0 ? Player.current : null; }
    /**
     * Returns the default preferences file of the given context; edit above gives its editor.
     */
    public static SharedPreferences prefsOf(Context context) { return gate() > 0 ? PreferenceManager.getDefaultSharedPreferences(context) : null; }
    public static void prepare(CanvasDrawer2 canvas) { if (gate() > 0) { canvas.setColor(0); } }
    public static void prepareBoards(GameView view) { if (gate() > 0) { view.prepareBoards(); } }
    public static String primaryLabel() { return gate() > 0 ? AppConfig.okText : null; }
    public static void printStackTrace(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    /**
     * putBytes, save, storeData, writeBlock and writeFile all reach FileStorage.writeFile; only
     * save takes its path as a String.
     */
    public static void putBytes(Object path, byte[] data) { if (gate() > 0) { FileStorage.writeFile((String) path, data); } }
    public static int quantityOf(ItemRegistry itemRegistry) { return gate() > 0 ? itemRegistry.quantity : 0; }
    /**
     * Returns the shared MathHelper.random instance, so draws made by a caller advance the same
     * sequence the game uses.
     */
    public static Random random() { return gate() > 0 ? MathHelper.random : null; }
    public static int readLast(ModelReader reader) { return gate() > 0 ? reader.readLast() : 0; }
    public static String readString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int ready() { return 1; }
    public static void refreshAll() { if (gate() > 0) { MainScreen.refreshAll(); } }
    /**
     * Only sets the dirty flag to true; nothing in this class clears it again.
     */
    public static void refreshState() { if (gate() > 0) { LevelRenderer.dirty = true; } }
    public static void register(Mode mode, Object drawer) { if (gate() > 0) { mode.register((CanvasDrawer2) drawer); } }
    /**
     * Passes the drawer to a static reset of its translation; translate below moves it.
     */
    public static void release(Object drawer) { if (gate() > 0) { CanvasDrawer2.resetTranslation((CanvasDrawer2) drawer); } }
    public static void remove(Fighter fighter) { if (gate() > 0) { fighter.remove(); } }
    /**
     * Has the same body as clear.
     */
    public static void removeFromBoard(Object request) { if (gate() > 0) { ((Request) request).removeAllElements(); } }
    public static void removeKey(SyncHashtable table, String key) { if (gate() > 0) { table.remove(key); } }
    /**
     * The layer id is unboxed from an Integer before the call.
     */
    public static void renderLayer(Object layerId, CanvasDrawer2 canvas) { if (gate() > 0) { MainMenuScreen2.renderLayer((Integer) layerId, canvas); } }
    public static Object repeatBox(SetupView view) { return gate() > 0 ? view.repeatBox : null; }
    public static void report(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    public static void reportError(Exception e) { if (gate() > 0) { e.printStackTrace(); } }
    public static void requestRefresh(Object flag) { if (gate() > 0) { Handler2.refreshRequested = (Boolean) flag; } }
    public static void reset() { if (gate() > 0) { AppConfig.reset(); } }
    // Nothing makes the popup's two animations (GameState.firstAnimation/secondAnimation): none to restart.
    public static void resetAnimation(Object animation) { if (gate() > 0 && animation != null) { ((Animation) animation).play(); } }
    /**
     * Only sets active to true; the ball's position and other fields are left as they are.
     */
    public static void resetBall(Bounds2 ball) { if (gate() > 0) { ball.active = true; } }
    public static void resetFlow() { if (gate() > 0) { GameLayer.resetFlow(); } }
    public static void resetState() { if (gate() > 0) { SocketConnection.resetState(); } }
    public static String resolvePath(String name) { return gate() > 0 ? AssetOpener.pathOf(name) : null; }
    public static void resumeFlow() { if (gate() > 0) { GameLayer.resumeFlow(); } }
    public static Widget rightButtonOf(MenuScreen menuScreen) { return gate() > 0 ? menuScreen.rightButton : null; }
    public static void save(String path, Object data) { if (gate() > 0) { FileStorage.writeFile(path, (byte[]) data); } }
    public static String saveText() { return gate() > 0 ? AppConfig.saveText : null; }
    /**
     * All three arguments are cast to String; any other type throws ClassCastException.
     */
    public static void saveValue(Object prefix, Object first, Object second) { if (gate() > 0) { SecureStorage.storePair((String) prefix, (String) first, (String) second); } }
    public static String scramble(Object text) { return gate() > 0 ? GameContext.scramble((String) text) : null; }
    public static int scrollValue() { return gate() > 0 ? ArenaScreen.textScroll : 0; }
    /**
     * Stores the index with no range check against any list.
     */
    public static void select(int index) { if (gate() > 0) { GameScreen.selectedIndex = index; } }
    public static int selectionState() { return 1; }
    /**
     * Always sends through the static PacketWriter.current; the other writer helpers send through
     * the writer passed in.
     */
    public static void send(byte key, byte code) { if (gate() > 0) { PacketWriter.current.sendPair(key, code); } }
    public static String separator() { return gate() > 0 ? AppConfig.separator : null; }
    public static void setCanvas(Sprite2 sprite, CanvasDrawer2 canvas) { if (gate() > 0) { sprite.drawBase(canvas); } }
    /**
     * Unboxes the capacity; a null throws NullPointerException.
     */
    public static void setCapacity(Object capacity) { if (gate() > 0) { SpriteTable.capacity = (Integer) capacity; } }
    /**
     * Casts to CanvasDrawer, not CanvasDrawer2 as most drawing helpers here do.
     */
    public static void setColor(Object drawer, int color) { if (gate() > 0) { ((CanvasDrawer) drawer).setColor(color); } }
    public static void setLooping(Object player, boolean looping) { if (gate() > 0) { ((MediaPlayer) player).setLooping(looping); } }
    public static void setMode(Object mode) { if (gate() > 0) { MainMenuScreen2.mode = (Integer) mode; } }
    /**
     * Despite its name, this draws a circle centered at x, y with the given radius, filled or
     * stroked according to the Paint's style.
     */
    public static void setRgb(Object canvas, float x, float y, float radius, Object paint) { if (gate() > 0) { ((Canvas) canvas).drawCircle(x, y, radius, (Paint) paint); } }
    public static void setState(int state) { if (gate() > 0) { GameScreen.boardState = state; } }
    /**
     * Only count is unboxed from Integer; the other values pass through as they are.
     */
    public static void setup(Node node, Object count, int rowSize, int x, int y, int width, int height, boolean flag, int mode) { if (gate() > 0) { node.setup((Integer) count, rowSize, x, y, width, height, flag, mode); } }
    public static int[] shifts() { return gate() > 0 ? GameScreen.shifts : null; }
    /**
     * Hands the popup to MessagePopup.register; it must be a MessagePopup.
     */
    public static void show(Object popup) { if (gate() > 0) { MessagePopup.register((MessagePopup) popup); } }
    public static boolean showHeader() { return gate() > 0 ? MainScreen.showHeader : false; }
    /**
     * The app argument is not used; only the screen's onShow runs.
     */
    public static void showNote(Object app, Object screen) { if (gate() > 0) { ((MainScreen2) screen).onShow(); } }
    public static void showWaiting() { if (gate() > 0) { GameLayer.showWaiting(); } }
    public static void shutdown() { if (gate() > 0) { MenuScreen.shutdown(); } }
    public static int sign() { return 1; }
    public static int sizeOf(Object vector) { return gate() > 0 ? ((Vector) vector).size() : 0; }
    public static String slice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static GameFont smallFont() { return gate() > 0 ? GameFont.small : null; }
    public static String soundText() { return gate() > 0 ? AppConfig.soundText : null; }
    /**
     * The pattern's toString is used as a regular expression, and trailing empty strings are
     * dropped: "a,b,," split on "," gives two parts. A pattern of "." matches every character and
     * yields an empty array.
     */
    public static String[] split(String text, Object pattern) { return gate() > 0 ? text.split(pattern.toString()) : null; }
    /**
     * A negative limit keeps trailing empties ("a,b,," gives four parts), while limit 2 stops
     * after one split and gives "a" and "b,,".
     */
    public static String[] split(String text, String regex, int limit) { return gate() > 0 ? text.split(regex, limit) : null; }
    public static void startFlow() { if (gate() > 0) { GameLayer.startFlow(); } }
    /**
     * Each start method passes one fixed number to MainScreen.startGame: 3 here, then 1, 6 and 2
     * in the three below.
     */
    public static void startMultiPlayer() { if (gate() > 0) { MainScreen.startGame(3); } }
    public static void startOnePlayer() { if (gate() > 0) { MainScreen.startGame(1); } }
    public static void startSixPlayers() { if (gate() > 0) { MainScreen.startGame(6); } }
    public static void startTwoPlayers() { if (gate() > 0) { MainScreen.startGame(2); } }
    public static int state() { return 1; }
    /**
     * The value comes from the fighter's hp field.
     */
    public static int statValue(Fighter2 fighter) { return gate() > 0 ? fighter.hp : 0; }
    public static int stepOf(Character character) { return gate() > 0 ? character.step : 0; }
    /**
     * Returns the same GameScreen.xs array that xs below does.
     */
    public static int[] steps() { return gate() > 0 ? GameScreen.xs : null; }
    public static void storeData(Object path, byte[] data) { if (gate() > 0) { FileStorage.writeFile((String) path, data); } }
    public static void strokeRect(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.drawCanvasRect(x, y, width, height); } }
    // A new key (888361) goes through the session's writer, which sends it only when it differs from the current one.
    public static void submit(Object session, Object code) { if (gate() > 0) { ((PacketWriter) session).sendIfChanged((String) code); } }
    /**
     * substring("battle", 1, 3) gives "at"; indexes out of order or past the length throw
     * StringIndexOutOfBoundsException.
     */
    public static String substring(String text, int start, int end) { return gate() > 0 ? text.substring(start, end) : null; }
    public static int tableCount() { return 1; }
    public static String tagFor() { return gate() > 0 ? AppConfig.cancelText : null; }
    public static String tailText(Fighter2 fighter) { return gate() > 0 ? fighter.label : null; }
    /**
     * Has the same body as useItemAt below.
     */
    public static void tap(int slot) { if (gate() > 0) { SyncThread.useItemAt(slot); } }
    public static int targetX(Target target) { return gate() > 0 ? target.x : 0; }
    public static int targetXOf(AnimState state) { return gate() > 0 ? state.x : 0; }
    public static int targetY() { return gate() > 0 ? SceneRenderer.posY : 0; }
    public static String textAt(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int tickCount() { return gate() > 0 ? BattleUnit.frameCounter : 0; }
    public static void tickTimers(Character character) { if (gate() > 0) { character.tickTimers(); } }
    /**
     * Returns whatever CanvasDrawer2.tintBitmap gives for the image, ratio and color.
     */
    public static ImageBitmap tint(ImageBitmap image, float ratio, int color) { return gate() > 0 ? CanvasDrawer2.tintBitmap(image, ratio, color) : null; }
    /**
     * Vector.toArray copies the current elements into a new array, so later changes to the vector
     * do not show in it.
     */
    public static Object[] toArray(Object vector) { return gate() > 0 ? ((Vector) vector).toArray() : null; }
    public static int[] transformTable() { return gate() > 0 ? Scroller.SHIFTS : null; }
    public static void translate(CanvasDrawer2 canvas, int x, int y) { if (gate() > 0) { canvas.translate(x, y); } }
    public static boolean unbox(Boolean value) { return gate() > 0 ? value.booleanValue() : false; }
    public static Object[] units() { return gate() > 0 ? ResourceChecker.units : null; }
    public static void updateFighter(Fighter fighter) { if (gate() > 0) { fighter.update(); } }
    public static void updateScroller(Object scroller) { if (gate() > 0) { ((Scroller) scroller).update(); } }
    public static void useItemAt(int index) { if (gate() > 0) { SyncThread.useItemAt(index); } }
    public static void validate(Object text) { if (gate() > 0) { MainMenuScreen.validate((String) text); } }
    /**
     * writeUTF writes a two-byte length and then modified UTF-8, so "hi" takes 4 bytes. A text
     * that encodes to more than 65535 bytes throws UTFDataFormatException.
     */
    public static void write(Object out, String value) throws IOException { if (gate() > 0) { ((DataOutputStream) out).writeUTF(value); } }
    /**
     * Writes four bytes, high byte first; writeValue and writeInt on a stream do the same.
     */
    public static void write(Object out, int value) throws IOException { if (gate() > 0) { ((DataOutputStream) out).writeInt(value); } }
    public static void writeBlock(Object path, byte[] data) { if (gate() > 0) { FileStorage.writeFile((String) path, data); } }
    public static void writeByte(Object writer, byte value) { if (gate() > 0) { ((PacketWriter) writer).sendByte(value); } }
    /**
     * writeShort keeps only the low 16 bits: 70000 is written as 4464, the bytes 0x11 and 0x70.
     */
    public static void writeCount(DataOutputStream out, int count) throws IOException { if (gate() > 0) { out.writeShort(count); } }
    public static void writeEnd(Object writer) { if (gate() > 0) { ((PacketWriter) writer).end(); } }
    public static void writeFile(Object path, byte[] data) { if (gate() > 0) { FileStorage.writeFile((String) path, data); } }
    /**
     * writeMarker also calls sendShort, but with a byte and two ints instead of two bytes and a
     * short.
     */
    public static void writeHeader(Object writer, byte a, byte b, short c) { if (gate() > 0) { ((PacketWriter) writer).sendShort(a, b, c); } }
    public static void writeInt(DataOutputStream out, int value) throws IOException { if (gate() > 0) { out.writeInt(value); } }
    /**
     * writeSize makes the same sendInt call.
     */
    public static void writeInt(PacketWriter writer, int value) { if (gate() > 0) { writer.sendInt(value); } }
    public static void writeInts(Object writer, int first, int second) { if (gate() > 0) { ((PacketWriter) writer).sendIntInt(first, second); } }
    public static void writeMarker(Object writer, byte marker, int x, int y) { if (gate() > 0) { ((PacketWriter) writer).sendShort(marker, x, y); } }
    public static void writePacketLength(Object out, int length) throws IOException { if (gate() > 0) { ((DataOutputStream) out).writeShort(length); } }
    /**
     * The type byte is not used; only the request reaches updateState.
     */
    public static void writeRequest(Object writer, byte type, Request request) { if (gate() > 0) { ((PacketWriter) writer).updateState(request); } }
    public static void writeShort(DataOutputStream out, int value) throws IOException { if (gate() > 0) { out.writeShort(value); } }
    public static void writeSize(Object writer, int size) { if (gate() > 0) { ((PacketWriter) writer).sendInt(size); } }
    public static void writeValue(Object out, int value) throws IOException { if (gate() > 0) { ((DataOutputStream) out).writeInt(value); } }
    public static int xOf(Character character) { return gate() > 0 ? character.x : 0; }
    public static int[] xs() { return gate() > 0 ? GameScreen.xs : null; }
    /**
     * Reads the actor's y field directly.
     */
    public static int yOf(Actor actor) { return gate() > 0 ? actor.y : 0; }
}
