/*
 * Holds one purchase's product id and token.
 */
package app.game;

/**
 * One purchase of a product: its product id and purchase token.
 */
public class Purchase {
    public String productId;
    public String token;
}
