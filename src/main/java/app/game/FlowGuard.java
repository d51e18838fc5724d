/*
 * Reports a constant level of 1 to its callers.
 */
package app.game;

/**
 * Gate used by Particle.
 */
public class FlowGuard {
    public static int getLevel() { return 1; }
}
