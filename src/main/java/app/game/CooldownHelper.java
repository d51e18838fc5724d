/*
 * Milliseconds left until the icon's endTime, clamped at 0 before the cast to int.
 */
package app.game;

/**
 * Helper behind a bridge in AndroidCallHelper.
 */
public class CooldownHelper {
    public static int getRemaining(CooldownIcon o) { return (int) Math.max(0, o.endTime - System.currentTimeMillis()); }
}
