/*
 * One public flag saying whether the dialog may be displayed; false by default.
 */
package app.util;

/**
 * State of a dialog: whether it may be displayed.
 */
public class DialogState {
    public boolean displayable;
}
