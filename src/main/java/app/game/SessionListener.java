package app.game;

import app.battle.GameScreen;
import app.util.AppHelper;
import app.util.CallGate;
import app.util.StringDecoder;

import com.bradetro.dragonball.MainActivity;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Receives the game server's messages for the session and hands each to the code that handles it;
 * the login screen makes it and sets it on the connection it opens.
 */
public class SessionListener implements StateListener {
    /**
     * The logins: with the saved account (account, password, tag, flag) and with the typed one
     * (account, password and more); the server answers each with accepted and name, then, when
     * accepted, the account's stored list in the layout MainScreen saves and restores.
     */
    public static final byte LOGIN = 0;
    public static final byte LOGIN_TYPED = 1;
    /** The nine-field form (PacketWriter.logEvent): the server answers accepted and its text. */
    public static final byte REGISTER = 42;

    public boolean connected;

    /** The connection ended after it had been up. */
    public void setActive(boolean secure) {
        connected = false;
    }

    /** The connection could not be opened. */
    public void setFocused(boolean secure) {
        connected = false;
        StringDecoder.playMenu(CallGate.networkErrorText());
    }

    public void onEnabled(boolean secure) {
        connected = true;
    }

    public void onPacket(PacketStream packet) {
        try {
            if (packet.type == LOGIN || packet.type == LOGIN_TYPED) {
                DataInputStream in = packet.getDataIn();
                boolean accepted = in.readBoolean();
                String name = in.readUTF();
                if (accepted) {
                    // Logged in: the account's list is stored and read back, and the stored-list
                    // screen comes next.
                    byte[] list = new byte[in.available()];
                    in.readFully(list);
                    AppHelper.saveToStorage(list);
                    MainScreen.restoreData();
                    MainActivity.userName = name;
                    // The login screen's keys turn to save and info (reset(Mode) clears it).
                    GameLayer.layerReady = true;
                    // The list screen with its banner button (showDialog makes it), then ready.
                    GameScreen.mainScreen.showDialog();
                    GameScreen.mainScreen.showMenu();
                } else {
                    StringDecoder.playMenu(CallGate.invalidText());
                }
            } else if (packet.type == REGISTER) {
                DataInputStream in = packet.getDataIn();
                in.readBoolean();
                StringDecoder.playMenu(in.readUTF());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
