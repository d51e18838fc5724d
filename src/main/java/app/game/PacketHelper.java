package app.game;

import app.util.StringDecoder;

/**
 * Static bridges for PacketWriter; each call checks the gate first.
 */
public class PacketHelper {
    public static InputSource newMessage(Object a0, byte a1) { return StringDecoder.gate() > 0 ? new InputSource(a1) : null; }
    public static void appendInt(Object a0, int a1) { if (StringDecoder.gate() > 0) { ((StringBuilder) a0).append(a1); } }
    public static boolean isEnabled(Object o) { return StringDecoder.gate() > 0 ? ((Request) o).enabled : false; }
    public static boolean isBlocked(Object o) { return StringDecoder.gate() > 0 ? ((Request) o).blocked : false; }
}
