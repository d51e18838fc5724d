/*
 * Passes clicks to Navigator.handleSetupClick with the wrapped SetupView. unwrap casts its
 * argument, so it accepts only this class, and it yields null when the guard level is negative.
 */
package app.game;

import android.view.View;

import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Navigator;

class HostClickListener implements View.OnClickListener {
    final SetupView setup;

    HostClickListener(SetupView setup) {
        this.setup = setup;
    }

    public static SetupView unwrap(Object o) {
        if (AndroidCallHelper.guardLevel() >= 0) {
            return ((HostClickListener) o).setup;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        Navigator.handleSetupClick(unwrap(this));
    }
}
