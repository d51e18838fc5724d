/*
 * Two plain fields; callers set the start and elapsed times themselves.
 */
package app.game;

/**
 * Measures time from a start.
 */
public class Stopwatch {
    public long startTime;
    public long elapsed;
}
