/*
 * Holds the options view's two texts and two check boxes.
 */
package app.game;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The options view: title and info texts and two check boxes.
 */
public class OptionsView {
    public TextView infoView;
    public CheckBox primaryBox;
    public CheckBox secondaryBox;
    public TextView titleView;
}
