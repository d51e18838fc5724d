/*
 * Mutable holder that pairs a numeric id with a text label.
 */
package app.game;

public class IdLabel {
    public int id;
    public String label;
    public IdLabel(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
