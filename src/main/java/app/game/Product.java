/*
 * Holds a product's title and price.
 */
package app.game;

/**
 * An item offered for sale: its title and price.
 */
public class Product {
    public String title;
    public int price;

    public String getTitle() {
        return this.title;
    }
}
