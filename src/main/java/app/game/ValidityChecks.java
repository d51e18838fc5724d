/*
 * Checks an int by forwarding it to CallGuards.checkValid and returning its answer.
 */
package app.game;

import com.bradetro.dragonball.CallGuards;

public class ValidityChecks {
  public static boolean isValid(int paramInt) {
    return CallGuards.checkValid(paramInt);
  }
}
