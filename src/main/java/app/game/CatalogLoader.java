/*
 * load() lazily creates one shared Catalog and returns it on every call; size() counts the static
 * entries, or gives 0 when that array is null.
 */
package app.game;

/**
 * Loads the catalog and reports how many entries it holds.
 */
public class CatalogLoader {
    private static Catalog catalog;

    public static Catalog load() {
        if (catalog == null) {
            catalog = new Catalog();
        }
        return catalog;
    }

    public int size() {
        return Catalog.entries != null ? Catalog.entries.length : 0;
    }
}
