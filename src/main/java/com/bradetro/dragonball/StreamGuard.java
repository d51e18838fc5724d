/*
 * Writes bytes and decodes short arrays for AndroidCallHelper; decodeShorts forwards to
 * ActivityHelper.decode without checking the gate.
 */
package com.bradetro.dragonball;

import java.io.ByteArrayOutputStream;

import app.game.ActivityHelper;

/**
 * Gate, byte writer and decoder used by AndroidCallHelper.
 */
public class StreamGuard {
    public static int state() { return -1; }
    /**
     * state() always returns -1, so this check always passes and the byte is always written.
     */
    public static void write(Object stream, int value) { if (state() <= 0) { ((ByteArrayOutputStream) stream).write(value); } }
    public static String decodeShorts(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
}
