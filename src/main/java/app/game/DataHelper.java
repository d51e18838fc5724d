/*
 * Static one-line accessors. They read Fighter fields, forward to BattlePlanner's shared state and
 * its static draw, report SyncThread.ready, and write debug messages to the Android log under the
 * tag "app".
 */
package app.game;

import android.util.Log;

/**
 * Helpers behind the bridges in CallDispatcher and AndroidCallHelper.
 */
public class DataHelper {
    private static String[][] table;

    public static void log(String o) { Log.d("app", o); }
    public static boolean isReady() { return SyncThread.ready; }
    public static void setValue(Fighter fighter, int value) { fighter.value = value; }
    public static int valueOf(Fighter o) { return o.value; }
    public static int count() { return BattlePlanner.count; }
    public static void draw(CanvasDrawer2 o) { BattlePlanner.draw(o); }
    public static int getHealth(Fighter o) { return o.hp; }
    public static long getExperience(Fighter o) { return o.experience; }
    public static String[][] getTable() { return table; }
    /**
     * Returns BattlePlanner.player, which stays null until something assigns it.
     */
    public static Fighter getActiveFighter() { return BattlePlanner.player; }
    /**
     * Clears the battle's progress and queues through BattlePlanner.reset().
     */
    public static void reset() { BattlePlanner.reset(); }
    public static int getGoldRank(Fighter o) { return o.gold; }
}
