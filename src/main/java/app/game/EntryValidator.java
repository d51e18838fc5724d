/*
 * Checks whether an actor may move and, if it may, applies that move to the current player and the
 * selected entry. tryMove calls isValid, which uses isMoving, and then chooses a branch from
 * modeOf. Mode 1 places a fighter at the actor's x from xFor. Mode 0 stops the config reader and
 * marks fighters dirty. Each read is behind a guard-level test and returns 0 or false when that
 * test fails.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppUtils;

import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class EntryValidator {
    public EntryValidator() {
    }

    public static int xFor(Object x) {
        if (CallGate.guardMode() < 0) {
            return readX((Actor) x);
        }
        return 0;
    }

    public static int modeOf(Object x) {
        if (TextCodec.count() >= 0) {
            return readY((Actor) x);
        }
        return 0;
    }

    /**
     * Returns false for a null actor or one that fails isValid, before any state is changed.
     */
    public static boolean tryMove(Actor actor) {
        if (actor == null || !isValid(actor)) {
            return false;
        }
        StringDecoder.currentPlayer().busy = false;
        // modeOf is called again for each branch, so mode 1 and mode 0 each read the actor on
        // their own.
        if (modeOf(actor) == 1) {
            CallDispatcher.placeFighter(StringDecoder.currentPlayer(), xFor(actor));
        }
        if (modeOf(actor) == 0) {
            ConfigReader.running = false;
            Fighter.dirty = true;
        }

        Navigator.notifyActor(AndroidCallHelper.getSlot(), actor);
        // The entry applied is the one at AndroidCallHelper.selectedIndex(), so that index must
        // lie within getEntries().
        StringDecoder.applyEntry(AppUtils.getEntries()[AndroidCallHelper.selectedIndex()]);
        return true;
    }

    private static int readX(Actor actor) {
        return CallGate.actorX(actor);
    }

    private static boolean isMoving(Actor actor) {
        return CallGate.canMove(actor);
    }

    public static SyncVector getSyncVector() {
        return ActivityHelper.getSyncVector();
    }

    private static int readY(Actor actor) {
        return CallDispatcher.actorY(actor);
    }

    public static boolean isValid(Object x) {
        if (AndroidCallHelper.guardLevel() >= 0) {
            return isMoving((Actor) x);
        }
        return false;
    }

    public static SyncVector list;
    public static Object slot;
    public static int selectedIndex;
}
