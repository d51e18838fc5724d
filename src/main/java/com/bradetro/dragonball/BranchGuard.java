/*
 * Returns a string's length after a state check that always passes; null throws.
 */
package com.bradetro.dragonball;

/**
 * Gate and the length helper used by the key builder in Dispatch.
 */
public class BranchGuard {
    public static int state() { return 1; }
    public static int length(String o) { return state() >= 0 ? o.length() : 0; }
}
