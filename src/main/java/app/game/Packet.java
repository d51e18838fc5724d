/*
 * A message typed by one byte.
 */
package app.game;

/**
 * An outgoing message of one type, made by PacketWriter.createPacket.
 */
public class Packet extends InputSource {
    public Packet(byte type) {
        super(type);
    }
}
