package com.android.billingclient.api;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import app.battle.GameScreen;
import app.game.ArenaScreen;
import app.game.ActivityHelper;
import app.game.AnimState;
import app.game.AnimationPlayer;
import app.game.BitmapFont;
import app.game.BoardView3;
import app.game.BotController;
import app.game.Bounds2;
import app.game.Callback;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.Scene;
import app.game.Cell;
import app.game.Character;
import app.game.CooldownIcon;
import app.game.EnemyGroup;
import app.game.EntryData;
import app.game.EventSink;
import app.game.Fighter;
import app.game.Fighter2;
import app.game.Fighter3;
import app.game.GameApp;
import app.game.GameCanvas;
import app.game.GameScreen2;
import app.game.Grid2;
import app.game.Handler2;
import app.game.ImageBitmap;
import app.game.Item;
import app.game.Layer;
import app.game.LayoutParams;
import app.game.LevelRenderer;
import app.game.MainMenuScreen2;
import app.game.MainScreen;
import app.game.MainScreen2;
import app.game.MenuScreen;
import app.game.MessagePopup;
import app.game.MessageRenderer;
import app.game.Node;
import app.game.PacketWriter;
import app.game.Particle;
import app.game.PlayScreen;
import app.game.Player;
import app.game.Purchase;
import app.game.SceneEntry;
import app.game.ScreenManager;
import app.game.ScrollController;
import app.game.ScrollController2;
import app.game.Session2;
import app.game.Settings;
import app.game.SetupView;
import app.game.Slot2;
import app.game.SoftKeyboard;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.game.Sprite;
import app.game.SpriteController;
import app.game.Strings;
import app.game.SyncThread;
import app.game.SyncVector;
import app.game.Unit2;
import app.game.WatchdogThread2;
import app.game.Widget;
import app.util.ResultDetails;
import com.bradetro.dragonball.MainActivity;
import game.GameView;

/**
 * Static bridges kept in this package: each one checks the gate and then makes its one call,
 * field read or field write. A closed gate returns the type's default and skips the call. This is
 * not the billing library.
 */
public class _u6e7u6e1u6e6u6e6 {
    private static CooldownIcon[] quickSlots = new CooldownIcon[8];
    private static Vector timers = new Vector();
    private static SyncVector pendingTimers = new SyncVector("");
    private static int[][] spriteInfo = new int[16][8];
    private static boolean autoFlag;
    private static Object menuHost;
    private static int dialogMode;
    private static int barOffset;
    private static boolean readyFlag;
    private static int rowHeight;
    private static short[] specialIds;
    private static Shader shader;
    private static int pendingSlot;
    private static CooldownIcon lastIcon;
    private static int specialKind;
    private static int barColor;
    private static boolean visibleFlag;

    public static int _۟ۡ۠ۦ۠() { return -1; }
    public static String _۟ۡۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((StringBuffer) o).toString() : null; }
    public static String ۦۨۡۦ(int o) { return _۟ۡ۠ۦ۠() < 0 ? String.valueOf(o) : null; }
    public static char _ۣۣ۠ۦ(String a0, int a1) { return _۟ۡ۠ۦ۠() < 0 ? a0.charAt(a1) : (char) 0; }
    public static boolean _ۣۡ۠ۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((GameApp) o).auto : false; }
    public static boolean _۟ۥۦۥ۠() { return _۟ۡ۠ۦ۠() < 0 ? autoFlag : false; }
    public static Object _ۣۡۤۨ() { return _۟ۡ۠ۦ۠() < 0 ? menuHost : null; }
    public static String _ۣ۟۟۠ۧ(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static void ۦۥۧ۟(int o) { if (_۟ۡ۠ۦ۠() < 0) { SyncThread.applyMenuResult(o); } }
    public static int _ۣۣۣ۟ۧ() { return _۟ۡ۠ۦ۠() < 0 ? dialogMode : 0; }
    public static int _ۣ۟ۧ۠ۢ() { return _۟ۡ۠ۦ۠() < 0 ? GameCanvas.screenWidth : 0; }
    public static void _۠ۥ۠ۤ(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((EnemyGroup) o).update(); } }
    public static int _۟ۦۦۣ۟() { return _۟ۡ۠ۦ۠() < 0 ? barOffset : 0; }
    public static short _ۤۢۧۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? (short) ((Fighter3) o).id : (short) 0; }
    public static int _۟ۥۢۦۡ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((BoardView3) o).x : 0; }
    public static int _۟ۥۥۦ۠(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Widget) o).y : 0; }
    public static int _۟ۥۥۦ۠(Handler2 h) { return _۟ۡ۠ۦ۠() < 0 ? h.y + h.offsetY : 0; }
    public static void _۟ۧۡۤۢ() { if (_۟ۡ۠ۦ۠() < 0) { BotController.reset(); } }
    public static boolean _ۤۥۤۥ() { return _۟ۡ۠ۦ۠() < 0 ? readyFlag : false; }
    public static ImageBitmap _ۣ۟۟ۤۡ() { return _۟ۡ۠ۦ۠() < 0 ? BotController.jumpIcon : null; }
    public static int _ۣ۟ۧ۠ۥ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Item) o).id : 0; }
    public static int ۥۣۧۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Particle) o).x : 0; }
    public static boolean _ۧ۟ۨۡ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((MessagePopup) o).visible : false; }
    public static Vector _ۣ۟ۤۢ() { return _۟ۡ۠ۦ۠() < 0 ? timers : null; }
    public static SyncVector _۟ۢۡۤ۠() { return _۟ۡ۠ۦ۠() < 0 ? pendingTimers : null; }
    public static void _ۡۨۤۨ(Object a0, Object a1, String a2, int a3, int a4, int a5, Object a6) { if (_۟ۡ۠ۦ۠() < 0) { ((BitmapFont) a0).drawString((CanvasDrawer2) a1, a2, a3, a4, a5); } }
    public static BitmapFont _ۢۥۡۥ() { return _۟ۡ۠ۦ۠() < 0 ? BitmapFont.STYLE_04 : null; }
    public static int _۟۟ۧۡۤ() { return _۟ۡ۠ۦ۠() < 0 ? rowHeight : 0; }
    public static short[] _ۨ۠۠ۤ() { return _۟ۡ۠ۦ۠() < 0 ? specialIds : null; }
    public static int _۠۟ۦۤ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter3) o).offset : 0; }
    public static int ۦۨۡۨ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter3) o).frame : 0; }
    public static int _ۣۣ۟۠ۧ() { return _۟ۡ۠ۦ۠() < 0 ? GameView.screenHeight : 0; }
    public static Slot2 _ۣۣ۟۠ۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((SceneEntry) o).entry : null; }
    public static String _۠۟ۥۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((SceneEntry) o).describe() : null; }
    public static Vector _ۣۦۡ() { return _۟ۡ۠ۦ۠() < 0 ? Character.requests : null; }
    public static Fighter _ۣۨۦۨ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Character) o).targetFighter : null; }
    public static boolean _۟۠ۤۧۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Character) o).jumping : false; }
    public static void _ۨۢۢۦ(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((Character) o).land(); } }
    public static void _۟۠ۤۧۧ(Object a0, int a1) { if (_۟ۡ۠ۦ۠() < 0) { ((Vector) a0).removeElementAt(a1); } }
    public static int _ۣۣۨ۟(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((EntryData) o).radius : 0; }
    public static boolean _ۡۨۨۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Character) o).falling : false; }
    public static int _۟۟ۢ۠ۨ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter) o).maxHp : 0; }
    public static int _۟ۥۨۥۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Grid2) o).width : 0; }
    public static void ۦۣۣۧ(int a0, Object a1) { if (_۟ۡ۠ۦ۠() < 0) { GameApp.screen.onEvent(a0, a1); } }
    public static CooldownIcon[] _۟ۤۥ۠۠() { return _۟ۡ۠ۦ۠() < 0 ? quickSlots : null; }
    public static CooldownIcon _۟۟ۢۥ۟(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter) o).cooldown : null; }
    public static String _۟۟ۢۡۤ(Object a0, Object a1) { return _۟ۡ۠ۦ۠() < 0 ? ((SimpleDateFormat) a0).format((Date) a1) : null; }
    public static String _ۣۥۤۨ(String a0, int a1) { return _۟ۡ۠ۦ۠() < 0 ? a0.substring(a1) : null; }
    public static int _۟ۦۨۤۥ(Object o) { try { return _۟ۡ۠ۦ۠() < 0 ? ((DataInputStream) o).readInt() : 0; } catch (IOException e) { return 0; } }
    public static void _۟ۤۧ۟(String a0, String a1) { if (_۟ۡ۠ۦ۠() < 0) { ScreenManager.saveSetting(a0, a1); } }
    public static String ۦۦۦۢ(String o) { return _۟ۡ۠ۦ۠() < 0 ? ScreenManager.loadSetting(o) : null; }
    public static void _ۨۧۦۥ(Object a0, float a1) { if (_۟ۡ۠ۦ۠() < 0) { ((Paint) a0).setStrokeWidth(a1); } }
    public static Shader _ۣۥ۟ۦ() { return _۟ۡ۠ۦ۠() < 0 ? shader : null; }
    public static String _ۤۤ۟(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Unit2) o).name : null; }
    public static byte _ۢ۠ۧۦ(DataInputStream o) { try { return _۟ۡ۠ۦ۠() < 0 ? o.readByte() : (byte) 0; } catch (IOException e) { return (byte) 0; } }
    public static int ۦۦۨۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((LayoutParams) o).h : 0; }
    public static int _ۡۦۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((LayoutParams) o).v : 0; }
    public static String _ۣۥ۟ۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? SoftKeyboard.wordOf(o) : null; }
    public static void _ۣ۟۠ۡۤ(Object o) { if (_۟ۡ۠ۦ۠() < 0 && o instanceof MainScreen2) { ((MainScreen2) o).close(); } }

    public static void _ۣ۟۠ۡۤ(PacketWriter writer) { if (_۟ۡ۠ۦ۠() < 0) { writer.close(); } }
    public static String _ۨۧۤۧ() { return _۟ۡ۠ۦ۠() < 0 ? Strings.ok : null; }
    public static BitmapFont _۟ۢۦۥۢ() { return _۟ۡ۠ۦ۠() < 0 ? BitmapFont.STYLE_01 : null; }
    public static String _ۣ۟ۡ۟ۧ() { return _۟ۡ۠ۦ۠() < 0 ? Strings.suffix : null; }
    public static int _۟ۧۢۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((AnimState) o).width : 0; }
    public static void ۦۤۧۨ(Object a0, int a1, int a2, int a3, int a4, Object a5) { if (_۟ۡ۠ۦ۠() < 0) { ((CanvasDrawer2) a5).drawFrame((ImageBitmap) a0, a1, a2, a3, a4); } }
    public static void _ۨۢۧۢ(Object a0, int a1, int a2, int a3, int a4, int a5, int a6) { if (_۟ۡ۠ۦ۠() < 0) { ((CanvasDrawer2) a0).fillRectAlpha(a1, a2, a3, a4, a5, a6); } }
    public static int _ۣ۟ۡۧۨ(int o) { return _۟ۡ۠ۦ۠() < 0 ? Math.abs(o) : 0; }
    public static MessagePopup _ۢۥۧۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((SpriteController) o).popup : null; }
    public static String _۟ۤۥۧۤ() { return _۟ۡ۠ۦ۠() < 0 ? Strings.close : null; }
    public static MainMenuScreen2 _۟ۤۥۧۧ() { return _۟ۡ۠ۦ۠() < 0 ? MainMenuScreen2.instance : null; }
    public static int _۟ۤۤۨۨ() { return _۟ۡ۠ۦ۠() < 0 ? MainScreen2.selection : 0; }
    public static int _ۣۣۤۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((MenuScreen) o).maxOffset : 0; }
    public static boolean[] _۠۟ۦ۟() { return _۟ۡ۠ۦ۠() < 0 ? GameScreen.flags : null; }
    public static boolean _ۣۢ۠ۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((ScrollController) o).isScrolling() : false; }
    public static int _ۣ۟۟ۥ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Node) o).scrollY : 0; }
    public static ImageBitmap _۟۟ۦۣ۠() { return _۟ۡ۠ۦ۠() < 0 ? GameScreen.icon : null; }
    public static void _۟۟ۥۤ۠() { if (_۟ۡ۠ۦ۠() < 0) { WatchdogThread2.lastState = -1; } }
    public static String _ۧۧ۟ۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((ResultDetails) o).message : null; }
    public static void _ۤۢ۟۟(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((Session2) o).close(); } }
    public static boolean _۟۠ۥۥۤ(Object a0, int a1, int a2, Object a3) { return _۟ۡ۠ۦ۠() < 0 ? ((Session2) a0).handleActivityResult(a1, a2, (Intent) a3) : false; }
    public static String _ۢ۟ۢ۟(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Slot2) o).label : null; }
    public static void _ۨۥ۠(Object a0, byte a1) { if (_۟ۡ۠ۦ۠() < 0) { ((PacketWriter) a0).sendByte(a1); } }
    public static void _ۣ۟ۨۦۧ(Object a0, short a1, byte a2) { if (_۟ۡ۠ۦ۠() < 0) { ((PacketWriter) a0).sendShort(a2, a1, 0); } }
    public static EventSink ۥ۟ۥۤ() { return _۟ۡ۠ۦ۠() < 0 ? GameApp.screen : null; }
    public static int _۟ۥۥۢۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Unit2) o).level : 0; }
    public static int _۠ۢۡۡ() { return _۟ۡ۠ۦ۠() < 0 ? ArenaScreen.panelTopY : 0; }
    public static int ۦۣۤ۟(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter) o).hp : 0; }
    public static int _۟۠۠۠ۡ() { return _۟ۡ۠ۦ۠() < 0 ? Settings.hpPercent : 0; }
    public static int _۠۠۠ۦ() { return _۟ۡ۠ۦ۠() < 0 ? pendingSlot : 0; }
    public static CooldownIcon _۟ۧۢۤۨ() { return _۟ۡ۠ۦ۠() < 0 ? lastIcon : null; }
    public static Fighter _۟۠۟۟ۦ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Bounds2) o).createFighter() : null; }
    public static byte ۦۤۦ۠(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((MessageRenderer) o).tone : (byte) 0; }
    public static String _ۣ۟۠ۦ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((MessageRenderer) o).title : null; }
    public static int _۟ۦۨ۟ۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((AnimationPlayer) o).frameCounter : 0; }
    public static void _۟۟ۦۣ(Object a0, Object a1, Object a2) { if (_۟ۡ۠ۦ۠() < 0) { ((EventSink) a0).onEvent(((Integer) a1).intValue(), a2); } }
    public static int _ۧۢ۟ۦ() { return _۟ۡ۠ۦ۠() < 0 ? specialKind : 0; }
    public static int _ۨ۠ۡۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Handler2) o).style : 0; }
    public static void _۟ۦۦۡۨ(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((Fighter) o).update(); } }
    public static boolean _۟ۡۡۥۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter) o).alive : false; }
    public static int _۠۠ۡۥ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter) o).animSpeed : 0; }
    public static boolean _ۣۥۢۨ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Sprite) o).active : false; }
    public static int _۟ۡ۠(int o) { return _۟ۡ۠ۦ۠() < 0 ? (o % 360 + 360) % 360 : 0; }
    public static int _۠ۧۤۥ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Particle) o).originX : 0; }
    public static int _ۣۨۧ۠(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((CanvasDrawer) o).canvas.getWidth() : 0; }
    public static int[][] _۠ۤۦ() { return _۟ۡ۠ۦ۠() < 0 ? app.game.SpriteTable.indexTable : null; }
    public static ImageBitmap _ۣ۟ۧ۠() { return _۟ۡ۠ۦ۠() < 0 ? PlayScreen.DEFAULT_IMAGE : null; }
    public static String _ۡۤۧۦ() { return _۟ۡ۠ۦ۠() < 0 ? Strings.titleOne : null; }
    public static Object _۟ۤۧۨۡ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((SetupView) o).limitField : null; }
    public static Object[] _۟ۤۥۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((SetupView) o).checkBoxes : null; }
    public static Object _۟۠ۦۧۡ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((SetupView) o).retryBox : null; }
    public static char[] _۟۟۠ۤ() { return _۟ۡ۠ۦ۠() < 0 ? LevelRenderer.cells : null; }
    public static int[] _ۣ۟ۤ۟ۧ() { return _۟ۡ۠ۦ۠() < 0 ? LevelRenderer.flags : null; }
    public static int _ۡۢ۠() { return _۟ۡ۠ۦ۠() < 0 ? LevelRenderer.minX : 0; }
    public static void _ۣ۟ۦۨ(int a0, Object a1, Object a2) { if (_۟ۡ۠ۦ۠() < 0) { LevelRenderer.spawn(a0, a1, a2); } }
    public static int _ۨۥ۟۟(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter) o).speed : 0; }
    public static FileInputStream _ۣۣ۟۠۟(Object a0, Object a1) { try { return _۟ۡ۠ۦ۠() < 0 ? ((Context) a0).openFileInput((String) a1) : null; } catch (IOException e) { return null; } }
    public static void _۟ۨۨ(Object a0, byte[] a1, int a2, int a3) { if (_۟ۡ۠ۦ۠() < 0) { ((ByteArrayOutputStream) a0).write(a1, a2, a3); } }
    public static short _۟ۥۣۧۥ() { return _۟ۡ۠ۦ۠() < 0 ? (short) (Fighter.soundEnabled ? 1 : 0) : (short) 0; }
    public static String _۟ۦۣۤ(DataInputStream o) { try { return _۟ۡ۠ۦ۠() < 0 ? o.readUTF() : null; } catch (IOException e) { return null; } }
    public static void _ۨۧ۟۠(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((MainScreen2) o).show(); } }
    public static int _۟۠ۢۤۥ() { return _۟ۡ۠ۦ۠() < 0 ? MainScreen.tickCount : 0; }
    public static String _۠ۥۢۥ() { return _۟ۡ۠ۦ۠() < 0 ? Strings.version : null; }
    public static ImageBitmap _ۣۤ۠() { return _۟ۡ۠ۦ۠() < 0 ? GameScreen.buttonImage : null; }
    public static String _ۣۢ۟ۥ() { return _۟ۡ۠ۦ۠() < 0 ? Strings.confirm : null; }
    public static boolean _ۣۣۧ۟(Object a0, String a1, boolean a2) { return _۟ۡ۠ۦ۠() < 0 ? ((SharedPreferences) a0).getBoolean(a1, a2) : false; }
    public static void _۟ۤۦۣۤ(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((MainScreen2) o).activate(); } }
    public static void _ۡۤ۠(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((ScrollController2) o).reset(); } }
    public static int[] _ۧۥ۟ۥ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((ScrollController2) o).steps : null; }
    public static int _ۡۨ۠ۤ() { return _۟ۡ۠ۦ۠() < 0 ? barColor : 0; }
    public static void ۥۧۤۤ(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((ScrollController2) o).advance(); } }
    public static void _ۣۡۡ۠(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((Layer) o).clear(); } }
    public static ImageBitmap _ۨۧۥ۟(int o) { return _۟ۡ۠ۦ۠() < 0 ? CooldownIcon.icons : null; }
    public static void _ۣۢۦۨ(Object o) { if (_۟ۡ۠ۦ۠() < 0) { SoundPlayer.playSound((Integer) o, 1.0f); } }
    public static PacketWriter _ۣ۟ۤ() { return _۟ۡ۠ۦ۠() < 0 ? PacketWriter.current : null; }
    public static int _ۤۡۥۣ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Bounds2) o).target : 0; }
    public static int _ۢۡ۠(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Player) o).tickets : 0; }
    public static void _ۣۣ۟ۡۨ(byte[] o) { if (_۟ۡ۠ۦ۠() < 0) { GameScreen2.loadTables(o); } }
    public static int[][] _ۣۡۨۨ() { return _۟ۡ۠ۦ۠() < 0 ? GameScreen2.tableSizes : null; }
    public static int[] _ۣۣ۟ۢۨ() { return _۟ۡ۠ۦ۠() < 0 ? GameScreen2.colCounts : null; }
    public static int _ۣۥۢۡ() { return _۟ۡ۠ۦ۠() < 0 ? ArenaScreen.dialogY : 0; }
    public static Fighter2 _۟ۤۧۢۦ(Object a0, int a1) { return _۟ۡ۠ۦ۠() < 0 ? Fighter2.findFighter((SyncVector) a0, a1) : null; }
    public static int _۟ۦۦۧۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Fighter2) o).level : 0; }
    public static void _ۤۤۤۡ(String a0, byte a1, Object a2) { if (_۟ۡ۠ۦ۠() < 0) { PacketWriter.current.sendStringB(a0, a1); } }
    public static ImageBitmap[] _۟ۥۢۨۨ() { return _۟ۡ۠ۦ۠() < 0 ? GameScreen.frames : null; }
    public static int _۟ۥۦ۟(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((BoardView3) o).y : 0; }
    public static int _ۤ۟ۥۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((BoardView3) o).height : 0; }
    public static boolean _ۡۦۣۢ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((MainScreen2) o).visible : false; }
    public static int _ۨۤ۟ۥ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((MainScreen2) o).color : 0; }
    public static int ۦۣۣ۠() { return _۟ۡ۠ۦ۠() < 0 ? GameScreen.blinkStep : 0; }
    public static int _ۣۡ۟ۨ() { return _۟ۡ۠ۦ۠() < 0 ? GameScreen.cursorY : 0; }
    public static boolean _ۣ۟۠ۢ۠() { return _۟ۡ۠ۦ۠() < 0 ? visibleFlag : false; }
    public static void _۟ۡۡۤۢ(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((CanvasDrawer2) o).reset(); } }
    public static CanvasDrawer2 _۟ۥۨ۟ۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((GameScreen) o).canvasDrawer : null; }
    public static void ۦۣ۟ۥ(Object a0, Object a1) { if (_۟ۡ۠ۦ۠() < 0) { ((Scene) a0).draw((CanvasDrawer2) a1); } }
    public static void _۟ۡۡ۠ۧ(Object a0, int a1) { if (_۟ۡ۠ۦ۠() < 0) { ((PacketWriter) a0).sendIntValue(a1); } }
    public static void _۟ۤ۟۠ۡ(Object a0, int a1) { if (_۟ۡ۠ۦ۠() < 0) { ((PacketWriter) a0).sendType37(a1); } }
    public static String _ۧۢ۠ۨ() { return _۟ۡ۠ۦ۠() < 0 ? Strings.dialogTitle : null; }
    public static int _۠ۥۥۧ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((View) o).getWidth() : 0; }
    public static void ۦۦۨۨ() { if (_۟ۡ۠ۦ۠() < 0) { GameScreen.resetFlags(); } }
    public static Cell _ۨ۠ۢ۠(String a0, Object a1) { return _۟ۡ۠ۦ۠() < 0 ? Cell.parse(a0, (String) a1) : null; }
    public static Display _۟ۧۡ۟ۦ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((GameView) o).display : null; }
    public static void _۠ۦۥ(Object a0, Object a1) { if (_۟ۡ۠ۦ۠() < 0) { ((SurfaceHolder) a0).addCallback((SurfaceHolder.Callback) a1); } }
    public static int _۟ۥ۟ۧۥ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((MotionEvent) o).getPointerCount() : 0; }
    public static float _۟ۦۡۢۤ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((MotionEvent) o).getX() : 0f; }
    public static void _ۨۧ۟ۥ(Object o) { if (_۟ۡ۠ۦ۠() < 0) { ((KeyguardManager.KeyguardLock) o).disableKeyguard(); } }
    public static boolean _۟ۢۤۡۤ() { return _۟ۡ۠ۦ۠() < 0 ? (MainActivity.instance != null) : false; }
    public static ScrollView _۠ۧۦۨ() { return _۟ۡ۠ۦ۠() < 0 ? MainActivity.scrollView : null; }
    public static void _۟۟ۧ۟ۤ(Object a0, boolean a1) { if (_۟ۡ۠ۦ۠() < 0) { ((View) a0).setFocusable(a1); } }
    public static String _ۢ۠ۧۦ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Purchase) o).productId : null; }
    public static String _۟ۦۣۤ(Object o) { return _۟ۡ۠ۦ۠() < 0 ? ((Purchase) o).token : null; }
}
