/*
 * Static bridges that each test guard before acting. They forward to ActivityHelper.decode, append
 * to a StringBuilder passed as Object, read shared strings and the current screen, trim text,
 * query the primary socket connection, log an event through a Message2, and set a
 * TimedMessageDialog's message and handlers. Callers pass untyped Objects, so each bridge casts to
 * its concrete type, and a wrong type fails with ClassCastException.
 */
package app.game;

import app.battle.GameScreen;

/**
 * Static bridges for the login screen; each call checks the gate first.
 */
public class GameContext {
    private static boolean done;

    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static EventSink app() { return guard() < 0 ? GameApp.screen : null; }
    /**
     * Always returns -1, so every guard() < 0 test in this class holds and each bridge always
     * takes its first branch; the null, false and 0 fallbacks are never returned.
     */
    public static int guard() { return -1; }
    public static void appendText(Object builder, String text) { if (guard() < 0) { ((StringBuilder) builder).append(text); } }
    public static String userKey() { return guard() < 0 ? Strings.userKey : null; }
    public static GameLayer loginScreen() { return guard() < 0 ? GameScreen.gameLayer : null; }
    /**
     * Only trims surrounding whitespace, the same as scramble; a null o throws
     * NullPointerException.
     */
    public static String encode(String o) { return guard() < 0 ? o.trim() : null; }
    public static boolean isOnline() { return guard() < 0 ? SocketConnection.getPrimaryInstance().isConnected() : false; }
    public static String passwordLabel() { return guard() < 0 ? Strings.passwordLabel : null; }
    public static boolean isDone() { return guard() < 0 ? done : false; }
    public static void sendCard(Object writer, String source, String fullName, String userId, String gameName, String eventType) { if (guard() < 0) { ((Message2) writer).logEvent(source, fullName, userId, gameName, eventType); } }
    public static void appendBool(Object builder, boolean value) { if (guard() < 0) { ((StringBuilder) builder).append(value); } }
    public static void showDialog(Object dialog, String message, Object leftHandler, Object middleHandler, Object rightHandler) { if (guard() < 0) { ((TimedMessageDialog) dialog).setMessage(message, (Handler2) leftHandler, (Handler2) middleHandler, (Handler2) rightHandler); } }
    public static int xOf(Object o) { return guard() < 0 ? ((SoftKeyboard) o).x : 0; }
    public static String startText() { return guard() < 0 ? AppConfig.startText : null; }
    public static String doneText() { return guard() < 0 ? Strings.doneText : null; }
    public static String menuTitle() { return guard() < 0 ? AppConfig.menuTitle : null; }
    public static String scramble(String o) { return guard() < 0 ? o.trim() : null; }
}
