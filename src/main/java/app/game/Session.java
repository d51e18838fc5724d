/*
 * Holds one lazily created session, shared through getInstance, along with static connection and
 * login flags. reset clears the instance and both flags, so the next getInstance builds a fresh
 * object with offset 0 and limit 50. The send methods pass a text and value pair to
 * SocketConnection.sendCommand, taking the missing half from the text or mode field.
 */
package app.game;

import app.util.CallGate;

public class Session {

    public String text = CallGate.empty();
    public String notes = CallGate.empty();
    public int total;
    public int offset = 0;
    public int limit = 50;
    public int flags = 0;
    public String path;
    public int mode;
    public String name;
    public int count;
    public int port;

    public static Session instance;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
        connected = false;
        loggedOn = false;
    }

    public boolean hasKey(String key) {
        // Only a non-null key equal to name matches, so a null name never matches.
        return key != null && key.equals(this.name);
    }

    public void sendValue(String text, int value) {
        SocketConnection.sendCommand(text, value);
    }

    public void send(int value) {
        sendValue(this.text, value);
    }

    public void send(String text) {
        sendValue(text, this.mode);
    }

    public static boolean connected;
    public static boolean loggedOn;
    public int playerY;
    public int targetValue;
    public Bounds2[] items;
    public int coins;
}
