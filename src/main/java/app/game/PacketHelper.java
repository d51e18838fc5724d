/*
 * Bridges for PacketWriter that do nothing unless the gate is positive. When the gate is not
 * positive, newMessage gives null, appendInt skips the append, and both checks give false.
 */
package app.game;

import app.util.StringDecoder;

/**
 * Static bridges for PacketWriter; each call checks the gate first.
 */
public class PacketHelper {
    public static InputSource newMessage(Object writer, byte type) { return StringDecoder.gate() > 0 ? new InputSource(type) : null; }
    public static void appendInt(Object builder, int value) { if (StringDecoder.gate() > 0) { ((StringBuilder) builder).append(value); } }
    public static boolean isEnabled(Object o) { return StringDecoder.gate() > 0 ? ((Request) o).enabled : false; }
    public static boolean isBlocked(Object o) { return StringDecoder.gate() > 0 ? ((Request) o).blocked : false; }
}
