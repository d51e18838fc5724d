/*
 * The gate's state is fixed at 1, so any check for a positive state passes.
 */
package com.bradetro.dragonball;

/**
 * Gate used by the bridges in AndroidCallHelper.
 */
public class ViewGuard {
    public static int state() { return 1; }
}
