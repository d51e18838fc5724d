/*
 * One static slot index, zero until set.
 */
package app.game;

/**
 * The save slot chosen last.
 */
public class SlotState {
    public static int selectedSlot;
}
