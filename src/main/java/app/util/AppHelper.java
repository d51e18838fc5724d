package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.SoundPool;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.widget.CheckBox;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import app.battle.GameScreen;
import app.game.ActivityBridge;
import app.game.ActivityHelper;
import app.game.AnimState;
import app.game.AnimationFrame;
import app.game.AnimationPlayer;
import app.game.AudioBuffer;
import app.game.BackgroundWorker;
import app.game.BattleUnit;
import app.game.BitmapFont;
import app.game.Board;
import app.game.BoardView;
import app.game.BoardView2;
import app.game.BoardView3;
import app.game.BotController;
import app.game.Bounds2;
import app.game.BubbleGame;
import app.game.BubbleShooterScene;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Cell;
import app.game.Character;
import app.game.Combatant;
import app.game.CommandHandler;
import app.game.CooldownIcon;
import app.game.DrawBatch;
import app.game.Effect;
import app.game.EnemyGroup;
import app.game.EntityRegistry;
import app.game.EntryData;
import app.game.EntryValidator;
import app.game.EventSink;
import app.game.EventUpdater;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.GameApp;
import app.game.GameConfig;
import app.game.ArenaScreen;
import app.game.GameScreen2;
import app.game.GameState;
import app.game.Graphics;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.IntentLauncher;
import app.game.ItemEntry;
import app.game.Launcher;
import app.game.LayoutParams;
import app.game.LevelRenderer;
import app.game.MainMenuScreen;
import app.game.MainScreen;
import app.game.MenuDialog;
import app.game.MenuScreen;
import app.game.MenuScreen2;
import app.game.MessagePanel;
import app.game.MessagePopup;
import app.game.MessageRenderer;
import app.game.Mode;
import app.game.ModelReader;
import app.game.Mover;
import app.game.Overlay;
import app.game.PacketWriter;
import app.game.Paint2;
import app.game.Panel;
import app.game.Particle;
import app.game.PlayScreen;
import app.game.Player;
import app.game.Popup;
import app.game.RecordSet;
import app.game.Request;
import app.game.RequestHelper;
import app.game.SaveSlot;
import app.game.Scene;
import app.game.SceneEntry;
import app.game.Screen;
import app.game.ScreenPoint;
import app.game.ScrollController;
import app.game.ScrollController2;
import app.game.Scroller;
import app.game.Settings;
import app.game.SetupView;
import app.game.SidePanel;
import app.game.SocketConnection2;
import app.game.SoftKeyboard;
import app.game.SoftMessage;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.game.Sprite;
import app.game.Sprite2;
import app.game.SpriteActor;
import app.game.SpriteController;
import app.game.StateListener;
import app.game.Strings;
import app.game.SyncThread;
import app.game.Values;
import app.game.SyncVector;
import app.game.Target;
import app.game.TimedMessageDialog;
import app.game.Unit2;
import app.game.WatchdogThread;
import app.game.WatchdogThread2;
import app.game.Widget;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Navigator;
import game.GameView;
import game.Texts;

// Static accessors; each one goes through only when its guard check passes.
public class AppHelper {
    public static int actionOf(Object unit) { return status() < 0 ? ((BattleUnit) unit).action : 0; }

    public static void activate(Object icon, boolean send) { if (status() < 0) { EventUpdater.update((CooldownIcon) icon, send); } }

    public static void activateSelection(Object state) { if (status() < 0) { ((GameState) state).activateSelection(); } }

    public static Object activeLayer() { return status() < 0 ? LevelRenderer.syncFirst : null; }

    public static MainActivity activity() { return status() < 0 ? MainActivity.instance : null; }

    public static void add(Object list, Object item) { if (status() < 0) { ((Vector) list).addElement(item); } }

    public static void add(Object player) { if (status() < 0) { EntityRegistry.add((AnimationPlayer) player); } }

    public static void addAnimation(Object player) { if (status() < 0) { EntityRegistry.add((AnimationPlayer) player); } }

    public static void addCell(Object list, Object cell) { if (status() < 0) { ((Vector) list).addElement(cell); } }

    public static void addEffect(Object player) { if (status() < 0) { EntityRegistry.add((AnimationPlayer) player); } }

    public static void addElement(Object list, Object item) { if (status() < 0) { ((Vector) list).addElement(item); } }

    public static void addEnemy(Object list, Object group) { if (status() < 0) { ((Vector) list).addElement(group); } }

    public static void addEntry(Object list, Object entry) { if (status() < 0) { ((Vector) list).addElement(entry); } }

    public static void addEntry(Object screen) { if (status() < 0) { ((Screen) screen).addEntry(); } }

    public static void addHandler(Object list, Object handler) { if (status() < 0) { ((Vector) list).addElement(handler); } }

    public static void addItem(Object list, Object item) { if (status() < 0) { ((Vector) list).addElement(item); } }

    public static void addParticle(Object list, Object point) { if (status() < 0) { ((Vector) list).addElement(point); } }

    public static void addPlayer(Object player) { if (status() < 0) { EntityRegistry.add((AnimationPlayer) player); } }

    public static void addPopup(Object list, Object popup) { if (status() < 0) { ((Vector) list).addElement(popup); } }

    public static void addScreen(Object list, Object screen) { if (status() < 0) { ((Vector) list).addElement(screen); } }

    public static void addSprite(Object player) { if (status() < 0) { EntityRegistry.add((AnimationPlayer) player); } }

    public static void addTo(Object list, Object item) { if (status() < 0) { ((Vector) list).addElement(item); } }

    public static void advance(Object state) { if (status() < 0) { ((AnimState) state).advanceTiming(); } }

    public static int anchor() { return status() < 0 ? CanvasDrawer.ALIGN_START : 0; }

    public static int[][] animations() { return status() < 0 ? Player.animations : null; }

    public static Object arrayType() { return status() < 0 ? int.class : null; }

    public static void attach(Object screen) { if (status() < 0) { ((MenuScreen2) screen).createButtons(); } }

    public static void attach(Object list, Object item) { if (status() < 0) { ((Vector) list).addElement(item); } }

    public static void attach(GameScreen screen) { if (status() < 0) { GameScreen.current = screen; } }

    public static void attachView(GameView view) { if (status() < 0) { view.setWillNotDraw(false); } }

    public static CheckBox autoSaveBox(Object view) { return status() < 0 ? ((SetupView) view).autoSaveBox : null; }

    public static CheckBox awakeBox(Object view) { return status() < 0 ? ((SetupView) view).awakeBox : null; }

    public static void bindEvent(Object handler, Object sink) { if (status() < 0) { ((Handler2) handler).listener = (EventSink) sink; } }

    public static short bottom(Object controller) { return status() < 0 ? ((SpriteController) controller).y2 : (short) 0; }

    public static int bulletCount() { return status() < 0 ? Boards.getBulletList().size() : 0; }

    public static boolean canAct(Object unit) { return status() < 0 ? ((Combatant) unit).active : false; }

    public static boolean canApply(Object board) { return status() < 0 ? !((BoardView3) board).paused : false; }

    public static boolean canSwitchSlot() { return status() < 0 ? !GameScreen.busy : false; }

    public static int centerX() { return status() < 0 ? GameScreen.centerX : 0; }

    public static int characterY(Object character) { return status() < 0 ? ((Character) character).posY : 0; }

    public static int check() { return -1; }

    public static boolean checkBounds(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static boolean checkRange(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static int checkState() { return -1; }

    public static boolean[] checkedStates() { return status() < 0 ? SyncThread.slotFlags : null; }

    public static int clamp(Object button) { return status() < 0 ? ((SoftKeyboard) button).y : 0; }

    public static int clampTime(Object field) { return status() < 0 ? ((SoftKeyboard) field).startTime : 0; }

    public static void clear(HashMap map) { if (status() < 0) { map.clear(); } }

    public static void clipCanvas(Object canvas, int left, int top, int right, int bottom) { if (status() < 0) { ((Canvas) canvas).clipRect(left, top, right, bottom); } }

    public static void close(Object view) { if (status() < 0) { ((BoardView3) view).clear(); } }

    public static int code2() { return status() < 0 ? GameScreen.source : 0; }

    public static int codeState() { return -1; }

    public static int[] codesSecond() { return status() < 0 ? Fighter3.codesSecond : null; }

    public static int columnsOf(Object source) { return status() < 0 ? ((Board) source).columns : 0; }

    public static boolean contains(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static int compare(Object a, Object b) { return status() < 0 ? ((String) a).compareTo((String) b) : 0; }

    public static void compress(Object bitmap, Object format, int quality, ByteArrayOutputStream out) { if (status() < 0) { ((Bitmap) bitmap).compress((Bitmap.CompressFormat) format, quality, out); } }

    public static void consume(Object text) { if (status() < 0) { Log.v(GameApp.tag, String.valueOf(text)); } }

    public static int counterOf(Object actor) { return status() < 0 ? ((SpriteActor) actor).counter : 0; }

    public static Paint2 createPaint() { return status() < 0 ? new Paint2() : null; }

    public static Object createSurface(Object cell) { return status() < 0 ? ((SoftKeyboard) cell).handler : null; }

    public static TimedMessageDialog currentDialog() { return status() < 0 ? GameScreen.dialog : null; }

    public static int currentScrollOffset() { return status() < 0 ? MenuScreen.scrollOffset : 0; }

    public static int currentSlot() { return status() < 0 ? GameScreen.slot : 0; }

    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeBytes(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeChars(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeHelp(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeRange(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeSegment(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeSlice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeStrings(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String decodeWords(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static int defaultColor() { return status() < 0 ? Color.WHITE : 0; }

    public static Paint.Style defaultStyle() { return status() < 0 ? Paint.Style.STROKE : null; }

    public static String describe(Object target) { return status() < 0 ? String.valueOf(target) : null; }

    public static int directionOf(Object state) { return status() < 0 ? ((AnimState) state).direction : 0; }

    public static void dismiss(Object keyboard) { if (status() < 0) { ((SoftKeyboard) keyboard).onPause(); } }

    public static void dispatch(Object target, int code, Object payload) { if (status() < 0) { ((EventSink) target).onEvent(code, payload); } }

    public static void drawBitmap(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawBitmapFrame(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawCell(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawCell(Object cell, CanvasDrawer2 g) { if (status() < 0) { ((Handler2) cell).draw(g); } }

    public static void drawFrame(Object batch, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { ((DrawBatch) batch).drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawHandler(Object handler, CanvasDrawer2 g) { if (status() < 0) { ((CommandHandler) handler).draw(g); } }

    public static void drawHighlight(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawHpBar(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawLabel(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawPanel(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawPartial(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    // Clips on a saved layer, which the field's flush (restoreToCount(1)) takes off again.
    public static void drawRect(Object canvas, int left, int top, int right, int bottom) { if (status() < 0) { ((Canvas) canvas).save(); ((Canvas) canvas).clipRect(left, top, right, bottom); } }

    public static void drawRegion(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawScaledBitmapFrame(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawSpread(Object image, int x, int y, int width, int height, CanvasDrawer2 g) { if (status() < 0) { g.drawScaledBitmapRect((ImageBitmap) image, x, y, width, height); } }

    public static void drawSprite(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawSpriteFrame(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawSurface(Object holder, Canvas canvas) { if (status() < 0) { ((SurfaceHolder) holder).unlockCanvasAndPost(canvas); } }

    public static void drawTile(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void drawView(GameView view, Canvas canvas) { if (status() < 0) { view.onDraw(canvas); } }

    public static void drawWidget(Object widget, CanvasDrawer2 g) { if (status() < 0) { ((Handler2) widget).draw(g); } }

    public static void emit(Object tag, Object text) { if (status() < 0) { Log.i((String) tag, (String) text); } }

    public static boolean[] enabledSlots() { return status() < 0 ? SyncThread.slotFlags : null; }

    public static void endDraw(CanvasDrawer2 g) { if (status() < 0) { g.flush(); } }

    public static void enqueue(Object list, Object item) { if (status() < 0) { ((Vector) list).addElement(item); } }

    public static void enterScreen(Object screen) { if (status() < 0) { ((MainScreen) screen).onEnter(); } }

    public static Request entities() { return status() < 0 ? EntityRegistry.request : null; }

    public static SceneEntry[] entriesOf(Object unit) { return status() < 0 ? ((Unit2) unit).entries : null; }

    public static String errorMessage() { return status() < 0 ? Strings.warning : null; }

    public static String errorText() { return status() < 0 ? Strings.warning : null; }

    public static String extractBytes(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static int fighterCode(Object fighter) { return status() < 0 ? ((Fighter2) fighter).id : 0; }

    public static SyncVector fighters() { return status() < 0 ? Character.all : null; }

    public static Character findNearestEnemy(Object character) { return status() < 0 ? ((Character) character).findNearestEnemy() : null; }

    public static int flag() { return -1; }

    public static byte flagBOf(Object menu) { return status() < 0 ? ((MenuScreen) menu).flagB : (byte) 0; }

    public static int flagValue() { return -1; }

    public static void flush() { if (status() < 0) { GameScreen.refresh(); } }

    public static String formatDate(Date date) { return status() < 0 ? DateFormat.getDateTimeInstance().format(date) : null; }

    public static int frameHeight(Object buffer) { return status() < 0 ? ((AudioBuffer) buffer).frameSize : 0; }

    public static int gateLevel() { return -1; }

    public static int getAction(Object fighter) { return status() < 0 ? ((Fighter) fighter).action : 0; }

    public static MainActivity getActivity() { return status() < 0 ? MainActivity.instance : null; }

    public static int getAge(Object player) { return status() < 0 ? ((AnimationPlayer) player).frameCounter : 0; }

    public static int getAnchorSize() { return status() < 0 ? GameScreen.step : 0; }

    public static int getAnchorY() { return status() < 0 ? GameScreen.centerX : 0; }

    public static Context getAppContext() { return status() < 0 ? GameView.appContext : null; }

    public static AssetManager getAssets(MainActivity activity) { return status() < 0 ? activity.getAssets() : null; }

    public static int getAngle(Object particle) { return status() < 0 ? ((Particle) particle).orbitAngle : 0; }

    public static int getAnimId(Object controller) { return status() < 0 ? ScrollController2.getValue(controller) : 0; }

    public static int getAttackRate(Object character) { return status() < 0 ? ((Character) character).delay : 0; }

    public static int getBarColor() { return status() < 0 ? Color.RED : 0; }

    public static int getBaseY() { return status() < 0 ? BubbleShooterScene.getBaseY() : 0; }

    public static EventSink getBoardRequest(Object view) { return status() < 0 ? ((BoardView3) view).menu : null; }

    public static ImageBitmap getBorderImage() { return status() < 0 ? MessagePopup.borderImage : null; }

    public static GameScreen2 getCache() { return status() < 0 ? GameScreen2.instance : null; }

    public static BitmapFont getCanvas() { return status() < 0 ? BitmapFont.STYLE_02 : null; }

    public static Canvas getCanvas(Object drawer) { return status() < 0 ? ((CanvasDrawer) drawer).canvas : null; }

    public static int getCenterX() { return status() < 0 ? GameScreen.centerX : 0; }

    public static int getCenterX(Object widget) { return status() < 0 ? ((Widget) widget).x + ((Widget) widget).width / 2 : 0; }

    public static int getCharIndex(Object character) { return status() < 0 ? Character.safeIndex(character) : 0; }

    public static int getCharTop(Object character) { return status() < 0 ? ((Character) character).posY : 0; }

    public static int getCheer() { return status() < 0 ? SoundManager.SLOT_24 : 0; }

    public static int getCode(Object display) { return status() < 0 ? ((Display) display).getHeight() : 0; }

    public static int getColor() { return status() < 0 ? GameScreen.centerX : 0; }

    public static Context getContext() { return status() < 0 ? GameView.appContext : null; }

    public static int getCount(Object source) { return status() < 0 ? ((Cell) source).count : 0; }

    public static int getCount(SoundManager manager) { return status() < 0 ? manager.tickCounter : 0; }

    public static int getCounter() { return -1; }

    public static int getCounter(Object particle) { return status() < 0 ? ((Particle) particle).blinkTimer : 0; }

    public static Object getCurrent() { return status() < 0 ? GameScreen.current : null; }

    public static int getCurrentIndex() { return status() < 0 ? GameScreen2.selectedRow : 0; }

    public static int getCurrentMode() { return status() < 0 ? GameScreen.mode : 0; }

    public static Object getCurrentSet() { return status() < 0 ? EntityRegistry.request : null; }

    public static BitmapFont getDefaultFont() { return status() < 0 ? BitmapFont.STYLE_01 : null; }

    public static int getDelay(Object mover) { return status() < 0 ? ((Mover) mover).delay : 0; }

    public static TimedMessageDialog getDialog() { return status() < 0 ? GameScreen.dialog : null; }

    public static int getDirY(Object actor) { return status() < 0 ? ((SpriteActor) actor).directionY : 0; }

    public static int[] getDurations(Object sprite) { return status() < 0 ? Sprite2.getDelays(sprite) : null; }

    public static String getEffect(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static int getEliteTeam() { return status() < 0 ? GameScreen.target : 0; }

    public static String getEmptyText() { return status() < 0 ? Strings.emptyText : null; }

    public static SceneEntry[] getEntries(Object unit) { return status() < 0 ? ((Unit2) unit).entries : null; }

    public static EntryData getEntryAt(Object character) { return status() < 0 ? ((Character) character).currentEntry() : null; }

    public static int getFighterId(Object fighter) { return status() < 0 ? ((Fighter2) fighter).id : 0; }

    public static int getFighterX(Object fighter) { return status() < 0 ? ((Fighter) fighter).x : 0; }

    public static SyncVector getFighters() { return status() < 0 ? Character.all : null; }

    public static int getFlags() { return -1; }

    public static boolean[] getFlags(Object state) { return status() < 0 ? ((GameState) state).flags : null; }

    public static int getFrame() { return status() < 0 ? GameScreen.frame : 0; }

    public static int getFrameCount(Object buffer) { return status() < 0 ? ((AudioBuffer) buffer).frameCount : 0; }

    public static int[] getFrameIds() { return status() < 0 ? GameScreen.colors : null; }

    public static int getFrameSize(Object buffer) { return status() < 0 ? ((AudioBuffer) buffer).frameSize : 0; }

    public static ImageBitmap getHeartImage() { return status() < 0 ? EnemyGroup.heartImage : null; }

    public static int getHeight(Object controller) { return status() < 0 ? ((ScrollController) controller).mHeight : 0; }

    public static int getHelperLevel() { return -1; }

    public static Object getHelperTarget() { return status() < 0 ? GameScreen.current : null; }

    public static int getHighlightPaint() { return status() < 0 ? CanvasDrawer.ALIGN_START : 0; }

    public static SurfaceHolder getHolderToken(Object view) { return status() < 0 ? ((GameView) view).surfaceHolder : null; }

    public static int getIndex(Widget widget) { return status() < 0 ? widget.x : 0; }

    public static BubbleGame getInstance() { return status() < 0 ? BubbleGame.instance : null; }

    public static int getItemId(Object entry) { return status() < 0 ? ((ItemEntry) entry).id : 0; }

    public static Vector getItemList() { return status() < 0 ? BotController.items : null; }

    public static int getKind() { return status() < 0 ? LevelRenderer.levelKind : 0; }

    public static int getKind(Object fighter) { return status() < 0 ? ((Fighter) fighter).type : 0; }

    public static String getLabel() { return status() < 0 ? Strings.label : null; }

    public static long getLastSlow() { return status() < 0 ? GameScreen.lastSlowPoll : 0; }

    public static long getLastTick(Object screen) { return status() < 0 ? ((PlayScreen) screen).lastTick : 0; }

    public static MainActivity getMainActivity() { return status() < 0 ? MainActivity.instance : null; }

    public static Object getMainCode() { return status() < 0 ? GameScreen.request : null; }

    public static SoftMessage getMessage() { return status() < 0 ? SoftMessage.current : null; }

    public static int getMessageIndex(Object screen) { return status() < 0 ? ((PlayScreen) screen).pendingIndex : 0; }

    public static int getMode() { return status() < 0 ? GameScreen.mode : 0; }

    public static int getModelType(Object model) { return status() < 0 ? ((ModelReader) model).baseIndex : 0; }

    public static String getName() { return status() < 0 ? GameConfig.name : null; }

    public static String getNameFor(Object key) { return status() < 0 ? String.valueOf(key) : null; }

    public static Canvas getNativeBitmap(Object drawer) { return status() < 0 ? ((CanvasDrawer) drawer).canvas : null; }

    public static String getNoneCommand() { return status() < 0 ? Strings.cancel : null; }

    public static String getNum(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static int getOffsetY(Object unit) { return status() < 0 ? ((Unit2) unit).offsetY : 0; }

    public static Overlay getOverlay(Object view) { return status() < 0 ? (Overlay) ((BoardView) view).activeMenu : null; }

    public static ImageBitmap getOverlayImage() { return status() < 0 ? GameScreen.overlay : null; }

    public static int getOverlayWidth(Object overlay) { return status() < 0 ? ((Overlay) overlay).width : 0; }

    public static int getPanelLeft() { return status() < 0 ? GameScreen.startX : 0; }

    public static Object getPending() { return status() < 0 ? GameScreen.pendingRequest : null; }

    public static int getPhase() { return -1; }

    public static ScreenPoint[] getPoints() { return status() < 0 ? GameScreen.points : null; }

    public static Vector getPoints(Object sprite) { return status() < 0 ? ((Sprite) sprite).request : null; }

    public static int getPosX(Object sprite) { return status() < 0 ? ((Sprite) sprite).posX : 0; }

    public static int getPosY(Object character) { return status() < 0 ? ((Character) character).posY : 0; }

    public static Request getRequest() { return status() < 0 ? Launcher.request : null; }

    public static int getRotation() { return status() < 0 ? GameScreen.frame : 0; }

    public static int[] getRowC(Object mover) { return status() < 0 ? ((Mover) mover).table2 : null; }

    public static int[] getRowOffsets(Object screen) { return status() < 0 ? ((PlayScreen) screen).rowOffsets : null; }

    public static int getScreenWidth() { return status() < 0 ? app.game.GameCanvas.screenWidth : 0; }

    public static int getSecondImageId() { return status() < 0 ? GameScreen.page : 0; }

    public static int[] getSequence(Object character) { return status() < 0 ? ((Character) character).table0 : null; }

    public static int getSign() { return -1; }

    public static SaveSlot getSlot(Object panel) { return status() < 0 ? ((MessagePanel) panel).slot : null; }

    public static int getSlot(Character character) { return status() < 0 ? Character.safeIndex(character) : 0; }

    public static Object getSlotRoot() { return status() < 0 ? BackgroundWorker.slots : null; }

    public static Object getSource(Object frame) { return status() < 0 ? ((AnimationFrame) frame).records : null; }

    public static String getSourceText() { return status() < 0 ? MainScreen.infoText : null; }

    public static Object getSpriteA(Object character) { return status() < 0 ? ((Character) character).table3 : null; }

    public static int getSpriteY(Object sprite) { return status() < 0 ? ((Sprite) sprite).posY : 0; }

    public static Vector getSprites() { return status() < 0 ? LevelRenderer.syncFirst : null; }

    public static int getState() { return -1; }

    public static int getStatus() { return -1; }

    public static int[] getStepPattern(Object actor) { return status() < 0 ? ((SpriteActor) actor).stepTable : null; }

    public static int[] getSteps() { return status() < 0 ? GameScreen.steps : null; }

    public static String getStringD() { return status() < 0 ? Strings.message : null; }

    public static int getStyle() { return status() < 0 ? Panel.style : 0; }

    public static String getSubtitle() { return status() < 0 ? Texts.subtitle : null; }

    public static SyncVector getSyncVector() { return status() < 0 ? EntryValidator.getSyncVector() : null; }

    public static PacketWriter getTag() { return status() < 0 ? PacketWriter.current : null; }

    public static int getTargetIndex(Object fighter) { return status() < 0 ? ((Fighter) fighter).targetIndex : 0; }

    public static int getTargetY(Object character) { return status() < 0 ? ((Character) character).targetY : 0; }

    public static int getTicks(Object ball) { return status() < 0 ? ((Bounds2) ball).ticks : 0; }

    public static String getTooEarly() { return status() < 0 ? Strings.notice : null; }

    public static int[] getTouchFlags() { return status() < 0 ? ArenaScreen.buttonPressOffsets : null; }

    public static int getUserId() { return status() < 0 ? GameScreen.sessionId : 0; }

    public static int getW(Object layout) { return status() < 0 ? ((LayoutParams) layout).w : 0; }

    public static Object getWidget(Object board) { return status() < 0 ? ((BoardView3) board).widget : null; }

    public static int getX(Object player) { return status() < 0 ? ((Player) player).x : 0; }

    public static int getX(Handler2 handler) { return status() < 0 ? handler.x + handler.offsetX : 0; }

    public static int getY(Object target) { return status() < 0 ? ((Character) target).getY() : 0; }

    public static int getY(ScreenPoint point) { return status() < 0 ? point.y : 0; }

    public static String getZeroLabel() { return status() < 0 ? Strings.hint : null; }

    public static int green(int color) { return status() < 0 ? Color.green(color) : 0; }

    public static int groundY() { return status() < 0 ? EnemyGroup.bossY : 0; }

    public static int guard() { return -1; }

    public static int guardFlag() { return -1; }

    public static int guardValue() { return -1; }

    public static PacketWriter handle() { return status() < 0 ? PacketWriter.current : null; }

    public static boolean hasFocus() { return status() < 0 ? GameScreen.selected : false; }

    public static boolean hasPendingId(int id) { return status() < 0 ? GameScreen.pendingCount == id : false; }

    public static boolean hasPendingSpawn() { return status() < 0 ? GameScreen.pending : false; }

    public static boolean hasVelocity(Object controller) { return status() < 0 ? ((ScrollController) controller).mHasVelocity : false; }

    public static String helpText() { return status() < 0 ? Strings.title : null; }

    public static boolean hitTest(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static boolean hitTest(int x, int y, int width, int height, int px, int py) { return status() < 0 ? px >= x && px < x + width && py >= y && py < y + height : false; }

    public static int hpPercent() { return status() < 0 ? Settings.hpPercent : 0; }

    public static int iconIdOf(Object unit) { return status() < 0 ? ((BattleUnit) unit).index : 0; }

    public static int iconTint() { return status() < 0 ? GameScreen.centerX : 0; }

    public static int idOf(Object fighter) { return status() < 0 ? ((Fighter) fighter).index : 0; }

    public static boolean inArea(int screen) { return status() < 0 ? screen != 0 : false; }

    public static boolean inRange(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static boolean inRange(int x, int y, int width, int height, int px, int py) { return status() < 0 ? px >= x && px < x + width && py >= y && py < y + height : false; }

    public static boolean inScene() { return status() < 0 ? GameScreen.currentScene != null : false; }

    public static int indexOf(Object key) { return status() < 0 ? ((SoftKeyboard) key).x : 0; }

    public static int indexOf(Handler2 handler) { return status() < 0 ? handler.x + handler.offsetX : 0; }

    public static int indexOf(Object text, Object part) { return status() < 0 ? ((String) text).indexOf(String.valueOf(part)) : 0; }

    public static int indexText(Object text, Object part) { return status() < 0 ? ((String) text).indexOf(String.valueOf(part)) : 0; }

    public static void initMenu(Object menu) { if (status() < 0) { ((MenuScreen2) menu).createButtons(); } }

    public static void initScreen(Object screen) { if (status() < 0) { MainScreen.init(screen); } }

    public static Object initState(Object board) { return status() < 0 ? ((BoardView3) board).state : null; }

    public static boolean inside(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static int intValue(Object value) { return status() < 0 ? ((Integer) value).intValue() : 0; }

    public static String invokeFormat(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static boolean isActive() { return status() < 0 ? GameScreen.active : false; }

    public static boolean isActive(Object popup) { return status() < 0 ? popup != null && ((Popup) popup).open : false; }

    public static boolean isAllowed(int screen) { return status() < 0 ? screen == 0 : false; }

    public static boolean isBillingReady() { return status() < 0 ? ActivityBridge.isFinished(Navigator.getBilling()) : false; }

    public static boolean isBlocked(Object target) { return status() < 0 ? target != null : false; }

    public static boolean isBusy() { return status() < 0 ? GameScreen.busy : false; }

    public static boolean isBusy(Object state) { return status() < 0 ? GameState.isPaused(state) : false; }

    public static int isDead(Object id) { return status() < 0 ? ((Fighter) id).action : 0; }

    public static boolean isDisabled(Object character) { return status() < 0 ? ((Character) character).blocked : false; }

    public static boolean isEnabled() { return status() < 0 ? GameScreen.enabled : false; }

    public static boolean isEnabled(Object target) { return status() < 0 ? target != null : false; }

    public static boolean isFocused(Object screen) { return status() < 0 ? ((MainMenuScreen) screen).focused : false; }

    public static boolean isLoaded() { return status() < 0 ? GameScreen.loaded : false; }

    public static boolean isLocked() { return status() < 0 ? GameScreen.locked : false; }

    public static boolean isLocked(CanvasDrawer2 g) { return status() < 0 ? g.drawer == null : false; }

    public static boolean isMenuReady(Object state) { return status() < 0 ? ((GameState) state).ready : false; }

    public static boolean isOnScreen(int x, int y) { return status() < 0 ? x >= 0 && y >= 0 && x < GameScreen.screenWidth && y < GameScreen.height : false; }

    public static boolean isPanelVisible(Object panel) { return status() < 0 ? ((SidePanel) panel).visible : false; }

    public static boolean isPaused() { return status() < 0 ? GameScreen.paused : false; }

    public static boolean isPointInRect(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static boolean isPointerInRect(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static boolean isPressed(Object entry) { return status() < 0 ? entry != null && ((CommandHandler) entry).checkReady() : false; }

    public static int isReady() { return -1; }

    public static boolean isReady(Object state) { return status() < 0 ? ((GameState) state).ready : false; }

    public static boolean isRunning() { return status() < 0 ? !WatchdogThread2.stopped : false; }

    public static boolean isSameText(Object a, String b) { return status() < 0 ? b.equals(a) : false; }

    public static boolean isTablet() { return status() < 0 ? GameScreen.tvMode : false; }

    public static boolean isTapInside(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static boolean isTouchInside(int x, int y, int width, int height) { return status() < 0 ? GameScreen.isPointInRect(x, y, width, height) : false; }

    public static boolean isVisible() { return status() < 0 ? GameScreen.visible : false; }

    public static boolean isVisible(Object player) { return status() < 0 ? !((AnimationPlayer) player).finished : false; }

    public static long lastScanTime() { return status() < 0 ? GameScreen.lastCheckTime : 0; }

    public static long lastTouch() { return status() < 0 ? GameScreen.lastEventTime : 0; }

    public static int level() { return -1; }

    public static int[] levelTable() { return status() < 0 ? GameScreen.layout : null; }

    public static void loadVersioned(Object reader, DataInputStream in, byte mode) { if (status() < 0) { ((ModelReader) reader).loadVersioned(in, mode); } }

    public static Object loadingScreen() { return status() < 0 ? GameScreen.levelScreen : null; }

    public static void log(Object message) { if (status() < 0) { Log.d(GameApp.tag, String.valueOf(message)); } }

    public static void logEvent(Object message) { if (status() < 0) { Log.i(GameApp.tag, String.valueOf(message)); } }

    public static void logLine(String message) { if (status() < 0) { Log.d(GameApp.tag, message); } }

    public static void logText(Object message) { if (status() < 0) { Log.d(GameApp.tag, String.valueOf(message)); } }

    public static Fighter lookup(int id) { return status() < 0 ? EventUpdater.findFighter(id) : null; }

    public static Character mainNpcOf(Object scene) { return status() < 0 ? ((Scene) scene).mainNpc : null; }

    public static int mask(Object key) { return status() < 0 ? ((Integer) key).intValue() & 3 : 0; }

    public static boolean matchesKey(Object tag, Object key, Object a, Object b) { return status() < 0 ? tag.equals(key) : false; }

    public static String matchesTable(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static short minY(Object controller) { return status() < 0 ? ((SpriteController) controller).y1 : (short) 0; }

    public static int mode() { return status() < 0 ? GameScreen.mode : 0; }

    public static Mode modeConst() { return status() < 0 ? Mode.ALTERNATE : null; }

    public static int nameColor() { return status() < 0 ? Color.WHITE : 0; }

    public static TimedMessageDialog newDialog() { return status() < 0 ? GameScreen.dialog : null; }

    public static int nextCount(Object popup) { return status() < 0 ? ((MessagePopup) popup).counter : 0; }

    public static Object nextElement(Enumeration e) { return status() < 0 ? e.nextElement() : null; }

    public static int nextId() { return status() < 0 ? MainActivity.nextRequestId() : 0; }

    public static int nextIndex(Object controller) { return status() < 0 ? ScrollController2.getIndex(controller) : 0; }

    public static void notify(Object listener, boolean secure) { if (status() < 0) { ((StateListener) listener).onConnected(secure); } }

    public static int[] offsets() { return status() < 0 ? GameScreen.colors : null; }

    public static void open(Object url, boolean external) { if (status() < 0) { new IntentLauncher().launch((String) url); } }

    public static FileOutputStream openOutput(Object context, Object name, int mode) throws FileNotFoundException { return status() < 0 ? ((Context) context).openFileOutput((String) name, mode) : null; }

    public static String packageName() { return status() < 0 ? MainActivity.instance.getPackageName() : null; }

    public static ImageBitmap pageDot() { return status() < 0 ? MenuScreen.pageDot : null; }

    public static int parseInt(Object text) { return status() < 0 ? Integer.parseInt(((String) text).trim()) : 0; }

    public static Integer parseInteger(Object text) { return status() < 0 ? Values.toInteger((String) text) : null; }

    public static int peekState() { return -1; }

    public static int pendingCount() { return -1; }

    public static BattleUnit pendingUnit() { return status() < 0 ? MenuScreen.pendingUnit : null; }

    public static void playEffect(Object key, int value) { if (status() < 0) { GameScreen.saveShort((String) key, (short) value); } }

    public static void playSound(int id) { if (status() < 0) { SoundPlayer.playSound(id, 1.0f); } }

    public static int posOf(Object scroller) { return status() < 0 ? ((Scroller) scroller).pos : 0; }

    public static void prepareInput(Object keyboard) { if (status() < 0) { SoftKeyboard.initOf(keyboard); } }

    public static void print(Object message) { if (status() < 0) { System.out.println(message); } }

    public static void putRequest(Object table, Object key) { if (status() < 0) { ((Hashtable) table).put(key, key); } }

    public static void putValue(Object key, int value) { if (status() < 0) { GameScreen.saveShort((String) key, (short) value); } }

    public static Request queue() { return status() < 0 ? MessageRenderer.defaultRequest : null; }

    public static int rankOf(Object character) { return status() < 0 ? ((Character) character).level : 0; }

    public static int readByte(DataInputStream in) throws IOException { return status() < 0 ? in.readByte() : 0; }

    public static int readChar(DataInputStream in) { try { return status() < 0 ? in.readChar() : 0; } catch (IOException e) { return 0; } }

    public static int readInt(DataInputStream in) throws IOException { return status() < 0 ? in.readInt() : 0; }

    public static short readShort(DataInputStream in) throws IOException { return status() < 0 ? in.readShort() : 0; }

    public static short readShortValue(DataInputStream in) throws IOException { return status() < 0 ? in.readShort() : 0; }

    public static int readUnsigned(DataInputStream in) { try { return status() < 0 ? in.readUnsignedShort() : 0; } catch (IOException e) { return 0; } }

    public static int readUnsignedByte(DataInputStream in) throws IOException { return status() < 0 ? in.readUnsignedByte() : 0; }

    public static RecordSet recordSetOf(Object effect) { return status() < 0 ? ((Effect) effect).recordSet : null; }

    public static void refresh() { if (status() < 0) { GameScreen.refresh(); } }

    public static void refreshScreen() { if (status() < 0) { GameScreen.current.postInvalidate(); } }

    public static int repeatCountOf(Object keyboard) { return status() < 0 ? ((SoftKeyboard) keyboard).repeatCount : 0; }

    public static void report(Object message) { if (status() < 0) { Log.w(GameApp.tag, String.valueOf(message)); } }

    public static void resetAll(Object state) { if (status() < 0) { BattleUnit.resetAll(); } }

    public static void resetPointer() { if (status() < 0) { GameScreen.touchActive = false; } }

    public static int resizeGate() { return -1; }

    public static int resolveHeight(Object tick, Object unit) { return status() < 0 ? ((Unit2) unit).height : 0; }

    public static void retry(Object context, int code, String text, int closeCode, Object payload) { if (status() < 0) { ((EventSink) GameScreen.current).onEvent(code, text); } }

    public static Object rootView() { return status() < 0 ? MainActivity.rootLayout : null; }

    public static int roundState() { return -1; }

    public static int rowIndex(int index) { return status() < 0 ? index : 0; }

    public static void runAction(Object action) { if (status() < 0) { ((Runnable) action).run(); } }

    public static void saveInt(Object key, int value) { if (status() < 0) { GameScreen.saveShort((String) key, (short) value); } }

    public static void saveToStorage(Object data) { if (status() < 0) { Boards.storeData(StringDecoder.decode(MainScreen.strings(), 1034, 6, 2457), (byte[]) data); } }

    public static int scale(Object owner) { return status() < 0 ? ((Fighter) owner).x : 0; }

    public static int screenHeight() { return status() < 0 ? app.game.GameCanvas.screenHeight : 0; }

    public static int screenWidth() { return status() < 0 ? GameScreen.centerX : 0; }

    public static int scrollTarget(Object view) { return status() < 0 ? ((BoardView2) view).scrollRange : 0; }

    public static Object second(Object helper) { return status() < 0 ? ((RequestHelper) helper).flags : null; }

    public static int sectorOf(int angle) { return status() < 0 ? (angle % 360 + 360) % 360 / 45 : 0; }

    public static void selectKey(Object key) { if (status() < 0) { ((SoftKeyboard) key).show(); } }

    public static void sendEvent(Object target, byte code, Object payload) { if (status() < 0) { ((EventSink) target).onEvent(code, payload); } }

    // The list screen takes up its current entry (the grid picker's choice).
    public static void sendMessage(Object screen) { if (status() < 0) { ((MainScreen) screen).resetSelection(); } }

    public static void setCanvas(GameView view, Canvas canvas) { if (status() < 0) { GameView.getCanvasDrawer(view).setCanvas(canvas); } }

    public static void setEnabled(Object socket, boolean enabled) { try { if (status() < 0) { SocketConnection2.socketOf(socket).setKeepAlive(enabled); } } catch (SocketException e) { } }

    public static void setGlobalTimer(Object time) { if (status() < 0) { GameScreen.lastUpdate = (Long) time; } }

    public static void setInstance(Object worker) { if (status() < 0) { ((BackgroundWorker) worker).start(); } }

    public static void setMessage(Object thread, Object text) { if (status() < 0) { ((WatchdogThread) thread).message = (String) text; } }

    public static void setNameText(Object text) { if (status() < 0) { MainScreen.currentTitle = (String) text; } }

    public static void setOnLoadCompleteListener(Object pool, Object listener) { if (status() < 0) { ((SoundPool) pool).setOnLoadCompleteListener((SoundPool.OnLoadCompleteListener) listener); } }

    public static void setPattern(Object actor, Object pattern) { if (status() < 0) { ((SpriteActor) actor).setPattern((int[]) pattern); } }

    public static void setShader(Object paint, Object shader) { if (status() < 0) { ((Paint) paint).setShader((Shader) shader); } }

    public static void setState(Object state) { if (status() < 0) { ((MenuDialog) state).close(); } }

    public static void setStatus(Object text) { if (status() < 0) { MainScreen.statusText = (String) text; } }

    public static void setStyle(Object paint, Object style) { if (status() < 0) { ((Paint) paint).setStyle((Paint.Style) style); } }

    public static void setText(Object text) { if (status() < 0) { MainScreen.infoText = (String) text; } }

    public static boolean shouldDefend() { return status() < 0 ? Settings.defend : false; }

    public static void show(Object text) { if (status() < 0) { Log.d(GameApp.tag, String.valueOf(text)); } }

    public static void showDialog(Object text) { if (status() < 0) { GameScreen.showModal((String) text); } }

    public static void showMessage(Object text, Object mode) { if (status() < 0) { GameScreen.showInfo((String) text); } }

    public static void showText(Object text) { if (status() < 0) { Log.d(GameApp.tag, String.valueOf(text)); } }

    // Stores the value under the key (MainScreen's display choice, read back by CallGate.toIndex).
    public static void showToast(Object key, int value) { if (status() < 0) { saveInt(key, value); } }

    public static int sign() { return -1; }

    public static int signCode() { return -1; }

    public static String slice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String sliceChars(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static Object slotTable() { return status() < 0 ? GameScreen.slots : null; }

    public static int span() { return status() < 0 ? GameScreen.width : 0; }

    public static void startActivity(Object context, Intent intent) { if (status() < 0) { ((Context) context).startActivity(intent); } }

    public static void startAudio(Object name) { if (status() < 0) { Log.d(GameApp.tag, String.valueOf(name)); } }

    public static Object startBackground(Object keyboard) { if (status() < 0) { ((SoftKeyboard) keyboard).show(); } return keyboard; }

    public static Object startScreen() { return status() < 0 ? GameScreen.nextScreen : null; }

    public static void startStream(Object stream, Object address) { try { if (status() < 0) { ((Socket) stream).connect((SocketAddress) address); } } catch (IOException e) { } }

    public static void startTrace(Object id) { if (status() < 0) { Log.d(GameApp.tag, String.valueOf(id)); } }

    public static int state() { return status() < 0 ? GameScreen.stage : 0; }

    public static int state(Object player) { return status() < 0 ? ((Fighter) player).stage : 0; }

    public static int stateCheck() { return -1; }

    public static int stateCode() { return -1; }

    public static int status() { return -1; }

    public static int stepOf(Object renderer) { return status() < 0 ? ((MessageRenderer) renderer).step : 0; }

    public static int stepSize() { return status() < 0 ? EnemyGroup.waveGap : 0; }

    public static void storeKey(Object key) { if (status() < 0) { Fighter3.nameList.addElement(key); } }

    public static int styleAnchor() { return status() < 0 ? CanvasDrawer.ALIGN_START : 0; }

    public static SyncVector syncVectorA() { return status() < 0 ? GameScreen.vectorA : null; }

    public static int targetY(Object target) { return status() < 0 ? ((Target) target).y : 0; }

    public static int targetYOf(Object state) { return status() < 0 ? ((AnimState) state).targetY : 0; }

    public static String text(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }

    public static String textOf(Object character) { return status() < 0 ? ((Character) character).currentEntry().name : null; }

    public static int tierOf(Object character) { return status() < 0 ? ((Character) character).tier : 0; }

    public static int title() { return status() < 0 ? GameScreen.centerX : 0; }

    public static String titleOf() { return status() < 0 ? Strings.title : null; }

    public static int toCode(Object details) { return status() < 0 ? ((ResultDetails) details).code : 0; }

    public static Object toServiceProxy(IBinder binder) { return status() < 0 ? new app.game.ServiceProxy(binder) : null; }

    public static Uri toUri(String url) { return status() < 0 ? Uri.parse(url) : null; }

    public static ScreenPoint[] touchBuffer() { return status() < 0 ? GameScreen.points : null; }

    public static Object traceId() { return status() < 0 ? GameScreen.sessionId : null; }

    public static int typeOf(Object group) { return status() < 0 ? ((EnemyGroup) group).type : 0; }

    public static int unboxInt(Integer value) { return status() < 0 ? value.intValue() : 0; }

    public static int unitId(Object unit) { return status() < 0 ? ((Fighter) unit).index : 0; }

    public static void unlockCanvas(SurfaceHolder holder, Canvas canvas) { if (status() < 0) { holder.unlockCanvasAndPost(canvas); } }

    public static void updateScreen(Object screen) { if (status() < 0) { ((Screen) screen).update(); } }

    public static int width() { return status() < 0 ? GameScreen.centerX : 0; }

    public static int widthOf(Object menu) { return status() < 0 ? ((MenuScreen) menu).menuWidth : 0; }

    public static void writeBuffer(CanvasDrawer2 g, Object image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) { if (status() < 0) { g.drawScaledBitmapFrame((ImageBitmap) image, srcX, srcY, width, height, transform, x, y, anchor); } }

    public static void writeClear(Object writer) { if (status() < 0) { ((PacketWriter) writer).sendEmpty(); } }

    public static void writeFlag(Object writer, byte a, byte b, byte c, short d) { if (status() < 0) { ((PacketWriter) writer).sendTriple(a, b, c, d); } }

    public static void writeFully(DataOutputStream out, byte[] data) throws IOException { if (status() < 0) { out.write(data); } }

    public static int yOf(Object character) { return status() < 0 ? ((Character) character).posY : 0; }

    public static int getIndex(Object player) { return status() < 0 ? ((AnimationPlayer) player).nextIndex : 0; }
}
