/*
 * Every send method builds a Packet that starts with one of the type constants, writes its fields
 * in big-endian DataOutputStream form and appends the finished bytes to queue. Nothing reaches the
 * stream until flush runs with out set, so callers may queue packets before a stream is attached.
 * A write failure in flush calls close, which also discards every queued packet, so unsent packets
 * are dropped, not retried. IOExceptions during encoding are caught and ignored, because the
 * packet buffer is in memory.
 */
package game;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
 * The client side of the world link. Each send builds a packet and queues it; flush writes the
 * queue to the output stream once one is attached, and close drops the stream.
 */
public class NetClient {
    /**
     * These are the type bytes written first in every packet; sendTarget, for example, writes 12
     * and then a four-byte int.
     */
    public static final byte PING = 0;
    public static final byte ACTION = 1;
    public static final byte AMOUNT = 2;
    public static final byte BYTES = 3;
    public static final byte CHOICE = 4;
    public static final byte COMMAND = 5;
    public static final byte ITEM = 6;
    public static final byte LIST = 7;
    public static final byte MOVE = 8;
    public static final byte POSITION = 9;
    public static final byte QUERY = 10;
    public static final byte SELECT = 11;
    public static final byte TARGET = 12;
    public static final byte TEXT = 13;
    public static final byte TOGGLE = 14;
    public static final byte VALUE = 15;
    /**
     * This is the destination stream; while it is null, flush returns and leaves the queue as it
     * is.
     */
    public OutputStream out;
    /**
     * Holds the queued packets as byte arrays, in the order they were sent.
     */
    public Vector queue = new Vector();

    /**
     * A new packet that starts with its type.
     */
    public static Packet newPacket(byte type) {
        Packet packet = new Packet();
        try {
            packet.out.writeByte(type);
        } catch (IOException e) {
        }
        return packet;
    }

    void send(Packet packet) {
        this.queue.addElement(packet.toBytes());
    }

    public void flush() {
        if (this.out == null) {
            return;
        }
        try {
            while (!this.queue.isEmpty()) {
                // Each packet is removed only after its write succeeds, so a failed packet stays
                // at the head until close clears the queue.
                byte[] data = (byte[]) this.queue.elementAt(0);
                this.out.write(data);
                this.queue.removeElementAt(0);
            }
            // The stream is flushed once after the whole queue, not once per packet.
            this.out.flush();
        } catch (IOException e) {
            // Any write error drops the stream and every pending packet.
            close();
        }
    }

    public void close() {
        if (this.out != null) {
            try {
                this.out.close();
            } catch (IOException e) {
            }
            // out is cleared even if close threw, so later flushes return early.
            this.out = null;
        }
        // The queue is emptied even when no stream was attached.
        this.queue.removeAllElements();
    }

    public void ping() {
        send(newPacket(PING));
    }

    public void sendAction(byte action) {
        sendByte(ACTION, action);
    }

    public void sendSelect(byte choice) {
        sendByte(SELECT, choice);
    }

    public void sendQuery(byte query) {
        sendByte(QUERY, query);
    }

    public void sendToggle(byte option) {
        sendByte(TOGGLE, option);
    }

    public void sendAmount(int amount) {
        sendInt(AMOUNT, amount);
    }

    public void sendTarget(int target) {
        sendInt(TARGET, target);
    }

    public void sendValue(int value) {
        sendInt(VALUE, value);
    }

    public void sendBytes(byte[] data) {
        Packet packet = newPacket(BYTES);
        try {
            // The length goes out as two bytes, the low 16 bits of data.length. A null array
            // throws NullPointerException here, which the catch does not handle.
            packet.out.writeShort(data.length);
            packet.out.write(data);
        } catch (IOException e) {
        }
        send(packet);
    }

    public void sendChoice(int index, byte choice) {
        Packet packet = newPacket(CHOICE);
        try {
            // The layout is the type, a four-byte index and a one-byte choice, 6 bytes in total.
            packet.out.writeInt(index);
            packet.out.writeByte(choice);
        } catch (IOException e) {
        }
        send(packet);
    }

    public void sendCommand(byte command, int first, int second) {
        Packet packet = newPacket(COMMAND);
        try {
            // The layout is the type, the command byte and two four-byte ints, 10 bytes in total.
            packet.out.writeByte(command);
            packet.out.writeInt(first);
            packet.out.writeInt(second);
        } catch (IOException e) {
        }
        send(packet);
    }

    public void sendItem(byte slot, int amount) {
        Packet packet = newPacket(ITEM);
        try {
            packet.out.writeByte(slot);
            packet.out.writeInt(amount);
        } catch (IOException e) {
        }
        send(packet);
    }

    /**
     * Sends the count and then each element of the list as text.
     */
    public void sendList(byte command, ObjectList list) {
        Packet packet = newPacket(LIST);
        try {
            packet.out.writeByte(command);
            // The count is written as two bytes. Each element then goes through String.valueOf, so
            // a null element becomes the text null.
            packet.out.writeShort(list.size());
            for (int i = 0; i < list.size(); i++) {
                // writeUTF uses a two-byte length; a string longer than 65535 encoded bytes throws
                // an IOException, which is caught, and the partial packet is still queued.
                packet.out.writeUTF(String.valueOf(list.elementAt(i)));
            }
        } catch (IOException e) {
        }
        send(packet);
    }

    public void sendMove(byte direction, byte speed, short distance) {
        Packet packet = newPacket(MOVE);
        try {
            // The layout is the type, direction, speed and a two-byte distance, 5 bytes in total.
            packet.out.writeByte(direction);
            packet.out.writeByte(speed);
            packet.out.writeShort(distance);
        } catch (IOException e) {
        }
        send(packet);
    }

    public void sendPosition(int x, int y) {
        Packet packet = newPacket(POSITION);
        try {
            // Two four-byte ints follow the type, 9 bytes in total.
            packet.out.writeInt(x);
            packet.out.writeInt(y);
        } catch (IOException e) {
        }
        send(packet);
    }

    public void sendText(String first, String second) {
        Packet packet = newPacket(TEXT);
        try {
            // Each string is written as a two-byte length plus modified UTF-8 bytes. A null string
            // throws NullPointerException, which the catch does not handle.
            packet.out.writeUTF(first);
            packet.out.writeUTF(second);
        } catch (IOException e) {
        }
        send(packet);
    }

    /**
     * Shared by the single-byte senders, each of which produces a 2-byte packet.
     */
    void sendByte(byte type, byte value) {
        Packet packet = newPacket(type);
        try {
            packet.out.writeByte(value);
        } catch (IOException e) {
        }
        send(packet);
    }

    /**
     * Shared by the int senders: the type plus four big-endian bytes, 5 bytes in total.
     */
    void sendInt(byte type, int value) {
        Packet packet = newPacket(type);
        try {
            packet.out.writeInt(value);
        } catch (IOException e) {
        }
        send(packet);
    }
}
