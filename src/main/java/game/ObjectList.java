package game;

import java.util.Vector;

/**
 * A list of game objects.
 */
public class ObjectList extends Vector {
}
