/*
 * Supplies a single gate value: state() always returns 1 and keeps no state.
 */
package com.bradetro.dragonball;

/**
 * Gate used by the bridges in AndroidCallHelper.
 */
public class ActivityGuard {
    public static int state() { return 1; }
}
