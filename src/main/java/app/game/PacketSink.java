package app.game;

/**
 * Where outgoing messages are sent: the socket connection.
 */
public interface PacketSink {
}
