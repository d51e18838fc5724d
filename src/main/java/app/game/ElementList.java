package app.game;

import java.util.Vector;

/**
 * A synchronized list of game elements (open menus, events, offers, items).
 */
public class ElementList extends Vector {
}
