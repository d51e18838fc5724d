/*
 * One static list of controls; indexOf gives a control's position in it.
 */
package game;

/**
 * The controls on screen, in layout order.
 */
public class ControlLayout {
    public static ObjectList controls = new ObjectList();

    public static int indexOf(Control control) {
        return controls.indexOf(control);
    }
}
