/*
 * Static accessors that each read one value from a Character by delegating to a helper class, plus
 * checkState, which may rewrite the character's tick and time fields. Nothing is held here; every
 * method works only through its argument and the helpers.
 */
package app.game;

import app.util.AppUtils;
import app.util.AppHelper;
import app.util.CallGate;
import app.util.StringDecoder;

import app.battle.CallDispatcher;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

public class EntryChecker {
  // Rewinds the last tick of a busy or idle character, at most once per second.
  public static void checkState(Character paramCharacter) {
    // Returns early in three cases: on null; when the character is not busy, has a positive count
    // and a gate state other than 0 or 1; or when at most 1000 ms have passed since the gate
    // start. So a character reaching the lines below is at least 1001 ms past that start.
    if ((paramCharacter == null) || ((!StringDecoder.isBusy(paramCharacter)) && (CallGuards.countOf(paramCharacter) > 0) && (CallGate.stateOf(paramCharacter) != 0) && (CallGate.stateOf(paramCharacter) != 1)) || (CallDispatcher.nowMillis() - CallGate.startOf(paramCharacter) <= 1000L))
      return;
    // lastTick becomes one below the last index Boards reports, and lastTime is stamped with the
    // same clock used in the check above.
    paramCharacter.lastTick = (Boards.lastIndex(paramCharacter) - 1);
    paramCharacter.lastTime = CallDispatcher.nowMillis();
  }

  public static String getName(Character paramCharacter) {
    return CallDispatcher.labelOf(AppHelper.textOf(paramCharacter));
  }

  public static boolean hasCount(Character paramCharacter) {
    return CallGate.sizeOf(paramCharacter) > 0;
  }

  public static int getSlot(Character paramCharacter) {
    return StringDecoder.slotOf(paramCharacter);
  }

  public static int getPriority(Character paramCharacter) {
    return AppUtils.priorityOf(paramCharacter);
  }

  public static int getTier(Character paramCharacter) {
    return AppHelper.tierOf(paramCharacter);
  }

  public static int getStep(Character paramCharacter) {
    return Boards.stepOf(paramCharacter);
  }

  public static int getDelay(Character paramCharacter) {
    return Boards.delayOf(paramCharacter);
  }

  public static int getRank(Character paramCharacter) {
    return AppHelper.rankOf(paramCharacter);
  }

  public static int getMode(Character paramCharacter) {
    return StringDecoder.modeOf(paramCharacter);
  }

  public static boolean isLocked(Character paramCharacter) {
    return AppUtils.lockedOf(paramCharacter);
  }

  public static boolean isActive(Character paramCharacter) {
    return AppUtils.isActiveUnit(paramCharacter);
  }
}
