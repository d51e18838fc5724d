/*
 * A background thread that keeps polling shared game state. When its conditions hold, it either
 * sends command 2 for each entry of the working vector and then commands 5 and 7, or sends command
 * 3 and records a failure on the target's slot. Static entry points feed the same state.
 * onTargetSelected starts a selection with command 1 and sets WatchdogThread.waiting, and
 * handleResponse clears the waiting flag and selection state by scanning response text for encoded
 * phrases. Failure counts live in slot objects that the run loop prunes after five minutes, and
 * most state is shared through public static fields and static helper calls.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.StringHelper;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import java.util.ArrayList;
import java.util.Vector;
import android.content.Context;

/**
 * The single worker is kept in the static instance field and reached through getInstance; its
 * public static fields are read and written by both the loop and the static handlers.
 */
public class BackgroundWorker extends Thread
{
    /**
     * Plain public counters that this class does not read or write itself.
     */
    public static int mode = 0;
    public static int step = 0;
    /**
     * Minimum value found by refreshState across the working vector; it is left unchanged when no
     * base cell is found.
     */
    public static int bestValue = 0;

    /**
     * Index chosen in onTargetSelected; -1 means no selection, and it is reset to -1 on a blocked
     * slot, a missing item or most responses.
     */
    public static int selectedIndex = -1;
    public static long lastTime = 0;
    public static Vector<Cell> cells = new Vector<Cell>();
    public static String label = CallGate.emptyText();
    public static String text = CallGate.emptyText();

    public static ArrayList<Slot3> slots = new ArrayList<Slot3>();
    /**
     * Set only after the visible source text matches the expected target name in onTargetSelected,
     * and cleared by every response branch in handleResponse.
     */
    public static boolean started = false;

    /**
     * Lazily created singleton; it is readable only through currentInstance, which gates it on a
     * status check.
     */
    private static BackgroundWorker instance;

    /**
     * Returns the singleton only while StringDecoder.status() is positive and null otherwise, so
     * callers must handle null even after creation.
     */
    public static BackgroundWorker currentInstance() {
        return StringDecoder.status() > 0 ? instance : null;
    }

    // Encoded text data, read by offset, length and key through the decode helpers.
    private static final short[] encodedTable = new short[] {534, 7413, 570, 628, 567, 7411, 570, 628, 551, 561, 544, 545, 548, 628, 544, 550, 996, 7311, 567, 634, 2760, 1415, 1634, 1604, 6273, 1628, 1548, 1604, 1740, 1602, 1611, 1548, 1624, 6343, 1548, 2812, 5183, 2800, 2750, 2812, 5205, 2750, 2813, 2806, 5161, 2800, 2750, 2810, 2801, 2750, 2806, 5241, 2791, 2750, 2809, 2807, 2815, 2801, 2750, 2810, 5205, 2813, 2806, 2750, 2800, 2806, 2807, 5215, 2795, 2750, 2802, 5177, 2800, 2736, 2750, 2813, 2806, 5187, 2750, 2731, 2750, 2798, 2806, 2660, 2794, 2750, 2805, 5213, 2750, 2794, 5237, 2750, 2802, 5177, 2800, 2750, 2813, 2795, 5199, 2807, 2750, 2809, 2810, 3066, 2699, 2692, 2701, 2762, 2718, 2690, 5147, 2697, 2762, 2690, 2691, 5165, 2692, 2762, 2701, 2691, 2699, 2693, 2762, 2702, 5153, 2697, 2690, 2762, 2689, 2690, 2571, 2697, 2756, 2762, 3066, 5129, 2691, 2762, 2718, 2712, 2693, 2692, 2701, 2762, 2701, 2691, 2568, 2707, 2762, 2694, 2571, 2718, 2776, 2985, 2982, 2991, 3048, 3004, 2976, 5433, 2987, 3048, 2976, 2977, 5391, 2982, 3048, 2991, 2977, 2985, 2983, 3048, 2988, 5379, 2987, 2976, 3048, 2979, 2976, 2857, 2987, 3046, 3048, 2776, 5419, 2977, 3048, 3004, 3002, 2983, 2982, 2991, 3048, 2991, 2977, 2858, 2993, 3048, 2980, 2857, 3004, 1675, 6248, 1703, 1769, 1703, 1697, 6244, 1721, 1769, 1698, 1697, 1597, 1703, 1710, 1769, 2008, 6190, 1769, 1710, 1696, 1576, 1765, 1769, 1720, 1724, 1576, 1769, 1788, 1769, 1701, 6254, 1703, 1769, 1722, 6260, 1769, 1707, 6146, 1769, 1707, 1701, 1702, 1706, 1698, 1932, 6423, 1961, 2042, 2016, 2457, 2450, 5927, 2522, 2283, 5931, 2451, 2522, 2442, 2450, 2122, 2139, 2452, 2461, 2522, 2283, 5929, 2452, 2461, 2522, 2311, 746, 740, 748, 738, 685, 745, 7238, 750, 741, 685, 761, 741, 621, 739, 741, 685, 750, 633, 739, 746, 2370, 2380, 2372, 2378, 2309, 2369, 6126, 2374, 2381, 2309, 2375, 6126, 2309, 2381, 6082, 2396, 2309, 2375, 6122, 477, 467, 475, 469, 410, 478, 8049, 473, 466, 410, 462, 466, 7967, 462, 410, 472, 7963, 467, 2831, 2849, 2857, 2855, 2920, 2860, 5507, 2859, 2848, 2920, 2858, 5507, 2920, 2848, 5551, 2865, 2920, 2858, 5511, 2916, 2920, 2873, 2877, 2985, 2920, 2941, 2920, 2852, 5615, 2854, 2920, 2875, 5621, 2920, 2858, 5507, 2920, 2858, 2852, 2855, 2859, 2851, 2717, 2927, 2988, 2717, 5419, 3061};


    /**
     * Static bridge that casts its arguments to BackgroundWorker and CellGroup and runs only when
     * CallGate.status() is negative; otherwise it returns null. A key of another type throws
     * ClassCastException, which the run loop's handler catches.
     */
    public static Cell findPrimaryJobFor(Object worker, Object group) {
        return CallGate.status() < 0 ? ((BackgroundWorker) worker).findPrimaryJob((CellGroup) group) : null;
    }

    /**
     * Linear scan that returns the first non-null entry whose code is 457, or null if the group is
     * empty or has no such entry.
     */
    private Cell findPrimaryJob(CellGroup group) {
        for (int i = 0; i < AppUtils.entryCount(group); i++) {
            Cell cell = (Cell) StringDecoder.getAt(group, i);
            if (cell != null && AppUtils.getCode(cell) == 457) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Exposes the encoded table only while CallGuards.status() is positive, so every decode call
     * below receives null otherwise.
     */
    public static short[] getEncodedTable() {
        return CallGuards.status() > 0 ? encodedTable : null;
    }

    /**
     * Creates and registers a new worker whenever currentInstance() is null, then returns
     * currentInstance() again, which is still null if the status gate is closed.
     */
    public static BackgroundWorker getInstance() {
        if (currentInstance() == null) {
            instance = new BackgroundWorker();
            AppHelper.setInstance(instance);
        }
        return currentInstance();
    }

    /**
     * Finds the smallest value among the vector's entries by looking up each entry's code in
     * Navigator's cells. For example, matched values 40, 25 and 60 give bestValue 25.
     */
    public static void refreshState() {
        // An empty vector shows a decoded notice, marks the watchdog as disconnected and leaves
        // bestValue untouched.
        if (AndroidCallHelper.sizeOf(AppUtils.getVector()) <= 0) {
            AndroidCallHelper.showText(StringDecoder.decodeAt(getEncodedTable(), 0, 20, 596), 0);
            WatchdogThread.isConnected = false;
            return;
        }
        Cell first = (Cell) AndroidCallHelper.elementAt(AppUtils.getVector(), 0);
        // The first entry seeds the minimum, so if its code has no matching cell nothing is
        // computed at all.
        Cell base = CallGate.findCell(Navigator.getCells(), (short) AppUtils.getCode(first));
        if (base != null) {
            int min = CallDispatcher.getValue(base);
            // The loop starts at index 0 and revisits the seed entry, which is harmless for a
            // minimum; entries with no match are skipped.
            for (int i = 0; i < AndroidCallHelper.sizeOf(AppUtils.getVector()); i++) {
                Cell cell = (Cell) AndroidCallHelper.elementAt(AppUtils.getVector(), i);
                if (cell != null) {
                    Cell current = CallGate.findCell(Navigator.getCells(), (short)AppUtils.getCode(cell));
                    if (current != null) {
                        int value = CallDispatcher.getValue(current);
                        if (value < min) {
                            min = value;
                        }
                    }
                }
            }
            bestValue = min;
        }
    }

    /**
     * Endless polling loop. Each pass may act on the current target, then prunes stale slots and
     * sleeps 100 ms. Any exception is shown as a toast and the loop carries on.
     */
    @Override
    public void run()
    {
        while (true) {
            try {
                // With maxCount 10, a tick count of 25 exceeds 20. If CallGate has no current
                // cell, the target counts as locked and this pass does nothing. The same tick test
                // below picks CallGate's cell over AndroidCallHelper's current cell.
                boolean lockedTarget = BillingState.getTickCount() > CallGuards.getMaxCount() * 2 && CallGate.getCurrentCell() == null;
                // The worker acts only while paused and enabled. onTargetSelected works in the
                // opposite state, enabled and not paused, so selecting and acting never overlap.
                if (AppUtils.isPaused() && AppUtils.isEnabled()) {
                    Vector vectorCopy = AppUtils.getVector();
                    if (vectorCopy != null && AndroidCallHelper.sizeOf(vectorCopy) > 0) {
                        if (AndroidCallHelper.getCurrent() != null && AppUtils.itemType(AndroidCallHelper.getCurrent()) == 13 && !lockedTarget) {
                            // A locked current skips the energy checks and goes straight to the
                            // ready/active finish below.
                            if (!AppUtils.isLocked()) {
                                if (CallDispatcher.canUse(BillingState.getTickCount() > CallGuards.getMaxCount() * 2 ? CallGate.getCurrentCell() : AndroidCallHelper.getCurrent())) {
                                    // Energy is low when the chosen cell's rank is below the
                                    // divisor.
                                    boolean lowEnergy = BillingState.getTickCount() > CallGuards.getMaxCount() * 2 ? StringDecoder.getRank(CallGate.getCurrentCell()) < CallGuards.getDivisor() : StringDecoder.getRank(AndroidCallHelper.getCurrent()) < CallGuards.getDivisor();
                                    Object key = BillingState.getTickCount() > CallGuards.getMaxCount() * 2 ? ActivityHelper.keyOf(CallGate.getCurrentCell()) : ActivityHelper.keyOf(AndroidCallHelper.getCurrent());
                                    Cell mapping = findPrimaryJobFor(this, key);
                                    // Enough energy when there is no positive limit, or when the
                                    // primary job's value reaches the limit; mapping can be null
                                    // when the CallGate gate is closed.
                                    boolean noEnergyNeeded = AndroidCallHelper.getLimit() <= 0 || (mapping != null && CallDispatcher.getValue(mapping) >= AndroidCallHelper.getLimit());
                                    if (!lowEnergy && noEnergyNeeded) {
                                        // An empty current does nothing on this pass, because this
                                        // check has no else branch.
                                        if (!AndroidCallHelper.isEmpty(AndroidCallHelper.getCurrent()))
                                        {
                                            int energyOwned = StringDecoder.getRank(BillingState.getTickCount() > CallGuards.getMaxCount() * 2 ? CallGate.getCurrentCell() : AndroidCallHelper.getCurrent());
                                            int divisor = CallGuards.getDivisor();
                                            // Integer share of rank per divisor, or 0 when the
                                            // divisor is not positive. For example, rank 950 and
                                            // divisor 100 give 9.
                                            int energyShare = divisor > 0 ? energyOwned / divisor : 0;
                                            // Caps the share at mapping value / limit, and also
                                            // raises a zero share to that quotient. For example,
                                            // mapping 700 and limit 100 give 7, so a share of 9
                                            // becomes 7.
                                            if ((mapping != null && AndroidCallHelper.getLimit() != 0 && energyShare > CallDispatcher.getValue(mapping) / AndroidCallHelper.getLimit()) || energyShare == 0 && AndroidCallHelper.getLimit() != 0) {
                                                energyShare = CallDispatcher.getValue(mapping) / AndroidCallHelper.getLimit();
                                            }
                                            for (int i = 0; i < AndroidCallHelper.sizeOf(AppUtils.getVector()); i++) {
                                                Cell cell = (Cell) AndroidCallHelper.elementAt(AppUtils.getVector(), i);
                                                if (cell != null)
                                                {
                                                    Cell source = ActivityHelper.findTargetItem(cell);
                                                    // Amount per entry is the entry's value times the
                                                    // share, capped at what the source holds. For
                                                    // example, 3 × 7 = 21 becomes 15 if the source holds
                                                    // 15.
                                                    int neededEnergy = CallDispatcher.getValue(cell) * energyShare;
                                                    if (source != null && neededEnergy > CallDispatcher.getValue(source)) {
                                                        neededEnergy = CallDispatcher.getValue(source);
                                                    }
                                                    // Entries without a source are skipped and get no
                                                    // command.
                                                    if (source != null) {
                                                        // Copies the source's item id, count and slot index
                                                        // into a new cell, adds it under the current's id,
                                                        // then sends command 2 with that slot and amount.
                                                        // The 200 ms pause spaces out the commands.
                                                        Cell toAdd = new Cell();
                                                        toAdd.itemId = AndroidCallHelper.getItemId(source);
                                                        toAdd.count = AppHelper.getCount(source);
                                                        toAdd.slotIndex = AndroidCallHelper.getSlotIndex(source);
                                                        AppHelper.addCell(BillingState.idOf(AndroidCallHelper.getCurrent()), toAdd);
                                                        Navigator.sendCommand(AppHelper.getContext(), 2, -1, AndroidCallHelper.getSlotIndex(toAdd), neededEnergy);
                                                        CallGuards.pause(200L);
                                                    }
                                                }
                                            }
                                            // After all entries, the ready flag is set before
                                            // command 5 and the active flag before command 7, with
                                            // 500 ms pauses around them. Waiting and the target
                                            // are then cleared.
                                            CallGuards.pause(500L);
                                            AndroidCallHelper.getCurrent().ready = true;
                                            Navigator.sendCommand(AppHelper.getContext(), 5, -1, -1, -1);
                                            CallGuards.pause(500L);
                                            AndroidCallHelper.getCurrent().active = true;
                                            Navigator.sendCommand(AppHelper.getContext(), 7, -1, -1, -1);
                                            WatchdogThread.waiting = false;
                                            AppUtils.clearTarget();
                                        }
                                    } else {
                                        // The insufficient-energy path sends command 3 and, if a
                                        // target index is set, shows a message and counts a
                                        // failure on that target's slot.
                                        Navigator.sendCommand(AppHelper.getContext(), 3, -1, -1, -1);
                                        WatchdogThread.waiting = false;
                                        if (CallDispatcher.getTargetIndex() != -1) {
                                            CallGuards.showMessage(AppHelper.getContext(), CallDispatcher.getTargetIndex(), CallGuards.decodeSlice(getEncodedTable(), 201, 44, 1737));
                                            Slot3 slot = BillingState.findSlotIn(this, CallDispatcher.getTargetIndex());
                                            // A slot not yet known is created and stored in
                                            // CallDispatcher's slot list; hits are counted only on
                                            // later failures.
                                            if (slot == null) {
                                                slot = new Slot3(this, CallDispatcher.getTargetIndex());
                                                ActivityHelper.putSlot(CallDispatcher.getSlots(), slot);
                                            } else {
                                                // Going from 4 to 5 hits stamps lastFailTime. Each
                                                // later failure re-stamps it, which pushes back the
                                                // pruning below.
                                                slot.hits = AndroidCallHelper.getHits(slot) + 1;
                                                if (AndroidCallHelper.getHits(slot) >= 5) {
                                                    slot.lastFailTime = CallDispatcher.getTime();
                                                }
                                            }
                                        }
                                        AppUtils.clearTarget();
                                    }
                                }
                            } else {
                                // Same finish as the unlocked path but without the leading pause,
                                // and the target is not cleared.
                                AndroidCallHelper.getCurrent().ready = true;
                                Navigator.sendCommand(AppHelper.getContext(), 5, -1, -1, -1);
                                CallGuards.pause(500L);
                                AndroidCallHelper.getCurrent().active = true;
                                Navigator.sendCommand(AppHelper.getContext(), 7, -1, -1, -1);
                                WatchdogThread.waiting = false;
                            }
                        }
                    }
                }

                // Drop slots that failed five times once five minutes have passed.
                ArrayList<Slot3> slotsCopy = CallDispatcher.getSlots();
                if (slotsCopy != null && Navigator.count(slotsCopy) > 0) {
                    for (int i = 0; i < Navigator.count(CallDispatcher.getSlots()); i++) {
                        Slot3 slot = (Slot3) CallDispatcher.getSlotAt(CallDispatcher.getSlots(), i);
                        // A slot is removed once it has at least 5 hits and 300000 ms (5 × 60000)
                        // have passed since its last time. For example, a slot stamped at 1000
                        // goes at 301000 or later.
                        if (slot != null && AndroidCallHelper.getHits(slot) >= 5 && CallDispatcher.getTime() - BillingState.getLastTime(slot) >= 5 * 60000L) {
                            CallDispatcher.removeSlot(CallDispatcher.getSlots(), slot);
                        }
                    }
                }
                // Paces the loop. An exception thrown earlier in the pass skips this pause.
                CallGuards.pause(100L);
            } catch (Exception ex) {
                // Builds the toast from a decoded prefix plus the exception description and shows
                // it on the main activity.
                MainActivity main = AppHelper.getActivity();
                StringBuilder sb = new StringBuilder();
                StringHelper.appendText(sb, ActivityHelper.decodeSlice(getEncodedTable(), 245, 5, 1984));
                StringHelper.appendText(sb, AppUtils.describeError(ex));
                String text = AppUtils.toText(sb);
                AndroidCallHelper.report(Navigator.makeToast(main, text, 0));
            }
        }
    }

    /**
     * Returns the first array entry with the same code and an id that Navigator.sameId accepts, or
     * null when none matches.
     */
    public static Cell findSameJob(Cell c)
    {
        for (int i = 0; i < StringHelper.getCellArray().length; i++) {
            if (StringHelper.getCellArray()[i] != null && AppUtils.getCode(StringHelper.getCellArray()[i]) == AppUtils.getCode(c) &&
                Navigator.sameId(BillingState.getId(StringHelper.getCellArray()[i]), BillingState.getId(c)))
            {
                return StringHelper.getCellArray()[i];
            }
        }
        return null;
    }

    /**
     * Starts a selection only when enabled, not paused and no target index is set. In the
     * enabled-and-paused state it shows a message and a hint instead.
     */
    public static void onTargetSelected(int index)
    {
        if (AppUtils.isEnabled() && !AppUtils.isPaused()) {
            if (CallDispatcher.getTargetIndex() == -1)
            {
                // selectedIndex is set before the item lookup and is put back to -1 if the item is
                // missing or its slot is blocked.
                selectedIndex = index;
                Item item = CallGuards.findItem(index);
                Slot3 slot = BillingState.findSlotIn(AppHelper.getSlotRoot(), index);
                if (item != null)
                {
                    boolean allowTap = true;
                    // A slot with 5 or more recorded failures blocks the tap and shows a message
                    // with the slot's id.
                    if (slot != null && AndroidCallHelper.getHits(slot) >= 5) {
                        allowTap = false;
                        if (AndroidCallHelper.getHits(slot) >= 5) {
                            CallGuards.showMessage(AppHelper.getContext(), StringDecoder.getSlotId(slot), CallGuards.decodeSlice(getEncodedTable(), 35, 68, 2718));
                            selectedIndex = -1;
                        }
                    }
                    if (allowTap)
                    {
                        // Command 1 carries the tapped index, and waiting stays true until
                        // handleResponse or the run loop clears it.
                        Navigator.sendCommand(AppHelper.getContext(), 1, index, -1, -1);
                        WatchdogThread.waiting = true;
                        String displayName = CallGate.getName(item);
                        // When the name equals a decoded one-character string, makeName gets the
                        // name and the position just past the first occurrence of another decoded
                        // single character. Otherwise the name is used unchanged.
                        boolean primaryItem = CallGuards.sameText(displayName, AppHelper.decodeString(getEncodedTable(), 20, 1, 2709));
                        String targetText = primaryItem ? BillingState.makeName(CallGate.getName(item), AppHelper.indexOf(CallGate.getName(item), StringDecoder.decodeAt(getEncodedTable(), 21, 1, 1498)) + 1) : CallGate.getName(item);
                        displayName = ActivityHelper.resolve(targetText);
                        String visible = StringHelper.normalize(AppHelper.getSourceText());
                        String expected = StringHelper.normalize(displayName);
                        // Only when the normalized on-screen source text equals the normalized
                        // expected name is a toast shown and started set. A mismatch leaves the
                        // command sent but started false.
                        if (CallGuards.sameText(visible, expected))
                        {
                            StringBuilder sb = new StringBuilder();
                            StringHelper.appendText(sb, CallGate.decodeText(getEncodedTable(), 22, 13, 1580));
                            StringHelper.appendText(sb, displayName);
                            String serverToast = AppUtils.toText(sb);
                            AndroidCallHelper.showText(serverToast, 0);
                            started = true;
                        }
                    }
                }
                else {
                    selectedIndex = -1;
                }
            }
        } else if (AppUtils.isEnabled()) {
            CallGuards.showMessage(AppHelper.getContext(), index, AppHelper.decodeString(getEncodedTable(), 103, 49, 2794));
            AppUtils.setHint(AppHelper.getContext(), StringDecoder.decodeAt(getEncodedTable(), 152, 49, 3016));
        }
    }

    /**
     * Checks the normalized response for four independent phrase groups in order. More than one
     * can match in a single call, and each applies its own resets.
     */
    public void handleResponse(String text)
    {
        if (AppUtils.isEnabled()) {
            // Resets the current cell and clears its active, ready and locked flags. It also
            // clears the locked flag on CallGate's current cell when that cell is set.
            if (AppHelper.indexOf(StringHelper.normalize(text), AppHelper.decodeString(getEncodedTable(), 250, 21, 2554)) != -1) {
                WatchdogThread.waiting = false;
                CallGate.resetCell(AndroidCallHelper.getCurrent());
                AndroidCallHelper.getCurrent().active = false;
                AndroidCallHelper.getCurrent().ready = false;
                AndroidCallHelper.getCurrent().locked = false;
                if (CallGate.getCurrentCell() != null) {
                    CallGate.getCurrentCell().locked = false;
                }
                started = false;
            }
            // Cancels through BillingState and clears the selection without touching the current
            // cell's flags.
            if (AppHelper.indexOf(StringHelper.normalize(text), CallDispatcher.decodeChunk(getEncodedTable(), 271, 20, 653)) != -1)
            {
                WatchdogThread.waiting = false;
                BillingState.cancel();
                selectedIndex = -1;
                started = false;
            }
            // Either of two phrases resets the current cell and counts a failure on the target's
            // slot, mirroring the run loop's rule but with the create branch last.
            if (AppHelper.indexOf(StringHelper.normalize(text), AndroidCallHelper.decodeRange(getEncodedTable(), 291, 19, 2341)) != -1 || AppHelper.indexOf(StringHelper.normalize(text), CallDispatcher.decodeChunk(getEncodedTable(), 310, 18, 442)) != -1)
            {
                WatchdogThread.waiting = false;
                CallGate.resetCell(AndroidCallHelper.getCurrent());
                if (CallDispatcher.getTargetIndex() != -1) {
                    CallGuards.showMessage(AppHelper.getContext(), CallDispatcher.getTargetIndex(), AndroidCallHelper.decodeRange(getEncodedTable(), 328, 42, 2888));
                    Slot3 slot = BillingState.findSlotIn(this, CallDispatcher.getTargetIndex());
                    if (slot != null) {
                        slot.hits = AndroidCallHelper.getHits(slot) + 1;
                        if (AndroidCallHelper.getHits(slot) >= 5) {
                            slot.lastFailTime = CallDispatcher.getTime();
                        }
                    } else {
                        slot = new Slot3(this, CallDispatcher.getTargetIndex());
                        ActivityHelper.putSlot(CallDispatcher.getSlots(), slot);
                    }
                }
                selectedIndex = -1;
                started = false;
            }
            // Only clears waiting and the selection.
            if (AppHelper.indexOf(StringHelper.normalize(text), CallGate.decodeText(getEncodedTable(), 370, 6, 2956)) != -1)
            {
                WatchdogThread.waiting = false;
                selectedIndex = -1;
                started = false;
            }
        }
    }

    /**
     * Linear search of CallDispatcher's slots by slot id; returns the first match, or null.
     */
    public Slot3 findSlot(int idx)
    {
        for (int i = 0; i < Navigator.count(CallDispatcher.getSlots()); i++) {
            if (CallDispatcher.getSlotAt(CallDispatcher.getSlots(), i) != null && StringDecoder.getSlotId((Slot3)CallDispatcher.getSlotAt(CallDispatcher.getSlots(), i)) == idx) {
                return (Slot3) CallDispatcher.getSlotAt(CallDispatcher.getSlots(), i);
            }
        }
        return null;
    }

    public static int divisor;
    public static Request jobs;

    /**
     * Ignores the context and index and passes only the text to Notifier.show with 0.
     */
    public static void showMessage(Context context, int index, String text) {
        Notifier.show(text, 0);
    }

    /**
     * Puts the field back to -1, the value this file uses throughout to mean no target.
     */
    public static void cancel() {
        targetIndex = -1;
    }

    public static boolean enabled;
    public static int targetIndex;
    public static int energyLimit;
    public static int maxCount;
    public static Object current;
}
