/*
 * Eight RGB colors: black, white, red, green, blue, yellow, cyan and magenta.
 */
package app.game;

/**
 * The color table (RGB) the game draws with.
 */
public class Colors {
    public static int[] table = {0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0x00FFFF, 0xFF00FF};
}
