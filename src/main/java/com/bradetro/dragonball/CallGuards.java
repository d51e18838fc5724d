/*
 * Collects one-line static forwarders that the rest of the game calls instead of reaching straight
 * into game fields, fonts, drawers, streams and Android objects. Nearly every forwarder tests
 * gate(), which returns 1, so the guarded call or read always runs. The fallback of null, 0, 0L,
 * false or doing nothing is what a caller would get only if gate() returned 0 or less. Many
 * methods share one target under different names, so changing a target means checking every alias.
 * The ActivityHelper.decode helpers bypass the gate, the constant methods read no state, and the
 * class itself holds no state.
 */
package com.bradetro.dragonball;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import app.battle.GameScreen;
import app.game.ActivityBridge;
import app.game.ActivityHelper;
import app.game.AimTracker;
import app.game.AnimState;
import app.game.AnimationPlayer;
import app.game.AppConfig;
import app.game.ArenaScreen;
import app.game.AudioBuffer;
import app.game.BackgroundWorker;
import app.game.BattleUnit;
import app.game.BitmapFont;
import app.game.BoardView2;
import app.game.BoardView3;
import app.game.BorderPainter;
import app.game.BotController;
import app.game.Bounds2;
import app.game.BubbleGame;
import app.game.BubbleShooterScene;
import app.game.Bullet;
import app.game.Button2;
import app.game.Callback;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Cell;
import app.game.Character;
import app.game.Combatant;
import app.game.CommandHandler;
import app.game.Config;
import app.game.DrawBatch;
import app.game.EnemyGroup;
import app.game.EntryCache;
import app.game.EntryCreator;
import app.game.EntryData;
import app.game.EntryTable;
import app.game.EventSink;
import app.game.EventUpdater;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.FileStorage;
import app.game.FrameData;
import app.game.FrameData2;
import app.game.GameApp;
import app.game.GameBoard;
import app.game.GameCanvas;
import app.game.GameFont;
import app.game.GameGraphics;
import app.game.GameLayer;
import app.game.GameLoop;
import app.game.GameScene;
import app.game.GameScreen2;
import app.game.GameState;
import app.game.Graphics;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.InputSource;
import app.game.IntBox;
import app.game.Item;
import app.game.Layer;
import app.game.LayoutParams;
import app.game.LevelRenderer;
import app.game.MainMenuScreen;
import app.game.MainMenuScreen2;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.MathHelper;
import app.game.MenuDialog;
import app.game.MenuScreen;
import app.game.MenuScreen2;
import app.game.MessagePanel;
import app.game.MessagePopup;
import app.game.ModelReader;
import app.game.MonitorThread2;
import app.game.Mover;
import app.game.PacketCallback;
import app.game.PacketStream;
import app.game.PacketWriter;
import app.game.Palette;
import app.game.Particle;
import app.game.PlayScreen;
import app.game.PurchaseFlowGate;
import app.game.Request;
import app.game.RequestHelper;
import app.game.Scene;
import app.game.SceneEntry;
import app.game.SceneRenderer;
import app.game.Screen;
import app.game.ScreenManager;
import app.game.ScreenPoint;
import app.game.ScrollController2;
import app.game.Scroller;
import app.game.Session;
import app.game.Session2;
import app.game.SetupView;
import app.game.ShopState;
import app.game.ShopTable;
import app.game.Slot;
import app.game.SocketConnection;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.game.Sprite;
import app.game.SpriteActor;
import app.game.SpriteTable;
import app.game.StateListener;
import app.game.SyncHashtable;
import app.game.SyncThread;
import app.game.Target;
import app.game.TextFont;
import app.game.TimeFormat;
import app.game.Timer;
import app.game.TrailEffect;
import app.game.Unit2;
import app.game.Widget;
import game.GameView;

// Static bridges guarded by this class's gates; each call goes through only when its gate passes.
public class CallGuards {
    /**
     * emphasisFont here and highlight in warningFont come from GameFont, not from the BitmapFont
     * styles.
     */
    public static GameFont accentFont() { return gate() > 0 ? GameFont.emphasisFont : null; }
    /**
     * Returns SocketConnection.primary(); currentCallback, getActiveCallback and getCallback make
     * the same call, while fallbackSource asks for secondaryInstance() instead.
     */
    public static PacketCallback activeCallback() { return gate() > 0 ? SocketConnection.primary() : null; }
    /**
     * Calls MonitorThread2.getInstance() on every use and reads its screen field, so the instance
     * is never held here.
     */
    public static Object activeScreen() { return gate() > 0 ? MonitorThread2.getInstance().screen : null; }
    public static void advance(AnimationPlayer animationPlayer) { if (gate() > 0) { animationPlayer.update(); } }
    /**
     * Returns AppConfig.okText, the same string that getHost, getKind and getOkText return.
     */
    public static String alertType() { return gate() > 0 ? AppConfig.okText : null; }
    /**
     * Passes dy before dx to MathHelper.atan2; angleOf is identical, and angleBetween swaps the
     * two.
     */
    public static int angle(int dx, int dy) { return gate() > 0 ? MathHelper.atan2(dy, dx) : 0; }
    /**
     * Unlike angle and angleOf, hands dx as the first atan2 argument and dy as the second, so
     * angleBetween(3, 4) equals angle(4, 3), not angle(3, 4).
     */
    public static int angleBetween(int dx, int dy) { return gate() > 0 ? MathHelper.atan2(dx, dy) : 0; }
    public static int angleOf(int dx, int dy) { return gate() > 0 ? MathHelper.atan2(dy, dx) : 0; }
    /**
     * Casts sb to StringBuilder, so any other object throws ClassCastException; the same builder
     * comes back for chaining, and appendSeconds is an identical copy.
     */
    public static StringBuilder appendLong(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    public static StringBuilder appendSeconds(Object sb, Object value) { return gate() > 0 ? ((StringBuilder) sb).append(value) : null; }
    /**
     * Forwards to board.refresh(); removeBoard forwards to clear() instead.
     */
    public static void applyBoard(BoardView3 board) { if (gate() > 0) { board.refresh(); } }
    /**
     * Reads the board's menu field, which getMenu, screenOf(BoardView3) and toMenu also return.
     */
    public static MenuScreen2 asMenu2(BoardView3 board) { return gate() > 0 ? board.menu : null; }
    /**
     * Returns ArenaScreen.mediumFrames.
     */
    public static AudioBuffer bannerBuffer() { return gate() > 0 ? ArenaScreen.mediumFrames : null; }
    public static BitmapFont baseFont() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    /**
     * This one-argument form calls flush(), not begin; it matches flush(Object) without the cast.
     */
    public static void beginDraw(CanvasDrawer2 canvas) { if (gate() > 0) { canvas.flush(); } }
    /**
     * The three-argument form casts layer to Layer and calls begin(canvas, mode) on it.
     */
    public static void beginDraw(Object layer, CanvasDrawer2 canvas, int mode) { if (gate() > 0) { ((Layer) layer).begin(canvas, mode); } }
    /**
     * Stores the screen in GameScreen.instance, where GameScreen is app.battle.GameScreen through
     * the import, not the app.game class read by getScore and getMaxScore.
     */
    public static void bind(GameScreen screen) { if (gate() > 0) { GameScreen.instance = screen; } }
    public static ImageBitmap bitmapOf(Layer layer) { return gate() > 0 ? layer.bitmap : null; }
    /**
     * Goes through the static PacketStream.outputOf, whereas streamOf calls getDataOut() on the
     * packet itself.
     */
    public static DataOutputStream buffer(PacketStream stream) { return gate() > 0 ? PacketStream.outputOf(stream) : null; }
    /**
     * Puts image into the shared EntryCache.cache under key, so every caller shares that one map.
     */
    public static void cache(Object key, Object image) { if (gate() > 0) { EntryCache.cache.put(key, image); } }
    /**
     * Reports a result with null for both arguments of onResult; submit is the counterpart that
     * passes two strings.
     */
    public static void cancel(Object callback) { if (gate() > 0) { ((Callback) callback).onResult(null, null); } }
    /**
     * Reads ShopState.rewardGranted; false is also what a failed gate gives.
     */
    public static boolean canGrantReward() { return gate() > 0 ? ShopState.rewardGranted : false; }
    public static boolean canSpawn() { return gate() > 0 ? BattleUnit.enabled : false; }
    public static byte[] cellData(Cell cell) { return gate() > 0 ? cell.data : null; }
    public static Cell cellOf(Layer layer) { return gate() > 0 ? layer.cell : null; }
    /**
     * Like gate(), returns the constant 1 without reading any state; checkGuard, checkLevel,
     * checkState and the other int methods whose body is only "return 1" behave the same.
     */
    public static int check() { return 1; }
    public static void check(double value) { if (gate() > 0) { Double.valueOf(value); } }
    /**
     * Passes label and level to GameScreen.trace; setStatus does the same after casting its text
     * to String.
     */
    public static void check(String label, int level) { if (gate() > 0) { GameScreen.trace(label, level); } }
    public static int checkGuard() { return 1; }
    public static int checkLevel() { return 1; }
    public static int checkState() { return 1; }
    /**
     * True for zero and any positive value: checkValid(0) and checkValid(7) give true, while
     * checkValid(-1) and a failed gate give false.
     */
    public static boolean checkValid(int value) { return gate() > 0 ? value >= 0 : false; }
    /**
     * Casts to android.graphics.Canvas, not to the game's drawers, and returns the clip area from
     * Canvas.getClipBounds as a Rect.
     */
    public static Rect clipBounds(Object canvas) { return gate() > 0 ? ((Canvas) canvas).getClipBounds() : null; }
    /**
     * Casts to CanvasDrawer, not CanvasDrawer2, and passes the edges as left, top, right, bottom,
     * whereas setClip(CanvasDrawer2, ...) passes x, y, width and height.
     */
    public static void clipRect(Object canvas, int left, int top, int right, int bottom) { if (gate() > 0) { ((CanvasDrawer) canvas).clipRect(left, top, right, bottom); } }
    /**
     * Returns the board view held in GameScreen.boardView.
     */
    public static BoardView3 clock() { return gate() > 0 ? GameScreen.boardView : null; }
    /**
     * An IOException from close() reaches the caller; closeOutput and closeStream are identical
     * copies.
     */
    public static void close(DataOutputStream out) throws IOException { if (gate() > 0) { out.close(); } }
    public static void closeOutput(DataOutputStream out) throws IOException { if (gate() > 0) { out.close(); } }
    public static void closeStream(DataOutputStream out) throws IOException { if (gate() > 0) { out.close(); } }
    /**
     * configure, resetState, setClip(boolean, int, int) and setup all forward the same three
     * arguments to GameBoard.configure.
     */
    public static void configure(boolean clip, int x, int y) { if (gate() > 0) { GameBoard.configure(clip, x, y); } }
    public static void consume(double value) { if (gate() > 0) { Double.valueOf(value); } }
    /**
     * Casts billing to ActivityBridge and hands the token to sendText; queryPurchases and
     * releaseBilling cast the same object the same way.
     */
    public static void consumePurchase(Object billing, String token) { if (gate() > 0) { ((ActivityBridge) billing).sendText(token); } }
    /**
     * Reads one layer's tick field, while frame() reads the static Layer.frame shared by all
     * layers.
     */
    public static int counter(Layer layer) { return gate() > 0 ? layer.tick : 0; }
    public static int countItems(BoardView2 view) { return gate() > 0 ? view.itemCount : 0; }
    public static int countOf(Character character) { return gate() > 0 ? character.counter : 0; }
    /**
     * Android's Bitmap.createBitmap reads width times height colours from pixels row by row: a 4
     * by 3 bitmap reads 12 entries, and a shorter array throws ArrayIndexOutOfBoundsException.
     * config must be a Bitmap.Config or the cast throws.
     */
    public static Bitmap createBitmap(int[] pixels, int width, int height, Object config) { return gate() > 0 ? Bitmap.createBitmap(pixels, width, height, (Bitmap.Config) config) : null; }
    public static MenuScreen2 current() { return gate() > 0 ? MenuScreen2.current : null; }
    /**
     * Reads SyncThread.playerAction, the field setState writes; setPending writes savedAction,
     * which this method does not see.
     */
    public static int currentAction() { return gate() > 0 ? SyncThread.playerAction : 0; }
    public static PacketCallback currentCallback() { return gate() > 0 ? SocketConnection.primary() : null; }
    public static int currentCode() { return gate() > 0 ? PurchaseFlowGate.currentCode : 0; }
    public static BitmapFont currentFont() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    /**
     * GameScreen.frameCounter is returned by currentFrame, frameCounter, frameIndex, getFrame,
     * getFrameCount, getFrameCounter, tick, tickCount, tickOf and tickValue alike, each giving 0
     * on a failed gate.
     */
    public static int currentFrame() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static int currentId() { return gate() > 0 ? SyncThread.currentId : 0; }
    public static Screen currentPage() { return gate() > 0 ? GameScreen.currentPage : null; }
    public static SocketConnection currentSocket() { return gate() > 0 ? SocketConnection.primary() : null; }
    /**
     * Returns SceneRenderer.current; spriteIndex reads SceneRenderer.sprite, a different field.
     */
    public static AnimationPlayer currentSprite() { return gate() > 0 ? SceneRenderer.current : null; }
    public static int currentStage() { return gate() > 0 ? GameScreen.currentLevel : 0; }
    /**
     * Wall-clock milliseconds from System.currentTimeMillis; currentTimeMillis, getNowTime, now
     * and nowMillis are the same, each giving 0L on a failed gate.
     */
    public static long currentTime() { return gate() > 0 ? System.currentTimeMillis() : 0L; }
    /**
     * Takes the time from the effect itself rather than from the system clock.
     */
    public static long currentTime(TrailEffect effect) { return gate() > 0 ? effect.currentTime() : 0L; }
    public static long currentTimeMillis() { return gate() > 0 ? System.currentTimeMillis() : 0L; }
    /**
     * The decode helpers skip gate() and call ActivityHelper.decode directly, so they run in every
     * case; data, offset, length and key pass through unchanged, and every alias down to textAt
     * shares this one call.
     */
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeBody(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Reads a whole file through FileStorage.readFile after casting path to String; getBytes,
     * loadBytes, lookup(Object), readBytes and toBytes make the same read.
     */
    public static byte[] decodeBytes(Object path) { return gate() > 0 ? FileStorage.readFile((String) path) : null; }
    public static String decodeBytes(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeFrom(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeLabel(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeRange(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeRaw(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeSlice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String decodeWords(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int decryptEnabled() { return 1; }
    /**
     * Returns the shared tileC bitmap from Handler2; defaultBitmapB returns tileF.
     */
    public static ImageBitmap defaultBitmapA() { return gate() > 0 ? Handler2.tileC : null; }
    public static ImageBitmap defaultBitmapB() { return gate() > 0 ? Handler2.tileF : null; }
    public static BitmapFont defaultFont() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    /**
     * Returns MenuDialog.current typed as Object, so callers must cast it.
     */
    public static Object defaultValue() { return gate() > 0 ? MenuDialog.current : null; }
    /**
     * Sleeps the calling thread and lets InterruptedException reach the caller; pause, sleep and
     * sleepMillis do the same with a long argument.
     */
    public static void delay(int millis) throws InterruptedException { if (gate() > 0) { Thread.sleep(millis); } }
    /**
     * Hands the packet to the listener's onPacket directly, on the calling thread.
     */
    public static void deliver(StateListener listener, PacketStream packet) { if (gate() > 0) { listener.onPacket(packet); } }
    public static int depth() { return 1; }
    public static void dismiss(SoftKeyboard keyboard) { if (gate() > 0) { keyboard.clearWord(); } }
    /**
     * The two-argument form passes a null payload to onEvent, so handlers must accept it.
     */
    public static void dispatch(Object handler, int code) { if (gate() > 0) { ((EventSink) handler).onEvent(code, null); } }
    public static void dispatch(Object handler, int code, Object payload) { if (gate() > 0) { ((EventSink) handler).onEvent(code, payload); } }
    public static int distance(int x1, int y1, int x2, int y2) { return gate() > 0 ? MathHelper.distance(x1, y1, x2, y2) : 0; }
    /**
     * Shifts the drawer's origin with translate rather than drawing anything; drawShadow, moveTo,
     * translate and setAlpha(CanvasDrawer2, ...) make the same shift.
     */
    public static void drawAt(CanvasDrawer2 canvas, int dx, int dy) { if (gate() > 0) { canvas.translate(dx, dy); } }
    /**
     * Casts model to ModelReader and draws the frame at (x, y); flip comes before anchor, as in
     * drawModel and drawHealth.
     */
    public static void drawAt(Object model, CanvasDrawer2 canvas, int frame, int x, int y, int flip, int anchor) { if (gate() > 0) { ((ModelReader) model).draw(canvas, frame, x, y, flip, anchor); } }
    /**
     * drawBackground, drawBox, drawPanel, the five-argument drawTiles, fillArea, fillBackground
     * and fillRect all forward x, y, width and height to canvas.fillRect.
     */
    public static void drawBackground(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.fillRect(x, y, width, height); } }
    public static void drawBox(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.fillRect(x, y, width, height); } }
    /**
     * Casts painter to BorderPainter and g to CanvasDrawer2, and passes the widgets in left,
     * centre, right slot order.
     */
    public static void drawButtons(Object painter, Object g, Widget left, Widget center, Widget right) { if (gate() > 0) { ((BorderPainter) painter).drawSlots((CanvasDrawer2) g, left, center, right); } }
    /**
     * Draws one cell through the static LevelRenderer.drawFrame, with index as the frame and col,
     * row as its position.
     */
    public static void drawCell(CanvasDrawer2 canvas, int index, int col, int row) { if (gate() > 0) { LevelRenderer.drawFrame(canvas, index, col, row); } }
    /**
     * Calls the group's paintBonus on the canvas.
     */
    public static void drawEntity(EnemyGroup group, CanvasDrawer2 canvas) { if (gate() > 0) { group.paintBonus(canvas); } }
    /**
     * Casts drawer to CanvasDrawer and returns the height of its inner canvas.
     */
    public static int drawerHeight(Object drawer) { return gate() > 0 ? ((CanvasDrawer) drawer).canvas.getHeight() : 0; }
    public static void drawFighter(Fighter3 fighter, CanvasDrawer2 canvas) { if (gate() > 0) { fighter.draw(canvas); } }
    /**
     * Passes anchor before frame and flip last, in the order Fighter.draw takes them.
     */
    public static void drawFighter(Fighter fighter, CanvasDrawer2 canvas, int x, int y, int anchor, int frame, boolean flip) { if (gate() > 0) { fighter.draw(canvas, x, y, anchor, frame, flip); } }
    /**
     * Same BattleUnit.drawFlags value that getFlags() returns.
     */
    public static int drawFlags() { return gate() > 0 ? BattleUnit.drawFlags : 0; }
    /**
     * Casts state to GameState and draws its header with three Handler2 slots.
     */
    public static void drawHeader(Object state, CanvasDrawer2 canvas, Handler2 left, Handler2 main, Handler2 right) { if (gate() > 0) { ((GameState) state).drawHeader(canvas, left, main, right); } }
    /**
     * Puts value in the frame position of ModelReader.draw, so the number selects which frame is
     * drawn.
     */
    public static void drawHealth(ModelReader model, CanvasDrawer2 canvas, int value, int x, int y, int flip, int anchor) { if (gate() > 0) { model.draw(canvas, value, x, y, flip, anchor); } }
    /**
     * Casts frame to Integer, so a non-Integer frame throws ClassCastException; kind and the
     * canvas are reordered to fit SpriteTable.drawSpriteFlagged.
     */
    public static void drawLabel(int kind, CanvasDrawer2 canvas, int x, int y, int anchor, Object frame, boolean flip) { if (gate() > 0) { SpriteTable.drawSpriteFlagged(canvas, kind, (Integer) frame, x, y, anchor, flip); } }
    public static void drawLayer(Layer layer, CanvasDrawer2 canvas, int frame, int x, int y, int anchor) { if (gate() > 0) { layer.draw(canvas, frame, x, y, anchor); } }
    public static void drawMenuButtons(MenuScreen screen, GameGraphics g) { if (gate() > 0) { screen.paintButtons(g); } }
    public static void drawModel(Object model, CanvasDrawer2 canvas, int frame, int x, int y, int flip, int anchor) { if (gate() > 0) { ((ModelReader) model).draw(canvas, frame, x, y, flip, anchor); } }
    /**
     * Reorders its arguments: they arrive as top, state, lane but panel.draw receives lane, top,
     * state, so drawNode(p, c, 10, 2, 1) calls p.draw(c, 1, 10, 2).
     */
    public static void drawNode(MessagePanel panel, CanvasDrawer2 canvas, int top, int state, int lane) { if (gate() > 0) { panel.draw(canvas, lane, top, state); } }
    public static void drawPanel(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.fillRect(x, y, width, height); } }
    /**
     * Unlike the fill helpers, calls drawCanvasRect.
     */
    public static void drawRect(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.drawCanvasRect(x, y, width, height); } }
    // A dialog's buttons, drawn as the soft keys are: left, centre, right.
    public static void drawScreens(Object font, CanvasDrawer2 canvas, Object pause, Object first, Object second) { if (gate() > 0) { GameScreen.border.drawSlots(canvas, (Handler2) pause, (Handler2) first, (Handler2) second); } }
    /**
     * Forwards to GameGraphics.drawLine with width in the third position and color last.
     */
    public static void drawSeparator(GameGraphics g, int x, int y, int width, int color) { if (gate() > 0) { g.drawLine(x, y, width, color); } }
    public static void drawShadow(CanvasDrawer2 canvas, int dx, int dy) { if (gate() > 0) { canvas.translate(dx, dy); } }
    /**
     * Casts canvas to DrawBatch, so the object passed as a CanvasDrawer2 must also be a DrawBatch
     * at run time; the frame goes out through emitPolygons rather than draw.
     */
    public static void drawSprite(Object model, CanvasDrawer2 canvas, int frame, int x, int y, int flip, int anchor) { if (gate() > 0) { ((ModelReader) model).emitPolygons((DrawBatch) canvas, frame, x, y, flip, anchor); } }
    /**
     * Casts image to ImageBitmap and draws it scaled at (x, y) with the given anchor.
     */
    public static void drawTile(CanvasDrawer2 canvas, Object image, int x, int y, int anchor) { if (gate() > 0) { canvas.drawScaledBitmapAt((ImageBitmap) image, x, y, anchor); } }
    public static void drawTiles(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.fillRect(x, y, width, height); } }
    /**
     * Tiles a row through Handler2.drawTiledRow; the bitmaps come in centre, right, left order,
     * then position, width and the drawer last.
     */
    public static void drawTiles(ImageBitmap center, ImageBitmap right, ImageBitmap left, int x, int y, int width, CanvasDrawer2 canvas) { if (gate() > 0) { Handler2.drawTiledRow(center, right, left, x, y, width, canvas); } }
    public static void drawTrail(TrailEffect effect, CanvasDrawer2 canvas) { if (gate() > 0) { effect.draw(canvas); } }
    /**
     * Same as drawButtons except that each slot is cast to Handler2 instead of arriving as a
     * Widget.
     */
    public static void drawWidgets(Object painter, CanvasDrawer2 canvas, Object left, Object center, Object right) { if (gate() > 0) { ((BorderPainter) painter).drawSlots(canvas, (Handler2) left, (Handler2) center, (Handler2) right); } }
    public static int expectedState() { return gate() > 0 ? SpriteTable.expectedState : 0; }
    public static String extractBytes(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Returns the connection's bytesReceived count; sentSoFar reads bytesSent on the same class.
     */
    public static int extraLength(Object connection) { return gate() > 0 ? ((SocketConnection) connection).bytesReceived : 0; }
    public static PacketCallback fallbackSource() { return gate() > 0 ? SocketConnection.secondaryInstance() : null; }
    /**
     * Returns MenuScreen.activeMenu.
     */
    public static MenuScreen fetchLevel() { return gate() > 0 ? MenuScreen.activeMenu : null; }
    public static int fighterHeight(Fighter fighter) { return gate() > 0 ? fighter.height : 0; }
    public static void fillArea(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.fillRect(x, y, width, height); } }
    public static void fillBackground(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.fillRect(x, y, width, height); } }
    public static ImageBitmap filledDot() { return gate() > 0 ? MenuScreen.filledDot : null; }
    public static void fillRect(CanvasDrawer2 canvas, int value, int value2, int value3, int value4) { if (gate() > 0) { canvas.fillRect(value, value2, value3, value4); } }
    public static Item findItem(int index) { return gate() > 0 ? Item.find(index) : null; }
    public static byte flagAOf(MenuScreen screen) { return gate() > 0 ? screen.flagA : (byte) 0; }
    public static String flagKey() { return gate() > 0 ? GameScreen.flagKey : null; }
    public static int flagY() { return 1; }
    public static void flush(Object canvas) { if (gate() > 0) { ((CanvasDrawer2) canvas).flush(); } }
    /**
     * Flushes through the static GameScreen.flushAll rather than through a single drawer.
     */
    public static void flushAll() { if (gate() > 0) { GameScreen.flushAll(); } }
    /**
     * fontDefault, fontAlt, fontEmpty and fontSmall return STYLE_01 to STYLE_04 in that order;
     * baseFont, currentFont, defaultFont, getFont and several others also return STYLE_01.
     */
    public static BitmapFont fontAlt() { return gate() > 0 ? BitmapFont.STYLE_02 : null; }
    public static BitmapFont fontDefault() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    public static BitmapFont fontEmpty() { return gate() > 0 ? BitmapFont.STYLE_03 : null; }
    public static int fontFlag() { return gate() > 0 ? BitmapFont.flags : 0; }
    public static BitmapFont fontSmall() { return gate() > 0 ? BitmapFont.STYLE_04 : null; }
    /**
     * Formats the time with TimeFormat.format and returns null on a failed gate.
     */
    public static String formatMillis(long time) { return gate() > 0 ? TimeFormat.format(time) : null; }
    public static Object fourth(RequestHelper helper) { return gate() > 0 ? helper.fourth : null; }
    /**
     * Reads the static Layer.frame, while counter and ticks read one layer's tick and lastTick.
     */
    public static int frame() { return gate() > 0 ? Layer.frame : 0; }
    public static int frameCount() { return gate() > 0 ? SceneRenderer.tickCounter : 0; }
    public static int frameCounter() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    /**
     * Returns SoftKeyboard.icon.
     */
    public static ImageBitmap frameImage() { return gate() > 0 ? SoftKeyboard.icon : null; }
    public static int frameIndex() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static FrameData frameOf(Sprite sprite) { return gate() > 0 ? sprite.frameData : null; }
    /**
     * The gate itself: always 1, so gate() > 0 holds in every method and no fallback branch runs.
     * gateLevel and the other constant methods return the same value without calling it.
     */
    public static int gate() { return 1; }
    public static int gateLevel() { return 1; }
    /**
     * Looks key up in the given SyncHashtable; lookup(SyncHashtable, Object) does the same with an
     * Object key.
     */
    public static Object get(SyncHashtable table, String key) { return gate() > 0 ? table.get(key) : null; }
    public static PacketCallback getActiveCallback() { return gate() > 0 ? SocketConnection.primary() : null; }
    public static GameLayer getActiveLayer() { return gate() > 0 ? GameScreen.gameLayer : null; }
    /**
     * MainActivity resolves within this package without an import; its static instance is
     * returned.
     */
    public static Activity getActivity() { return gate() > 0 ? MainActivity.instance : null; }
    public static BitmapFont getBaseWidth() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    /**
     * Reads MainScreen.tickCount, a counter separate from GameScreen.frameCounter.
     */
    public static int getBlinkTick() { return gate() > 0 ? MainScreen.tickCount : 0; }
    public static int getBoxWidth(CommandHandler handler) { return gate() > 0 ? handler.width : 0; }
    public static String getButtonLabel() { return gate() > 0 ? AppConfig.buttonLabel : null; }
    public static byte[] getBytes(Object path) { return gate() > 0 ? FileStorage.readFile((String) path) : null; }
    public static PacketCallback getCallback() { return gate() > 0 ? SocketConnection.primary() : null; }
    /**
     * getCanvasLeft, getScrollX, translateX and getTranslateX all return the drawer's translateX;
     * only getTranslateX takes an Object and casts it.
     */
    public static int getCanvasLeft(CanvasDrawer2 canvas) { return gate() > 0 ? canvas.translateX : 0; }
    public static Object getCanvasOf(Graphics graphics) { return gate() > 0 ? graphics.canvas : null; }
    public static int getCapacity() { return 1; }
    public static int getCellY(Character character) { return gate() > 0 ? character.posY : 0; }
    /**
     * Returns the screen's pending widget.
     */
    public static Handler2 getCenterWidget(MainScreen2 screen) { return gate() > 0 ? screen.pending : null; }
    public static Config getConfig() { return gate() > 0 ? Config.instance : null; }
    public static int getCount() { return 1; }
    // The last byte of the stored list, which restoreData reads back as savedMode.
    public static byte getSavedMode() { return gate() > 0 ? MainScreen.savedMode : 0; }
    /**
     * Reads the player's cycleLength, whereas the no-argument getCount returns the constant 1.
     */
    public static int getCount(AnimationPlayer player) { return gate() > 0 ? player.cycleLength : 0; }
    public static int getCurrentId() { return gate() > 0 ? GameScreen.selectedIndex : 0; }
    public static Object getCurrentMenu() { return gate() > 0 ? ScreenManager.currentMenu : null; }
    /**
     * Reads a field of engine.AppHelper by its full name, as getLimit, getMarkerIcon, getRareIcon
     * and setMode also do.
     */
    public static Object getDisabledMode() { return gate() > 0 ? engine.AppHelper.disabledMode : null; }
    public static int getDivisor() { return gate() > 0 ? BackgroundWorker.divisor : 0; }
    public static int getDrawerWidth(CanvasDrawer2 canvas) { return gate() > 0 ? canvas.getDrawerWidth() : 0; }
    public static SceneEntry[] getEntries(Fighter2 fighter2) { return gate() > 0 ? fighter2.entries : null; }
    public static int getFlag() { return 1; }
    public static int getFlags() { return gate() > 0 ? BattleUnit.drawFlags : 0; }
    /**
     * Returns the handler's width field, the value getWidth(Handler2) returns.
     */
    public static int getFlags(Handler2 handler) { return gate() > 0 ? handler.width : 0; }
    public static BitmapFont getFont() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    public static int getFrame() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static int getFrame(Fighter3 fighter) { return gate() > 0 ? fighter.frame : 0; }
    public static int getFrameCount() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static int getFrameCounter() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static int getFrameIndex(Particle particle) { return gate() > 0 ? particle.frameIndex : 0; }
    /**
     * The character's table0 and table1 arrays are returned by getFrames and getSpriteB
     * respectively.
     */
    public static int[] getFrames(Character character) { return gate() > 0 ? character.table0 : null; }
    public static GameState getGame() { return gate() > 0 ? GameScreen.state : null; }
    public static int[][] getGrid(Combatant combatant) { return gate() > 0 ? combatant.grid : null; }
    public static int getGuardCount() { return 1; }
    public static int getGuardLevel() { return 1; }
    /**
     * The actor's spanY and spanX fields are returned by getHalfH and getHalfW.
     */
    public static int getHalfH(SpriteActor actor) { return gate() > 0 ? actor.spanY : 0; }
    public static int getHalfHeight(Character character) { return gate() > 0 ? character.halfHeight : 0; }
    public static int getHalfSize(Fighter fighter) { return gate() > 0 ? fighter.size : 0; }
    public static int getHalfW(SpriteActor actor) { return gate() > 0 ? actor.spanX : 0; }
    public static int getHalfWidth(Character character) { return gate() > 0 ? character.halfWidth : 0; }
    public static int getHeight(Bitmap bitmap) { return gate() > 0 ? bitmap.getHeight() : 0; }
    public static int getHeight(Fighter fighter) { return gate() > 0 ? fighter.height : 0; }
    public static int getHeightOf(BoardView3 board) { return gate() > 0 ? board.offsetY : 0; }
    public static String getHost() { return gate() > 0 ? AppConfig.okText : null; }
    /**
     * Unboxes id, so a null id throws NullPointerException, then reads hp from
     * EventUpdater.findFighter; if that lookup returns null, reading hp throws as well.
     */
    public static int getHpOf(Object id) { return gate() > 0 ? EventUpdater.findFighter((Integer) id).hp : 0; }
    public static ImageBitmap getIcon() { return gate() > 0 ? BorderPainter.icon : null; }
    public static short getId(Slot slot) { return gate() > 0 ? slot.value : (short) 0; }
    /**
     * Returns the frame's ids array itself, so a caller that writes into it changes the frame.
     */
    public static byte[] getIds(FrameData2 frame) { return gate() > 0 ? frame.ids : null; }
    public static ImageBitmap getImage(Object layer) { return gate() > 0 ? ((Layer) layer).bitmap : null; }
    public static String[] getItems() { return gate() > 0 ? GameLayer.itemNames : null; }
    public static String getKind() { return gate() > 0 ? AppConfig.okText : null; }
    public static int getKind(AnimationPlayer player) { return gate() > 0 ? player.mode : 0; }
    public static int getKind(Fighter fighter) { return gate() > 0 ? fighter.type : 0; }
    public static byte getKindFlag(EntryData entry) { return gate() > 0 ? entry.flags : (byte) 0; }
    public static byte[] getKinds() { return gate() > 0 ? MainScreen.levelKinds : null; }
    public static String getLabel() { return gate() > 0 ? AppConfig.labelText : null; }
    /**
     * levelNames here and levelKinds from getKinds are separate MainScreen arrays.
     */
    public static String[] getLabels() { return gate() > 0 ? MainScreen.levelNames : null; }
    public static Layer getLayer() { return gate() > 0 ? LevelRenderer.layer : null; }
    public static GameLayer getLayer(GameScene scene) { return gate() > 0 ? scene.layer : null; }
    public static int getLayerId() { return gate() > 0 ? MainMenuScreen2.layerId : 0; }
    /**
     * Casts layout to LayoutParams and returns its id byte.
     */
    public static byte getLayoutId(Object layout) { return gate() > 0 ? ((LayoutParams) layout).id : (byte) 0; }
    public static byte getLimit() { return gate() > 0 ? engine.AppHelper.limit : (byte) 0; }
    public static ImageBitmap getMarkerIcon() { return gate() > 0 ? engine.AppHelper.markerIcon : null; }
    /**
     * Casts table to java.util.Hashtable, whose get throws NullPointerException for a null key;
     * getMatrixSource supplies Character.matrices for this.
     */
    public static Object getMatrix(Object table, String key) { return gate() > 0 ? ((Hashtable) table).get(key) : null; }
    public static Hashtable getMatrixSource() { return gate() > 0 ? Character.matrices : null; }
    public static int getMaxCount() { return gate() > 0 ? BackgroundWorker.maxCount : 0; }
    /**
     * Reads app.game.GameScreen by full name, a different class from the imported
     * app.battle.GameScreen; getScore, getTurn and readByte do the same.
     */
    public static int getMaxScore() { return gate() > 0 ? app.game.GameScreen.maxScore : 0; }
    public static int getMaxStep(ScrollController2 controller) { return gate() > 0 ? controller.maxStep : 0; }
    public static MenuScreen2 getMenu(Object board) { return gate() > 0 ? ((BoardView3) board).menu : null; }
    /**
     * getSelect, getMenuSoundId, getTickSound and getPower return SoundManager.SLOT_2, SLOT_3,
     * SLOT_5 and SLOT_7 respectively.
     */
    public static int getMenuSoundId() { return gate() > 0 ? SoundManager.SLOT_3 : 0; }
    public static int getMinX(AimTracker tracker) { return gate() > 0 ? tracker.offset : 0; }
    public static int getMode() { return 1; }
    public static int getModelId(AnimationPlayer player) { return gate() > 0 ? player.id : 0; }
    public static BitmapFont getNormalFont() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    public static long getNowTime() { return gate() > 0 ? System.currentTimeMillis() : 0L; }
    public static int[] getOffsets(PlayScreen screen) { return gate() > 0 ? screen.columnOffsets : null; }
    /**
     * Divides the inner drawer's getOffsetX() by CanvasDrawer2.unit with integer division, which
     * truncates toward zero: an offset of 250 with a unit of 100 gives 2, -250 gives -2, and a
     * unit of 0 throws ArithmeticException.
     */
    public static int getOffsetX(CanvasDrawer2 canvas) { return gate() > 0 ? canvas.drawer.getOffsetX() / CanvasDrawer2.unit : 0; }
    public static String getOkText() { return gate() > 0 ? AppConfig.okText : null; }
    public static int getOriginY(Bullet bullet) { return gate() > 0 ? bullet.originY : 0; }
    /**
     * getOutput, getPayload, payload, payloadOf and writer all return the packet's getDataOut()
     * stream.
     */
    public static DataOutputStream getOutput(InputSource packet) { return gate() > 0 ? packet.getDataOut() : null; }
    public static Fighter getOwner(AnimationPlayer animationPlayer) { return gate() > 0 ? animationPlayer.owner : null; }
    public static String getPairedEntry() { return gate() > 0 ? AppConfig.pairedEntry : null; }
    public static Object getPanel() { return gate() > 0 ? MainScreen2.openPanel : null; }
    public static ImageBitmap getPanelImage() { return gate() > 0 ? MessagePopup.panelImage : null; }
    public static int getPathIndex(Bounds2 ball) { return gate() > 0 ? ball.pathIndex : 0; }
    public static DataOutputStream getPayload(InputSource packet) { return gate() > 0 ? packet.getDataOut() : null; }
    public static int getPhaseB() { return 1; }
    public static SoftKeyboard getPlayButton(MainMenuScreen mainMenuScreen) { return gate() > 0 ? mainMenuScreen.playButton : null; }
    public static int getPointerX() { return gate() > 0 ? GameScreen.touchX : 0; }
    public static int getPointY(SoftKeyboard keyboard) { return gate() > 0 ? keyboard.y : 0; }
    public static int getPower() { return gate() > 0 ? SoundManager.SLOT_7 : 0; }
    public static String getPrefix() { return gate() > 0 ? AppConfig.prefixText : null; }
    /**
     * Passes Integer.MAX_VALUE as the bound to MathHelper.randomBelow; nextRandom, random,
     * randomSeed and rng are identical.
     */
    public static int getRandom() { return gate() > 0 ? MathHelper.randomBelow(Integer.MAX_VALUE) : 0; }
    public static int getRangeX(Mover mover) { return gate() > 0 ? mover.width : 0; }
    public static int getRangeY(Mover mover) { return gate() > 0 ? mover.height : 0; }
    public static int getRank(Unit2 unit2) { return gate() > 0 ? unit2.rank : 0; }
    public static SoftKeyboard getRankButton(MainMenuScreen mainMenuScreen) { return gate() > 0 ? mainMenuScreen.rankButton : null; }
    public static ImageBitmap getRareIcon() { return gate() > 0 ? engine.AppHelper.rareIcon : null; }
    public static Request getRequest(MessagePanel panel) { return gate() > 0 ? panel.request : null; }
    public static int getRequiredState() { return gate() > 0 ? BotController.targetMode : 0; }
    /**
     * Casts pixels to int[][] and returns the outer length, the row count: new int[3][5] gives 3.
     */
    public static int getRowCount(Object pixels) { return gate() > 0 ? ((int[][]) pixels).length : 0; }
    public static byte[] getSaveBytes() { return gate() > 0 ? MainScreen.saveBytes : null; }
    public static int getScore() { return gate() > 0 ? app.game.GameScreen.score : 0; }
    public static int getScreenId() { return gate() > 0 ? ScreenManager.screenId : 0; }
    public static int getScrollX(CanvasDrawer2 canvas) { return gate() > 0 ? canvas.translateX : 0; }
    public static int getSelect() { return gate() > 0 ? SoundManager.SLOT_2 : 0; }
    public static Fighter getSelection() { return gate() > 0 ? Button2.selected : null; }
    /**
     * Casts BitmapFont.STYLE_01 to TextFont, which throws ClassCastException if that font is not a
     * TextFont.
     */
    public static TextFont getShadowFont() { return gate() > 0 ? (TextFont) BitmapFont.STYLE_01 : null; }
    public static int getSide() { return gate() > 0 ? GameScreen2.selectedSide : 0; }
    public static String[] getSides() { return gate() > 0 ? AppConfig.configArray2 : null; }
    public static int getSign() { return 1; }
    public static EventSink getSink() { return gate() > 0 ? Handler2.sink : null; }
    public static String getSixthEntry() { return gate() > 0 ? AppConfig.sixthEntry : null; }
    public static ImageBitmap getSkillIcon() { return gate() > 0 ? BotController.skillIcon : null; }
    public static ImageBitmap getSprite() { return gate() > 0 ? EnemyGroup.pelletImage : null; }
    public static int[] getSpriteB(Character character) { return gate() > 0 ? character.table1 : null; }
    public static GameCanvas getState() { return gate() > 0 ? GameCanvas.current : null; }
    public static int getStepSize(ScrollController2 controller) { return gate() > 0 ? controller.stepSize : 0; }
    public static String getStringB() { return gate() > 0 ? AppConfig.stringB : null; }
    public static int[] getTableA(SpriteActor actor) { return gate() > 0 ? actor.xTable : null; }
    public static Fighter getTargetOrNull(Character character) { return gate() > 0 ? character.targetFighter : null; }
    public static int getTeam() { return gate() > 0 ? Combatant.teamId : 0; }
    /**
     * Returns the EditText's live Editable, so edits made through it change the field.
     */
    public static Editable getText(Object field) { return gate() > 0 ? ((EditText) field).getText() : null; }
    public static BitmapFont getTextFont() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    public static String getThirdEntry() { return gate() > 0 ? AppConfig.thirdEntry : null; }
    public static int getTick() { return 1; }
    public static int getTickSound() { return gate() > 0 ? SoundManager.SLOT_5 : 0; }
    public static int getTimerFlag() { return 1; }
    public static int getTouchIndex() { return gate() > 0 ? ScreenManager.savedIndex : 0; }
    public static int getTouchX() { return gate() > 0 ? GameScreen.touchX : 0; }
    public static int getTranslateX(Object canvas) { return gate() > 0 ? ((CanvasDrawer2) canvas).translateX : 0; }
    /**
     * Returns nextTick from app.game.GameScreen.
     */
    public static int getTurn() { return gate() > 0 ? app.game.GameScreen.nextTick : 0; }
    public static int getWidth(Handler2 handler) { return gate() > 0 ? handler.width : 0; }
    public static int getX(ScreenPoint screenPoint) { return gate() > 0 ? screenPoint.x : 0; }
    public static short[] getXs(FrameData2 frame) { return gate() > 0 ? frame.xs : null; }
    public static int[] getXs2(BubbleGame game) { return gate() > 0 ? game.extraXs : null; }
    public static int getY(Mover mover) { return gate() > 0 ? mover.posY : 0; }
    /**
     * The Object form casts to SoftKeyboard and reads y, as getPointY, keyLabel and yOf do.
     */
    public static int getY(Object keyboard) { return gate() > 0 ? ((SoftKeyboard) keyboard).y : 0; }
    public static int guard() { return 1; }
    /**
     * Casts popup to MessagePopup and registers it, as register(MessagePopup) does without the
     * cast.
     */
    public static void guard(Object popup) { if (gate() > 0) { MessagePopup.register((MessagePopup) popup); } }
    public static int guardBits() { return gate() > 0 ? Palette.modeBits : 0; }
    public static int guardCount() { return 1; }
    public static int guardFlags() { return gate() > 0 ? Timer.textFlags : 0; }
    public static int guardLevel() { return 1; }
    public static int guardValue() { return 1; }
    /**
     * Same request field that getRequest returns.
     */
    public static Request handleOf(MessagePanel panel) { return gate() > 0 ? panel.request : null; }
    public static int hasIntArray() { return 1; }
    public static String headerText() { return gate() > 0 ? AppConfig.headerText : null; }
    public static void hideLoading() { if (gate() > 0) { GameScreen.hideLoading(); } }
    public static boolean inAutoMode() { return gate() > 0 ? SyncThread.autoMode : false; }
    public static void init() { if (gate() > 0) { EntryCache.table(); } }
    // The form eases its scroll each frame (onDirty), where the login screen's update does the same.
    public static void initMenu(MainMenuScreen screen) { if (gate() > 0) { screen.onDirty(); } }
    /**
     * Casts view to MenuScreen2 and returns its keyboard.
     */
    public static SoftKeyboard inputOf(Object view) { return gate() > 0 ? ((MenuScreen2) view).keyboard : null; }
    public static String invokeFormat(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static Object[] invokeNewEntryArray(EntryCreator creator, int size) { return gate() > 0 ? creator.newEntryArray(size) : null; }
    public static boolean isAnimating() { return gate() > 0 ? MainMenuScreen.animating : false; }
    /**
     * Compares by reference with ==, so an equal but distinct holder gives false.
     */
    public static boolean isAttached(Object holder) { return gate() > 0 ? holder == GameView.attachedHolder : false; }
    public static boolean isBusy() { return gate() > 0 ? SceneRenderer.busy : false; }
    /**
     * Casts text to String; a zero-length string gives true, a null throws NullPointerException,
     * and a failed gate gives false.
     */
    public static boolean isEmpty(Object text) { return gate() > 0 ? ((String) text).length() == 0 : false; }
    public static boolean isPulse(Character character) { return gate() > 0 ? character.flagA : false; }
    public static boolean isReady(Sprite sprite) { return gate() > 0 ? sprite.active : false; }
    public static boolean isRunning() { return gate() > 0 ? GameLoop.running : false; }
    public static boolean isSingle() { return gate() > 0 ? ArenaScreen.requestPending : false; }
    public static boolean isStunned(Character character) { return gate() > 0 ? character.stunned : false; }
    public static boolean isTouched() { return gate() > 0 ? GameScreen.touchActive : false; }
    public static boolean isUsable() { return gate() > 0 ? SyncThread.enabled : false; }
    /**
     * True for any non-null object, whatever its type.
     */
    public static boolean isValidTeam(Object team) { return gate() > 0 ? team != null : false; }
    public static String[] itemNames() { return gate() > 0 ? GameLayer.itemNames : null; }
    /**
     * Casts keys to Set; pair it with next, which throws NoSuchElementException once the iterator
     * is exhausted.
     */
    public static Iterator iterator(Object keys) { return gate() > 0 ? ((Set) keys).iterator() : null; }
    public static int keyLabel(Object button) { return gate() > 0 ? ((SoftKeyboard) button).y : 0; }
    public static String keyOf(EntryTable entry) { return gate() > 0 ? entry.key : null; }
    public static int lastSlot() { return gate() > 0 ? GameScreen.lastSlot : 0; }
    /**
     * A null text throws NullPointerException; BranchGuard.length behaves the same behind its own
     * state check.
     */
    public static int length(String text) { return gate() > 0 ? text.length() : 0; }
    public static int level() { return 1; }
    public static int limit() { return gate() > 0 ? EnemyGroup.scrollLimit : 0; }
    public static byte[] loadBytes(Object path) { return gate() > 0 ? FileStorage.readFile((String) path) : null; }
    /**
     * Returns SoundPlayer.loadEffect's result for the slot index and filename.
     */
    public static int loadSound(int index, String filename) { return gate() > 0 ? SoundPlayer.loadEffect(index, filename) : 0; }
    public static byte[] lookup(Object name) { return gate() > 0 ? FileStorage.readFile((String) name) : null; }
    public static Object lookup(SyncHashtable table, Object key) { return gate() > 0 ? table.get(key) : null; }
    /**
     * Unboxes sound as an Integer and plays it at volume 1.0f, as playSound(int) does.
     */
    public static void markEnd(Object sound) { if (gate() > 0) { SoundPlayer.playSound((Integer) sound, 1.0f); } }
    public static boolean matches(Object text, String other) { return gate() > 0 ? ((String) text).equals(other) : false; }
    /**
     * Tests whether key occurs inside table, not equality: key "ab" in table "xaby" gives true
     * because indexOf returns 1; both arguments are cast to String.
     */
    public static boolean matchesAny(Object key, Object table) { return gate() > 0 ? ((String) table).indexOf((String) key) >= 0 : false; }
    public static boolean matchesName(Object name, Object other) { return gate() > 0 ? ((String) name).equals(other) : false; }
    public static int measure(BitmapFont font, String text) { return gate() > 0 ? font.stringWidth(text) : 0; }
    /**
     * The GameFont overload casts to BitmapFont, so a GameFont that is not a BitmapFont throws
     * ClassCastException.
     */
    public static int measure(GameFont font, String text) { return gate() > 0 ? ((BitmapFont) font).stringWidth(text) : 0; }
    public static int measureText(Object font, String text) { return gate() > 0 ? ((BitmapFont) font).stringWidth(text) : 0; }
    public static int measureWidth(Object font, Object text) { return gate() > 0 ? ((BitmapFont) font).stringWidth((String) text) : 0; }
    public static Object messageSource() { return gate() > 0 ? MessagePanel.source : null; }
    public static int messageTarget() { return gate() > 0 ? MessagePanel.target : 0; }
    public static int modeA() { return gate() > 0 ? EnemyGroup.modeA : 0; }
    /**
     * Java's % keeps the dividend's sign: modulo(7, 3) is 1, modulo(-7, 3) is -1, and a divisor of
     * 0 throws ArithmeticException; safeMod computes exactly the same.
     */
    public static int modulo(int value, int divisor) { return gate() > 0 ? value % divisor : 0; }
    public static void moveTo(CanvasDrawer2 canvas, int x, int y) { if (gate() > 0) { canvas.translate(x, y); } }
    public static String nameOf(EntryTable entry) { return gate() > 0 ? entry.name : null; }
    public static GameFont newFont() { return gate() > 0 ? GameFont.defaultFont : null; }
    public static Object next(Iterator iterator) { return gate() > 0 ? iterator.next() : null; }
    public static String nextButtonText() { return gate() > 0 ? AppConfig.nextText : null; }
    /**
     * Random.nextInt gives 0 up to bound - 1 and throws IllegalArgumentException when bound is 0
     * or negative.
     */
    public static int nextInt(Random random, int bound) { return gate() > 0 ? random.nextInt(bound) : 0; }
    public static int nextRandom() { return gate() > 0 ? MathHelper.randomBelow(Integer.MAX_VALUE) : 0; }
    public static String noticeText() { return gate() > 0 ? AppConfig.noticeText : null; }
    /**
     * Asks the fighter to rebuild its price text.
     */
    public static void notifyChange(Fighter2 fighter) { if (gate() > 0) { fighter.buildPriceText(); } }
    public static long now() { return gate() > 0 ? System.currentTimeMillis() : 0L; }
    public static long nowMillis() { return gate() > 0 ? System.currentTimeMillis() : 0L; }
    /**
     * Casts scene to Scene and returns its npcs Vector.
     */
    public static Vector npcsOf(Object scene) { return gate() > 0 ? ((Scene) scene).npcs : null; }
    public static String nullText() { return gate() > 0 ? AppConfig.nullText : null; }
    /**
     * String.valueOf gives "42" for 42 and "-5" for -5; null comes back only on a failed gate.
     */
    public static String numberText(int value) { return gate() > 0 ? String.valueOf(value) : null; }
    public static int[][][] offsets() { return gate() > 0 ? BattleUnit.offsets : null; }
    public static int overlayX() { return gate() > 0 ? GameScreen.offset : 0; }
    public static int padding(MessagePanel panel) { return gate() > 0 ? panel.padding : 0; }
    public static int paintFlag() { return 1; }
    public static void pause(long millis) throws InterruptedException { if (gate() > 0) { Thread.sleep(millis); } }
    public static DataOutputStream payload(InputSource packet) { return gate() > 0 ? packet.getDataOut() : null; }
    public static DataOutputStream payloadOf(InputSource packet) { return gate() > 0 ? packet.getDataOut() : null; }
    public static int phase() { return 1; }
    public static String pickText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Plays slot at the given volume, whereas playSound(int) and markEnd fix the volume at 1.0f.
     */
    public static void play(int slot, float volume) { if (gate() > 0) { SoundPlayer.playSound(slot, volume); } }
    public static void playSound(int sound) { if (gate() > 0) { SoundPlayer.playSound(sound, 1.0f); } }
    public static void playSound(Object screen, int type) { if (gate() > 0) { ((Screen) screen).playSound(type); } }
    /**
     * Casts manager to SoundManager and plays at (x, y); soundBank() returns SoundManager.instance
     * typed as Object.
     */
    public static void playSound(Object manager, int x, int y) { if (gate() > 0) { ((SoundManager) manager).playAt(x, y); } }
    public static Object pointer() { return gate() > 0 ? GameScreen.pressed : null; }
    public static int pointerX() { return gate() > 0 ? GameScreen.touchX : 0; }
    /**
     * Returns BattleUnit.nextKind, while the Session2 overload below calls prepare() on the
     * session.
     */
    public static byte prepare() { return gate() > 0 ? BattleUnit.nextKind : (byte) 0; }
    public static void prepare(Session2 session) { if (gate() > 0) { session.prepare(); } }
    public static void prepareText(Object font, Object text) { if (gate() > 0) { ((BitmapFont) font).prepare((String) text); } }
    public static ImageBitmap pressedImage() { return gate() > 0 ? BubbleShooterScene.pressedImage : null; }
    public static String progressText() { return gate() > 0 ? AppConfig.progressText : null; }
    public static void queryPurchases(Object billing) { if (gate() > 0) { ((ActivityBridge) billing).queryPurchases(); } }
    public static int queryState() { return 1; }
    public static int random() { return gate() > 0 ? MathHelper.randomBelow(Integer.MAX_VALUE) : 0; }
    public static int randomPositive() { return 1; }
    public static int randomSeed() { return gate() > 0 ? MathHelper.randomBelow(Integer.MAX_VALUE) : 0; }
    /**
     * Reads one byte through app.game.GameScreen.readByte, not through the imported battle screen.
     */
    public static byte readByte() { return gate() > 0 ? app.game.GameScreen.readByte() : (byte) 0; }
    public static byte[] readBytes(String name) { return gate() > 0 ? FileStorage.readFile(name) : null; }
    /**
     * Loads the model's data from the stream through model.load.
     */
    public static void readModel(ModelReader model, DataInputStream stream) { if (gate() > 0) { model.load(stream); } }
    public static String readText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int ready() { return 1; }
    /**
     * Calls the static MainScreen.refreshAll, whereas refresh(BoardView2) updates one view's
     * scroll.
     */
    public static void refresh() { if (gate() > 0) { MainScreen.refreshAll(); } }
    public static void refresh(BoardView2 view) { if (gate() > 0) { view.updateScroll(); } }
    /**
     * Casts screen to android.view.View and calls postInvalidate, which Android allows from any
     * thread and which schedules a redraw instead of drawing at once.
     */
    public static void refreshScreen(Object screen) { if (gate() > 0) { ((View) screen).postInvalidate(); } }
    public static void register(GameApp app) { if (gate() > 0) { GameApp.app = app; } }
    public static void register(MessagePopup popup) { if (gate() > 0) { MessagePopup.register(popup); } }
    /**
     * Casts name to String before registering it with the bridge.
     */
    public static void register(ActivityBridge bridge, Object name) { if (gate() > 0) { bridge.register((String) name); } }
    public static void releaseBilling(Object billing) { if (gate() > 0) { ((ActivityBridge) billing).release(); } }
    /**
     * Casts host to Activity and calls finish().
     */
    public static void releaseHost(Object host) { if (gate() > 0) { ((Activity) host).finish(); } }
    /**
     * HashMap.remove leaves the map unchanged when key is absent.
     */
    public static void remove(HashMap map, String key) { if (gate() > 0) { map.remove(key); } }
    public static void removeBoard(BoardView3 board) { if (gate() > 0) { board.clear(); } }
    public static void reset(Object target) { if (gate() > 0) { ((SoftKeyboard) target).clearWord(); } }
    /**
     * Writes state into SoundManager.initState and touches nothing else.
     */
    public static void reset(int state) { if (gate() > 0) { SoundManager.initState = state; } }
    /**
     * Casts panel to MessagePanel and runs its layout().
     */
    public static void resetFrame(Object panel) { if (gate() > 0) { ((MessagePanel) panel).layout(); } }
    public static void resetLayout() { if (gate() > 0) { ScreenManager.resetBoard(); } }
    public static void resetState(boolean clip, int x, int y) { if (gate() > 0) { GameBoard.configure(clip, x, y); } }
    /**
     * Casts screen to MainScreen2 and calls its onEnter().
     */
    public static void resetTo(Object screen) { if (gate() > 0) { ((MainScreen2) screen).onEnter(); } }
    public static Handler2 rightKeyOf(Object screen) { return gate() > 0 ? ((MainScreen2) screen).rightWidget : null; }
    public static int rng() { return gate() > 0 ? MathHelper.randomBelow(Integer.MAX_VALUE) : 0; }
    public static Object rootScreen() { return gate() > 0 ? GameScreen.mainScreen : null; }
    /**
     * Android's Canvas.rotate turns the canvas by degrees around the pivot (x, y).
     */
    public static void rotate(Object canvas, float degrees, float x, float y) { if (gate() > 0) { ((Canvas) canvas).rotate(degrees, x, y); } }
    public static int safeMod(int value, int divisor) { return gate() > 0 ? value % divisor : 0; }
    /**
     * A null text throws NullPointerException, while a null other only gives false.
     */
    public static boolean sameText(String text, String other) { return gate() > 0 ? text.equals(other) : false; }
    public static int screenMargin() { return gate() > 0 ? GameScreen.width : 0; }
    /**
     * The Object overload casts to MonitorThread2 and reads its screen; the BoardView3 overload
     * below reads the board's menu instead.
     */
    public static MenuScreen2 screenOf(Object holder) { return gate() > 0 ? ((MonitorThread2) holder).screen : null; }

    public static MenuScreen2 screenOf(BoardView3 board) { return gate() > 0 ? board.menu : null; }
    public static int scrollPos(BoardView2 view) { return gate() > 0 ? view.cursorX : 0; }
    /**
     * Queues text through MenuScreen.queueMessage with null as the second argument.
     */
    public static void sendPing(Object text) { if (gate() > 0) { MenuScreen.queueMessage((String) text, null); } }
    /**
     * Casts session to PacketWriter; writeNamed and writeRecord use the same cast for their sends.
     */
    public static void sendText(Object session, String text) { if (gate() > 0) { ((PacketWriter) session).sendText(text); } }
    // The form's twin of the login screen's setAlpha(key, value), called at the same places each frame.
    public static void sendTimed(String text, int delay) { if (gate() > 0) { setAlpha(text, delay); } }
    public static int sentSoFar(SocketConnection connection) { return gate() > 0 ? connection.bytesSent : 0; }
    /**
     * Saves value as a short through GameScreen.saveShort; the cast keeps the low 16 bits, so
     * 70000 is stored as 4464 and 40000 as -25536.
     */
    public static void setAlpha(String key, int value) { if (gate() > 0) { GameScreen.saveShort(key, (short) value); } }
    public static void setAlpha(CanvasDrawer2 canvas, int dx, int dy) { if (gate() > 0) { canvas.translate(dx, dy); } }
    public static void setAntiAlias(Object paint, boolean flag) { if (gate() > 0) { ((Paint) paint).setAntiAlias(flag); } }
    /**
     * Sets GameScreen.currentPage, which currentPage() reads back; a page that is not a Screen
     * throws ClassCastException.
     */
    public static void setBoard(Object page) { if (gate() > 0) { GameScreen.currentPage = (Screen) page; } }
    public static void setClip(boolean clip, int x, int y) { if (gate() > 0) { GameBoard.configure(clip, x, y); } }
    public static void setClip(CanvasDrawer2 canvas, int x, int y, int width, int height) { if (gate() > 0) { canvas.clipRect(x, y, width, height); } }
    /**
     * Casts to Byte, so an autoboxed int such as setMode(1) throws ClassCastException; the
     * argument must be a Byte.
     */
    public static void setMode(Object mode) { if (gate() > 0) { engine.AppHelper.mode = (Byte) mode; } }
    /**
     * Writes mode into the keyboard's mode field after casting field to SoftKeyboard.
     */
    public static void setMode(Object field, int mode) { if (gate() > 0) { ((SoftKeyboard) field).mode = mode; } }
    /**
     * Stores action in SyncThread.savedAction, which currentAction() does not read.
     */
    public static void setPending(Object userId, int action) { if (gate() > 0) { SyncThread.savedAction = action; } }
    public static void setRequest(Object request) { if (gate() > 0) { GameScreen.request = (Request) request; } }
    public static void setSingleLine(Object field, boolean single) { if (gate() > 0) { ((EditText) field).setSingleLine(single); } }
    /**
     * Stores action in SyncThread.playerAction, the field currentAction() returns.
     */
    public static void setState(int id, int action) { if (gate() > 0) { SyncThread.playerAction = action; } }
    public static void setStatus(Object text, int value) { if (gate() > 0) { GameScreen.trace((String) text, value); } }
    /**
     * Calls start() on the given SyncThread.
     */
    public static void setTask(SyncThread thread) { if (gate() > 0) { thread.start(); } }
    public static void setTextAlign(Paint paint, Paint.Align align) { if (gate() > 0) { paint.setTextAlign(align); } }
    public static void setup(boolean clip, int x, int y) { if (gate() > 0) { GameBoard.configure(clip, x, y); } }
    public static boolean shouldDraw(PlayScreen screen) { return gate() > 0 ? screen.ready : false; }
    public static void showDialog(Object dialog) { if (gate() > 0) { ((MenuDialog) dialog).activate(); } }
    /**
     * Casts context to android.content.Context and text to String before handing them to
     * BackgroundWorker.showMessage.
     */
    public static void showMessage(Object context, int index, Object text) { if (gate() > 0) { BackgroundWorker.showMessage((Context) context, index, (String) text); } }
    /**
     * Writes GameScreen.nextScreen; screen must be a MainScreen2 or the cast throws.
     */
    public static void showScreen(Object screen) { if (gate() > 0) { GameScreen.nextScreen = (MainScreen2) screen; } }
    public static int sign() { return 1; }
    public static int size() { return gate() > 0 ? MonitorThread2.result : 0; }
    public static void sleep(long millis) throws InterruptedException { if (gate() > 0) { Thread.sleep(millis); } }
    public static void sleepMillis(long millis) throws InterruptedException { if (gate() > 0) { Thread.sleep(millis); } }
    public static String slice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String sliceWords(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int slot() { return gate() > 0 ? PurchaseFlowGate.slot : 0; }
    public static Object slotTable() { return gate() > 0 ? SceneEntry.slotTable : null; }
    // The soft keys: the current screen, with its left, centre and right keys.
    public static Object softKeys() { return gate() > 0 ? GameScreen.currentScreen : null; }
    public static Object soundBank() { return gate() > 0 ? SoundManager.instance : null; }
    public static CheckBox soundBox(SetupView view) { return gate() > 0 ? view.soundBox : null; }
    /**
     * Spawns a unit of the given kind through BattleUnit.spawn at (x, y).
     */
    public static void spawn(int kind, int x, int y) { if (gate() > 0) { BattleUnit.spawn(kind, x, y); } }
    /**
     * Reads frameCounter from an AnimationPlayer passed as Object.
     */
    public static int spriteAt(Object player) { return gate() > 0 ? ((AnimationPlayer) player).frameCounter : 0; }
    public static Object spriteIndex() { return gate() > 0 ? SceneRenderer.sprite : null; }
    public static GameState state() { return gate() > 0 ? GameScreen.state : null; }
    public static int stateAOf(Scroller scroller) { return gate() > 0 ? scroller.stateA : 0; }
    public static int status() { return 1; }
    public static DataOutputStream streamOf(Object packet) { return gate() > 0 ? ((PacketStream) packet).getDataOut() : null; }
    public static int stringWidth(BitmapFont bitmapFont, String text) { return gate() > 0 ? bitmapFont.stringWidth(text) : 0; }
    /**
     * Casts text and message to String before onResult, whereas cancel sends null for both.
     */
    public static void submit(Object callback, Object text, Object message) { if (gate() > 0) { ((Callback) callback).onResult((String) text, (String) message); } }
    public static int subXOf(AnimState animState) { return gate() > 0 ? animState.subX : 0; }
    /**
     * Returns ShopTable.table, the SyncHashtable type that get and lookup take.
     */
    public static SyncHashtable table() { return gate() > 0 ? ShopTable.table : null; }
    public static int targetHeight(Target target) { return gate() > 0 ? target.height : 0; }
    /**
     * Returns SyncThread.savedSlot.
     */
    public static int targetId() { return gate() > 0 ? SyncThread.savedSlot : 0; }
    public static int targetWidth(Target target) { return gate() > 0 ? target.width : 0; }
    public static String text(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String textAt(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Returns index 0 of Palette.colors; an empty array would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int textColor() { return gate() > 0 ? Palette.colors[0] : 0; }
    public static Object textPaint() { return gate() > 0 ? BitmapFont.STYLE_01 : null; }
    public static int tick() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static int tickCount() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static int tickOf() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static int ticks(Layer layer) { return gate() > 0 ? layer.lastTick : 0; }
    public static int tickValue() { return gate() > 0 ? GameScreen.frameCounter : 0; }
    public static String title() { return gate() > 0 ? AppConfig.titleText : null; }
    public static String titleText() { return gate() > 0 ? AppConfig.titleText : null; }
    public static byte[] toBytes(String path) { return gate() > 0 ? FileStorage.readFile(path) : null; }
    public static MenuScreen2 toMenu(BoardView3 board) { return gate() > 0 ? board.menu : null; }
    public static int touchX() { return gate() > 0 ? GameScreen.touchX : 0; }
    public static void translate(Object canvas, int dx, int dy) { if (gate() > 0) { ((CanvasDrawer2) canvas).translate(dx, dy); } }
    public static int translateX(CanvasDrawer2 canvas) { return gate() > 0 ? canvas.translateX : 0; }
    /**
     * Reads the offset through GameGraphics.translateX(), a method, rather than a field.
     */
    public static int translateXOf(GameGraphics g) { return gate() > 0 ? g.translateX() : 0; }
    /**
     * Also returns 0 for a null value, so unbox(null) gives 0.0f and unbox(2.5f) gives 2.5f.
     */
    public static float unbox(Float value) { return gate() > 0 && value != null ? value.floatValue() : 0; }
    public static BattleUnit unitOf(MenuScreen menu) { return gate() > 0 ? menu.source : null; }
    public static void updateFreeze() { if (gate() > 0) { EnemyGroup.updateFreeze(); } }
    /**
     * Casts box to IntBox and returns its values array.
     */
    public static int[] valuesOf(Object box) { return gate() > 0 ? ((IntBox) box).values : null; }
    public static int versionCode() { return gate() > 0 ? GameApp.version : 0; }
    public static GameFont warningFont() { return gate() > 0 ? GameFont.highlight : null; }
    /**
     * Same arithmetic as getOffsetX: the inner drawer's offset divided by CanvasDrawer2.unit.
     */
    public static int widthOf(CanvasDrawer2 canvas) { return gate() > 0 ? canvas.drawer.getOffsetX() / CanvasDrawer2.unit : 0; }
    /**
     * DataOutputStream.writeBoolean writes one byte, 1 for true and 0 for false; out must be a
     * DataOutputStream.
     */
    public static void writeBoolean(Object out, boolean value) throws IOException { if (gate() > 0) { ((DataOutputStream) out).writeBoolean(value); } }
    /**
     * Sends text and id together through sendStringInt.
     */
    public static void writeNamed(Object writer, String text, int id) { if (gate() > 0) { ((PacketWriter) writer).sendStringInt(text, id); } }
    public static DataOutputStream writer(InputSource packet) { return gate() > 0 ? packet.getDataOut() : null; }
    /**
     * Sends the three bytes and then the short flags through sendTriple, in that order.
     */
    public static void writeRecord(Object writer, byte a, byte b, byte c, short flags) { if (gate() > 0) { ((PacketWriter) writer).sendTriple(a, b, c, flags); } }
    /**
     * Reads the same y field as getY(Object), without the cast.
     */
    public static int yOf(SoftKeyboard keyboard) { return gate() > 0 ? keyboard.y : 0; }
}
