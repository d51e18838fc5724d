/*
 * Holds one shared list and a stored size.
 */
package app.game;

import java.util.ArrayList;

/**
 * A stored list and its size.
 */
public class ListStore {
    public static ArrayList items = new ArrayList();

    public static int size;
}
