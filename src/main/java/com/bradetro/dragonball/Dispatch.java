/*
 * Most methods receive their target as an Object and cast it to the game, Android or java type
 * used in the body. They then read a field or forward a call only after a sign test on a guard
 * value, taken from one of several helper classes or from this class's own state(). The test (<0,
 * <=0, >=0 or >0) varies per method, so one guard value can open some methods and block others.
 * Guards are re-read on each call and nothing is cached. decodeHex and decodeShorts rebuild
 * strings from encoded input, and readLong uses sneakyThrow to pass checked stream errors through
 * undeclared.
 */
package com.bradetro.dragonball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import core.app.api.access.base.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import core.app.api.access.base.ParcelEntry;
import core.app.api.access.base.ParcelRecord;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;

import app.battle.CallDispatcher;
import internal.GameScreen;

import game.GameView;
import view.Pager;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import game.AnimFrame;
import game.Announcer;
import game.Area;
import game.AssetLoader;
import game.BattleView;
import game.Block;
import game.Bond;
import game.Buff;
import game.BuffTable;
import game.ChatBox;
import game.Colors;
import game.Command;
import game.Companion;
import game.Control;
import game.ControlLayout;
import game.Counter;
import game.Countdown;
import game.Cutscene;
import game.Dialogue;
import game.Dice;
import game.Direction;
import game.Effect;
import game.EffectLayer;
import game.EffectPool;
import game.Emitter;
import game.ErrorHandler;
import game.EntryCreator;
import game.GameCanvas;
import game.GameClock;
import game.GameData;
import game.GameSettings;
import game.Gauge;
import game.Glyphs;
import game.Guild;
import game.Heartbeat;
import game.Hero;
import game.Hud;
import game.Icons;
import game.ImageData;
import game.InfoPanel;
import game.InputCheck;
import game.InputDialog;
import game.Intro;
import game.Inventory;
import game.Item;
import game.ItemType;
import game.ItemTypes;
import game.KeyMap;
import game.Haptics;
import game.LoaderThread;
import game.Loading;
import game.MenuItem;
import app.game.MenuScreen;
import game.Minimap;
import game.Missile;
import game.Motion;
import game.Music;
import game.NetClient;
import game.Notifier;
import game.Npc;
import game.Numbers;
import game.ObjectList;
import game.ObjectTable;
import game.Options;
import game.Order;
import game.Outline;
import game.Overlay;
import game.Packet;
import game.Page;
import game.Painter;
import game.Party;
import game.PathNode;
import game.PingThread;
import game.PlayerSession;
import game.Pointer;
import game.Popup;
import game.Projectile;
import game.Prompter;
import game.Quest;
import game.QuestLog;
import game.QuestOffer;
import game.RecordCreator;
import game.ResourceManager;
import game.Reward;
import game.Round;
import game.Rules;
import game.SaveThread;
import game.Score;
import game.Script;
import game.Selector;
import game.ServerLink;
import game.Shop;
import game.Sign;
import game.Skill;
import game.Slot;
import game.Splash;
import game.SpriteSheet;
import game.Stage;
import game.Stats;
import game.StepGuard;
import game.Storage;
import game.Store;
import game.Switches;
import game.Tables;
import game.TextBox;
import game.TextFormat;
import game.Texts;
import game.Ticker;
import game.Tile;
import game.Toggle;
import game.TurnGuard;
import game.Tutorial;
import game.Ui;
import game.Unit;
import game.UserAccount;
import game.ViewPort;
import game.World;

/**
 * Static accessors that wrap field reads and calls behind state checks; when a check fails
 * they return a default value or do nothing.
 */
public class Dispatch {
    public static int marker = -69;

    /**
     * The guard passes only for a strictly negative CallGate value. With 0 the method returns 0L,
     * so a caller cannot tell a blocked read from a real zero timestamp.
     */
    public static long canvasLastTime() {
        return CallGate.state() < 0 ? GameCanvas.lastTime : 0L;
    }

    /**
     * The test is >= 0, so a FlowGuard value of exactly 0 still reads x. The cast sits inside the
     * taken branch, so a non-Area argument throws ClassCastException only when the guard passes.
     */
    public static int areaX(Object area) {
        return FlowGuard.state() >= 0 ? ((Area) area).x : 0;
    }

    /**
     * AppUtils.state() must be strictly above 0. A zero guard yields health 0, which looks the
     * same as a unit with no health left.
     */
    public static int unitHealth(Object unit) {
        return AppUtils.state() > 0 ? ((Unit) unit).health : 0;
    }

    /**
     * Uses this class's own state(), which is recomputed by XOR on each call. It must be strictly
     * positive for the flag to be read.
     */
    public static boolean motionFinished(Object motion) {
        return state() > 0 ? ((Motion) motion).finished : false;
    }

    /**
     * A blocked call returns null, so a caller that iterates the entries must check for null
     * first.
     */
    public static ObjectList menuEntries(Object menu) {
        return FlowGuard.state() > 0 ? ((MenuScreen) menu).entries : null;
    }

    /**
     * If the guard passes and client is null, the flush call throws NullPointerException. A
     * failing guard leaves the client untouched.
     */
    public static void flushClient(Object client) {
        if (FlowGuard.state() > 0) {
            ((NetClient) client).flush();
        }
    }

    /**
     * When the gate blocks, the MediaPlayer keeps whatever looping setting it already had.
     */
    public static void setLooping(Object player, boolean looping) {
        if (GameBridges.gate() < 0) {
            ((MediaPlayer) player).setLooping(looping);
        }
    }

    /**
     * Fetches the singleton through getInstance on each passing call rather than holding a
     * reference here.
     */
    public static GameSettings settings() {
        return BranchGuard.state() >= 0 ? GameSettings.getInstance() : null;
    }

    public static ObjectList layerEffects() {
        return GameBridges.gate() < 0 ? EffectLayer.effects : null;
    }

    /**
     * Hands back the shared GameData.levels array itself, so writing into the result changes the
     * static data for every reader.
     */
    public static int[] dataLevels() {
        return AppUtils.state() > 0 ? GameData.levels : null;
    }

    public static void clearLayer(Object layer) {
        if (StepGuard.state() >= 0) {
            ((EffectLayer) layer).clear();
        }
    }

    public static UserAccount sessionAccount(Object session) {
        // Because the test is <= 0, a TurnGuard value of exactly 0 still returns the account.
        return TurnGuard.state() <= 0 ? ((PlayerSession) session).account : null;
    }

    public static String textTitle() {
        return FlowGuard.state() > 0 ? Texts.title : null;
    }

    public static ObjectList inventoryItems() {
        return StringDecoder.state() >= 0 ? Inventory.items() : null;
    }

    public static void openMenu(Object menu) {
        if (TurnGuard.state() <= 0) {
            ((MenuScreen) menu).open();
        }
    }

    public static Stats unitStats(Object unit) {
        return PathGuard.state() <= 0 ? ((Unit) unit).stats : null;
    }

    public static Long toLong(Object text) {
        // The boxed Long lets null stand for the blocked case, distinct from a parsed 0. A
        // non-String argument throws ClassCastException when the guard passes.
        return state() >= 0 ? Numbers.toLong((String) text) : null;
    }

    public static void resetUi() {
        if (state() >= 0) {
            Ui.reset();
        }
    }

    public static int viewPortOffsetX() {
        return AppUtils.state() > 0 ? ViewPort.offsetX : 0;
    }

    public static void closePopup(Object popup) {
        if (CallGate.state() <= 0) {
            ((Popup) popup).close();
        }
    }

    public static ImageData hudBackground() {
        return StringDecoder.state() >= 0 ? Hud.background : null;
    }

    public static boolean isValid(Object text) {
        // The blocked case returns false, the same answer as input that InputCheck rejects.
        return AppHelper.state() <= 0 ? InputCheck.isValid((String) text) : false;
    }

    public static void sendText(Object client, Object first, Object second) {
        if (PathGuard.state() < 0) {
            ((NetClient) client).sendText((String) first, (String) second);
        }
    }

    public static Object systemService(Object activity, Object name) {
        // getSystemService returns a plain Object that the caller must cast to the manager type it
        // expects. A blocked call returns null, which Android also returns for an unknown service
        // name.
        return CallGate.state() < 0 ? ((Activity) activity).getSystemService((String) name) : null;
    }

    public static boolean isKeyDown(int key) {
        return FlowGuard.state() >= 0 ? Ui.isKeyDown(key) : false;
    }

    public static Unit heroUnit(Object hero) {
        return AppUtils.state() >= 0 ? ((Hero) hero).unit : null;
    }

    public static int bundleInt(Object bundle, Object key) {
        // Bundle.getInt returns 0 for a missing key, so a 0 here can mean a missing key, a stored
        // 0, or a blocked guard.
        return BranchGuard.state() >= 0 ? ((Bundle) bundle).getInt((String) key) : 0;
    }

    public static void respawnUnit(Object unit) {
        if (FlowGuard.state() > 0) {
            ((Unit) unit).respawn();
        }
    }

    public static long readLong(Object input) {
        // DataInputStream.readLong consumes eight bytes big-endian and throws EOFException when
        // fewer remain. The blocked path returns 0L without touching the stream.
        try {
            return StringDecoder.state() > 0 ? ((DataInputStream) input).readLong() : 0L;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught Throwable unchanged, so an IOException reaches the
            // caller even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static String textMessage() {
        return TurnGuard.state() < 0 ? Texts.message : null;
    }

    public static String textPrompt() {
        return AppHelper.state() < 0 ? Texts.prompt : null;
    }

    public static Reward questReward(Object quest) {
        return StepGuard.state() >= 0 ? ((Quest) quest).reward : null;
    }

    public static void setClickListener(Object button, Object listener) {
        // When blocked, the button keeps its previous listener. With a passing guard, a null
        // listener clears it, as View.setOnClickListener allows.
        if (PathGuard.state() <= 0) {
            ((Button) button).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static String textHint() {
        return BranchGuard.state() > 0 ? Texts.hint : null;
    }

    public static int unitMana(Object unit) {
        return TurnGuard.state() < 0 ? ((Unit) unit).mana : 0;
    }

    public static void setDate(Object calendar, int year, int month, int day) {
        // Calendar.set takes a zero-based month, so 0 is January and 11 is December. On a lenient
        // calendar, out-of-range months roll into the year, for example month 12 becomes January
        // of the next year.
        if (AppUtils.state() >= 0) {
            ((Calendar) calendar).set(year, month, day);
        }
    }

    public static int tileColumn(Object tile) {
        return GameBridges.gate() < 0 ? ((Tile) tile).column : 0;
    }

    public static void paintOverlay(Object overlay, Object painter) {
        if (CallGate.state() < 0) {
            ((Overlay) overlay).paint((Painter) painter);
        }
    }

    public static void releaseEffect(Object effect) {
        // The pool gets the effect back only for a strictly negative PathGuard value. At 0 or
        // above, the effect is not returned to the pool.
        if (PathGuard.state() < 0) {
            EffectPool.release((Effect) effect);
        }
    }

    public static int screenWidth() {
        return AppUtils.state() >= 0 ? Ui.screenWidth : 0;
    }

    public static byte[] packetBytes(Object packet) {
        // A blocked call yields null rather than an empty array, so length checks on the result
        // need a null test first.
        return GameBridges.gate() < 0 ? ((Packet) packet).toBytes() : null;
    }

    public static int canvasFrameCount() {
        return AppHelper.state() <= 0 ? GameCanvas.frameCount : 0;
    }

    public static String heroName(Object hero) {
        return GameBridges.gate() <= 0 ? ((Hero) hero).name : null;
    }

    public static InputDialog inputDialog() {
        return BranchGuard.state() > 0 ? InputDialog.instance : null;
    }

    public static Emitter canvasEmitter() {
        return FlowGuard.state() >= 0 ? GameCanvas.emitter : null;
    }

    public static Skill[] unitSkills(Object unit) {
        return StringDecoder.state() >= 0 ? ((Unit) unit).skills : null;
    }

    public static byte parseByte(Object text) {
        // Byte.parseByte accepts -128 to 127 and throws NumberFormatException otherwise, for
        // example on "200" or "1.5". The blocked path returns 0 without parsing.
        return PathGuard.state() <= 0 ? Byte.parseByte((String) text) : (byte) 0;
    }

    public static String textLabel() {
        return AppUtils.state() >= 0 ? Texts.label : null;
    }

    public static void reportError(Object handler, int code, Object error) {
        if (PathGuard.state() < 0) {
            ((ErrorHandler) handler).report(code, (Throwable) error);
        }
    }

    public static String itemName(Object item) {
        return AppUtils.state() > 0 ? ((Item) item).name : null;
    }

    public static Object removeEntry(Object table, Object key) {
        // Passes through whatever ObjectTable.remove returns. A null result may therefore mean the
        // entry was absent or that TurnGuard was 0 or above.
        return TurnGuard.state() < 0 ? ((ObjectTable) table).remove(key) : null;
    }

    public static void sendCommand(Object client, byte command, int first, int second) {
        // The command byte and the two ints go to sendCommand in the order given, with no checks
        // or conversion here.
        if (GameBridges.gate() < 0) {
            ((NetClient) client).sendCommand(command, first, second);
        }
    }

    public static SpriteSheet loadSheet(Object name) {
        return StringDecoder.state() > 0 ? ResourceManager.loadSheet((String) name) : null;
    }

    public static ItemType itemType(short id) {
        return AppHelper.state() <= 0 ? ItemTypes.get(id) : null;
    }

    public static boolean canvasPaused(Object canvas) {
        return GameBridges.gate() <= 0 ? ((GameCanvas) canvas).paused : false;
    }

    public static void sendBytes(Object client, Object data) {
        if (state() >= 0) {
            ((NetClient) client).sendBytes((byte[]) data);
        }
    }

    public static String[] menuTitles() {
        return PathGuard.state() < 0 ? MenuScreen.titles : null;
    }

    public static ServerLink serverLink() {
        return CallGate.state() < 0 ? ServerLink.getInstance() : null;
    }

    public static short unitKind(Object unit) {
        return PathGuard.state() < 0 ? ((Unit) unit).kind : (short) 0;
    }

    public static Store store() {
        return BranchGuard.state() >= 0 ? Store.instance : null;
    }

    public static boolean screenReady() {
        return AppUtils.state() >= 0 ? GameScreen.isReady() : false;
    }

    public static String textCaption() {
        return AppUtils.state() >= 0 ? Texts.caption : null;
    }

    public static int missileSpeed(Object missile) {
        return CallGate.state() < 0 ? ((Missile) missile).speed : 0;
    }

    public static int[] canvasScores() {
        return AppUtils.state() > 0 ? GameCanvas.scores : null;
    }

    public static void showPanel(Object canvas, Object lines, Object panel) {
        // The lines argument must really be a String[]; a List or other collection throws
        // ClassCastException once the gate passes.
        if (GameBridges.gate() < 0) {
            ((GameCanvas) canvas).showPanel((String[]) lines, (InfoPanel) panel);
        }
    }

    public static void saveData(Object name, Object data) {
        // StepGuard must be strictly positive. At 0 the save is skipped and the bytes passed in
        // are not stored.
        if (StepGuard.state() > 0) {
            Storage.save((String) name, (byte[]) data);
        }
    }

    public static void paintCanvasScene(Object canvas, Object painter) {
        if (AppHelper.state() <= 0) {
            ((GameCanvas) canvas).paintScene((Painter) painter);
        }
    }

    public static void sendList(Object client, byte command, Object list) {
        if (TurnGuard.state() < 0) {
            ((NetClient) client).sendList(command, (ObjectList) list);
        }
    }

    public static ImageData canvasBackground() {
        return CallGate.state() <= 0 ? GameCanvas.background : null;
    }

    public static int currentStage() {
        return StepGuard.state() >= 0 ? Stage.current : 0;
    }

    public static TextView dialogTitleView(Object dialog) {
        return state() >= 0 ? ((InputDialog) dialog).titleView : null;
    }

    public static int npcHealth(Object npc) {
        return TurnGuard.state() <= 0 ? ((Npc) npc).health : 0;
    }

    public static int gaugeValue(Object gauge) {
        return StepGuard.state() >= 0 ? ((Gauge) gauge).value : 0;
    }

    public static int unitAttack(Object unit) {
        return TurnGuard.state() <= 0 ? ((Unit) unit).attack : 0;
    }

    public static Direction directionUp() {
        // The blocked case returns null, so a caller comparing the result with Direction.UP by ==
        // sees no match.
        return GameBridges.gate() <= 0 ? Direction.UP : null;
    }

    public static void playIntro() {
        if (state() > 0) {
            Intro.play();
        }
    }

    public static Unit unitLeader(Object unit) {
        return state() >= 0 ? ((Unit) unit).leader : null;
    }

    public static void pauseView(Object view) {
        if (state() > 0) {
            ((GameView) view).onPause();
        }
    }

    public static boolean unitDead(Object unit) {
        return AppHelper.state() <= 0 ? ((Unit) unit).dead : false;
    }

    public static void drawMinimap(Object minimap, Object painter, Object image) {
        if (GameBridges.gate() < 0) {
            ((Minimap) minimap).draw((Painter) painter, (ImageData) image);
        }
    }

    public static String questTitle(Object quest) {
        return CallGate.state() <= 0 ? ((Quest) quest).title : null;
    }

    public static String textNotice() {
        return AppHelper.state() < 0 ? Texts.notice : null;
    }

    public static Quest currentQuest(Object log) {
        return state() >= 0 ? ((QuestLog) log).current : null;
    }

    public static long now() {
        // If this returns the blocked 0L, a caller subtracting it from a real timestamp gets the
        // whole timestamp as the difference.
        return TurnGuard.state() < 0 ? GameClock.now() : 0L;
    }

    public static int buffType(Object buff) {
        return FlowGuard.state() > 0 ? ((Buff) buff).type : 0;
    }

    public static void closeMenu(Object menu) {
        if (TurnGuard.state() < 0) {
            ((MenuScreen) menu).close();
        }
    }

    public static ImageData shopIcon() {
        return AppUtils.state() >= 0 ? Shop.icon : null;
    }

    public static int npcLevel(Object npc) {
        return StepGuard.state() >= 0 ? ((Npc) npc).level : 0;
    }

    public static void paintUnit(Object unit, Object painter) {
        if (PathGuard.state() <= 0) {
            ((Unit) unit).paint((Painter) painter);
        }
    }

    public static boolean controlPressed(Object control) {
        return PathGuard.state() <= 0 ? ((Control) control).isPressed() : false;
    }

    public static String[] unitLines(Object unit) {
        return PathGuard.state() <= 0 ? ((Unit) unit).lines : null;
    }

    public static int emitterLife(Object emitter) {
        return StepGuard.state() >= 0 ? ((Emitter) emitter).life : 0;
    }

    public static int[] tableOffsets() {
        return PathGuard.state() <= 0 ? Tables.offsets : null;
    }

    public static ImageData scaledImage(Object image, float scale, int mode) {
        return BranchGuard.state() > 0 ? Painter.scaled((ImageData) image, scale, mode) : null;
    }

    public static Paint.Align alignCenter() {
        // Paint.Align.CENTER makes Canvas text calls treat their x coordinate as the middle of the
        // string. A null result means the guard blocked.
        return TurnGuard.state() <= 0 ? Paint.Align.CENTER : null;
    }

    public static void drawPanel(Object painter, int x, int y, int width, int height, int style) {
        // Forwards x, y, width, height and style to Ui.drawPanel in that order.
        if (state() >= 0) {
            Ui.drawPanel((Painter) painter, x, y, width, height, style);
        }
    }

    public static void updateViewPort(Object viewPort) {
        if (StepGuard.state() > 0) {
            ((ViewPort) viewPort).update();
        }
    }

    public static int[] screenLayout() {
        return FlowGuard.state() > 0 ? GameScreen.layout : null;
    }

    public static boolean slotEmpty(Object slot) {
        return StringDecoder.state() > 0 ? ((Slot) slot).isEmpty() : false;
    }

    public static int unitDefense(Object unit) {
        return GameBridges.gate() <= 0 ? ((Unit) unit).defense : 0;
    }

    public static void setChatChannel(Object chat, byte channel) {
        if (AppHelper.state() < 0) {
            ((ChatBox) chat).setChannel(channel);
        }
    }

    public static byte heroKind(Object hero) {
        return AppHelper.state() <= 0 ? ((Hero) hero).kind : (byte) 0;
    }

    public static boolean resourcesReady() {
        return GameBridges.gate() < 0 ? ResourceManager.ready : false;
    }

    public static boolean unitMoving(Object unit) {
        return PathGuard.state() < 0 ? ((Unit) unit).moving : false;
    }

    public static void refreshMenu(Object menu) {
        if (AppHelper.state() <= 0) {
            ((MenuScreen) menu).refresh();
        }
    }

    public static TextView dialogMessageView(Object dialog) {
        return PathGuard.state() <= 0 ? ((InputDialog) dialog).messageView : null;
    }

    public static int panelCount() {
        return GameBridges.gate() < 0 ? InfoPanel.count : 0;
    }

    public static boolean accountActive(Object account) {
        return state() >= 0 ? ((UserAccount) account).active : false;
    }

    public static void loadAssets(Object loader, Object context) {
        if (BranchGuard.state() > 0) {
            ((AssetLoader) loader).load((Context) context);
        }
    }

    public static void followUnit(Object canvas, Object unit) {
        if (FlowGuard.state() >= 0) {
            ((GameCanvas) canvas).follow((Unit) unit);
        }
    }

    public static int frameDuration(Object frame) {
        return BranchGuard.state() >= 0 ? ((AnimFrame) frame).duration : 0;
    }

    public static boolean hudVisible() {
        return AppUtils.state() >= 0 ? Hud.visible : false;
    }

    public static String joinText(Object first, Object second, Object third) {
        // TextFormat.join receives the three strings in the order given. A non-String argument
        // throws ClassCastException when the guard passes.
        return PathGuard.state() < 0 ? TextFormat.join((String) first, (String) second, (String) third) : null;
    }

    public static int controlX(Object control) {
        return StringDecoder.state() >= 0 ? ((Control) control).x : 0;
    }

    public static ImageData minimapFrame() {
        return StringDecoder.state() > 0 ? Minimap.frame : null;
    }

    public static String[] dialogueLines(Object dialogue) {
        return TurnGuard.state() < 0 ? ((Dialogue) dialogue).lines : null;
    }

    public static boolean unitSelected(Object unit) {
        return PathGuard.state() < 0 ? ((Unit) unit).selected : false;
    }

    public static void drawCircle(Object canvas, float cx, float cy, float radius, Object paint) {
        // Canvas.drawCircle centres the circle at (cx, cy), and the paint's style decides fill or
        // stroke. Nothing is drawn while StringDecoder.state() is 0 or below.
        if (StringDecoder.state() > 0) {
            ((Canvas) canvas).drawCircle(cx, cy, radius, (Paint) paint);
        }
    }

    public static boolean canvasRunning(Object canvas) {
        return StringDecoder.state() >= 0 ? ((GameCanvas) canvas).running : false;
    }

    public static void sendPosition(Object client, int x, int y) {
        if (StringDecoder.state() >= 0) {
            ((NetClient) client).sendPosition(x, y);
        }
    }

    public static String[] guildMembers(Object guild) {
        return GameBridges.gate() <= 0 ? ((Guild) guild).members : null;
    }

    public static int controlY(Object control) {
        return TurnGuard.state() <= 0 ? ((Control) control).y : 0;
    }

    public static byte canvasPhase() {
        return BranchGuard.state() >= 0 ? GameCanvas.phase() : (byte) 0;
    }

    public static void tickCountdown(Object countdown) {
        if (AppHelper.state() < 0) {
            ((Countdown) countdown).tick();
        }
    }

    public static boolean projectileDone(Object projectile) {
        return StepGuard.state() > 0 ? ((Projectile) projectile).done : false;
    }

    public static boolean autoAttack() {
        return state() > 0 ? Options.autoAttack : false;
    }

    public static SharedPreferences defaultPreferences(Object context) {
        // PreferenceManager returns the context's default SharedPreferences file, which is shared
        // by every caller using the same context package.
        return TurnGuard.state() <= 0 ? PreferenceManager.getDefaultSharedPreferences((Context) context)
                : null;
    }

    public static String textWarning() {
        return FlowGuard.state() > 0 ? Texts.warning : null;
    }

    public static Npc unitTarget() {
        return FlowGuard.state() > 0 ? Unit.target : null;
    }

    public static int[] canvasKeys() {
        return TurnGuard.state() < 0 ? GameCanvas.keys : null;
    }

    public static void showNpcMenu(Object menu, Object npc, Object text) {
        if (GameBridges.gate() < 0) {
            ((MenuScreen) menu).showNpc((Npc) npc, (String) text);
        }
    }

    public static String[] scriptLines(Object script) {
        return BranchGuard.state() > 0 ? ((Script) script).lines : null;
    }

    public static String textStatus() {
        return CallGate.state() < 0 ? Texts.status : null;
    }

    public static int[] menuItemIds(Object menu) {
        return AppHelper.state() <= 0 ? ((MenuScreen) menu).itemIds : null;
    }

    public static ImageData splashLogo() {
        return TurnGuard.state() <= 0 ? Splash.logo : null;
    }

    public static void sendAction(Object client, byte action) {
        if (TurnGuard.state() < 0) {
            ((NetClient) client).sendAction(action);
        }
    }

    public static void movePager(Object pager, int x, int y) {
        if (StepGuard.state() > 0) {
            ((Pager) pager).moveTo(x, y);
        }
    }

    public static byte translateKey(Object keyMap, byte key) {
        // A blocked translation yields key 0, whatever key was passed in.
        return CallGate.state() < 0 ? ((KeyMap) keyMap).translate(key) : (byte) 0;
    }

    public static boolean menuShown() {
        return AppUtils.state() > 0 ? MenuScreen.shown : false;
    }

    public static boolean controlVisible(Object control) {
        return BranchGuard.state() >= 0 ? ((Control) control).visible : false;
    }

    public static boolean hudEnabled(Object hud) {
        return PathGuard.state() <= 0 ? ((Hud) hud).enabled : false;
    }

    public static boolean booleanValue(Object value) {
        // Unboxing a null value throws NullPointerException, and a non-Boolean throws
        // ClassCastException, but only once the guard passes.
        return PathGuard.state() < 0 ? ((Boolean) value).booleanValue() : false;
    }

    public static boolean unitVisible(Object unit) {
        return StepGuard.state() >= 0 ? ((Unit) unit).visible : false;
    }

    public static boolean sessionConnected() {
        return TurnGuard.state() < 0 ? PlayerSession.connected : false;
    }

    public static int[] minimapColors() {
        return TurnGuard.state() <= 0 ? Minimap.colors : null;
    }

    public static int screenHeight() {
        return FlowGuard.state() > 0 ? Ui.screenHeight : 0;
    }

    public static int unitX(Object unit) {
        return AppHelper.state() <= 0 ? ((Unit) unit).posX : 0;
    }

    public static boolean isPlaying(Object player) {
        return GameBridges.gate() < 0 ? ((MediaPlayer) player).isPlaying() : false;
    }

    public static String textFooter() {
        return PathGuard.state() < 0 ? Texts.footer : null;
    }

    public static void sendValue(Object client, int value) {
        if (PathGuard.state() <= 0) {
            ((NetClient) client).sendValue(value);
        }
    }

    public static boolean pingActive() {
        return TurnGuard.state() < 0 ? PingThread.active : false;
    }

    public static Direction directionDown() {
        return GameBridges.gate() < 0 ? Direction.DOWN : null;
    }

    public static void setToggleOn(Object toggle, boolean on) {
        if (AppUtils.state() > 0) {
            ((Toggle) toggle).setOn(on);
        }
    }

    public static int menuSelection(Object menu) {
        return BranchGuard.state() >= 0 ? ((MenuScreen) menu).selection : 0;
    }

    public static void addMenuItem(Object menu, Object item) {
        if (FlowGuard.state() > 0) {
            ((MenuScreen) menu).add((MenuItem) item);
        }
    }

    public static ObjectList unitBuffs(Object unit) {
        return state() > 0 ? ((Unit) unit).buffs : null;
    }

    public static boolean emitterActive(Object emitter) {
        return BranchGuard.state() >= 0 ? ((Emitter) emitter).active : false;
    }

    public static int canvasWidth() {
        return AppUtils.state() > 0 ? GameCanvas.width : 0;
    }

    public static int buffRemaining(Object buff) {
        return StepGuard.state() > 0 ? ((Buff) buff).remaining : 0;
    }

    public static int counterValue(Object counter) {
        return BranchGuard.state() > 0 ? ((Counter) counter).value : 0;
    }

    public static Direction directionLeft() {
        return AppHelper.state() <= 0 ? Direction.LEFT : null;
    }

    public static Object mapGet(Object map, Object key) {
        // HashMap.get returns null both for a missing key and for a key mapped to null. The
        // blocked case adds a third meaning for null.
        return StepGuard.state() >= 0 ? ((HashMap) map).get(key) : null;
    }

    public static int maxLevel() {
        return AppUtils.state() > 0 ? Rules.maxLevel : 0;
    }

    public static void paintLoading(Object painter) {
        if (TurnGuard.state() <= 0) {
            Loading.paint((Painter) painter);
        }
    }

    public static ObjectList shopItems() {
        return AppUtils.state() >= 0 ? Shop.items() : null;
    }

    public static int emitterColor(Object emitter) {
        return StringDecoder.state() >= 0 ? ((Emitter) emitter).color : 0;
    }

    public static String textHeader() {
        return AppHelper.state() <= 0 ? Texts.header : null;
    }

    public static void setImeOptions(Object editText, int options) {
        // The options int is applied as given, replacing the EditText's previous IME options
        // entirely rather than merging flags.
        if (FlowGuard.state() >= 0) {
            ((EditText) editText).setImeOptions(options);
        }
    }

    public static void stopUnit(Object unit) {
        if (PathGuard.state() <= 0) {
            ((Unit) unit).stop();
        }
    }

    public static int areaY(Object area) {
        return StepGuard.state() > 0 ? ((Area) area).y : 0;
    }

    public static int pageNumber(Object page) {
        return PathGuard.state() <= 0 ? ((Page) page).number() : 0;
    }

    public static TextView dialogStatusView(Object dialog) {
        return TurnGuard.state() < 0 ? ((InputDialog) dialog).statusView : null;
    }

    public static int buffCount() {
        return PathGuard.state() < 0 ? BuffTable.count() : 0;
    }

    public static CheckBox dialogRememberBox(Object dialog) {
        return TurnGuard.state() < 0 ? ((InputDialog) dialog).rememberBox : null;
    }

    public static boolean screenSoundOn() {
        return FlowGuard.state() >= 0 ? GameScreen.soundOn : false;
    }

    public static boolean itemStackable(Object type) {
        return CallGate.state() <= 0 ? ((ItemType) type).stackable : false;
    }

    public static boolean canvasOnline() {
        return state() > 0 ? GameCanvas.online : false;
    }

    public static int textBoxX(Object box) {
        return AppHelper.state() <= 0 ? ((TextBox) box).x : 0;
    }

    public static int scoreValue(Object score) {
        return StringDecoder.state() > 0 ? ((Score) score).value : 0;
    }

    public static StringBuilder appendText(Object builder, Object text) {
        // StringBuilder.append returns the same builder, so the result can be chained, and null
        // text is appended as the four characters "null". A blocked call returns null instead, so
        // chaining on it throws NullPointerException.
        return CallGate.state() < 0 ? ((StringBuilder) builder).append((String) text) : null;
    }

    public static int shopSize() {
        return state() >= 0 ? Shop.size() : 0;
    }

    public static Packet newPacket(byte type) {
        // Returns null when blocked, so code that fills the packet must check the result first.
        return CallGate.state() < 0 ? NetClient.newPacket(type) : null;
    }

    public static void showNotice(Object notifier, Object text) {
        if (GameBridges.gate() <= 0) {
            ((Notifier) notifier).show((String) text);
        }
    }

    public static void updateUnit(Object unit) {
        if (CallGate.state() < 0) {
            ((Unit) unit).update();
        }
    }

    public static boolean canvasLoaded() {
        return GameBridges.gate() < 0 ? GameCanvas.loaded : false;
    }

    public static void sendSelect(Object client, byte choice) {
        if (BranchGuard.state() >= 0) {
            ((NetClient) client).sendSelect(choice);
        }
    }

    public static AnimFrame defaultFrame() {
        return StepGuard.state() >= 0 ? Motion.defaultFrame : null;
    }

    public static void paintMissile(Object missile, Object painter) {
        if (AppUtils.state() >= 0) {
            ((Missile) missile).paint((Painter) painter);
        }
    }

    public static void setResourcesEnabled(boolean enabled) {
        if (StringDecoder.state() >= 0) {
            ResourceManager.setEnabled(enabled);
        }
    }

    public static String textTip() {
        return AppUtils.state() >= 0 ? Texts.tip : null;
    }

    public static int dialogueIndex(Object dialogue) {
        return PathGuard.state() < 0 ? ((Dialogue) dialogue).index : 0;
    }

    public static int unitSpeed(Object unit) {
        return StringDecoder.state() >= 0 ? ((Unit) unit).speed : 0;
    }

    public static boolean screenActive() {
        return CallGate.state() < 0 ? GameScreen.isActive() : false;
    }

    public static ItemType[] canvasItemTypes() {
        return AppHelper.state() <= 0 ? GameCanvas.itemTypes : null;
    }

    public static void clearList(Object list) {
        // removeAllElements empties the list in place, so every holder of the same ObjectList sees
        // it cleared.
        if (PathGuard.state() <= 0) {
            ((ObjectList) list).removeAllElements();
        }
    }

    public static Direction directionRight() {
        return TurnGuard.state() < 0 ? Direction.RIGHT : null;
    }

    public static byte canvasMode() {
        return AppHelper.state() < 0 ? GameCanvas.mode : (byte) 0;
    }

    public static int[] screenPalette() {
        return BranchGuard.state() >= 0 ? GameScreen.palette : null;
    }

    public static boolean menuVisible(Object menu) {
        return BranchGuard.state() >= 0 ? ((MenuScreen) menu).visible : false;
    }

    public static int abs(int value) {
        // Math.abs(Integer.MIN_VALUE) returns Integer.MIN_VALUE, which is still negative. The
        // blocked path returns 0.
        return StringDecoder.state() > 0 ? Math.abs(value) : 0;
    }

    public static void resumeCanvas(Object canvas) {
        if (StepGuard.state() >= 0) {
            ((GameCanvas) canvas).resume();
        }
    }

    public static boolean soundEnabled() {
        return TurnGuard.state() <= 0 ? Switches.sound : false;
    }

    public static String dataName() {
        return AppHelper.state() < 0 ? GameData.name : null;
    }

    public static void hideNotice(Object notifier) {
        if (CallGate.state() < 0) {
            ((Notifier) notifier).hide();
        }
    }

    public static Random dice() {
        // Returns the shared Dice.random instance, so draws through it advance the sequence for
        // every other user.
        return StepGuard.state() > 0 ? Dice.random : null;
    }

    public static int menuPage(Object menu) {
        return StepGuard.state() > 0 ? ((MenuScreen) menu).page : 0;
    }

    public static String textNote() {
        return FlowGuard.state() >= 0 ? Texts.note : null;
    }

    public static int pathNodeX(Object node) {
        return GameBridges.gate() < 0 ? ((PathNode) node).x : 0;
    }

    public static String textHeading() {
        return state() >= 0 ? Texts.heading : null;
    }

    public static void playMusic(int track) {
        if (GameBridges.gate() < 0) {
            Music.play(track);
        }
    }

    public static void zoomViewPort(Object viewPort, float zoom) {
        if (StepGuard.state() > 0) {
            ((ViewPort) viewPort).zoom(zoom);
        }
    }

    public static void sendAmount(Object client, int amount) {
        if (GameBridges.gate() < 0) {
            ((NetClient) client).sendAmount(amount);
        }
    }

    public static short itemCount(Object item) {
        // Stack count is held as a short. The blocked case returns 0, the same as an empty stack.
        return FlowGuard.state() > 0 ? ((Item) item).count : (short) 0;
    }

    public static void releaseResources() {
        if (PathGuard.state() < 0) {
            ResourceManager.release();
        }
    }

    public static int pathNodeY(Object node) {
        return CallGate.state() <= 0 ? ((PathNode) node).y : 0;
    }

    public static boolean battleShown() {
        return AppUtils.state() >= 0 ? BattleView.shown : false;
    }

    public static int layerDepth(Object layer) {
        return BranchGuard.state() > 0 ? ((EffectLayer) layer).depth : 0;
    }

    public static int glyphHeight(Object glyphs) {
        return StepGuard.state() > 0 ? ((Glyphs) glyphs).height : 0;
    }

    public static int viewPortOffsetY() {
        return PathGuard.state() < 0 ? ViewPort.offsetY : 0;
    }

    public static String[] dataNames() {
        return StringDecoder.state() >= 0 ? GameData.names : null;
    }

    public static int textBoxY(Object box) {
        return AppHelper.state() < 0 ? ((TextBox) box).y : 0;
    }

    public static void sendToggle(Object client, byte option) {
        if (StringDecoder.state() >= 0) {
            ((NetClient) client).sendToggle(option);
        }
    }

    public static Unit createHeroUnit(int type, int x, int y, int level) {
        // Passes type, x, y and level to Hero.create in that order. Hero.create returns a Unit,
        // not a Hero.
        return GameBridges.gate() <= 0 ? Hero.create(type, x, y, level) : null;
    }

    public static void closeClient(Object client) {
        if (AppHelper.state() < 0) {
            ((NetClient) client).close();
        }
    }

    public static int unitY(Object unit) {
        return TurnGuard.state() < 0 ? ((Unit) unit).posY : 0;
    }

    public static int sdkVersion() {
        // A blocked call returns 0, below any real Android API level, so a version check on it
        // takes the oldest-platform branch.
        return CallGate.state() <= 0 ? Build.VERSION.SDK_INT : 0;
    }

    public static String[][] menuTable(Object menu) {
        return CallGate.state() <= 0 ? ((MenuScreen) menu).table : null;
    }

    public static int areaSize(Object area) {
        return CallGate.state() < 0 ? ((Area) area).size : 0;
    }

    public static void writeShort(Object output, int value) throws IOException {
        // DataOutputStream.writeShort writes only the low 16 bits, high byte first. For example,
        // 70000 becomes 70000 - 65536 = 4464 and is written as 0x11 then 0x70. Unlike readLong,
        // this method declares IOException directly.
        if (state() >= 0) {
            ((DataOutputStream) output).writeShort(value);
        }
    }

    public static int canvasHeight() {
        return StepGuard.state() >= 0 ? GameCanvas.height : 0;
    }

    public static String questDescription(Object quest) {
        return CallGate.state() < 0 ? ((Quest) quest).description : null;
    }

    public static SharedPreferences.Editor edit(Object preferences) {
        // SharedPreferences.edit returns an Editor whose changes take effect only after apply or
        // commit.
        return GameBridges.gate() <= 0 ? ((SharedPreferences) preferences).edit() : null;
    }

    public static boolean isEmpty(Object text) {
        // String.isEmpty is true only for length 0, so a string of spaces counts as non-empty. The
        // blocked result false is the same as the non-empty answer.
        return GameBridges.gate() < 0 ? ((String) text).isEmpty() : false;
    }

    public static void refreshScreen() {
        if (CallGate.state() <= 0) {
            GameScreen.refresh();
        }
    }

    public static void resetViewPort(Object viewPort) {
        if (GameBridges.gate() < 0) {
            ((ViewPort) viewPort).reset();
        }
    }

    public static ImageData[] screenIcons() {
        return PathGuard.state() <= 0 ? GameScreen.icons : null;
    }

    public static int action(Object event) {
        // For multi-touch events, getAction packs the pointer index into its upper bits, so
        // compare against the bare action only after masking with MotionEvent.ACTION_MASK. The
        // blocked value 0 equals ACTION_DOWN.
        return CallGate.state() < 0 ? ((MotionEvent) event).getAction() : 0;
    }

    public static void sendTarget(Object client, int target) {
        if (BranchGuard.state() >= 0) {
            ((NetClient) client).sendTarget(target);
        }
    }

    /**
     * Builds two key strings from CallGate.seed, then reads hex two characters at a time. Each
     * character's position in key1 becomes four bits, so a pair sitting at positions 3 and 10 of
     * key1 gives 3 << 4 | 10 = 58. The bytes are then XORed with key2's characters, cycling
     * through them.
     */
    public static String decodeHex(String hex) {
        // Declared before the loops because the final XOR loop uses a for statement with an empty
        // initialiser and counts with this variable.
        int index = 0;
        String key1 = CallGate.seed();
        String key2 = CallGate.seed();
        // Both keys are built up over 15 rounds. Round i adds the value intToString(i) to key1, and adds
        // a random digit XORed with i to key2.
        for (int i = 0; i < 15; i++) {
            key1 = GameBridges.bufferToString(TurnGuard.append(TurnGuard.append(new StringBuffer(),
                    key1), GameBridges.intToString(i)));
            key2 = GameBridges.bufferToString(AppUtils.append(TurnGuard.append(new StringBuffer(),
                    key2), (int) (CallDispatcher.random() * 10) ^ i));
        }
        // spins for as long as key1 is not empty
        while (BranchGuard.length(key1) > 0) {}
        // The initial capacity is half the hex length because two characters make one byte. It is
        // only a starting size and the stream grows if needed.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(BranchGuard.length(hex) / 2);
        for (int i = 0; i < BranchGuard.length(hex); i += 2) {
            // The high nibble comes from the character at i and the low nibble from the one at i +
            // 1, so the pairing assumes an even-length input.
            PathGuard.write(stream,
                    AppHelper.indexOf(key1, GameBridges.charAt(hex, i)) << 4
                    | AppHelper.indexOf(key1, GameBridges.charAt(hex, i + 1)));
        }
        byte[] bytes = TurnGuard.toByteArray(stream);
        int length = bytes.length;
        // The XOR loop below takes index % keyLength, so a keyLength of 0 would throw
        // ArithmeticException. For example, with keyLength 15, byte 17 uses key2 character 2.
        int keyLength = BranchGuard.length(key2);
        for (; index < length; index++) {
            bytes[index] ^= GameBridges.charAt(key2, index % keyLength);
        }
        // new String(bytes) decodes with the platform default charset, which is UTF-8 on Android.
        // Byte runs that are not valid UTF-8 become replacement characters.
        return new String(bytes);
    }

    public static String textSubtitle() {
        return AppHelper.state() <= 0 ? Texts.subtitle : null;
    }

    public static String textBanner() {
        return CallGate.state() < 0 ? Texts.banner : null;
    }

    public static StringBuilder appendChar(Object builder, char c) {
        // Appends a single char rather than its numeric value, because the char overload of append
        // is chosen.
        return AppHelper.state() < 0 ? ((StringBuilder) builder).append(c) : null;
    }

    public static int itemPrice(Object item) {
        return BranchGuard.state() >= 0 ? ((Item) item).price : 0;
    }

    public static float measureText(Object paint, Object text) {
        // Paint.measureText returns the advance width in pixels for the paint's current text size
        // and typeface. The blocked result 0.0F would make any text seem to fit.
        return PathGuard.state() <= 0 ? ((Paint) paint).measureText((String) text) : 0.0F;
    }

    public static boolean canvasIdle(Object canvas) {
        return StepGuard.state() >= 0 ? ((GameCanvas) canvas).isIdle() : false;
    }

    public static String textSummary() {
        return state() > 0 ? Texts.summary : null;
    }

    public static boolean controlEnabled(Object control) {
        return AppUtils.state() >= 0 ? ((Control) control).enabled : false;
    }

    public static boolean unitAttacking(Object unit) {
        return FlowGuard.state() > 0 ? ((Unit) unit).attacking : false;
    }

    public static String upperCase(Object text) {
        // toUpperCase without a Locale uses the device default. Under a Turkish locale, "i"
        // becomes a dotted capital I, so fixed keys may not match.
        return PathGuard.state() <= 0 ? ((String) text).toUpperCase() : null;
    }

    public static int unitDirection(Object unit) {
        return state() >= 0 ? ((Unit) unit).direction : 0;
    }

    public static short[] scriptCodes(Object script) {
        return CallGate.state() < 0 ? ((Script) script).codes : null;
    }

    public static void removeMissile(Object missile) {
        if (StringDecoder.state() > 0) {
            Missile.remove((Missile) missile);
        }
    }

    public static int questId(Object quest) {
        return BranchGuard.state() > 0 ? ((Quest) quest).id : 0;
    }

    public static String textDetail() {
        return AppUtils.state() > 0 ? Texts.detail : null;
    }

    public static void resetPainter(Object painter) {
        if (AppUtils.state() >= 0) {
            ((Painter) painter).reset();
        }
    }

    public static short[] outlinePoints(Object outline) {
        return AppUtils.state() >= 0 ? ((Outline) outline).points : null;
    }

    public static void clearChat(Object chat) {
        if (GameBridges.gate() < 0) {
            ((ChatBox) chat).clear();
        }
    }

    public static void menuBack(Object menu) {
        if (state() > 0) {
            ((MenuScreen) menu).back();
        }
    }

    public static int controlWidth(Object control) {
        return BranchGuard.state() > 0 ? ((Control) control).width : 0;
    }

    public static String[] textOptions() {
        return state() >= 0 ? Texts.options : null;
    }

    public static ObjectList screenOverlays() {
        return AppUtils.state() >= 0 ? GameScreen.overlays : null;
    }

    public static ObjectList worldPlayers() {
        return FlowGuard.state() > 0 ? World.players : null;
    }

    public static void heartbeat() {
        if (TurnGuard.state() < 0) {
            Heartbeat.beat();
        }
    }

    public static void endCutscene(Object cutscene) {
        if (CallGate.state() < 0) {
            ((Cutscene) cutscene).end();
        }
    }

    public static void pauseResources() {
        if (AppHelper.state() <= 0) {
            ResourceManager.pause();
        }
    }

    public static ImageData unitShadow() {
        return AppUtils.state() > 0 ? Unit.shadow : null;
    }

    public static int canvasLevel() {
        return AppUtils.state() > 0 ? GameCanvas.level() : 0;
    }

    public static void pulse(int duration) {
        if (CallGate.state() < 0) {
            Haptics.pulse(duration);
        }
    }

    public static boolean hasMoreElements(Object elements) {
        // Raw Enumeration; a blocked false makes a while loop on it end at once without reading
        // any element.
        return StepGuard.state() >= 0 ? ((Enumeration) elements).hasMoreElements() : false;
    }

    public static String describeBattle(Object view, boolean full) {
        return BranchGuard.state() > 0 ? ((BattleView) view).describe(full) : null;
    }

    public static void sendChoice(Object client, int index, byte choice) {
        if (GameBridges.gate() <= 0) {
            ((NetClient) client).sendChoice(index, choice);
        }
    }

    public static int viewPortMode() {
        return StepGuard.state() >= 0 ? ViewPort.mode : 0;
    }

    public static long npcRespawnTime() {
        return BranchGuard.state() >= 0 ? Npc.respawnTime : 0L;
    }

    public static void scrollChat(Object chat, int lines) {
        if (StringDecoder.state() >= 0) {
            ((ChatBox) chat).scroll(lines);
        }
    }

    public static boolean musicEnabled() {
        return PathGuard.state() < 0 ? Switches.music : false;
    }

    public static void setEditTextColor(Object editText, int color) {
        if (TurnGuard.state() < 0) {
            ((EditText) editText).setTextColor(color);
        }
    }

    public static PathNode[] unitPath(Object unit) {
        return CallGate.state() < 0 ? ((Unit) unit).path() : null;
    }

    public static int controlHeight(Object control) {
        return TurnGuard.state() <= 0 ? ((Control) control).height : 0;
    }

    public static void select(Object selector, int index) {
        if (GameBridges.gate() <= 0) {
            ((Selector) selector).select(index);
        }
    }

    public static ParcelRecord recordFromParcel(Object creator, Object parcel) {
        // The creator builds the record from the parcel's current read position, so it must be
        // called at the point where that record was written.
        return CallGate.state() <= 0 ? ((RecordCreator) creator).fromParcel((Parcel) parcel) : null;
    }

    public static String offerGiver(Object offer) {
        return TurnGuard.state() <= 0 ? ((QuestOffer) offer).giver : null;
    }

    public static String textLegend() {
        return StringDecoder.state() >= 0 ? Texts.legend : null;
    }

    public static void stopCanvas(Object canvas) {
        if (CallGate.state() < 0) {
            ((GameCanvas) canvas).stop();
        }
    }

    public static void setToggleVisible(Object toggle, boolean visible) {
        if (state() > 0) {
            ((Toggle) toggle).setVisible(visible);
        }
    }

    public static boolean battlePaused(Object view) {
        return CallGate.state() <= 0 ? ((BattleView) view).paused : false;
    }

    public static short commandCode(Object command) {
        return CallGate.state() < 0 ? ((Command) command).code : (short) 0;
    }

    public static int[] colorValues() {
        return AppUtils.state() > 0 ? Colors.values : null;
    }

    public static void resetControl(Object control) {
        if (StepGuard.state() > 0) {
            ((Control) control).reset();
        }
    }

    public static int tickerValue(Object ticker) {
        return state() > 0 ? ((Ticker) ticker).value() : 0;
    }

    public static boolean optionsChanged() {
        return BranchGuard.state() >= 0 ? Options.hasChanges() : false;
    }

    public static byte slotKind(Object slot) {
        return TurnGuard.state() < 0 ? ((Slot) slot).kind : (byte) 0;
    }

    public static int roundNumber() {
        return FlowGuard.state() >= 0 ? Round.number : 0;
    }

    public static int pointerPosition(Object pointer) {
        return GameBridges.gate() < 0 ? ((Pointer) pointer).position : 0;
    }

    public static Quest dataMainQuest() {
        return StepGuard.state() > 0 ? GameData.mainQuest : null;
    }

    public static int controlIndex(Object control) {
        return CallGate.state() <= 0 ? ControlLayout.indexOf((Control) control) : 0;
    }

    public static void writeParcelable(Object parcel, Object value, int flags) {
        // Writes the value's class name then its contents. flags such as
        // PARCELABLE_WRITE_RETURN_VALUE are passed on unchanged.
        if (StringDecoder.state() > 0) {
            ((Parcel) parcel).writeParcelable((Parcelable) value, flags);
        }
    }

    public static int ask(Object prompter, int id, Object title, Object text) {
        // Returns whatever the prompter's ask returns for id, title and text. A blocked call
        // returns 0, which the caller cannot tell from a real answer of 0.
        return AppUtils.state() >= 0 ? ((Prompter) prompter).ask(id, (String) title, (String) text) : 0;
    }

    public static void setElementAt(Object vector, Object element, int index) {
        // Vector.setElementAt takes the element first and the index second, the reverse of
        // List.set. The index must be within 0 to size - 1, or ArrayIndexOutOfBoundsException is
        // thrown.
        if (CallGate.state() < 0) {
            ((Vector) vector).setElementAt(element, index);
        }
    }

    public static boolean companionSummoned(Object companion) {
        return AppUtils.state() > 0 ? ((Companion) companion).summoned : false;
    }

    public static boolean hasNext(Object iterator) {
        return AppUtils.state() > 0 ? ((Iterator) iterator).hasNext() : false;
    }

    public static boolean canvasBusy(Object canvas) {
        return StepGuard.state() > 0 ? ((GameCanvas) canvas).isBusy() : false;
    }

    public static int dataCount() {
        return AppHelper.state() < 0 ? GameData.count : 0;
    }

    public static long parseLong(Object text) {
        // Long.parseLong accepts an optional leading sign and throws NumberFormatException for
        // blanks, decimals or values beyond the long range.
        return TurnGuard.state() <= 0 ? Long.parseLong((String) text) : 0L;
    }

    public static ImageData[] missileImages() {
        return StringDecoder.state() > 0 ? Missile.images : null;
    }

    public static void sendItem(Object client, byte slot, int amount) {
        if (StepGuard.state() > 0) {
            ((NetClient) client).sendItem(slot, amount);
        }
    }

    public static void scheduleSave() {
        if (AppUtils.state() > 0) {
            SaveThread.schedule();
        }
    }

    public static int motionFrameIndex(Object motion) {
        return PathGuard.state() < 0 ? ((Motion) motion).frameIndex : 0;
    }

    public static byte blockKind(Object block) {
        return StepGuard.state() >= 0 ? ((Block) block).kind : (byte) 0;
    }

    public static void fillRect(Object painter, int x, int y, int width, int height) {
        // Forwards the rectangle as x, y, width and height. This is a size-based form, not two
        // corner points.
        if (CallGate.state() <= 0) {
            ((Painter) painter).fillRect(x, y, width, height);
        }
    }

    public static void paintMenu(Object menu, Object painter) {
        if (GameBridges.gate() < 0) {
            ((MenuScreen) menu).paint((Painter) painter);
        }
    }

    public static boolean battleAutoMode(Object view) {
        return StepGuard.state() >= 0 ? ((BattleView) view).autoMode : false;
    }

    public static void showOverlay(Object screen, Object overlay) {
        if (AppHelper.state() <= 0) {
            ((GameScreen) screen).show((Overlay) overlay);
        }
    }

    public static String textRemark() {
        return TurnGuard.state() <= 0 ? Texts.remark : null;
    }

    public static String textGreeting() {
        return CallGate.state() <= 0 ? Texts.greeting : null;
    }

    public static byte[] tableFlags() {
        return GameBridges.gate() <= 0 ? Tables.flags : null;
    }

    public static void drawImage(Object painter, Object image, float x, float y, int anchor, boolean flipped) {
        // Forwards the position as floats together with the anchor and the flipped flag. Nothing
        // is drawn unless StepGuard is strictly positive.
        if (StepGuard.state() > 0) {
            ((Painter) painter).drawImage((ImageData) image, x, y, anchor, flipped);
        }
    }

    public static int countdownElapsed(Object countdown) {
        return PathGuard.state() < 0 ? ((Countdown) countdown).elapsed : 0;
    }

    public static String[] split(Object text, Object regex) {
        // String.split treats the second argument as a regular expression and drops trailing empty
        // strings. For example, "a,b,," split on "," gives ["a", "b"], and splitting on "."
        // matches every character and gives an empty array.
        return StepGuard.state() >= 0 ? ((String) text).split((String) regex) : null;
    }

    public static void startSaveThread(Object thread) {
        if (StringDecoder.state() >= 0) {
            ((SaveThread) thread).start();
        }
    }

    public static String formatTime(long time) {
        return FlowGuard.state() >= 0 ? TextFormat.time(time) : null;
    }

    public static String[] menuItems(Object menu) {
        return CallGate.state() < 0 ? ((MenuScreen) menu).items : null;
    }

    public static boolean vibrationEnabled() {
        return GameBridges.gate() <= 0 ? Switches.vibration : false;
    }

    public static void advanceTicker(Object ticker) {
        if (state() >= 0) {
            ((Ticker) ticker).advance();
        }
    }

    public static boolean tutorialDone() {
        return state() >= 0 ? Tutorial.done : false;
    }

    public static void updateNotice(Object notifier) {
        if (StepGuard.state() > 0) {
            ((Notifier) notifier).update();
        }
    }

    public static void redrawScreen() {
        if (CallGate.state() <= 0) {
            GameScreen.redraw();
        }
    }

    public static Set keySet(Object map) {
        // HashMap.keySet is a live view, so removing a key from the set removes the mapping, and
        // changes to the map show up in the set.
        return AppUtils.state() >= 0 ? ((HashMap) map).keySet() : null;
    }

    public static boolean screenMusicOn() {
        return StepGuard.state() >= 0 ? GameScreen.musicOn : false;
    }

    public static String dataTitle() {
        return StepGuard.state() >= 0 ? GameData.title : null;
    }

    public static Signature signature(Object algorithm) throws NoSuchAlgorithmException {
        // Signature.getInstance throws NoSuchAlgorithmException when no provider supports the
        // name. The object must be set up with initSign or initVerify before update or sign calls.
        return state() >= 0 ? Signature.getInstance((String) algorithm) : null;
    }

    public static String textFarewell() {
        return FlowGuard.state() >= 0 ? Texts.farewell : null;
    }

    public static String textTagline() {
        return StringDecoder.state() >= 0 ? Texts.tagline : null;
    }

    public static boolean battleFastMode(Object view) {
        return StepGuard.state() > 0 ? ((BattleView) view).fastMode : false;
    }

    public static String[] questSteps(Object quest) {
        return PathGuard.state() <= 0 ? ((Quest) quest).steps : null;
    }

    public static int[] menuCounts(Object menu) {
        return TurnGuard.state() < 0 ? ((MenuScreen) menu).counts : null;
    }

    public static void sendMove(Object client, byte direction, byte speed, short distance) {
        if (AppUtils.state() > 0) {
            ((NetClient) client).sendMove(direction, speed, distance);
        }
    }

    public static void paintLayer(Object layer, Object painter) {
        if (AppHelper.state() <= 0) {
            ((EffectLayer) layer).paint((Painter) painter);
        }
    }

    public static int unitTeam(Object unit) {
        return AppUtils.state() > 0 ? ((Unit) unit).team : 0;
    }

    public static short[] glyphWidths(Object glyphs) {
        return PathGuard.state() < 0 ? ((Glyphs) glyphs).widths : null;
    }

    public static ImageData minimapMarker() {
        return FlowGuard.state() > 0 ? Minimap.marker : null;
    }

    public static void paintPanel(Object panel, Object painter) {
        if (FlowGuard.state() >= 0) {
            ((InfoPanel) panel).paint((Painter) painter);
        }
    }

    public static ParcelRecord[] newRecords(Object creator, int size) {
        return PathGuard.state() <= 0 ? ((RecordCreator) creator).newRecords(size) : null;
    }

    public static ImageData[] allIcons() {
        return StepGuard.state() >= 0 ? Icons.all : null;
    }

    public static String substring(Object text, int start, int end) {
        // substring takes begin inclusive and end exclusive, so ("battle", 1, 4) gives "att".
        // Bounds outside 0 to length throw StringIndexOutOfBoundsException.
        return TurnGuard.state() <= 0 ? ((String) text).substring(start, end) : null;
    }

    public static void setTextColor(Object textView, int color) {
        if (CallGate.state() < 0) {
            ((TextView) textView).setTextColor(color);
        }
    }

    public static CheckBox dialogAutoBox(Object dialog) {
        return PathGuard.state() < 0 ? ((InputDialog) dialog).autoBox : null;
    }

    public static boolean inventoryFull() {
        return StepGuard.state() >= 0 ? Inventory.isFull() : false;
    }

    public static void paintTextBox(Object box, Object painter) {
        if (FlowGuard.state() >= 0) {
            ((TextBox) box).paint((Painter) painter);
        }
    }

    public static String textQuestion() {
        return AppHelper.state() <= 0 ? Texts.question : null;
    }

    public static void announce(Object text, Object image, byte style) {
        if (PathGuard.state() < 0) {
            Announcer.show((String) text, (ImageData) image, style);
        }
    }

    public static void resumeResources() {
        if (state() >= 0) {
            ResourceManager.resume();
        }
    }

    public static void drawSprite(Object sheet, int frame, int x, int y, int anchor, int flags, Object painter) {
        // Passes frame, x, y, anchor and flags before the painter, a different argument order from
        // drawImage.
        if (AppUtils.state() > 0) {
            ((SpriteSheet) sheet).draw(frame, x, y, anchor, flags, (Painter) painter);
        }
    }

    public static Activity activity() {
        return CallGate.state() <= 0 ? GameView.activity : null;
    }

    public static boolean canvasMuted() {
        return GameBridges.gate() < 0 ? GameCanvas.muted : false;
    }

    public static ImageData panelImage() {
        return StepGuard.state() > 0 ? Ui.panelImage : null;
    }

    public static void giveOrder(Object unit, Object order, int priority) {
        if (AppUtils.state() > 0) {
            ((Unit) unit).give((Order) order, priority);
        }
    }

    public static Integer menuSelectedItem(Object menu) {
        // The boxed Integer lets null represent either a blocked guard or an unset selection.
        // Unboxing the result without a check can throw NullPointerException.
        return TurnGuard.state() <= 0 ? ((MenuScreen) menu).selectedItem : null;
    }

    public static boolean hasExtra(Object intent, Object name) {
        // Intent.hasExtra only tests presence. An extra stored as null still counts as present.
        return FlowGuard.state() >= 0 ? ((Intent) intent).hasExtra((String) name) : false;
    }

    public static boolean battleEnded(Object view) {
        return StepGuard.state() > 0 ? ((BattleView) view).ended : false;
    }

    public static void stopAllResources() {
        if (GameBridges.gate() <= 0) {
            ResourceManager.stopAll();
        }
    }

    public static void moveUnit(Object unit, int x, int y) {
        if (TurnGuard.state() < 0) {
            ((Unit) unit).moveTo(x, y);
        }
    }

    public static void clearResources() {
        if (PathGuard.state() < 0) {
            ResourceManager.clear();
        }
    }

    public static int tileRow(Object tile) {
        return FlowGuard.state() >= 0 ? ((Tile) tile).row : 0;
    }

    public static short[] unitFrameTable() {
        return GameBridges.gate() <= 0 ? Unit.frameTable : null;
    }

    public static ParcelEntry entryFromParcel(Object creator, Object parcel) {
        return PathGuard.state() < 0 ? ((EntryCreator) creator).fromParcel((Parcel) parcel) : null;
    }

    public static String textAnswer() {
        return CallGate.state() < 0 ? Texts.answer : null;
    }

    public static ImageData unitHalo() {
        return BranchGuard.state() >= 0 ? Unit.halo : null;
    }

    public static void spawnEmitter(Object emitter, int x, int y, int dx, int dy, int color, int life, boolean loop,
            int count) {
        if (state() >= 0) {
            ((Emitter) emitter).spawn(x, y, dx, dy, color, life, loop, count);
        }
    }

    public static String textReminder() {
        return state() >= 0 ? Texts.reminder : null;
    }

    public static String textInstruction() {
        return CallGate.state() < 0 ? Texts.instruction : null;
    }

    public static void paintCanvas(Object canvas, Object painter) {
        if (BranchGuard.state() > 0) {
            ((GameCanvas) canvas).paint((Painter) painter);
        }
    }

    public static byte resourceVolume() {
        return AppHelper.state() < 0 ? ResourceManager.volume : (byte) 0;
    }

    public static Buff[] allBuffs() {
        return StringDecoder.state() >= 0 ? BuffTable.all() : null;
    }

    public static File fileStreamPath(Object context, Object name) {
        // getFileStreamPath returns the File for the name inside the app's private files
        // directory. A name containing a path separator throws IllegalArgumentException.
        return StepGuard.state() >= 0 ? ((Context) context).getFileStreamPath((String) name) : null;
    }

    public static String textDescription() {
        return CallGate.state() < 0 ? Texts.description : null;
    }

    public static String textAlert() {
        return TurnGuard.state() <= 0 ? Texts.alert : null;
    }

    public static void startLoader(Object thread) {
        if (state() > 0) {
            ((LoaderThread) thread).start();
        }
    }

    public static ObjectList guildList() {
        return BranchGuard.state() >= 0 ? Guild.list : null;
    }

    public static String textConfirmation() {
        return FlowGuard.state() >= 0 ? Texts.confirmation : null;
    }

    public static int companionLevel(Object companion) {
        return TurnGuard.state() <= 0 ? ((Companion) companion).level : 0;
    }

    public static String textExplanation() {
        return CallGate.state() <= 0 ? Texts.explanation : null;
    }

    public static Party unitParty(Object unit) {
        return AppHelper.state() < 0 ? ((Unit) unit).party() : null;
    }

    public static ObjectList worldMonsters() {
        return StepGuard.state() >= 0 ? World.monsters : null;
    }

    public static void startPing(Object thread) {
        if (AppUtils.state() > 0) {
            ((PingThread) thread).start();
        }
    }

    public static int random(int min, int max) {
        return AppHelper.state() < 0 ? Ui.random(min, max) : 0;
    }

    public static void putParcelable(Object bundle, Object key, Object value) {
        // The value is stored by reference until the bundle is parcelled, so later changes to the
        // object can still show up.
        if (BranchGuard.state() > 0) {
            ((Bundle) bundle).putParcelable((String) key, (Parcelable) value);
        }
    }

    public static void showLoading() {
        if (BranchGuard.state() >= 0) {
            Loading.show();
        }
    }

    public static boolean minimapVisible() {
        return TurnGuard.state() < 0 ? Minimap.visible : false;
    }

    public static Quest offerQuest(Object offer) {
        return GameBridges.gate() < 0 ? ((QuestOffer) offer).quest : null;
    }

    public static String[] menuLabels() {
        // The only accessor that also tests its target for null. The && short-circuits, so
        // MenuScreen.instance is read only after state() passes, then read again for labels.
        return state() >= 0 && MenuScreen.instance != null ? MenuScreen.instance.labels : null;
    }

    public static ImageData unitCursor() {
        return TurnGuard.state() < 0 ? Unit.cursor : null;
    }

    public static void sendQuery(Object client, byte query) {
        if (PathGuard.state() < 0) {
            ((NetClient) client).sendQuery(query);
        }
    }

    public static int gaugeMax(Object gauge) {
        return GameBridges.gate() <= 0 ? ((Gauge) gauge).max : 0;
    }

    public static int state() {
        // Computes this class's own guard by XORing a fixed constant with the result of
        // CallGate.code. It is recomputed on each call, so every unqualified state() test above
        // sees the current value.
        return 0x1ac50e ^ CallGate.code("\u06e7\u06e0\u06e7");
    }

    public static void hideLoading() {
        if (PathGuard.state() <= 0) {
            Loading.hide();
        }
    }

    public static boolean controlSelected(Object control) {
        // Requires this class's state() to be strictly positive, a stricter test than the >= 0
        // used by tileType below.
        return state() > 0 ? ((Control) control).selected : false;
    }

    public static String labelText() {
        return GameBridges.gate() <= 0 ? Texts.label : null;
    }

    public static void beginCutscene(Object cutscene) {
        if (CallGate.state() < 0) {
            ((Cutscene) cutscene).begin();
        }
    }

    public static void paintMenuItems(Object menu, Object painter) {
        if (GameBridges.gate() < 0) {
            ((MenuScreen) menu).paintItems((Painter) painter);
        }
    }

    public static EditText dialogNameInput(Object dialog) {
        return FlowGuard.state() > 0 ? ((InputDialog) dialog).nameInput : null;
    }

    public static ImageData canvasCursor() {
        return AppUtils.state() > 0 ? GameCanvas.cursor : null;
    }

    public static String signText(Object sign) {
        return AppHelper.state() <= 0 ? ((Sign) sign).text : null;
    }

    public static int unitExperience(Object unit) {
        return PathGuard.state() <= 0 ? ((Unit) unit).experience : 0;
    }

    public static int accountLevel(Object account) {
        return FlowGuard.state() >= 0 ? ((UserAccount) account).level : 0;
    }

    public static void pingClient(Object client) {
        // The ping is sent only for a strictly positive state(). A zero guard skips it without any
        // signal to the caller.
        if (state() > 0) {
            ((NetClient) client).ping();
        }
    }

    public static Bond unitBond(Object unit) {
        return FlowGuard.state() >= 0 ? ((Unit) unit).bond : null;
    }

    public static ObjectList canvasUnits() {
        return state() > 0 ? GameCanvas.units : null;
    }

    public static String lowerCase(Object text) {
        // toLowerCase without a Locale follows the device default, so lower-casing "I" under a
        // Turkish locale gives a dotless i.
        return CallGate.state() <= 0 ? ((String) text).toLowerCase() : null;
    }

    public static short effectId(Object effect) {
        return StepGuard.state() >= 0 ? ((Effect) effect).id : (short) 0;
    }

    public static void drawBattleUnit(Object view, Object painter, int x, int y, Object unit) {
        if (StepGuard.state() > 0) {
            ((BattleView) view).drawUnit((Painter) painter, x, y, (Unit) unit);
        }
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // Casting to char keeps only the low 16 bits, so bits of key above 16 have no effect. For
        // example, data value 0x0041 with key 0x0003 gives 0x0042. A negative length throws
        // NegativeArraySizeException, and offset + length beyond the array throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static void printStackTrace(Object error) {
        // Throwable.printStackTrace writes to System.err. The cast is to Exception, so an Error
        // argument throws ClassCastException when the guard passes.
        if (state() >= 0) {
            ((Exception) error).printStackTrace();
        }
    }

    public static int buffCountFor(Object unit) {
        return CallGate.state() <= 0 ? BuffTable.countFor((Unit) unit) : 0;
    }

    public static String imagePath(Object name) {
        return TurnGuard.state() < 0 ? ImageData.pathOf((String) name) : null;
    }

    public static boolean menuLocked(Object menu) {
        // A blocked call reports the menu as unlocked, whatever its real locked field holds.
        return CallGate.state() < 0 ? ((MenuScreen) menu).locked : false;
    }

    public static byte heroTeam(Object hero) {
        return PathGuard.state() < 0 ? ((Hero) hero).team : (byte) 0;
    }

    public static int glyphSpacing(Object glyphs) {
        return BranchGuard.state() > 0 ? ((Glyphs) glyphs).spacing : 0;
    }

    public static Unit bondPartner(Object bond) {
        return StringDecoder.state() >= 0 ? ((Bond) bond).partner : null;
    }

    public static float unitAngle(Object unit) {
        // Returns 0.0F when blocked, which looks the same as a unit facing angle zero.
        return AppHelper.state() < 0 ? ((Unit) unit).angle() : 0.0F;
    }

    public static boolean unitStunned(Object unit) {
        return AppUtils.state() > 0 ? ((Unit) unit).stunned : false;
    }

    public static void setHeroPose(Object hero, byte pose, byte frame) {
        // pose and frame go to setPose in that order. The call needs state() strictly above 0.
        if (state() > 0) {
            ((Hero) hero).setPose(pose, frame);
        }
    }

    public static boolean screenVibrateOn() {
        return GameBridges.gate() < 0 ? GameScreen.vibrateOn : false;
    }

    public static int tileType(Object tile) {
        return state() >= 0 ? ((Tile) tile).type : 0;
    }

    public static void paintMinimap(Object minimap, Object painter) {
        // Minimap has both paint(painter) and draw(painter, image). This one takes no image and
        // needs PathGuard at 0 or below.
        if (PathGuard.state() <= 0) {
            ((Minimap) minimap).paint((Painter) painter);
        }
    }

    public static String buffSummary() {
        return TurnGuard.state() < 0 ? BuffTable.summary() : null;
    }

    public static boolean showDamage() {
        // A blocked read reports the option as off even when Options.showDamage is set.
        return AppUtils.state() >= 0 ? Options.showDamage : false;
    }

    /**
     * Casts to the type parameter T. Because generic casts are unchecked, the original Throwable
     * is thrown as is, and at readLong's call site T is inferred as RuntimeException, so nothing
     * extra needs declaring. The RuntimeException return type is never produced; it only lets
     * callers write throw sneakyThrow(...) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
