package app.game;

/**
 * What an item requires before it can be bought.
 */
public class ItemRules {
    /**
     * The amount an item needs (its price for item definitions); 0 for anything else.
     */
    public static int requiredLevel(Object item) {
        return item instanceof ItemDef ? ((ItemDef) item).price : 0;
    }
}
