/*
 * Reads a fighter's x and y and takes grid distances, each behind StringDecoder.gate(). When the
 * gate is not positive, every getter returns 0 and no cast is made. decode passes straight through
 * to ActivityHelper.decode with no gate.
 */
package com.bradetro.dragonball;

import app.game.ActivityHelper;
import app.game.Fighter;
import app.util.StringDecoder;

/**
 * Static bridges for PacketWriter's position messages; each call checks the gate first.
 */
public class PositionHelper {
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int getX(Object o) { return StringDecoder.gate() > 0 ? ((Fighter) o).x : 0; }
    public static int getY(Object o) { return StringDecoder.gate() > 0 ? ((Fighter) o).y : 0; }
    /**
     * With the gate open, gridDistance(3, 7) and gridDistance(7, 3) both give 4; the order of the
     * arguments does not matter.
     */
    public static int gridDistance(int from, int to) { return StringDecoder.gate() > 0 ? Math.abs(from - to) : 0; }
}
