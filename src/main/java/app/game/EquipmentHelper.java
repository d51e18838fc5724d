/*
 * Reads an equipment's bonus field for callers outside the class.
 */
package app.game;

/**
 * Helper behind a bridge in AndroidCallHelper.
 */
public class EquipmentHelper {
    public static int getBonus(Equipment o) { return o.bonus; }
}
