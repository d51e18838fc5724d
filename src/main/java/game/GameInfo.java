/*
 * A shown flag and the layout params for placing a view.
 */
package game;

import android.widget.RelativeLayout;

/**
 * Info handed to the game with a result, and where its view is laid out.
 */
public class GameInfo {
    public static boolean shown;
    public RelativeLayout.LayoutParams layoutParams;
}
