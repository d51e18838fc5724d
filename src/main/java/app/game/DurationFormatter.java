/*
 * Formats a millisecond count as text by handing it straight to CallGuards.formatMillis.
 */
package app.game;

import com.bradetro.dragonball.CallGuards;

public class DurationFormatter {
  public static String format(long paramLong) {
    return CallGuards.formatMillis(paramLong);
  }
}
