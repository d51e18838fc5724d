/*
 * Holds the views of the name entry dialog. instance keeps the dialog in use so other code can
 * reach its fields.
 */
package game;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The name entry dialog: its title, message and status texts, the name field and the remember and
 * auto check boxes.
 */
public class InputDialog {
    public static InputDialog instance;
    public TextView titleView;
    public TextView messageView;
    public TextView statusView;
    public EditText nameInput;
    public CheckBox rememberBox;
    public CheckBox autoBox;
}
