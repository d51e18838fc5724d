/*
 * Holds a feed's items in an untyped list and whether it has loaded.
 */
package app.game;

import java.util.ArrayList;

/**
 * A news feed: its items, and whether it has been loaded.
 */
public class Feed {
    public ArrayList items = new ArrayList();

    public boolean loaded;
}
