/*
 * One static flag, false until some code sets it.
 */
package app.game;

/**
 * Whether a screen is active.
 */
public class ScreenState {
    public static boolean activeFlag;
}
