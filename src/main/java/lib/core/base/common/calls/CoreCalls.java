/*
 * Forwards reads and draws to the game's static screen, sync, config and overlay state, each
 * behind a guard. A method takes its real branch only while guardLevel() is zero or below;
 * otherwise it returns 0, false or null, or does nothing. decode is the one call passed straight
 * through with no guard. guardLevel() returns -1 on every call, so every guarded method here
 * always takes its real branch.
 */
package lib.core.base.common.calls;

import app.game.ActivityHelper;
import app.game.AppConfig;
import app.game.ArenaScreen;
import app.game.Graphics;
import app.game.ImageBitmap;
import app.game.MessageOverlay;
import app.game.ScreenManager;
import app.game.SyncThread;

/**
 * Static bridges for engine.AppHelper; each call checks the gate first.
 */
public class CoreCalls {
    /**
     * Five entries, fixed when the class loads. getSlotYs returns this same array, so one caller's
     * writes are seen by every later caller.
     */
    private static int[] slotYs = new int[5];
    private static int musicId;

    public static boolean isBusy() { return guardLevel() <= 0 ? SyncThread.busy : false; }
    public static int getScreenId() { return guardLevel() <= 0 ? ScreenManager.getScreenId() : 0; }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static int getMusicId() { return guardLevel() <= 0 ? musicId : 0; }
    public static int[] getSlotIds() { return guardLevel() <= 0 ? ArenaScreen.getSlotIds() : null; }
    public static int[] getSlotYs() { return guardLevel() <= 0 ? slotYs : null; }
    public static void drawSlotWithBadge(Object image, Object graphics, String label, Object style, Object badge, int slotX, Object extra) { if (guardLevel() <= 0) { ((Graphics) graphics).drawSlot((ImageBitmap) image, label, style, badge, slotX, extra); } }
    public static String getPrefix() { return guardLevel() <= 0 ? AppConfig.prefix : null; }
    public static void postMessage(String o) { if (guardLevel() <= 0) { MessageOverlay.showMessage(o, null, 100); } }
    public static int guardLevel() { return -1; }
}
