/*
 * Declares one callback that takes the text view, the editor action id and the key event, and
 * returns nothing.
 */
package game;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Receives the editor actions of the native text field (see EditorActionHandler).
 */
public interface TextInputTarget {
    void onEditorAction(TextView view, int actionId, KeyEvent event);
}
