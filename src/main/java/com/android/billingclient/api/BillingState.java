/*
 * Collects static one-line bridges that reach game objects, Android graphics, media, streams and
 * sockets through untyped Object parameters, casting each one to the type it expects. Almost every
 * bridge first tests gate() <= 0, and gate() always returns -1. The test therefore always passes
 * and the call, read or write runs; the fallback branch (0, false, null or a skipped call) is
 * never taken. A wrong argument type throws ClassCastException, and a null target throws
 * NullPointerException rather than reaching the fallback. The decode-style bridges skip the gate
 * entirely and hand their four arguments straight to ActivityHelper.decode.
 */
package com.android.billingclient.api;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

import app.game.ActivityHelper;
import app.game.GameLayer;
import app.game.AudioBuffer;
import app.game.BackgroundWorker;
import app.game.BattlePlanner;
import app.game.BitmapFont;
import app.game.BubbleGame;
import app.game.Bullet;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Cell;
import app.game.Combatant;
import app.game.EventSink;
import app.game.Fighter;
import app.game.GameCanvas;
import app.game.GameScreen3;
import app.game.GameState;
import app.game.Grid;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.MainScreen2;
import app.game.MessagePanel;
import app.game.Mover;
import app.game.Particle;
import app.game.Request;
import app.game.SaveSlot;
import app.game.ScrollController;
import app.game.Scroller;
import app.game.Settings;
import app.game.Slot3;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.game.SpriteActor;
import app.game.SpriteController;
import app.game.Store;
import app.game.Strings;
import app.game.TextFont;
import app.game.TextLabel2;
import app.game.Widget;
import app.util.ConfigEntry;
import app.util.Handle;
import com.bradetro.dragonball.MainActivity;
import game.InputView;

/**
 * Static bridges kept in this package: each one checks the gate and then makes its one call,
 * field read or field write. A closed gate returns the type's default and skips the call. This is
 * not the billing library; the purchase flow it starts goes to the app's billing stand-in.
 */
public class BillingState {
    // Billing stand-in: purchase results are ignored, so nothing is ever counted as paid.
    public void handleActivityResult(int requestCode, int resultCode, Intent data) { }
    /**
     * Private and never assigned in this class, so getFallbackSource returns null.
     */
    private static String fallbackSource;
    /**
     * Never assigned here, so getBarHeight returns 0.
     */
    private static int barHeight;
    /**
     * Never assigned here, so getTap returns 0.
     */
    private static int tapSound;
    /**
     * Never assigned here, so getLoopSlot returns 0.
     */
    private static int loopSlot;
    /**
     * Never assigned here; spawnRange() returns this field, which is 0.
     */
    private static int spawnRange;
    /**
     * Never assigned here, so getBarOffset returns 0.
     */
    private static int barOffset;
    /**
     * Never assigned here, so baseOffset() returns 0.
     */
    private static int baseOffset;
    /**
     * Never assigned here, so getTextFlag returns false; the textFlag() method does not read it.
     */
    private static boolean textFlag;

    /**
     * getWidth, screenWidth, getScreenWidth, getWidthLimit and getCount all return the same
     * GameCanvas.screenWidth value, read at the moment of the call.
     */
    public static int getWidth() { return gate() <= 0 ? GameCanvas.screenWidth : 0; }
    /**
     * Like gate(), checkSocket, guard, sizeFlag, detailState, state, guardValue, getStep,
     * getFallState, getRank and code take no input and always return -1; no socket or other object
     * is touched.
     */
    public static int checkSocket() { return -1; }
    public static int guard() { return -1; }
    /**
     * Reads the ScrollController's mDragging field directly, so a caller sees its current value
     * with no synchronization.
     */
    public static boolean isDragging(Object o) { return gate() <= 0 ? ((ScrollController) o).mDragging : false; }
    public static int getTargetY(Object o) { return gate() <= 0 ? ((ScrollController) o).mTargetY : 0; }
    /**
     * An index outside 0..length-1 throws StringIndexOutOfBoundsException; the (char) 0 fallback
     * is never reached, because the gate never closes.
     */
    public static char charAt(String text, int index) { return gate() <= 0 ? text.charAt(index) : (char) 0; }
    /**
     * Returns the tail of text from start; makeName below is identical. A start greater than the
     * length throws, and start equal to the length gives an empty string.
     */
    public static String substring(String text, int start) { return gate() <= 0 ? text.substring(start) : null; }
    /**
     * All arguments pass unchanged to Bitmap.setPixels, so row r of the target rectangle is read
     * from pixels starting at offset + r * stride. The bitmap must be mutable and the array large
     * enough.
     */
    public static void setPixels(Object bitmap, int[] pixels, int offset, int stride, int startX, int startY, int width, int height) { if (gate() <= 0) { ((Bitmap) bitmap).setPixels(pixels, offset, stride, startX, startY, width, height); } }
    /**
     * The int radii widen to float, the boolean is ignored, and rect must be a RectF.
     */
    public static void drawRoundRect(Object canvas, Object rect, int radiusX, int radiusY, boolean unusedFlag, Object paint) { if (gate() <= 0) { ((Canvas) canvas).drawRoundRect((RectF) rect, radiusX, radiusY, (Paint) paint); } }
    public static int getOffsetY(Object o) { return gate() <= 0 ? ((CanvasDrawer) o).offsetY : 0; }
    public static Paint.Style styleFill() { return gate() <= 0 ? Paint.Style.FILL : null; }
    /**
     * The int coordinates widen to float for Canvas.drawRect; the rectangle spans left..right and
     * top..bottom.
     */
    public static void drawRect(Object canvas, int left, int top, int right, int bottom, Object paint) { if (gate() <= 0) { ((Canvas) canvas).drawRect(left, top, right, bottom, (Paint) paint); } }
    public static int screenWidth() { return gate() <= 0 ? GameCanvas.screenWidth : 0; }
    /**
     * Returns whatever ActivityHelper.decode gives for these four arguments, with no gate check.
     * decodeName, getToggleEffect, decode, decodeText, decodeRange, decodeString, readSlice and
     * slice do exactly the same.
     */
    public static String decodeSegment(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String nextId() { return gate() <= 0 ? Strings.ok : null; }
    public static int sizeFlag() { return -1; }
    /**
     * Calls the static SoftKeyboard.wordOf; encodeInput and getText are identical delegates.
     */
    public static String wordOf(Object o) { return gate() <= 0 ? SoftKeyboard.wordOf(o) : null; }
    public static String decodeName(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int balance() { return gate() <= 0 ? Store.balance : 0; }
    public static String encodeInput(Object o) { return gate() <= 0 ? SoftKeyboard.wordOf(o) : null; }
    /**
     * Truncates uptimeMillis to int, so after about 24.8 days of uptime (2^31 ms) the value wraps
     * to negative. Code that subtracts two readings still gets the right elapsed time across one
     * wrap. getTime below is identical.
     */
    public static int now() { return gate() <= 0 ? (int) SystemClock.uptimeMillis() : 0; }
    public static Object getAsset(Object o) { return gate() <= 0 ? ((Handle) o).asset : null; }
    public static boolean isFocused(Object o) { return gate() <= 0 ? ((MessagePanel) o).focused : false; }
    public static ImageBitmap getIcon() { return gate() <= 0 ? BattlePlanner.icon : null; }
    public static BitmapFont dividerFont() { return gate() <= 0 ? BitmapFont.STYLE_05 : null; }
    public static void setTextSize(Object paint, float size) { if (gate() <= 0) { ((Paint) paint).setTextSize(size); } }
    public static Paint getPaint(Object o) { return gate() <= 0 ? ((TextLabel2) o).paint : null; }
    public static void getTextBounds(Object paint, String text, int start, int end, Object bounds) { if (gate() <= 0) { ((Paint) paint).getTextBounds(text, start, end, (Rect) bounds); } }
    public static int gate() { return -1; }
    /**
     * Ignores both size arguments and always draws the image at (posX, posY) with anchor value 24.
     */
    public static void drawButton(Object image, int posX, int posY, int unusedWidth, int unusedHeight, Object drawer) { if (gate() <= 0) { ((CanvasDrawer2) drawer).drawImage((ImageBitmap) image, posX, posY, 24); } }
    public static int detailState() { return -1; }
    public static int slotOf(Object o) { return gate() <= 0 ? ((Fighter) o).slot : 0; }
    /**
     * Returns the Vector's first element. An empty Vector throws NoSuchElementException instead of
     * returning null.
     */
    public static Object findSlot(Object o) { return gate() <= 0 ? ((Vector) o).firstElement() : null; }
    public static int getScreenWidth() { return gate() <= 0 ? GameCanvas.screenWidth : 0; }
    public static long timeOf(Object o) { return gate() <= 0 ? ((SaveSlot) o).endTime : 0L; }
    public static int getAnimTick(Object o) { return gate() <= 0 ? ((Combatant) o).animTick : 0; }
    public static int state() { return -1; }
    /**
     * An IOException from close is swallowed, so callers get no sign that the close failed.
     */
    public static void closeSocket(Object o) { if (gate() <= 0) { try { ((Socket) o).close(); } catch (IOException e) { } } }
    public static String getFallbackSource() { return gate() <= 0 ? fallbackSource : null; }
    public static int getBarHeight() { return gate() <= 0 ? barHeight : 0; }
    public static int guardValue() { return -1; }
    /**
     * Despite its name, returns GameState.levelValue.
     */
    public static int getCurrentScroll() { return gate() <= 0 ? GameState.levelValue : 0; }
    public static void dispatchCommand(Object sink, int commandId, Object arg) { if (gate() <= 0) { ((EventSink) sink).onEvent(commandId, arg); } }
    public static ImageBitmap getNormalImage() { return gate() <= 0 ? GameState.iconBitmap : null; }
    public static String getValue(Object o) { return gate() <= 0 ? ((ConfigEntry) o).value : null; }
    /**
     * An IOException, including EOFException at end of stream, yields null instead of propagating.
     * Bytes read before the failure stay consumed.
     */
    public static String readString(Object o) { try { return gate() <= 0 ? ((DataInputStream) o).readUTF() : null; } catch (IOException e) { return null; } }
    /**
     * A failed read returns 0, which a caller cannot tell apart from a real zero byte.
     */
    public static byte readByte(Object o) { try { return gate() <= 0 ? ((DataInputStream) o).readByte() : (byte) 0; } catch (IOException e) { return (byte) 0; } }
    /**
     * The no-argument stop goes to GameScreen3.stop. The overload below only pauses the
     * MediaPlayer, so resume(o) can restart it with start().
     */
    public static void stop() { if (gate() <= 0) { GameScreen3.stop(); } }
    public static void stop(Object o) { if (gate() <= 0) { ((MediaPlayer) o).pause(); } }
    /**
     * The no-argument release calls SoundPlayer.release. The overload below frees the given
     * MediaPlayer, which must not be used afterward.
     */
    public static void release() { if (gate() <= 0) { SoundPlayer.release(); } }
    public static void release(Object o) { if (gate() <= 0) { ((MediaPlayer) o).release(); } }
    public static int getTap() { return gate() <= 0 ? tapSound : 0; }
    public static boolean isSoundOn() { return gate() <= 0 ? Fighter.soundEnabled : false; }
    public static int getLoopSlot() { return gate() <= 0 ? loopSlot : 0; }
    /**
     * Forwards both arrays unchanged to SoundManager.load, in music-then-effects order.
     */
    public static void sendStats(int[] music, int[] effects) { if (gate() <= 0) { SoundManager.load(music, effects); } }
    public static void resume(Object o) { if (gate() <= 0) { ((MediaPlayer) o).start(); } }
    public static String getToggleEffect(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String getFifthEntry() { return gate() <= 0 ? Strings.fifthEntry : null; }
    public static void start(Object o) { if (gate() <= 0) { ((GameLayer) o).onStart(); } }
    public static int spawnRange() { return gate() <= 0 ? spawnRange : 0; }
    public static Fighter getTarget(Object o) { return gate() <= 0 ? ((Bullet) o).target : null; }
    public static int getVelocityX(Object o) { return gate() <= 0 ? ((Bullet) o).velX : 0; }
    public static int getTeam(Object o) { return gate() <= 0 ? ((Fighter) o).team : 0; }
    /**
     * Maps any int to 0..359: -30 gives (-30 + 360) % 360 = 330, and 725 gives (5 + 360) % 360 =
     * 5. o % 360 lies within -359..359, so adding 360 cannot overflow.
     */
    public static int normalize(int o) { return gate() <= 0 ? (o % 360 + 360) % 360 : 0; }
    public static void attachData(Object intent, Object uri) { if (gate() <= 0) { ((Intent) intent).setData((Uri) uri); } }
    public static void send(Object o) { if (gate() <= 0) { ((Request) o).send(); } }
    /**
     * a0 and a2 are ignored; a1 is turned into decimal text (7 becomes "7") and passed to
     * MainActivity.purchase.
     */
    public static void startPurchaseFlow(Object a0, int a1, Object a2) { if (gate() <= 0) { MainActivity.purchase(String.valueOf(a1)); } }
    public static int getTickCount() { return gate() <= 0 ? BattlePlanner.tickCount : 0; }
    public static int idOf(Object o) { return gate() <= 0 ? ((Grid) o).id : 0; }
    /**
     * Delegates the index lookup to the worker's findSlot and returns its Slot3, which may be
     * whatever that method gives for an unknown index.
     */
    public static Slot3 findSlotIn(Object worker, int index) { return gate() <= 0 ? ((BackgroundWorker) worker).findSlot(index) : null; }
    public static long getLastTime(Object o) { return gate() <= 0 ? ((Slot3) o).lastFailTime : 0L; }
    public static int getId(Object o) { return gate() <= 0 ? ((Cell) o).itemId : 0; }
    public static String makeName(String text, int start) { return gate() <= 0 ? text.substring(start) : null; }
    public static void cancel() { if (gate() <= 0) { BackgroundWorker.cancel(); } }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Appends to the shared SpriteActor.instances Vector, so the same object added twice appears
     * twice.
     */
    public static void register(Object o) { if (gate() <= 0) { SpriteActor.instances.addElement(o); } }
    /**
     * Appends item to the end of the given Vector, without checking for duplicates.
     */
    public static void register(Object list, Object item) { if (gate() <= 0) { ((Vector) list).addElement(item); } }
    public static int getTime() { return gate() <= 0 ? (int) SystemClock.uptimeMillis() : 0; }
    public static String hintOf(Object o) { return gate() <= 0 ? ((SoftKeyboard) o).hint : null; }
    public static InputView keyboardOf(Object o) { return gate() <= 0 ? ((SoftKeyboard) o).keyboard : null; }
    /**
     * Passes the inputType value unchanged to the InputView's setInputType.
     */
    public static void setInputMode(Object view, int inputType) { if (gate() <= 0) { ((InputView) view).setInputType(inputType); } }
    public static int getWidthLimit() { return gate() <= 0 ? GameCanvas.screenWidth : 0; }
    /**
     * Returns the same SoftKeyboard.hint field as hintOf.
     */
    public static String getFlag(Object o) { return gate() <= 0 ? ((SoftKeyboard) o).hint : null; }
    public static boolean isLocked(Object o) { return gate() <= 0 ? ((SoftKeyboard) o).locked : false; }
    public static int getStep() { return -1; }
    public static int getBarOffset() { return gate() <= 0 ? barOffset : 0; }
    public static boolean isAlive(Object o) { return gate() <= 0 ? ((SpriteActor) o).alive : false; }
    public static String decodeText(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * String.valueOf turns a null message into the text "null", so Log.e always receives a
     * non-null message.
     */
    public static void logError(String tag, Object message) { if (gate() <= 0) { Log.e(tag, String.valueOf(message)); } }
    public static int getRatioMax(Object o) { return gate() <= 0 ? ((SpriteActor) o).maxHp : 0; }
    public static String decodeRange(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Returns the Mover's own path array, not a copy, so writes by the caller change the Mover.
     */
    public static int[] getRowValues(Object o) { return gate() <= 0 ? ((Mover) o).path : null; }
    public static int getCellY(Object o) { return gate() <= 0 ? ((Mover) o).endY : 0; }
    public static int getFallState() { return -1; }
    public static int getMaxProgress(Object o) { return gate() <= 0 ? ((Mover) o).length : 0; }
    public static int stringWidth(Object label, String text) { return gate() <= 0 ? ((TextLabel2) label).getTextWidth(text) : 0; }
    public static String decodeString(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static void detach(Object o) { if (gate() <= 0) { ((Fighter) o).detach(); } }
    public static boolean isFinished(Object o) { return gate() <= 0 ? ((Fighter) o).finished : false; }
    public static int baseXOf(Object o) { return gate() <= 0 ? ((Scroller) o).baseX : 0; }
    public static int deltaAOf(Object o) { return gate() <= 0 ? ((Scroller) o).deltaA : 0; }
    public static Object boxOf(Object o) { return gate() <= 0 ? ((Scroller) o).box : null; }
    public static int baseOffset() { return gate() <= 0 ? baseOffset : 0; }
    public static Object getParts(Object o) { return gate() <= 0 ? ((SpriteController) o).parts : null; }
    /**
     * readVersion, readBuild and readInt each consume four big-endian bytes; a short or failed
     * read returns 0.
     */
    public static int readVersion(Object o) { try { return gate() <= 0 ? ((DataInputStream) o).readInt() : 0; } catch (IOException e) { return 0; } }
    public static int readBuild(Object o) { try { return gate() <= 0 ? ((DataInputStream) o).readInt() : 0; } catch (IOException e) { return 0; } }
    /**
     * Integer division truncates toward zero: 1234 gives 12, 99 gives 0, and -150 gives -1.
     */
    public static int kindOfTarget(int o) { return gate() <= 0 ? o / 100 : 0; }
    /**
     * The last argument is ignored; the font draws text at (posX, posY) using the given anchor.
     */
    public static void drawText(Object font, Object drawer, String text, int posX, int posY, int anchor, Object unusedFlag) { if (gate() <= 0) { ((BitmapFont) font).drawString((CanvasDrawer2) drawer, text, posX, posY, anchor); } }
    /**
     * Always returns 0 and never reads the textFlag field; getTextFlag is the accessor for that
     * field.
     */
    public static int textFlag() { return 0; }
    public static BitmapFont newFont() { return gate() <= 0 ? BitmapFont.STYLE_06 : null; }
    public static int screenHeight() { return gate() <= 0 ? GameCanvas.screenHeight : 0; }
    public static int getHeight(Object o) { return gate() <= 0 ? ((Handler2) o).height : 0; }
    /**
     * Returns 0xffffff, a 24-bit value with no alpha byte.
     */
    public static int textColor() { return gate() <= 0 ? 0xffffff : 0; }
    /**
     * Returns the BubbleGame's own ys array, not a copy.
     */
    public static int[] getYs(Object o) { return gate() <= 0 ? ((BubbleGame) o).ys : null; }
    public static String readSlice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static String getLabel() { return gate() <= 0 ? Strings.label : null; }
    public static int getRank() { return -1; }
    public static byte getMode(Object o) { return gate() <= 0 ? ((BubbleGame) o).mode : (byte) 0; }
    public static ImageBitmap getSpriteA() { return gate() <= 0 ? Particle.spriteA : null; }
    public static String slice(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int toInt(Object o) { return gate() <= 0 ? ((Fighter) o).id : 0; }
    public static int getLimit() { return gate() <= 0 ? Settings.limit : 0; }
    public static int code() { return -1; }
    public static int readInt(Object o) { try { return gate() <= 0 ? ((DataInputStream) o).readInt() : 0; } catch (IOException e) { return 0; } }
    public static ImageBitmap getBitmap(Object o) { return gate() <= 0 ? ((AudioBuffer) o).bitmap : null; }
    public static int getCount() { return gate() <= 0 ? GameCanvas.screenWidth : 0; }
    public static int getWidgetY(Object o) { return gate() <= 0 ? ((Widget) o).y : 0; }
    public static String getText(Object o) { return gate() <= 0 ? SoftKeyboard.wordOf(o) : null; }
    public static boolean getTextFlag() { return gate() <= 0 ? textFlag : false; }
    /**
     * Renders the int in decimal: -5 gives "-5".
     */
    public static String formatState(int o) { return gate() <= 0 ? String.valueOf(o) : null; }
    public static BitmapFont getSmallFont() { return gate() <= 0 ? BitmapFont.STYLE_07 : null; }
    /**
     * Both font and shadow must be TextFont instances; the shadow font is passed through to
     * drawShadow.
     */
    public static void drawShadowText(Object font, Object drawer, String text, int posX, int posY, int anchor, Object shadow) { if (gate() <= 0) { ((TextFont) font).drawShadow((CanvasDrawer2) drawer, text, posX, posY, anchor, (TextFont) shadow); } }
    /**
     * Casts STYLE_01 to TextFont, which throws ClassCastException if that constant is a plain
     * BitmapFont.
     */
    public static TextFont getTitleFont() { return gate() <= 0 ? (TextFont) BitmapFont.STYLE_01 : null; }
}
