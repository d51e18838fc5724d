/*
 * Turns a StringBuilder into its text behind StringDecoder.gate(). It returns null when the gate
 * is closed, so callers must handle null.
 */
package core.common.base.shared.util;

import app.util.StringDecoder;

/**
 * Static bridge for PacketWriter's log text; it checks the gate first.
 */
public class TextHelper {
    public static String toText(Object o) { return StringDecoder.gate() > 0 ? ((StringBuilder) o).toString() : null; }
}
