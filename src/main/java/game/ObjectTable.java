package game;

import java.util.Hashtable;

/**
 * Game objects by key.
 */
public class ObjectTable extends Hashtable {
}
