/*
 * Holds one static Store reference, null until a caller assigns it.
 */
package game;

/**
 * The store.
 */
public class Store {
    public static Store instance;
}
