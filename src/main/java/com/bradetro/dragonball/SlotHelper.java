/*
 * Reads a fighter's slot and hands a packet stream to a callback, both behind
 * StringDecoder.gate(). With the gate closed, getSlot gives 0 and sendTo does nothing.
 */
package com.bradetro.dragonball;

import app.game.Fighter;
import app.game.PacketCallback;
import app.game.PacketStream;
import app.util.StringDecoder;

/**
 * Static bridges for PacketWriter's slot messages; each call checks the gate first.
 */
public class SlotHelper {
    public static int getSlot(Object o) { return StringDecoder.gate() > 0 ? ((Fighter) o).slot : 0; }
    /**
     * The arguments are cast only once the gate passes, so a closed gate never throws a
     * ClassCastException here.
     */
    public static void sendTo(Object stream, Object callback) { if (StringDecoder.gate() > 0) { ((PacketCallback) callback).onReceive((PacketStream) stream); } }
}
