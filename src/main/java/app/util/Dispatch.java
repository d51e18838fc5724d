/*
 * Collects static pass-through helpers that reach fields, methods and static members of game,
 * Android and Java types through untyped Object parameters. Nearly every helper first compares a
 * state value with zero, using >, >= , < or <=, and only then casts its target and touches it.
 * That value comes from one of several helper classes or from ownState(). When the comparison
 * fails, the helper returns 0, false or null, or does nothing. Three readers wrap DataInputStream
 * calls so their IOExceptions escape unchecked through sneakyThrow. decode and decodeChars build
 * Strings from encoded input, and decode uses dispatchOffset for its per-character lookups.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import app.battle.GameScreen;

import game.GameView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.UUID;

import app.game.ActivityHelper;
import app.game.TextCodec;
import app.game.Note;
import app.game.Effect;
import app.game.Assets;
import app.game.Inventory;
import app.game.Level;
import app.game.Purchase;
import app.game.Loader;
import app.game.Product;
import app.game.Numbers;
import app.game.RemoteService;
import app.game.RemoteServiceStub;
import app.game.Item;
import app.game.Prefs;
import app.game.Light;
import app.game.Bonus;
import app.game.Message;
import app.game.Background;
import app.game.Animation;
import app.game.Profile;
import app.game.Skill;
import app.game.Button;
import app.game.Option;
import app.game.Strings;
import app.game.Player;
import app.game.Border;
import app.game.Region;
import app.game.Team;
import app.game.Panel;
import app.game.Portrait;
import app.game.Scheduler;
import app.game.Widget;
import app.game.Tutorial;
import app.game.Zone;
import app.game.Slot;
import app.game.Stage;
import app.game.Door;
import app.game.Squad;
import app.game.Menu;
import app.game.Sparkle;
import app.game.Projectile;
import app.game.Rect;
import app.game.Member;
import app.game.Spot;
import app.game.Trigger;
import app.game.Sound;
import app.game.Job;
import app.game.Icon;
import app.game.Match;
import app.game.Sprites;
import app.game.Colors;
import app.game.Shake;
import app.game.DataRecord;
import app.game.Position;
import app.game.Counter;
import app.game.Fade;
import app.game.Reward;
import app.game.TextInput;
import app.game.Bullet;
import app.game.Camera;
import app.game.Tile;
import app.game.Offsets;
import app.game.Path;
import app.game.Settings;
import app.game.Route;
import app.game.MathHelper;
import app.game.Fighter;
import app.game.Audio;
import app.game.Mixer;
import app.game.Store;
import app.game.Palette;
import app.game.Score;
import app.game.Shop;
import app.game.GameWorld;
import app.game.Version;
import app.game.Channel;
import app.game.Lobby;
import app.game.Room;
import app.game.Switch;
import app.game.Wave;
import app.game.TileMap;
import app.game.Quest;
import app.game.Cell;
import app.game.Popup;
import app.game.Grid;
import app.game.GameController;
import app.game.Screen;
import app.game.Image;
import app.game.Notifier;
import app.game.Frame;
import app.game.Surface;
import app.game.Graphics;
import app.game.Toggle;
import app.game.TimeFormat;
import app.game.Layout;
import app.game.Chat;
import app.game.Layer;
import app.game.Banner;
import app.game.ElementList;
import app.game.Keyboard;
import app.game.Dialog;
import app.game.Hud;
import app.game.TaskThread;
import app.game.Clock;
import app.game.Session;
import app.game.Updater;
import app.game.Progress;
import app.game.Config;
import app.game.WorkerThread;
import app.game.Ticker;
import app.game.Catalog;
import app.game.SaveThread;
import app.game.Rules;
import app.game.Ranking;
import app.game.Menus;
import app.game.Startup;
import app.game.Pathing;
import app.game.DeviceInfo;
import app.game.Overlay;
import app.game.Recorder;
import app.game.OptionsView;

// Static accessors; each call only goes through when its guard check passes.
public class Dispatch {
    public static boolean flag;

    /**
     * Passes only when AndroidCallHelper.ready() is strictly positive, so a ready value of exactly
     * 0 falls through to the 0 result. A caller therefore cannot tell a failed check from a
     * counter that really holds 0.
     */
    public static int fighterCounter(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((Fighter) target).counter;
        }
        return 0;
    }

    /**
     * CallCheck.state() must be above zero for the static setting to be read. At zero or below,
     * the result is false, the same as a stored false.
     */
    public static boolean settingsSoundOn() {
        if (CallCheck.state() > 0) {
            return Settings.soundOn;
        }
        return false;
    }

    /**
     * The test runs the other way round from the ready() checks: Job.isDone is consulted when
     * ActivityHelper.state() is zero or negative, and a positive state yields false.
     */
    public static boolean jobDone(Object target) {
        if (ActivityHelper.state() <= 0) {
            return ((Job) target).isDone();
        }
        return false;
    }

    public static int controllerStage(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((GameController) target).currentStage();
        }
        return 0;
    }

    /**
     * Parcel.writeLong appends eight bytes at the parcel's current data position. When the check
     * fails, nothing is written, so a later reader expecting a long at that position would read
     * the following fields out of step.
     */
    public static void dispatchWriteLong(Object target, long value) {
        if (ActivityHelper.state() <= 0) {
            ((Parcel) target).writeLong(value);
        }
    }

    public static boolean worldLoaded(Object target) {
        if (CallGuards.ready() > 0) {
            return ((GameWorld) target).loaded;
        }
        return false;
    }

    /**
     * The cast sits inside the branch, so a target that is not a Loader raises ClassCastException
     * only when ActivityHelper.state() is at most zero. Otherwise the argument is not examined at
     * all.
     */
    public static void runLoader(Object target) {
        if (ActivityHelper.state() <= 0) {
            ((Loader) target).load();
        }
    }

    /**
     * TextCodec.state() >= 0 lets a state of 0 through. fighterX reads the same source with > 0
     * and so rejects 0; the two fields can therefore disagree about whether the check passed.
     */
    public static int fighterFrameIndex(Object target) {
        if (TextCodec.state() >= 0) {
            return ((Fighter) target).frameIndex;
        }
        return 0;
    }

    public static void advanceFighter(Object target) {
        // StringDecoder.state() must be strictly positive here, while worldHandleData just below
        // accepts zero from the same source.
        if (StringDecoder.state() > 0) {
            ((Fighter) target).advance();
        }
    }

    /**
     * arg must be a byte[], and any other type throws ClassCastException before handleData runs. A
     * null arg passes the cast, because casting null always succeeds, and reaches handleData as
     * null.
     */
    public static void worldHandleData(Object target, Object arg) {
        if (StringDecoder.state() >= 0) {
            ((GameWorld) target).handleData((byte[]) arg);
        }
    }

    public static Image worldBackgroundImage() {
        if (TextCodec.state() > 0) {
            return GameWorld.backgroundImage;
        }
        return null;
    }

    /**
     * String.indexOf(int) finds the first position of that character value, or -1 when it is
     * absent; for "abc" and 'c' it gives 2. decode sends each of its digit lookups through here,
     * and when Navigator.state() is zero or positive those lookups yield 0 instead.
     */
    public static int dispatchOffset(Object target, int value) {
        if (Navigator.state() < 0) {
            return ((String) target).indexOf(value);
        }
        return 0;
    }

    public static boolean taskThreadRunning() {
        if (AndroidCallHelper.ready() > 0) {
            return TaskThread.running;
        }
        return false;
    }

    /**
     * Returns the Cell's array reference directly, with no copy, so writes into the result change
     * the cell itself.
     */
    public static int[] cellValues(Object target) {
        if (CallCheck.state() > 0) {
            return ((Cell) target).values;
        }
        return null;
    }

    public static boolean tutorialShown() {
        if (TextCodec.state() > 0) {
            return Tutorial.shown;
        }
        return false;
    }

    /**
     * The Graphics cast accepts null, so a null arg reaches Fighter.paint; a non-Graphics arg
     * fails with ClassCastException before painting starts.
     */
    public static void paintFighter(Object target, Object arg) {
        if (CallCheck.state() > 0) {
            ((Fighter) target).paint((Graphics) arg);
        }
    }

    public static int frameStart(Object target) {
        if (CallCheck.state() > 0) {
            return ((Frame) target).start;
        }
        return 0;
    }

    public static String stringsTitle() {
        if (TextCodec.state() > 0) {
            return Strings.title;
        }
        return null;
    }

    public static void playEffect(Object target) {
        if (CallGuards.ready() > 0) {
            ((Effect) target).play();
        }
    }

    /**
     * target carries the message text as a String and state is forwarded unchanged to the static
     * GameScreen.showMessage.
     */
    public static void screenShowMessage(Object target, boolean state) {
        if (StringDecoder.state() >= 0) {
            GameScreen.showMessage((String) target, state);
        }
    }

    /**
     * ownState() is recomputed on every call. tileId accepts a result of zero (<= 0), while
     * slotAmount below requires a strictly negative one.
     */
    public static int tileId(Object target) {
        if (ownState() <= 0) {
            return ((Tile) target).id;
        }
        return 0;
    }

    public static int slotAmount(Object target) {
        if (ownState() < 0) {
            return ((Slot) target).amount;
        }
        return 0;
    }

    public static Room stageRoom(Object target) {
        if (CallGuards.ready() >= 0) {
            return ((Stage) target).room;
        }
        return null;
    }

    /**
     * Hands back the map's two-dimensional array itself, so its rows are the same row arrays the
     * TileMap holds.
     */
    public static int[][] tileMapCells(Object target) {
        if (CallGate.state() < 0) {
            return ((TileMap) target).cells;
        }
        return null;
    }

    public static short fighterCode(Object target) {
        if (CallCheck.state() > 0) {
            return ((Fighter) target).code;
        }
        return (short) 0;
    }

    /**
     * SecureRandom.nextInt(bound) yields a value from 0 to bound - 1, so bound 6 gives 0 through
     * 5. A bound of zero or less throws IllegalArgumentException. On a failed check the result is
     * 0, which also lies inside the normal range.
     */
    public static int dispatchRandom(Object target, int bound) {
        if (ownState() < 0) {
            return ((SecureRandom) target).nextInt(bound);
        }
        return 0;
    }

    public static boolean dispatchFindPair(int first, int second) {
        if (StringDecoder.state() > 0) {
            return GameScreen.containsPair(first, second);
        }
        return false;
    }

    public static ElementList schedulerPending() {
        if (ownState() < 0) {
            return Scheduler.pending;
        }
        return null;
    }

    /**
     * The six ints are forwarded to MathHelper.isInRect in the same order; their meaning is set by
     * that method, not here.
     */
    public static boolean dispatchInRect(int first, int second, int third, int fourth, int fifth, int sixth) {
        if (Boards.state() > 0) {
            return MathHelper.isInRect(first, second, third, fourth, fifth, sixth);
        }
        return false;
    }

    public static Recorder recorderInstance() {
        if (GameBridges.gate() < 0) {
            return Recorder.getInstance();
        }
        return null;
    }

    /**
     * Display.getHeight reports the height in pixels. The fallback 0 is returned when
     * StringDecoder.state() is negative.
     */
    public static int dispatchDisplayHeight(Object target) {
        if (StringDecoder.state() >= 0) {
            return ((Display) target).getHeight();
        }
        return 0;
    }

    public static void dispatchSetText(Object target) {
        if (CallGate.state() < 0) {
            MathHelper.setText((String) target);
        }
    }

    public static boolean panelVisible(Object target) {
        if (StringDecoder.state() >= 0) {
            return ((Panel) target).visible;
        }
        return false;
    }

    public static long clockStartTime() {
        if (CallCheck.state() > 0) {
            return Clock.startTime;
        }
        return 0L;
    }

    public static int playerGold(Object target) {
        if (StringDecoder.state() > 0) {
            return ((Player) target).gold;
        }
        return 0;
    }

    public static String stringsMessage() {
        if (AndroidCallHelper.ready() > 0) {
            return Strings.message;
        }
        return null;
    }

    public static int cellKey(Object target) {
        if (StringDecoder.state() > 0) {
            return ((Cell) target).key;
        }
        return 0;
    }

    /**
     * Unlike the read helpers further down, this one declares IOException instead of routing
     * failures through sneakyThrow. DataOutputStream.write(byte[]) writes every byte of the array
     * and adds its length to the stream's written count. A null array throws NullPointerException.
     */
    public static void dispatchWriteBytes(Object target, Object arg) throws IOException {
        if (CallGuards.ready() >= 0) {
            ((DataOutputStream) target).write((byte[]) arg);
        }
    }

    public static void resetFighter(Object target) {
        if (Boards.state() >= 0) {
            ((Fighter) target).reset();
        }
    }

    /**
     * Registers arg as the SoundPool's load-complete listener. SoundPool holds one such listener,
     * so this replaces any earlier one.
     */
    public static void dispatchSetStyle(Object target, Object arg) {
        if (CallGuards.ready() > 0) {
            ((SoundPool) target).setOnLoadCompleteListener((SoundPool.OnLoadCompleteListener) arg);
        }
    }

    /**
     * mode is passed straight to openFileOutput as Context file-mode flags. Android rejects a name
     * that contains a path separator with IllegalArgumentException. When the check fails, null
     * comes back instead of a stream, so a caller must test the result before writing.
     */
    public static FileOutputStream dispatchOpenFile(Object target, Object arg, int mode) throws FileNotFoundException {
        if (StringDecoder.state() >= 0) {
            return ((Activity) target).openFileOutput((String) arg, mode);
        }
        return null;
    }

    /**
     * Rules.scoreOf takes a Fighter, so the cast fails for any other target type, but only after
     * CallGuards.ready() has come out positive.
     */
    public static int rulesScoreOf(Object target) {
        if (CallGuards.ready() > 0) {
            return Rules.scoreOf((Fighter) target);
        }
        return 0;
    }

    public static int counterValue(Object target) {
        if (CallCheck.state() > 0) {
            return ((Counter) target).value;
        }
        return 0;
    }

    public static ElementList menusOpen() {
        if (CallCheck.state() > 0) {
            return Menus.openMenus();
        }
        return null;
    }

    public static boolean worldStarted() {
        if (TextCodec.state() >= 0) {
            return GameWorld.started;
        }
        return false;
    }

    public static String mathFormatTime(long value) {
        if (TextCodec.state() >= 0) {
            return MathHelper.formatTime(value);
        }
        return null;
    }

    /**
     * Returns the controller's own list object, not a snapshot, so additions made later by the
     * controller show up through the returned reference.
     */
    public static ElementList controllerEvents(Object target) {
        if (Navigator.state() < 0) {
            return ((GameController) target).events;
        }
        return null;
    }

    public static boolean sessionConnected() {
        if (ownState() <= 0) {
            return Session.connected;
        }
        return false;
    }

    public static Zone[] screenZones() {
        if (GameBridges.gate() < 0) {
            return GameScreen.zones;
        }
        return null;
    }

    public static void closeDialog(Object target) {
        if (CallGuards.ready() > 0) {
            ((Dialog) target).close();
        }
    }

    /**
     * arg must be a Paint.Style, such as the value dispatchFillStyle returns. Paint.setStyle then
     * governs whether later shapes drawn with this Paint are filled, stroked or both.
     */
    public static void dispatchStyle(Object target, Object arg) {
        if (ActivityHelper.state() < 0) {
            ((Paint) target).setStyle((Paint.Style) arg);
        }
    }

    public static String[] stringsMenuItems() {
        if (CallGuards.ready() > 0) {
            return Strings.menuItems;
        }
        return null;
    }

    public static WorkerThread workerThreadCreate() {
        if (Navigator.state() <= 0) {
            return WorkerThread.create();
        }
        return null;
    }

    public static String formatDuration(long value) {
        if (StringDecoder.state() >= 0) {
            return TimeFormat.format(value);
        }
        return null;
    }

    public static void dispatchStart(Object target) {
        if (StringDecoder.state() >= 0) {
            ((TaskThread) target).start();
        }
    }

    public static String stringsPrompt() {
        if (GameBridges.gate() < 0) {
            return Strings.prompt;
        }
        return null;
    }

    public static int[] paletteColors() {
        if (ownState() <= 0) {
            return Palette.colors;
        }
        return null;
    }

    public static boolean timeFormatEnabled() {
        if (Navigator.state() <= 0) {
            return TimeFormat.enabled;
        }
        return false;
    }

    /**
     * The result depends on no target: when AndroidCallHelper.ready() is zero or more it is the
     * FILL constant, and otherwise null.
     */
    public static Paint.Style dispatchFillStyle() {
        if (AndroidCallHelper.ready() >= 0) {
            return Paint.Style.FILL;
        }
        return null;
    }

    public static int fighterX(Object target) {
        if (TextCodec.state() > 0) {
            return ((Fighter) target).x;
        }
        return 0;
    }

    public static int levelCurrent() {
        if (AndroidCallHelper.ready() > 0) {
            return Level.current;
        }
        return 0;
    }

    /**
     * Scheduler.submit is static, so target is only the Job to hand over, not a receiver; a
     * non-Job target throws ClassCastException.
     */
    public static void schedulerSubmit(Object target) {
        if (Boards.state() > 0) {
            Scheduler.submit((Job) target);
        }
    }

    public static boolean playerLoggedIn() {
        if (Boards.state() > 0) {
            return Player.loggedIn;
        }
        return false;
    }

    public static boolean progressSaved() {
        if (CallGate.state() <= 0) {
            return Progress.saved;
        }
        return false;
    }

    /**
     * Navigator.state() must be strictly negative for the world to render, so a state of zero
     * skips drawing for that call.
     */
    public static void renderWorld(Object target, Object arg) {
        if (Navigator.state() < 0) {
            ((GameWorld) target).render((Graphics) arg);
        }
    }

    public static String itemName(Object target) {
        if (TextCodec.state() >= 0) {
            return ((Item) target).name;
        }
        return null;
    }

    public static boolean overlayShown(Object target) {
        if (Boards.state() > 0) {
            return ((Overlay) target).shown;
        }
        return false;
    }

    public static Hud hudInstance() {
        if (Boards.state() >= 0) {
            return Hud.instance;
        }
        return null;
    }

    public static int projectileDamage(Object target) {
        if (ActivityHelper.state() <= 0) {
            return ((Projectile) target).damage;
        }
        return 0;
    }

    public static int backgroundOffset() {
        if (TextCodec.state() > 0) {
            return Background.offset;
        }
        return 0;
    }

    public static ElementList rankingEntries() {
        if (StringDecoder.state() > 0) {
            return Ranking.entries();
        }
        return null;
    }

    /**
     * target is cast to the notice text and value is passed through unchanged to the static
     * Notifier.show.
     */
    public static void showNotice(Object target, int value) {
        if (GameBridges.gate() < 0) {
            Notifier.show((String) target, value);
        }
    }

    public static int fighterY(Object target) {
        if (CallGuards.ready() >= 0) {
            return ((Fighter) target).y;
        }
        return 0;
    }

    public static Cell levelFirstCell(Object target) {
        if (TextCodec.state() >= 0) {
            return ((Level) target).firstCell();
        }
        return null;
    }

    /**
     * The list is filled in place by Ranking.fill; first and second are forwarded in order without
     * any range check here.
     */
    public static void rankingFill(Object target, int first, int second) {
        if (StringDecoder.state() > 0) {
            Ranking.fill((ElementList) target, first, second);
        }
    }

    public static boolean pathingBlocked(Object target) {
        if (GameBridges.gate() <= 0) {
            return Pathing.isBlocked((Cell) target);
        }
        return false;
    }

    public static int rulesRangeOf(Object target) {
        if (StringDecoder.state() >= 0) {
            return Rules.rangeOf((Fighter) target);
        }
        return 0;
    }

    public static String stringsHint() {
        if (ActivityHelper.state() < 0) {
            return Strings.hint;
        }
        return null;
    }

    public static int waveNumber(Object target) {
        if (CallGuards.ready() >= 0) {
            return ((Wave) target).number;
        }
        return 0;
    }

    public static void drawOverlay(Object target, Object arg) {
        if (ownState() <= 0) {
            ((Overlay) target).draw((Graphics) arg);
        }
    }

    public static boolean fighterActive(Object target) {
        if (CallGuards.ready() > 0) {
            return ((Fighter) target).active;
        }
        return false;
    }

    public static short audioTrack() {
        if (CallCheck.state() >= 0) {
            return Audio.track;
        }
        return (short) 0;
    }

    public static int buttonState(Object target) {
        if (TextCodec.state() >= 0) {
            return ((Button) target).state;
        }
        return 0;
    }

    public static String[] stringsTips() {
        if (Boards.state() >= 0) {
            return Strings.tips;
        }
        return null;
    }

    public static boolean[] progressUnlocked() {
        if (CallGuards.ready() >= 0) {
            return Progress.unlocked;
        }
        return null;
    }

    /**
     * The byte mode and the ElementList are handed to bind in that order; a non-ElementList arg
     * fails the cast before bind runs.
     */
    public static void bindTextInput(Object target, byte mode, Object arg) {
        if (Navigator.state() <= 0) {
            ((TextInput) target).bind(mode, (ElementList) arg);
        }
    }

    /**
     * Uri.parse does not validate its input, so a malformed string still yields a Uri object,
     * while a null string throws NullPointerException.
     */
    public static Uri parseUri(Object target) {
        if (Boards.state() > 0) {
            return Uri.parse((String) target);
        }
        return null;
    }

    public static Menu menusGet(int value) {
        if (GameBridges.gate() < 0) {
            return Menus.get(value);
        }
        return null;
    }

    public static String shopCaption() {
        if (AndroidCallHelper.ready() >= 0) {
            return Shop.caption;
        }
        return null;
    }

    public static String stringsLabel() {
        if (Navigator.state() <= 0) {
            return Strings.label;
        }
        return null;
    }

    public static void showKeyboard(Object target) {
        if (StringDecoder.state() > 0) {
            ((Keyboard) target).show();
        }
    }

    public static int fighterDirection(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((Fighter) target).direction;
        }
        return 0;
    }

    public static String stringsCaption() {
        if (Navigator.state() <= 0) {
            return Strings.caption;
        }
        return null;
    }

    public static String stringsNotice() {
        if (ActivityHelper.state() <= 0) {
            return Strings.notice;
        }
        return null;
    }

    public static String stringsHeader() {
        if (CallGuards.ready() > 0) {
            return Strings.header;
        }
        return null;
    }

    public static int fighterWidth(Object target) {
        if (ownState() < 0) {
            return ((Fighter) target).width;
        }
        return 0;
    }

    /**
     * Reads the checked field from a Settings instance, unlike settingsSoundOn above, which reads
     * a static member of the same class.
     */
    public static boolean settingsChecked(Object target) {
        if (StringDecoder.state() >= 0) {
            return ((Settings) target).checked;
        }
        return false;
    }

    public static CheckBox optionsPrimaryBox(Object target) {
        if (Navigator.state() < 0) {
            return ((OptionsView) target).primaryBox;
        }
        return null;
    }

    public static Detail holderDetail(Object target) {
        if (Navigator.state() < 0) {
            return ((DetailHolder) target).detail;
        }
        return null;
    }

    public static void resetSession() {
        if (StringDecoder.state() > 0) {
            Session.reset();
        }
    }

    /**
     * DataInputStream.readShort reads two bytes, high byte first, so the bytes 0x01 0x02 give 258
     * and 0xFF 0xFE give -2. If fewer than two bytes remain, it throws EOFException, which the
     * catch passes on unchanged.
     */
    public static short readShort(Object target) {
        try {
            if (StringDecoder.state() >= 0) {
                return ((DataInputStream) target).readShort();
            }
            return (short) 0;
        } catch (Throwable error) {
            // sneakyThrow always throws, so this throw statement is never reached; writing it lets
            // the compiler accept the catch block as ending the method without a return value.
            throw sneakyThrow(error);
        }
    }

    /**
     * pauseWorld needs AndroidCallHelper.ready() above zero, while resumeWorld below needs
     * TextCodec.state() at zero or above. A pause can therefore be skipped while its matching
     * resume still runs.
     */
    public static void pauseWorld(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            ((GameWorld) target).pause();
        }
    }

    public static void setControllerPaused(Object target, boolean state) {
        if (CallGuards.ready() > 0) {
            ((GameController) target).setPaused(state);
        }
    }

    /**
     * UUID.randomUUID builds a version 4 identifier from a cryptographically strong generator,
     * giving 122 random bits; a non-negative TextCodec.state() is required, and otherwise null
     * comes back.
     */
    public static UUID randomId() {
        if (TextCodec.state() >= 0) {
            return UUID.randomUUID();
        }
        return null;
    }

    /**
     * The result ranges from 0 to 255, so a stored byte 0xF0 comes back as 240 instead of -16. End
     * of stream raises EOFException through the catch below.
     */
    public static int readUnsignedByte(Object target) {
        try {
            if (TextCodec.state() >= 0) {
                return ((DataInputStream) target).readUnsignedByte();
            }
            return 0;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void resumeWorld(Object target) {
        if (TextCodec.state() >= 0) {
            ((GameWorld) target).resume();
        }
    }

    public static Image screenLogo() {
        if (AndroidCallHelper.ready() >= 0) {
            return GameScreen.logo;
        }
        return null;
    }

    public static int jobId(Object target) {
        if (ActivityHelper.state() <= 0) {
            return ((Job) target).id;
        }
        return 0;
    }

    public static boolean worldOver(Object target) {
        if (CallGate.state() < 0) {
            return ((GameWorld) target).isOver();
        }
        return false;
    }

    public static int rectTop(Object target) {
        if (ownState() <= 0) {
            return ((Rect) target).top;
        }
        return 0;
    }

    /**
     * flags are android.util.Base64 options such as NO_WRAP or URL_SAFE. Three input bytes become
     * four output characters, and unless NO_WRAP is set a line terminator follows the encoded
     * text.
     */
    public static byte[] encodeBase64(Object target, int flags) {
        if (AndroidCallHelper.ready() > 0) {
            return Base64.encode((byte[]) target, flags);
        }
        return null;
    }

    public static ElementList shopOffers() {
        if (AndroidCallHelper.ready() > 0) {
            return Shop.offers;
        }
        return null;
    }

    public static byte optionChoice(Object target) {
        if (CallCheck.state() > 0) {
            return ((Option) target).choice;
        }
        return (byte) 0;
    }

    public static int loaderProgress() {
        if (CallGuards.ready() >= 0) {
            return Loader.progress;
        }
        return 0;
    }

    public static String productTitle(Object target) {
        if (ownState() <= 0) {
            return ((Product) target).getTitle();
        }
        return null;
    }

    /**
     * The three bytes and the short go to Recorder.record in the same order; the recorder obtained
     * from recorderInstance is the usual target.
     */
    public static void record(Object target, byte first, byte second, byte third, short value) {
        if (CallCheck.state() >= 0) {
            ((Recorder) target).record(first, second, third, value);
        }
    }

    public static int[] screenLayout() {
        if (Navigator.state() <= 0) {
            return GameScreen.layout;
        }
        return null;
    }

    /**
     * DataRecord.read consumes bytes from the given stream, so the stream's position after this
     * call depends on whether the ownState() check passed.
     */
    public static void readRecord(Object target, Object arg, byte mode) {
        if (ownState() < 0) {
            ((DataRecord) target).read((DataInputStream) arg, mode);
        }
    }

    public static String stringsFooter() {
        if (ownState() < 0) {
            return Strings.footer;
        }
        return null;
    }

    /**
     * false comes back both for a list with elements and when StringDecoder.state() is not
     * positive, so false alone does not prove the list has entries.
     */
    public static boolean listEmpty(Object target) {
        if (StringDecoder.state() > 0) {
            return ((ElementList) target).isEmpty();
        }
        return false;
    }

    public static Position cellPosition(Object target) {
        if (CallGate.state() < 0) {
            return ((Cell) target).getPoint();
        }
        return null;
    }

    public static String stringsStatus() {
        if (CallCheck.state() > 0) {
            return Strings.status;
        }
        return null;
    }

    public static void playAnimation(Object target) {
        if (ActivityHelper.state() < 0) {
            ((Animation) target).play();
        }
    }

    public static boolean sessionLoggedOn() {
        if (GameBridges.gate() < 0) {
            return Session.loggedOn;
        }
        return false;
    }

    public static String stringsWarning() {
        if (ownState() < 0) {
            return Strings.warning;
        }
        return null;
    }

    public static int[] pathSteps(Object target) {
        if (Boards.state() >= 0) {
            return ((Path) target).steps;
        }
        return null;
    }

    // Builds an alphabet and a key, turns character pairs of the input into bytes, then xors them with the key.
    public static String decode(String text) {
        // Declared before the loops because the final xor loop takes it as its counter without an
        // initializer of its own.
        int index = 0;
        String alphabet = CallGate.blank();
        String key = CallGate.blank();
        // Fifteen rounds, round 0 through 14, each append one piece to both strings. The
        // alphabet's content depends only on the round numbers and GameBridges.intToString, while
        // each key piece also depends on CallDispatcher.random().
        for (int round = 0; round < 15; round++) {
            alphabet = GameBridges.bufferToString(ActivityHelper.append(ActivityHelper.append(new StringBuffer(),
                    alphabet), GameBridges.intToString(round)));
            // The cast binds tighter than ^, so the product is first truncated to an int and then
            // xored with round. For a product of 7.9 in round 3, (int) 7.9 is 7 and 7 ^ 3 is 4.
            key = GameBridges.bufferToString(CallCheck.appendInt(ActivityHelper.append(new StringBuffer(),
                    key), (int) (CallDispatcher.random() * 10) ^ round));
        }
        // The size is only an initial capacity of half the input length, matching two input
        // characters per output byte; the stream grows if more is written.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(AndroidCallHelper.lengthOf(text) / 2);
        while (AndroidCallHelper.lengthOf(text) > 0) {
            // Each byte is assembled from two lookups: the character GameBridges.charAt gives for
            // -2 supplies the high four bits, and the one for -1 the low four. Positions 3 and 10
            // give 3 << 4 | 10 = 58. A character missing from the alphabet maps to -1, and -1 << 4
            // | 10 is -6.
            Navigator.writeTo(stream,
                    dispatchOffset(alphabet, GameBridges.charAt(text, -2)) << 4
                    | dispatchOffset(alphabet, GameBridges.charAt(text, -1)));
        }
        // length below is taken from this array, so the xor pass covers exactly the bytes that
        // were written to the stream.
        byte[] bytes = ActivityHelper.toBytes(stream);
        int length = bytes.length;
        // A key length of 0 would make index % keyLength throw ArithmeticException as soon as
        // there is a byte to process.
        int keyLength = AndroidCallHelper.lengthOf(key);
        for (; index < length; index++) {
            // The key character is xored into the byte, and the compound assignment narrows the
            // result back to byte, keeping only the low eight bits. With keyLength 15, byte 17
            // uses key position 2, and 0x41 xored with 0x37 gives 0x76.
            bytes[index] ^= GameBridges.charAt(key, index % keyLength);
        }
        // new String(byte[]) decodes with the platform default charset, which on Android is UTF-8,
        // so multi-byte sequences in the xored output combine into single characters.
        return new String(bytes);
    }

    public static boolean worldWon(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((GameWorld) target).isWon();
        }
        return false;
    }

    public static String stringsGreeting() {
        if (CallCheck.state() > 0) {
            return Strings.greeting;
        }
        return null;
    }

    /**
     * The Graphics and the three ints go to paintAt in order; GameBridges.gate() must be strictly
     * negative for the call to happen.
     */
    public static void paintFighterAt(Object target, Object arg, int first, int second, int third) {
        if (GameBridges.gate() < 0) {
            ((Fighter) target).paintAt((Graphics) arg, first, second, third);
        }
    }

    public static boolean worldFinished() {
        if (StringDecoder.state() >= 0) {
            return GameWorld.finished;
        }
        return false;
    }

    public static void initWorld() {
        if (TextCodec.state() > 0) {
            GameWorld.initialize();
        }
    }

    public static byte worldMode() {
        if (CallGate.state() <= 0) {
            return GameWorld.mode;
        }
        return (byte) 0;
    }

    public static byte controllerCode(int value) {
        if (ActivityHelper.state() <= 0) {
            return GameController.toCode(value);
        }
        return (byte) 0;
    }

    public static Region cameraView(Object target) {
        if (TextCodec.state() >= 0) {
            return ((Camera) target).view;
        }
        return null;
    }

    public static boolean configEnabled() {
        if (Navigator.state() <= 0) {
            return Config.enabled;
        }
        return false;
    }

    /**
     * The static lookup is indexed by value, which is forwarded unchecked. A non-positive
     * CallGuards.ready() yields null, so callers must handle null even for a valid index.
     */
    public static Fighter worldFighterAt(int value) {
        if (CallGuards.ready() > 0) {
            return GameWorld.fighterAt(value);
        }
        return null;
    }

    public static boolean shopOpen() {
        if (CallCheck.state() > 0) {
            return Shop.isOpen();
        }
        return false;
    }

    /**
     * String.concat throws NullPointerException for a null arg and ClassCastException for a
     * non-String one, both only after GameBridges.gate() has come out zero or negative.
     */
    public static String concat(Object target, Object arg) {
        if (GameBridges.gate() <= 0) {
            return ((String) target).concat((String) arg);
        }
        return null;
    }

    public static int tickerTicks() {
        if (ownState() <= 0) {
            return Ticker.ticks();
        }
        return 0;
    }

    public static void clearTextInput(Object target) {
        if (StringDecoder.state() > 0) {
            ((TextInput) target).clear();
        }
    }

    public static boolean worldPaused() {
        if (Boards.state() > 0) {
            return GameWorld.paused;
        }
        return false;
    }

    public static int worldTurn() {
        if (GameBridges.gate() < 0) {
            return GameWorld.turn;
        }
        return 0;
    }

    /**
     * Color.green takes bits 8 to 15 of an ARGB int, so 0xFF12AB34 yields 0xAB, which is 171.
     */
    public static int dispatchGreen(int color) {
        if (ActivityHelper.state() <= 0) {
            return Color.green(color);
        }
        return 0;
    }

    public static void dispatchStartGame(Object target) {
        if (CallGate.state() <= 0) {
            ((WorkerThread) target).start();
        }
    }

    public static void stepController(Object target) {
        if (StringDecoder.state() >= 0) {
            ((GameController) target).step();
        }
    }

    public static boolean worldReady(Object target) {
        if (ownState() < 0) {
            return ((GameWorld) target).ready;
        }
        return false;
    }

    public static boolean fighterPaused() {
        if (AndroidCallHelper.ready() >= 0) {
            return Fighter.paused;
        }
        return false;
    }

    public static String readPrefs(Object target) {
        if (ActivityHelper.state() <= 0) {
            return ((Prefs) target).read();
        }
        return null;
    }

    /**
     * Canvas.clipRect intersects the current clip with the rectangle and returns true when the
     * result is not empty. right and bottom are exclusive, so (0, 0, 10, 10) covers pixels 0
     * through 9.
     */
    public static boolean clipRect(Object target, int left, int top, int right, int bottom) {
        if (AndroidCallHelper.ready() > 0) {
            return ((Canvas) target).clipRect(left, top, right, bottom);
        }
        return false;
    }

    /**
     * Activity.startActivity throws ActivityNotFoundException when no component handles the
     * Intent. That exception is unchecked and passes straight out of this helper.
     */
    public static void startActivity(Object target, Object arg) {
        if (AndroidCallHelper.ready() > 0) {
            ((Activity) target).startActivity((Intent) arg);
        }
    }

    public static int playerMaxLevel() {
        if (TextCodec.state() > 0) {
            return Player.maxLevel;
        }
        return 0;
    }

    /**
     * put is an instance call on the screen, unlike the static GameScreen helpers nearby, so
     * target must be an actual GameScreen object here.
     */
    public static void screenPut(Object target, int value, Object arg) {
        if (StringDecoder.state() > 0) {
            ((GameScreen) target).put(value, arg);
        }
    }

    public static Image worldTileset() {
        if (CallGuards.ready() > 0) {
            return GameWorld.tileset;
        }
        return null;
    }

    public static boolean questDone(Object target) {
        if (CallGuards.ready() > 0) {
            return ((Quest) target).done;
        }
        return false;
    }

    public static String stringsHelp() {
        if (StringDecoder.state() > 0) {
            return Strings.help;
        }
        return null;
    }

    public static boolean triggerFired(Object target) {
        if (Navigator.state() <= 0) {
            return ((Trigger) target).fired();
        }
        return false;
    }

    public static boolean messageSeen(Object target) {
        if (GameBridges.gate() <= 0) {
            return ((Message) target).seen;
        }
        return false;
    }

    public static Fighter fighterTarget(Object target) {
        if (ActivityHelper.state() < 0) {
            return ((Fighter) target).target;
        }
        return null;
    }

    public static short soundId(Object target) {
        if (AndroidCallHelper.ready() >= 0) {
            return ((Sound) target).soundId;
        }
        return (short) 0;
    }

    public static Frame fighterCurrentFrame() {
        if (Navigator.state() <= 0) {
            return Fighter.current;
        }
        return null;
    }

    public static void controllerAddEffect(Object target, Object arg) {
        if (GameBridges.gate() < 0) {
            ((GameController) target).addEffect((Effect) arg);
        }
    }

    /**
     * The visibility flag is forwarded as given. When CallCheck.state() is negative the call is
     * skipped, and the fighter keeps whatever visibility it had.
     */
    public static void setFighterVisible(Object target, boolean state) {
        if (CallCheck.state() >= 0) {
            ((Fighter) target).setVisible(state);
        }
    }

    public static boolean shakeActive() {
        if (StringDecoder.state() >= 0) {
            return Shake.active;
        }
        return false;
    }

    public static Image controllerCursor() {
        if (ownState() <= 0) {
            return GameController.cursor;
        }
        return null;
    }

    public static int[] worldScores(Object target) {
        if (CallGate.state() < 0) {
            return ((GameWorld) target).scores;
        }
        return null;
    }

    public static String stringsInfo() {
        if (ActivityHelper.state() < 0) {
            return Strings.info;
        }
        return null;
    }

    public static int rectWidth(Object target) {
        if (AndroidCallHelper.ready() >= 0) {
            return ((Rect) target).width;
        }
        return 0;
    }

    /**
     * The raw HashMap cast accepts a map of any type arguments, since generics are erased at run
     * time; clear empties it in place.
     */
    public static void dispatchClear(Object target) {
        if (StringDecoder.state() > 0) {
            ((HashMap) target).clear();
        }
    }

    public static String scoreOwnerName(Object target) {
        if (Boards.state() >= 0) {
            return ((Score) target).ownerName;
        }
        return null;
    }

    public static String stringsAbout() {
        if (AndroidCallHelper.ready() >= 0) {
            return Strings.about;
        }
        return null;
    }

    /**
     * value goes to setAction unchanged; Boards.state() must be strictly positive, so a state of 0
     * leaves the current action as it is.
     */
    public static void setFighterAction(Object target, int value) {
        if (Boards.state() > 0) {
            ((Fighter) target).setAction(value);
        }
    }

    public static void drawButton(Object target, Object arg) {
        if (CallGate.state() < 0) {
            ((Button) target).draw((Graphics) arg);
        }
    }

    public static int layerDepth(Object target) {
        if (StringDecoder.state() >= 0) {
            return ((Layer) target).depth;
        }
        return 0;
    }

    public static boolean menusAnyOpen() {
        if (GameBridges.gate() <= 0) {
            return Menus.anyOpen();
        }
        return false;
    }

    public static void updateWidget(Object target) {
        if (Navigator.state() < 0) {
            ((Widget) target).update();
        }
    }

    public static String deviceDescription() {
        if (TextCodec.state() >= 0) {
            return DeviceInfo.describe();
        }
        return null;
    }

    public static void moveBullet(Object target) {
        if (CallGuards.ready() >= 0) {
            ((Bullet) target).move();
        }
    }

    public static String stringsCredits() {
        if (Boards.state() > 0) {
            return Strings.credits;
        }
        return null;
    }

    public static ElementList worldObjects() {
        if (AndroidCallHelper.ready() >= 0) {
            return GameWorld.objects;
        }
        return null;
    }

    public static int animationFrameCount(int value) {
        if (Boards.state() > 0) {
            return Animation.frameCount(value);
        }
        return 0;
    }

    public static boolean tickerStopped() {
        if (CallGate.state() < 0) {
            return Ticker.stopped;
        }
        return false;
    }

    public static int paletteCount() {
        if (Navigator.state() <= 0) {
            return Palette.count;
        }
        return 0;
    }

    public static Lobby lobbyInstance() {
        if (TextCodec.state() > 0) {
            return Lobby.instance;
        }
        return null;
    }

    /**
     * int.class is the Class token for the primitive type, distinct from Integer.class; a zero or
     * positive ActivityHelper.state() yields null instead.
     */
    public static Class intType() {
        if (ActivityHelper.state() < 0) {
            return int.class;
        }
        return null;
    }

    public static int[] colorTable() {
        if (StringDecoder.state() > 0) {
            return Colors.table;
        }
        return null;
    }

    public static int backgroundSpeed() {
        if (ActivityHelper.state() < 0) {
            return Background.speed;
        }
        return 0;
    }

    public static void startSaveThread(Object target) {
        if (ActivityHelper.state() < 0) {
            ((SaveThread) target).start();
        }
    }

    /**
     * Reads count entries of data starting at offset, xors each with key and keeps the low 16 bits
     * as a char. For data {73, 104}, offset 0, count 2 and key 1, the chars are 72 and 105, giving
     * "Hi". A negative count throws NegativeArraySizeException, and offset + count past the array
     * end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int index = 0; index < count; index++) {
            // The short is widened to int with sign extension before the xor, but the char cast
            // drops the upper 16 bits again. So (short) 0x8000 xored with 1 still yields char
            // 0x8001.
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static void appendToInput(Object target, char value) {
        if (Boards.state() > 0) {
            ((TextInput) target).append(value);
        }
    }

    public static boolean levelComplete(Object target) {
        if (Navigator.state() < 0) {
            return ((Level) target).isComplete();
        }
        return false;
    }

    public static byte shopPage() {
        if (GameBridges.gate() <= 0) {
            return Shop.page;
        }
        return (byte) 0;
    }

    /**
     * Calls onDraw directly with the given Canvas, outside any view invalidation; the canvas
     * usually comes from a locked SurfaceHolder and is later released through dispatchPost.
     */
    public static void dispatchDrawFrame(Object target, Object arg) {
        if (AndroidCallHelper.ready() > 0) {
            ((GameView) target).onDraw((Canvas) arg);
        }
    }

    public static int effectDuration(Object target) {
        if (GameBridges.gate() < 0) {
            return ((Effect) target).duration;
        }
        return 0;
    }

    public static MainActivity mainActivity() {
        if (CallGate.state() <= 0) {
            return MainActivity.instance;
        }
        return null;
    }

    public static void openChat(Object target) {
        if (TextCodec.state() >= 0) {
            ((Chat) target).open();
        }
    }

    public static void refreshScreen(Object target) {
        if (ActivityHelper.state() <= 0) {
            ((GameScreen) target).refresh();
        }
    }

    public static CheckBox optionsSecondaryBox(Object target) {
        if (TextCodec.state() >= 0) {
            return ((OptionsView) target).secondaryBox;
        }
        return null;
    }

    public static String fighterName(Object target) {
        if (ActivityHelper.state() <= 0) {
            return ((Fighter) target).name;
        }
        return null;
    }

    public static int rectLeft(Object target) {
        if (Boards.state() >= 0) {
            return ((Rect) target).left;
        }
        return 0;
    }

    public static void runStartup() {
        if (ActivityHelper.state() <= 0) {
            Startup.run();
        }
    }

    public static int bulletSpeed(Object target) {
        if (CallGuards.ready() > 0) {
            return ((Bullet) target).speed;
        }
        return 0;
    }

    public static boolean worldVisible() {
        if (CallGate.state() <= 0) {
            return GameWorld.visible;
        }
        return false;
    }

    /**
     * Date.getTime returns milliseconds since the Unix epoch in UTC, so the result does not depend
     * on the device time zone.
     */
    public static long timeOf(Object target) {
        if (Navigator.state() < 0) {
            return ((Date) target).getTime();
        }
        return 0L;
    }

    /**
     * The raw ArrayList cast accepts a list of any element type, so a list that holds non-String
     * elements still passes the cast here.
     */
    public static void putStringList(Object target, Object key, Object list) {
        if (AndroidCallHelper.ready() > 0) {
            ((Bundle) target).putStringArrayList((String) key, (ArrayList) list);
        }
    }

    public static void setFighterMode(Object target, byte mode) {
        if (CallGuards.ready() >= 0) {
            ((Fighter) target).setMode(mode);
        }
    }

    public static String stringsExitText() {
        if (CallGate.state() < 0) {
            return Strings.exitText;
        }
        return null;
    }

    /**
     * The Graphics and the two coordinates go to drawAt in order; a Navigator.state() of zero or
     * below is required.
     */
    public static void drawIcon(Object target, Object arg, int first, int second) {
        if (Navigator.state() <= 0) {
            ((Icon) target).drawAt((Graphics) arg, first, second);
        }
    }

    public static Store storeInstance() {
        if (GameBridges.gate() <= 0) {
            return Store.instance;
        }
        return null;
    }

    public static boolean mathReady() {
        if (TextCodec.state() > 0) {
            return MathHelper.ready;
        }
        return false;
    }

    public static String stringsLoading() {
        if (CallCheck.state() > 0) {
            return Strings.loading;
        }
        return null;
    }

    public static int keyboardHeight() {
        if (StringDecoder.state() >= 0) {
            return Keyboard.height;
        }
        return 0;
    }

    public static String stringsConfirm() {
        if (CallCheck.state() > 0) {
            return Strings.confirm;
        }
        return null;
    }

    public static void initTimeFormat() {
        if (StringDecoder.state() >= 0) {
            TimeFormat.init();
        }
    }

    public static boolean rankingReady() {
        if (GameBridges.gate() <= 0) {
            return Ranking.isReady();
        }
        return false;
    }

    public static boolean[] questGoals(Object target) {
        if (Navigator.state() < 0) {
            return ((Quest) target).goals;
        }
        return null;
    }

    /**
     * The four ints come first and the Graphics last, matching Border.draw's parameter order
     * rather than the Graphics-first order that the other draw helpers here use.
     */
    public static void drawBorder(Object target, int first, int second, int third, int fourth, Object arg) {
        if (StringDecoder.state() > 0) {
            ((Border) target).draw(first, second, third, fourth, (Graphics) arg);
        }
    }

    public static String stringsCancel() {
        if (CallGuards.ready() >= 0) {
            return Strings.cancel;
        }
        return null;
    }

    public static void hideKeyboard(Object target) {
        if (AndroidCallHelper.ready() >= 0) {
            ((Keyboard) target).hide();
        }
    }

    public static void loadAssets() {
        if (CallCheck.state() > 0) {
            Assets.load();
        }
    }

    public static String controllerVersion() {
        if (ActivityHelper.state() <= 0) {
            return GameController.version;
        }
        return null;
    }

    public static boolean fighterDead(Object target) {
        if (StringDecoder.state() >= 0) {
            return ((Fighter) target).dead;
        }
        return false;
    }

    public static int storeBalance() {
        if (Boards.state() > 0) {
            return Store.balance;
        }
        return 0;
    }

    /**
     * Enumeration.nextElement throws NoSuchElementException once the elements are exhausted;
     * callers are expected to check hasMoreElements first, since this helper does not.
     */
    public static Object nextElement(Object target) {
        if (GameBridges.gate() <= 0) {
            return ((Enumeration) target).nextElement();
        }
        return null;
    }

    public static void cameraSetBounds(int first, int second, int third, int fourth) {
        if (StringDecoder.state() >= 0) {
            Camera.setBounds(first, second, third, fourth);
        }
    }

    public static Player controllerPlayer(Object target) {
        if (ownState() <= 0) {
            return ((GameController) target).player;
        }
        return null;
    }

    public static Updater updaterInstance() {
        if (CallGate.state() <= 0) {
            return Updater.getInstance();
        }
        return null;
    }

    public static void setRoutePoints(Object target, Object arg) {
        if (CallGate.state() < 0) {
            ((Route) target).setPoints((int[]) arg);
        }
    }

    public static int frameEnd(Object target) {
        if (StringDecoder.state() > 0) {
            return ((Frame) target).end;
        }
        return 0;
    }

    /**
     * InputStream.read() returns -1 at end of stream instead of throwing, so only real I/O errors
     * reach the catch. A result of 0 can mean either a zero byte or a positive CallGate.state().
     */
    public static int readByte(Object target) {
        try {
            if (CallGate.state() <= 0) {
                return ((DataInputStream) target).read();
            }
            return 0;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * channel and text are cast separately, so a wrong type in either position fails before post
     * runs.
     */
    public static void postChat(Object target, Object channel, Object text) {
        if (CallGuards.ready() >= 0) {
            ((Chat) target).post((Channel) channel, (String) text);
        }
    }

    public static void toggleKeyboard(Object target) {
        if (ownState() < 0) {
            ((Keyboard) target).toggle();
        }
    }

    public static int cellSize(Object target) {
        if (CallGate.state() < 0) {
            return ((Cell) target).size;
        }
        return 0;
    }

    public static void setToggle(Object target, boolean state) {
        if (CallGate.state() <= 0) {
            ((Toggle) target).set(state);
        }
    }

    public static String settingsVersion() {
        if (CallGuards.ready() >= 0) {
            return Settings.version;
        }
        return null;
    }

    public static long matchStartedAt(Object target) {
        if (AndroidCallHelper.ready() >= 0) {
            return ((Match) target).startedAt;
        }
        return 0L;
    }

    public static void updateFighter(Object target) {
        if (ActivityHelper.state() <= 0) {
            ((Fighter) target).update();
        }
    }

    public static void startTutorial() {
        if (StringDecoder.state() >= 0) {
            Tutorial.start();
        }
    }

    public static boolean worldMuted() {
        if (Navigator.state() < 0) {
            return GameWorld.muted;
        }
        return false;
    }

    public static int teamSize(Object target) {
        if (CallGuards.ready() >= 0) {
            return ((Team) target).size;
        }
        return 0;
    }

    public static byte[] fighterData(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((Fighter) target).data;
        }
        return null;
    }

    public static byte playerGender(Object target) {
        if (AndroidCallHelper.ready() >= 0) {
            return ((Player) target).gender;
        }
        return (byte) 0;
    }

    public static ElementList inventoryItems() {
        if (CallGate.state() < 0) {
            return Inventory.items();
        }
        return null;
    }

    public static boolean doorOpen(Object target) {
        if (TextCodec.state() > 0) {
            return ((Door) target).open;
        }
        return false;
    }

    public static Surface viewSurface(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((GameView) target).surface;
        }
        return null;
    }

    /**
     * The three ints go to moveTo in order; CallGate.state() must be strictly negative, so a state
     * of 0 leaves the fighter in place.
     */
    public static void moveFighter(Object target, int first, int second, int third) {
        if (CallGate.state() < 0) {
            ((Fighter) target).moveTo(first, second, third);
        }
    }

    public static boolean slotLocked(Object target) {
        if (ActivityHelper.state() <= 0) {
            return ((Slot) target).locked;
        }
        return false;
    }

    public static int controllerFrameCount(Object target) {
        if (TextCodec.state() >= 0) {
            return ((GameController) target).frameCount;
        }
        return 0;
    }

    public static int shopItemCount() {
        if (TextCodec.state() >= 0) {
            return Shop.itemCount;
        }
        return 0;
    }

    public static String[] stringsOptions() {
        if (ownState() < 0) {
            return Strings.options;
        }
        return null;
    }

    public static ElementList effectsActive() {
        if (ownState() < 0) {
            return Effect.active;
        }
        return null;
    }

    public static ElementList shopCart() {
        if (ActivityHelper.state() <= 0) {
            return Shop.cart;
        }
        return null;
    }

    public static boolean levelLocked(Object target) {
        if (CallGate.state() <= 0) {
            return ((Level) target).locked;
        }
        return false;
    }

    public static boolean cellMarked(Object target) {
        if (Navigator.state() < 0) {
            return ((Cell) target).marked;
        }
        return false;
    }

    public static boolean worldSaving() {
        if (ownState() < 0) {
            return GameWorld.saving;
        }
        return false;
    }

    public static void scrollBackground() {
        if (StringDecoder.state() >= 0) {
            Background.scroll();
        }
    }

    public static int animationFrame(Object target) {
        if (GameBridges.gate() <= 0) {
            return ((Animation) target).frame;
        }
        return 0;
    }

    public static int screenMode() {
        if (CallGuards.ready() >= 0) {
            return GameScreen.mode;
        }
        return 0;
    }

    public static Canvas screenCanvas(Object target) {
        if (StringDecoder.state() >= 0) {
            return ((Screen) target).canvas;
        }
        return null;
    }

    public static void loadSprites() {
        if (ownState() < 0) {
            Sprites.loadAll();
        }
    }

    public static boolean shopAvailable() {
        if (GameBridges.gate() < 0) {
            return Shop.isAvailable();
        }
        return false;
    }

    public static Cell rulesStartCell() {
        if (CallCheck.state() > 0) {
            return Rules.startCell();
        }
        return null;
    }

    public static Profile playerProfile() {
        if (CallCheck.state() > 0) {
            return Player.profile;
        }
        return null;
    }

    public static void tickSparkle(Object target) {
        if (Boards.state() >= 0) {
            ((Sparkle) target).tick();
        }
    }

    public static String[] shopNames() {
        if (CallGate.state() < 0) {
            return Shop.names;
        }
        return null;
    }

    public static byte fighterType(Object target) {
        if (CallGate.state() < 0) {
            return ((Fighter) target).type;
        }
        return (byte) 0;
    }

    public static void refreshProfile(Object target) {
        if (ownState() < 0) {
            ((Profile) target).refresh();
        }
    }

    public static void submitTextInput(Object target) {
        if (TextCodec.state() >= 0) {
            ((TextInput) target).submit();
        }
    }

    public static int fighterHeight(Object target) {
        if (Navigator.state() < 0) {
            return ((Fighter) target).height;
        }
        return 0;
    }

    public static String[] stringsLevels() {
        if (CallGuards.ready() >= 0) {
            return Strings.levels;
        }
        return null;
    }

    public static void setTextInputMode(Object target, byte mode) {
        if (ownState() < 0) {
            ((TextInput) target).setMode(mode);
        }
    }

    public static String stringsRules() {
        if (Boards.state() > 0) {
            return Strings.rules;
        }
        return null;
    }

    public static String stringsVictory() {
        if (AndroidCallHelper.ready() > 0) {
            return Strings.victory;
        }
        return null;
    }

    public static void cancelTextInput(Object target) {
        if (Navigator.state() < 0) {
            ((TextInput) target).cancel();
        }
    }

    public static Spot[] worldSpots() {
        if (ActivityHelper.state() <= 0) {
            return GameWorld.spots;
        }
        return null;
    }

    public static int rectHeight(Object target) {
        if (CallGate.state() <= 0) {
            return ((Rect) target).height;
        }
        return 0;
    }

    public static String messageBody(Object target) {
        if (ownState() <= 0) {
            return ((Message) target).body;
        }
        return null;
    }

    public static int keyboardLayout(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((Keyboard) target).layout;
        }
        return 0;
    }

    public static String stringsDefeat() {
        if (Boards.state() > 0) {
            return Strings.defeat;
        }
        return null;
    }

    /**
     * Returns deploy's int result, or 0 when GameBridges.gate() is zero or positive, so 0 can mean
     * either outcome.
     */
    public static int controllerDeploy(Object target, Object arg) {
        if (GameBridges.gate() < 0) {
            return ((GameController) target).deploy((Squad) arg);
        }
        return 0;
    }

    public static int screenDensity() {
        if (GameBridges.gate() < 0) {
            return Screen.density;
        }
        return 0;
    }

    public static boolean switchOn(Object target) {
        if (ownState() <= 0) {
            return ((Switch) target).on;
        }
        return false;
    }

    public static void clearFighter(Object target) {
        if (GameBridges.gate() < 0) {
            ((Fighter) target).clear();
        }
    }

    public static short skillId(Object target) {
        if (CallCheck.state() > 0) {
            return ((Skill) target).skillId;
        }
        return (short) 0;
    }

    public static void stopWorld(Object target) {
        if (Boards.state() >= 0) {
            ((GameWorld) target).stop();
        }
    }

    public static int portraitIndex(Object target) {
        if (CallGuards.ready() >= 0) {
            return ((Portrait) target).index;
        }
        return 0;
    }

    /**
     * visibility takes the View constants VISIBLE (0), INVISIBLE (4) or GONE (8). GONE also frees
     * the layout space, while INVISIBLE keeps it.
     */
    public static void setEditVisibility(Object target, int visibility) {
        if (ownState() < 0) {
            ((EditText) target).setVisibility(visibility);
        }
    }

    public static Resources viewResources(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((SurfaceView) target).getResources();
        }
        return null;
    }

    public static String noteText(Object target) {
        if (ownState() <= 0) {
            return ((Note) target).text;
        }
        return null;
    }

    public static boolean screenActive() {
        if (StringDecoder.state() > 0) {
            return GameScreen.isActive();
        }
        return false;
    }

    public static int productPrice(Object target) {
        if (ActivityHelper.state() <= 0) {
            return ((Product) target).price;
        }
        return 0;
    }

    public static void refreshCatalog(Object target) {
        if (ownState() <= 0) {
            ((Catalog) target).refresh();
        }
    }

    public static Menu[] worldMenus() {
        if (StringDecoder.state() > 0) {
            return GameWorld.menus;
        }
        return null;
    }

    public static int versionCode() {
        if (Boards.state() > 0) {
            return Version.code;
        }
        return 0;
    }

    /**
     * RemoteServiceStub.asInterface receives the IBinder, such as one handed to a service
     * connection; anything that is not an IBinder fails the cast.
     */
    public static RemoteService asRemoteService(Object target) {
        if (ownState() < 0) {
            return RemoteServiceStub.asInterface((IBinder) target);
        }
        return null;
    }

    public static int fighterSpeed(Object target) {
        if (CallGate.state() < 0) {
            return ((Fighter) target).speed;
        }
        return 0;
    }

    public static void openDialog(Object target) {
        if (TextCodec.state() >= 0) {
            ((Dialog) target).open();
        }
    }

    /**
     * View.getWindowToken returns null while the view is not attached to a window, the same value
     * this helper returns when TextCodec.state() is not positive.
     */
    public static IBinder windowToken(Object target) {
        if (TextCodec.state() > 0) {
            return ((EditText) target).getWindowToken();
        }
        return null;
    }

    public static boolean menusBusy() {
        if (AndroidCallHelper.ready() >= 0) {
            return Menus.isBusy();
        }
        return false;
    }

    public static String[] controllerLines(Object target) {
        if (GameBridges.gate() < 0) {
            return ((GameController) target).lines;
        }
        return null;
    }

    public static int[] routePoints(Object target) {
        if (Boards.state() >= 0) {
            return ((Route) target).points;
        }
        return null;
    }

    public static int fighterLevel(Object target) {
        if (CallCheck.state() >= 0) {
            return ((Fighter) target).level;
        }
        return 0;
    }

    /**
     * -1 means no match, while the check-failure result 0 is also a valid match position. For
     * "abcabc" and "ca", the result is 2.
     */
    public static int indexOfText(Object target, Object arg) {
        if (CallGate.state() <= 0) {
            return ((String) target).indexOf((String) arg);
        }
        return 0;
    }

    public static int[] matchRounds(Object target) {
        if (ownState() <= 0) {
            return ((Match) target).rounds;
        }
        return null;
    }

    public static boolean controllerBusy(Object target) {
        if (ownState() < 0) {
            return ((GameController) target).busy;
        }
        return false;
    }

    public static int[] offsetValues() {
        if (StringDecoder.state() >= 0) {
            return Offsets.values;
        }
        return null;
    }

    public static boolean audioMuted() {
        if (Navigator.state() <= 0) {
            return Audio.muted;
        }
        return false;
    }

    public static int backgroundSpeedOf(Object target) {
        if (GameBridges.gate() <= 0) {
            return ((Background) target).speed;
        }
        return 0;
    }

    public static void hideBanner(Object target) {
        if (CallGate.state() < 0) {
            ((Banner) target).hide();
        }
    }

    public static void addToList(Object target, Object arg) {
        if (GameBridges.gate() < 0) {
            ((ElementList) target).addElement(arg);
        }
    }

    public static boolean roomCleared(Object target) {
        if (TextCodec.state() >= 0) {
            return ((Room) target).cleared;
        }
        return false;
    }

    public static int rulesMaxTurns() {
        if (Navigator.state() < 0) {
            return Rules.maxTurns();
        }
        return 0;
    }

    public static boolean fighterSelected(Object target) {
        if (Boards.state() >= 0) {
            return ((Fighter) target).selected;
        }
        return false;
    }

    public static int fighterIndex(Object target) {
        if (CallCheck.state() >= 0) {
            return ((Fighter) target).getIndex();
        }
        return 0;
    }

    public static Cell nextCell(Object target) {
        if (ActivityHelper.state() < 0) {
            return ((Cell) target).next;
        }
        return null;
    }

    public static boolean drawRanking(Object target) {
        if (CallGate.state() < 0) {
            return Ranking.draw((Graphics) target);
        }
        return false;
    }

    public static Image backgroundImage() {
        if (ownState() < 0) {
            return Background.image;
        }
        return null;
    }

    public static void initDeviceInfo() {
        if (Boards.state() >= 0) {
            DeviceInfo.init();
        }
    }

    public static long progressSavedAt() {
        if (GameBridges.gate() < 0) {
            return Progress.savedAt;
        }
        return 0L;
    }

    public static AssetManager assetsOf(Object target) {
        if (Navigator.state() <= 0) {
            return ((Activity) target).getAssets();
        }
        return null;
    }

    public static String stringsRetry() {
        if (Navigator.state() < 0) {
            return Strings.retry;
        }
        return null;
    }

    public static int fighterScore(Object target) {
        if (CallCheck.state() >= 0) {
            return ((Fighter) target).score;
        }
        return 0;
    }

    public static Button dialogButton(Object target) {
        if (GameBridges.gate() <= 0) {
            return ((Dialog) target).button;
        }
        return null;
    }

    /**
     * samples is cast to short[] and handed to mix together with mode, value and level, in that
     * order; Boards.state() must be strictly positive.
     */
    public static void mix(Object target, Object samples, byte mode, int value, short level) {
        if (Boards.state() > 0) {
            ((Mixer) target).mix((short[]) samples, mode, value, level);
        }
    }

    public static String stringsWelcome() {
        if (AndroidCallHelper.ready() > 0) {
            return Strings.welcome;
        }
        return null;
    }

    /**
     * The raw Parcelable.Creator cast loses the element type, so the result is a plain Object for
     * the caller to cast. The creator reads from the parcel's current data position onward.
     */
    public static Object createFromParcel(Object target, Object arg) {
        if (AndroidCallHelper.ready() >= 0) {
            return ((Parcelable.Creator) target).createFromParcel((Parcel) arg);
        }
        return null;
    }

    public static String stringsPause() {
        if (Boards.state() > 0) {
            return Strings.pause;
        }
        return null;
    }

    public static int screenScore() {
        if (AndroidCallHelper.ready() > 0) {
            return GameScreen.score;
        }
        return 0;
    }

    public static String[] catalogEntries() {
        if (GameBridges.gate() < 0) {
            return Catalog.entries;
        }
        return null;
    }

    /**
     * quality runs from 0 to 100 and is ignored by lossless formats such as PNG. The encoded
     * bitmap goes to out, and false comes back either when compression fails or when
     * ActivityHelper.state() is positive.
     */
    public static boolean compress(Object target, Object format, int quality, Object out) {
        if (ActivityHelper.state() <= 0) {
            return ((Bitmap) target).compress((Bitmap.CompressFormat) format, quality, (OutputStream) out);
        }
        return false;
    }

    public static String detailText(Object target) {
        if (StringDecoder.state() > 0) {
            return ((Detail) target).text;
        }
        return null;
    }

    public static String entryValue(Object target) {
        if (CallGuards.ready() >= 0) {
            return ((Entry) target).value;
        }
        return null;
    }

    public static void releaseCell(Object target) {
        if (ownState() < 0) {
            ((Cell) target).release();
        }
    }

    public static int inventoryCount() {
        if (AndroidCallHelper.ready() >= 0) {
            return Inventory.count();
        }
        return 0;
    }

    public static void drawShop(Object target) {
        if (Navigator.state() < 0) {
            Shop.draw((Graphics) target);
        }
    }

    /**
     * Recomputed on every call from a fixed int xored with CallGate.decodeKey, with nothing
     * cached. The helpers here compare it only with < 0 or <= 0.
     */
    public static int ownState() {
        return 0xffe557e5 ^ CallGate.decodeKey("\u06df\u06e7\u06e8");
    }

    public static ElementList teamMembers(Object target) {
        if (CallGate.state() <= 0) {
            return ((Team) target).members;
        }
        return null;
    }

    public static void controllerAddNote(Object target, Object arg) {
        if (AndroidCallHelper.ready() >= 0) {
            ((GameController) target).addNote((Note) arg);
        }
    }

    public static String workerThreadName() {
        if (Boards.state() >= 0) {
            return WorkerThread.name;
        }
        return null;
    }

    public static boolean fighterEnabled(Object target) {
        if (AndroidCallHelper.ready() >= 0) {
            return ((Fighter) target).enabled;
        }
        return false;
    }

    /**
     * unlockCanvasAndPost must receive the Canvas that lockCanvas returned on this same holder.
     * When CallGate.state() is positive, the canvas is not posted and the holder's lock is not
     * released here.
     */
    public static void dispatchPost(Object target, Object arg) {
        if (CallGate.state() <= 0) {
            ((SurfaceHolder) target).unlockCanvasAndPost((Canvas) arg);
        }
    }

    public static int[] layoutMargins() {
        if (GameBridges.gate() < 0) {
            return Layout.margins;
        }
        return null;
    }

    public static String purchaseProductId(Object target) {
        if (Navigator.state() <= 0) {
            return ((Purchase) target).productId;
        }
        return null;
    }

    public static TextView optionsTitleView(Object target) {
        if (Boards.state() >= 0) {
            return ((OptionsView) target).titleView;
        }
        return null;
    }

    public static String[] worldLabels() {
        if (CallCheck.state() >= 0) {
            return GameWorld.labels;
        }
        return null;
    }

    public static String stringsGameOver() {
        if (AndroidCallHelper.ready() >= 0) {
            return Strings.gameOver;
        }
        return null;
    }

    public static int scorePoints(Object target) {
        if (ownState() <= 0) {
            return ((Score) target).points;
        }
        return 0;
    }

    public static boolean loadLevel(Object target, Object arg) {
        if (AndroidCallHelper.ready() >= 0) {
            return ((Level) target).load((String) arg);
        }
        return false;
    }

    public static void completeQuest(Object target) {
        if (ownState() <= 0) {
            ((Quest) target).complete();
        }
    }

    public static int graphicsColor(Object target) {
        if (TextCodec.state() > 0) {
            return ((Graphics) target).getColor();
        }
        return 0;
    }

    public static void drawBackground(Object target) {
        if (Navigator.state() < 0) {
            Background.draw((Graphics) target);
        }
    }

    public static void playAudio(Object target) {
        if (TextCodec.state() >= 0) {
            Audio.play((String) target);
        }
    }

    /**
     * The five arguments go to the static GameScreen.show in their original order, with target
     * cast to String and arg and extra passed as untyped objects.
     */
    public static void screenShow(Object target, int first, Object arg, int second, Object extra) {
        if (ownState() <= 0) {
            GameScreen.show((String) target, first, arg, second, extra);
        }
    }

    public static void drawWidget(Object target, Object arg) {
        if (TextCodec.state() >= 0) {
            ((Widget) target).draw((Graphics) arg);
        }
    }

    public static Image portraitFrame() {
        if (CallCheck.state() > 0) {
            return Portrait.frame;
        }
        return null;
    }

    public static int dialogSelection(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((Dialog) target).selection;
        }
        return 0;
    }

    public static int cellKind(Object target) {
        if (AndroidCallHelper.ready() >= 0) {
            return ((Cell) target).kind;
        }
        return 0;
    }

    public static void setMenuShown(Object target, boolean state) {
        if (Boards.state() > 0) {
            Menus.setShown((Menu) target, state);
        }
    }

    public static String itemNameOf(int value) {
        if (StringDecoder.state() >= 0) {
            return Item.nameOf(value);
        }
        return null;
    }

    public static String stringsBack() {
        if (ownState() < 0) {
            return Strings.back;
        }
        return null;
    }

    public static String stringsNext() {
        if (CallGate.state() < 0) {
            return Strings.next;
        }
        return null;
    }

    public static int[] cellWeights(Object target) {
        if (Boards.state() > 0) {
            return ((Cell) target).weights;
        }
        return null;
    }

    public static int fighterPower(Object target) {
        if (CallCheck.state() >= 0) {
            return ((Fighter) target).power;
        }
        return 0;
    }

    public static Spot teamBase(Object target) {
        if (GameBridges.gate() <= 0) {
            return ((Team) target).base;
        }
        return null;
    }

    public static byte worldDifficulty() {
        if (CallGate.state() < 0) {
            return GameWorld.difficulty;
        }
        return (byte) 0;
    }

    public static boolean settingsMusicOn() {
        if (CallGate.state() <= 0) {
            return Settings.musicOn;
        }
        return false;
    }

    public static String stringsStart() {
        if (Navigator.state() <= 0) {
            return Strings.start;
        }
        return null;
    }

    public static int itemPrice(Object target) {
        if (StringDecoder.state() >= 0) {
            return ((Item) target).price;
        }
        return 0;
    }

    /**
     * The Image and the eight ints go to Graphics.drawRegion in the same order; only the image is
     * cast, so a non-Image value fails before any drawing.
     */
    public static void drawRegion(Object target, Object image, int first, int second, int third, int fourth,
            int fifth, int sixth, int seventh, int eighth) {
        if (GameBridges.gate() <= 0) {
            ((Graphics) target).drawRegion((Image) image, first, second, third, fourth, fifth, sixth, seventh, eighth);
        }
    }

    public static int itemQuantity(Object target) {
        if (Navigator.state() <= 0) {
            return ((Item) target).quantity;
        }
        return 0;
    }

    public static void loadPortraits() {
        if (ActivityHelper.state() < 0) {
            Portrait.loadAll();
        }
    }

    public static int recordLength(Object target) {
        if (ownState() < 0) {
            return ((DataRecord) target).length;
        }
        return 0;
    }

    public static int bulletPower(Object target) {
        if (CallGate.state() < 0) {
            return ((Bullet) target).power;
        }
        return 0;
    }

    public static Member[] squadMembers(Object target) {
        if (ownState() < 0) {
            return ((Squad) target).members;
        }
        return null;
    }

    public static int zoneIndex(Object target) {
        if (CallCheck.state() > 0) {
            return ((Zone) target).index;
        }
        return 0;
    }

    public static void launchProjectile(Object target) {
        if (CallCheck.state() >= 0) {
            ((Projectile) target).launch();
        }
    }

    /**
     * Returns a boxed Float, so a failed CallCheck.state() test shows up as null, which throws
     * NullPointerException if a caller unboxes it directly.
     */
    public static Float parseFloat(Object target) {
        if (CallCheck.state() > 0) {
            return Numbers.parseFloat((String) target);
        }
        return null;
    }

    public static String messageSubject(Object target) {
        if (ActivityHelper.state() < 0) {
            return ((Message) target).subject;
        }
        return null;
    }

    public static Region panelArea(Object target) {
        if (Navigator.state() < 0) {
            return ((Panel) target).area;
        }
        return null;
    }

    public static String[][] stringsDialogues() {
        if (ownState() <= 0) {
            return Strings.dialogues;
        }
        return null;
    }

    public static boolean levelUnlocked(Object target) {
        if (ActivityHelper.state() < 0) {
            return ((Level) target).unlocked;
        }
        return false;
    }

    public static TextView optionsInfoView(Object target) {
        if (GameBridges.gate() < 0) {
            return ((OptionsView) target).infoView;
        }
        return null;
    }

    public static Bonus rewardBonus(Object target) {
        if (Boards.state() > 0) {
            return ((Reward) target).bonus;
        }
        return null;
    }

    public static void setLight(Object target, boolean state) {
        if (CallCheck.state() > 0) {
            ((Light) target).setOn(state);
        }
    }

    public static void beginFade(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            ((Fade) target).begin();
        }
    }

    public static void showPopup(Object target) {
        if (Navigator.state() < 0) {
            ((Popup) target).show();
        }
    }

    public static boolean rulesStrict() {
        if (StringDecoder.state() > 0) {
            return Rules.isStrict();
        }
        return false;
    }

    /**
     * The two shorts go to Grid.select in order; a Navigator.state() of zero or above leaves the
     * selection as it was.
     */
    public static void selectGrid(Object target, short first, short second) {
        if (Navigator.state() < 0) {
            ((Grid) target).select(first, second);
        }
    }

    public static boolean bannerVisible() {
        if (Boards.state() >= 0) {
            return Banner.visible;
        }
        return false;
    }

    public static int squadSize(Object target) {
        if (CallCheck.state() >= 0) {
            return ((Squad) target).size;
        }
        return 0;
    }

    public static Popup screenPopup() {
        if (Boards.state() >= 0) {
            return GameScreen.popup;
        }
        return null;
    }

    public static String stringsEmptyText() {
        if (CallGuards.ready() >= 0) {
            return Strings.emptyText;
        }
        return null;
    }

    public static int projectileRange(Object target) {
        if (CallGuards.ready() > 0) {
            return ((Projectile) target).range;
        }
        return 0;
    }

    public static long screenLastUpdate() {
        if (Navigator.state() <= 0) {
            return GameScreen.lastUpdate;
        }
        return 0L;
    }

    public static void stopAudio(Object target) {
        if (TextCodec.state() > 0) {
            ((Audio) target).stop();
        }
    }

    public static int matchRound(Object target) {
        if (Boards.state() >= 0) {
            return ((Match) target).round;
        }
        return 0;
    }

    public static void stopTasks() {
        if (Navigator.state() <= 0) {
            TaskThread.stopAll();
        }
    }

    public static void fillTileMap(Object target, int value) {
        if (Boards.state() > 0) {
            ((TileMap) target).fill(value);
        }
    }

    /**
     * Prefs.write is static: target is the first String argument and arg the second, with no
     * instance involved.
     */
    public static void writePrefs(Object target, Object arg) {
        if (CallGuards.ready() >= 0) {
            Prefs.write((String) target, (String) arg);
        }
    }

    public static boolean screenOverlaps(int first, int second, int third, int fourth) {
        if (AndroidCallHelper.ready() >= 0) {
            return GameScreen.overlaps(first, second, third, fourth);
        }
        return false;
    }

    public static ElementList controllerQueue(Object target) {
        if (StringDecoder.state() >= 0) {
            return ((GameController) target).queue;
        }
        return null;
    }

    public static void flushController(Object target) {
        if (CallGuards.ready() >= 0) {
            ((GameController) target).flush();
        }
    }

    public static void pauseAudio(Object target) {
        if (Boards.state() > 0) {
            ((Audio) target).pause();
        }
    }

    /**
     * Unboxing through intValue throws NullPointerException for a null target, and
     * ClassCastException for a Long or any other non-Integer value.
     */
    public static int intValue(Object target) {
        if (AndroidCallHelper.ready() > 0) {
            return ((Integer) target).intValue();
        }
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged, checked or not. At the call sites T is inferred as RuntimeException, which is
        // why the callers need no throws clause.
        throw (T) thrown;
    }
}
