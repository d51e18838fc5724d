/*
 * Runs automated in-game routines that share static state across calls. runAutoAction and
 * runRestock are step functions: each call looks at the current action, slot and flags, takes one
 * next step, then arms a timed wait that isBlocked honours, so later calls do nothing until the
 * wait ends. useTimedItems re-uses items by code on fixed intervals and clears an item's enable
 * flag when that item is not found. When runAutoAction reaches the right action in battle, it
 * hands a new SyncThread to CallGuards.setTask. That thread's run method equips level-99 cells
 * with codes 381 to 384, then sets skillUsed and clears scanning.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Navigator;

public class SyncThread extends Thread {
    /**
     * True only while run is inside its equip loop; it is set after the approach and pause, and
     * cleared before the closing command.
     */
    public static boolean busy;
    public static boolean enabled385;
    public static boolean enabled383;
    public static boolean enabled382;
    public static boolean enabled381;
    /**
     * Set by runRestock once the action is back at idle while AndroidCallHelper reports busy. It
     * gates the last two restock steps (switch the slot back, then reset flags), and the final
     * reset clears it.
     */
    private static boolean pendingDrop;
    /**
     * Times of the last use per item code, stamped from CallDispatcher.now() in useTimedItems.
     * They start at 0, so the first interval check compares the current time against zero.
     */
    private static long lastUse385;
    private static long lastUse764;
    private static long lastUse384;
    private static long lastUse383;
    private static long lastUse382;
    private static long lastUse381;
    private static long lastUse380;
    public static boolean enabled764;
    public static boolean enabled384;
    public static long lastScan380;
    /**
     * Together with waiting and waitMillis this forms a one-shot timer: startWait fills all three,
     * and expireWait clears waiting once the span has passed.
     */
    private static long waitStart;
    private static long lastUse379;
    private static long waitMillis;
    private static boolean waiting;
    public static boolean enabled379;
    public static boolean restockNeeded;
    public static boolean enabledAlt379;
    public static boolean enabled380;
    public static boolean skillUsed;
    public static boolean actionPending;
    public static boolean scanning;
    /**
     * -1 means nothing has been recorded yet; runAutoAction and runRestock store the action and
     * slot here before they change the state.
     */
    public static int savedAction = -1;
    public static int savedSlot = -1;
    private static final short[] codes;
    public static boolean skillCasting;
    /**
     * Set when runRestock moves to action 102. While it is true, the opening restock branch cannot
     * fire again. The final reset step clears it.
     */
    private static boolean attackingTarget;
    public static boolean spareA;
    public static boolean spareB;
    public static boolean unitVisited;
    public static boolean spareC;
    /**
     * Set once the matching menu entry has been selected. It moves runRestock from the menu step
     * to the item-use step, and the final reset clears it.
     */
    private static boolean holdingItem;
    public static boolean[] slotFlags = new boolean[4];
    /**
     * These one-line accessors return their field only when the named probe passes its sign test,
     * and otherwise return 0, false or null. setWait likewise starts a wait only when its probe is
     * non-negative, so every timing read below depends on these probes.
     */
    public static long lastUse381() { return Navigator.pollState() < 0 ? lastUse381 : 0L; }
    public static void setWait(long millis) { if (CallGuards.queryState() >= 0) { startWait(millis); } }
    public static short[] getCodes() { return GameBridges.gate() <= 0 ? codes : null; }
    public static boolean waiting() { return Boards.selectionState() >= 0 ? waiting : false; }
    public static long lastUse382() { return AppHelper.getStatus() < 0 ? lastUse382 : 0L; }
    public static long waitMillis() { return AppUtils.stateCode() >= 0 ? waitMillis : 0L; }
    public static long lastUse383() { return TextCodec.pendingCount() > 0 ? lastUse383 : 0L; }
    public static long lastUse385() { return ActivityHelper.getCount() < 0 ? lastUse385 : 0L; }
    public static long waitStart() { return AndroidCallHelper.checkState() >= 0 ? waitStart : 0L; }
    public static boolean isPendingDrop() { return Navigator.pollState() <= 0 ? pendingDrop : false; }
    public static long lastUse380() { return GameBridges.gate() < 0 ? lastUse380 : 0L; }
    public static boolean isBlocked() { return GameBridges.gate() <= 0 ? expireWait() : false; }
    public static boolean isAttackingTarget() { return Boards.selectionState() > 0 ? attackingTarget : false; }
    public static long lastUse764() { return GameBridges.gate() < 0 ? lastUse764 : 0L; }

    // Clears the waiting flag once the wait period has elapsed.
    private static boolean expireWait() {
        // The check is strict. After setWait(1000) at time 5000, a check at 6000 still sees 1000,
        // which is not greater than 1000, so the wait stays; at 6001 it clears and isBlocked
        // returns false.
        if (waiting() && CallDispatcher.now() - waitStart() > waitMillis()) {
            waiting = false;
        }
        return waiting();
    }

    public static void runAutoAction() {
        Cell cell381 = null;
        // All work is skipped while a wait is running, or while CallGuards, CallDispatcher,
        // AndroidCallHelper or CallGate report that the current id cannot act.
        if (!isBlocked() && CallGuards.isUsable() && !CallDispatcher.isSuspended()
                && !AndroidCallHelper.isPaused()
                && !CallGate.isBlockedFor(CallGuards.currentId())) {
            if ((CallGuards.inAutoMode() || GameBridges.isAuto(Navigator.getCurrentGame()))
                    && !AppUtils.inBattle() && !CallGate.isBlockedFor(CallGuards.currentId())) {
                int action = CallGuards.currentAction();
                int idle = ActivityHelper.idleAction();
                // An idle action of -1 lets any current action through; otherwise the scan only
                // runs when the current action equals the idle action.
                if (action == idle || idle == -1) {
                    Cell cell382;
                    // Each enabledSlots index maps to one code: 0 to 381, 1 to 382, 2 to 384, 3 to
                    // 383. A disabled slot leaves its cell null, so no lookup is made for it.
                    if (AppHelper.enabledSlots()[1]) {
                        cell382 = CallGate.findCell(Navigator.getCurrentGame(), (short) 382);
                    } else {
                        cell382 = null;
                    }
                    Cell cell383;
                    if (AppHelper.enabledSlots()[3]) {
                        cell383 = CallGate.findCell(Navigator.getCurrentGame(), (short) 383);
                    } else {
                        cell383 = null;
                    }
                    Cell cell384;
                    if (AppHelper.enabledSlots()[2]) {
                        cell384 = CallGate.findCell(Navigator.getCurrentGame(), (short) 384);
                    } else {
                        cell384 = null;
                    }
                    if (AppHelper.enabledSlots()[0]) {
                        cell381 = CallGate.findCell(Navigator.getCurrentGame(), (short) 381);
                    }
                    // && binds tighter than ||, so this is four separate tests: the scan starts if
                    // any enabled slot has a found cell at level 99.
                    if (AppHelper.enabledSlots()[1] && cell382 != null
                            && CallDispatcher.levelOf(cell382) == 99 || AppHelper.enabledSlots()[3]
                            && cell383 != null && CallDispatcher.levelOf(cell383) == 99
                            || AppHelper.enabledSlots()[2] && cell384 != null
                            && CallDispatcher.levelOf(cell384) == 99 || AppHelper.enabledSlots()[0]
                            && cell381 != null && CallDispatcher.levelOf(cell381) == 99) {
                        scanning = true;
                        // The action and slot are recorded before autoMode is turned off and the
                        // state is changed below.
                        savedAction = CallGuards.currentAction();
                        savedSlot = AppHelper.currentSlot();
                        skillCasting = true;
                        if (Boards.hasCurrentTarget(Navigator.getCurrentGame())) {
                            actionPending = true;
                        }
                        Navigator.getCurrentGame().autoMode = false;
                        // The state is set to the current widget's slot code plus 21; the battle
                        // branch further down waits for exactly this value before starting the
                        // equip thread.
                        CallGuards.setState(CallGuards.currentId(),
                                ActivityHelper.slotCode(StringDecoder.currentWidget()) + 21);
                        setWait(1000L);
                        // Returning here skips the state machine below for this call, so the new
                        // state is acted on only after the one-second wait ends.
                        return;
                    }
                }
            }
            // Only the first matching branch runs on each call. The branches follow one cycle:
            // start the equip thread in battle, return to idle, switch back to the target slot,
            // then restore autoMode.
            if (AppUtils.inBattle() && CallGuards.currentAction()
                    == ActivityHelper.slotCode(StringDecoder.currentWidget()) + 21
                    && !Navigator.isSwitching()
                    && !CallGate.isBlockedFor(CallGuards.currentId())
                    && !AndroidCallHelper.isBusy()) {
                // A fresh SyncThread is created on each pass because its run method holds the
                // whole equip sequence; the one-second wait stops this branch from firing again at
                // once.
                CallGuards.setTask(new SyncThread());
                setWait(1000L);
            } else if (!AppUtils.inBattle()
                    && CallGuards.currentAction() != ActivityHelper.idleAction()
                    && !Navigator.isSwitching()
                    && !CallGate.isBlockedFor(CallGuards.currentId())
                    && AndroidCallHelper.isBusy()) {
                // Once out of battle while still busy, the action goes back to idle and skillUsed
                // is cleared so a later cycle can run.
                CallGuards.setState(CallGuards.currentId(), ActivityHelper.idleAction());
                skillUsed = false;
                setWait(1000L);
            } else if (!AppUtils.inBattle()
                    && CallGuards.currentAction() == ActivityHelper.idleAction()
                    && AppHelper.currentSlot() != CallGuards.targetId()
                    && !CallGate.isBlockedFor(CallGuards.currentId())
                    && AppHelper.canSwitchSlot()) {
                // The slot is changed back to the target id; the next branch is tested on a later
                // call, once this wait has passed.
                AppUtils.changeSlot(AppHelper.getUserId(), CallGuards.targetId());
                setWait(1000L);
            } else if (!AppUtils.inBattle()
                    && CallGuards.currentAction() == ActivityHelper.idleAction()
                    && AppHelper.currentSlot() == CallGuards.targetId()
                    && !CallGate.isBlockedFor(CallGuards.currentId())
                    && AppHelper.canSwitchSlot()) {
                // autoMode is restored only when GameBridges allows it, but the pending and
                // casting flags are cleared either way, which ends the cycle.
                if (GameBridges.isAutoEnabled()) {
                    Navigator.getCurrentGame().autoMode = true;
                }
                actionPending = false;
                skillCasting = false;
                setWait(600L);
            }
        }
    }

    /**
     * This step function runs only while restock is enabled and Boards reports a need for it. Each
     * call sends action 102, approaches battle unit 37 and opens its menu, picks an entry, starts
     * ItemUseThread, and then returns to the original slot.
     */
    public static void runRestock() {
        if (CallGate.isRestockEnabled() && !isBlocked() && Boards.isRestockNeeded()
                && !CallGate.isBlockedFor(CallGuards.currentId())
                && !CallDispatcher.isSuspended() && !AndroidCallHelper.isPaused()) {
            // The attackingTarget check stops the first step from repeating once action 102 has
            // been requested.
            if (CallGuards.currentAction() != 102 && !isAttackingTarget()) {
                savedAction = CallGuards.currentAction();
                savedSlot = AppHelper.currentSlot();
                if (Boards.hasCurrentTarget(Navigator.getCurrentGame())) {
                    actionPending = true;
                    Navigator.getCurrentGame().autoMode = false;
                }
                attackingTarget = true;
                CallGuards.setState(CallGuards.currentId(), 102);
                setWait(500L);
            } else if (CallGuards.currentAction() == 102 && !AppUtils.isMenuOpen() && !hasHeldItem()) {
                // If unit 37 is missing, nothing moves and the step is simply retried after the
                // wait.
                BattleUnit unit = Navigator.getBattleUnit(37);
                if (unit != null) {
                    AppUtils.moveTo(CallGuards.currentId(),
                            AppHelper.unitId(unit), ActivityHelper.unitCode(unit));
                    // Any failure of the delay is ignored, so setPending still runs.
                    try { CallGuards.delay(200); } catch (Exception e) { }
                    CallGuards.setPending(AppHelper.getUserId(), 37);
                    unitVisited = true;
                }
                setWait(500L);
            } else if (CallGuards.currentAction() == 102 && AppUtils.isMenuOpen() && !hasHeldItem()) {
                if (AppHelper.isMenuReady(GameBridges.menuHost())) {
                    // The first entry whose normalized name matches the text decoded from
                    // codes[0..2] is selected, and the loop breaks, so at most one entry is chosen
                    // per call.
                    for (int i = 0; i < AppUtils.listSize(Boards.menuItems()); i++) {
                        if (CallGuards.matches(Boards.normalize(Boards.nameOf((MenuEntry) StringDecoder.elementAt(Boards.menuItems(),
                                i))), GameBridges.decodeString(getCodes(), 0, 3, 890))) {
                            ActivityHelper.selectMenu(AppHelper.getUserId(), 37, i);
                            GameBridges.applyMenuResult(ActivityHelper.menuResult());
                            holdingItem = true;
                            break;
                        }
                    }
                }
                // The wait is armed even when the menu is not ready or nothing matched, so the
                // same step is tried again on a later call.
                setWait(700L);
            } else if (CallGuards.currentAction() == 102 && AppUtils.isMenuOpen() && hasHeldItem()
                    && AppUtils.isDialogOpen() && GameBridges.dialogMode() == 1
                    && !AndroidCallHelper.isBusy() && !CallGate.isDialogActive()) {
                // ItemUseThread gets a repeat count of 10 and the item found for code 379, then
                // runs as a task through AndroidCallHelper.
                ItemUseThread.repeatCount = 10;
                ItemUseThread.targetItem = AndroidCallHelper.findItem(379);
                AndroidCallHelper.startTask(new ItemUseThread());
                setWait(700L);
            } else if (CallGuards.currentAction() == 102 && AndroidCallHelper.isBusy()) {
                // While the item task is busy the action returns to idle; the next branch then
                // sees idle plus busy and marks pendingDrop.
                CallGuards.setState(CallGuards.currentId(), ActivityHelper.idleAction());
                setWait(500L);
            } else if (CallGuards.currentAction() == ActivityHelper.idleAction()
                    && AndroidCallHelper.isBusy()) {
                pendingDrop = true;
                setWait(1000L);
            } else if (CallGuards.currentAction() == ActivityHelper.idleAction()
                    && AppHelper.currentSlot() != CallGuards.targetId() && isPendingDrop()) {
                if (AppHelper.currentSlot() != CallGuards.targetId()) {
                    AppUtils.changeSlot(AppHelper.getUserId(), CallGuards.targetId());
                }
                setWait(1000L);
            } else if (AppHelper.currentSlot() == CallGuards.targetId()
                    && CallGuards.currentAction() == ActivityHelper.idleAction() && isPendingDrop()) {
                // The final step clears every restock flag, including restockNeeded, so
                // useTimedItems can request the next restock.
                skillUsed = false;
                unitVisited = false;
                holdingItem = false;
                attackingTarget = false;
                if (GameBridges.isAutoEnabled()) {
                    Navigator.getCurrentGame().autoMode = true;
                    actionPending = false;
                }
                pendingDrop = false;
                restockNeeded = false;
            }
        }
    }

    /**
     * Each code has its own auto flag, an effect id that blocks reuse while active, and an
     * interval. A missing item turns that code's enable flag off rather than retrying.
     */
    public static void useTimedItems() {
        CallGuards.refresh();
        Navigator.refreshState();
        if (ActivityHelper.autoUse384() && !CallDispatcher.hasEffect(2757)
                && CallDispatcher.now() - lastUse384() > 600000L) {
            int index = StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) 384);
            if (index != -1) {
                Boards.useItemAt(index);
                lastUse384 = CallDispatcher.now();
            } else {
                enabled384 = false;
            }
        }
        if (AndroidCallHelper.autoUse382() && !CallDispatcher.hasEffect(2755)
                && CallDispatcher.now() - lastUse382() > 600000L) {
            int index = StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) 382);
            if (index != -1) {
                Boards.useItemAt(index);
                lastUse382 = CallDispatcher.now();
            } else {
                enabled382 = false;
            }
        }
        if (AppUtils.autoUse381() && !CallDispatcher.hasEffect(2754)
                && CallDispatcher.now() - lastUse381() > 600000L) {
            int index = StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) 381);
            if (index != -1) {
                Boards.useItemAt(index);
                lastUse381 = CallDispatcher.now();
            } else {
                enabled381 = false;
            }
        }
        if (Boards.autoUse379() && !CallDispatcher.hasEffect(2758)
                && !Boards.isRestockNeeded() && !CallGuards.inAutoMode() && !AppUtils.inBattle()
                && CallDispatcher.now() - lastUse379() > 1800000L) {
            int index = StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) 379);
            if (index != -1) {
                Boards.useItemAt(index);
                lastUse379 = CallDispatcher.now();
            } else if (!CallGate.isRestockEnabled()) {
                enabled379 = false;
                enabledAlt379 = false;
            } else if (!Boards.isRestockNeeded()) {
                restockNeeded = true;
            }
        }
        if (AppUtils.autoUse764() && !CallDispatcher.hasEffect(7149)
                && CallDispatcher.now() - lastUse764() > 600000L) {
            int index = StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) 764);
            if (index != -1) {
                Boards.useItemAt(index);
                lastUse764 = CallDispatcher.now();
            } else {
                enabled764 = false;
            }
        }
        if (Navigator.autoUse385() && !CallDispatcher.hasEffect(2760)
                && CallDispatcher.now() - lastUse385() > 600000L) {
            int index = StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) 385);
            if (index != -1) {
                Boards.useItemAt(index);
                lastUse385 = CallDispatcher.now();
            } else {
                enabled385 = false;
            }
        }
        if (StringDecoder.autoUse383() && !CallDispatcher.hasEffect(2756)
                && CallDispatcher.now() - lastUse383() > 600000L) {
            int index = StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) 383);
            if (index != -1) {
                Boards.useItemAt(index);
                lastUse383 = CallDispatcher.now();
            } else {
                enabled383 = false;
            }
        }
        // In auto mode, code 380 may be used as often as every 1000 ms, with no effect check; the
        // >= test allows a use exactly 1000 ms after the last one.
        if (Boards.autoUse380() && StringDecoder.autoUse380Ready()
                && CallDispatcher.now() - lastUse380() >= 1000L && CallGuards.inAutoMode()
                && !AppUtils.inBattle() && !AppHelper.canSwitchSlot()) {
            int index = StringDecoder.findItemIndex(Navigator.getCurrentGame(), (short) 380);
            if (index != -1) {
                Boards.useItemAt(index);
                lastUse380 = CallDispatcher.now();
            } else {
                enabled380 = false;
            }
        }
        // Outside auto mode, no item is used. At most once per 1000 ms, enabled380 is set to true
        // when the 380 cell is at level 99 or above, and the scan time is stamped.
        if (Boards.autoUse380() && StringDecoder.autoUse380Ready() && !CallGuards.inAutoMode()
                && CallDispatcher.now() - AppHelper.lastScanTime() >= 1000L && !AppUtils.inBattle()
                && !AppHelper.canSwitchSlot()) {
            Cell cell = CallGate.findCell(Navigator.getCurrentGame(), (short) 380);
            if (cell != null && CallDispatcher.levelOf(cell) >= 99) {
                enabled380 = true;
            }
            lastScan380 = CallDispatcher.now();
        }
    }

    /**
     * Sets waiting, the start time and the span together; expireWait compares the elapsed time
     * against the span.
     */
    private static void startWait(long millis) { waiting = true; waitStart = CallDispatcher.now(); waitMillis = millis; }

    /**
     * Scans every row of StringDecoder.itemRows(), skipping null rows and null cells. It returns
     * the first cell whose code matches, or null when none does.
     */
    public static Cell findCellByCode(int code) {
		for (int i = 0; i < StringDecoder.itemRows().length; i++) {
			Cell[] row = StringDecoder.itemRows()[i];
			if (row != null) {
				for (Cell cell : row) {
					if (cell != null && AppUtils.codeOf(cell) == code) {
						return cell;
					}
				}
			}
		}
		return null;
	}
    public static long lastUse379() { return Boards.selectionState() >= 0 ? lastUse379 : 0L; }
    public static boolean hasHeldItem() { return CallGate.heldCount() <= 0 ? holdingItem : false; }
    public static long lastUse384() { return Navigator.pollState() <= 0 ? lastUse384 : 0L; }

    @Override
    public void run() {
        try {
            // Sends the command decoded from codes[3..16] first, then approaches battle unit 3 if
            // it is more than 100 distance units from the current widget.
            AndroidCallHelper.sendCommand(CallGuards.decodeText(getCodes(), 3, 14, 2398), 0);
            BattleUnit unit = Navigator.getBattleUnit(3);
            if (unit != null
                    && CallGuards.distance(AppHelper.unitId(StringDecoder.currentWidget()),
                    ActivityHelper.unitCode(StringDecoder.currentWidget()),
                    AppHelper.unitId(unit), ActivityHelper.unitCode(unit)) > 100) {
                AppUtils.moveTo(CallGuards.currentId(),
                        AppHelper.unitId(unit), ActivityHelper.unitCode(unit));
                CallGuards.pause(500L);
                CallGuards.setPending(AppHelper.getUserId(), 3);
            }
            // This one-second pause comes before busy is set, so the flag covers only the equip
            // loop.
            CallGuards.pause(1000L);
            busy = true;
            int index = 0;
            // The loop also stops early when CallGate reports a stop, leaving the later cells
            // unchecked.
            while (index < Boards.getCells().length
                    && !CallGate.isStopped()) {
                Cell cell = Boards.getCells()[index];
                // Only cells at level 99 with a code from 381 to 384 qualify, and each of those is
                // equipped only when its enabledSlots entry is on.
                if (cell != null && CallDispatcher.levelOf(cell) == 99
                        && AppUtils.codeOf(cell) >= 381
                        && AppUtils.codeOf(cell) <= 384) {
                    // after equipping, the same index is checked again
                    if (AppHelper.enabledSlots()[0] && AppUtils.codeOf(cell) == 381) {
                        // The cell's index is passed as a byte, so a cell list longer than 128
                        // entries would give negative indexes here.
                        AndroidCallHelper.setSlot(AppHelper.getUserId(), (byte) 1, (byte) index);
                        CallGuards.pause(500L);
                        continue;
                    }
                    if (AppHelper.enabledSlots()[1] && AppUtils.codeOf(cell) == 382) {
                        AndroidCallHelper.setSlot(AppHelper.getUserId(), (byte) 1, (byte) index);
                        CallGuards.pause(500L);
                        continue;
                    }
                    if (AppHelper.enabledSlots()[2] && AppUtils.codeOf(cell) == 384) {
                        AndroidCallHelper.setSlot(AppHelper.getUserId(), (byte) 1, (byte) index);
                        CallGuards.pause(500L);
                        continue;
                    }
                    if (AppHelper.enabledSlots()[3] && AppUtils.codeOf(cell) == 383) {
                        AndroidCallHelper.setSlot(AppHelper.getUserId(), (byte) 1, (byte) index);
                        CallGuards.pause(500L);
                        continue;
                    }
                }
                index++;
            }
            // busy is cleared and the command decoded from codes[17..20] is sent. skillUsed and
            // scanning are then updated, which lets runAutoAction's cycle move on.
            busy = false;
            AndroidCallHelper.sendCommand(AndroidCallHelper.decodeText(getCodes(), 17, 4, 3168), 0);
            skillUsed = true;
            scanning = false;
        } catch (Exception ex) {
            // On any exception, the text decoded from codes[21..25] plus the exception text is
            // shown in a dialog, and the result is passed to sendError; busy and scanning keep
            // their values.
            MainActivity activity = AppHelper.getActivity();
            StringBuilder builder = new StringBuilder();
            Boards.appendTo(builder, Navigator.decodeText(getCodes(), 21, 5, 3181));
            Boards.appendTo(builder, AppUtils.toText(ex));
            AndroidCallHelper.sendError(Navigator.showDialog(activity,
                    AppUtils.builderText(builder), 0));
        }
    }

    static { short[] burstOne = new short[]{ 793, 7575, 795, 2332, 6129, 2346, 2430, 2126, 6137, 2347, 2430, 2333, 6139, 2346, 2430, 2126, 6029, 3128, 3087, 3086, 3079, 3105, 3074, 3076, 3159, 3149 };
        // The 26-entry table is split into four runs read by the decode calls above: 0–2, 3–16,
        // 17–20 and 21–25. slotFlags is set again here to a fresh four-entry array.
        codes = burstOne; slotFlags = new boolean[ 4 ]; }

    public static int skipId = -1;

    public static boolean enabled;
    public static boolean ready;
    public static boolean running;
    public static boolean stopped;
    public static boolean autoUse384;
    public static int idleAction;
    public static int menuResult;
    public static void selectMenu(String arg0, int arg1, int arg2) { }
    public static boolean hasEffect(int arg0) { return false; }
    public static Equipment getEquipment(int arg0) { return null; }
    public static boolean autoUse382;
    public static Object findItem(int arg0) { return null; }
    public static void setSlot(String arg0, byte arg1, byte arg2) { }
    public static Object menuItems;
    public static void useItemAt(int arg0) { }
    public static int currentId;
    public static boolean autoMode;
    public static void applyMenuResult(int arg0) { }
    public static int playerAction;
    public static Cell[] cells;
}
