/*
 * A single public count that callers set and read directly.
 */
package app.game;

/**
 * Facts about a record set: how many records it holds.
 */
public class RecordInfo {
    public int count;
}
