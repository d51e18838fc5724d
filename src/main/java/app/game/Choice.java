/*
 * One selectable option, holding only whether it is selected.
 */
package app.game;

/**
 * One option of a choice list.
 */
public class Choice {
    public boolean selected;
}
