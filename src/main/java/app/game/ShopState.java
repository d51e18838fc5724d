/*
 * Four static values with no behavior; other code sets and reads the purchase ids and the two
 * reward flags.
 */
package app.game;

/**
 * The product ids of the current and the last purchase, whether a reward is pending and whether
 * it may be granted (never, with the billing stand-in).
 */
public class ShopState {
    public static String currentItem;
    public static String lastItem;
    public static boolean rewardPending;
    public static boolean rewardGranted;
}
