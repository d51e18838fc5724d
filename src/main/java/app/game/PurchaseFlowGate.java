/*
 * Runs a paced, multi-step switch to a captured selection, shown as a three-line text readout
 * while enabled. One instance is kept in a static field, and init must run before update or render
 * do anything. Each update picks at most one branch: dispatch the selected code, then notify, then
 * wait for the second code to match, retrying with a message while it does not. The timer fields
 * pause these steps between updates, and every accessor reads its field only while an outside
 * check passes.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

public class PurchaseFlowGate {
   /**
    * Render decodes four slices of this array, at offsets 0, 1, 7 and 12 with lengths 1, 6, 5 and
    * 5, which together use all 17 entries.
    */
   private static final short[] encodedChars = new short[]{1059, 1954, 1930, 1959, 1924, 1926, 1934, 1147, 1111, 1094, 1036, 1046, 945, 914, 911, 960, 986};
   private static PurchaseFlowGate instance;
   private boolean enabled;
   private int selectedIndex;
   private int otherIndex;
   private boolean launchPending;
   private boolean awaitingReply;
   public static Grid2 grid;
   private boolean timing;
   private long startTime;
   private long delayMs;
   private boolean suppressed;

   /**
    * Both indices start at -1 so update does nothing until init captures real values.
    */
   public PurchaseFlowGate() {
      this.selectedIndex = -1;
      this.otherIndex = -1;
   }

   /**
    * Each static accessor like this one returns the field only while its outside check passes, and
    * otherwise returns 0, false or null.
    */
   public static int getSelectedIndex(Object gate) {
      return AndroidCallHelper.level() > 0 ? ((PurchaseFlowGate) gate).selectedIndex : 0;
   }

   /**
    * Not a plain read: it goes through checkTimer, which can clear the timing flag as a side
    * effect.
    */
   public static boolean isTimerRunning(Object gate) {
      return Navigator.mode() <= 0 ? ((PurchaseFlowGate) gate).checkTimer() : false;
   }

   public static PurchaseFlowGate peekInstance() {
      return CallGate.getFlag() <= 0 ? instance : null;
   }

   public static long getStartTime(Object gate) {
      return CallGuards.status() > 0 ? ((PurchaseFlowGate) gate).startTime : 0L;
   }

   public static boolean isEnabled(Object gate) {
      return AppHelper.flag() <= 0 ? ((PurchaseFlowGate) gate).enabled : false;
   }

   public static long getDelayMs(Object gate) {
      return AndroidCallHelper.level() >= 0 ? ((PurchaseFlowGate) gate).delayMs : 0L;
   }

   public static boolean isSuppressed(Object gate) {
      return CallGuards.status() >= 0 ? ((PurchaseFlowGate) gate).suppressed : false;
   }

   // Clears the timing flag once the delay has elapsed.
   private boolean checkTimer() {
      // The comparison is strict: with startTime 1000 and delayMs 500, the timer still runs at now
      // 1500 and clears at 1501.
      if (isTiming(this) && CallDispatcher.now() - getStartTime(this) > getDelayMs(this)) {
         this.timing = false;
      }

      return isTiming(this);
   }

   public static boolean isLaunchPending(Object gate) {
      return ActivityHelper.phase() <= 0 ? ((PurchaseFlowGate) gate).launchPending : false;
   }

   /**
    * A new call overwrites any running timer, so the most recent delay always wins.
    */
   private void startTimer(long delay) {
      this.timing = true;
      this.startTime = CallDispatcher.now();
      this.delayMs = delay;
   }

   public static void scheduleTimer(Object gate, long delay) {
      if (Navigator.mode() <= 0) {
         ((PurchaseFlowGate) gate).startTimer(delay);
      }
   }

   public static int getOtherIndex(Object gate) {
      return GameBridges.gate() <= 0 ? ((PurchaseFlowGate) gate).otherIndex : 0;
   }

   public static boolean isAwaitingReply(Object gate) {
      return AndroidCallHelper.level() >= 0 ? ((PurchaseFlowGate) gate).awaitingReply : false;
   }

   public static short[] getEncodedChars() {
      return StringDecoder.revision() >= 0 ? encodedChars : null;
   }

   public static boolean isTiming(Object gate) {
      return Navigator.mode() <= 0 ? ((PurchaseFlowGate) gate).timing : false;
   }

   public void init() {
      // Assigning the negation toggles the flag, so calling init again turns the gate off; indices
      // and grid are refreshed only when turning on.
      if ((this.enabled = !isEnabled(this))) {
         this.selectedIndex = CallGuards.currentCode();
         this.otherIndex = AppHelper.code2();
         // The grid is static, so it is shared by every instance and replaced on each enable.
         grid = new Grid2(AppHelper.columnsOf(StringDecoder.source()), ActivityHelper.rowsOf(StringDecoder.source()));
      }
   }

   public void update() {
      // While the timer runs, update returns early, which spaces the steps below by 500 or 1000
      // ms.
      if (isEnabled(this) && !isTimerRunning(this) && getSelectedIndex(this) != -1 && getOtherIndex(this) != -1) {
         if (CallGuards.currentCode() != getSelectedIndex(this)
            && !CallGate.isBlocked(CallGuards.slot())
            && !AndroidCallHelper.busy()
            && !CallDispatcher.isPaused()) {
            // The suppressed flag records that this step unpaused the current object, so the last
            // step re-pauses only in that case.
            if (Boards.isReady(Navigator.current())) {
               this.suppressed = true;
               Navigator.current().paused = false;
            }

            CallGuards.dispatch(CallGuards.slot(), getSelectedIndex(this));
            this.launchPending = true;
            // The 500 ms wait gives the dispatch time to change the current code before the next
            // branch is tried.
            scheduleTimer(this, 500L);
         } else if (CallGuards.currentCode() == getSelectedIndex(this)
            && isLaunchPending(this)
            && !AndroidCallHelper.busy()
            && !CallDispatcher.isPaused()) {
            // Second step: the selected code is now current, so it notifies once and moves from
            // launchPending to awaitingReply.
            AppUtils.notify(CallGuards.slot(), GameBridges.gridWidth(AppUtils.current()), CallDispatcher.delay(AppUtils.current()));
            this.awaitingReply = true;
            this.launchPending = false;
            scheduleTimer(this, 1000L);
         } else if (isAwaitingReply(this)
            && CallGuards.currentCode() == getSelectedIndex(this)
            && AppHelper.code2() != getOtherIndex(this)) {
            // Third step: the second code still differs, so it posts a message ending in the
            // wanted index, sends screen event 1001 and retries after 1000 ms.
            WatchdogThread current = Navigator.current();
            StringBuilder sb = new StringBuilder();
            Boards.append(sb, GameBridges.decodeString(getEncodedChars(), 0, 1, 1096));
            ActivityHelper.appendInt(sb, getOtherIndex(this));
            AppHelper.setMessage(current, AppUtils.toText(sb));
            GameBridges.sendScreenEvent(1001, null);
            scheduleTimer(this, 1000L);
         } else if (CallGuards.currentCode() == getSelectedIndex(this)
            && AppHelper.code2() == getOtherIndex(this)
            && isAwaitingReply(this)) {
            // Last step: the second code matches, so any earlier unpause is undone.
            if (isSuppressed(this)) {
               this.suppressed = false;
               Navigator.current().paused = true;
            }

            // With both flags clear and the selected code current, no branch matches, so the cycle
            // stays idle until the current code changes.
            this.awaitingReply = false;
         }
      }
   }

   public void render(CanvasDrawer2 canvas) {
      if (isEnabled(this)) {
         // Lines are centred at half the screen width at y 20, 30 and 40.
         StringDecoder.drawText(AndroidCallHelper.location(), canvas, AppHelper.decode(getEncodedChars(), 1, 6, 2021), CallDispatcher.screenWidth() / 2, 20, 2);
         Location location = AndroidCallHelper.location();
         StringBuilder builder = new StringBuilder();
         Boards.append(builder, ActivityHelper.decode(getEncodedChars(), 7, 5, 1078));
         // The selected index is used as an array index into the slot's table, so it must be
         // within that table's bounds.
         Boards.append(builder, StringDecoder.table(CallGuards.slot())[getSelectedIndex(this)]);
         StringDecoder.drawText(location, canvas, AppUtils.toText(builder), CallDispatcher.screenWidth() / 2, 30, 2);
         Location otherLocation = AndroidCallHelper.location();
         StringBuilder otherBuilder = new StringBuilder();
         Boards.append(otherBuilder, AndroidCallHelper.decode(getEncodedChars(), 12, 5, 1018));
         ActivityHelper.appendInt(otherBuilder, getOtherIndex(this));
         StringDecoder.drawText(otherLocation, canvas, AppUtils.toText(otherBuilder), CallDispatcher.screenWidth() / 2, 40, 2);
      }
   }

   public static PurchaseFlowGate getInstance() {
      // A new instance is built whenever peekInstance returns null, which includes when its
      // outside check fails, not only on the first call.
      if (peekInstance() == null) {
         instance = new PurchaseFlowGate();
      }

      return peekInstance();
   }

    public static int blockedSlot;
    public static void schedule(int arg0, int arg1, long arg2) { }
    public Location location;
    public static int currentCode;
    public static int slot;
}
