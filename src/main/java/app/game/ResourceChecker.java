/*
 * Builds a slot selection menu and, on its own thread, matches loaded units against the board's
 * units, recording each match in the slot table and showing a message for it. Text for the menu
 * and the messages comes from decoding ranges of the static short table, obtained through
 * getTable, which yields null when its guard fails.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import java.util.Vector;

public class ResourceChecker extends Thread {
    /**
     * The four decode calls read the ranges 0+5, 5+7, 12+4 and 16+11 of these 27 entries, each
     * call with its own key argument.
     */
    private static final short[] table = {796, 810, 827, 826, 831, 2894, 2936, 2921, 2877, 2572, 5582, 2839, 876, 7574, 834, 769, 2238, 2381, 2446, 2499, 5913, 2509, 2446, 2525, 2507, 2522, 2446};
    public static Vector<Unit2[]> checked = new Vector<>();
    public static int step = 1;
    public static int lastIndex = -1;

    public static short[] getTable() {
        return CallGate.guardState() <= 0 ? table : null;
    }

    public static void report() {
        SyncVector eds = new SyncVector(CallGate.context());
        // The first entry uses id 8008 and no payload; each slot entry uses 8009 with the 0-based
        // slot index as payload, while its label shows the 1-based number.
        Widget widgetA = new Widget(AndroidCallHelper.decode(ResourceChecker.getTable(), 0, 5, 847), CallDispatcher.defaultHandler(), 8008, null);
        AppHelper.addElement(eds, widgetA);

        for (int i = 0; i < AndroidCallHelper.slotCount(StringDecoder.resources()); i++) {
            StringBuilder sb = new StringBuilder();
            Boards.append(sb, ActivityHelper.decode(getTable(), 5, 7, 2845));
            ActivityHelper.appendInt(sb, i + 1);
            Widget widget = new Widget(AppUtils.asString(sb), CallDispatcher.defaultHandler(), 8009, AndroidCallHelper.integerOf(i));
            AppHelper.addElement(eds, widget);
        }
        AppUtils.showMenu(eds, 3);
    }

    @Override
    public void run() {
        try {
            Unit2[] units = (Unit2[]) CallGate.loadUnits(StringDecoder.resources(), AppUtils.dataVersion());
            for (Unit2 unit : units) {
                if (unit != null) {
                    for (int i = 0; i < Boards.units().length; i++) {
                        // A match needs both the same type and an equal name, and the break keeps
                        // only the first matching board index.
                        if (Boards.units()[i] != null && AppUtils.typeOf(unit) == AppUtils.typeOf(Boards.units()[i]) && Navigator.isEqual(GameBridges.unitName(unit), GameBridges.unitName(Boards.units()[i]))) {
                            // Both values are cast to byte, so a board index above 127 wraps to a
                            // negative value.
                            AndroidCallHelper.putSlot(AppHelper.slotTable(), (byte) AppUtils.currentSlot(), (byte) i);
                            StringBuilder sb = new StringBuilder();
                            Boards.append(sb, CallDispatcher.decode(ResourceChecker.getTable(), 12, 4, 801));
                            Boards.append(sb, CallDispatcher.nameOf(Boards.units()[i]));
                            AndroidCallHelper.showMessage(AppUtils.asString(sb), 0);
                            break;
                        }
                    }
                    // Pauses half a second after each non-null loaded unit, whether or not it
                    // matched.
                    CallGuards.sleep(500L);
                }
            }
            StringBuilder sb = new StringBuilder();
            // After all units are processed, a final message reports the data version that was
            // loaded.
            Boards.append(sb, StringDecoder.decode(ResourceChecker.getTable(), 16, 11, 2478));
            ActivityHelper.appendInt(sb, AppUtils.dataVersion());
            AndroidCallHelper.showMessage(AppUtils.asString(sb), 0);
        } catch (Exception e) {
            // any failure silently ends the check
        }
    }

    public static Object[] units;
}
