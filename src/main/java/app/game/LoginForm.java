/*
 * Holds the login form's name field and its two check boxes.
 */
package app.game;

import android.widget.CheckBox;
import android.widget.EditText;

/**
 * The login form's name field and its remember and sound check boxes.
 */
public class LoginForm {
    public EditText nameField;

    public CheckBox rememberBox;

    public CheckBox soundBox;
}
