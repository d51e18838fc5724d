/*
 * Guarded access to a stored PacketCallback: currentTarget() hands it out only while
 * StringDecoder.gate() is above zero, noItem() yields null whichever way the gate answers, and
 * decode is passed through unguarded.
 */
package support;

import app.game.ActivityHelper;
import app.game.PacketCallback;
import app.util.StringDecoder;

/**
 * Static bridges for PacketWriter's item messages; each call checks the gate first.
 */
public class TargetHelper {
    private static PacketCallback currentTarget;

    public static PacketCallback noItem() { return StringDecoder.gate() > 0 ? null : null; }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static PacketCallback currentTarget() { return StringDecoder.gate() > 0 ? currentTarget : null; }
}
