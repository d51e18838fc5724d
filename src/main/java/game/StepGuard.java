/*
 * state always returns 1, and the class holds nothing else.
 */
package game;

/**
 * Gate used by the bridges in Dispatch.
 */
public class StepGuard {
    public static int state() { return 1; }
}
