package app.game;

/**
 * A popup with choices; mode picks its layout (0, 1 or 2).
 */
public class ChoiceMenu {
    public int mode;
}
