/*
 * Gives the rest of the program one static entry point for reading and writing fields of the
 * game's screen, sprite, sound, network and settings classes and for calling their methods, plus a
 * few wrappers around Android and java.lang calls. Every bridge first tests gate() > 0 or state()
 * >= 0; both return 1, so each one forwards, and the 0, null or false after the colon is only the
 * branch for a failing check. Parameters typed Object are cast to the concrete class inside the
 * method, so passing the wrong kind fails there with ClassCastException rather than at compile
 * time. The class keeps no state of its own: what a setter writes here is what the matching getter
 * reads back from the same static field of the target class, as with setMenu and activeMenu,
 * clearTarget and getSelected, or initImages and getSprites.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bradetro.dragonball.MainActivity;

import app.battle.GameScreen;
import app.battle.Settings;
import app.game.ActivityBridge;
import app.game.ActivityHelper;
import app.game.AppConfig;
import app.game.AssetOpener;
import app.game.ArenaScreen;
import app.game.Audio;
import app.game.BackgroundWorker;
import app.game.BattlePlanner;
import app.game.BattleUnit;
import app.game.BitmapFont;
import app.game.BoardView2;
import app.game.BoardView3;
import app.game.BotController;
import app.game.Bounds2;
import app.game.BubbleGame;
import app.game.BubbleShooterScene;
import app.game.Bullet;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Cell;
import app.game.CellGroup;
import app.game.Character;
import app.game.Combatant;
import app.game.CooldownIcon;
import app.game.Displayable;
import app.game.Effect2;
import app.game.EnemyGroup;
import app.game.EntryData;
import app.game.EntryTable;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.Flags;
import app.game.FrameData;
import app.game.GameApp;
import app.game.GameCanvas;
import app.game.GameFont;
import app.game.GameLayer;
import app.game.GameScreen2;
import app.game.GameState;
import app.game.Grid;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.ItemTable;
import app.game.Layer;
import app.game.LayoutParams;
import app.game.Level;
import app.game.LevelRenderer;
import app.game.Location;
import app.game.MainMenuScreen;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.MenuScreen;
import app.game.MenuScreen2;
import app.game.Message2;
import app.game.MessagePanel;
import app.game.MessagePopup;
import app.game.MessageRenderer;
import app.game.ModelReader;
import app.game.MonitorThread;
import app.game.MonitorThread2;
import app.game.Mover;
import app.game.Npc;
import app.game.Overlay;
import app.game.PacketStream;
import app.game.PacketWriter;
import app.game.Particle;
import app.game.PlayScreen;
import app.game.Player;
import app.game.Point2;
import app.game.Popup;
import app.game.PurchaseFlowGate;
import app.game.Request;
import app.game.RequestHelper;
import app.game.SaveSlot;
import app.game.Scene;
import app.game.SceneEntry;
import app.game.SceneRenderer;
import app.game.ScreenManager;
import app.game.ScrollController;
import app.game.ScrollController2;
import app.game.Session;
import app.game.SetupView;
import app.game.Slot;
import app.game.Snapshot;
import app.game.SoftKeyboard;
import app.game.SoftMessage;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.game.Sprite;
import app.game.Sprite2;
import app.game.SpriteActor;
import app.game.SpriteController;
import app.game.SpriteTable;
import app.game.SyncHashtable;
import app.game.SyncVector;
import app.game.Team;
import app.game.TimeOverlay;
import app.game.TimedMessageDialog;
import app.game.MenuDialog;
import app.game.Tracker;
import app.game.TrailEffect;
import app.game.Unit2;
import app.game.WatchdogThread;
import app.game.WatchdogThread2;
import app.game.Widget;
import game.GameView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Pattern;

// Static bridges; each one forwards its call, field read or write only when its gate check passes.
public class AppUtils {
    /**
     * Math.abs keeps Integer.MIN_VALUE negative, since its positive value does not fit in an int;
     * every other input comes back non-negative, so -12 gives 12. absInt does the same under
     * state() instead of gate().
     */
    public static int abs(int value) {
        return gate() > 0 ? Math.abs(value) : 0;
    }

    public static int absInt(int value) {
        return state() >= 0 ? Math.abs(value) : 0;
    }

    /**
     * Reads the same static MenuScreen.activeMenu as currentMenu. setMenu writes it and isMenuOpen
     * tests it for null, so after setMenu(null) both getters return null.
     */
    public static MenuScreen activeMenu() {
        return gate() > 0 ? MenuScreen.activeMenu : null;
    }

    /**
     * Stamps the effect with wall-clock milliseconds from System.currentTimeMillis(), which can
     * jump if the device clock is changed. Anything that is not a TrailEffect throws
     * ClassCastException at the cast.
     */
    public static void afterDraw(Object effect) {
        if (state() >= 0) {
            ((TrailEffect) effect).lastTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns the shared array itself, so writes through the result change Bullet.angleBounds for
     * every reader.
     */
    public static int[] angleBounds() {
        return gate() > 0 ? Bullet.angleBounds : null;
    }

    /**
     * StringBuffer.append(int) adds the decimal digits and returns the same buffer. A buffer
     * holding "hp" given 42 becomes "hp42", and calls can be chained. appendInt and appendXor do
     * exactly the same under the other check.
     */
    public static StringBuffer append(Object buffer, int value) {
        return state() >= 0 ? ((StringBuffer) buffer).append(value) : null;
    }

    public static StringBuffer appendInt(Object buffer, int value) {
        return gate() > 0 ? ((StringBuffer) buffer).append(value) : null;
    }

    public static StringBuffer appendXor(Object buffer, int value) {
        return state() >= 0 ? ((StringBuffer) buffer).append(value) : null;
    }

    /**
     * Stores the angle as given, without wrapping it into a range; initialPhase supplies values
     * from 0 to 359.
     */
    public static void applyAngle(Object sprite, int angle) {
        if (gate() > 0) {
            ((Sprite) sprite).angle = angle;
        }
    }

    /**
     * Sends through the PacketWriter passed in. applyWithName, logEntry and writeText(Object,
     * String) take the same writer type, and session() hands back the current one.
     */
    public static void applyShort(Object session, short value) {
        if (state() >= 0) {
            ((PacketWriter) session).sendShortState(value);
        }
    }

    public static void applyWithName(Object session, short value, String name) {
        if (gate() > 0) {
            ((PacketWriter) session).insertNamed(value, name);
        }
    }

    /**
     * Objects.equals accepts nulls: two nulls are equal and one null is not; otherwise
     * String.equals decides, so "a" and "A" differ. sameText instead calls text.equals and throws
     * NullPointerException if text is null.
     */
    public static boolean areEqual(String first, String second) {
        return state() >= 0 ? java.util.Objects.equals(first, second) : false;
    }

    /**
     * Works on any object through its own toString(). A null argument throws NullPointerException.
     */
    public static String asString(Object builder) {
        return gate() > 0 ? builder.toString() : null;
    }

    /**
     * autoUse381 and autoUse764 read two separate flags on Settings; neither is written in this
     * class.
     */
    public static boolean autoUse381() {
        return state() >= 0 ? Settings.autoUse381 : false;
    }

    public static boolean autoUse764() {
        return gate() > 0 ? Settings.autoUse764 : false;
    }

    /**
     * Returns the screen width, the same value as getWidth, viewWidth, getLimit, screenLimit,
     * getMaxHeight and screenHeight.
     */
    public static int baseCode() {
        return state() >= 0 ? GameCanvas.screenWidth : 0;
    }

    /**
     * baseX, boundsX, widthOf, getWidthOf, getStep(Object) and imageHeight all return this same
     * ImageBitmap width.
     */
    public static int baseX(Object bitmap) {
        return gate() > 0 ? ((ImageBitmap) bitmap).width() : 0;
    }

    public static int baseY(Object bitmap) {
        return state() >= 0 ? ((ImageBitmap) bitmap).height() : 0;
    }

    /**
     * Only raises the flag; nothing in this class lowers GameScreen.frameStarted again.
     */
    public static void beginFrame() {
        if (gate() > 0) {
            GameScreen.frameStarted = true;
        }
    }

    public static int boundsX(Object image) {
        return state() >= 0 ? ((ImageBitmap) image).width() : 0;
    }

    public static int boundsY(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).height() : 0;
    }

    /**
     * StringBuilder.toString() returns a new String holding the current contents, so appending to
     * the builder afterwards does not change the returned text. builderText, builderToString,
     * buildString, buildText, finish, join, text, toStr and toImageString do the same.
     */
    public static String build(StringBuilder builder) {
        return state() >= 0 ? builder.toString() : null;
    }

    public static String builderText(StringBuilder builder) {
        return gate() > 0 ? builder.toString() : null;
    }

    public static String builderToString(StringBuilder builder) {
        return state() >= 0 ? builder.toString() : null;
    }

    public static String buildString(StringBuilder builder) {
        return gate() > 0 ? builder.toString() : null;
    }

    public static String buildText(StringBuilder builder) {
        return state() >= 0 ? builder.toString() : null;
    }

    /**
     * Hands out the Layer.cache array itself, not a copy.
     */
    public static Object[] cache() {
        return gate() > 0 ? Layer.cache : null;
    }

    /**
     * Reads only the stored canAttack flag; hp, state and the other Character fields play no part
     * here.
     */
    public static boolean canAttack(Object character) {
        return state() >= 0 ? ((Character) character).canAttack : false;
    }

    /**
     * Scrolls only when the content is strictly taller than the box: contentHeight 300 against
     * height 300 gives false, and 301 gives true.
     */
    public static boolean canScroll(Object menu) {
        return gate() > 0 ? ((MenuScreen) menu).contentHeight > ((MenuScreen) menu).height : false;
    }

    /**
     * Gives the controller's left edge. maxX adds the controller's width to this same field, so
     * left 10 with width 64 ends at 74.
     */
    public static int centerX(Object controller) {
        return state() >= 0 ? ((SpriteController) controller).left : 0;
    }

    public static int centerY() {
        return gate() > 0 ? GameScreen.centerY : 0;
    }

    /**
     * The selection goes through Slot.select; currentSlot reads Slot.current afterwards.
     */
    public static void changeSlot(int userId, int slot) {
        if (state() >= 0) {
            Slot.select(userId, slot);
        }
    }

    /**
     * Returns 1 without any check, like checkLevel, checkState, count, depth and the other
     * constant helpers.
     */
    public static int checkCount() {
        return 1;
    }

    public static int checkLevel() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    /**
     * Empties the whole GameScreen2.imageCache, so isCached answers false for every name until the
     * cache is filled again.
     */
    public static void clearCache(int offset) {
        if (gate() > 0) {
            GameScreen2.imageCache.clear();
        }
    }

    public static void clearMenu(Object drawer) {
        if (state() >= 0) {
            ((CanvasDrawer2) drawer).reset();
        }
    }

    /**
     * Lowers GameScreen2.answerPending; nothing in this class raises it again.
     */
    public static void clearPending() {
        if (gate() > 0) {
            GameScreen2.answerPending = false;
        }
    }

    /**
     * removeAllElements empties the shared queue in place, so every holder of the GameScreen.queue
     * reference sees it empty.
     */
    public static void clearQueue() {
        if (state() >= 0) {
            GameScreen.queue.removeAllElements();
        }
    }

    /**
     * After this, currentValue reads 0, since both use GameScreen.sessionId.
     */
    public static void clearSession() {
        if (gate() > 0) {
            GameScreen.sessionId = 0;
        }
    }

    /**
     * Pairs with getSelected, which then returns null.
     */
    public static void clearTarget() {
        if (state() >= 0) {
            Character.helperTarget = null;
        }
    }

    /**
     * A failing close is swallowed, so the caller never learns whether buffered bytes reached the
     * file. A null stream throws NullPointerException, which the catch does not cover.
     */
    public static void closeStream(FileOutputStream stream) {
        if (gate() > 0) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    public static int codeOf(Object cell) {
        return state() >= 0 ? ((Cell) cell).key : 0;
    }

    /**
     * Starts MonitorThread2.worker. getLevel(Object) reads the same class's result field.
     */
    public static void commit(Object holder) {
        if (gate() > 0) {
            MonitorThread2.worker.start();
        }
    }

    // The stored list changed: the list screen shows it again.
    public static void commitSave() {
        if (state() >= 0) {
            MainScreen.refreshList();
        }
    }

    /**
     * Forwards the byte code to ActivityBridge.complete; initBilling attaches a bridge of the same
     * type to an Activity.
     */
    public static void completeRequest(Object manager, byte code) {
        if (gate() > 0) {
            ((ActivityBridge) manager).complete(code);
        }
    }

    /**
     * Multiplying by the long 1000L makes the product a long, so a cooldown of 5 gives 5000 and
     * one of 3,000,000 gives 3,000,000,000 without int overflow. intervalOf returns the unscaled
     * value.
     */
    public static long cooldownMs(Object icon) {
        return state() >= 0 ? ((CooldownIcon) icon).cooldown * 1000L : 0L;
    }

    public static int count() {
        return 1;
    }

    /**
     * count, baseIndex and width are plain fields of the reader, read as they stand at the time of
     * the call.
     */
    public static int countOf(Object reader) {
        return gate() > 0 ? ((ModelReader) reader).count : 0;
    }

    /**
     * createHolder and getHolder both ask the SurfaceView for its SurfaceHolder.
     */
    public static SurfaceHolder createHolder(Object view) {
        return state() >= 0 ? ((SurfaceView) view).getHolder() : null;
    }

    /**
     * Builds a fresh CanvasDrawer2 on every call; a caller that needs one drawer across frames
     * must keep the result itself.
     */
    public static Object createRenderer(Object view, Object config) {
        return gate() > 0 ? new CanvasDrawer2() : null;
    }

    /**
     * Only peeks at PurchaseFlowGate's instance; notify schedules work on the same class.
     */
    public static Object current() {
        return state() >= 0 ? PurchaseFlowGate.peekInstance() : null;
    }

    public static String currentKey() {
        return gate() > 0 ? GameScreen.currentKey : null;
    }

    public static Level currentLevel() {
        return state() >= 0 ? Level.active : null;
    }

    public static Location currentLocation() {
        return gate() > 0 ? Location.SMALL : null;
    }

    /**
     * Same field as activeMenu, read under state() instead of gate().
     */
    public static MenuScreen currentMenu() {
        return state() >= 0 ? MenuScreen.activeMenu : null;
    }

    /**
     * currentScene, getCurrentScene, getScene and pendingView all return GameScreen.currentScene,
     * typed as Displayable, Scene, Scene and Object respectively.
     */
    public static Displayable currentScene() {
        return gate() > 0 ? GameScreen.currentScene : null;
    }

    public static int currentSlot() {
        return state() >= 0 ? Slot.current : 0;
    }

    public static int currentValue() {
        return gate() > 0 ? GameScreen.sessionId : 0;
    }

    public static int dataVersion() {
        return state() >= 0 ? GameApp.version : 0;
    }

    public static ImageBitmap defaultAltImage() {
        return gate() > 0 ? Handler2.tileA : null;
    }

    public static int depth() {
        return 1;
    }

    /**
     * String.valueOf(e) yields Throwable.toString(), the class name followed by ": " and the
     * message, such as "java.io.IOException: boom". A null argument gives "null" instead of
     * throwing. describeError and wrapError produce the same text.
     */
    public static String describe(Exception e) {
        return state() >= 0 ? String.valueOf(e) : null;
    }

    public static String describeError(Exception e) {
        return gate() > 0 ? String.valueOf(e) : null;
    }

    /**
     * Forwards command and argument unchanged to GameState.onEvent.
     */
    public static void dispatchCommand(Object state, int command, Object arg) {
        if (state() >= 0) {
            ((GameState) state).onEvent(command, arg);
        }
    }

    /**
     * Draws with the bitmap's top-left corner at (x, y); Android's Canvas accepts a null paint.
     */
    public static void drawBitmap(Object canvas, Bitmap bitmap, float x, float y, Paint paint) {
        if (gate() > 0) {
            ((Canvas) canvas).drawBitmap(bitmap, x, y, paint);
        }
    }

    /**
     * Draws the whole image: the source rectangle runs from (0, 0) to the image's width and
     * height, and transform and anchor then place it at (x, y). drawFrame, drawImage and
     * drawSprite with an image argument do the same.
     */
    public static void drawBitmap(Object canvas, Object source, int x, int y, int transform, int anchor) {
        if (gate() > 0) {
            ImageBitmap image = (ImageBitmap) source;
            ((CanvasDrawer2) canvas).drawScaledBitmapFrame(image, 0, 0, image.width(), image.height(), transform, x, y, anchor);
        }
    }

    /**
     * Draws frame number frame of sprite-table entry id through SpriteTable. drawBubble, drawCell,
     * drawCode, drawFrame, drawIcon, drawImage, drawSlot, drawSprite and drawTile with an int id
     * pass the same arguments in the same order.
     */
    public static void drawBitmap(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (gate() > 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    public static void drawBubble(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (state() >= 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    public static void drawCell(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (gate() > 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    public static void drawCode(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (state() >= 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    /**
     * Makes the same call as spawn: Effect2.launch with all seven arguments in order.
     */
    public static void drawEffect(int x, int y, boolean front, int kind, int delay, Object fighter, int size) {
        if (gate() > 0) {
            Effect2.launch(x, y, front, kind, delay, (Fighter) fighter, size);
        }
    }

    /**
     * Height of the drawer's current clip, not of the screen.
     */
    public static int drawerHeight(Object drawer) {
        return gate() > 0 ? ((CanvasDrawer) drawer).clipHeight() : 0;
    }

    /**
     * Unwraps the CanvasDrawer held inside a CanvasDrawer2. drawFilledRect, drawRegion with six
     * ints, and drawerHeight take that inner drawer.
     */
    public static CanvasDrawer drawerOf(Object canvas) {
        return state() >= 0 ? ((CanvasDrawer2) canvas).drawer : null;
    }

    public static void drawFilledRect(Object drawer, int x, int y, int width, int height) {
        if (state() >= 0) {
            ((CanvasDrawer) drawer).fillRect(x, y, width, height);
        }
    }

    public static void drawFrame(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (gate() > 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    public static void drawFrame(Object canvas, Object source, int x, int y, int transform, int anchor) {
        if (gate() > 0) {
            ImageBitmap image = (ImageBitmap) source;
            ((CanvasDrawer2) canvas).drawScaledBitmapFrame(image, 0, 0, image.width(), image.height(), transform, x, y, anchor);
        }
    }

    public static void drawFramed(Object layer, Object canvas, int frameX, int frameY, int frameW, int frameH, int destX, int destY, int destW, boolean flag) {
        if (gate() > 0) {
            ((Layer) layer).drawFrame((CanvasDrawer2) canvas, frameX, frameY, frameW, frameH, destX, destY, destW, flag);
        }
    }

    public static void drawHeader(Object canvas) {
        if (state() >= 0) {
            ActivityHelper.drawHeader((CanvasDrawer2) canvas);
        }
    }

    public static void drawHint(int color, int y) {
        if (gate() > 0) {
            LevelRenderer.drawHint(color, y);
        }
    }

    public static void drawIcon(Object g, int id, int x, int y, int frame, int anchor) {
        if (state() >= 0) {
            SpriteTable.drawSprite((CanvasDrawer2) g, id, x, y, frame, anchor);
        }
    }

    public static void drawImage(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (gate() > 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    public static void drawImage(Object canvas, Object source, int x, int y, int transform, int anchor) {
        if (gate() > 0) {
            ImageBitmap image = (ImageBitmap) source;
            ((CanvasDrawer2) canvas).drawScaledBitmapFrame(image, 0, 0, image.width(), image.height(), transform, x, y, anchor);
        }
    }

    /**
     * Takes the frame index before the coordinates but hands SpriteTable.drawSprite the order (x,
     * y, index). So drawIndexed(c, id, 2, 10, 20, a) draws frame 2 at (10, 20).
     */
    public static void drawIndexed(Object canvas, int id, int index, int x, int y, int anchor) {
        if (gate() > 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, index, anchor);
        }
    }

    /**
     * The colour is set on the canvas before drawing and stays set for later draws. String.valueOf
     * gives plain decimal, so -5 prints as "-5". The text uses the Location.DIGITS paint.
     */
    public static void drawNumber(Object canvas, int number, int x, int y, int anchor, int color) {
        if (gate() > 0) {
            ((CanvasDrawer2) canvas).setColor(color);
            ((CanvasDrawer2) canvas).drawScaledText(String.valueOf(number), x, y, anchor, Location.DIGITS.paint);
        }
    }

    /**
     * Always passes true as MessagePopup.drawFrame's last argument.
     */
    public static void drawPanel(Object canvas, int x, int y, int width, int height, int flags) {
        if (gate() > 0) {
            MessagePopup.drawFrame((CanvasDrawer2) canvas, x, y, width, height, flags, true);
        }
    }

    /**
     * Fills the triangle with corners (x1, y1), (x2, y2) and (x3, y3) on the inner CanvasDrawer.
     */
    public static void drawRegion(Object drawer, int x1, int y1, int x2, int y2, int x3, int y3) {
        if (state() >= 0) {
            ((CanvasDrawer) drawer).fillTriangle(x1, y1, x2, y2, x3, y3);
        }
    }

    public static void drawRegion(Object canvas, Object source, int srcX, int srcY, int x, int width, int height, int transform, int anchor) {
        if (gate() > 0) {
            ((CanvasDrawer2) canvas).drawScaledBitmapFrame((ImageBitmap) source, srcX, srcY, width, height, transform, x, srcY, anchor);
        }
    }

    public static void drawScaled(Object fighter, Object canvas, int mode, Object badge) {
        if (state() >= 0) {
            ((Fighter2) fighter).drawScaled((CanvasDrawer2) canvas, mode, badge);
        }
    }

    public static void drawSlot(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (gate() > 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    public static void drawSprite(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (state() >= 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    public static void drawSprite(Object canvas, Object source, int x, int y, int transform, int anchor) {
        if (gate() > 0) {
            ImageBitmap image = (ImageBitmap) source;
            ((CanvasDrawer2) canvas).drawScaledBitmapFrame(image, 0, 0, image.width(), image.height(), transform, x, y, anchor);
        }
    }

    public static void drawTile(Object canvas, int id, int x, int y, int frame, int anchor) {
        if (state() >= 0) {
            SpriteTable.drawSprite((CanvasDrawer2) canvas, id, x, y, frame, anchor);
        }
    }

    /**
     * Reads the SaveSlot's length field; getCapacity reads energy from the same type.
     */
    public static int durationOf(Object slot) {
        return gate() > 0 ? ((SaveSlot) slot).length : 0;
    }

    /**
     * effectsBox, enabledBox, musicBox and notificationsBox hand out the SetupView's CheckBox
     * fields; isChecked reads the state of any one of them.
     */
    public static CheckBox effectsBox(Object view) {
        return state() >= 0 ? ((SetupView) view).effectsBox : null;
    }

    public static CheckBox enabledBox(Object view) {
        return gate() > 0 ? ((SetupView) view).enabledBox : null;
    }

    public static int entryCount(Object group) {
        return state() >= 0 ? ((CellGroup) group).size() : 0;
    }

    /**
     * Casts the request's first element to SaveSlot, so any other element type throws
     * ClassCastException.
     */
    public static SaveSlot fetchSlot(Object request) {
        return gate() > 0 ? (SaveSlot) ((Request) request).firstElement() : null;
    }

    public static int fighterHp(Object fighter) {
        return state() >= 0 ? ((Fighter2) fighter).hp : 0;
    }

    /**
     * The id is a byte, so callers pass values from -128 to 127.
     */
    public static LayoutParams findLayout(Object reader, byte id) {
        return gate() > 0 ? ((ModelReader) reader).findNodeById(id) : null;
    }

    public static BoardView2 findMenu(Object board) {
        return state() >= 0 ? ((BoardView3) board).itemMenu : null;
    }

    /**
     * The lookup goes through ModelReader.find; primary and secondary return Sprite2's two models
     * instead.
     */
    public static ModelReader findModel(int id) {
        return gate() > 0 ? ModelReader.find(id) : null;
    }

    public static Object findTexture(Object model) {
        return state() >= 0 ? ((ModelReader) model).texture : null;
    }

    public static String finish(StringBuilder builder) {
        return gate() > 0 ? builder.toString() : null;
    }

    /**
     * Marks the given GameScreen through markDirty(), whereas refresh and requestRedraw set the
     * static GameScreen.dirty flag.
     */
    public static void flush(Object screen) {
        if (state() >= 0) {
            ((GameScreen) screen).markDirty();
        }
    }

    /**
     * Lowers entry 5 of GameScreen.flags; hasCancel reads entry 13 of the same array.
     */
    public static void flush() {
        if (gate() > 0) {
            GameScreen.flags[5] = false;
        }
    }

    /**
     * flushCanvas and pushLayer both end in CanvasDrawer2.flush().
     */
    public static void flushCanvas(Object canvas) {
        if (state() >= 0) {
            ((CanvasDrawer2) canvas).flush();
        }
    }

    /**
     * System.gc() only asks the runtime to collect. It can return before anything is freed, or
     * without collecting at all.
     */
    public static void flushImages() {
        if (gate() > 0) {
            System.gc();
        }
    }

    /**
     * Decimal text of the player's gold, so 1250 gives "1250".
     */
    public static String formatA(Object player) {
        return state() >= 0 ? String.valueOf(((Player) player).gold) : null;
    }

    public static int frameIndex() {
        return gate() > 0 ? SceneRenderer.frameCounter : 0;
    }

    /**
     * The cooldown icon for a byte key is found through TimeOverlay.findCooldown; getFighters
     * returns TimeOverlay's whole icon array.
     */
    public static CooldownIcon fromByte(byte key) {
        return state() >= 0 ? TimeOverlay.findCooldown(key) : null;
    }

    /**
     * Check used by half of the bridges. It returns 1, so gate() > 0 always holds and those
     * bridges always forward. The test is strict, unlike state() >= 0: a gate() of 0 would stop
     * these bridges while the state() ones still ran.
     */
    public static int gate() {
        return 1;
    }

    /**
     * getAlarm, getCrowd and getTickSound return three SoundManager slot constants as plain ints.
     */
    public static int getAlarm() {
        return gate() > 0 ? SoundManager.SLOT_17 : 0;
    }

    /**
     * With Paint.Align.RIGHT, drawText treats the given x as the right end of the text.
     */
    public static Paint.Align getAlignRight() {
        return state() >= 0 ? Paint.Align.RIGHT : null;
    }

    public static Audio getAudio() {
        return gate() > 0 ? MainActivity.audio : null;
    }

    /**
     * Returns the screen height, like getBoardHeight, getHeight, height, maxHeight, heightLimit,
     * viewHeight and screenWidth.
     */
    public static int getBackColor() {
        return state() >= 0 ? GameCanvas.screenHeight : 0;
    }

    /**
     * Color.GRAY is a fully opaque mid grey.
     */
    public static int getBarBackground() {
        return gate() > 0 ? Color.GRAY : 0;
    }

    public static ImageBitmap getBarImage() {
        return state() >= 0 ? Character.barImage : null;
    }

    /**
     * Same Mover.stripHeight field as getRange.
     */
    public static int getBaseWidth() {
        return gate() > 0 ? Mover.stripHeight : 0;
    }

    /**
     * getBitmap(ImageBitmap), getImage, toBitmap and toNative all return the image's bitmap field;
     * getPixels returns its separate pixels field.
     */
    public static Bitmap getBitmap(ImageBitmap image) {
        return state() >= 0 ? image.bitmap : null;
    }

    /**
     * Casts the reader's texture to ImageBitmap; findTexture returns the same field without the
     * cast.
     */
    public static ImageBitmap getBitmap(ModelReader reader) {
        return gate() > 0 ? (ImageBitmap) reader.texture : null;
    }

    public static int getBoardHeight() {
        return state() >= 0 ? GameCanvas.screenHeight : 0;
    }

    public static int getBodyWidth(Object model) {
        return gate() > 0 ? ((ModelReader) model).width : 0;
    }

    public static int getCapacity(Object slot) {
        return state() >= 0 ? ((SaveSlot) slot).energy : 0;
    }

    public static String getCaption() {
        return gate() > 0 ? AppConfig.caption : null;
    }

    /**
     * The cell count is rows times columns, so 8 rows of 10 give 80.
     */
    public static int getCellCount(Object board) {
        return state() >= 0 ? ((BoardView3) board).rows * ((BoardView3) board).columns : 0;
    }

    public static int getChance(Object data) {
        return gate() > 0 ? ((FrameData) data).count : 0;
    }

    /**
     * Same Character.state field as getState(Character), reachable here from an Object.
     */
    public static int getCharacterStatus(Object character) {
        return state() >= 0 ? ((Character) character).state : 0;
    }

    public static int getCheck() {
        return 1;
    }

    public static Runnable getCloseAction(Object layer) {
        return gate() > 0 ? ((GameLayer) layer).closeAction : null;
    }

    /**
     * Same Cell.key field as codeOf.
     */
    public static int getCode(Object cell) {
        return state() >= 0 ? ((Cell) cell).key : 0;
    }

    public static int getColumns(Object scroller) {
        return gate() > 0 ? ((ScrollController) scroller).columns : 0;
    }

    /**
     * getContext and getUser read MainActivity statics; showExitDialog calls through the same
     * MainActivity.instance.
     */
    public static Context getContext() {
        return state() >= 0 ? MainActivity.instance : null;
    }

    public static int getCounter() {
        return 1;
    }

    public static int getCrowd() {
        return gate() > 0 ? SoundManager.SLOT_27 : 0;
    }

    public static Scene getCurrentScene() {
        return state() >= 0 ? GameScreen.currentScene : null;
    }

    public static ImageBitmap getCurrentSprite() {
        return gate() > 0 ? GameScreen.bitmap : null;
    }

    public static ImageBitmap getCursor() {
        return state() >= 0 ? BattlePlanner.cursor : null;
    }

    public static String getDefaultCommand() {
        return gate() > 0 ? MainMenuScreen.defaultCommand : null;
    }

    public static String getDefaultText() {
        return state() >= 0 ? "" : null;
    }

    public static String getDefaultTitle() {
        return gate() > 0 ? "" : null;
    }

    /**
     * Returns the character's velocity as the x delta, without scaling.
     */
    public static int getDeltaX(Object character) {
        return state() >= 0 ? ((Character) character).velocity : 0;
    }

    public static int getDepth(Object item) {
        return gate() > 0 ? ((Unit2) item).code : 0;
    }

    public static MenuDialog getDialog() {
        return state() >= 0 ? MenuDialog.instance : null;
    }

    public static Handler2 getDialogScreen(Object scene) {
        return gate() > 0 ? ((Scene) scene).handlerC : null;
    }

    /**
     * The getDirection, getPhase and getState overloads are chosen at compile time by the declared
     * argument type. A Character held in an Object variable matches none of them and needs a cast
     * first.
     */
    public static int getDirection(Character character) {
        return state() >= 0 ? character.direction : 0;
    }

    public static int getDirection(Mover mover) {
        return gate() > 0 ? mover.mode : 0;
    }

    public static int getDirection(ScrollController2 controller) {
        return state() >= 0 ? controller.direction : 0;
    }

    /**
     * Distance from the screen's horizontal centre: a value of 50 with centerX 240 gives 190. The
     * subtraction itself can overflow for values near the int limits.
     */
    public static int getDistance(int value) {
        return gate() > 0 ? Math.abs(value - GameScreen.centerX) : 0;
    }

    public static EntryData[] getEntries() {
        return state() >= 0 ? Character.entries : null;
    }

    public static int getFacing(Object character) {
        return gate() > 0 ? ((Character) character).facing : 0;
    }

    public static CooldownIcon[] getFighters() {
        return state() >= 0 ? TimeOverlay.icons : null;
    }

    public static String getFourthEntry() {
        return gate() > 0 ? "" : null;
    }

    public static int getFracX(Object scroller) {
        return state() >= 0 ? ((ScrollController) scroller).mFracX : 0;
    }

    /**
     * Scales GameView.frameDelay by one million in long arithmetic, so 16 gives 16,000,000.
     * targetFrameTime returns the unscaled value.
     */
    public static long getFrameDelay() {
        return gate() > 0 ? GameView.frameDelay * 1000000L : 0L;
    }

    public static int getFrameLimit(Object data) {
        return state() >= 0 ? ((FrameData) data).total : 0;
    }

    public static Paint getFramePaint() {
        return gate() > 0 ? Location.SMALL.paint : null;
    }

    public static int getHeight() {
        return state() >= 0 ? GameCanvas.screenHeight : 0;
    }

    public static int getHeight(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).height() : 0;
    }

    public static int getHeightOf(Object image) {
        return state() >= 0 ? ((ImageBitmap) image).height() : 0;
    }

    public static SurfaceHolder getHolder(Object view) {
        return gate() > 0 ? ((SurfaceView) view).getHolder() : null;
    }

    public static Bitmap getImage(Object image) {
        return state() >= 0 ? ((ImageBitmap) image).bitmap : null;
    }

    public static int getItemWidth(Object state) {
        return gate() > 0 ? ((GameState) state).maxTicks : 0;
    }

    /**
     * getKeyboard, keyFor and toKeyboard return the same MenuScreen2.keyboard; onTapped calls
     * show() on such a keyboard.
     */
    public static SoftKeyboard getKeyboard(Object menu) {
        return state() >= 0 ? ((MenuScreen2) menu).keyboard : null;
    }

    public static int getKind(Object actor) {
        return gate() > 0 ? ((SpriteActor) actor).kind : 0;
    }

    public static long getLastPoll() {
        return state() >= 0 ? GameScreen.lastFastPoll : 0L;
    }

    public static long getLastTick(Object game) {
        return gate() > 0 ? ((BubbleGame) game).lastTick : 0L;
    }

    /**
     * Same array as layers(); both hand out SpriteTable.layers itself.
     */
    public static Layer[] getLayers() {
        return state() >= 0 ? SpriteTable.layers : null;
    }

    /**
     * The no-argument getLevel returns the constant 1, while getLevel(Object) reads
     * MonitorThread2.result.
     */
    public static int getLevel() {
        return 1;
    }

    public static int getLevel(Object holder) {
        return gate() > 0 ? MonitorThread2.result : 0;
    }

    public static int getLimit() {
        return state() >= 0 ? GameCanvas.screenWidth : 0;
    }

    /**
     * Twenty pixels above the bottom edge, so 780 on a screen 800 high.
     */
    public static int getLineY() {
        return gate() > 0 ? GameCanvas.screenHeight - 20 : 0;
    }

    public static int getMaxHeight() {
        return state() >= 0 ? GameCanvas.screenWidth : 0;
    }

    /**
     * Reads GameScreen.nextMenu, a separate field from MenuScreen.activeMenu.
     */
    public static MenuScreen getMenu() {
        return gate() > 0 ? GameScreen.nextMenu : null;
    }

    public static int getMode() {
        return 1;
    }

    /**
     * getMode() returns the constant 1; this overload reads the character's own mode.
     */
    public static int getMode(Object character) {
        return state() >= 0 ? ((Character) character).mode : 0;
    }

    public static FrameData getModelOf(Object sprite) {
        return state() >= 0 ? ((Sprite) sprite).frameData : null;
    }

    public static int getModeOne() {
        return gate() > 0 ? 1 : 0;
    }

    public static int getModeValue() {
        return 1;
    }

    public static int getMoveSpeed(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).speed : 0;
    }

    public static String getNinthEntry() {
        return state() >= 0 ? "" : null;
    }

    /**
     * Returns GameScreen.popup as an Object, the same object getPopup returns typed as Popup.
     */
    public static Object getOffsetX() {
        return gate() > 0 ? GameScreen.popup : null;
    }

    public static String getOneLabel() {
        return state() >= 0 ? "" : null;
    }

    public static Object getOverlay() {
        return gate() > 0 ? BattlePlanner.overlay : null;
    }

    public static int getOverlayHeight(Object overlay) {
        return state() >= 0 ? ((Overlay) overlay).height : 0;
    }

    public static SyncVector getParticles(Object fighter) {
        return gate() > 0 ? ((Fighter2) fighter).particles : null;
    }

    public static int getPhase(PlayScreen screen) {
        return state() >= 0 ? screen.phase : 0;
    }

    public static int getPhase(ScrollController2 controller) {
        return gate() > 0 ? controller.phase : 0;
    }

    public static int getPhase(SpriteActor actor) {
        return state() >= 0 ? actor.phase : 0;
    }

    public static Bitmap getPixels(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).pixels : null;
    }

    /**
     * Hands out SoundPlayer.players itself; releaseAll releases them through
     * SoundPlayer.releasePlayers.
     */
    public static MediaPlayer[] getPlayers() {
        return state() >= 0 ? SoundPlayer.players : null;
    }

    public static Popup getPopup() {
        return gate() > 0 ? GameScreen.popup : null;
    }

    public static int getRange() {
        return state() >= 0 ? Mover.stripHeight : 0;
    }

    public static Request getRequest() {
        return gate() > 0 ? MainMenuScreen.request : null;
    }

    /**
     * getRightButton reads handlerC from a TimedMessageDialog, while getDialogScreen and
     * getRightSlot read the field of the same name from a Scene.
     */
    public static Handler2 getRightButton(Object dialog) {
        return state() >= 0 ? ((TimedMessageDialog) dialog).handlerC : null;
    }

    public static Handler2 getRightSlot(Object scene) {
        return gate() > 0 ? ((Scene) scene).handlerC : null;
    }

    public static Scene getScene() {
        return state() >= 0 ? GameScreen.currentScene : null;
    }

    public static int getScreenHeight() {
        return gate() > 0 ? GameCanvas.screenHeight : 0;
    }

    public static int getScreenWidth() {
        return state() >= 0 ? GameCanvas.screenWidth : 0;
    }

    /**
     * Returns Character.helperTarget, which clearTarget sets to null.
     */
    public static Object getSelected() {
        return gate() > 0 ? Character.helperTarget : null;
    }

    public static int getSessionState() {
        return 1;
    }

    public static SoftKeyboard getSettingsButton(Object screen) {
        return state() >= 0 ? ((MainMenuScreen) screen).settingsButton : null;
    }

    public static int getShift() {
        return gate() > 0 ? Tracker.counter : 0;
    }

    public static int getSide(Object actor) {
        return state() >= 0 ? ((SpriteActor) actor).side : 0;
    }

    public static int getSign() {
        return 1;
    }

    /**
     * getSize(CooldownIcon) reads duration, a separate field from the cooldown that intervalOf and
     * cooldownMs read.
     */
    public static long getSize(CooldownIcon icon) {
        return gate() > 0 ? icon.duration : 0L;
    }

    /**
     * Returns the slot's flagA byte; getTail reads flagB from the same type.
     */
    public static byte getSize(Slot slot) {
        return state() >= 0 ? slot.flagA : 0;
    }

    public static int getSlot(Object entry) {
        return gate() > 0 ? ((SceneEntry) entry).slot : 0;
    }

    /**
     * A quarter of the screen height with integer division, so 801 gives 200; getViewHeight halves
     * the height instead.
     */
    public static int getSlotHeight() {
        return state() >= 0 ? GameCanvas.screenHeight / 4 : 0;
    }

    public static int getSpanH() {
        return gate() > 0 ? SpriteActor.zoneHeight : 0;
    }

    public static int getSparkChance(Object data) {
        return state() >= 0 ? ((FrameData) data).frame : 0;
    }

    public static int getSpeed(Object game) {
        return gate() > 0 ? ((BubbleGame) game).speed : 0;
    }

    /**
     * The frame index comes from Sprite.frameIndexOf, given the sprite itself.
     */
    public static int getSpriteIndex(Object sprite) {
        return state() >= 0 ? Sprite.frameIndexOf(sprite) : 0;
    }

    /**
     * Half the image height, rounded down, so 33 gives 16.
     */
    public static int getSpriteOffset(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).height() / 2 : 0;
    }

    /**
     * getSpriteRows and getSprites return GameScreen.spriteRow, which initImages replaces with a
     * new array of three nulls.
     */
    public static ImageBitmap[] getSpriteRows() {
        return state() >= 0 ? GameScreen.spriteRow : null;
    }

    public static ImageBitmap[] getSprites() {
        return gate() > 0 ? GameScreen.spriteRow : null;
    }

    /**
     * Byte offset at which the asset's data starts inside the file the descriptor points to.
     * Reading the asset needs this offset together with the descriptor's length.
     */
    public static long getStartOffset(AssetFileDescriptor descriptor) {
        return state() >= 0 ? descriptor.getStartOffset() : 0L;
    }

    public static int getState(Character character) {
        return gate() > 0 ? character.state : 0;
    }

    public static int getState(Mover mover) {
        return state() >= 0 ? mover.state : 0;
    }

    public static int getState(ScrollController2 controller) {
        return gate() > 0 ? controller.state : 0;
    }

    public static int getStatus() {
        return 1;
    }

    public static int getStatus(Object board) {
        return state() >= 0 ? ((BoardView3) board).cursor : 0;
    }

    /**
     * Reads BotController.step; the overload taking an image returns that image's width instead.
     */
    public static int getStep() {
        return gate() > 0 ? BotController.step : 0;
    }

    public static int getStep(Object image) {
        return state() >= 0 ? ((ImageBitmap) image).width() : 0;
    }

    /**
     * AudioManager.STREAM_MUSIC is the media stream, so sound played on it follows the media
     * volume.
     */
    public static int getStreamType() {
        return gate() > 0 ? AudioManager.STREAM_MUSIC : 0;
    }

    public static int getSubMode(Object character) {
        return state() >= 0 ? ((Character) character).subMode : 0;
    }

    /**
     * Shared list of entry tables, handed out itself.
     */
    public static SyncVector getTableList() {
        return gate() > 0 ? EntryTable.tables : null;
    }

    public static byte getTail(Object slot) {
        return state() >= 0 ? ((Slot) slot).flagB : 0;
    }

    public static Object getTeamTarget(Object team) {
        return gate() > 0 ? ((Team) team).target : null;
    }

    public static int getTick() {
        return 1;
    }

    public static int getTickSound() {
        return state() >= 0 ? SoundManager.SLOT_24 : 0;
    }

    public static int getTimer(Object mover) {
        return gate() > 0 ? ((Mover) mover).timer : 0;
    }

    public static String getTitleText() {
        return state() >= 0 ? AppConfig.titleText : null;
    }

    /**
     * Returns GameScreen.activeDialog; isDialogOpen() is true exactly when this is non-null.
     */
    public static TimedMessageDialog getTopDialog() {
        return gate() > 0 ? GameScreen.activeDialog : null;
    }

    public static int getTopY(Object controller) {
        return state() >= 0 ? ((ScrollController2) controller).offset : 0;
    }

    public static int getTouchY() {
        return gate() > 0 ? GameScreen.touchY : 0;
    }

    public static String getUser() {
        return state() >= 0 ? MainActivity.userName : null;
    }

    /**
     * Returns BackgroundWorker's jobs field, typed as Request.
     */
    public static Request getVector() {
        return gate() > 0 ? BackgroundWorker.jobs : null;
    }

    public static int getViewHeight() {
        return state() >= 0 ? GameCanvas.screenHeight / 2 : 0;
    }

    /**
     * index goes straight into MainScreen.widgets, so a value outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Widget getWidgetAt(int index) {
        return gate() > 0 ? MainScreen.widgets[index] : null;
    }

    public static int getWidth() {
        return state() >= 0 ? GameCanvas.screenWidth : 0;
    }

    public static int getWidth(ImageBitmap image) {
        return gate() > 0 ? image.width() : 0;
    }

    public static int getWidth(ScrollController2 controller) {
        return state() >= 0 ? controller.width : 0;
    }

    public static int getWidthOf(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).width() : 0;
    }

    /**
     * guard, guardIndex, guardSign and guardValue return 1 without consulting gate() or state().
     */
    public static int guard() {
        return 1;
    }

    public static int guardIndex() {
        return 1;
    }

    public static int guardSign() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    /**
     * printStackTrace writes to standard error. handleError, logError, logException,
     * printStackTrace and reportError(Exception) each do only this.
     */
    public static void handleError(IOException e) {
        if (state() >= 0) {
            e.printStackTrace();
        }
    }

    /**
     * Reads entry 13 of GameScreen.flags, the array whose entry 5 flush() lowers.
     */
    public static boolean hasCancel() {
        return gate() > 0 ? GameScreen.flags[13] : false;
    }

    public static int hasEvent() {
        return 1;
    }

    public static int height() {
        return state() >= 0 ? GameCanvas.screenHeight : 0;
    }

    public static int heightFlag() {
        return 1;
    }

    public static int heightLimit() {
        return gate() > 0 ? GameCanvas.screenHeight : 0;
    }

    // A text menu's box height, as its opener sizes it.
    public static int heightOf(MenuScreen menu) {
        return state() >= 0 ? menu.menuHeight : 0;
    }

    /**
     * heightOf(Object) reads an image's height; the MenuScreen overload, chosen by declared type,
     * reads menuHeight instead.
     */
    public static int heightOf(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).height() : 0;
    }

    public static GameFont hintFont() {
        return state() >= 0 ? GameFont.hintFont : null;
    }

    public static MainScreen2 homeScreen() {
        return gate() > 0 ? MainScreen.home : null;
    }

    public static ImageBitmap iconC() {
        return state() >= 0 ? BubbleShooterScene.iconC : null;
    }

    /**
     * idOf(MessageRenderer) returns the renderer's step, and idOf(Npc) returns the npc's id.
     */
    public static int idOf(MessageRenderer renderer) {
        return gate() > 0 ? renderer.step : 0;
    }

    public static int idOf(Npc npc) {
        return state() >= 0 ? npc.id : 0;
    }

    // Named the other way round, as the screen-size pair: the groups' frames lie one under the
    // other (source y imageWidth / frames * frame, width imageHeight), so this one gives the width.
    public static int imageHeight(Object image) {
        return gate() > 0 ? ((ImageBitmap) image).width() : 0;
    }

    public static int imageWidth(Object image) {
        return state() >= 0 ? ((ImageBitmap) image).height() : 0;
    }

    public static boolean inBattle() {
        return gate() > 0 ? GameScreen.inBattle : false;
    }

    public static int indexOf(Object unit) {
        return state() >= 0 ? ((Unit2) unit).kind : 0;
    }

    /**
     * Loads SpriteTable's entries. The drawing helpers that take an int id draw through the same
     * SpriteTable.drawSprite.
     */
    public static void init() {
        if (gate() > 0) {
            SpriteTable.loadAll();
        }
    }

    /**
     * Binds the ActivityBridge to the given Activity; completeRequest later calls complete on a
     * bridge of the same type.
     */
    public static void initBilling(Object billing, Activity activity) {
        if (state() >= 0) {
            ((ActivityBridge) billing).attach(activity);
        }
    }

    /**
     * Builds a new Random on each call, and nextInt(360) gives 0 to 359 inclusive.
     */
    public static int initialPhase() {
        return state() >= 0 ? new Random().nextInt(360) : 0;
    }

    /**
     * Replaces the array, so images stored in the old one are no longer reached through
     * GameScreen.spriteRow. The three new entries stay null until set.
     */
    public static void initImages() {
        if (gate() > 0) {
            GameScreen.spriteRow = new ImageBitmap[3];
        }
    }

    public static long intervalOf(Object icon) {
        return gate() > 0 ? ((CooldownIcon) icon).cooldown : 0L;
    }

    public static boolean isActive() {
        return state() >= 0 ? EnemyGroup.active : false;
    }

    public static boolean isActiveUnit(Object character) {
        return gate() > 0 ? ((Character) character).alive : false;
    }

    /**
     * Compares the two characters' side values, so a character is always allied with itself.
     */
    public static boolean isAllied(Object target, Object character) {
        return state() >= 0 ? ((Character) target).side == ((Character) character).side : false;
    }

    /**
     * True once altImage is set on the handler; defaultAltImage returns Handler2.tileA.
     */
    public static boolean isAltMode(Object handler) {
        return gate() > 0 ? ((Handler2) handler).altImage != null : false;
    }

    public static boolean isAvailable() {
        return state() >= 0 ? BotController.available : false;
    }

    public static boolean isBusy() {
        return gate() > 0 ? BotController.busy : false;
    }

    /**
     * Checks only whether the key is present in GameScreen2.imageCache, which clearCache empties.
     */
    public static boolean isCached(String name) {
        return state() >= 0 ? GameScreen2.imageCache.containsKey(name) : false;
    }

    public static boolean isChecked(Object box) {
        return gate() > 0 ? ((CheckBox) box).isChecked() : false;
    }

    public static boolean isDialogOpen() {
        return state() >= 0 ? GameScreen.activeDialog != null : false;
    }

    public static boolean isDialogOpen(TimedMessageDialog dialog) {
        return gate() > 0 ? dialog.modal : false;
    }

    /**
     * A null text throws NullPointerException, and a string of spaces is not empty. isEmptyStr is
     * identical under gate().
     */
    public static boolean isEmpty(String text) {
        return state() >= 0 ? text.length() == 0 : false;
    }

    public static boolean isEmptyStr(String text) {
        return gate() > 0 ? text.length() == 0 : false;
    }

    public static boolean isEnabled() {
        return state() >= 0 ? BackgroundWorker.enabled : false;
    }

    public static boolean isFrozen(Object character) {
        return gate() > 0 ? ((Character) character).frozen : false;
    }

    public static boolean isHidden(Object character) {
        return state() >= 0 ? ((Character) character).hidden : false;
    }

    // The tick's active menu waits (takes no input) while a dialog is shown over it.
    public static boolean isIdle() {
        return gate() > 0 ? GameScreen.currentScene != null : false;
    }

    public static boolean isKind(Object combatant, int kind) {
        return state() >= 0 ? ((Combatant) combatant).kind == kind : false;
    }

    /**
     * Landscape only when the width is strictly greater, so a square screen counts as portrait.
     */
    public static boolean isLandscape(Object tracker) {
        return gate() > 0 ? GameCanvas.screenWidth > GameCanvas.screenHeight : false;
    }

    public static boolean isLeader(Object character) {
        return state() >= 0 ? ((Character) character).leader : false;
    }

    public static boolean isLocked() {
        return gate() > 0 ? WatchdogThread.waiting : false;
    }

    /**
     * isLocked(Bounds2) reads marked, isLocked(Bullet) reads locked, and isLocked() reads
     * WatchdogThread.waiting.
     */
    public static boolean isLocked(Bounds2 ball) {
        return state() >= 0 ? ball.marked : false;
    }

    public static boolean isLocked(Bullet bullet) {
        return gate() > 0 ? bullet.locked : false;
    }

    public static boolean isMenuOpen() {
        return state() >= 0 ? MenuScreen.activeMenu != null : false;
    }

    /**
     * Compares owners by reference, not with equals.
     */
    public static boolean isOwnedBy(Object owner, Object particle) {
        return gate() > 0 ? ((Particle) particle).owner == owner : false;
    }

    public static boolean isPaused() {
        return state() >= 0 ? GameScreen.paused : false;
    }

    public static boolean isPaused(BoardView2 board) {
        return gate() > 0 ? board.paused : false;
    }

    /**
     * Counts the layer as paused while layerReady is false.
     */
    public static boolean isPaused(GameLayer layer) {
        return state() >= 0 ? !layer.layerReady : false;
    }

    // A refresh is pending on the login screen; the screen clears it once it has asked for one.
    public static boolean isReady() {
        return gate() > 0 ? GameLayer.pendingRefresh : false;
    }

    public static boolean isReady(Object message) {
        return state() >= 0 ? ((SoftMessage) message).ready : false;
    }

    public static boolean isRunning() {
        return gate() > 0 ? MonitorThread.running : false;
    }

    public static boolean isSelectable(Object ball) {
        return state() >= 0 ? ((Bounds2) ball).active : false;
    }

    public static boolean isShowingIcon(Object dialog) {
        return gate() > 0 ? ((TimedMessageDialog) dialog).icon != null : false;
    }

    /**
     * Compares by reference, so two distinct image objects with equal content are still not
     * special. matches and sameNode compare the same way.
     */
    public static boolean isSpecial(Object image, Object special) {
        return state() >= 0 ? image == special : false;
    }

    public static boolean isSplit() {
        return gate() > 0 ? GameScreen.narrow : false;
    }

    public static boolean isTablet() {
        return state() >= 0 ? GameScreen.wide : false;
    }

    public static boolean isVisible(Object overlay) {
        return gate() > 0 ? ((Overlay) overlay).shown : false;
    }

    public static int itemType(Object cell) {
        return state() >= 0 ? ((Cell) cell).kind : 0;
    }

    public static String join(StringBuilder builder) {
        return gate() > 0 ? builder.toString() : null;
    }

    public static SoftKeyboard keyFor(Object screen) {
        return state() >= 0 ? ((MenuScreen2) screen).keyboard : null;
    }

    public static int kindColumn(Object grid) {
        return gate() > 0 ? ((Grid) grid).cols : 0;
    }

    public static String labelOf(Object grid) {
        return state() >= 0 ? ((Grid) grid).title : null;
    }

    public static Layer[] layers() {
        return gate() > 0 ? SpriteTable.layers : null;
    }

    public static int left(Rect rect) {
        return state() >= 0 ? rect.left : 0;
    }

    /**
     * lengthOf(Object), listSize and sizeOf cast to Vector, so any other list type throws
     * ClassCastException. lengthOf(Object[]) is picked for arrays, and lengthOf(SpriteController)
     * returns the controller's frame field.
     */
    public static int lengthOf(Object list) {
        return gate() > 0 ? ((Vector) list).size() : 0;
    }

    public static int lengthOf(Object[] items) {
        return state() >= 0 ? items.length : 0;
    }

    public static int lengthOf(SpriteController controller) {
        return gate() > 0 ? controller.frame : 0;
    }

    // A text menu's wrapped lines (its opener sets them as its items).
    public static String[] linesOf(Object menu) {
        return state() >= 0 ? ((MenuScreen) menu).items : null;
    }

    public static int listSize(Object list) {
        return gate() > 0 ? ((Vector) list).size() : 0;
    }

    /**
     * loadLegacyModel and parseModel load through loadFromResource, while loadModel, loadPath and
     * writeText(ModelReader, String) load through loadFromPath.
     */
    public static void loadLegacyModel(Object reader, String path) {
        if (state() >= 0) {
            ((ModelReader) reader).loadFromResource(path);
        }
    }

    public static void loadModel(Object reader, String path) {
        if (gate() > 0) {
            ((ModelReader) reader).loadFromPath(path);
        }
    }

    public static void loadPath(Object reader, String path) {
        if (state() >= 0) {
            ((ModelReader) reader).loadFromPath(path);
        }
    }

    public static boolean lockedOf(Object character) {
        return gate() > 0 ? ((Character) character).entryLocked : false;
    }

    public static void logEntry(Object log, byte mode, int x) {
        if (state() >= 0) {
            ((PacketWriter) log).sendByteAndInt(mode, x);
        }
    }

    public static void logError(Exception e) {
        if (gate() > 0) {
            e.printStackTrace();
        }
    }

    public static void logException(Exception e) {
        if (state() >= 0) {
            e.printStackTrace();
        }
    }

    public static String longLabel() {
        return gate() > 0 ? "" : null;
    }

    /**
     * slot indexes MenuScreen.slotMenus directly, so an out-of-range slot throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Object lookup(int slot) {
        return state() >= 0 ? MenuScreen.slotMenus[slot] : null;
    }

    public static boolean matches(Object target, Object unit) {
        return gate() > 0 ? target == unit : false;
    }

    public static int maxHeight() {
        return state() >= 0 ? GameCanvas.screenHeight : 0;
    }

    public static int maxX(Object sprite) {
        return gate() > 0 ? ((SpriteController) sprite).left + ((SpriteController) sprite).width : 0;
    }

    public static String message() {
        return state() >= 0 ? "" : null;
    }

    public static void moveTo(int id, int x, int y) {
        if (gate() > 0) {
            Fighter.walkTo(id, x, y);
        }
    }

    public static CheckBox musicBox(Object view) {
        return state() >= 0 ? ((SetupView) view).musicBox : null;
    }

    public static SyncVector nameArray() {
        return gate() > 0 ? Fighter3.nameList : null;
    }

    public static BitmapFont newFont() {
        return state() >= 0 ? BitmapFont.STYLE_06 : null;
    }

    /**
     * newInput, openResource and openStream all open through AssetOpener.open. The caller owns the
     * returned stream and must close it.
     */
    public static InputStream newInput(String path) {
        return gate() > 0 ? AssetOpener.open(path) : null;
    }

    public static CheckBox notificationsBox(Object view) {
        return state() >= 0 ? ((SetupView) view).notificationsBox : null;
    }

    /**
     * Hands slot, code and delay to PurchaseFlowGate.schedule.
     */
    public static void notify(int slot, int code, long delay) {
        if (gate() > 0) {
            PurchaseFlowGate.schedule(slot, code, delay);
        }
    }

    public static void onTapped(Object key) {
        if (state() >= 0) {
            ((SoftKeyboard) key).show();
        }
    }

    public static InputStream openResource(String path) {
        return gate() > 0 ? AssetOpener.open(path) : null;
    }

    public static InputStream openStream(String path) {
        return gate() > 0 ? AssetOpener.open(path) : null;
    }

    public static Object owner(Object fighter) {
        return gate() > 0 ? ((Fighter) fighter).owner : null;
    }

    public static int panelOffset(Object panel) {
        return state() >= 0 ? ((MessagePanel) panel).offset : 0;
    }

    /**
     * Trims surrounding spaces, so " 42 " gives 42. Text that is not a whole number, such as "4x",
     * gives 0 instead of throwing. Because only NumberFormatException is caught, a null text still
     * throws NullPointerException from trim().
     */
    public static int parseCode(String text) {
        if (gate() > 0) {
            try {
                return Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Float.parseFloat ignores leading and trailing whitespace itself and throws
     * NumberFormatException for text such as "1.2.3".
     */
    public static float parseFloat(String text) {
        return state() >= 0 ? Float.parseFloat(text) : 0.0F;
    }

    /**
     * Unlike parseCode, a malformed number such as "12a" throws NumberFormatException to the
     * caller; toInt is identical.
     */
    public static int parseInt(String text) {
        return gate() > 0 ? Integer.parseInt(text.trim()) : 0;
    }

    public static void parseModel(Object reader, String path) {
        if (state() >= 0) {
            ((ModelReader) reader).loadFromResource(path);
        }
    }

    /**
     * Values outside -32768 to 32767, such as "40000", throw NumberFormatException rather than
     * wrapping.
     */
    public static short parseShort(String text) {
        return gate() > 0 ? Short.parseShort(text.trim()) : 0;
    }

    public static void pauseGame(Object view) {
        if (state() >= 0) {
            ((GameView) view).onPause();
        }
    }

    public static Object pendingTarget() {
        return gate() > 0 ? BattleUnit.pendingTarget : null;
    }

    public static Object pendingView() {
        return state() >= 0 ? GameScreen.currentScene : null;
    }

    /**
     * The one-argument form plays a sound at full volume 1.0 through SoundPlayer.playSound; the
     * three-argument overload goes to SoundPlayer.playMusic instead.
     */
    public static void playSound(int index) {
        if (gate() > 0) {
            SoundPlayer.playSound(index, 1.0f);
        }
    }

    public static void playSound(int index, float volume, boolean loop) {
        if (state() >= 0) {
            SoundPlayer.playMusic(index, volume, loop);
        }
    }

    public static int pointX(Object point) {
        return gate() > 0 ? ((Point2) point).startX : 0;
    }

    public static int pointY(Object point) {
        return state() >= 0 ? ((Point2) point).startY : 0;
    }

    /**
     * Shows the message through MainScreen.home; showMessage uses GameScreen.currentScreen with a
     * fixed 3000.
     */
    public static void postMessage(String text, short duration) {
        if (gate() > 0) {
            MainScreen.home.showMessage(text, duration);
        }
    }

    /**
     * prepareSprite and uploadSprite both call ImageBitmap.prepare().
     */
    public static void prepareSprite(Object image) {
        if (state() >= 0) {
            ((ImageBitmap) image).prepare();
        }
    }

    public static ModelReader primary() {
        return gate() > 0 ? Sprite2.primaryModel : null;
    }

    public static void printStackTrace(Exception e) {
        if (state() >= 0) {
            e.printStackTrace();
        }
    }

    public static int priorityOf(Object character) {
        return gate() > 0 ? ((Character) character).priority : 0;
    }

    public static int probeIndex() {
        return 1;
    }

    public static void pushLayer(Object canvas) {
        if (state() >= 0) {
            ((CanvasDrawer2) canvas).flush();
        }
    }

    /**
     * Only records the value in the editor; nothing is stored until the caller runs commit() or
     * apply() on that editor.
     */
    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        if (gate() > 0) {
            editor.putBoolean(key, value);
        }
    }

    /**
     * Widens the short and stores it with putInt, so it must be read back with getInt. apply()
     * updates the in-memory preferences at once and writes to disk in the background, without
     * reporting failure.
     */
    public static void putShort(Object store, String key, short value) {
        if (state() >= 0) {
            ((SharedPreferences) store).edit().putInt(key, value).apply();
        }
    }

    public static void putString(Object reader, String text) {
        if (gate() > 0) {
            ((ModelReader) reader).name = text;
        }
    }

    public static int queueSize(Object unit) {
        return state() >= 0 ? ((BattleUnit) unit).queue : 0;
    }

    /**
     * Returns one line without its line terminator. It returns null both at end of stream and when
     * reading fails, so a caller cannot tell the two apart.
     */
    public static String readAll(BufferedReader reader) {
        if (gate() > 0) {
            try {
                return reader.readLine();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static int readFirst(Object reader) {
        return state() >= 0 ? ((ModelReader) reader).baseIndex : 0;
    }

    /**
     * Bitmap.getPixels copies the ARGB ints of the width × height block at (x, y) into pixels,
     * starting at offset and advancing stride per row; a 10 × 10 block with stride 10 at offset 0
     * fills 100 entries. A block outside the bitmap throws IllegalArgumentException, and a
     * too-short array throws ArrayIndexOutOfBoundsException.
     */
    public static void readPixels(ImageBitmap image, int[] pixels, int offset, int stride, int x, int y, int width, int height) {
        if (gate() > 0) {
            image.bitmap.getPixels(pixels, offset, stride, x, y, width, height);
        }
    }

    public static int readyLevel() {
        return 1;
    }

    public static int readyState() {
        return 1;
    }

    /**
     * Drops the Fighter3's reference to its data by setting it to null.
     */
    public static void recycle(Object sprite) {
        if (state() >= 0) {
            ((Fighter3) sprite).data = null;
        }
    }

    /**
     * refresh() and requestRedraw both raise GameScreen.dirty; nothing in this class lowers it.
     */
    public static void refresh() {
        if (gate() > 0) {
            GameScreen.dirty = true;
        }
    }

    /**
     * invalidate() schedules a redraw of the window's decor view; as an Android View call it
     * belongs on the UI thread.
     */
    public static void refresh(Object activity) {
        if (state() >= 0) {
            ((Activity) activity).getWindow().getDecorView().invalidate();
        }
    }

    public static void refreshAll() {
        if (gate() > 0) {
            Fighter.reloadBoard();
        }
    }

    public static void refreshSlot(Object panel) {
        if (state() >= 0) {
            ((MessagePanel) panel).slot = null;
        }
    }

    /**
     * MessagePanel.active holds one panel, so registering one replaces the panel registered
     * before.
     */
    public static void register(Object panel) {
        if (gate() > 0) {
            MessagePanel.active = (MessagePanel) panel;
        }
    }

    public static void releaseAll() {
        if (state() >= 0) {
            SoundPlayer.releasePlayers();
        }
    }

    /**
     * ViewGroup.removeView detaches the child; the casts throw ClassCastException for objects that
     * are not a View or a ViewGroup.
     */
    public static void removeView(Object parent, Object view) {
        if (gate() > 0) {
            ((ViewGroup) parent).removeView((View) view);
        }
    }

    /**
     * Logs a warning whose tag is the code in decimal, so 7 gives the tag "7", with an empty
     * message.
     */
    public static void reportError(int code) {
        if (state() >= 0) {
            Log.w(String.valueOf(code), "");
        }
    }

    public static void reportError(Exception e) {
        if (gate() > 0) {
            e.printStackTrace();
        }
    }

    public static void requestRedraw() {
        if (state() >= 0) {
            GameScreen.dirty = true;
        }
    }

    /**
     * reset calls GameScreen.resetFlags and resetState calls GameScreen.resetState; neither
     * triggers the other.
     */
    public static void reset() {
        if (gate() > 0) {
            GameScreen.resetFlags();
        }
    }

    public static void resetAll() {
        if (state() >= 0) {
            BattleUnit.resetAll();
        }
    }

    public static void resetSession(Object board) {
        if (gate() > 0) {
            ((BoardView3) board).paused = false;
        }
    }

    public static void resetState() {
        if (state() >= 0) {
            GameScreen.resetState();
        }
    }

    public static void resetTarget(Object combatant) {
        if (gate() > 0) {
            ((Combatant) combatant).target = null;
        }
    }

    public static void resetTimers() {
        if (state() >= 0) {
            GameLayer.transitionTimerStart = 0;
        }
    }

    public static void restore(Object snapshot) {
        if (gate() > 0) {
            ((Snapshot) snapshot).restore();
        }
    }

    /**
     * Returns the smaller of the two values, so 1.5 and 1.2 give 1.2; Math.min returns NaN if
     * either is NaN.
     */
    public static float roundScale(float first, float second) {
        return state() >= 0 ? Math.min(first, second) : 0.0F;
    }

    public static boolean sameNode(Object first, Object second) {
        return gate() > 0 ? first == second : false;
    }

    public static boolean sameText(String text, String other) {
        return state() >= 0 ? text.equals(other) : false;
    }

    /**
     * scale and wrap(int) return the value unchanged.
     */
    public static int scale(int value) {
        return gate() > 0 ? value : 0;
    }

    public static int screenCenterX() {
        return state() >= 0 ? GameScreen.centerX : 0;
    }

    // The two screen-size bridges are named the other way round: the full-screen rectangle is
    // (screen width, AppUtils.screenWidth()), so this one gives the width and screenWidth the height.
    public static int screenHeight() {
        return gate() > 0 ? GameCanvas.screenWidth : 0;
    }

    public static int screenLimit() {
        return state() >= 0 ? GameCanvas.screenWidth : 0;
    }

    public static int screenWidth() {
        return gate() > 0 ? GameCanvas.screenHeight : 0;
    }

    public static int screenY() {
        return state() >= 0 ? ArenaScreen.buttonY : 0;
    }

    public static ModelReader secondary() {
        return gate() > 0 ? Sprite2.secondaryModel : null;
    }

    /**
     * Drops the sign, then shifts right by 4, which divides by 16 rounding down: -37 gives 37 >> 4
     * = 2. Integer.MIN_VALUE stays negative through Math.abs and gives -134217728.
     */
    public static int sectorOf(int value) {
        return state() >= 0 ? Math.abs(value) >> 4 : 0;
    }

    /**
     * MediaPlayer.seekTo takes the position in milliseconds and is valid only once the player is
     * prepared.
     */
    public static void seekTo(Object player, int position) {
        if (gate() > 0) {
            ((MediaPlayer) player).seekTo(position);
        }
    }

    /**
     * Sends type and flag through Message2.sendShort, with 0 as the third value.
     */
    public static void sendMessage(Object message, byte type, byte flag, String extra) {
        if (state() >= 0) {
            ((Message2) message).sendShort(type, flag, 0);
        }
    }

    /**
     * Returns PacketWriter.current, the kind of writer that applyShort, applyWithName, logEntry
     * and writeText(Object, String) take as their first argument.
     */
    public static PacketWriter session() {
        return gate() > 0 ? PacketWriter.current : null;
    }

    /**
     * The animation argument is cast to int[], so any other array type throws ClassCastException.
     */
    public static void setAnimation(Object player, Object animation, int frame) {
        if (state() >= 0) {
            ((Player) player).setAnimation((int[]) animation, frame);
        }
    }

    /**
     * With fillViewport true, a ScrollView stretches a shorter child to its own height.
     */
    public static void setFillViewport(Object view, boolean fill) {
        if (gate() > 0) {
            ((ScrollView) view).setFillViewport(fill);
        }
    }

    public static void setFocusableInTouchMode(Object view, boolean focusable) {
        if (state() >= 0) {
            ((View) view).setFocusableInTouchMode(focusable);
        }
    }

    /**
     * Shows a long Toast; Toast.makeText needs a thread with a Looper, normally the UI thread.
     */
    public static void setHint(Object context, String text) {
        if (gate() > 0) {
            Toast.makeText((Context) context, text, Toast.LENGTH_LONG).show();
        }
    }

    public static void setIndex(int index) {
        if (state() >= 0) {
            MainScreen.selectedIndex = index;
        }
    }

    /**
     * The cast accepts null, which leaves no active menu.
     */
    public static void setMenu(Object menu) {
        if (gate() > 0) {
            MenuScreen.activeMenu = (MenuScreen) menu;
        }
    }

    public static void setMode(int mode) {
        if (state() >= 0) {
            ScreenManager.displayMode = mode;
        }
    }

    public static void setName(Object sprite, String name) {
        if (gate() > 0) {
            ((Sprite) sprite).name = name;
        }
    }

    public static void setPending(int team) {
        if (state() >= 0) {
            Team.pendingIndex = team;
        }
    }

    public static void setPhase(int phase) {
        if (gate() > 0) {
            GameScreen.phase = phase;
        }
    }

    /**
     * Replaces WatchdogThread2.watchTarget with target; a later call replaces it again.
     */
    public static void setTarget(String packageName, Object target) {
        if (state() >= 0) {
            WatchdogThread2.watchTarget = target;
        }
    }

    public static Object settingsPage() {
        return state() >= 0 ? GameScreen.settingsPage : null;
    }

    public static void setTypeface(Paint paint, Typeface typeface) {
        if (gate() > 0) {
            paint.setTypeface(typeface);
        }
    }

    public static void show(Object key, String message, String text) {
        if (gate() > 0) {
            Flags.set(key);
        }
    }

    public static void showExitDialog() {
        if (state() >= 0) {
            MainActivity.instance.showExitDialog();
        }
    }

    /**
     * Opens MainScreen.home's menu, the same home screen postMessage writes to.
     */
    public static void showMenu(Object list, int code) {
        if (gate() > 0) {
            MainScreen.home.showMenu();
        }
    }

    // A message on the screen in front (nothing sets a home screen).
    public static void showMessage(String text) {
        if (state() >= 0) {
            GameScreen.currentScreen.showMessage(text, (short) 3000);
        }
    }

    public static int sizeOf(Object list) {
        return gate() > 0 ? ((Vector) list).size() : 0;
    }

    public static int slotHeight(Object slot) {
        return state() >= 0 ? ((Slot) slot).index : 0;
    }

    /**
     * elementAt(0) throws ArrayIndexOutOfBoundsException on an empty Vector.
     */
    public static Object slotOf(Object list) {
        return gate() > 0 ? ((Vector) list).elementAt(0) : null;
    }

    public static int slotWidth(Object slot) {
        return state() >= 0 ? ((Slot) slot).amount : 0;
    }

    /**
     * Makes the same Effect2.launch call as drawEffect; spawnEffect goes to Effect2.spawnAt
     * instead.
     */
    public static void spawn(int x, int y, boolean front, int kind, int delay, Object fighter, int size) {
        if (gate() > 0) {
            Effect2.launch(x, y, front, kind, delay, (Fighter) fighter, size);
        }
    }

    public static void spawnEffect(int x, int y, int direction, Object target, Object extra, Object fighter, int size) {
        if (state() >= 0) {
            Effect2.spawnAt(x, y, direction, target, extra, (Fighter) fighter, size);
        }
    }

    /**
     * Same FrameData.count field as getChance.
     */
    public static int speedOf(Object data) {
        return gate() > 0 ? ((FrameData) data).count : 0;
    }

    public static ImageBitmap spriteImage(Object sprite) {
        return state() >= 0 ? ((Sprite) sprite).image : null;
    }

    /**
     * MediaPlayer.start() works only on a prepared, started, paused or completed player and throws
     * IllegalStateException in other states.
     */
    public static void start(Object player) {
        if (gate() > 0) {
            ((MediaPlayer) player).start();
        }
    }

    /**
     * Thread.start() may run only once per Thread object; a second call throws
     * IllegalThreadStateException.
     */
    public static void start(Thread thread, boolean running) {
        if (state() >= 0) {
            thread.start();
        }
    }

    /**
     * Check used by the other half of the bridges. It returns 1, so state() >= 0 always holds;
     * unlike gate() > 0, it would still pass at 0.
     */
    public static int state() {
        return 1;
    }

    public static int stateCheckSpacing() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static String stateText() {
        return gate() > 0 ? "" : null;
    }

    public static void stop(Object actor) {
        if (state() >= 0) {
            ((SpriteActor) actor).stop();
        }
    }

    /**
     * stopAll and stopAllSounds both call SoundManager.instance.stopAllSounds(); sync calls
     * update() on the same instance.
     */
    public static void stopAll() {
        if (gate() > 0) {
            SoundManager.instance.stopAllSounds();
        }
    }

    public static void stopAllSounds() {
        if (state() >= 0) {
            SoundManager.instance.stopAllSounds();
        }
    }

    public static void submit(Object session, String code) {
        if (gate() > 0) {
            ((Message2) session).sendLoggedString(code);
        }
    }

    public static String suffix() {
        return state() >= 0 ? AppConfig.suffix : null;
    }

    public static void sync() {
        if (gate() > 0) {
            SoundManager.instance.update();
        }
    }

    /**
     * Returns ItemTable.items itself.
     */
    public static SyncHashtable table() {
        return state() >= 0 ? ItemTable.items : null;
    }

    /**
     * The cast widens frameDelay without scaling it; getFrameDelay multiplies the same value by
     * one million.
     */
    public static long targetFrameTime() {
        return gate() > 0 ? (long) GameView.frameDelay : 0L;
    }

    public static int targetSlot() {
        return state() >= 0 ? SceneRenderer.targetSlot : 0;
    }

    public static String text(StringBuilder builder) {
        return gate() > 0 ? builder.toString() : null;
    }

    /**
     * Decimal text of the long, so -7 gives "-7".
     */
    public static String text(long value) {
        return state() >= 0 ? String.valueOf(value) : null;
    }

    public static String third(Object helper) {
        return gate() > 0 ? ((RequestHelper) helper).third : null;
    }

    public static int tick() {
        return 1;
    }

    public static long timeOf(Object cell) {
        return state() >= 0 ? ((Cell) cell).time : 0L;
    }

    public static EditText titleField(Object view) {
        return gate() > 0 ? ((SetupView) view).titleInput : null;
    }

    public static String titleFor() {
        return state() >= 0 ? "" : null;
    }

    public static Bitmap toBitmap(ImageBitmap image) {
        return gate() > 0 ? image.bitmap : null;
    }

    public static String toImageString(StringBuilder builder) {
        return state() >= 0 ? builder.toString() : null;
    }

    public static int toInt(String text) {
        return gate() > 0 ? Integer.parseInt(text.trim()) : 0;
    }

    public static SoftKeyboard toKeyboard(Object screen) {
        return state() >= 0 ? ((MenuScreen2) screen).keyboard : null;
    }

    public static Bitmap toNative(ImageBitmap image) {
        return gate() > 0 ? image.bitmap : null;
    }

    public static int top(Rect rect) {
        return gate() > 0 ? rect.top : 0;
    }

    /**
     * Pattern.quote makes every character literal, so "a.b" used as a regex matches only "a.b" and
     * not "axb".
     */
    public static String toPattern(String text) {
        return state() >= 0 ? Pattern.quote(text) : null;
    }

    public static String toStr(StringBuilder builder) {
        return gate() > 0 ? builder.toString() : null;
    }

    /**
     * String.valueOf gives "null" for null instead of throwing.
     */
    public static String toText(Object value) {
        return state() >= 0 ? String.valueOf(value) : null;
    }

    public static int touchUpGate() {
        return 1;
    }

    public static int typeOf(Object unit) {
        return state() >= 0 ? ((Unit2) unit).type : 0;
    }

    /**
     * The drawer comes from GameApp.screen through GameView.getCanvasDrawer.
     */
    public static CanvasDrawer unwrapCanvas(Object canvas) {
        return gate() > 0 ? GameView.getCanvasDrawer(GameApp.screen) : null;
    }

    /**
     * Forwards the force flag to CooldownIcon.update.
     */
    public static void update(Object state, Object icon, boolean force) {
        if (state() >= 0) {
            ((CooldownIcon) icon).update(force);
        }
    }

    public static void uploadSprite(Object image) {
        if (gate() > 0) {
            ((ImageBitmap) image).prepare();
        }
    }

    public static int viewHeight() {
        return state() >= 0 ? GameCanvas.screenHeight : 0;
    }

    public static int viewWidth() {
        return gate() > 0 ? GameCanvas.screenWidth : 0;
    }

    public static int widthOf(Object image) {
        return state() >= 0 ? ((ImageBitmap) image).width() : 0;
    }

    public static int widthOfCell(Object cell) {
        return gate() > 0 ? ((Cell) cell).size : 0;
    }

    public static int windowState() {
        return 1;
    }

    public static int wrap(int value) {
        return state() >= 0 ? value : 0;
    }

    public static String wrap(String text) {
        return gate() > 0 ? text : null;
    }

    public static String wrapError(Exception e) {
        return state() >= 0 ? String.valueOf(e) : null;
    }

    public static InputStream wrapInput(Object stream) {
        return gate() > 0 ? ((PacketStream) stream).input : null;
    }

    /**
     * Sends the text out through PacketWriter.sendText; the ModelReader overload below loads a
     * file instead.
     */
    public static void writeText(Object writer, String text) {
        if (state() >= 0) {
            ((PacketWriter) writer).sendText(text);
        }
    }

    /**
     * The overload is chosen by declared type: a ModelReader argument loads from the path rather
     * than sending text.
     */
    public static void writeText(ModelReader reader, String path) {
        if (gate() > 0) {
            reader.loadFromPath(path);
        }
    }

    /**
     * The tag is the text of state from String.valueOf, which is "null" if state is null; text
     * becomes the message.
     */
    public static void writeWarning(Object state, String text) {
        if (state() >= 0) {
            Log.w(String.valueOf(state), text);
        }
    }

    /**
     * xOf and pointX read startX, and yOf and pointY read startY.
     */
    public static int xOf(Object point) {
        return gate() > 0 ? ((Point2) point).startX : 0;
    }

    /**
     * Negates half the width, with integer division truncating toward zero, so width 33 gives -16.
     * Adding it to a centre x gives the left edge of an image centred there.
     */
    public static int xOffsetOf(Object image) {
        return state() >= 0 ? -((ImageBitmap) image).width() / 2 : 0;
    }

    public static int yOf(Object point) {
        return gate() > 0 ? ((Point2) point).startY : 0;
    }
}
