/*
 * Supplies a fixed gate value: state() always returns 1, with no other state.
 */
package com.bradetro.dragonball;

/**
 * Gate used by the bridges in Dispatch.
 */
public class FlowGuard {
    public static int state() { return 1; }
}
