/*
 * Vibrates for the given milliseconds only when vibration is switched on and the activity exists.
 */
package game;

import android.content.Context;
import android.os.Vibrator;

import com.bradetro.dragonball.MainActivity;

/**
 * Short vibrations, when vibration is switched on.
 */
public class Haptics {
    public static void pulse(int duration) {
        // Both checks come first, so there is no service lookup when vibration is off or before
        // the activity exists.
        if (!Switches.vibration || MainActivity.instance == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) MainActivity.instance.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null on devices without the service, so the null check
        // avoids a crash there.
        if (vibrator != null) {
            vibrator.vibrate(duration);
        }
    }
}
