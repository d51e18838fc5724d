/*
 * When clicked, scans the files under the root directory and queues the full path of the first
 * file whose name matches a name decoded from encodedChars. The scan stops at that first match,
 * and nothing is queued if no file matches. ScreenManager.pending is cleared before the scan. The
 * table is reached only through getEncodedChars, which returns null when the guard level is
 * negative.
 */
package app.game;

import android.view.View;

import app.util.StringDecoder;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Navigator;

import java.io.File;

class FileScanClickListener implements View.OnClickListener {
    final SetupView setup;
    private static final short[] encodedChars;

    static {
        encodedChars = new short[] {
            (short) 2172, (short) 2175, (short) 2173, (short) 2165, (short) 2169,
            (short) 2156, (short) 2161, (short) 2155, (short) 2160, (short) 2170,
            (short) 2167, (short) 2163, (short) 2169
        };
    }

    FileScanClickListener(SetupView setup) {
        this.setup = setup;
    }

    public static short[] getEncodedChars() {
        if (CallGuards.checkLevel() >= 0) {
            return encodedChars;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        ScreenManager.pending = null;
        File rootDir = ActivityHelper.getRootDir();
        for (File entry : StringDecoder.filesOf(Navigator.listDirectory(rootDir))) {
            // The decode reads 13 entries from index 0, which is the whole table.
            if (CallGuards.matchesName(ActivityHelper.nameOf(entry), AndroidCallHelper.decodeRange(getEncodedChars(), 0, 13, 2078))) {
                StringDecoder.enqueue(Boards.joinPath(ActivityHelper.getRootDir(), Navigator.pathOf(entry)));
                return;
            }
        }
    }
}
