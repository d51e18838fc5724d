/*
 * Hands out item-related objects and fields, each read only when StringDecoder.gate() is positive,
 * and otherwise giving null or 0. toBuffer takes the data output stream from a PacketStream, getX
 * and getKind read fields of a Fighter, and activeItem returns BattlePlanner.player.
 */
package com.bradetro.dragonball;

import java.io.DataOutputStream;

import app.game.BattlePlanner;
import app.game.Fighter;
import app.game.PacketCallback;
import app.game.PacketStream;
import app.util.StringDecoder;

/**
 * Static bridges for PacketWriter's item messages; each call checks the gate first.
 */
public class Items {
    private static PacketCallback pendingItem;

    public static PacketCallback pendingItem() { return StringDecoder.gate() > 0 ? pendingItem : null; }
    public static DataOutputStream toBuffer(Object o) { return StringDecoder.gate() > 0 ? ((PacketStream) o).getDataOut() : null; }
    public static int getX(Object o) { return StringDecoder.gate() > 0 ? ((Fighter) o).x : 0; }
    public static int getKind(Object o) { return StringDecoder.gate() > 0 ? ((Fighter) o).kind : 0; }
    public static Fighter activeItem() { return StringDecoder.gate() > 0 ? BattlePlanner.player : null; }
}
