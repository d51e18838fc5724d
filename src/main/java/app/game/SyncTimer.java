/*
 * Launches a purchase flow when a deadline has passed. tick needs the item to be visible and the
 * dispatcher's current time to be past the deadline. When both hold, it clears syncPending and
 * starts the flow for a positive elite-team value. Any exception goes to the error handler. Every
 * call that meets these conditions starts the flow again.
 */
package app.game;

import app.util.CallGate;
import app.util.AppHelper;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

public class SyncTimer {

  public static int status;

  public static boolean syncPending;

  public static long timestamp;

  /**
   * Starts the purchase flow once the current time has passed the deadline.
   */
  public static void tick() {
    long now = CallDispatcher.now();
    if ((CallGate.getItemVisible()) && (now > StringDecoder.getDeadline())) {
      SyncTimer.syncPending = false;
      try {
        if (AppHelper.getEliteTeam() > 0) {
          BillingState.startPurchaseFlow(CallGuards.getActivity(), AppHelper.getEliteTeam(), null);
        }
      } catch (Exception e) {
        Boards.handleError(e);
      }
    }
  }

}
