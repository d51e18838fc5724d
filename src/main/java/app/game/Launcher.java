/*
 * Opens the address in args[0] with an ACTION_VIEW intent through the current MainActivity, and
 * does nothing when the activity or the address is missing.
 */
package app.game;

import android.content.Intent;
import android.net.Uri;

import com.bradetro.dragonball.MainActivity;

/**
 * Opens an external link: the first argument is the address.
 */
public class Launcher {
    public static Request request;

    public static void launch(String[] args) {
        MainActivity activity = MainActivity.instance;
        if (activity == null || args == null || args.length == 0 || args[0] == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(args[0]));
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // No application can open the link.
        }
    }
}
