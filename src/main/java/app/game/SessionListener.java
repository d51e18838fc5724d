/*
 * onPacket is the single entry point: it takes a DataInputStream from the packet and switches on
 * packet.type, and each case reads its fields in wire order and hands them to a screen, a dialog
 * or a static field elsewhere. The three connection callbacks only keep the connected flag
 * current, and only a failed connect shows an error text. An IOException while reading ends that
 * one message: the stack trace is printed and the rest of that case is skipped, while later
 * messages are handled as usual.
 */
package app.game;

import app.battle.GameScreen;
import app.util.AppHelper;
import app.util.CallGate;
import app.util.StringDecoder;

import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Navigator;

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
    /**
     * A buy from the store (the kind, the item id); the server answers with the balance and
     * the level that follow (two ints), and sends the same when it sets them.
     */
    public static final byte BUY = 6;
    /** The nine-field form (PacketWriter.logEvent): the server answers accepted and its text. */
    public static final byte REGISTER = 42;

    /*
     * Messages the server sends unasked, one constant each (the stand-in has the same ones). To add
     * one: a constant here and in the stand-in, and a case in onPacket that reads its fields in the
     * order its handler takes them and calls that handler.
     */
    /** An NPC's paged text: the speaker's unit id (int), then the text (one page a line). */
    public static final byte TEXT = 100;
    /** A dialog whose button raises an event: the text, the event code (int), then its payload. */
    public static final byte DIALOG = 101;
    /** A notice in a message box that its button (8882) closes: the text. */
    public static final byte NOTICE = 102;
    /** The value entry with its grid choice (GameScreen2): no fields. */
    public static final byte VALUE_ENTRY = 110;
    /** The fighter lineup (ArenaScreen): a count (byte), then each fighter's id (int) and name. */
    public static final byte LINEUP = 111;
    /** The transition scene (BubbleGame): its mode (byte, 0 or 1), then the count its bar runs to (short). */
    public static final byte TRANSITION = 112;
    /**
     * The pick-and-reveal draw (BubbleShooterScene): its mode (byte, 0 coins, else gems), the price
     * of a pick past the free ones (int), the item whose count gives the free picks (short), then
     * the number of balls (byte) and each ball's type (short).
     */
    public static final byte DRAW = 113;
    /**
     * The draw's picks (PacketWriter.sendPair, 2 and the number of picks): the server answers with
     * a number (byte), then that many revealed types (short), one for each pick.
     */
    public static final byte PICKS = -40;
    /** A form of text fields to fill in: the number of fields (int), then the text above them. */
    public static final byte FORM = 103;
    /** The login screen's banner list (event 10021 shows it in turn): a count (byte), then each text. */
    public static final byte BANNER = 105;
    /**
     * The store's item list (BoardView2, on the board view): a count (byte), then each item's code
     * (int), name and count held (int).
     */
    public static final byte ITEMS = 104;

    /** A dialog's payload kinds: none, an Integer, a String. */
    public static final byte NO_PAYLOAD = 0;
    public static final byte INT_PAYLOAD = 1;
    public static final byte TEXT_PAYLOAD = 2;

    /**
     * Set true by onConnected and false by either failure or close; this class never reads it.
     */
    public boolean connected;

    /** The connection ended after it had been up. */
    public void onClosed(boolean secure) {
        connected = false;
    }

    /** The connection could not be opened. */
    public void onConnectFailed(boolean secure) {
        connected = false;
        // Only a failed open plays the network error; a normal close is silent.
        StringDecoder.playMenu(CallGate.networkErrorText());
    }

    public void onConnected(boolean secure) {
        connected = true;
    }

    public void onPacket(PacketStream packet) {
        try {
            DataInputStream in = packet.getDataIn();
            // Each case must read exactly its message's fields in order, because the stream has no
            // field markers; one read out of order shifts every later value.
            switch (packet.type) {
            case TEXT: {
                // The speaker id is read and resolved before the text, matching the field order.
                BattleUnit speaker = Navigator.getBattleUnit(in.readInt());
                // No display time: the page shows while it is the active menu, until its button
                // closes it, and leaves no timed copy in the board list.
                MenuScreen.showPagedText(in.readUTF(), 0, speaker);
                break;
            }
            case DIALOG: {
                String text = in.readUTF();
                int code = in.readInt();
                byte kind = in.readByte();
                // Kind 1 reads an int and boxes it, kind 2 reads a string, and any other kind
                // reads nothing more and passes null; e.g. kind 1 followed by 5 gives Integer 5.
                Object payload = kind == INT_PAYLOAD ? (Object) Integer.valueOf(in.readInt())
                        : kind == TEXT_PAYLOAD ? in.readUTF() : null;
                GameScreen.logEvent(text, code, payload);
                break;
            }
            case NOTICE:
                GameScreen.showInfo(in.readUTF());
                break;
            case VALUE_ENTRY:
                // This message carries no fields, so nothing is read before the screen shows.
                GameScreen2.getInstance().show();
                break;
            case LINEUP: {
                // A fresh Request with no name holds the fighters in wire order.
                Request fighters = new Request(null);
                // The count is a signed byte, so 0 or a negative value gives an empty lineup and
                // at most 127 fighters fit.
                for (int i = in.readByte(); i > 0; i--) {
                    Fighter2 fighter = new Fighter2();
                    fighter.id = in.readInt();
                    fighter.label = in.readUTF();
                    fighters.addElement(fighter);
                }
                // The whole list is passed, from index 0 through its size, before the screen
                // shows.
                ArenaScreen.getInstance().enter(fighters, 0, fighters.size());
                ArenaScreen.getInstance().show();
                break;
            }
            case TRANSITION:
                // Mode and the bar's count are set before show and start, so both already see the
                // new values.
                BubbleGame.get().mode = in.readByte();
                BubbleGame.get().maxBonus = in.readShort();
                BubbleGame.get().show();
                BubbleGame.get().start();
                break;
            case DRAW: {
                // The three header fields go into locals first because readShorts is start's first
                // argument and Java evaluates arguments left to right; reading inline would take
                // the ball list before the header.
                byte mode = in.readByte();
                int price = in.readInt();
                short item = in.readShort();
                BubbleShooterScene.getInstance().start(readShorts(in), mode, price, item);
                break;
            }
            case PICKS:
                // Uses the same byte count then shorts layout as the draw's balls.
                BubbleShooterScene.getInstance().setQueuedColors(readShorts(in));
                break;
            case BUY:
                // Balance is read before level; both are plain assignments and nothing is redrawn
                // here.
                Store.balance = in.readInt();
                GameScreen.level = in.readInt();
                break;
            case FORM:
                MenuDialog form = MenuDialog.getInstance();
                // Arguments are evaluated left to right, so the field count is read before the
                // text, matching the wire order.
                form.showText(in.readInt(), in.readUTF());
                // The form is filled before navigation, so it opens already showing its text.
                Navigator.navigate(form);
                break;
            case BANNER: {
                // The array is sized by the byte count and replaces GameLayer.itemNames as a
                // whole; a count of 0 gives an empty array.
                String[] names = new String[in.readByte()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = in.readUTF();
                }
                GameLayer.itemNames = names;
                break;
            }
            case ITEMS: {
                // The shared item Vector is emptied and refilled in place, so code holding it sees
                // the new items.
                java.util.Vector items = Navigator.getItems();
                items.removeAllElements();
                for (int i = in.readByte(); i > 0; i--) {
                    ItemRegistry item = new ItemRegistry();
                    item.code = in.readInt();
                    item.name = in.readUTF();
                    item.quantity = in.readInt();
                    items.addElement(item);
                }
                BoardView3 board = GameScreen.boardView;
                // The item menu is made once on the board view and reused by every later list.
                if (board.itemMenu == null) {
                    board.itemMenu = new BoardView2();
                }
                // The menu is shown and laid out only after the list has been refilled.
                board.itemMenu.show(false);
                board.itemMenu.initLayout();
                break;
            }
            case LOGIN:
            case LOGIN_TYPED: {
                // Both logins share one answer layout, so a single case handles them.
                boolean accepted = in.readBoolean();
                String name = in.readUTF();
                if (accepted) {
                    // Logged in: the account's list is stored and read back, and the stored-list
                    // screen comes next.
                    byte[] list = new byte[in.available()];
                    // The array was sized by in.available(), taken as the bytes left after the
                    // flag and name; readFully fills it or throws EOFException if fewer arrive.
                    in.readFully(list);
                    AppHelper.saveToStorage(list);
                    MainScreen.restoreData();
                    // The server's name becomes MainActivity.userName only when the login is
                    // accepted.
                    MainActivity.userName = name;
                    // The login screen's keys turn to save and info (reset(Mode) clears it).
                    GameLayer.layerReady = true;
                    // The list screen with its banner button (showDialog makes it), then ready.
                    GameScreen.mainScreen.showDialog();
                    GameScreen.mainScreen.showMenu();
                } else {
                    // On refusal the name just read is discarded and no stored list is read.
                    StringDecoder.playMenu(CallGate.invalidText());
                }
                break;
            }
            case REGISTER:
                // The accepted flag is read only to move past it; the server's text plays either
                // way.
                in.readBoolean();
                StringDecoder.playMenu(in.readUTF());
                break;
            default:
                // Unknown types are ignored without reading their fields.
                break;
            }
        } catch (IOException e) {
            // A short or broken message stops at the failing read, and any steps of the case
            // before it have already run.
            e.printStackTrace();
        }
    }

    /** A count (byte), then that many shorts. */
    private static short[] readShorts(DataInputStream in) throws IOException {
        // The signed byte count allows up to 127 values; e.g. 3 followed by 1, 2, 3 gives {1, 2,
        // 3}.
        short[] values = new short[in.readByte()];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readShort();
        }
        return values;
    }
}
