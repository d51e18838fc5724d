/*
 * Holds the member array and a separate size count, with no behavior.
 */
package app.game;

/**
 * A squad and its members.
 */
public class Squad {
    public Member[] members;
    public int size;
}
