/*
 * Static entry points over shared game state. They scan quick slots, units and fighter entries for
 * a matching id, check that fixed arrays hold no null slot, forward logging and drawing calls, and
 * run a cooldown pass. update() reads the icon array from Boards and passes each non-null icon to
 * update(icon, false), which calls the helper update only once the icon's interval has elapsed
 * since its start time. Exceptions from drawing and from the per-icon update are caught and
 * dropped, so the caller carries on. The static fields at the end hold a queue, arrays and a unit
 * vector, and post does nothing.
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
import android.app.Activity;
import java.util.Vector;

public class EventUpdater {
  public static void logWarning(String paramString) {
    AppUtils.writeWarning(CallGuards.state(), paramString);
  }

  public static void logValue(String paramString, int paramInt) {
    CallGate.writeValue(AndroidCallHelper.logger(), paramString, paramInt);
  }

  public static CooldownIcon findCooldownIcon(int paramInt) {
    // Scans from the last slot down, so when two slots share the id the higher-indexed one is
    // returned; returns null when nothing matches or the array is empty.
    for (int i = GameBridges.quickSlots().length - 1; ; i--) {
      if (i < 0)
        return null;
      if ((GameBridges.quickSlots()[i] != null) && (CallGate.idOf(GameBridges.quickSlots()[i]) == paramInt))
        return GameBridges.quickSlots()[i];
    }
  }

  public static BattleUnit findBattleUnit(int paramInt) {
    for (int i = 0; ; i++) {
      if (i >= AppUtils.lengthOf(ActivityHelper.units()))
        return null;
      BattleUnit localBattleUnit = (BattleUnit) StringDecoder.itemAt(ActivityHelper.units(), i);
      // The unit's key passes through GameBridges.abs before it is compared, and null units are
      // skipped.
      if ((localBattleUnit != null) && (GameBridges.abs(CallDispatcher.unitKey(localBattleUnit)) == paramInt))
        return localBattleUnit;
    }
  }

  public static void setMode(int paramInt) {
    CallGuards.state().selection = paramInt;
  }

  public static SyncVector getSyncVectorE() {
    return GameBridges.pendingTimers();
  }

  public static int[] getIds() {
    return CallDispatcher.idsOf(CallGuards.state());
  }

  public static void clearState() {
    AppHelper.resetAll(CallGuards.state());
  }

  public static void clearQueue() {
    CallDispatcher.clearOf(CallGuards.state());
  }

  /**
   * Returns true for an empty array and false at the first null entry.
   */
  public static boolean allEntriesSet() {
    int i = 0;
    while (true) {
      if (i >= Boards.entries().length)
        return true;
      if (Boards.entries()[i] == null)
        return false;
      i += 1;
    }
  }

  public static boolean allActivitiesSet() {
    int i = 0;
    while (true) {
      if (i >= ActivityHelper.activities().length)
        return true;
      if (ActivityHelper.activities()[i] == null)
        return false;
      i += 1;
    }
  }

  public static boolean isReady() {
    return AppHelper.isReady(CallGuards.state());
  }

  public static boolean hasEntry() {
    return ActivityHelper.hasEntry(CallGuards.state());
  }

  public static Fighter findFighter(int paramInt) {
    for (int i = 0; ; i++) {
      if (i >= AppUtils.lengthOf(ActivityHelper.entries()))
        return null;
      Fighter localFighter = (Fighter) StringDecoder.itemAt(ActivityHelper.entries(), i);
      if ((localFighter != null) && (AppHelper.idOf(localFighter) == paramInt))
        return localFighter;
    }
  }

  /**
   * The scene is drawn first and the current screen after it; if the scene draw throws, the screen
   * draw is skipped and nothing is reported.
   */
  public static void drawAll(CanvasDrawer2 paramCanvasDrawer2) {
    try {
      CallGate.drawTo(Navigator.scene(), paramCanvasDrawer2);
      ActivityHelper.draw(Navigator.current(), paramCanvasDrawer2);
    } catch (Exception localException) {
    }
  }

  public static void logInfo(String paramString) {
    CallGate.writeInfo(paramString);
  }

  public static void selectBoard(int paramInt) {
    Boards.select(paramInt);
  }

  public static void logBoard(String paramString) {
    Boards.append(Navigator.current(), paramString);
  }

  public static PlayScreen getPlayScreen() {
    return Navigator.playOf(CallGuards.state());
  }

  /**
   * Uses the same match rule as findCooldownIcon but scans upward and returns a position, so with
   * duplicates it finds the lowest index while findCooldownIcon returns the highest; -1 means no
   * match.
   */
  public static int indexOfCooldown(int paramInt) {
    int i = 0;
    while (true) {
      if (i >= GameBridges.quickSlots().length)
        return -1;
      if ((GameBridges.quickSlots()[i] != null) && (CallGate.idOf(GameBridges.quickSlots()[i]) == paramInt))
        return i;
      i++;
    }
  }

  public static CooldownIcon[] getCooldownIcons() {
    return Boards.icons();
  }

  public static SyncVector getSyncVectorA() {
    return AppHelper.syncVectorA();
  }

  public static SyncVector getSyncVectorB() {
    return AndroidCallHelper.syncVectorB();
  }

  public static SyncVector getSyncVectorC() {
    return StringDecoder.syncVectorC();
  }

  public static SyncVector getSyncVectorD() {
    return Navigator.syncVectorD();
  }

  public static void update(CooldownIcon paramCooldownIcon, boolean paramBoolean) {
    try {
      // An icon is updated only when strictly more than its interval has passed; for example, with
      // start 1000, interval 500 and now 1500 the difference is 500, which is not greater, so
      // nothing runs until now is 1501.
      if (CallDispatcher.nowMillis() - ActivityHelper.startTime(paramCooldownIcon) > AppUtils.intervalOf(paramCooldownIcon)) {
        AppUtils.update(CallGuards.state(), paramCooldownIcon, paramBoolean);
        // The interval is read again after the update, so a value changed by the update decides
        // whether the extra pause call is made for intervals over 1500.
        if (AppUtils.intervalOf(paramCooldownIcon) > 1500)
          StringDecoder.pause(10);
      }
    } catch (Exception localException) {
    }
  }

  public static int stateIndex;

  /**
   * Updates every cooldown icon that is due.
   */
  public static void update() {
    CooldownIcon[] icons = getCooldownIcons();
    // A null array means there is nothing to do. The icons come from Boards.icons() through
    // getCooldownIcons, not from the static icons field below.
    if (icons == null) return;
    for (int i = 0; i < icons.length; i++) {
      if (icons[i] != null) update(icons[i], false);
    }
  }

    public static SyncVector queue;
    public static Activity[] activities;
    public static Object[] entries;
    /**
     * units starts as an empty Vector, while the other static fields start as null and state
     * starts at 0.
     */
    public static Vector units = new Vector();
    public static void post(String arg0) { }
    public static Object logger;
    public static CooldownIcon[] icons;
    public int state;
}
