/*
 * Appends text, copies the worker's cells into an array and normalizes strings for matching.
 */
package com.bradetro.dragonball;

import app.game.BackgroundWorker;
import app.game.Cell;

/**
 * Text helpers for the background worker.
 */
public class StringHelper {
    public static void appendText(StringBuilder builder, String text) { builder.append(text); }
    public static Cell[] getCellArray() { return BackgroundWorker.cells.toArray(new Cell[0]); }
    /**
     * A null input becomes the empty string, so callers never get null. For example, "  Goku "
     * becomes "goku".
     */
    public static String normalize(String o) { return o == null ? "" : o.trim().toLowerCase(); }
}
