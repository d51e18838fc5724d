package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

/**
 * Polls about every 500 ms until the app stops or the current screen leaves the area; any
 * exception skips the rest of that pass and the loop continues.
 */
public class MonitorThread extends Thread {
    private static int pendingSlot = -1;
    public static boolean armed;
    public static int lastSlot = -1;
    public static long lastUse;
    public static int idleSlot;
    public static boolean ready;
    public static long lastRefresh;

    public static int currentSlot() {
        // Returns the slot found by the last HP or MP check only when status is below zero,
        // otherwise slot 0.
        return ActivityHelper.status() < 0 ? pendingSlot : 0;
    }
    static {
        idleSlot = -1;
    }

    @Override
    public void run() {
        while (AppUtils.isRunning()) {
            try {
                if (!AppHelper.inArea(Navigator.currentScreen())) {
                    return;
                }
                // 600000 ms is ten minutes since the last sync; a found slot is tapped and lastUse
                // is updated.
                if (CallDispatcher.now() - AndroidCallHelper.lastSync() >= 600000L && !CallDispatcher.isLocked(2757)) {
                    int nowSlot = StringDecoder.findIndex(Navigator.currentScreen(), (short) 384);
                    if (nowSlot != -1) {
                        Boards.tap(nowSlot);
                        lastUse = CallDispatcher.now();
                    }
                }
                if (Navigator.selectedIndex() != -1
                    && GameBridges.quickSlots()[Navigator.selectedIndex()] != null
                    && !Navigator.isPaused()
                    && CallDispatcher.canUse(GameBridges.quickSlots()[Navigator.selectedIndex()])) {
                    // The selected entry is activated twice in a row, then entry 0 is reactivated
                    // after 500 ms.
                    AppHelper.activate(GameBridges.quickSlots()[Navigator.selectedIndex()], true);
                    AppHelper.activate(GameBridges.quickSlots()[Navigator.selectedIndex()], true);
                    if (CallDispatcher.cooldown(GameBridges.quickSlots()[Navigator.selectedIndex()]) > 1500L) {
                        StringDecoder.pause(10);
                    }
                    CallGuards.sleep(500L);
                    AppHelper.activate(GameBridges.quickSlots()[0], true);
                }
                // pendingSlot is assigned by this condition even when the HP and MP checks that
                // follow fail, so currentSlot can return it later.
                if (!Navigator.isPaused()
                    && (pendingSlot = StringDecoder.findIndex(Navigator.currentScreen(), (short) 454)) != -1
                    && (
                    GameBridges.hp(StringDecoder.activeSlot())
                        <= CallDispatcher.maxHp(StringDecoder.activeSlot())
                        * (AppHelper.hpPercent() / 100.0F)
                        || Boards.mp(StringDecoder.activeSlot())
                        <= AndroidCallHelper.maxMp(StringDecoder.activeSlot())
                        * (GameBridges.hpPercent() / 100.0F))) {
                    // The slot is tapped twice, one second apart, before the state is set to 3.
                    Boards.tap(this.currentSlot());
                    CallGuards.sleep(1000L);
                    Boards.tap(this.currentSlot());
                    CallGuards.sleep(500L);
                    Navigator.setState(AppHelper.nextId(), (byte) 3);
                }
                if (AppHelper.shouldDefend()) {
                    if (GameBridges.pendingSlot() != -1
                        && (GameBridges.hp(StringDecoder.activeSlot())
                        <= CallDispatcher.maxHp(StringDecoder.activeSlot())
                        * (AppHelper.hpPercent() / 100.0F)
                        || Boards.mp(StringDecoder.activeSlot())
                        <= AndroidCallHelper.maxMp(StringDecoder.activeSlot())
                        * (GameBridges.hpPercent() / 100.0F))) {
                        // armed is set only when entry 2 can be used.
                        if (CallDispatcher.canUse(GameBridges.quickSlots()[2])) {
                            AppHelper.activate(
                                GameBridges.quickSlots()[GameBridges.pendingSlot()], true
                            );
                            AppHelper.activate(
                                GameBridges.quickSlots()[GameBridges.pendingSlot()], true
                            );
                            if (CallDispatcher
                                .cooldown(GameBridges.quickSlots()[GameBridges.pendingSlot()])
                                > 1500L) {
                                StringDecoder.pause(10);
                            }
                            armed = true;
                        }
                    }
                    CallGuards.sleep(500L);
                }
                // Refreshes when nothing is pending or set, or when the last touch is more than
                // five seconds old.
                if (!StringDecoder.isSet(AndroidCallHelper.pending())
                    || CallDispatcher.now() - AppHelper.lastTouch() > 5000L
                    || AndroidCallHelper.pending() == null) {
                    CallGuards.refresh();
                    lastRefresh = CallDispatcher.now();
                }
                // Puts entry 0 back as the active one and clears armed.
                if (!Navigator.isPaused()
                    && ActivityHelper.isActive()
                    && GameBridges.lastIcon() != GameBridges.quickSlots()[0]) {
                    AppHelper.activate(GameBridges.quickSlots()[0], true);
                    armed = false;
                }
                CallGuards.sleep(500L);
            } catch (Exception ex) {
            }
        }
    }

    public static MonitorThread create() {
        return new MonitorThread();
    }

    public static boolean running;
    public static long lastSync;
}
