/*
 * A plain holder of a form's field values and its submitted flag.
 */
package app.game;

/**
 * A form of text fields: the values and whether it was submitted.
 */
public class InputForm {
    public String[] values;

    public boolean submitted;
}
