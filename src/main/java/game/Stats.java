package game;

/**
 * The stats of a unit.
 */
public class Stats {
}
