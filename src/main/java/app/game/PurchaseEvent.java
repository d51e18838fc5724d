/*
 * Carries one purchase to whoever handles it.
 */
package app.game;

/**
 * Tells that a purchase has completed (MainActivity.onPurchased). The billing stand-in never
 * delivers one, since nothing is ever paid.
 */
public class PurchaseEvent {
    public Purchase purchase;

    public PurchaseEvent(Purchase purchase) {
        this.purchase = purchase;
    }
}
