/*
 * Sizes the field to the given width and height when it is built. Once it joins a window, it fills
 * in content and puts the cursor at the end.
 */
package game;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bradetro.dragonball.MainActivity;

/**
 * The native text field laid over a SoftKeyboard box while text is typed. content is the text it
 * starts with; it is put in the field when the field is attached.
 */
public class InputView extends EditText {
    public static boolean keyboardOn;
    public String content;

    public InputView(MainActivity activity, int width, int height) {
        super(activity);
        // RelativeLayout params, so the field can be placed within a RelativeLayout parent.
        setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        // Each field has its own id, so a touch can tell which field's view is shown.
        setId(generateViewId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // content is applied on attach, not at construction, so it can be set after the view is
        // built. A null content leaves the field empty.
        if (this.content != null) {
            setText(this.content);
            // The cursor goes after the last character, so typing continues the text.
            setSelection(this.content.length());
        }
    }
}
