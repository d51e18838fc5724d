/*
 * run accepts connections on the loopback address and gives each socket a daemon thread running
 * serve. serve reads the opening frame in the clear, replies with a four-byte key whose first byte
 * is non-zero, then loops over masked frames until the socket fails. The clients list is shared by
 * those threads and by command. Client.send is synchronized, so a reply and a console message
 * never interleave on one stream or move a Mask's write position out of turn. Balances are keyed
 * by the account read from the client's last login message, accepted or not, and by the text null
 * before any login.
 */
package server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's server (the real one can't be had): a small TCP server on this machine
 * that speaks the client's framing. It answers the client's opening message (-27) with a fresh key
 * and the server version, then reads the client's masked messages and answers the logins (message
 * 0 with the saved account, message 1 with the typed one; both start with account and password)
 * with a reply of the same type computed from them: an account of five or more characters with a
 * password is accepted and the reply carries the account's name and its list (one entry named
 * after the account); anything else is refused. The nine-field form (message 42: nine strings, the
 * password first and the account last) registers the account unless a field is empty, the account is
 * shorter than five characters or already registered; the reply says which. A code the player enters is answered with a
 * notice: redeemed, the first time the account sends it, else already used. Other messages are read
 * and logged.
 *
 * Messages it sends unasked come from commands typed on its console (standard input), one a line,
 * built from what is typed and sent to every connected client (the tests and Play's {@code server}
 * step call {@link #command} with the same lines):
 * <ul>
 * <li>{@code text SPEAKER PAGE|PAGE...}: an NPC's paged text, SPEAKER the unit id; each | starts a
 * new page.</li>
 * <li>{@code dialog CODE[=PAYLOAD] TEXT}: a dialog whose button raises event CODE with the payload
 * (a number, a word, or none).</li>
 * <li>{@code notice TEXT}: a message box.</li>
 * <li>{@code value}: the value entry.</li>
 * <li>{@code lineup ID:NAME ID:NAME...}: the fighter lineup, one fighter a word.</li>
 * <li>{@code transition MODE COUNT}: the transition scene, mode 0 or 1, its bar running to COUNT.</li>
 * <li>{@code draw MODE PRICE ITEM TYPE,TYPE... PRIZE,PRIZE...}: the pick-and-reveal draw: mode 0
 * (picks cost coins) or 1 (gems), the price of a pick past the free ones, the item whose count gives
 * the free picks, the balls' types; the client's picks (-40: 2, the number) are answered with that
 * many of the prizes, in order (cycling).</li>
 * <li>{@code store ID PRICE}: the price of store item ID, which buys of it cost.</li>
 * <li>{@code balance AMOUNT LEVEL}: sets the balance and level of every connected account and
 * sends them.</li>
 * <li>{@code form COUNT TEXT}: a form of COUNT text fields under TEXT; the client sends the filled
 * fields back as one message (-125).</li>
 * <li>{@code banner TEXT|TEXT...}: the login screen's banner list, one text between each |.</li>
 * <li>{@code items ID:NAME:COUNT ID:NAME:COUNT...}: the store's item list, one item a word; the
 * client's pick comes back as a buy.</li>
 * </ul>
 *
 * Start: {@code java stubs/server/GameServer.java [port]} (port 0 picks a free one; default 14445).
 */
public class GameServer implements Runnable {
    public static final byte OPEN = (byte) 0xE5;
    public static final byte LOGIN = 0;
    public static final byte LOGIN_TYPED = 1;
    /** A buy: kind, item id (short); answered with the account's balance and level. */
    public static final byte BUY = 6;
    /** The unasked messages, as the client's SessionListener names them. */
    public static final byte TEXT = 100;
    public static final byte DIALOG = 101;
    public static final byte NOTICE = 102;
    public static final byte VALUE_ENTRY = 110;
    public static final byte LINEUP = 111;
    public static final byte TRANSITION = 112;
    public static final byte FORM = 103;
    public static final byte BANNER = 105;
    public static final byte ITEMS = 104;
    public static final byte DRAW = 113;
    /** The draw's picks (2, the number) and the reveal that answers them. */
    public static final byte PICKS = -40;
    /** A code entered by the player: the code, then a flag; answered with a notice. */
    public static final byte CODE = (byte) 155;
    public static final byte NO_PAYLOAD = 0;
    public static final byte INT_PAYLOAD = 1;
    public static final byte TEXT_PAYLOAD = 2;
    public static final byte REGISTER = 42;
    public static final int VERSION = 1;
    public static final int BUILD = 1;

    private final ServerSocket serverSocket;
    /** The connected clients (after their key exchange), each with its output and masking. */
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** The codes each account has redeemed ("account code"). */
    private final java.util.Set<String> redeemed = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The store's prices by item id, and each account's balance ("account" to amount). */
    private final java.util.Map<Integer, Integer> prices = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<String, Integer> balances = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile int level = 1;
    /** The prizes of the last draw sent, revealed for the picks. */
    private volatile short[] prizes = new short[0];
    /** The accounts registered through the form, for every client of this server. */
    static final java.util.Set<String> registered = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    /** Every message the clients sent, in order of arrival (for the tests). */
    public final List<Message> received = new CopyOnWriteArrayList<>();

    public GameServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    public void start() {
        Thread thread = new Thread(this, "game-server");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread session = new Thread(() -> serve(socket), "game-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client: the key exchange in the clear, then masked messages both ways. */
    void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            byte type = in.readByte();
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            if (type != OPEN) {
                log("expected the opening message, got " + type);
                return;
            }
            byte[] key = new byte[4];
            SecureRandom random = new SecureRandom();
            do {
                random.nextBytes(key);
            } while (key[0] == 0);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            DataOutputStream body = new DataOutputStream(reply);
            body.writeByte(key.length);
            body.write(key);
            body.writeInt(VERSION);
            body.writeInt(BUILD);
            out.writeByte(OPEN);
            out.writeInt(reply.size());
            out.write(reply.toByteArray());
            out.flush();
            Client client = new Client(out, new Mask(key));
            clients.add(client);
            try {
                while (true) {
                    Message message = client.mask.read(in);
                    log("message " + message.type + ", " + message.payload.length + " bytes: "
                            + printable(message.payload));
                    received.add(message);
                    byte[] answer = answer(message);
                    if (answer != null) {
                        client.send(message.type, answer);
                        if (message.type == LOGIN || message.type == LOGIN_TYPED) {
                            client.account = new DataInputStream(
                                    new java.io.ByteArrayInputStream(message.payload)).readUTF();
                        }
                    } else if (message.type == BUY) {
                        client.send(BUY, buy(client, message));
                    } else if (message.type == PICKS && message.payload.length == 2 && message.payload[0] == 2
                            && prizes.length > 0) {
                        client.send(PICKS, reveal(message.payload[1]));
                    } else if (message.type == CODE) {
                        client.send(NOTICE, redeem(client, message));
                    }
                }
            } finally {
                clients.remove(client);
            }
        } catch (IOException e) {
            log("client gone: " + e);
        }
    }

    /**
     * Runs one console command (see the class comment): builds its message from the line and sends
     * it to every connected client. Returns false, logging why, when the line is no command.
     */
    public boolean command(String line) throws IOException {
        String[] word = line.trim().split("\\s+", 3);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(message);
        byte type;
        try {
            switch (word[0]) {
                case "text":
                    type = TEXT;
                    out.writeInt(Integer.parseInt(word[1]));
                    out.writeUTF(word[2].replace('|', '\n'));
                    break;
                case "dialog":
                    type = DIALOG;
                    String[] code = word[1].split("=", 2);
                    out.writeUTF(word[2]);
                    out.writeInt(Integer.parseInt(code[0]));
                    if (code.length == 1) {
                        out.writeByte(NO_PAYLOAD);
                    } else if (code[1].matches("-?\\d+")) {
                        out.writeByte(INT_PAYLOAD);
                        out.writeInt(Integer.parseInt(code[1]));
                    } else {
                        out.writeByte(TEXT_PAYLOAD);
                        out.writeUTF(code[1]);
                    }
                    break;
                case "notice":
                    type = NOTICE;
                    out.writeUTF(line.trim().substring(word[0].length()).trim());
                    break;
                case "value":
                    type = VALUE_ENTRY;
                    break;
                case "transition":
                    type = TRANSITION;
                    out.writeByte(Integer.parseInt(word[1]));
                    out.writeShort(Integer.parseInt(word[2]));
                    break;
                case "lineup":
                    type = LINEUP;
                    String[] fighters = line.trim().substring(word[0].length()).trim().split("\\s+");
                    out.writeByte(fighters.length);
                    for (String fighter : fighters) {
                        String[] idName = fighter.split(":", 2);
                        out.writeInt(Integer.parseInt(idName[0]));
                        out.writeUTF(idName[1]);
                    }
                    break;
                case "draw":
                    type = DRAW;
                    String[] rest = line.trim().split("\\s+");
                    String[] types = rest[4].split(",");
                    String[] prizeWords = rest[5].split(",");
                    short[] drawn = new short[prizeWords.length];
                    for (int i = 0; i < drawn.length; i++) {
                        drawn[i] = Short.parseShort(prizeWords[i]);
                    }
                    out.writeByte(Integer.parseInt(rest[1]));
                    out.writeInt(Integer.parseInt(rest[2]));
                    out.writeShort(Integer.parseInt(rest[3]));
                    out.writeByte(types.length);
                    for (String ball : types) {
                        out.writeShort(Integer.parseInt(ball));
                    }
                    prizes = drawn;
                    break;
                case "store":
                    prices.put(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                    log("item " + word[1] + " costs " + word[2]);
                    return true;
                case "balance":
                    type = BUY;
                    level = Integer.parseInt(word[2]);
                    for (Client client : clients) {
                        balances.put(String.valueOf(client.account), Integer.parseInt(word[1]));
                    }
                    out.writeInt(Integer.parseInt(word[1]));
                    out.writeInt(level);
                    break;
                case "banner":
                    type = BANNER;
                    String[] texts = line.trim().substring(word[0].length()).trim().split("\\|");
                    out.writeByte(texts.length);
                    for (String text : texts) {
                        out.writeUTF(text);
                    }
                    break;
                case "items":
                    type = ITEMS;
                    String[] items = line.trim().substring(word[0].length()).trim().split("\\s+");
                    out.writeByte(items.length);
                    for (String item : items) {
                        String[] idNameCount = item.split(":", 3);
                        out.writeInt(Integer.parseInt(idNameCount[0]));
                        out.writeUTF(idNameCount[1]);
                        out.writeInt(Integer.parseInt(idNameCount[2]));
                    }
                    break;
                case "form":
                    type = FORM;
                    out.writeInt(Integer.parseInt(word[1]));
                    out.writeUTF(word[2]);
                    break;
                default:
                    log("unknown command: " + line);
                    return false;
            }
        } catch (RuntimeException e) {
            log("incomplete command: " + line + " (" + e + ")");
            return false;
        }
        for (Client client : clients) {
            client.send(type, message.toByteArray());
        }
        log("sent " + word[0] + " to " + clients.size() + " client(s)");
        return true;
    }

    /**
     * A buy: the item's price comes off the account's balance when the balance covers it (else
     * nothing is bought); the answer is the balance and level that follow.
     */
    byte[] buy(Client client, Message message) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(message.payload));
        in.readByte();
        int item = in.readShort();
        String account = String.valueOf(client.account);
        Integer price = prices.get(item);
        int balance = balances.getOrDefault(account, 0);
        if (price != null && balance >= price) {
            balance -= price;
            balances.put(account, balance);
            log("bought item " + item + " for " + price + ", balance " + balance);
        } else {
            log("item " + item + " not bought, balance " + balance);
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(reply);
        out.writeInt(balance);
        out.writeInt(level);
        return reply.toByteArray();
    }

    /** The draw's reveal: as many prizes as the client picked, in order, from the start again when short. */
    byte[] reveal(int picks) throws IOException {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(reply);
        out.writeByte(picks);
        for (int i = 0; i < picks; i++) {
            out.writeShort(prizes[i % prizes.length]);
        }
        log("revealed " + picks + " prize(s)");
        return reply.toByteArray();
    }

    /**
     * A code the player entered: each account (or a client that has not logged in) redeems a code
     * once; the notice says which.
     */
    byte[] redeem(Client client, Message message) throws IOException {
        String code = new DataInputStream(new java.io.ByteArrayInputStream(message.payload)).readUTF();
        boolean first = redeemed.add(client.account + " " + code);
        log("code " + code + " from " + client.account + (first ? " redeemed" : " already used"));
        ByteArrayOutputStream notice = new ByteArrayOutputStream();
        new DataOutputStream(notice).writeUTF("Code " + code + (first ? " redeemed" : " already used"));
        return notice.toByteArray();
    }

    /** One connected client: its output and masking, shared by replies and console messages. */
    static class Client {
        final DataOutputStream out;
        final Mask mask;
        String account;

        Client(DataOutputStream out, Mask mask) {
            this.out = out;
            this.mask = mask;
        }

        synchronized void send(byte type, byte[] payload) throws IOException {
            mask.write(out, type, payload);
        }
    }

    /** The reply to one message, or null when the message needs none. */
    static byte[] answer(Message message) throws IOException {
        if (message.type == REGISTER) {
            return register(message);
        }
        if (message.type != LOGIN && message.type != LOGIN_TYPED) {
            return null;
        }
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(message.payload));
        String account = in.readUTF();
        String password = in.readUTF();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(reply);
        boolean accepted = account.length() >= 5 && !password.isEmpty();
        out.writeBoolean(accepted);
        out.writeUTF(accepted ? account : "");
        if (accepted) {
            // The list as the client stores it: kind, count, then name, text, code and kind for
            // each entry, then the saved mode.
            out.writeByte(0);
            out.writeByte(1);
            out.writeUTF(account);
            out.writeUTF(account);
            out.writeShort(1);
            out.writeByte(0);
            out.writeByte(0);
        }
        log("login " + account + (accepted ? " accepted" : " refused"));
        return reply.toByteArray();
    }

    /** The payload as text: printable characters as they are, every other byte as a dot. */
    static String printable(byte[] payload) {
        StringBuilder text = new StringBuilder();
        for (byte b : payload) {
            text.append(b >= 32 && b < 127 ? (char) b : '.');
        }
        return text.toString();
    }

    /** Message 42: accepted and a text saying what became of the account. */
    static byte[] register(Message message) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(message.payload));
        String[] fields = new String[9];
        boolean complete = true;
        for (int i = 0; i < fields.length; i++) {
            fields[i] = in.readUTF();
            complete &= !fields[i].isEmpty();
        }
        String account = fields[8];
        String text;
        if (!complete) {
            text = "a field is empty";
        } else if (account.length() < 5) {
            text = "account " + account + " is too short";
        } else if (!registered.add(account)) {
            text = "account " + account + " is taken";
        } else {
            text = "account " + account + " registered";
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(reply);
        out.writeBoolean(text.endsWith("registered"));
        out.writeUTF(text);
        log("register: " + text);
        return reply.toByteArray();
    }

    static void log(String text) {
        System.out.println("[server] " + text);
    }

    /** A message as the client framed it. */
    public static class Message {
        public final byte type;
        public final byte[] payload;

        Message(byte type, byte[] payload) {
            this.type = type;
            this.payload = payload;
        }
    }

    /**
     * The client's masking: the key as received is chained (each byte XORed with the one before),
     * and every byte after the key exchange is XORed with the next key byte, cycling; each
     * direction keeps its own position.
     */
    public static class Mask {
        private final byte[] key;
        private int readIndex;
        private int writeIndex;

        public Mask(byte[] received) {
            key = received.clone();
            for (int i = 0; i < key.length - 1; i++) {
                key[i + 1] = (byte) (key[i + 1] ^ key[i]);
            }
        }

        byte unmask(int value) {
            byte result = (byte) (value ^ key[readIndex]);
            readIndex = (readIndex + 1) % key.length;
            return result;
        }

        byte mask(int value) {
            byte result = (byte) (value ^ key[writeIndex]);
            writeIndex = (writeIndex + 1) % key.length;
            return result;
        }

        /** Reads one client message: type, 16-bit length and payload, all masked. */
        public Message read(DataInputStream in) throws IOException {
            byte type = unmask(in.readByte());
            int length = (unmask(in.readByte()) & 0xFF) << 8 | unmask(in.readByte()) & 0xFF;
            byte[] payload = new byte[length];
            in.readFully(payload);
            for (int i = 0; i < length; i++) {
                payload[i] = unmask(payload[i]);
            }
            return new Message(type, payload);
        }

        /** Writes one server message: type and 16-bit big-endian length, then the payload, all masked. */
        public void write(DataOutputStream out, byte type, byte[] payload) throws IOException {
            out.writeByte(mask(type));
            out.writeByte(mask(payload.length >> 8));
            out.writeByte(mask(payload.length));
            for (byte b : payload) {
                out.writeByte(mask(b));
            }
            out.flush();
        }
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 14445);
        log("listening on " + server.port());
        Thread console = new Thread(() -> {
            BufferedReader lines = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line; (line = lines.readLine()) != null; ) {
                    if (!line.isBlank()) {
                        server.command(line);
                    }
                }
            } catch (IOException e) {
                log("console closed: " + e);
            }
        }, "game-console");
        console.setDaemon(true);
        console.start();
        server.run();
    }
}
