/*
 * Holds one battle's turn and mode flags, renders them as text for logs or display, and draws
 * units at given screen spots. current and shown are static, for access without a reference.
 */
package game;

/**
 * The battle screen: its mode flags and drawing of the units taking part.
 */
public class BattleView {
    public static boolean shown;
    public static BattleView current;
    public boolean autoMode;
    public boolean ended;
    public boolean fastMode;
    public boolean paused;
    public int turn;

    /**
     * The battle state as text: the turn, and with full also the mode flags.
     */
    public String describe(boolean full) {
        // For turn 3 with autoMode set and full true, the text is "3 true false false false": the
        // flags in the order auto, fast, paused, ended.
        StringBuilder sb = new StringBuilder();
        sb.append(this.turn);
        if (full) {
            sb.append(' ').append(this.autoMode).append(' ').append(this.fastMode).append(' ').append(this.paused).append(' ').append(this.ended);
        }
        return sb.toString();
    }

    /**
     * Draws the unit with its top-left corner at x, y.
     */
    public void drawUnit(Painter painter, int x, int y, Unit unit) {
        // Shifts the unit to x, y only for the paint call, then restores it. For example, with
        // posX 10 and x 40, dx is 30, so the unit paints at 40 and goes back to 10. Skipping the
        // restore would move the unit for good.
        int dx = x - unit.posX;
        int dy = y - unit.posY;
        unit.posX += dx;
        unit.posY += dy;
        unit.paint(painter);
        unit.posX -= dx;
        unit.posY -= dy;
    }
}
