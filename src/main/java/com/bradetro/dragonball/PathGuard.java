/*
 * Appends single bytes to a ByteArrayOutputStream behind a gate fixed at -1; since write passes
 * when the state is zero or below, every call writes.
 */
package com.bradetro.dragonball;

import java.io.ByteArrayOutputStream;

/**
 * Gate and the byte writer used by the key builder in Dispatch.
 */
public class PathGuard {
    public static int state() { return -1; }
    public static void write(Object stream, int value) { if (state() <= 0) { ((ByteArrayOutputStream) stream).write(value); } }
}
