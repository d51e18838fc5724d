/*
 * Shows a toast from any thread.
 */
package app.game;

import android.widget.Toast;

import com.bradetro.dragonball.MainActivity;

/**
 * Shows a short notice on screen as a toast while the setup screen's notifications box is ticked;
 * a duration of 2 seconds or more shows it long.
 */
public class Notifier {
    public static void show(final String text, final int duration) {
        final MainActivity activity = MainActivity.instance;
        // Returns silently when there is no activity, no text or notifications are off.
        if (activity == null || text == null || !Settings.ui.notifications) {
            return;
        }
        // Toasts must be made on the UI thread, so the work is posted there; the captured values
        // are final for the anonymous class.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The duration is in milliseconds: 2000 or more shows long, anything less shows
                // short.
                Toast.makeText(activity, text, duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
