package app.game;

import app.battle.GameScreen;

/**
 * Static bridges for the login screen; each call checks the gate first.
 */
public class GameContext {
    private static boolean done;

    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static EventSink app() { return guard() < 0 ? GameApp.screen : null; }
    public static int guard() { return -1; }
    public static void appendText(Object a0, String a1) { if (guard() < 0) { ((StringBuilder) a0).append(a1); } }
    public static String userKey() { return guard() < 0 ? Strings.userKey : null; }
    public static GameLayer loginScreen() { return guard() < 0 ? GameScreen.gameLayer : null; }
    public static String encode(String o) { return guard() < 0 ? o.trim() : null; }
    public static boolean isOnline() { return guard() < 0 ? SocketConnection.getPrimaryInstance().isConnected() : false; }
    public static String passwordLabel() { return guard() < 0 ? Strings.passwordLabel : null; }
    public static boolean isDone() { return guard() < 0 ? done : false; }
    public static void sendCard(Object a0, String a1, String a2, String a3, String a4, String a5) { if (guard() < 0) { ((Message2) a0).logEvent(a1, a2, a3, a4, a5); } }
    public static void appendBool(Object a0, boolean a1) { if (guard() < 0) { ((StringBuilder) a0).append(a1); } }
    public static void showDialog(Object a0, String a1, Object a2, Object a3, Object a4) { if (guard() < 0) { ((TimedMessageDialog) a0).setMessage(a1, (Handler2) a2, (Handler2) a3, (Handler2) a4); } }
    public static int xOf(Object o) { return guard() < 0 ? ((SoftKeyboard) o).x : 0; }
    public static String startText() { return guard() < 0 ? AppConfig.startText : null; }
    public static String doneText() { return guard() < 0 ? Strings.doneText : null; }
    public static String menuTitle() { return guard() < 0 ? AppConfig.menuTitle : null; }
    public static String scramble(String o) { return guard() < 0 ? o.trim() : null; }
}
