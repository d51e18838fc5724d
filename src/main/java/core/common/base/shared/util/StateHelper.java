/*
 * Logs text and reads a fighter's previous x and state and the world's paused flag, each behind
 * StringDecoder.gate(). With the gate closed, the reads give 0 or false and nothing is logged.
 */
package core.common.base.shared.util;

import android.util.Log;

import app.game.Fighter;
import app.game.GameWorld;
import app.util.StringDecoder;

/**
 * Static bridges for PacketWriter's position messages; each call checks the gate first.
 */
public class StateHelper {
    /**
     * Logs at debug level under the tag "app".
     */
    public static void report(String o) { if (StringDecoder.gate() > 0) { Log.d("app", o); } }
    public static int getPrevX(Object o) { return StringDecoder.gate() > 0 ? ((Fighter) o).prevX : 0; }
    public static boolean isPaused() { return StringDecoder.gate() > 0 ? GameWorld.paused : false; }
    public static int getState(Object o) { return StringDecoder.gate() > 0 ? ((Fighter) o).state : 0; }
}
