/*
 * purchase always returns NOT_PAID whatever its arguments, and no code here changes balance or
 * instance.
 */
package app.game;

/**
 * The real-money store. It is a stand-in: no purchase ever goes through, so purchase answers
 * "not paid" and the balance never changes.
 */
public class Store {
    public static final int NOT_PAID = 1;
    public static Store instance;
    public static int balance;

    public int purchase(int id, String productId, String payload) {
        return NOT_PAID;
    }
}
