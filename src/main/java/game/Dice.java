/*
 * One shared Random for all game rolls.
 */
package game;

import java.util.Random;

/**
 * The random numbers of the game.
 */
public class Dice {
    public static Random random = new Random();
}
